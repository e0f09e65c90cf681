/*
 * Lets the user write a text post, pick up to nine pictures, and submit it as one of four record
 * kinds chosen by the "typeid" extra. The save button shows myDialog and calls PublishedDT. With
 * no pictures, PublishedDT posts a what-2 message with no payload. Otherwise it compresses the
 * picked files with Luban and uploads them through sendMultipart, which returns the attachment ids
 * through the handler to FBDT. FBDT builds the JSON record and posts it. selectList is shared by
 * the grid adapter, the gallery picker and the submit path. Network and compression failures show
 * a toast and cancel myDialog.
 */
package com.solrovik.ballstarproject.activity;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.solrovik.ballstarproject.base.FullyGridLayoutManager;
import com.solrovik.ballstarproject.imageloader_wx.ImagePickerAdapter;
import com.solrovik.ballstarproject.utils.DynamicDialogUtils;
import com.solrovik.ballstarproject.utils.OkHttpUtils;
import com.solrovik.ballstarproject.utils.StringUtil;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Screen for publishing a dynamic, as text with optional images. Saving compresses the picked
 * images, uploads them, and hands the returned ids to handlerMessage (what 2). FBDT then posts the
 * record, and what 1 closes the screen. Network callbacks run off the main thread, so they report
 * through the handler or runOnUiThread.
 */
