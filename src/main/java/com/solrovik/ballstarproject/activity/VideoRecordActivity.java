/*
 * Lets the user attach one short video, either picked from the gallery or recorded through
 * CameraActivity, add text, and publish it as a post. The chosen source is tracked in is_bd_lz (1
 * picked, 2 recorded, 0 none), together with LocalVideo or currentInputVideoPath, which
 * onActivityResult fills. Publishing takes two network steps in order. startUploadClick sends the
 * file as multipart form data, and its callback passes the returned attachment id through handler
 * message 1 to FBVideo, which posts the post JSON. OkHttp callbacks report back only through
 * handler messages 1, 2 and 3, which also dismiss the progress dialog.
 */
package com.solrovik.ballstarproject.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.BaseActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.utils.DynamicDialogUtils;
import com.solrovik.ballstarproject.utils.OkHttpUtils;
import com.solrovik.ballstarproject.utils.SystemAppUtils;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.cjt2325.cameralibrary.util.DeviceUtil;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class VideoRecordActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code used both to launch CameraActivity and to request runtime permissions.
     * onRequestPermissionsResult matches on it, while onActivityResult tells camera results apart
     * by result code instead.
     */
    private final int GET_PERMISSION_REQUEST = 100; //权限申请自定义码
    private ImageView photo;
    /**
     * Path of the recording returned by CameraActivity; empty means nothing was recorded. The
     * delete button clears it and removes the file.
     */
    public String currentInputVideoPath = "";
    private String currentOutputVideoPath = "/mnt/sdcard/videokit/out.mp4";
    @BindView(R.id.video_btn)
    ImageView video_btn;
    private Dialog dialog;
    private View inflatetwo;
    /**
     * Path of a gallery-picked video. It is set only when the video's duration passes the 15
     * second check.
     */
    private String LocalVideo = "";
    @BindView(R.id.delete_video_image)
    ImageView delete_video_image;
    private final String TAG = "--------返回结果";
    public Intent intent;
    /**
     * teamdm, yhid and typeid come from intent extras and are 0 when absent. is_bd_lz is set by
     * the add-video dialog: 1 for gallery, 2 for recording, and 0 after delete.
     */
    public int teamdm,yhid,typeid,is_bd_lz;
    @BindView(R.id.addschedule_text)
    TextView addschedule_text;
    /**
     * Progress dialog shown while publishing. onDestroy sets it to null, which makes the handler
     * drop any late messages.
     */
    public DynamicDialogUtils myDialog;
  public  int qiuDuiRCDM;
    String cmd = "-y -i " + currentInputVideoPath + " -strict -2 -vcodec libx264 -preset ultrafast -crf 24 -acodec aac -ar 44100 -ac 2 -b:a 96k -s 640x480 -aspect 16:9 " + currentOutputVideoPath;
    @BindView(R.id.dt_content_edit) EditText dt_content_edit;
    public Unbinder unbinder;
    public ToastUtils toast;
    /**
     * Created during field initialisation, so it is bound to the looper of the thread that builds
     * the activity. Network callbacks send messages here so that dialog, EventBus and finish calls
     * run on that thread.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // myDialog is null after onDestroy, so returning here keeps replies that arrive after
            // the screen is gone from touching the dialog or calling finish.
            if (myDialog == null) {
                return;
            }
            switch (msg.what) {
                // what=1 carries the attachment id from the upload reply as a boxed Integer in
                // obj, and starts the second request.
                case 1:
                    int fjids = (int) msg.obj;
                    FBVideo(fjids);
                    break;
                // The post was saved: dismiss the dialog, post the "dtfb" string on the EventBus
                // for subscribers, and close this screen.
                case 2:
                    myDialog.cancel();
                    EventBus.getDefault().post("dtfb");
                    finish();
                    break;
                // Any failure: only dismiss the dialog, leaving the chosen video and text in place
                // so publishing can be tried again.
                case 3:
                    myDialog.cancel();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_record);

        unbinder = ButterKnife.bind(this);
        toast = new ToastUtils(this);
        intent = getIntent();
        teamdm = intent.getIntExtra("teamdm",0);
        yhid = intent.getIntExtra("yhid",0);
        typeid = intent.getIntExtra("typeid",0);
        qiuDuiRCDM = intent.getIntExtra("qiuDuiRCDM",0);
        // The title is set twice in onCreate; the setText at the end of the method wins.
        addschedule_text.setText("发表赛况");
        myDialog = DynamicDialogUtils.showDialog(this);
        // Installs a VM policy with no checks enabled, replacing whatever VM policy was active.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        photo = (ImageView) findViewById(R.id.image_photo);

        Log.i("---------版本", DeviceUtil.getDeviceInfo() + "");
        photo.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Tapping the thumbnail opens the video for the current source, but only if its
                // path is set and the file still exists.
                if(is_bd_lz == 1 && !LocalVideo.equals("")){//打开手机本地视频
                    File file_LocalVideo = new File(LocalVideo);
                    Log.i("----file_LocalVideo",file_LocalVideo.getPath() + "----" + file_LocalVideo.exists());
                    if(file_LocalVideo.exists()){
                        SystemAppUtils.openFile(file_LocalVideo,VideoRecordActivity.this);
                    }
                }else if(is_bd_lz == 2 && !currentInputVideoPath.equals("")){//打开录制视频
                    File file_VideoPath = new File(currentInputVideoPath);
                    Log.i("----file_VideoPath",file_VideoPath.getPath() + "----" + file_VideoPath.exists());
                    if(file_VideoPath.exists()){
                        SystemAppUtils.openFile(file_VideoPath,VideoRecordActivity.this);
                    }
                }

            }
        });
        //创建okhttp对象
        mClicent = new OkHttpClient();
        // Rebuilds the client with a 10 s connect timeout and 30 s read/write timeouts.
        // startUploadClick uses this client, while FBVideo goes through OkHttpUtils.
        build = mClicent.newBuilder();
        build.readTimeout(30, TimeUnit.SECONDS);
        build.connectTimeout(10, TimeUnit.SECONDS);
        build.writeTimeout(30, TimeUnit.SECONDS);
        mClicent = build.build();
        addschedule_text.setText("发布动态");
    }


    public OkHttpClient mClicent;
    public OkHttpClient.Builder build;
    /**
     * Click target for the four views wired by VideoRecordActivity_ViewBinding. video_btn here is
     * the activity's add button, not the dialog button with the same id, which onClick handles.
     */
    @OnClick({R.id.title_back,R.id.dynamic_save,R.id.video_btn,R.id.delete_video_image})
    public void onButtClick(View view){
        switch (view.getId()){
            case R.id.title_back://返回
                finish();
                break;
            case R.id.dynamic_save://发布
                // Publishing needs at least one path. The upload then uses whichever path matches
                // is_bd_lz.
                if(LocalVideo.equals("") && currentInputVideoPath.equals("")){
                    ToastUtils.showShort(this,"请选择视频");
                }else{
                    // Skips showing the dialog once the activity is finishing, because its window
                    // is being torn down.
                    if(!isFinishing()){
                        myDialog.show();
                    }
                    if(is_bd_lz == 1 && !LocalVideo.equals("")) {
                        startUploadClick(LocalVideo);
                    }else if(is_bd_lz == 2 && !currentInputVideoPath.equals("")){
                        startUploadClick(currentInputVideoPath);

                    }
                }
                break;
            case R.id.video_btn://添加视频
                showAddDialog();
                break;
            case R.id.delete_video_image://删除视频
                // On delete, a picked video stays in the gallery and only the button image is
                // reset, while a recorded file is removed from disk. All source state then returns
                // to "none".
                if(is_bd_lz == 1) {
                    video_btn.setImageResource(R.mipmap.my_upload);
                }else if(is_bd_lz == 2){
                    File file = new File(currentInputVideoPath);
                    if(file.exists()){
                        file.delete();
                    }
                }
                is_bd_lz = 0;
                LocalVideo = "";
                currentInputVideoPath = "";
                video_btn.setVisibility(View.VISIBLE);
                photo.setVisibility(View.GONE);
                delete_video_image.setVisibility(View.GONE);
                break;
        }
    }
    //创建发表球队比赛动态
    public void FBVideo(int fjids){
        // Builds {geRenDTMC: text, tuPian: {append: [{tuPian: {fuJianDM: id}}]}, dongTaiLX: 2}
        // plus owner fields chosen by typeid. For example, typeid 2 with teamdm 7 adds qiuDui
        // {qiuDuiDM: 7} and dongTaiFL 2. typeid 3 or any other value adds nothing.
        try {
            JSONObject jb4 = new JSONObject();
            jb4.put("geRenDTMC",dt_content_edit.getText().toString());

            JSONArray jsonArra1 = new JSONArray();
            JSONObject jb1 = new JSONObject();
            JSONObject jb2 = new JSONObject();
            jb2.put("fuJianDM",fjids);
            jb1.put("tuPian",jb2);
            // The attachment list holds exactly this one entry, at index 0.
            jsonArra1.put(0,jb1);
            JSONObject jb3 = new JSONObject();
            jb3.put("append",jsonArra1);
            jb4.put("tuPian",jb3);
            jb4.put("dongTaiLX",2);
            if(typeid == 1) {
                JSONObject jb5 = new JSONObject();
                jb5.put("yongHuDM", yhid);
                jb4.put("suoYouZhe",jb5);
                jb4.put("dongTaiFL",1);
            }else if(typeid == 2){
                JSONObject jb5 = new JSONObject();
                jb5.put("qiuDuiDM",teamdm);
                jb4.put("qiuDui",jb5);
                jb4.put("dongTaiFL",2);
            }else if(typeid == 3){
            }else if(typeid == 4){
                JSONObject jb6 = new JSONObject();
                jb6.put("qiuDuiRCDM",qiuDuiRCDM);
                jb4.put("qiuDuiRC",jb6);
                jb4.put("shiFouSK",true);
                jb4.put("dongTaiFL",4);
            }

            // LinkedHashMap keeps gn before cz, in insertion order, when joinURL walks the map.
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            map.put("gn", "grdt");
            map.put("cz", "save");
            String url = OkHttpUtils.joinURL(map);
            // The post object is wrapped as the single element of an "append" array; in this
            // string the key is written without quotes.
            Call request = OkHttpUtils.doPost(url, "{append:[" + jb4.toString() + "]}", "", "", VideoRecordActivity.this);
            OkHttpUtils.enqueue(request, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    toast.Toast("异常,稍后再试");
                    handler.sendEmptyMessage(3);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String string = response.body().string();
                        JSONObject jsonObject = new JSONObject(string);
                        Log.i("----发表视频动态返回结果",string + "");
                        // getBoolean throws JSONException when "success" is missing, which the
                        // catch below treats as a failure.
                        boolean success = jsonObject.getBoolean("success");
                        if (success) {
                            Message msg = new Message();
                            msg.what = 2;
                            handler.sendMessage(msg);
                        } else {
                            toast.Toast(jsonObject.getString("errorMsg")+ "");
                            handler.sendEmptyMessage(3);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        toast.Toast("异常,稍后再试");
                        handler.sendEmptyMessage(3);
                    }
                }
            });
        }catch (JSONException e){
            e.printStackTrace();
        }

    }


    /**
     * Opens CameraActivity right away when storage, audio and camera are all granted, or below
     * Android 6.0, where permissions are granted at install. Otherwise it asks for all three at
     * once and leaves starting the camera to onRequestPermissionsResult.
     */
    private void getPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //检查权限
            if (ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, CAMERA) == PackageManager.PERMISSION_GRANTED) {
                //直接进入拍照界面
                Intent intent = new Intent(this, CameraActivity.class);
                startActivityForResult(intent, GET_PERMISSION_REQUEST);
            } else {
                //3个权限一起申请
                ActivityCompat.requestPermissions(this, new String[]{WRITE_EXTERNAL_STORAGE, RECORD_AUDIO, CAMERA}, GET_PERMISSION_REQUEST);
            }
        } else {
            //6.0以下,直接进入拍照界面
            Intent intent = new Intent(this, CameraActivity.class);
            startActivityForResult(intent, GET_PERMISSION_REQUEST);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera results are told apart by result code. 101 only logs a photo path, RESULT_VIDEO
        // shows the first-frame image and stores the recording path, and RESULT_ERROR asks the
        // user to check camera permission.
        switch (resultCode) {
            case 101://拍照
                Log.i("CJT", "picture");
                Log.i("-----------path", "" + data.getStringExtra("path"));
                break;
            case CameraActivity.RESULT_VIDEO://录像
                Log.i("CJT", "video");
                String image = data.getStringExtra("image"); //拿到第一帧图片路径
                String path = data.getStringExtra("path");
                Log.i("-------------video", "" + path);
                photo.setImageBitmap(BitmapFactory.decodeFile(image));
                video_btn.setVisibility(View.GONE);
                photo.setVisibility(View.VISIBLE);
                delete_video_image.setVisibility(View.VISIBLE);
                Log.i("----------getFileSize", getFileSize(path) + "");
                // This recording becomes the publish source, because is_bd_lz was set to 2 before
                // the camera opened.
                currentInputVideoPath = path;
                break;
            case CameraActivity.RESULT_ERROR://相机出错
                Toast.makeText(this, "请检查相机权限~", Toast.LENGTH_SHORT).show();
                break;
        }
        // Request 66 is the gallery pick started from onClick. The chosen URI is resolved through
        // the media store to a file path, size and duration.
        if (requestCode == 66) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    Uri uri = data.getData();
                    // DATA appears twice in the projection; both DATA lookups below get an index
                    // for that column.
                    String[] proj = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION,};
                    Cursor actualimagecursor = this.getContentResolver().query(uri, proj, null, null, null);
                    // With no cursor, nothing is selected and the previous state is kept.
                    if (actualimagecursor == null) {
                        return;
                    }
                    try {
                    // getColumnIndexOrThrow throws IllegalArgumentException for a column missing
                    // from the cursor, which is caught below. The finally block closes the cursor
                    // on every path.
                    int actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
                    actualimagecursor.moveToFirst();
                    int actual_size = actualimagecursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE);
                    long size = actualimagecursor.getLong(actual_size);//视频大小
                    int column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
                    String filepath = actualimagecursor.getString(column_index);//视频路径
                    // smallImageURI comes from the same DATA column as filepath, so the MICRO_KIND
                    // thumbnail is made from the video file itself.
                    String smallImageURI = actualimagecursor.getString(actual_image_column_index);
                    Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(smallImageURI, MediaStore.Video.Thumbnails.MICRO_KIND);//缩略图

                    int videoTimeLong_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION);
                    // Duration is in milliseconds and integer division truncates. 15,900 ms gives
                    // 15 and is accepted; 16,000 ms gives 16 and is rejected.
                    int videoTimeLong = actualimagecursor.getInt(videoTimeLong_column_index) / 1000;//视频时长
                    // A rejected video leaves LocalVideo and the views unchanged.
                    if (videoTimeLong > 15) {
                        ToastUtils.showShort(this, "视频时长不能大于15秒");
                    } else {
                        video_btn.setVisibility(View.GONE);
                        photo.setVisibility(View.VISIBLE);
                        delete_video_image.setVisibility(View.VISIBLE);
                        photo.setImageBitmap(bitmap);
                        LocalVideo = filepath;
                    }
                    Log.i("-----------video", "路径" + filepath + "----略缩图路径" + smallImageURI + "---视频时长" + videoTimeLong + "----视频大小" + size);
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } finally {
                        actualimagecursor.close();
                    }
                }
            }
        }
        switch (resultCode) {
            case RESULT_OK:
                break;
            default:
                break;
        }
    }

    //获取文件大小
    private String getFileSize(String path) {
        // Converts bytes to megabytes as a float, for logging only. For example, 5,242,880 bytes
        // gives "5.0MB", and a missing file gives "0 MB" with a space.
        File file = new File(path);
        if (!file.exists()) {
            return "0 MB";
        }
        float len = file.length() / 1024.0F / 1024.0F;
        return len + "MB";
    }

    /**
     * grantResults follow the order of the array requested in getPermissions: storage, audio,
     * camera. The camera opens only when deniedCount is 0. Any denial shows a toast pointing to
     * the settings.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case GET_PERMISSION_REQUEST: {
                if (grantResults.length >= 1) {
                    int writeResult = grantResults[0]; //写入权限
                    boolean writeGranted = writeResult == PackageManager.PERMISSION_GRANTED;//写入权限

                    int recordPermissionResult = grantResults[1]; //录音权限
                    boolean recordPermissionGranted = recordPermissionResult == PackageManager.PERMISSION_GRANTED;//录音权限

                    int cameraPermissionResult = grantResults[2]; //相机权限
                    boolean cameraPermissionGranted = cameraPermissionResult == PackageManager.PERMISSION_GRANTED;//相机权限

                    //统计未授予的权限个数
                    int deniedCount = 0;
                    if (!writeGranted) {
                        deniedCount++;
                    }
                    if (!recordPermissionGranted) {
                        deniedCount++;
                    }
                    if (!cameraPermissionGranted) {
                        deniedCount++;
                    }
                    if (deniedCount == 0) {
                        Intent intent = new Intent(this, CameraActivity.class);
                        startActivityForResult(intent, GET_PERMISSION_REQUEST);
                    } else {
                        Toast.makeText(this, "请到设置-权限管理中开启", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
        }
    }

    /**
     * Uploads the file under form field "file", named by the text after the last slash. The stored
     * cookie string, empty if none is saved, goes in the Cookie header. The call is enqueued on
     * mClicent and callback_upload handles the reply; the caller shows the progress dialog first,
     * and every error path closes it.
     */
    public void startUploadClick(String LocalVideo) { //点击上传按钮后的回调
        String filename = "";
        File file = new File(LocalVideo);
        if (file.getName() == null) {
            Toast.makeText(this, "找不到该文件!", Toast.LENGTH_SHORT).show();
        } else {
            filename = getFileName(LocalVideo);
        }
        Log.i("-------------fileName", "" + filename);
        SharedPreferences sp = getSharedPreferences("cookie", MODE_PRIVATE);
        String cookiename = sp.getString("cookiename", "");

        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("file", filename, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), file)).build();
        Request request = new Request.Builder().addHeader("Cookie", cookiename).url("https://www.upload-server.example/upload?method=submit&attachType=dtsp").post(body).build();

        Call call = mClicent.newCall(request);
        call.enqueue(callback_upload);

    }
    String name = "";
    /**
     * On success the "fjid" value is sent as message 1 to start FBVideo. Otherwise message 3
     * closes the dialog, with the server's errorMsg shown when the reply has success false.
     */
    private okhttp3.Callback callback_upload = new okhttp3.Callback() {

        @Override
        public void onFailure(Call call, IOException e) {
            toast.Toast("异常,稍后再试");
            handler.sendEmptyMessage(3);
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            try {
                String result = response.body().string();
                JSONObject jsonObject = new JSONObject(result);
                Log.i("---------上传视频动态返回结果", result + "");
                boolean success = jsonObject.getBoolean("success");
                if (success) {
                    int fjid = jsonObject.getInt("fjid");
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = fjid;
                    handler.sendMessage(msg);
                } else {
                    toast.Toast(""+jsonObject.getString("errorMsg"));
                    handler.sendEmptyMessage(3);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                handler.sendEmptyMessage(3);
            }

        }
    };
    /**
     * Returns the text after the last '/': "/a/b/clip.mp4" gives "clip.mp4". A path ending in a
     * slash gives "", and a path without a slash gives null.
     */
    public String getFileName(String pathandname) {

        int start = pathandname.lastIndexOf("/");
        if (start != -1) {
            return pathandname.substring(start + 1);
        } else {
            return null;
        }
    }

    /**
     * Builds a fresh dialog from video_dialog on each call. The button with id photo_btn becomes
     * "local video", the one with id video_btn is hidden, and wb_video_btn becomes "record". All
     * three report to this activity's onClick, and lp.y offsets the centred window vertically by
     * 40 pixels.
     */
    public void showAddDialog() {
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        inflatetwo = LayoutInflater.from(this).inflate(R.layout.video_dialog, null);
        Button byvideo_btn = (Button) inflatetwo.findViewById(R.id.photo_btn);//本地视频
        Button photo_btn = (Button) inflatetwo.findViewById(R.id.video_btn);
        Button wb_video_btn = (Button) inflatetwo.findViewById(R.id.wb_video_btn);//拍摄

        byvideo_btn.setText("本地视频");
        photo_btn.setVisibility(View.GONE);
        wb_video_btn.setText("录制视频");

        byvideo_btn.setOnClickListener(this);
        photo_btn.setOnClickListener(this);
        wb_video_btn.setOnClickListener(this);


        dialog.setContentView(inflatetwo);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 40;     //设置Dialog纵向偏移
        dialogWindow.setAttributes(lp);
        dialog.show();
        name = "";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.photo_btn://本地视频
                is_bd_lz = 1;
                Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(pickIntent, 66);
                dialog.cancel();
                break;
            // The hidden dialog button does nothing.
            case R.id.video_btn:
                break;
            case R.id.wb_video_btn://录制视频
                is_bd_lz = 2;
                getPermissions();
                dialog.cancel();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        if (myDialog != null) {
            myDialog.removeDialog();
            myDialog = null;
        }
    }
}
