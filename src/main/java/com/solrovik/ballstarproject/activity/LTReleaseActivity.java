/*
 * Forum post composer screen: the user enters a title and body, picks a category tag from a list
 * fetched from the server, and attaches images through a picture selector. Publishing runs in two
 * stages. PublishedDT() with no arguments turns each selected image into a temporary JPEG file and
 * uploads them all in one multipart request; the returned attachment ids come back as handler
 * message 2. PublishedDT(List) then validates the form and posts the JSON record. OkHttp callbacks
 * run off the main thread, so the next step and the dialog dismissal are routed through the
 * weak-reference handler into handlerMessage. A successful save (message 1) stores the tag in
 * preferences, posts a sticky event and closes the screen.
 */
package com.solrovik.ballstarproject.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.BaseActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.adapter.GridImageAdapter;
import com.solrovik.ballstarproject.adapter.SocioAdpater;
import com.solrovik.ballstarproject.base.FullyGridLayoutManager;
import com.solrovik.ballstarproject.callback.AddSocioCallback;
import com.solrovik.ballstarproject.entity.AbouttheballEntity;
import com.solrovik.ballstarproject.imageloader_wx.ImagePickerAdapter;
import com.solrovik.ballstarproject.utils.DynamicDialogUtils;
import com.solrovik.ballstarproject.utils.FileUtilcll;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.OkHttpUtils;
import com.solrovik.ballstarproject.utils.OkhttpHttpClient;
import com.solrovik.ballstarproject.utils.PhotoUtils;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener for the ImagePickerAdapter grid, for the clicks inside both custom
 * dialogs, and for the messages delivered by the handler.
 */
