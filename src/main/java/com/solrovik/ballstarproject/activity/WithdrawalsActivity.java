/*
 * Lets the user withdraw a personal or team account balance either to WeChat or to a chosen bank
 * card. onCreate reads tx_typeid and team_id from the launching Intent, starts a balance query and
 * adds an input filter to the amount field, while OptionBankEntity events from EventBus fill in
 * the selected card. The withdraw click checks the input and posts a tx/save request through
 * OkHttpUtils. Network and ShareSDK callbacks report back by sending numbered messages to the
 * shared handler, and handlerMessage dispatches them. If the server asks for WeChat verification,
 * a ShareSDK authorization runs and the user info it returns is passed on to QueryRoleInfo.
 */
package com.solrovik.ballstarproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.solrovik.ballstarproject.BaseActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.entity.InformationEntity;
import com.solrovik.ballstarproject.entity.OptionBankEntity;
import com.solrovik.ballstarproject.utils.GlideImgUtils;
import com.solrovik.ballstarproject.utils.OkHttpUtils;
import com.solrovik.ballstarproject.utils.QueryRoleInfo;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.solrovik.ballstarproject.utils.webview.CourtOkHttp;
import com.solrovik.ballstarproject.view.LVCircularRing;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawalsActivity extends BaseActivity implements WeakReferenceHandler.OnReceiveMessageListener, PlatformActionListener {

    public Intent intent;
    Unbinder unbinder;
    @BindView(R.id.addschedule_text)
    TextView texttitle;
    @BindView(R.id.bank_yx_text)
    TextView bank_yx_text;
    @BindView(R.id.bank_yh_img)
    ImageView bank_yh_img;
    @BindView(R.id.tx_money_edit)
    EditText tx_money_edit;
    WeakReferenceHandler.HandlerHolder handler;
    ToastUtils toastUtils;
    public LVCircularRing loading;
    /**
     * Code of the selected bank card. It stays 0 until helloEventBus sets it, and the bank route
     * refuses any value of 0 or less.
     */
    int bank_yh_dm;
    int tx_typeid; //1-获取个人账户的账户金额，2-获取球队账户的账户金额
    /**
     * Read from the Intent only when tx_typeid is 2 and otherwise left at 0; it is sent as
     * qiuDuiDM only in team requests.
     */
    int team_id;

    /**
     * Bound to the single check_wx view, so index 0 is the only entry.
     */
    @BindViews({R.id.check_wx})
    List<CheckBox> check_list;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawals);

        unbinder = ButterKnife.bind(this);
        // Created before any request because the balance query, the withdraw callbacks and the
        // ShareSDK listener all post messages to it.
        handler =new WeakReferenceHandler.HandlerHolder(this);
        intent = getIntent();
        // A missing extra gives 0, which matches neither the personal (1) nor the team (2) branch
        // when the request body is built.
        tx_typeid=intent.getIntExtra("tx_typeid",0);
        if(tx_typeid==2){//球队账号获取team_id
            team_id=intent.getIntExtra("team_id",0);
        }
        // toastUtils and handler must both exist before the balance query below, which receives
        // them.
        toastUtils=new ToastUtils(this);
        // Pairs with the unregister in onDestroy; until then helloEventBus receives every posted
        // OptionBankEntity.
        EventBus.getDefault().register(this);
        texttitle.setText("提现");
        //查询账户余额信息
        CourtOkHttp.QueryZHYE(2,tx_typeid,team_id,this,toastUtils,handler);
        // The WeChat checkbox starts checked, so the withdraw button takes the WeChat route by
        // default.
        check_list.get(0).setChecked(true);
        // Shown only for WeChat withdrawals and dismissed on network failure, on success or error
        // responses, and on an unparseable amount.
        loading = new LVCircularRing(this,R.style.CustomDialog);
        loading.setTitle("提现中...");



        // Limits the amount to money format while the user types.
        tx_money_edit.addTextChangedListener(new MoneyTextWatcher(tx_money_edit));



    }

    /**
     * 实现通知跟新数据
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void helloEventBus(OptionBankEntity event) {
        // Events without a bank type or icon leave the chosen card unchanged. Otherwise the card
        // code is stored for WithdrawalBank and the logo and the text "<type>\t(<hsw>)" are shown.
        if(event.getBank_type()!=null&&event.getBank_icon()!=null) {
            bank_yh_dm=event.getBank_dm();
            GlideImgUtils.loadCircleImage(this, "http://www.app-host.example" + event.getBank_icon(), bank_yh_img);
            bank_yx_text.setText(event.getBank_type() + "\t(" + event.getBank_hsw() + ")");
        }
    }


    //提现金额
    public class MoneyTextWatcher implements TextWatcher {

        /**
         * Corrects the text in place from onTextChanged; each setText calls the watcher again with
         * the corrected text, and the cursor is moved to the end.
         */
        private EditText editText;
        // 小数位数
        private int digits = 2;

        public MoneyTextWatcher(EditText editText) {
            super();
            this.editText = editText;
        }

        /**
         * Changes the allowed decimal places and returns this for chaining; two places apply when
         * it is not called.
         */
        public MoneyTextWatcher setDigits(int digits) {
            this.digits = digits;
            return this;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // 判断小数点后只能输入两位
            if (s.toString().contains(".")) {
                // Counts the characters after the first dot. For "12.345" the dot is at 2, so 6 -
                // 1 - 2 = 3 > 2 and the text is cut at 2 + 2 + 1 = 5 to give "12.34"; the
                // re-entrant call then sees two decimals and changes nothing.
                if (s.length() - 1 - s.toString().indexOf(".") > digits) {
                    s = s.toString()
                            .subSequence(0,
                                    s.toString().indexOf(".") + digits + 1);
                    editText.setText(s);
                    editText.setSelection(s.length());
                }
            }
            // 如果第一个字符是.则前面加上0
            if (s.toString().trim().substring(0).equals(".")) {
                // Reached only when the whole trimmed text is a single dot: "." becomes "0." with
                // the cursor after the dot at position 2.
                s = "0" + s;
                editText.setText(s);
                editText.setSelection(2);
            }

            // 如果第一个字符为0且长度大于1
            if (s.toString().startsWith("0")
                    && s.toString().trim().length() > 1) {
                // A leading 0 may only be followed by a dot, so "05" is reset to "0" with the
                // cursor at 1, while "0.5" is kept.
                if (!s.toString().substring(1, 2).equals(".")) {
                    editText.setText(s.subSequence(0, 1));
                    editText.setSelection(1);
                    return;
                }
            }

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }



    //点击事件合集
    @OnClick({R.id.title_back, R.id.optionbank_linear,R.id.wxzf_rela,R.id.withdrawal_text})
    public void OptionClick(View view) {
        // Only the ids listed in @OnClick reach this switch, each forwarded by the binding's
        // debouncing listener.
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.optionbank_linear:
                //选取银行卡
                startActivity(new Intent(this, OptionBankActivity.class));
                break;
            case R.id.wxzf_rela:
                check_list.get(0).setChecked(true);
                break;
            case R.id.withdrawal_text://提现
                String tx_jiner=tx_money_edit.getText().toString();
                // The checkbox decides the route. WeChat needs only a non-empty amount and shows
                // the loading dialog; the bank route also needs a selected card with a code above
                // 0 and shows no dialog.
                if(check_list.get(0).isChecked()){
                    if(tx_jiner.equals("")){
                        ToastUtils.showShort(this,"请输入提现金额");
                    }else {
                        loading.show();
                        WithdrawalWx();
                    }
                }else{
                    if(bank_yh_dm<0||bank_yh_dm==0){
                        ToastUtils.showShort(this,"请选择要提现的银行卡");
                    }else {
                        if(tx_jiner.equals("")){
                            ToastUtils.showShort(this,"请输入提现金额");
                        }else {
                            WithdrawalBank();
                        }
                    }
                }

                break;
        }

    }


    /**
     * Sends a bank withdrawal for the typed amount and the selected card. A non-numeric amount
     * makes parseDouble throw before any request is sent and ends in the NumberFormatException
     * toast; on success the handler gets what 1, which closes the screen.
     */
    public void WithdrawalBank() {
        try {

            String tx_jiner=tx_money_edit.getText().toString();//提现金额

            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            map.put("gn", "tx");
            map.put("cz", "save");

            JSONObject jsonObject = new JSONObject();
            JSONObject jsonObject_bank_yh_dm = new JSONObject();//银行账户

            jsonObject.put("jinE",Double.parseDouble(tx_jiner));
            jsonObject_bank_yh_dm.put("yinHangZHDM", bank_yh_dm);
            jsonObject.put("yinHangZH",jsonObject_bank_yh_dm);

            // Personal requests carry tiXianLX 1 and tiXianFS 1; team requests carry tiXianLX 2
            // and a qiuDui object with the team code but no tiXianFS; any other tx_typeid adds
            // neither.
            if(tx_typeid==1) {//个人提现
                jsonObject.put("tiXianLX", 1);
                jsonObject.put("tiXianFS", 1);
            }else if(tx_typeid==2){//球队提现
                jsonObject.put("tiXianLX", 2);
                JSONObject jsonObject_team_id = new JSONObject();
                jsonObject_team_id.put("qiuDuiDM", team_id);
                jsonObject.put("qiuDui", jsonObject_team_id);
            }

            // The record is sent as the single element of an append array, such as
            // {append:[{"jinE":12.5,...}]}, to the URL that joinURL builds from gn=tx and cz=save.
            OkHttpUtils.enqueue(OkHttpUtils.doPost(OkHttpUtils.joinURL(map), "{append:[" + jsonObject.toString() + "]}", "", "", this), new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    toastUtils.Toast("异常");
                }
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String stringResponse = response.body().string();
                        Log.i("------提现返回结果",stringResponse+"");
                        JSONObject json = new JSONObject(stringResponse);
                        // Only a true success flag counts; otherwise the server's errorMsg is
                        // shown and the screen stays open. A body that is not JSON or lacks these
                        // keys is only logged.
                        if (json.getBoolean("success") == true) {
                            toastUtils.Toast("提现成功");
                            handler.sendEmptyMessage(1);
                        }else{
                            toastUtils.Toast(json.getString("errorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            ToastUtils.showShort(this,"请输入正确的提现金额");
        }
    }

    /**
     * WeChat counterpart of WithdrawalBank: the same amount parsing and URL, no bank object, and
     * tiXianFS 1 is set for team withdrawals too.
     */
    public void WithdrawalWx() {
        try {

            String tx_jiner=tx_money_edit.getText().toString();//提现金额

            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            map.put("gn", "tx");
            map.put("cz", "save");

            JSONObject jsonObject = new JSONObject();

            jsonObject.put("jinE",Double.parseDouble(tx_jiner));
            if(tx_typeid==1){//个人提现
                jsonObject.put("tiXianLX", 1);
                jsonObject.put("tiXianFS", 1);
            }else if(tx_typeid==2){//球队提现
                jsonObject.put("tiXianFS", 1);
                jsonObject.put("tiXianLX", 2);
                JSONObject jsonObject_team_id = new JSONObject();
                jsonObject_team_id.put("qiuDuiDM", team_id);
                jsonObject.put("qiuDui", jsonObject_team_id);
            }

            OkHttpUtils.enqueue(OkHttpUtils.doPost(OkHttpUtils.joinURL(map), "{append:[" + jsonObject.toString() + "]}", "", "", this), new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Each callback branch dismisses the dialog that OptionClick opened, so it
                    // does not stay on screen after the request ends.
                    loading.dismiss();
                    toastUtils.Toast("异常");
                }
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String stringResponse = response.body().string();
                        Log.i("------提现返回结果",stringResponse+"");
                        JSONObject json = new JSONObject(stringResponse);
                        if (json.getBoolean("success") == true) {
                            toastUtils.Toast("提现成功");
                            handler.sendEmptyMessage(1);
                            loading.dismiss();
                        }else{
                            loading.dismiss();
                            // An error message containing the WeChat verification text starts
                            // ShareSDK authorization; when it completes, the user info comes back
                            // through handler message 3.
                            if(json.getString("errorMsg").contains("请先认证微信!")){
                                toastUtils.Toast(json.getString("errorMsg"));
                                loginByWeixin();
                            }else {
                                toastUtils.Toast(json.getString("errorMsg"));
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        loading.dismiss();
                        toastUtils.Toast("异常");
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            // Reached before any request is sent, so the dialog opened in OptionClick is closed
            // here.
            loading.dismiss();
            ToastUtils.showShort(this,"请输入正确的提现金额");
        }
    }

    /**
     * 微信登录
     */
    private void loginByWeixin() {
        // Registers this activity as the platform listener, so the authorization result arrives in
        // onComplete, onError or onCancel; authorization starts only when isClientValid reports a
        // usable WeChat client.
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.setPlatformActionListener(this);
        wechat.SSOSetting(false);

        if (!wechat.isClientValid()) {
            toastUtils.Toast("微信未安装,请先安装微信");
        }else {
            authorize(wechat);//授权
        }

    }

    @Override
    public void handlerMessage(Message message) {
        // Single dispatch point for the messages sent by the network and ShareSDK callbacks: 1
        // means the withdrawal succeeded, 2 carries the balance and 3 carries the authorized
        // Platform.
        switch(message.what){
            case 1://提现成功
                // Posts an OptionBankEntity typed "txsuccess" to EventBus subscribers and then
                // closes the screen. This activity is itself a subscriber, but helloEventBus acts
                // only when bank type and icon are set.
                OptionBankEntity optionBankEntity=new OptionBankEntity();
                optionBankEntity.setType_name("txsuccess");
                EventBus.getDefault().post(optionBankEntity);
                finish();
                break;
            case 2://查询账户余额信息
                // obj must be an Integer; the hint appends ".00元" to it, so a balance of 150 shows
                // "可提现金额:\t150.00元".
                int zhanghuyue_money=(Integer) message.obj;
                tx_money_edit.setHint("可提现金额:\t"+zhanghuyue_money+".00元");
                break;
            case 3://获取登录的用户信息
                Platform mPlatform = (Platform) message.obj;
                // Reads the openId, nickname and avatar that the platform stored during
                // authorization and passes them, in an InformationEntity together with the
                // handler, to QueryRoleInfo.LLDLoginWXBD.
                String openId= mPlatform.getDb().getUserId();//获取用户Id,即openId

                String userName = mPlatform.getDb().getUserName();//获取用户名字
                String userIcon = mPlatform.getDb().getUserIcon();//获取用户头像
                Log.i("----------userIcon3", openId+"用户名："+userName+"  性别："+mPlatform.getDb().getUserGender()+"---"+userIcon);

                InformationEntity informationEntity=new InformationEntity();
                informationEntity.setLhdl_userid(openId);
                informationEntity.setLhdl_nc(userName);
                informationEntity.setLhdl_tx(userIcon);
                QueryRoleInfo.LLDLoginWXBD(this,toastUtils,handler,informationEntity);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        // Dropping queued messages keeps a late what 1, 2 or 3 from running handlerMessage against
        // the destroyed activity and its unbound views.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 授权开始获取用户信息
     *
     * @param plat
     */
    private void authorize(Platform plat) {
        if (plat == null) {
            return;
        }
        // Removing an existing authorization first makes showUser run a fresh authorization
        // instead of reusing the stored account.
        if (plat.isAuthValid()) {//判断该用户是否已经授权登录
            plat.removeAccount(true);//删除该用户的授权信息
        }
        plat.showUser(null);//开始获取用户信息
    }

    /**
     * 获取用户信息成功调用这个方法
     *
     * @param platform  The platform which was authorized.
     * @param i         The records that the action.
     * @param hashMap   The returned value.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Passes the platform to handlerMessage as what 3 instead of reading the user data here.
        Message msg=Message.obtain();
        msg.what=3;
        msg.obj=platform;
        handler.sendMessage(msg);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // Errors and cancellations are forwarded with the platform attached, as what 4 here and
        // what 5 in onCancel.
        Message msg=Message.obtain();
        msg.what=4;
        msg.obj=platform;
        handler.sendMessage(msg);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        Message msg=Message.obtain();
        msg.what=5;
        msg.obj=platform;
        handler.sendMessage(msg);
    }



}
