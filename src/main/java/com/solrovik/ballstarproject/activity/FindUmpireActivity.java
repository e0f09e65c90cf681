/*
 * Publishes a form asking for a number of referees for a match, after the user picks a time,
 * region, activity category and match type and types a venue, referee count and optional notes.
 * Loading of region data starts from onCreate through the handler on a one-off background thread,
 * and isLoaded turns on the region picker. Category and type lists come back through
 * handlerMessage and open a choice dialog, whose confirm button writes the chosen name as text and
 * the chosen code as a tag on the matching button. Saving checks every required field, builds a
 * JSON record from the texts and tags and posts it; a success reply closes the screen.
 */
package com.solrovik.ballstarproject.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.TimePickerViewInterval5;
import com.solrovik.ballstarproject.BaseActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.adapter.SocioAdpater;
import com.solrovik.ballstarproject.callback.AddSocioCallback;
import com.solrovik.ballstarproject.entity.AbouttheballEntity;
import com.solrovik.ballstarproject.entity.ShengBean;
import com.solrovik.ballstarproject.utils.CityUtils;
import com.solrovik.ballstarproject.utils.DynamicDialogUtils;
import com.solrovik.ballstarproject.utils.GetTime;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.OkHttpUtils;
import com.solrovik.ballstarproject.utils.OkhttpHttpClient;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.ToolUtil;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 招裁判界面
 */
public class FindUmpireActivity extends BaseActivity implements View.OnClickListener, WeakReferenceHandler.OnReceiveMessageListener {
  /**
   * Message codes handled in handlerMessage alongside the literal codes 4, 5 and 11; MSG_LOAD_DATA
   * starts the region parse and the other two record its outcome.
   */
  public static final int MSG_LOAD_DATA = 8;
  public static final int MSG_LOAD_SUCCESS = 9;
  public static final int MSG_LOAD_FAILED = 10;

