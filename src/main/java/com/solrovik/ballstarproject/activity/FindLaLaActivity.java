/*
 * Runs a form screen that checks what the user entered and posts it as JSON. The entries are an
 * area chosen in a region picker, a radio choice stored as 1 or 2, a purpose chosen in a list
 * dialog, a count and a description. Results reach handlerMessage as message codes through a
 * weak-reference handler. Those messages start the region parsing thread once, mark it loaded,
 * fill the area button, open the purpose dialog, and close the screen after a successful save. The
 * chosen area and purpose codes are kept in the two buttons' tags until SaveInfo reads them.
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
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.OkHttpUtils;
import com.solrovik.ballstarproject.utils.OkhttpHttpClient;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 找拉拉队员
 */
public class FindLaLaActivity extends BaseActivity implements View.OnClickListener, WeakReferenceHandler.OnReceiveMessageListener {
    @BindView(R.id.addschedule_text)
    TextView addschedule_text;//头部标题
    @BindView(R.id.zlldy_group)
    RadioGroup zlldyGroup;
    @BindViews({R.id.zlldy_szdq_btn, R.id.zsx_lldyyt_btn})
    List<TextView> btn_list;
    @BindViews({R.id.zlldy_su_edit, R.id.zlldy_zmsm_edit})
    List<EditText> zlldySuEdit;
    public Unbinder unbinder;
    /**
     * Codes handled by handlerMessage. 0x0008 and 0x0009 are 8 and 9, so they do not clash with 10
     * or with the literal codes 4, 5 and 11 used in the switch.
     */
    private static final int MSG_LOAD_DATA = 0x0008;
    private static final int MSG_LOAD_SUCCESS = 0x0009;
    private static final int MSG_LOAD_FAILED = 10;
    /**
     * Parser thread. It is created at most once, because later MSG_LOAD_DATA messages are ignored
     * while it is non-null.
     */
    private Thread thread;
    /**
     * Set only by MSG_LOAD_SUCCESS. Until then the area button shows a wait toast instead of the
     * picker.
     */
    private boolean isLoaded = false;
    private View inflatetwo;
    private Dialog dialog;
    SocioAdpater about;
    public RecyclerView adout_data_recy;
    /**
     * Static, so it is shared by every instance and keeps its value after this activity is gone.
     * Case 11 sets it from the first list entry, and confirming the dialog applies a pick only
     * when it equals "1".
     */
    public static String tyid = "";
    CityUtils cityUtils;
    WeakReferenceHandler.HandlerHolder handler;
    ToastUtils toast;
    /**
     * Starts at 0 and becomes 1 or 2 once a radio button is checked. SaveInfo refuses to save
     * while it is still 0.
     */
    int zhiyedm = 0;
    /**
     * Pending dialog pick, written by the adapter callback. It is applied or dropped on confirm,
     * and reset together with tagid on each confirm and each time the dialog opens.
     */
    String name = "";
    int tagid = 0;

    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case MSG_LOAD_DATA:
                if (thread == null) {//如果已创建就不再重新创建子线程了
                    thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // 写子线程中的操作,解析省市区数据
                            cityUtils.initJsonData(FindLaLaActivity.this, handler);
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
            case 5:
                // The event is sticky, so it stays on the bus after finish() and still reaches a
                // subscriber that registers later.
                finish();
                EventBus.getDefault().postSticky("10");
                break;
            case 11:
                // The cast is unchecked. The list must be non-empty, because get(0) on an empty
                // list throws IndexOutOfBoundsException.
                List<AbouttheballEntity> list = (List<AbouttheballEntity>) msg.obj;
                tyid = list.get(0).getId() + "";
                showAddDialog(list);
                break;
            case 4:
                // The button text shows the name and its tag keeps the code. SaveInfo checks only
                // the text for emptiness but sends the tag as xianDM.
                ShengBean shengBean1 = (ShengBean) msg.obj;
                btn_list.get(0).setText(shengBean1.getXianMC());
                btn_list.get(0).setTag(shengBean1.getXianDM());
                Log.i("-------shengBean", shengBean1.getXianDM() + "--" + shengBean1.getXianMC());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_lala);
        // Views must be bound and the handler created before initView, which sets the title text
        // and sends MSG_LOAD_DATA.
        unbinder = ButterKnife.bind(this);
        toast = new ToastUtils(this);
        cityUtils = new CityUtils();
        handler = new WeakReferenceHandler.HandlerHolder(this);
        EventBus.getDefault().register(this);
        initView();
        initGroup();
    }

    public void initGroup() {
        zlldyGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked id leaves zhiyedm unchanged.
                if (checkedId == R.id.zlldy_ds_btn) {
                    zhiyedm = 1;
                } else if (checkedId == R.id.zlldy_fds_btn) {
                    zhiyedm = 2;
                }
            }
        });
    }

    public void initView() {
        addschedule_text.setText("发布信息");
        // Parsing is started through the handler rather than directly, so the thread is created
        // only in handlerMessage's guarded branch.
        handler.sendEmptyMessage(MSG_LOAD_DATA);
    }

    @OnClick({R.id.title_back, R.id.zlldy_save, R.id.zlldy_szdq_btn, R.id.zsx_lldyyt_btn})
    public void onButtClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.zlldy_szdq_btn:
                if (isLoaded) {
                    cityUtils.ShowPickerView(FindLaLaActivity.this, handler);
                } else {
                    Toast.makeText(FindLaLaActivity.this, "Please waiting until the data is parsed", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.zsx_lldyyt_btn:
                try {
                    // Two field names go in the array, and the gn/cz pairs go in the parameters
                    // passed to OkhttpHttpClient.initTQPC along with this handler.
                    JSONArray JSA = new JSONArray();
                    JSA.put(0, "laLaDYYTDM");
                    JSA.put(1, "laLaDYYTMC");
                    LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
                    params.put("gn", "lldyyt");
                    params.put("cz", "select");
                    OkhttpHttpClient.initTQPC(FindLaLaActivity.this, toast, 1, params, JSA, "laLaDYYTMC", "laLaDYYTDM", handler);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.zlldy_save:
                // Without a connection, nothing is validated or sent.
                if (NetworkConnectedUtils.isNetworkConnected(FindLaLaActivity.this)) {
                    SaveInfo();
                } else {
                    Toast.makeText(FindLaLaActivity.this, "无网络连接", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    public void SaveInfo() {
        // Checks run in form order and stop at the first failure, so only one toast appears. A
        // field counts as empty only when its text is ""; whitespace alone passes.
        if (btn_list.get(0).getText().toString().equals("")) {
            Toast.makeText(FindLaLaActivity.this, "请选择所在地区", Toast.LENGTH_SHORT).show();
        } else if (zhiyedm == 0) {
            Toast.makeText(FindLaLaActivity.this, "请选择单身情况", Toast.LENGTH_SHORT).show();
        } else if (btn_list.get(1).getText().toString().equals("")) {
            Toast.makeText(FindLaLaActivity.this, "请选择拉拉队员用途", Toast.LENGTH_SHORT).show();
        } else if (zlldySuEdit.get(0).getText().toString().equals("")) {
            Toast.makeText(FindLaLaActivity.this, "请选择招募数量", Toast.LENGTH_SHORT).show();
        } else if (zlldySuEdit.get(1).getText().toString().equals("")) {
            Toast.makeText(FindLaLaActivity.this, "请选择招募说明", Toast.LENGTH_SHORT).show();
        } else {
            try {
                JSONObject JSO = new JSONObject();
                JSONObject xianJSO = new JSONObject();
                // Both tags hold the codes stored when the area was picked (case 4) and when the
                // dialog was confirmed.
                xianJSO.put("xianDM", btn_list.get(0).getTag());
                JSO.put("xian", xianJSO);
                JSONObject danShenJSO = new JSONObject();
                danShenJSO.put("danShenQKDM", zhiyedm);
                JSO.put("shiFouDS", danShenJSO);
                JSONObject laLaDYYTJSO = new JSONObject();
                laLaDYYTJSO.put("laLaDYYTDM", btn_list.get(1).getTag());
                JSO.put("laLaDYYT", laLaDYYTJSO);
                // For example, "12" becomes 12. Text such as "abc", or a number outside the int
                // range, throws NumberFormatException; the catch below shows a toast and no
                // request is sent.
                JSO.put("shuLiang", Integer.parseInt(zlldySuEdit.get(0).getText().toString()));
                JSO.put("shuoMing", zlldySuEdit.get(1).getText().toString());
                LinkedHashMap<String, String> headers = new LinkedHashMap<String, String>();
                headers.put("gn", "zlldy");
                headers.put("cz", "save");
                // The object is wrapped as {append:[ ... ]}, so a single record goes in a
                // one-element array under an unquoted key.
                Call request = OkHttpUtils.doPost(OkHttpUtils.joinURL(headers),
                        "{append:[" + JSO.toString() + "]}", "", "", this);
                OkHttpUtils.enqueue(request, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                        toast.Toast("保存失败，请检查网络后重试");
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        try {
                            // The body can be read only once. A body that is not JSON ends in the
                            // catch, which reports the save as failed.
                            String result = response.body().string();
                            Log.i("-----------找拉拉队员", "" + result);
                            // Text that is not JSON, or a reply without a "success" key, throws
                            // JSONException and is reported as a failed save.
                            JSONObject JSO = new JSONObject(result);
                            if (JSO.getBoolean("success")) {
                                // Success is sent as code 5, and handlerMessage then finishes the
                                // screen and posts the sticky event.
                                final Message msg = new Message();
                                msg.what = 5;
                                handler.sendMessage(msg);
                            } else {
                                toast.Toast("" + JSO.getString("errorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            toast.Toast("保存失败，请重试");
                        }
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (NumberFormatException e) {
                Toast.makeText(FindLaLaActivity.this, "请输入正确的招募数量", Toast.LENGTH_SHORT).show();
            }
        }
    }

    // 订阅者的响应方法
    @Subscribe(threadMode = ThreadMode.MainThread, sticky = true)
    public void helloEventBus(String message) {
    }

    @Override
    public void onClick(View v) {
        // Clicks from the dialog's two buttons, which are given this listener in showAddDialog.
        switch (v.getId()) {
            case R.id.cancel_adout_tv:
                dialog.cancel();
                break;
            case R.id.determine_adout_tv:
                // The pick is applied only when one was made and tyid is "1". Otherwise the
                // purpose button keeps its earlier text and tag.
                if (!name.equals("") && tyid.equals("1")) {
                    btn_list.get(1).setText("" + name);
                    btn_list.get(1).setTag(tagid);
                }
                name = "";
                tagid = 0;
                dialog.cancel();
                break;
        }
    }

    public void showAddDialog(List<AbouttheballEntity> list) {
        // Each call builds a new dialog and overwrites the field, so onClick cancels the most
        // recent one.
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        inflatetwo = LayoutInflater.from(this).inflate(R.layout.about_dialog, null);
        TextView determine_adout_tv = (TextView) inflatetwo.findViewById(R.id.determine_adout_tv);
        TextView cancel_adout_tv = (TextView) inflatetwo.findViewById(R.id.cancel_adout_tv);
        adout_data_recy = (RecyclerView) inflatetwo.findViewById(R.id.adout_data_recy);
        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        layoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
        adout_data_recy.setLayoutManager(layoutmanager);
        about = new SocioAdpater(this, list, 1);
        adout_data_recy.setAdapter(about);
        about.onItemClick(new AddSocioCallback() {
            @Override
            public void OnItemClickListener(int id, int tagid, String name) {
                // Marks the tapped row and redraws the list. The name and code stay pending until
                // the confirm button is pressed.
                about.setCurrentItem(id);
                about.notifyDataSetChanged();
                FindLaLaActivity.this.name = name.toString();
                FindLaLaActivity.this.tagid = tagid;
            }
        });
        determine_adout_tv.setOnClickListener(this);
        cancel_adout_tv.setOnClickListener(this);
        dialog.setContentView(inflatetwo);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // With CENTER gravity, y moves the window 40 pixels from the centre.
        lp.y = 40; // 新位置Y坐标
        dialogWindow.setAttributes(lp);
        dialog.show();
        // The reset comes after show so that a pick left unconfirmed in an earlier dialog cannot
        // be applied to this one.
        name = "";
        tagid = 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        // Pending messages such as 4 or 11 are removed, so none of them reaches handlerMessage
        // after unbind has nulled the bound views.
        handler.removeCallbacksAndMessages(null);
    }
}
