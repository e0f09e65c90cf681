/*
 * Lets the user post a coach recruitment: they pick a team, region, teaching-years requirement and
 * coach level, choose full or part time, enter a head count and an optional note, and save. Option
 * lists reach handlerMessage as message 11 and open a selection dialog, whose confirm button
 * writes the chosen label and code into the field picked by typeid. Region picks arrive as message
 * 4, and the region picker only opens after a background city parse has reported success. SaveInfo
 * validates the form, builds a JSON record and posts it. Its success path sends message 5, which
 * closes the screen and posts a sticky "5" on EventBus.
 */
package com.solrovik.ballstarproject.activity;

import android.app.Dialog;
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
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.BaseActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.adapter.SocioAdpater;
import com.solrovik.ballstarproject.callback.AddSocioCallback;
import com.solrovik.ballstarproject.entity.AbouttheballEntity;
import com.solrovik.ballstarproject.entity.ShengBean;
import com.solrovik.ballstarproject.utils.CityUtils;
import com.solrovik.ballstarproject.utils.DynamicDialogUtils;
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
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handler messages arrive through handlerMessage and the selection dialog's two buttons through
 * onClick, while form clicks reach onButtClick via the binding class.
 */
public class PostedCoachActivity extends BaseActivity implements View.OnClickListener, WeakReferenceHandler.OnReceiveMessageListener {
    /**
     * Index meaning, relied on by SaveInfo, onClick and case 4: 0 team, 1 region (its tag carries
     * the region code), 2 teaching years, 3 coach level.
     */
    @BindViews({R.id.posted_team, R.id.posted_address, R.id.posted_zjnx, R.id.posted_jldj})
    List<TextView> blist;
    /**
     * Index 0 is the head count, parsed as an int on save, and index 1 is the optional
     * description.
     */
    @BindViews({R.id.posted_number, R.id.posted_jj})
    List<EditText> edit_list;

    @BindView(R.id.posted_group)
    RadioGroup posted_group;//全职与兼职选择

    @BindView(R.id.addschedule_text)
    TextView addschedule_text;

    private View inflatetwo;
    public RecyclerView adout_data_recy;

    /**
     * Holds the single city-parsing thread, so repeated MSG_LOAD_DATA messages do not start
     * another one.
     */
    private Thread thread;
    /**
     * Messages 4, 5 and 11 are matched as bare literals in handlerMessage, so these constants must
     * not take those values.
     */
    private static final int MSG_LOAD_DATA = 8;
    private static final int MSG_LOAD_SUCCESS = 9;
    private static final int MSG_LOAD_FAILED = 10;
    DynamicDialogUtils myDialog;
    ToastUtils toast;

    /**
     * Set only by MSG_LOAD_SUCCESS and never reset. Until then the region button shows a waiting
     * toast instead of the picker.
     */
    private boolean isLoaded = false;

    private Dialog dialog;

    SocioAdpater about;

    CityUtils cityUtils;

    WeakReferenceHandler.HandlerHolder handler;

    /**
     * Id of the first entry in the last option list shown: "1" means the dialog's confirm fills
     * the team, "2" teaching years and "3" coach level. Any other value makes confirm only close
     * the dialog.
     */
    public String typeid = "";

    /**
     * 0 means no choice yet, 1 full time and 2 part time. While it is 0, SaveInfo leaves quanZhiJZ
     * out of the payload.
     */
    int groupid = 0;
    Unbinder unbinder;

    /**
     * name and tagid hold the row tapped in the open dialog. They are reset to "" and 0 each time
     * a dialog opens and are only copied into the form on confirm.
     */
    String name = "";

    /**
     * Codes committed by the dialog's confirm button. They stay 0 until the matching option is
     * confirmed.
     */
    public int teamid, zjnxid, jldjid;
    int tagid = 0;