public class PublishDynamicActivity extends BaseActivity
    implements ImagePickerAdapter.OnRecyclerViewItemClickListener, WeakReferenceHandler.OnReceiveMessageListener {

  @BindView(R.id.addschedule_text)
  TextView addschedule_text;// 页面标题

  @BindView(R.id.dt_content_edit)
  EditText dt_content_edit;// 动态内容

  @BindView(R.id.hien_fjid)
  TextView hien_fjid;

  Unbinder unbinder;//butterknife注解绑定器
  ToastUtils toast;//自定义Toast
  /**
   * Created in onCreate and cleared in onDestroy; network callbacks send messages through it so
   * that handlerMessage, not the OkHttp thread, acts on them.
   */
  WeakReferenceHandler.HandlerHolder handler;

  /**
   * onItemClick treats this position as the "add picture" tile rather than an image to preview.
   */
  public static final int IMAGE_ITEM_ADD = -1;
  /**
   * Request codes for the ImagePicker screens; onActivityResult only reacts to
   * PictureConfig.CHOOSE_REQUEST, so results sent under these codes are not read.
   */
  public static final int REQUEST_CODE_SELECT = 100;
  public static final int REQUEST_CODE_PREVIEW = 101;
  DynamicDialogUtils myDialog;

  public int typeid; //发布动态类型：1 表示个人动态发布 2 表示球队动态发布 3 表示集锦发布 4 表示赛况直播
  public int yhid;//当前用户ID typeid = 1
  public int teamdm;//球队代码 typeid = 2
  private ImagePickerAdapter adapter;
  public int qiuDuiRCDM;//球队日程代码 typeid = 3|4
  /**
   * Cap for the ImagePicker path: with 3 items already in selectList, onItemClick allows 9 - 3 = 6
   * more.
   */
  private int maxImgCount = 9;
  /**
   * One cap shared by the grid adapter and the PictureSelector gallery.
   */
  private int maxSelectNum = 9;
  private RecyclerView recyclerView;
  private GridImageAdapter adapters;
  /**
   * Replaced by a new list in onActivityResult, which is why the adapter is handed the list again
   * there.
   */
  private List<LocalMedia> selectList = new ArrayList<>();
  private GridImageAdapter.onAddPicdlelListener onAddPicdelListener = () -> {
  };
  private int themeId = R.style.picture_default_style;
  private int chooseMode = PictureMimeType.ofImage();

  /**
   * Stored before initView runs, because initView reads the type and id extras from it.
   */
  public Intent intent;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_publish_dynamic); // 引入布局
    intent = getIntent();
    myDialog = DynamicDialogUtils.showDialog(this);
    // Binding must come before initView, which writes to addschedule_text.
    unbinder = ButterKnife.bind(this); //绑定注解
    handler = new WeakReferenceHandler.HandlerHolder(this); //handler使用弱引用
    // Paired with unregister in onDestroy; while registered, the "dtfb" String this screen posts
    // also reaches helloEventBus, which does nothing with it.
    EventBus.getDefault().register(this);
    toast = new ToastUtils(this);
    initView();
    recyclerView = findViewById(R.id.recycler);
    FullyGridLayoutManager manager =
        new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
    recyclerView.setLayoutManager(manager);
    adapters = new GridImageAdapter(this, onAddPicClickListener, onAddPicdelListener);
    adapters.setList(selectList);
    adapters.setSelectMax(maxSelectNum);
    recyclerView.setAdapter(adapters);
    adapters.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
      @Override public void onItemClick(int position, View v) {
        // Guards against a click arriving while the list is empty.
        if (selectList.size() > 0) {
          LocalMedia media = selectList.get(position);
          String pictureType = media.getPictureType();
          // Maps the stored type string to an image, video or audio constant; any other value
          // matches no case and the click does nothing.
          int mediaType = PictureMimeType.pictureToVideo(pictureType);
          switch (mediaType) {
            case PictureConfig.TYPE_IMAGE:
              // 预览图片
              PictureSelector.create(PublishDynamicActivity.this)
                  .themeStyle(themeId)
                  .openExternalPreview(position, selectList);
              break;
            case PictureConfig.TYPE_VIDEO:
              // 预览视频
              PictureSelector.create(PublishDynamicActivity.this)
                  .externalPictureVideo(media.getPath());
              break;
            case PictureConfig.TYPE_AUDIO:
              // 预览音频
              PictureSelector.create(PublishDynamicActivity.this)
                  .externalPictureAudio(media.getPath());
              break;
          }
        }
      }
    });
    RxPermissions permissions = new RxPermissions(this);
    // When storage permission is granted, the picker's cache folder is emptied; when it is
    // refused, only a toast is shown.
    permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
      @Override public void onSubscribe(Disposable d) {

      }

      @Override public void onNext(Boolean aBoolean) {
        if (aBoolean) {
          // 有存储权限时清除选择器缓存目录
          PictureFileUtils.deleteCacheDirFile(PublishDynamicActivity.this);
        } else {
          Toast.makeText(PublishDynamicActivity.this,
              getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
        }
      }

      @Override public void onError(Throwable e) {

      }

      @Override public void onComplete() {

      }
    });

  }

  /**
   * Opens the gallery for 1 to maxSelectNum items with the current selectList pre-checked, so
   * reopening it edits the existing set instead of adding to it. compress(true) fills each item's
   * compressed path, which PublishedDT and the log in onActivityResult read.
   */
  private GridImageAdapter.onAddPicClickListener onAddPicClickListener =
      new GridImageAdapter.onAddPicClickListener() {
        @Override public void onAddPicClick() {
          // 自由配置选择器
          PictureSelector.create(PublishDynamicActivity.this)
              .openGallery(chooseMode)
              .theme(themeId)
              .maxSelectNum(maxSelectNum)
              .minSelectNum(1)
              .imageSpanCount(4)
              .selectionMode(PictureConfig.MULTIPLE)
              .previewImage(true)
              .previewVideo(true)
              .enablePreviewAudio(true)
              .isCamera(true)
              .isZoomAnim(true)
              .compress(true)
              .synOrAsy(true)
              .glideOverride(160, 160)
              .selectionMedia(selectList)
              .minimumCompressSize(80)
              .forResult(PictureConfig.CHOOSE_REQUEST);
        }
      };

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Results from other request codes, or cancelled picks, leave selectList unchanged.
    if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
      // 图片选择结果
      selectList = PictureSelector.obtainMultipleResult(data);
      for (LocalMedia media : selectList) {
        Log.i("图片-----》", media.getCompressPath());
      }
      adapters.setList(selectList);
      adapters.notifyDataSetChanged();
    }
  }

  /**
   * Only what 1 and what 2 are acted on. Both come from this activity, either from network
   * callbacks or from PublishedDT.
   */
  @Override public void handlerMessage(Message msg) {
    List list;
    switch (msg.what) {
      case 1: // 发布是否成功
        if (myDialog != null) {
          myDialog.cancel();
        }
        // Case 1 follows a successful FBDT: the dialog is closed, subscribers are signalled and
        // the screen finishes.
        toast.Toast("发布成功");
        EventBus.getDefault().post("dtfb");// 发送动态发布成功信号
        finish();
        break;
      case 2:   // 发布图片
        // A null dialog means onDestroy has already cleared it, so the message is dropped.
        if (myDialog == null) {
          break;
        }
        if (msg.obj == null) {
          // Live-score posts require a picture. For example, with typeid 4, some text and no
          // picture, onButtClick shows the dialog, PublishedDT sends a null payload, and this
          // branch cancels the dialog and asks for a photo.
          if (typeid == 4) {
            myDialog.cancel();
            toast.Toast("请选择照片");
            return;
          }
          FBDT(null);  // 没有图片时
        } else {
          list = (List) msg.obj; // 上传后返回的附件ID集合
          // A non-empty id list from sendMultipart is forwarded to FBDT.
          if (list.size() > 0) {
            FBDT(list);
          }
        }
        break;
      default:
        break;
    }
  }

  /**
   * Reads the id that matches the type and sets the title. If typeid is missing or unknown, it
   * stays 0, the title is unchanged and FBDT adds no owner or category fields.
   */
  public void initView() {
    typeid = intent.getIntExtra("typeid", 0);//获取类型
    if (typeid == 1) {
      yhid = intent.getIntExtra("yhid", 0);//获取个人动态用户ID
      addschedule_text.setText("发表动态");
    } else if (typeid == 2) {
      teamdm = intent.getIntExtra("teamdm", 0);//获取球队动态球队代码
      addschedule_text.setText("发表动态");
    } else if (typeid == 3) {
      qiuDuiRCDM = intent.getIntExtra("qiuDuiRCDM", 0);//获取球队日程代码
      addschedule_text.setText("发表集锦");
    } else if (typeid == 4) {
      qiuDuiRCDM = intent.getIntExtra("qiuDuiRCDM", 0);//获取球队日程代码
      addschedule_text.setText("发表赛况");
    }
  }

  @Subscribe(threadMode = ThreadMode.MainThread) public void helloEventBus(String message) {

  }

  /**
   * 移除activity的使用
   */
  @Override protected void onDestroy() {
    super.onDestroy();
    unbinder.unbind();
    if (myDialog != null) {
      myDialog.removeDialog();
      myDialog = null;
    }
    // Clears the "fj" preferences when the screen closes. commit writes synchronously, before the
    // handler and bus are released.
    SharedPreferences.Editor editor = getSharedPreferences("fj", MODE_MULTI_PROCESS).edit();
    editor.clear();
    editor.commit();
    // Drops pending what-1 or what-2 messages so that a late network reply cannot act on a
    // destroyed screen.
    handler.removeCallbacksAndMessages(null);
    EventBus.getDefault().unregister(this);
  }

  @OnClick({ R.id.title_back, R.id.dynamic_save })
  public void onButtClick(View v) {
    switch (v.getId()) {
      case R.id.title_back: // 返回键
        finish();
        break;
      case R.id.dynamic_save: {  // 发布
        // Text is only required when no pictures are picked; a post that has pictures may have
        // empty text.
        if (selectList.size() > 0) {
          // isFinishing is checked so the dialog is not shown on a window that is being torn down.
          if (!this.isFinishing()) {
            myDialog.show();
          }
        } else {
          if (StringUtil.isEmpty(dt_content_edit.getText().toString())) {
            toast.Toast("内容不允许为空");
            return;
          }
          if (!this.isFinishing()) {
            myDialog.show();
          }
        }
        // Reached in both branches; only the empty-text case returns before it.
        PublishedDT();
      }

      break;
    }
  }

  /**
   * Handles clicks from the ImagePicker-style adapter. The add tile opens the multi-select grid
   * with the remaining quota; any other position opens the preview-and-delete screen at that
   * index.
   */
  @Override public void onItemClick(View v, int position) {
    //根据点击位置启动不同的活动
    if (position != IMAGE_ITEM_ADD) {
      //预览大图
      Intent intent = new Intent(PublishDynamicActivity.this, ImagePreviewDelActivity.class);
      intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) adapter.getImages());
      intent.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
      intent.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
      startActivityForResult(intent, REQUEST_CODE_PREVIEW);
    } else {
      int num = maxImgCount - selectList.size();
      ImagePicker.getInstance().setSelectLimit(num);
      Intent intent = new Intent(PublishDynamicActivity.this, ImageGridActivity.class);
      startActivityForResult(intent, REQUEST_CODE_SELECT);
    }
  }

  /**
   * Uploads the compressed files in one multipart request. On success, each "fjid" in the "fjs"
   * array is collected in order. For example, {"success":true,"fjs":[{"fjid":5},{"fjid":8}]}
   * yields [5, 8], which is sent as what 2 and reaches FBDT. A false "success" shows errorMsg and
   * closes the dialog. A network failure or unparsable JSON goes to uploadFailed.
   */
  private void sendMultipart(List<File> list) {
    String originUrl =  "http://www.sports-upload.example/upload?method=multiSubmit&attachType=dttp";
    Call request = OkHttpUtils.doPostDuoZhangMultipart(originUrl, list, this);
    OkHttpUtils.enqueue(request, new Callback() {
      @Override public void onFailure(Call call, IOException e) {
        Log.i("---------发表动态图片上传", "----------------" + e);
        uploadFailed();
      }

      @Override public void onResponse(Call call, Response response) throws IOException {
        try {
          String json = response.body().string();
          Log.i("---------发表动态图片上传", "----------------" + json);
          JSONObject object = new JSONObject(json);
          List list = new ArrayList<>();
          if (object.getBoolean("success")) {
            JSONArray array = object.getJSONArray("fjs");
            for (int i = 0; i < array.length(); i++) {
              JSONObject arrays = array.getJSONObject(i);
              list.add(arrays.getInt("fjid"));
            }
            Message msg = new Message();
            msg.what = 2;
            msg.obj = list;
            handler.sendMessage(msg);
          } else {
            toast.Toast(object.getString("errorMsg") + "");
            if (myDialog != null) {
              myDialog.cancel();
            }
          }
        } catch (JSONException e) {
          e.printStackTrace();
          uploadFailed();
        }
      }
    });
  }

  /**
   * Runs on the UI thread because it is called from OkHttp callbacks, which run off the main
   * thread.
   */
  private void uploadFailed() {
    runOnUiThread(new Runnable() {
      @Override public void run() {
        toast.Toast("异常,稍后再试");
        if (myDialog != null) {
          myDialog.cancel();
        }
      }
    });
  }


  /**
   * Collects Luban's output files. It is cleared at the start of each PublishedDT so that files
   * from an earlier attempt do not count toward the current one.
   */
  ArrayList<File> images_submit = new ArrayList<>();

  //发布第一步图片压缩
  public void PublishedDT() { // 发表动态
    if (images_submit != null) {
      images_submit.clear();
    }
    // The text-only case still goes through the handler, so typeid 4 is rejected in one place:
    // handlerMessage.
    if (selectList.size() <= 0) {     // 直接发布文字
      Message msg = new Message();
      msg.what = 2;
      msg.obj = null;
      handler.sendMessage(msg);
      return;
    } else { // 有图片直接进这里面压缩
      ArrayList<File> files = new ArrayList<>();
      for (int i = 0; i < selectList.size(); i++) {
        LocalMedia media = selectList.get(i);
        // Starts from the picker's compressed paths, not the original files.
        files.add(new File(media.getCompressPath() + ""));
      }
      // ignoreBy(80) leaves files of 80 KB or less uncompressed, and the filter returns false for
      // empty paths and .gif files so Luban skips compressing them. Output goes to a new
      // timestamped folder from getPath.
      Luban.with(this).load(files).ignoreBy(80).setTargetDir(getPath()).setFocusAlpha(false).filter(new CompressionPredicate() {
        @Override public boolean apply(String path) {
          return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
        }
      }).setCompressListener(new OnCompressListener() {
        @Override public void onStart() {
        }

        @Override public void onSuccess(File file) {
          images_submit.add(file);
          // onSuccess fires once per file, and the upload starts only when the count matches
          // selectList. For example, with three pictures, the third onSuccess calls sendMultipart
          // with all three files.
          if (images_submit.size() == selectList.size()) {
            runOnUiThread(new Runnable() {
              @Override public void run() {
                try {
                  sendMultipart(images_submit);
                } catch (Exception e) {
                  e.printStackTrace();
                }
              }
            });
          }
        }

        // Any compression error ends the attempt with a toast, and no upload is made.
        @Override public void onError(Throwable e) {
          runOnUiThread(new Runnable() {
            @Override public void run() {
              toast.show("图片压缩失败");
              if (myDialog != null) {
                myDialog.cancel();
              }
            }
          });
        }
      }).launch();
    }
  }

  /**
   * 压缩图片存储方法
   */
  private String getPath() {
    // Builds sttime/<time>/ under external storage, naming the folder by the current time to the
    // second in yyyyMMddHHmmss form. The same path is returned whether or not mkdirs created it;
    // mkdirs returns false when the folder already exists.
    String path = Environment.getExternalStorageDirectory() + "/sttime/";
    Date date = new Date();
    SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
    String time = format.format(date);
    path = path + time + "/";
    File file = new File(path);
    if (file.mkdirs()) {
      return path;
    }
    return path;
  }

  /**
   * 发表动态提交服务器
   */
  public void FBDT(final List<Integer> imgList) {   // 判断是否有附件,有 ： 添加
    try {
      JSONObject object = new JSONObject();
      // A space is appended to the text, and null text becomes a single space.
      if (dt_content_edit.getText() != null) {
        object.put("geRenDTMC", dt_content_edit.getText().toString() + " ");
      } else {
        object.put("geRenDTMC", " ");
      }
      JSONArray array = new JSONArray();
      // Each id is wrapped twice. For example, ids [5, 8] become
      // "tuPian":{"append":[{"tuPian":{"fuJianDM":5}},{"tuPian":{"fuJianDM":8}}]}. A null list
      // omits the picture block.
      if (imgList != null) {
        for (int i = 0; i < imgList.size(); i++) {
          JSONObject tupian = new JSONObject();
          JSONObject tu = new JSONObject();
          tu.put("fuJianDM", imgList.get(i));
          tupian.put("tuPian", tu);
          array.put(i, tupian);
        }
        JSONObject tu2 = new JSONObject();
        tu2.put("append", array);
        object.put("tuPian", tu2);
      }
      // The owner object and dongTaiFL follow typeid: user, team or schedule. Type 4 also sets
      // shiFouSK to true.
      if (typeid == 1) {
        JSONObject user = new JSONObject();
        user.put("yongHuDM", yhid);
        object.put("suoYouZhe", user);
        object.put("dongTaiFL", 1);
      } else if (typeid == 2) {
        JSONObject team = new JSONObject();
        team.put("qiuDuiDM", teamdm);
        object.put("qiuDui", team);
        object.put("dongTaiFL", 2);
      } else if (typeid == 3) {
        JSONObject qiuDuiRC = new JSONObject();
        qiuDuiRC.put("qiuDuiRCDM", qiuDuiRCDM);
        object.put("qiuDuiRC", qiuDuiRC);
        object.put("dongTaiFL", 3);
      } else if (typeid == 4) {
        JSONObject qiuDuiRC = new JSONObject();
        qiuDuiRC.put("qiuDuiRCDM", qiuDuiRCDM);
        object.put("qiuDuiRC", qiuDuiRC);
        object.put("shiFouSK", true);
        object.put("dongTaiFL", 4);
      }
      object.put("dongTaiLX", 1);
      // The gn and cz pairs are joined into the endpoint URL. The record is sent as the only
      // element of an append array.
      LinkedHashMap<String, String> params = new LinkedHashMap<>();
      params.put("gn", "grdt");
      params.put("cz", "save");
      Call request = OkHttpUtils.doPost(OkHttpUtils.joinURL(params),
          "{append:[" + object.toString() + "]}", "", "", this);
      //发送异步请求
      OkHttpUtils.enqueue(request, new Callback() {
        @Override public void onFailure(Call call, IOException e) {
          uploadFailed();
        }

        @Override public void onResponse(Call call, Response response) throws IOException {
          try {
            String json = response.body().string();
            JSONObject object = new JSONObject(json);
            Log.i("----发表动态返回结果", "" + json);
            // A true "success" sends what 1 so handlerMessage can finish the screen on the
            // handler's thread. Otherwise errorMsg is shown and the dialog is closed.
            if (object.getBoolean("success")) {  //发布成功
              Message msg = new Message();
              msg.what = 1;
              handler.sendMessage(msg);
            } else {
              toast.Toast(object.getString("errorMsg") + "");
              if (myDialog != null) {
                myDialog.cancel();
              }
            }
          } catch (JSONException e) {
            e.printStackTrace();
            uploadFailed();
          }
        }
      });
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
}