  /**
   * Gates the region picker; only a MSG_LOAD_SUCCESS message sets it.
   */
  private boolean isLoaded = false;
  CityUtils cityUtils;
  @BindView(R.id.title_back) ImageView titleBack;
  @BindView(R.id.addschedule_text) TextView addschedule_text;
  /**
   * btn_list follows the id order here, so index 0 is time, 1 region, 2 category and 3 type;
   * SaveInfo, case 4 and onClick all depend on these indexes.
   */
  @BindViews({ R.id.zcp_bssj_btn, R.id.zcp_bsdq_btn, R.id.zcp_hdlb_btn, R.id.zcp_bslx_btn })
  List<TextView> btn_list;
  /**
   * Index 0 is the venue, 1 the referee count and 2 the optional notes, in the id order listed.
   */
  @BindViews({ R.id.zcp_bscd_edit, R.id.zcp_cpsl_edit, R.id.zcp_qtsm_btn })
  List<EditText> edit_list;
  Unbinder unbinder;
  private Dialog dialog;
  private View inflatetwo;
  public RecyclerView adout_data_recy;
  /**
   * name and tagid hold the item picked in the choice dialog until confirm copies them to a
   * button; both are reset when the dialog opens and after confirm.
   */
  String name = "";
  int tagid = 0;
  SocioAdpater about;
  ToastUtils toast;
  WeakReferenceHandler.HandlerHolder handler;
  private Thread thread;
  /**
   * Static, so it is shared by all instances and outlives this activity; set from the first entity
   * in case 11 and read in onClick to choose the button to fill, "1" for index 2 and "2" for index
   * 3.
   */
  public static String tyid = "";

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_find_umpire);
    unbinder = ButterKnife.bind(this);
    cityUtils = new CityUtils();
    // Progress dialog shown while saving; its field is declared further down.
    myDialog = DynamicDialogUtils.showDialog(this);
    toast = new ToastUtils(this);
    handler = new WeakReferenceHandler.HandlerHolder(this);
    EventBus.getDefault().register(this);

    initView();
    initTimePicker();
  }

  @Override public void handlerMessage(Message msg) {
    switch (msg.what) {
      case MSG_LOAD_DATA:
        // A repeated MSG_LOAD_DATA therefore never starts a second parse.
        if (thread == null) {//如果已创建就不再重新创建子线程了

          thread = new Thread(new Runnable() {
            @Override public void run() {
              // Runs off the main thread; cityUtils gets the handler, the only shown route by
              // which MSG_LOAD_SUCCESS can reach this class and set isLoaded.
              cityUtils.initJsonData(FindUmpireActivity.this, handler);
            }
          });

          thread.start();
        }
        break;

      case MSG_LOAD_SUCCESS:
        isLoaded = true;
        break;

      case MSG_LOAD_FAILED:
        Toast.makeText(FindUmpireActivity.this, "Parse Failed", Toast.LENGTH_SHORT).show();
        break;
      //选择赛地
      case 4:
        // Region picked: the display name becomes the button text and the code, parsed to an
        // Integer, becomes the tag that SaveInfo sends as xianDM.
        ShengBean shengBean = (ShengBean) msg.obj;
        btn_list.get(1).setText(shengBean.getXianMC());
        btn_list.get(1).setTag(Integer.valueOf(shengBean.getXianDM()));
        Log.i("-------shengBean", shengBean.getXianDM() + "--" + shengBean.getXianMC());
        break;
      //发布成功
      case 5:
        // Reached only from a successful save reply; the sticky string event is posted for other
        // subscribers after this screen is finished.
        if (myDialog != null) {
          myDialog.cancel();
        }
        ToastUtils.showShort(this, "发布成功");
        finish();
        EventBus.getDefault().postSticky("6");
        break;
      //获取活动类别和比赛性质
      case 11:
        // The first entity's id decides tyid, so an empty list would throw at get(0) before any
        // dialog opens.
        List<AbouttheballEntity> data = (List<AbouttheballEntity>) msg.obj;
        tyid = data.get(0).getId() + "";
        showAddDialog(data);
        break;
    }
  }

  /**
   * 初始化相关界面
   */
  public void initView() {
    addschedule_text.setText("发布信息");
    // Loading goes through the handler, so the worker thread is started from handlerMessage.
    handler.sendEmptyMessage(MSG_LOAD_DATA);
  }

  @OnClick({ R.id.title_back, R.id.zcp_save_text, R.id.zcp_bsdq_btn, R.id.zcp_bssj_btn, R.id.zcp_hdlb_btn, R.id.zcp_bslx_btn })
  public void onButtClick(View view) {
    try {
      switch (view.getId()) {
        case R.id.title_back:
          finish();
          break;
        case R.id.zcp_bsdq_btn:
          if (isLoaded) {
            cityUtils.ShowPickerView(this, handler);
          } else {
            Toast.makeText(FindUmpireActivity.this, "Please waiting until the data is parsed", Toast.LENGTH_SHORT).show();
          }
          break;
        case R.id.zcp_bssj_btn:
          // The button is passed to show so onTimeSelect writes the picked time straight into it.
          pvTime.show(view);
          break;
        case R.id.zcp_hdlb_btn:
          // Names the code and label columns for the category lookup; the map supplies the
          // request's gn and cz values, and the handler is passed so the list can come back as a
          // message.
          JSONArray json = new JSONArray();
          json.put(0, "huoDongLBDM");
          json.put(1, "huoDongLBMC");
          LinkedHashMap<String, String> map = new LinkedHashMap<>();
          map.put("gn", "hdlb");
          map.put("cz", "select");
          OkhttpHttpClient.initTQPC(FindUmpireActivity.this, toast, 1, map, json, "huoDongLBMC", "huoDongLBDM", handler);
          break;
        case R.id.zcp_bslx_btn:
          JSONArray json1 = new JSONArray();
          json1.put(0, "biSaiLXDM");
          json1.put(1, "biSaiLXMC");
          LinkedHashMap<String, String> map1 = new LinkedHashMap<>();
          map1.put("gn", "bslx");
          map1.put("cz", "select");
          OkhttpHttpClient.initTQPC(this, toast, 2, map1, json1, "biSaiLXMC", "biSaiLXDM", handler);
          break;

        case R.id.zcp_save_text:
          // Offline, only a toast appears; the progress dialog is never shown.
          if (NetworkConnectedUtils.isNetworkConnected(this)) {
            // A fast repeated tap skips both the progress dialog and SaveInfo.
            if (!ToolUtil.isFastDoubleClick()) {
              if (!this.isFinishing()) {
                myDialog.show();
              }
              SaveInfo();
            }
          } else {
            Toast.makeText(this, "无网络连接", Toast.LENGTH_SHORT).show();
          }
          break;
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /**
   * 发布信息
   */
  public void SaveInfo() {
    // Checks run in a fixed order: type, category, region, venue, count, time; the first empty
    // field cancels the progress dialog shown by onButtClick and shows its own message.
    String btn_bssj = btn_list.get(0).getText().toString();
    String edit_qtsm = edit_list.get(2).getText().toString();
    if (btn_list.get(3).getText().toString().equals("")) {
      myDialog.cancel();
      toast.Toast("请选择比赛性质");
    } else if (btn_list.get(2).getText().toString().equals("")) {
      myDialog.cancel();
      toast.Toast("请选择赛制");
    } else if (btn_list.get(1).getText().toString().equals("")) {
      myDialog.cancel();
      toast.Toast("请选择比赛地区");
    } else if (edit_list.get(0).getText().toString().equals("")) {
      myDialog.cancel();
      toast.Toast("请选择比赛场地");
    } else if (edit_list.get(1).getText().toString().equals("")) {
      myDialog.cancel();
      toast.Toast("请输入裁判数量");
    } else if (btn_bssj.equals("")) {
      myDialog.cancel();
      toast.Toast("请输入比赛时间");
    } else {
      try {
        JSONObject zcp_json = new JSONObject();
        if (!btn_bssj.equals("")) {
          // Each space becomes T and :00 is appended, so text of the form day, space, hh:mm
          // becomes dayThh:mm:00.
          zcp_json.put("biSaiSJ", btn_bssj.replace(" ", "T") + ":00");
        }
        JSONObject xian = new JSONObject();
        // Codes come from the button tags set in case 4 and onClick, not from the visible texts.
        xian.put("xianDM", btn_list.get(1).getTag());
        zcp_json.put("xian", xian);
        JSONObject huoDongLB = new JSONObject();
        huoDongLB.put("huoDongLBDM", btn_list.get(2).getTag());
        zcp_json.put("huoDongLB", huoDongLB);
        JSONObject biSaiLX = new JSONObject();
        biSaiLX.put("biSaiLXDM", btn_list.get(3).getTag());
        zcp_json.put("biSaiLX", biSaiLX);

        zcp_json.put("biSaiCD", edit_list.get(0).getText() + "");
        // A non-numeric or out-of-int-range count is caught below and reported.
        zcp_json.put("caiPanSL", Integer.parseInt(edit_list.get(1).getText().toString()));
        if (!edit_qtsm.equals("")) {
          zcp_json.put("shuoMing", edit_qtsm);
        }
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("gn", "zcp");
        map.put("cz", "save");
        // The record is sent inside an append array, as {append:[record]}.
        Call call = OkHttpUtils.doPost(OkHttpUtils.joinURL(map), "{append:[" + zcp_json.toString() + "]}", "", "", this);
        OkHttpUtils.enqueue(call, new Callback() {
          // Dialog cancellation is posted to the handler so it runs on the handler's thread rather
          // than the callback's.
          @Override public void onFailure(Call call, IOException e) {
            toast.Toast("保存失败，请检查网络后重试");
            handler.post(() -> { if (myDialog != null) myDialog.cancel(); });
          }

          @Override public void onResponse(Call call, Response response) throws IOException {

            try {
              String succ = response.body().string();
              Log.i("-----------招募教练", succ + "");
              JSONObject json = new JSONObject(succ);
              // A reply without a success field throws JSONException, which is handled below like
              // a parse failure.
              if (json.getBoolean("success")) {
                Message msg = new Message();
                msg.what = 5;
                handler.sendMessage(msg);
              } else {
                toast.Toast(json.getString("errorMsg") + "");
                handler.post(() -> { if (myDialog != null) myDialog.cancel(); });
              }
            } catch (JSONException e) {
              e.printStackTrace();
              toast.Toast("保存失败，请重试");
              handler.post(() -> { if (myDialog != null) myDialog.cancel(); });
            }
          }
        });
      } catch (JSONException e) {
        e.printStackTrace();
      } catch (NumberFormatException e) {
        myDialog.cancel();
        toast.Toast("请输入正确的裁判数量");
      }
    }
  }

  DynamicDialogUtils myDialog;
  public TimePickerViewInterval5 pvTime = null;

  /**
   * 时间选择
   */
  public void initTimePicker() {
    // 系统时间
    Calendar selectedDate = Calendar.getInstance();
    // Opens on the current time; the range runs from a fixed start to the last minute of the year
    // returned by getYYTime.
    selectedDate.setTime(GetTime.getYmdsfTime());
    // 起始时间 1900年1月23日
    Calendar startDate = Calendar.getInstance();
    startDate.set(1900, 0, 23, 0, 0);
    // 结束时间 当年12月31日 23:59
    Calendar endDate = Calendar.getInstance();
    endDate.set(GetTime.getYYTime(), 11, 31, 23, 59);
    //时间选择器
    pvTime = new TimePickerViewInterval5.Builder(this, new TimePickerViewInterval5.OnTimeSelectListener() {
      @Override public void onTimeSelect(Date date, View v) {
        ((TextView) v).setText(GetTime.getTime(date));
      }
    }).setType(new boolean[] { true, true, true, true, true, false }).setLabel("年", "月", "日", "时", "分", "秒").isCenterLabel(false)
        .setDividerColor(Color.DKGRAY).setContentSize(17).setCancelColor(getResources().getColor(R.color.colororange)).setSubmitColor(getResources().getColor(R.color.colororange))
        .setDate(selectedDate).setRangDate(startDate, endDate).setDecorView(null).build();
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.cancel_adout_tv:
        // Cancel leaves name and tagid as they are; showAddDialog clears them the next time it
        // opens.
        dialog.cancel();
        break;
      case R.id.determine_adout_tv:
        // An empty name means no item was tapped, so the buttons keep their earlier values; a tyid
        // other than "1" or "2" fills neither button.
        if (!name.equals("")) {
          if (tyid.equals("1")) {
            btn_list.get(2).setText(name + "");
            btn_list.get(2).setTag(tagid);
          } else if (tyid.equals("2")) {
            btn_list.get(3).setText(name + "");
            btn_list.get(3).setTag(tagid);
          }
        }
        name = "";
        tagid = 0;
        dialog.cancel();
        break;
    }
  }

  // 活动类别   比赛性质
  public void showAddDialog(List<AbouttheballEntity> data) {
    dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
    inflatetwo = LayoutInflater.from(this).inflate(R.layout.about_dialog, null);
    TextView determine_adout_tv = (TextView) inflatetwo.findViewById(R.id.determine_adout_tv);
    TextView cancel_adout_tv = (TextView) inflatetwo.findViewById(R.id.cancel_adout_tv);
    adout_data_recy = (RecyclerView) inflatetwo.findViewById(R.id.adout_data_recy);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    adout_data_recy.setLayoutManager(linearLayoutManager);
    // Each tap highlights the item and stores its name and tag as the pending choice.
    about = new SocioAdpater(this, data,1);
    adout_data_recy.setAdapter(about);
    about.onItemClick(new AddSocioCallback() {
      @Override public void OnItemClickListener(int postion, int tag, String team) {
        about.setCurrentItem(postion);
        about.notifyDataSetChanged();
        name = team.toString();
        tagid = tag;
      }
    });
    determine_adout_tv.setOnClickListener(this);
    cancel_adout_tv.setOnClickListener(this);

    dialog.setContentView(inflatetwo);
    Window dialogWindow = dialog.getWindow();
    dialogWindow.setGravity(Gravity.CENTER);
    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
    // Shifts the centered window down by 40 pixels.
    lp.y = 40;
    dialogWindow.setAttributes(lp);
    dialog.show();
    // Cleared after show so a choice from an earlier dialog cannot be confirmed here.
    name = "";
    tagid = 0;
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    if (dialog != null) {
      dialog = null;
    }
    if (myDialog != null) {
      myDialog.removeDialog();
      myDialog = null;
    }
    unbinder.unbind();
    EventBus.getDefault().unregister(this);
    // Drops queued messages and posted runnables so none run after destroy.
    handler.removeCallbacksAndMessages(null);
  }

  /**
   * Sticky subscriber with an empty body; it gives this class the subscriber method that the
   * register call in onCreate looks for.
   */
  @Subscribe(threadMode = ThreadMode.MainThread, sticky = true)
  public void helloEventBus(String stringMsg) {

  }
}