public class LTReleaseActivity extends BaseActivity implements ImagePickerAdapter.OnRecyclerViewItemClickListener, View.OnClickListener, WeakReferenceHandler.OnReceiveMessageListener{
    /**
     * Receives the what-coded messages that handlerMessage processes; network callbacks send
     * through it, and onDestroy clears its queue.
     */
    WeakReferenceHandler.HandlerHolder handler;
    @BindView(R.id.addschedule_text)
    TextView addschedule_text;
    @BindView(R.id.ltrele_recy)
    RecyclerView ltrele_recy;
    @BindView(R.id.lt_title_edit)
    EditText lt_title_edit;
    @BindView(R.id.lt_data_edit)
    EditText lt_data_edit;
    @BindView(R.id.lt_bq_btn)
    Button lt_bq_btn;
    private ImagePickerAdapter adapter;
    /**
     * Position the ImagePickerAdapter reports for its add tile; onItemClick opens the photo-source
     * dialog for it instead of a preview.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * Request code for the preview/delete screen opened from onItemClick.
     */
    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * Request code for ImageGridActivity, used by both the camera entry and the album entry of the
     * photo-source dialog.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    private ArrayList<ImageItem> selImageList;
    /**
     * Cap for the ImagePicker grid; the dialog entries pass the remaining room, maxImgCount minus
     * selImageList.size(), as the select limit.
     */
    private int maxImgCount = 9;               //允许选择图片最大数
    /**
     * Cap for the PictureSelector grid, used both by the gallery request and by
     * adapters.setSelectMax.
     */
    private int maxSelectNum = 9;// 图片最大可选数量
    /**
     * Media chosen through PictureSelector. onActivityResult replaces the whole list, and
     * PublishedDT() uploads the compressed file of each entry.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private RecyclerView recyclerView;
    private GridImageAdapter adapters;
    private GridImageAdapter.onAddPicdlelListener onAddPicdelListener = () -> {
    };
    // 设置主题
    private int themeId = R.style.picture_default_style;
    private int chooseMode = PictureMimeType.ofImage();
    /**
     * Opens the PictureSelector gallery for images, allowing multi-select of at least one and at
     * most maxSelectNum items. It passes selectList so current picks stay checked, and the result
     * comes back in onActivityResult under CHOOSE_REQUEST.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(LTReleaseActivity.this)
                    .openGallery(chooseMode)// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(themeId)// 主题样式设置 具体参考 values/styles
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                    .previewImage(true)// 是否可预览图片
                    .previewVideo(true)// 是否可预览视频
                    .enablePreviewAudio(true) // 是否可播放音频
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .compress(true)// 是否压缩
                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .selectionMedia(selectList)// 是否传入已选图片
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        }
    };
    /**
     * The tag name and id picked in the category dialog are held here until its confirm button
     * copies them to lt_bq_btn. Both are reset to empty and 0 when the dialog opens and after
     * confirm.
     */
    String name = "";
    int tagid = 0;
    /**
     * Id of the first entry in the last category list received, kept as a string. It is static, so
     * every instance shares it and it outlives this screen; confirm applies a pick only when it
     * equals "1".
     */
    public static String tyid= "";
    @Override
    public void handlerMessage(Message msg) {
        // Both upload-flow cases stop when myDialog is null, which onDestroy sets, so a reply that
        // arrives after the screen is destroyed is dropped.
        switch (msg.what) {
           case 1:
                if (myDialog == null) {
                    break;
                }
                myDialog.cancel();
                // Stores the chosen tag's label and a published flag in the "lt" preferences file;
                // commit writes synchronously before the sticky event is posted and finish runs.
                SharedPreferences.Editor editor = getSharedPreferences("lt", MODE_PRIVATE).edit();
                editor.putString("lt_type_name", lt_bq_btn.getText().toString());
                editor.putBoolean("fbltjg", true);
                editor.commit();
                // Posted as sticky, so a subscriber that registers later still receives the
                // Integer 11.
                EventBus.getDefault().postSticky(11);
                finish();
                break;
           case 2:
               if (myDialog == null) {
                   break;
               }
               // A null obj comes from PublishedDT() when no media is selected, and the post goes
               // out without images.
               if(msg.obj == null){
                   PublishedDT(null);
               }else {
                   List<Integer> tpid = (List<Integer>) msg.obj;
                   // A list arrives from a successful upload; an empty list posts nothing and
                   // leaves the progress dialog showing.
                   if(tpid.size()>0){
                       PublishedDT(tpid);
                   }
               }
               break;
           case 11://话题返回数据
               List<AbouttheballEntity> socioEntityList = (List<AbouttheballEntity>) msg.obj;
               // tyid takes the first entity's id; for example, an entity with id 1 gives "1",
               // which is the value the confirm button checks.
               tyid =  socioEntityList.get(0).getId()+"";
               showAddDialog((List<AbouttheballEntity>) msg.obj);
               break;
        }
    }