    @SuppressWarnings("unchecked")
    @Override
    public void handlerMessage(Message msg) {
        // Runs every branch for the screen, so UI changes made here rely on the handler being
        // attached to the main thread.
        switch (msg.what) {
            case MSG_LOAD_DATA:
                if (thread == null) {//如果已创建就不再重新创建子线程了
                    thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // 子线程中解析省市区数据
                            cityUtils.initJsonData(PostedCoachActivity.this, handler);
                        }
                    });
                    thread.start();
                }
                break;

            case MSG_LOAD_SUCCESS:
                isLoaded = true;
                break;

            case MSG_LOAD_FAILED:
                Toast.makeText(this, "Parse Failed", Toast.LENGTH_SHORT).show();
                break;

            case 4:

                ShengBean shengBean = (ShengBean) msg.obj;
                // The label is shown for the user and the numeric code is kept as the tag, which
                // SaveInfo later sends as xianDM.
                blist.get(1).setText(shengBean.getXianMC());
                blist.get(1).setTag(Integer.valueOf(shengBean.getXianDM()));

                break;

            case 11:
                // The cast is unchecked. The list must hold at least one entry, because its first
                // element decides typeid before the dialog is built.
                final List<AbouttheballEntity> data = (List<AbouttheballEntity>) msg.obj;
                AbouttheballEntity abouttheballEntity = data.get(0);
                // For example, a team list whose first entry has id 1 sets typeid to "1", so the
                // dialog uses adapter mode 2 and confirming fills blist index 0 and teamid.
                typeid = abouttheballEntity.getId() + "";
                showAddDialog(data);
                break;

            // Sent only by SaveInfo's success path. The screen is finished before the sticky event
            // is posted, so the string remains available to subscribers that register later.
            case 5:
                if (myDialog != null) {
                    myDialog.cancel();
                }
                ToastUtils.showShort(PostedCoachActivity.this, "发布成功");
                finish();
                EventBus.getDefault().postSticky("5");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_posted_coach);
        // Binding has to come before initView, which writes to addschedule_text.
        unbinder= ButterKnife.bind(this);
        toast = new ToastUtils(this);
        cityUtils = new CityUtils();
        myDialog = DynamicDialogUtils.showDialog(this);
        // Created before initView, which immediately sends MSG_LOAD_DATA through it.
        handler = new WeakReferenceHandler.HandlerHolder(this);
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        initView();
        initGroup();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void helloEventBus(String message) {

    }

    public void initGroup() {
        // Checking any other id leaves groupid unchanged.
        posted_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.posted_qz) {
                    groupid = 1;
                } else if (checkedId == R.id.posted_jz) {
                    groupid = 2;
                }
            }
        });
    }

    public void SaveInfo() {
        // The checks run in the order team, region, count and level, and only the first empty one
        // is reported. Each cancels the progress dialog that onButtClick showed before calling in.
        // Teaching years and the description are optional.
        if (blist.get(0).getText().toString().equals("")) {
            myDialog.cancel();
            toast.Toast("请选择招募方");
            return;
        }
        if (blist.get(1).getText().toString().equals("")) {
            myDialog.cancel();
            toast.Toast("请选择地区");
            return;
        }
        if (edit_list.get(0).getText().toString().equals("")) {
            myDialog.cancel();
            toast.Toast("请输入招募人数");
            return;
        }
        if (blist.get(3).getText().toString().equals("")) {
            myDialog.cancel();
            toast.Toast("请选择教练等级");
            return;
        }
        try {
            // joinURL turns these ordered pairs into the request's query, here the save operation
            // of the recruitment function.
            LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
            linkedHashMap.put("gn", "zmjl");
            linkedHashMap.put("cz", "save");

            JSONObject jsonObject = new JSONObject();
            JSONObject qiudui = new JSONObject();
            // The team check above looks only at the label, and onClick sets that label and teamid
            // together, so a non-empty label implies a confirmed team code.
            qiudui.put("qiuDuiDM", teamid);

            jsonObject.put("qiuDui", qiudui);
            JSONObject xian = new JSONObject();
            xian.put("xianDM", blist.get(1).getTag());
            jsonObject.put("xian", xian);
            // parseInt throws NumberFormatException for text such as "abc" or for values too large
            // for an int, such as "99999999999". The handler at the end of this method then
            // dismisses the progress dialog and asks for a valid count.
            jsonObject.put("zhaoMuRS", Integer.parseInt(edit_list.get(0).getText().toString()));
            JSONObject quanzhijz = new JSONObject();
            if (groupid > 0) {
                quanzhijz.put("quanZhiJZDM",groupid);
                jsonObject.put("quanZhiJZ", quanzhijz);
            }
            JSONObject zhiJiaoNXYQ = new JSONObject();
            // Whether this optional field is sent depends on its label text, not on zjnxid being
            // non-zero.
            if (!blist.get(2).getText().toString().equals("")) {
                zhiJiaoNXYQ.put("zhiJiaoNXYQDM",zjnxid);
                jsonObject.put("zhiJiaoNXYQ", zhiJiaoNXYQ);
            }
            JSONObject jiaoLianDJYQ = new JSONObject();
            jiaoLianDJYQ.put("jiaoLianDJYQDM",jldjid);
            jsonObject.put("jiaoLianDJYQ", jiaoLianDJYQ);
            if (!edit_list.get(1).getText().toString().equals("")) {
                jsonObject.put("zhaoMuSM", edit_list.get(1).getText() + "");
            }
            jsonObject.put("shiFouGB", false);

            // The body wraps the record as the only element of an append array, for example
            // {append:[{"qiuDui":{"qiuDuiDM":7},...,"shiFouGB":false}]}.
            OkHttpUtils.enqueue(OkHttpUtils.doPost(OkHttpUtils.joinURL(linkedHashMap), "{append:[" + jsonObject.toString() + "]}", "", "", PostedCoachActivity.this), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    toast.Toast("保存失败，请检查网络后重试");
                    // The progress dialog is dismissed through handler.post, so the cancel runs on
                    // the handler's thread rather than inside the network callback.
                    handler.post(() -> { if (myDialog != null) myDialog.cancel(); });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String backdata = response.body().string();
                        Log.i("-----------招募教练", backdata + "");
                        JSONObject object = new JSONObject(backdata);
                        // A response without a boolean success field throws JSONException, which
                        // falls into the catch below and reports a failed save.
                        boolean success = object.getBoolean("success");
                        if (success) {
                            Message message = new Message();
                            message.what = 5;
                            // Message 5 hands control back to handlerMessage, which closes the
                            // screen.
                            handler.sendMessage(message);

                        } else {
                            toast.Toast(object.getString("errorMsg") + "");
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
            toast.Toast("请输入正确的招募人数");
        }
    }

    public void initView() {
        addschedule_text.setText("发布招募");
        // Starts city parsing as soon as the screen opens, so the region picker is usually ready
        // by the time the user taps it.
        handler.sendEmptyMessage(MSG_LOAD_DATA);
    }

    /**
     * Each of these clicks is already debounced by the binding class before it gets here.
     */
    @OnClick({R.id.title_back, R.id.posted_team, R.id.posted_address, R.id.posted_zjnx, R.id.posted_jldj, R.id.posted_save})
    public void onButtClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.title_back:
                    finish();
                    break;

                case R.id.posted_team:
                    OkhttpHttpClient.QueryWDQD(PostedCoachActivity.this, toast, handler);
                    break;

                case R.id.posted_address:

                    // Opens only after MSG_LOAD_SUCCESS. If parsing fails, isLoaded stays false
                    // and this toast keeps showing.
                    if (isLoaded) {
                        cityUtils.ShowPickerView(PostedCoachActivity.this, handler);
                    } else {
                        Toast.makeText(this, "Please waiting until the data is parsed", Toast.LENGTH_SHORT).show();
                    }
                    break;

                case R.id.posted_zjnx:

                    // The two entries name the code and label columns to fetch. The number passed
                    // with them, 2 here and 3 below, matches the typeid value onClick uses for the
                    // same field.
                    JSONArray jsonArray = new JSONArray();
                    jsonArray.put(0, "zhiJiaoNXYQDM");
                    jsonArray.put(1, "zhiJiaoNXYQMC");

                    LinkedHashMap<String, String> zl1 = new LinkedHashMap<>();
                    zl1.put("gn", "zjnxyq");
                    zl1.put("cz", "select");
                    OkhttpHttpClient.initTQPC(PostedCoachActivity.this, toast, 2, zl1, jsonArray, "zhiJiaoNXYQMC", "zhiJiaoNXYQDM", handler);
                    break;

                case R.id.posted_jldj:
                    JSONArray tqarray = new JSONArray();
                    tqarray.put(0, "jiaoLianDJYQDM");
                    tqarray.put(1, "jiaoLianDJYQMC");

                    LinkedHashMap<String, String> zl = new LinkedHashMap<>();
                    zl.put("gn", "jldjyq");
                    zl.put("cz", "select");
                    OkhttpHttpClient.initTQPC(PostedCoachActivity.this, toast, 3, zl, tqarray, "jiaoLianDJYQMC", "jiaoLianDJYQDM", handler);
                    break;

                case R.id.posted_save:

                    // Saving needs a network connection and a click that isFastDoubleClick lets
                    // through. The progress dialog is skipped while finishing, but SaveInfo still
                    // runs.
                    if (NetworkConnectedUtils.isNetworkConnected(this)) {
                        if (!ToolUtil.isFastDoubleClick()) {
                            if (!isFinishing()) {
                                myDialog.show();
                            }
                            SaveInfo();
                        }
                    } else {
                        Toast.makeText(PostedCoachActivity.this, "无网络连接", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Confirming with no row tapped writes "" and 0, because both are reset when the dialog
        // opens. SaveInfo then treats that field as still unselected.
        switch (v.getId()) {
            case R.id.determine_adout_tv:
                if (typeid.equals("1")) {
                    blist.get(0).setText(name+"");
                    teamid=tagid;
                } else if (typeid.equals("2")) {
                    blist.get(2).setText(name+"");
                    zjnxid=tagid;
                } else if (typeid.equals("3")) {
                    blist.get(3).setText(name+"");
                    jldjid=tagid;
                }
                dialog.cancel();
                break;
            case R.id.cancel_adout_tv:
                dialog.cancel();
                break;
        }
    }

    public void showAddDialog(List<AbouttheballEntity> data) {
        // A new dialog and adapter are built on each call, and the dialog field always points to
        // the most recent one.
        dialog = new Dialog(PostedCoachActivity.this, R.style.ActionSheetDialogStyle);
        inflatetwo = LayoutInflater.from(PostedCoachActivity.this).inflate(R.layout.about_dialog, null);
        TextView determine_tv = (TextView) inflatetwo.findViewById(R.id.determine_adout_tv);//确定按钮
        TextView cancel_tv = (TextView) inflatetwo.findViewById(R.id.cancel_adout_tv);//取消按钮
        adout_data_recy = (RecyclerView) inflatetwo.findViewById(R.id.adout_data_recy);
        LinearLayoutManager linear = new LinearLayoutManager(this);
        linear.setOrientation(LinearLayoutManager.VERTICAL);
        adout_data_recy.setLayoutManager(linear);
        if (typeid.equals("1")) {
            about = new SocioAdpater(PostedCoachActivity.this, data, 2);
        } else {
            about = new SocioAdpater(PostedCoachActivity.this, data, 1);
        }
        adout_data_recy.setAdapter(about);
        about.onItemClick(new AddSocioCallback() {
            @Override
            public void OnItemClickListener(int Positions, int tagid, String data) {
                // A tap only highlights the row and records its label and code. The form does not
                // change until the confirm button is pressed.
                about.setCurrentItem(Positions);
                about.notifyDataSetChanged();
                name = data.toString();
                PostedCoachActivity.this.tagid = tagid;

            }
        });
        determine_tv.setOnClickListener(this);
        cancel_tv.setOnClickListener(this);
        dialog.setContentView(inflatetwo);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        // With CENTER gravity, y is an offset from the center, so the dialog sits 40 pixels below
        // the middle of the screen.
        lp.y = 40;//位置修改

        dialogWindow.setAttributes(lp);

        dialog.show();
        // Reset after showing, so a selection from an earlier dialog cannot be confirmed in this
        // one.
        name="";
        tagid=0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialog != null) {
            dialog = null;
        }
        if (myDialog != null) {
            myDialog.removeDialog();
            myDialog = null;
        }
        // Unbinding clears the bound view fields, so nothing may touch blist or edit_list after
        // this point.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        // Drops pending messages and posts, so a late message 5 or a dialog cancel does not act on
        // a destroyed screen.
        handler.removeCallbacksAndMessages(null);
    }

}
