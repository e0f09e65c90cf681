/*
 * Lets the user pick or record one short video, compresses it into a time-stamped mp4 in the
 * public Downloads folder, and publishes it as a post. Picking, recording and compressing go from
 * the chooser dialog through PictureSelector into onActivityResult, which sets LocalVideo and
 * destPath. Saving uploads destPath as a multipart file, and the upload callback sends message 1
 * with the returned fjid to the main-thread handler, which calls FBVideo. A successful post sends
 * message 2, which closes the progress dialog, posts "dtfb" on EventBus and finishes the activity.
 * The progress dialog myDialog is shared by compression, upload and posting, and every failure
 * path cancels it through the handler.
 */
package com.solrovik.ballstarproject.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.solrovik.ballstarproject.adapter.GridImageAdapter;
import com.solrovik.ballstarproject.base.FullyGridLayoutManager;
import com.solrovik.ballstarproject.utils.DynamicDialogUtils;
import com.solrovik.ballstarproject.utils.OkHttpUtils;
import com.solrovik.ballstarproject.utils.SystemAppUtils;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.cjt2325.cameralibrary.util.DeviceUtil;
import com.iceteck.silicompressorr.VideoCompress;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;

import de.greenrobot.event.EventBus;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoRecordsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code used both to start CameraActivity for a result and to ask for permissions, so
     * onRequestPermissionsResult matches on it.
     */
    private final int GET_PERMISSION_REQUEST = 100; //权限申请自定义码
    public int is_bd_lz; //视频来源：1 本地视频，2 录制视频
    private RecyclerView recyclerView;
    private GridImageAdapter adapters;
    public String currentInputVideoPath = "";
    private String currentOutputVideoPath = "/mnt/sdcard/videokit/out.mp4";
    private String LocalVideo = "";//本地视频
    private final String TAG = "--------返回结果";
    /**
     * Concatenated once, when the activity object is constructed, from the field values at that
     * moment; later assignments to currentInputVideoPath or currentOutputVideoPath do not change
     * this string.
     */
    String cmd = "-y -i " + currentInputVideoPath + " -strict -2 -vcodec libx264 -preset ultrafast " +
            "-crf 24 -acodec aac -ar 44100 -ac 2 -b:a 96k -s 640x480" +
            " -aspect 16:9 " + currentOutputVideoPath; //压缩视频命令
    /**
     * Resolved at construction; every compressed file in onActivityResult is written directly
     * under this folder.
     */
    private String outputDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(); //下载目录路径
    public Unbinder unbinder;
    private Dialog dialog;
    private View inflatetwo;
    /**
     * One progress dialog reused for compression, upload and posting; onDestroy sets it to null,
     * so late callbacks test it before cancelling.
     */
    public DynamicDialogUtils myDialog;
    public ToastUtils toast;
    public Intent intent;
    /**
     * Read from the launching intent with 0 as the default; typeid decides which owner object
     * FBVideo adds to the post.
     */
    public int teamdm, yhid, typeid, qiuDuiRCDM;
    public OkHttpClient mClicent;
    @BindView(R.id.delete_video_image)
    ImageView delete_video_image;//删除视频图片
    @BindView(R.id.video_btn)
    ImageView video_btn;//视频按钮
    @BindView(R.id.addschedule_text)
    TextView addschedule_text;//标题
    /**
     * A limit of one caps both the grid adapter and the pickers at a single video.
     */
    private int maxSelectNum = 1;
    /**
     * The same list is handed to the adapter and to the pickers as the current selection;
     * onActivityResult replaces it with a new list and hands that to the adapter again.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private int themeId = R.style.picture_default_style;// 主题
    private int chooseMode = PictureMimeType.ofVideo(); // 只选视频
    private ImageView photo;
    String destPath;//压缩后视频存放路径
    public OkHttpClient.Builder build;
    /**
     * The add tile in the grid opens the same source chooser as video_btn.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = () -> showAddDialog();
    /**
     * Removing the item from the grid empties LocalVideo, so the save button asks for a video
     * again; destPath keeps its old value until the next pick.
     */
    private GridImageAdapter.onAddPicdlelListener onAddPicdelListener = () -> LocalVideo = "";
    @BindView(R.id.dt_content_edit)
    EditText dt_content_edit;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_records);
        unbinder = ButterKnife.bind(this);
        toast = new ToastUtils(this);
        intent = getIntent();
        // Missing extras become 0; a typeid of 0 matches no branch in FBVideo, so the post then
        // carries only the common fields.
        teamdm = intent.getIntExtra("teamdm", 0);
        yhid = intent.getIntExtra("yhid", 0);
        typeid = intent.getIntExtra("typeid", 0);
        qiuDuiRCDM = intent.getIntExtra("qiuDuiRCDM", 0);
        // The title is set again further down, and that later text is the one shown.
        addschedule_text.setText("发表赛况");
        // Created once here and reused for every later show; it is released only in onDestroy.
        myDialog = DynamicDialogUtils.showDialog(this);
        // Installing a VmPolicy with no detections turns off all VM-level StrictMode checks for
        // the process.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        photo = (ImageView) findViewById(R.id.image_photo);
        Log.i("---------版本", "" + DeviceUtil.getDeviceInfo());
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // is_bd_lz picks which path to open: 1 uses LocalVideo, 2 uses
                // currentInputVideoPath. With an empty path, a missing file or any other value,
                // the tap does nothing.
                if (is_bd_lz == 1 && !LocalVideo.equals("")) {
                    File file_LocalVideo = new File(LocalVideo);
                    Log.i("----file_LocalVideo", file_LocalVideo.getPath() + "----" + file_LocalVideo.exists());
                    if (file_LocalVideo.exists()) {
                        SystemAppUtils.openFile(file_LocalVideo, VideoRecordsActivity.this);
                    }

                } else if (is_bd_lz == 2 && !currentInputVideoPath.equals("")) {//判断视频来源
                    File file_VideoPath = new File(currentInputVideoPath);
                    Log.i("----file_VideoPath", file_VideoPath.getPath() + "----" + file_VideoPath.exists());
                    if (file_VideoPath.exists()) {
                        SystemAppUtils.openFile(file_VideoPath, VideoRecordsActivity.this);
                    }

                }
            }
        });
        mClicent = new OkHttpClient();
        build = mClicent.newBuilder();
        build.readTimeout(20, TimeUnit.SECONDS);//读取超时
        build.connectTimeout(20, TimeUnit.SECONDS);//连接超时
        build.writeTimeout(30, TimeUnit.SECONDS); //写入超时
        addschedule_text.setText("发布动态");

        // The grid shows the selected media together with the add tile that opens the source
        // chooser.
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        //这里主要是实现按了添加视频图标之后弹出一个dialog，让你选择从哪里获得视频，比如录制或者从相册里面选择
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapters = new GridImageAdapter(this, onAddPicClickListener, onAddPicdelListener);
        // The adapter shares this list object until onActivityResult replaces selectList and calls
        // setList again.
        adapters.setList(selectList);
        // Once the limit of one is reached, the adapter holds the selected video.
        adapters.setSelectMax(maxSelectNum);
        recyclerView.setAdapter(adapters);
        adapters.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Guards the empty list; position indexes selectList directly, so it must match
                // the adapter's item order.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    // Any other media type falls through with no preview.
                    int mediaType = PictureMimeType.pictureToVideo(media.getPictureType());
                    switch (mediaType) {
                        case PictureConfig.TYPE_IMAGE:
                            // 预览图片
                            PictureSelector.create(VideoRecordsActivity.this).themeStyle(themeId).openExternalPreview(position, selectList);
                            break;
                        case PictureConfig.TYPE_VIDEO:
                            // 预览视频
                            PictureSelector.create(VideoRecordsActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case PictureConfig.TYPE_AUDIO:
                            // 预览音频
                            PictureSelector.create(VideoRecordsActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
        // Asks for storage access on every creation of the activity; the answer arrives
        // asynchronously through onNext.
        RxPermissions permissions = new RxPermissions(this);
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean granted) {
                // When access is granted, the picker library's cache folder of earlier videos and
                // images is cleared before a new pick. When it is refused, only a toast is shown.
                if (granted) {
                    // 清除本地视频与图片缓存
                    PictureFileUtils.deleteCacheDirFile(VideoRecordsActivity.this);
                } else {
                    Toast.makeText(VideoRecordsActivity.this, getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                }
            }

            // Errors from the permission request are ignored, and nothing else on the screen
            // depends on the result.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    //点击事件
    @OnClick({R.id.title_back, R.id.delete_video_image, R.id.dynamic_save, R.id.video_btn})
    public void onButtClick(View view) {
        switch (view.getId()) {
            case R.id.dynamic_save:
                // LocalVideo and destPath are assigned together, so a non-empty LocalVideo means
                // destPath is set. The dialog opens only while the window is alive. It is closed
                // by handler case 2, or when the upload or the post fails.
                if (this.LocalVideo.equals("")) {
                    ToastUtils.showShort(this, "请选择视频");
                } else {
                    if (!isFinishing()) {
                        myDialog.show();
                        myDialog.setTitle("发布中");
                    }
                    // The compressed output at destPath is uploaded, not the source file at
                    // LocalVideo.
                    startUploadClick(destPath);
                }
                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.video_btn:  //添加视频
                showAddDialog();
                break;
            case R.id.delete_video_image:  //删除视频
                // Source 1 only restores the add-button image and leaves the user's file alone;
                // source 2 deletes the recorded file from disk. In every case the selection state
                // resets and the add button shows again.
                if (is_bd_lz == 1) {
                    video_btn.setImageResource(R.mipmap.my_upload);
                } else if (is_bd_lz == 2) {
                    File file = new File(currentInputVideoPath);
                    if (file.exists()) {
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

    /**
     * Called only from handler case 1, with the attachment id returned by the upload. It builds
     * the post, for example fjid 57 with typeid 2 and teamdm 8 gives geRenDTMC set to the text,
     * tuPian {"append":[{"tuPian":{"fuJianDM":57}}]}, dongTaiLX 2, qiuDui {"qiuDuiDM":8} and
     * dongTaiFL 2.
     */
    public void FBVideo(int fjid) {
        try {
            JSONObject mJson = new JSONObject();
            mJson.put("geRenDTMC", dt_content_edit.getText().toString());
            JSONArray mJsons = new JSONArray();
            JSONObject mJsonfjid = new JSONObject();
            JSONObject mJsonfj = new JSONObject();
            mJsonfj.put("fuJianDM", fjid);
            mJsonfjid.put("tuPian", mJsonfj);
            mJsons.put(0, mJsonfjid);
            JSONObject json = new JSONObject();
            json.put("append", mJsons);
            mJson.put("tuPian", json);
            mJson.put("dongTaiLX", 2);//2 视频
            // Types 1, 2 and 4 each add their own owner object and dongTaiFL value; type 3 and any
            // other value add neither.
            if (typeid == 1) {
                JSONObject yhdm = new JSONObject();
                yhdm.put("yongHuDM", yhid);
                mJson.put("suoYouZhe", yhdm);
                mJson.put("dongTaiFL", 1);

            } else if (typeid == 2) {
                JSONObject qiuduiId = new JSONObject();
                qiuduiId.put("qiuDuiDM", teamdm);
                mJson.put("qiuDui", qiuduiId);
                mJson.put("dongTaiFL", 2);

            } else if (typeid == 3) {

            } else if (typeid == 4) {
                JSONObject rcsk = new JSONObject();
                rcsk.put("qiuDuiRCDM", qiuDuiRCDM);
                mJson.put("qiuDuiRC", rcsk);
                mJson.put("shiFouSK", true);
                mJson.put("dongTaiFL", 4);
            }
            // A LinkedHashMap keeps the query parameters in insertion order, gn then cz, when
            // joinURL builds the address.
            LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
            map.put("gn", "grdt");
            map.put("cz", "save");
            // The body wraps the post object in an append array inside an outer object written as
            // literal text, with the key unquoted.
            Call request = OkHttpUtils.doPost(OkHttpUtils.joinURL(map), "{append:[" + mJson.toString() + "]}", "", "", this);
            OkHttpUtils.enqueue(request, new okhttp3.Callback() {
                // OkHttp runs these callbacks on its own thread, so the dialog is cancelled
                // through handler.post on the main thread.
                @Override
                public void onFailure(Call call, IOException e) {
                    toast.Toast("异常,稍后再试");
                    handler.post(() -> { if (myDialog != null) myDialog.cancel(); });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The response body can be read only once, so it is kept as a string for
                    // parsing and logging.
                    String result = response.body().string();
                    try {
                        JSONObject obj1 = new JSONObject(result);
                        Log.i("----发表视频动态返回结果", "" + result);
                        // If success is missing or not a boolean, a JSONException is thrown, and
                        // it is reported as a failure.
                        if (obj1.getBoolean("success")) {
                            // Message 2 is handled on the main thread, where it closes the dialog,
                            // posts "dtfb" and finishes the activity.
                            Message message = new Message();
                            message.what = 2;
                            handler.sendMessage(message);
                        } else {
                            toast.Toast("" + obj1.getString("errorMsg"));
                            handler.post(() -> { if (myDialog != null) myDialog.cancel(); });
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        toast.Toast("异常,稍后再试");
                        handler.post(() -> { if (myDialog != null) myDialog.cancel(); });
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查录像所需权限，已授权则打开相机，否则申请权限
     */
    private void getPermissions() {
        // Below Android M the method does nothing. From M on, it opens CameraActivity when
        // storage, audio and camera access are all granted; otherwise it asks for all three in
        // that order, and onRequestPermissionsResult reads the answers by that position.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int writeResult = ContextCompat.checkSelfPermission(this,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int recordPermissionResult = ContextCompat.checkSelfPermission(this,
                    android.Manifest.permission.RECORD_AUDIO);
            int cameraPermissionResult = ContextCompat.checkSelfPermission(this,
                    android.Manifest.permission.CAMERA);
            if (writeResult == PackageManager.PERMISSION_GRANTED && recordPermissionResult == PackageManager.PERMISSION_GRANTED && cameraPermissionResult == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(VideoRecordsActivity.this, CameraActivity.class);
                startActivityForResult(intent, GET_PERMISSION_REQUEST);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.CAMERA},
                        GET_PERMISSION_REQUEST);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks return without touching selectList, LocalVideo or destPath.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST://选择视频
                    // Replaces the previous selection instead of adding to it.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // With the limit of one there is normally a single pass; if several items come
                    // back, each one starts its own compression, and LocalVideo and destPath keep
                    // the last one.
                    for (LocalMedia localMedia : selectList) {
                        Log.i("源视频路径-----》", localMedia.getPath());
                        LocalVideo = localMedia.getPath();
                        Log.i(TAG, "压缩前大小 = " + getFileSize(LocalVideo));
                        // A pick at 14:05:09 gives a name like VID_yyyyMMdd_140509.mp4 under
                        // outputDir. Two picks within the same second produce the same name.
                        destPath = outputDir + File.separator + "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", getLocale()).format(new Date()) + ".mp4";
                        //中等程度压缩视频
                        VideoCompress.compressVideoMedium(LocalVideo, destPath, new VideoCompress.CompressListener() {
                            @Override
                            public void onStart() {
                                // Showing a dialog while the activity is finishing can throw a
                                // window token error, so it is skipped then.
                                if (!isFinishing()) {
                                    myDialog.show();
                                    myDialog.setTitle("压缩中...");
                                }
                            }

                            @Override
                            public void onSuccess() {
                                if (myDialog != null) {
                                    myDialog.cancel();
                                }
                                // The sizes before and after are logged with getFileSize so the
                                // compression result can be compared.
                                Log.i(TAG, "压缩后大小 = " + getFileSize(destPath));

                            }

                            @Override
                            public void onFail() {
                                ToastUtils.showShort(VideoRecordsActivity.this, "压缩失败，请重试");
                                if (myDialog != null) {
                                    myDialog.cancel();
                                }
                            }

                            @Override
                            public void onProgress(float percent) {
                                Log.i(TAG, String.valueOf(percent) + "%");

                            }
                        });
                    }
                    // The grid then shows the new selection with its thumbnail.
                    adapters.setList(selectList);
                    adapters.notifyDataSetChanged();
                    break;
            }
        }
    }

    //获得系统语言
    private Locale getLocale() {
        // Gives the locale used for the digits in the output file name.
        Configuration config = getResources().getConfiguration();
        Locale sysLocale = null;
        // From Android N on, the first entry of the locale list is used; older versions read the
        // single config.locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sysLocale = getSystemLocale(config);
        } else {
            sysLocale = getSystemLocaleLegacy(config);
        }
        return sysLocale;
    }


    public static Locale getSystemLocaleLegacy(Configuration config) {
        return config.locale;
    }

    @TargetApi(Build.VERSION_CODES.N)
    public static Locale getSystemLocale(Configuration config) {
        return config.getLocales().get(0);
    }

    //获取视频存放路径
    private String getPath() {
        // Builds <external storage>/sttime/<yyyyMMddHHmmss>/, for example /sttime/20xx0101093000/,
        // and tries to create it.
        String path = Environment
                .getExternalStorageDirectory() + "/sttime/";
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
        String time = dateFormat.format(new Date());
        path = path + time + "/";
        File file = new File(path);
        // The same path is returned whether mkdirs created the folder, found it already there or
        // failed, so callers cannot tell these cases apart.
        if (file.mkdirs()) {

            return path;
        }
        return path;
    }

    private String getFileSize(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) return "0 MB";
        // Bytes are converted to mebibytes as a float, for example 5,242,880 bytes gives "5.0MB".
        // A missing file gives "0 MB", with a space.
        float size = file.length() / 1024f / 1024f;
        return size + "MB";
    }

    /**
     * 权限申请结果
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // The entries are read by position in the order getPermissions requests them: storage,
            // audio, camera. All three granted starts CameraActivity; any refusal only shows a
            // toast.
            case GET_PERMISSION_REQUEST:
                if (grantResults.length >= 1) {
                    int writeResult = grantResults[0];
                    boolean writeFlag = writeResult == PackageManager.PERMISSION_GRANTED;//读写内存权限
                    int recordPermissionResult = grantResults[1];
                    boolean recordPermissionFlag = recordPermissionResult == PackageManager.PERMISSION_GRANTED;//录制视频
                    int cameraPermissionResult = grantResults[2];
                    boolean cameraPermissionFlag = cameraPermissionResult == PackageManager.PERMISSION_GRANTED;//拍照权限
                    if (!writeFlag || !recordPermissionFlag || !cameraPermissionFlag) {
                        //提示用户开启权限
                        Toast.makeText(this, "请到设置-权限管理中开启", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent(VideoRecordsActivity.this, CameraActivity.class);
                        startActivityForResult(intent, GET_PERMISSION_REQUEST);
                    }
                }
                break;

        }
    }

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case 1:  //上传融媒体文件返回
                    // The upload callback stores an Integer, and this cast unboxes it. Nothing is
                    // posted once the form has been closed and its views released.
                    if (dt_content_edit == null) break;
                    int fjid = (int) msg.obj;
                    FBVideo(fjid);  //发表动态视频接口
                    break;

                case 2:  //发表视频动态成功返回
                    // On success the dialog is closed before the event is posted and the screen
                    // finishes.
                    if (myDialog != null) {
                        myDialog.cancel();
                    }
                    // The "dtfb" string tells EventBus subscribers that a post was published.
                    EventBus.getDefault().post("dtfb");
                    finish();
                    break;
            }
        }
    };

    public void startUploadClick(String path) {
        // fileName stays empty if the branch below is not taken and becomes null when the path has
        // no '/', and it is passed to the form part as it is.
        String fileName = "";
        File file1 = new File(path);
        Request request;
        if (file1.getName() == null) {
            Toast.makeText(this,"找不到该文件!",Toast.LENGTH_SHORT).show();
        } else {
            // For ".../Download/VID_x.mp4" the name is "VID_x.mp4".
            fileName = getFileName(path);
        }
        Log.i("-------------fileName", "" + fileName);

        //cookies
        SharedPreferences cookie = getSharedPreferences("cookie",MODE_PRIVATE);
        // The cookie saved in the "cookie" preferences under "cookiename"; an empty string is sent
        // when nothing has been saved.
        String cookiename = cookie.getString("cookiename","");
        //构造上传请求，类似web表单
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", fileName, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), file1))
                .build();
        // 构造Request->call->执行
        request = new Request.Builder().addHeader("Cookie",cookiename).url("https://www.app-server.example/upload?method=submit&attachType=dtsp").post(requestBody).build();
        // The call runs asynchronously, and the result goes to callback_upload, not back to this
        // method.
        mClicent.newCall(request).enqueue(callback_upload);

    }

    public String getFileName(String pathandname) {
        // Only the text after the last '/' is kept; a path with no '/' such as "clip.mp4" returns
        // null.
        int start = pathandname.lastIndexOf("/");
        if (start != -1) {
            return pathandname.substring(start + 1);
        } else {
            return null;
        }

    }

    /**
     * Cleared each time the source chooser opens.
     */
    String name = "";
    /**
     * Handles the upload result; only a success with an fjid moves the flow on to the post through
     * handler message 1.
     */
    private okhttp3.Callback callback_upload = new okhttp3.Callback() {
        @Override
        public void onFailure(Call call, IOException e) {
            toast.Toast("异常,稍后再试");
            // A network failure ends the flow and closes the dialog, and no post is sent.
            handler.post(() -> { if (myDialog != null) myDialog.cancel(); });
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            try {
                String result = response.body().string();
                JSONObject obj1 = new JSONObject(result);
                Log.i("---------上传视频动态返回结果", result);
                if (obj1.getBoolean("success")) {
                    // getInt throws JSONException if fjid is absent. That exception is reported
                    // as a failure, and nothing is posted.
                    int fjid = obj1.getInt("fjid");
                    Message message = new Message();
                    message.what = 1;
                    message.obj = fjid;
                    handler.sendMessage(message);
                } else {
                    // A failure reported by the server shows its errorMsg; if errorMsg is missing,
                    // getString throws and the catch below shows the generic message.
                    toast.Toast("" + obj1.getString("errorMsg"));
                    handler.post(() -> { if (myDialog != null) myDialog.cancel(); });
                }

            } catch (JSONException e) {
                e.printStackTrace();
                toast.Toast("异常,稍后再试");
                handler.post(() -> { if (myDialog != null) myDialog.cancel(); });
            }
        }
    };

    //选择视频
    public void showAddDialog() {
        // Builds a new dialog on every call, and the dialog field refers to the most recent one,
        // which onClick cancels after starting a picker.
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        inflatetwo = LayoutInflater.from(this).inflate(R.layout.video_dialog, null);
        Button btn_xzzp = inflatetwo.findViewById(R.id.photo_btn);
        Button btn_zp = inflatetwo.findViewById(R.id.video_btn);
        Button btn_lz = inflatetwo.findViewById(R.id.wb_video_btn);
        //隐藏中间按钮
        btn_zp.setVisibility(View.GONE);
        btn_xzzp.setText("本地视频");
        btn_lz.setText("录制视频");
        //设置监听事件
        btn_xzzp.setOnClickListener(this);
        btn_zp.setOnClickListener(this);
        btn_lz.setOnClickListener(this);
        //将布局设置给Dialog
        dialog.setContentView(inflatetwo);
        //获取当前Activity所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog居中显示
        dialogWindow.setGravity(Gravity.CENTER);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // With center gravity, y shifts the dialog 40 pixels away from the exact center.
        lp.y = 40; //设置y坐标
        dialogWindow.setAttributes(lp);
        //显示对话框
        dialog.show();
        name = "";
    }

    @Override
    public void onClick(View v) {
        // Both sources report back through PictureConfig.CHOOSE_REQUEST, so recorded and gallery
        // videos follow the same path in onActivityResult. The hidden middle button has no case
        // here.
        switch (v.getId()) {
            case R.id.photo_btn:  //选择本地相册视频
                // The gallery allows one video, with the camera button shown in the grid and the
                // current selection marked.
                PictureSelector.create(VideoRecordsActivity.this)
                        .openGallery(chooseMode)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .theme(themeId)//主题样式设置 参考 values/styles  用法：R.style.picture.white.style
                        .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                        .minSelectNum(1)// 最小选择数量 int
                        .imageSpanCount(3)// 每行显示个数 int
                        .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                        .previewImage(false)// 是否可预览图片 true or false
                        .previewVideo(true)// 是否可预览视频 true or false
                        .enablePreviewAudio(true) // 是否可播放音频 true or false
                        .isCamera(true)// 是否显示拍照按钮 true or false
                        .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                        .synOrAsy(true)
                        .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                        .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                        .videoMaxSecond(15)
                        .recordVideoSecond(15)
                        .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                dialog.cancel();
                break;
            case R.id.wb_video_btn:  //录制视频
                // Opens the camera straight away in video mode, with a 15-second recording length.
                PictureSelector.create(VideoRecordsActivity.this)
                        .openCamera(chooseMode)
                        // 单独拍照，也可录像或也可音频 看你传入的类型是图片or视频
                        .theme(themeId)//主题样式设置 参考 values/styles  用法：R.style.picture.white.style
                        .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                        .minSelectNum(1)// 最小选择数量 int
                        .imageSpanCount(1)// 每行显示个数 int
                        .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                        .previewImage(false)// 是否可预览图片 true or false
                        .previewVideo(true)// 是否可预览视频 true or false
                        .enablePreviewAudio(true) // 是否可播放音频 true or false
                        .enableCrop(true)// 是否裁剪 true or false
                        .synOrAsy(true)
                        .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                        .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                        .videoQuality(1)// 视频录制质量 0 or 1 int
                        .videoMinSecond(15)//显示多少秒以内的视频or音频也可适用 int
                        .videoMaxSecond(15)//显示多少秒以内的视频or音频也可适用 int
                        .recordVideoSecond(15)//录制视频秒数 int
                        .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                dialog.cancel();
                break;
        }

    }


    @Override
    protected void onDestroy() {
        // unbind clears the bound view fields, which the handler checks before posting.
        super.onDestroy();
        unbinder.unbind();
        // The dialog is removed and its field set to null, so callbacks that arrive after
        // destruction skip cancelling it.
        if (myDialog != null) {
            // myDialog is set to null after removal, so the callbacks that may still arrive
            // check it for null.
            myDialog.removeDialog();
            myDialog = null;
        }
    }
}