    public Unbinder unbinder;
    View inflate;
    TextView photograph_text;
    TextView cancel_tw;
    TextView album_text;
    ArrayList<ImageItem> images = null;
    DynamicDialogUtils myDialog;
    Dialog dialog;
    private Dialog dialog_le;
    private View inflatetwo;
    public RecyclerView adout_data_recy;
    SocioAdpater about;
    ToastUtils toastUtils;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ltrelease);
        // Progress dialog for the publish flow; PublishedDT() shows it, and the failure paths
        // cancel it either directly or through cancelDialogOnMain.
        myDialog = DynamicDialogUtils.showDialog(this);
        // Binding must happen before initView and initWidget, because both read the bound fields.
        unbinder = ButterKnife.bind(this);
        toastUtils = new ToastUtils(this);
         // Created before any request can be sent, since every network callback posts through it.
         handler = new WeakReferenceHandler.HandlerHolder(this);
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        initView();
        initWidget();
        // Second image grid, looked up directly rather than bound; it has four columns and is
        // backed by selectList through GridImageAdapter.
        recyclerView = findViewById(R.id.recycler);
        FullyGridLayoutManager manager = new FullyGridLayoutManager(LTReleaseActivity.this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);

            adapters = new GridImageAdapter(this, onAddPicClickListener, onAddPicdelListener);

        // Hands the current selectList object to the adapter; onActivityResult calls setList again
        // because it replaces that object.
        adapters.setList(selectList);
        adapters.setSelectMax(maxSelectNum);
        recyclerView.setAdapter(adapters);
        adapters.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Skips an empty list. Otherwise the clicked position is looked up in selectList,
                // and the media type derived from its picture type chooses image, video or audio
                // preview.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case PictureConfig.TYPE_IMAGE:
                            // 预览图片
                            PictureSelector.create(LTReleaseActivity.this)
                                    .themeStyle(themeId)
                                    .openExternalPreview(position, selectList);
                            break;
                        case PictureConfig.TYPE_VIDEO:
                            // 预览视频
                            PictureSelector.create(LTReleaseActivity.this)
                                    .externalPictureVideo(media.getPath());
                            break;
                        case PictureConfig.TYPE_AUDIO:
                            // 预览音频
                            PictureSelector.create(LTReleaseActivity.this)
                                    .externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
        // Asks for storage write access. When it is granted, the picture selector's cache
        // directory is deleted; when it is denied, only a toast is shown.
        RxPermissions permissions = new RxPermissions(this);
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            PictureFileUtils.deleteCacheDirFile(LTReleaseActivity.this);
                        } else {
                            Toast.makeText(LTReleaseActivity.this,
                                    getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves selectList and the grid unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片，视频，音频选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getPath());
                    }
                    adapters.setList(selectList);
                    adapters.notifyDataSetChanged();
                    break;
            }
        }
    }
    private void initWidget() {
        // Fresh empty list owned by the ImagePickerAdapter grid; the dialog entries compute the
        // remaining select limit from its size.
        selImageList = new ArrayList<>();
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        ltrele_recy.setLayoutManager(new GridLayoutManager(this, 4));
        ltrele_recy.setHasFixedSize(true);
        ltrele_recy.setAdapter(adapter);
    }

    public void initView() {
        addschedule_text.setText("发表论坛");
    }

    /**
     * Second publish stage: validates the form, builds the post JSON and sends the save request.
     * tpid holds upload attachment ids, or is null for a post without images. A validation failure
     * cancels the progress dialog and returns before any request is made.
     */
    public void PublishedDT(List<Integer> tpid) {
        if (lt_title_edit.getText().toString().equals("")) {
            myDialog.cancel();
            Toast.makeText(LTReleaseActivity.this, "请输入标题", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the category dialog's confirm button sets this tag, so getTag() stays null until a
        // category has been confirmed.
        if(lt_bq_btn.getTag() == null){
            myDialog.cancel();
            Toast.makeText(LTReleaseActivity.this, "请选择标签", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            JSONObject neirong = new JSONObject();
            // A space is appended to the body text, so an empty body is sent as a single space.
            neirong.put("neiRong", lt_data_edit.getText().toString() + " ");
            neirong.put("biaoTi", lt_title_edit.getText().toString());
            JSONArray tupian = new JSONArray();
            // For ids [7, 8], this yields lunTanTP = {append: [{tuPian: {fuJianDM: 7}}, {tuPian:
            // {fuJianDM: 8}}]}; when tpid is null the key is left out.
            if (tpid != null) {
                for (int i = 0; i < tpid.size(); i++) {
                    JSONObject appen = new JSONObject();
                    JSONObject tupia = new JSONObject();
                    tupia.put("fuJianDM", tpid.get(i));
                    appen.put("tuPian", tupia);
                    tupian.put(i, appen);
                }
                JSONObject appeninset = new JSONObject();
                appeninset.put("append", tupian);
                neirong.put("lunTanTP", appeninset);
            }
            JSONObject lbdm = new JSONObject();
            lbdm.put("lunTanFLDM", lt_bq_btn.getTag());
            neirong.put("lunTanFL", lbdm);
            JSONObject xnlx = new JSONObject();
            // Fixed type code 2 sent with every post.
            xnlx.put("xinXiLXDM", 2);
            neirong.put("leiXing", xnlx);
            // LinkedHashMap keeps gn ahead of cz when joinURL iterates it.
            LinkedHashMap<String, String> ltbc = new LinkedHashMap<>();
            ltbc.put("gn", "lt");
            ltbc.put("cz", "save");
            String link = OkHttpUtils.joinURL(ltbc);
            // The record is wrapped by string concatenation as {append:[record]}. Both callbacks
            // run on an OkHttp background thread, so success goes through message 1 and dialog
            // dismissal through cancelDialogOnMain.
            OkHttpUtils.enqueue(OkHttpUtils.doPost(link, "{append:[" + neirong.toString() + "]}", "", "", this), new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    toastUtils.Toast("异常,稍后再试");
                    cancelDialogOnMain();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        // The body can be read only once; a body that is not JSON, or that lacks
                        // the success flag, lands in the JSONException branch.
                        String json = response.body().string();
                        JSONObject jsonObject = new JSONObject(json);
                        Log.i("----发表论坛返回结果", json + "");
                        if (jsonObject.getBoolean("success")) {
                            Message message = new Message();
                            message.what = 1;
                            handler.sendMessage(message);
                        } else {
                            toastUtils.Toast(jsonObject.getString("errorMsg") + "");
                            cancelDialogOnMain();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        toastUtils.Toast("异常,稍后再试");
                        cancelDialogOnMain();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows a centred dialog listing the fetched categories. Tapping a row marks it in the adapter
     * and records its name and id; the confirm and cancel buttons are handled in onClick.
     */
    public void showAddDialog(List<AbouttheballEntity> data) {
        dialog_le = new Dialog(this, R.style.ActionSheetDialogStyle);
        inflatetwo = LayoutInflater.from(this).inflate(R.layout.about_dialog, null);
        TextView determine_adout_tv = inflatetwo.findViewById(R.id.determine_adout_tv);
        TextView cancel_adout_tv = inflatetwo.findViewById(R.id.cancel_adout_tv);
        adout_data_recy = inflatetwo.findViewById(R.id.adout_data_recy);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adout_data_recy.setLayoutManager(linearLayoutManager);
        about = new SocioAdpater(this, data, 1);
        adout_data_recy.setAdapter(about);
        about.onItemClick(new AddSocioCallback() {
            @Override
            public void OnItemClickListener(int currentItem, int id, String name_string) {
                about.setCurrentItem(currentItem);
                about.notifyDataSetChanged();
                name = name_string.toString();
                tagid = id;
            }
        });
        determine_adout_tv.setOnClickListener(this);
        cancel_adout_tv.setOnClickListener(this);
        dialog_le.setContentView(inflatetwo);
        Window dialogWindow = dialog_le.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Offsets the centred window vertically by 40 pixels.
        lp.y = 40;
        dialogWindow.setAttributes(lp);
        dialog_le.show();
        // Resets the pick after show(), so confirming without tapping a row leaves the button's
        // text and tag unchanged, because name is empty.
        name = "";
        tagid = 0;
    }

    /**
     * Receives the three clicks wired by the generated binding.
     */
    @OnClick({R.id.title_back, R.id.lt_bq_btn,R.id.dynamic_save})
    public void onButtClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.lt_bq_btn:
                try {
                    // Requests the category list (fields lunTanFLDM and lunTanFLMC) only when a
                    // connection is up, passing the handler along with it.
                    if (NetworkConnectedUtils.isNetworkConnected(this)) {
                        JSONArray jsonArray = new JSONArray();
                        jsonArray.put(0, "lunTanFLDM");
                        jsonArray.put(1, "lunTanFLMC");
                        LinkedHashMap<String, String> ltfl = new LinkedHashMap<>();
                        ltfl.put("gn", "ltfl");
                        ltfl.put("cz", "select");
                        OkhttpHttpClient.initTQPC(this, toastUtils, 1, ltfl, jsonArray, "lunTanFLMC", "lunTanFLDM",handler);
                    } else {
                        toastUtils.Toast("无网络连接");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.dynamic_save:
                // Starts the upload stage; the save itself follows through message 2.
                PublishedDT();//发表论坛
                break;


        }
    }
    @Override
    protected void onDestroy() {
        // Nulling myDialog after removal is what makes handlerMessage ignore late messages. The
        // "fj" preferences are cleared on every exit, and removeCallbacksAndMessages(null) drops
        // both queued messages and posted runnables.
        super.onDestroy();
        unbinder.unbind();
        if (myDialog != null) {
            myDialog.removeDialog();
            myDialog = null;
        }
        EventBus.getDefault().unregister(this);
        SharedPreferences fj = getSharedPreferences("fj", MODE_MULTI_PROCESS);
        SharedPreferences.Editor edit = fj.edit();
        edit.clear();
        edit.commit();
        handler.removeCallbacksAndMessages(null);

    }
 /**
  * Builds the photo-source dialog, whose three entries are handled in onClick. Each call creates a
  * new Dialog and stores it in dialog, which onClick cancels.
  */
 public void show () {
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(this).inflate(R.layout.bitmap_dialog, null);
        photograph_text = (TextView) inflate.findViewById(R.id.photograph_text);
        album_text = (TextView) inflate.findViewById(R.id.album_text);
        cancel_tw = (TextView) inflate.findViewById(R.id.cancel_tw);
        photograph_text.setOnClickListener(this);
        album_text.setOnClickListener(this);
        cancel_tw.setOnClickListener(this);
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 40;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }



    @Override
    public void onItemClick(View view, int position) {
        // Any position other than the add tile opens the preview/delete screen with the adapter's
        // current images.
        if (position != IMAGE_ITEM_ADD) {
            Intent intent = new Intent(this, ImagePreviewDelActivity.class);
            intent.putExtra("extra_image_items", (ArrayList<ImageItem>) adapter.getImages());
            intent.putExtra("selected_image_position", position);
            intent.putExtra("extra_from_items", true);
            startActivityForResult(intent, REQUEST_CODE_PREVIEW);
        } else {
                show();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.photograph_text:
                //拍照
                ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                Intent intent = new Intent(LTReleaseActivity.this, ImageGridActivity.class);
                intent.putExtra("TAKE", true); // 是否开启拍照
                startActivityForResult(intent, LTReleaseActivity.REQUEST_CODE_SELECT);
                dialog.cancel();
                break;
            case R.id.cancel_tw:
                dialog.cancel();
                break;
            case R.id.album_text:
                 //从相册选择
                ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                Intent intentalbum = new Intent(LTReleaseActivity.this, ImageGridActivity.class);
                startActivityForResult(intentalbum, LTReleaseActivity.REQUEST_CODE_SELECT);
                dialog.cancel();
                break;
            case R.id.determine_adout_tv:
                // Applies the pick only when a row was tapped and the first received category id
                // was "1"; otherwise the button keeps its old text and tag. name and tagid are
                // reset either way.
                if (!name.equals("")&&tyid.equals("1")) {
                    lt_bq_btn.setText("" + name);
                    lt_bq_btn.setTag(tagid);
                }
                name = "";
                tagid = 0;
                dialog_le.cancel();
                break;
            case R.id.cancel_adout_tv:
                dialog_le.cancel();
                break;

        }
    }
    /**
     * Bitmaps decoded for the current upload; the list is cleared at the start of each
     * PublishedDT() call.
     */
    List<Bitmap> fileList = new ArrayList<>();
    /**
     * First publish stage: shows the progress dialog, then takes one of two paths. With no
     * selection it goes straight to the save through message 2 with a null obj; otherwise it
     * decodes every selected file to a bitmap, saves each as a numbered JPEG and uploads them.
     */
    public void PublishedDT() {
        if (!isFinishing()) {
            myDialog.show();
        }
        if (fileList != null) {
            fileList.clear();
        }
           if(selectList.size()<=0){
               Message message = new Message();
               message.what = 2;
               message.obj = null;
               handler.sendMessage(message);
           }else {
               for (int i = 0; i < selectList.size(); i++) {
                LocalMedia media = selectList.get(i);
                Log.i("--------images", i + media.getCompressPath());
                // Decodes the compressed copy of each selection rather than its original path.
                Bitmap bitmap = PhotoUtils.getBitmapFromUri(Uri.fromFile(new File(media.getCompressPath() + "")), this);
                fileList.add(bitmap);
            }
            List<File> fileListfile = new ArrayList<>();
            for (int j = 0; j < fileList.size(); j++) {
                // Names files by index, for example 0temphead.jpg and 1temphead.jpg, keeping the
                // same order as selectList.
                String tempJPG = FileUtilcll.saveFile(this, j + "temphead.jpg", fileList.get(j));
                fileListfile.add(new File(tempJPG));
            }
            sendMultipart(fileListfile);
        }
    }


    /**
     * Uploads all files in one multipart request. On success, the fjid of each entry in the
     * response's fjs array is collected in order and sent as message 2, which triggers the save;
     * for example, fjs [{fjid:5},{fjid:6}] gives tpid [5, 6].
     */
    private void sendMultipart(List<File> fileListfile) {
        if (fileListfile == null) {
            OkHttpUtils.enqueue(OkHttpUtils.doPostDuoZhangMultipart("http://www.sportsapp.example/upload?method=multiSubmit&attachType=lttp", fileListfile, this), new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String json = response.body().string();
                        JSONObject jsonObject = new JSONObject(json);
                        Log.i("---------发表论坛图片上传", json + "");
                        List<Integer> tpid = new ArrayList<>();
                        if (jsonObject.getBoolean("success")) {
                            JSONArray fjs = jsonObject.getJSONArray("fjs");
                            for (int i = 0; i < fjs.length(); i++) {
                                JSONObject fjid = fjs.getJSONObject(i);
                                tpid.add(fjid.getInt("fjid"));
                            }
                            Message message = new Message();
                            message.what = 2;
                            message.obj = tpid;
                            handler.sendMessage(message);
                        } else {
                            toastUtils.Toast(jsonObject.getString("errorMsg") + "");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            // On this path, a failure, a false success flag and a parse error each cancel the
            // progress dialog on the handler's thread.
            OkHttpUtils.enqueue(OkHttpUtils.doPostDuoZhangMultipart("http://www.sportsapp.example/upload?method=multiSubmit&attachType=lttp", fileListfile, this), new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    toastUtils.Toast("异常,稍后再试");
                    cancelDialogOnMain();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String json = response.body().string();
                        JSONObject jsonObject = new JSONObject(json);
                        Log.i("---------发表论坛图片上传", json + "");
                        List<Integer> tpid = new ArrayList<>();
                        if (jsonObject.getBoolean("success")) {
                            JSONArray fjs = jsonObject.getJSONArray("fjs");
                            for (int i = 0; i < fjs.length(); i++) {
                                JSONObject fjid = fjs.getJSONObject(i);
                                tpid.add(fjid.getInt("fjid"));
                            }
                            Message message = new Message();
                            message.what = 2;
                            message.obj = tpid;
                            handler.sendMessage(message);
                        } else {
                            toastUtils.Toast(jsonObject.getString("errorMsg") + "");
                            cancelDialogOnMain();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        cancelDialogOnMain();
                    }
                }
            });
        }
    }
    /**
     * Posts the cancel to the handler so it runs there rather than on the OkHttp callback thread.
     * The null check covers the case where onDestroy has already cleared myDialog.
     */
    private void cancelDialogOnMain() {
        handler.post(() -> {
            if (myDialog != null) {
                myDialog.cancel();
            }
        });
    }
    /**
     * 接收粘性数据
     */
    @Subscribe(threadMode = ThreadMode.MainThread, sticky = true)
    public void helloEventBus(String message){

    }
}
