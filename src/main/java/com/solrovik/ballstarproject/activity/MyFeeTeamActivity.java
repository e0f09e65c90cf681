/*
 * A payment screen whose mode, read from the jndf_typeid intent extra as 1 to 8, decides the
 * title, which ids come from the intent, whether the amount field is prefilled and locked, and
 * which server request the pay button sends. Each request method posts a JSON body through
 * OkHttpUtils and, on success, passes its result to handlerMessage through the weak-reference
 * handler. Message 1 carries WeChat payment fields and opens the WeChat client, message 2 marks
 * the payment done in SharedPreferences and closes the screen, and message 3 shows the available
 * balance. The pay button is disabled before a request goes out, and is enabled again by message 1
 * or by cancelling a confirmation dialog. onStart closes the screen whenever the stored
 * payment-done flag is set, and MoneyTextWatcher keeps the amount to a decimal number with at most
 * two fraction digits.
 */
package com.solrovik.ballstarproject.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.BaseActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.entity.WXParEntity;
import com.solrovik.ballstarproject.utils.OkHttpUtils;
import com.solrovik.ballstarproject.utils.QueryRoleInfo;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.WXISThereareUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.solrovik.ballstarproject.utils.webview.CourtOkHttp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 充值、缴纳队费、赞助、支付页面
 */
public class MyFeeTeamActivity extends BaseActivity implements WeakReferenceHandler.OnReceiveMessageListener {

    /**
     * Does the UI work for each result posted to handler. Only what values 1, 2 and 3 are handled,
     * and any other value is ignored. Apart from toasts, the network callbacks change the screen
     * only through messages sent here, so the preference writes and button changes that follow a
     * request all happen in this method.
     */
    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // what 1 needs obj to be a WXParEntity filled by one of the request methods; any
                // other type would throw ClassCastException at this cast.
                WXParEntity wx = (WXParEntity) msg.obj;
                //存储订单编号，在微信支付成功后查询订单是否成功
                SharedPreferences share_obj1 = getSharedPreferences("zf", MODE_PRIVATE);
                // The order number is written before the payment request goes out, so it is
                // already stored when the WeChat client returns. commit writes synchronously.
                SharedPreferences.Editor edit_obj1 = share_obj1.edit();
                edit_obj1.putString("ddbh", wx.getDdbh());
                edit_obj1.commit();
                //获取APPID
                PayReq payRequest = new PayReq();
                // Each PayReq field is copied as it is from the entity. The request methods fill
                // appId and partnerId with fixed values and packageValue with the constant
                // Sign=WXPay, and take the rest from the server reply.
                payRequest.appId = wx.getAppid();
                //商户ID
                payRequest.partnerId = wx.getPartnerid();
                //预支付订单
                payRequest.prepayId = wx.getPrepayid();
                //随机字符串
                payRequest.nonceStr = wx.getNoncestr();
                //时间戳
                payRequest.timeStamp = wx.getTimestamp();
                //商家根据文档填
                payRequest.packageValue = wx.getPackages();
                //签名
                payRequest.sign = wx.getSign();
                // Hands the signed request to the WeChat client through the api created in
                // onCreate. This only starts the payment; nothing in this method waits for or
                // reads its outcome.
                api.sendReq(payRequest);
                Log.i("------wxzf", wx.getAppid() + "--" + wx.getPartnerid() + "--" +
                        wx.getPrepayid() + "---" + wx.getNoncestr() + "--" + wx.getTimestamp()
                        + "--" + wx.getPackages() + "---" + wx.getSign());
                // Enables the pay button again, after FeeBack or a confirmation dialog disabled
                // it, so another attempt is possible once the user returns from WeChat.
                zf_text.setEnabled(true);
                break;
            case 2:
                //支付成功后记录结果
                SharedPreferences share_obj = getSharedPreferences("zfjg", MODE_PRIVATE);
                // what 2 is sent by the request methods when a payment with method code 2
                // succeeds. zfjg_name is the same flag that onStart checks.
                SharedPreferences.Editor edit_obj = share_obj.edit();
                edit_obj.putBoolean("zfjg_name", true);
                edit_obj.commit();
                // finish runs after commit, so the flag is already stored when the screen closes.
                // A later instance of this screen then closes itself in onStart for as long as the
                // flag stays true.
                finish();
                break;
            case 3:
                // what 3 expects an Integer in obj, which is unboxed here, so a null obj would
                // throw. The amount is shown as whole units with .00 appended: for example 25
                // becomes the hint 可用金额:\t25.00元.
                int je = (Integer) msg.obj;
                kyje_text.setHint("可用金额:\t" + je + ".00" + "元");
                break;
        }

    }


    @BindView(R.id.czje_edit) //可获得焦点的EditText
            EditText czje_edit;
    @BindView(R.id.kyje_text) //可用金额的TextView
            TextView kyje_text;
    @BindView(R.id.zzje_text) //总计金额的TextView
            TextView zzje_text;
    //绑定checkbox的集合
    @BindViews({R.id.check_wx, R.id.check_zfb})
    List<CheckBox> check_list;
    //绑定relative的集合
    @BindViews({R.id.wxzf_rela, R.id.zfb_rela})
    List<RelativeLayout> rela_list;
    /**
     * Row that holds the amount field. For modes 5, 6 and 7, onCreate gives it another background
     * and makes it neither focusable nor clickable.
     */
    @BindView(R.id.bzj_Rela)
    RelativeLayout bzj_Rela;
    /**
     * Pay button, also used as a lock against repeated submits. It is disabled before each request
     * and enabled again by message 1 or by a cancelled confirmation dialog.
     */
    @BindView(R.id.zf_text)
    Button zf_text;
    /**
     * Title view, whose text onCreate sets from the mode.
     */
    @BindView(R.id.jndf_text)
    TextView jndf_text;
    /**
     * Instance used for toasts from network callbacks. The input checks in FeeBack call the static
     * ToastUtils.showShort instead.
     */
    ToastUtils toastUtils;
    /**
     * Intent that opened the screen; onCreate reads every mode-specific extra from it.
     */
    public Intent intent;
    /**
     * Mode read once in onCreate. It is 0 if the extra is missing, and 0 matches no mode branch in
     * onCreate or FeeBack.
     */
    int jndf_typeid;
    /**
     * Team id for mode 2, read from extra team_id and sent as qdid by MyJNDF.
     */
    int team_id;
    /**
     * Team id for modes 3 and 6; mode 3 reads extra qdid, and mode 6 reads extra team_id. ZZTeamJE
     * sends it when zzlx is 2, and mode 6 passes it to QueryRoleInfo.YQTema.
     */
    int qdid;
    /**
     * Read in modes 4 and 8. ZZTeamJE sends it when zzlx is 1, and FeeBack passes it to DSltJE as
     * an argument.
     */
    int yhid;//接收打赏用户的编号
    /**
     * Read in modes 5 and 6. FbPollBZJ sends it, and mode 6 passes it to QueryRoleInfo.YQTema.
     */
    int yzid;//接收约球编号
    /**
     * Deposit for modes 5 and 6, used only to prefill the amount field. Mode 5 reads extra bzj,
     * while mode 6 reads extra bzje.
     */
    int bzje;
    /**
     * Event id for mode 7, sent by HDSignUpBZJ.
     */
    int hdid;
    /**
     * Event fee for mode 7, used only to prefill the amount field; HDSignUpBZJ does not send it.
     */
    int hdje;

    /**
     * Created in onCreate with this activity as the listener. Every request method posts its
     * result here, and the handler is also passed to CourtOkHttp.QueryZHYE and
     * QueryRoleInfo.YQTema.
     */
    WeakReferenceHandler.HandlerHolder handler;

    //微信
    //IWXAPI 是第三方app和微信通信的openapi接口
    private IWXAPI api;

    //绑定活动
    Unbinder unbinder;

    /**
     * Order matters here. The handler and the WeChat api must exist before any request can be
     * made, and ButterKnife.bind must run before any bound view is touched, such as czje_edit, the
     * title and rela_list below.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_fee_team);
        //第一步：接收传来的值（1表示充值进入的，2表示缴纳球队费用进入的，3表示赞助球队费用进入的，4表示个人支付进入的,
        // 5发布约球抵押保证金进入，6应战约球抵押保证金进入，7活动报名进入，8打赏进入）
        intent = getIntent();
        // Created first because every request method and the balance query report through it.
        handler = new WeakReferenceHandler.HandlerHolder(this);
        //绑定微信
        //传入 第三方app的 APP_ID即可 APP_ID为申请微信权限的app中的APP_ID
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // Fills all @BindView and @BindViews fields. The returned Unbinder is kept so that
        // onDestroy can release the bindings.
        unbinder = ButterKnife.bind(this);
        toastUtils = new ToastUtils(this);
        // A missing extra gives 0, which matches no branch below, so the title keeps its layout
        // text.
        jndf_typeid = intent.getIntExtra("jndf_typeid", 0);
        //给czje_edit设置监听器
        czje_edit.addTextChangedListener(new MoneyTextWatcher(czje_edit));
        //第二步：确定所进页面的标题
        if (jndf_typeid == 1) {
            jndf_text.setText("充值");
            // Hides the second payment row, so only WeChat can be chosen for a top-up. ZF always
            // sends WeChat as the method in any case.
            rela_list.get(1).setVisibility(View.GONE);
        } else if (jndf_typeid == 2) {
            // Mode 2 reads extra team_id into team_id, while mode 6 below reads the same extra
            // into qdid.
            team_id = intent.getIntExtra("team_id", 0);
            jndf_text.setText("缴纳队费");
        } else if (jndf_typeid == 3) {
            qdid = intent.getIntExtra("qdid", 0);
            jndf_text.setText("赞助");
        } else if (jndf_typeid == 4) {
            yhid = intent.getIntExtra("yhid", 0);
            jndf_text.setText("支付");
        } else if (jndf_typeid == 5) {
            yzid = intent.getIntExtra("yzid", 0);
            bzje = intent.getIntExtra("bzj", 0);
            jndf_text.setText("发布约球保证金");
            // An int printed as text never has a dot or a leading 0 unless it is 0 itself, so
            // MoneyTextWatcher leaves this text as it is.
            czje_edit.setText("" + bzje);
        } else if (jndf_typeid == 6) {
            qdid = intent.getIntExtra("team_id", 0);
            yzid = intent.getIntExtra("yzid", 0);
            // The key is bzje here, while mode 5 reads bzj.
            bzje = intent.getIntExtra("bzje", 0);
            czje_edit.setText("" + bzje);
            jndf_text.setText("应战约球保证金");
        } else if (jndf_typeid == 7) {
            hdid = intent.getIntExtra("hdid", 0);
            hdje = intent.getIntExtra("hdje", 0);
            // The fee is shown in the field for display; the request for this mode carries only
            // hdid.
            czje_edit.setText("" + hdje);
            jndf_text.setText("活动报名费");
        } else if (jndf_typeid == 8) {
            yhid = intent.getIntExtra("yhid", 0);
            jndf_text.setText("打赏");
        }
        // Skipped for a top-up, so only modes 2 to 8 (and 0) ask for the balance. handlerMessage
        // shows a balance when it receives message 3.
        if (jndf_typeid != 1) {
            //第三步：获取用户余额
            CourtOkHttp.QueryZHYE(3, 1, 0, this, toastUtils, handler);
        }
        // Modes with a fixed amount lock the field, which can then take neither focus nor clicks,
        // so the prefilled value cannot be edited before paying.
        if (jndf_typeid == 5 || jndf_typeid == 6 || jndf_typeid == 7) {
            bzj_Rela.setBackgroundResource(R.color.transparency_er);
            czje_edit.setFocusable(false);
            czje_edit.setClickable(false);
            bzj_Rela.setFocusable(false);
            bzj_Rela.setClickable(false);
        }
    }

    /**
     * Runs on every return to the screen, including coming back from the WeChat client. Once
     * zfjg_name is true in the zfjg preferences, the screen closes at once.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Log.i("-----------进入页面", "111111111onStart");
        SharedPreferences shareP = getSharedPreferences("zfjg", MODE_PRIVATE);
        if (shareP.getBoolean("zfjg_name", false)) {
            finish();
        }
    }

    //点击事件
    @OnClick({R.id.fee_back, R.id.wxzf_rela, R.id.zfb_rela, R.id.zf_text, R.id.my_fee_team_line})
    public void FeeBack(View view) {
        // One handler serves five views. A pay tap checks, in order: the amount is not empty, a
        // payment method is chosen, and for WeChat the client is installed. Only then is the
        // button disabled and the mode-specific request sent with method 1. The second method asks
        // for confirmation first and uses method 2.
        switch (view.getId()) {
            case R.id.fee_back:
                finish();
                break;
            case R.id.zf_text:
                // Only emptiness is checked here. Text that is not a number is caught later by
                // ZZTeamJE and DSltJE, while ZF and MyJNDF send the text as it is.
                if (!czje_edit.getText().toString().equals("")) {
                    //调用微信检测安装方法
                    if (check_list.get(0).isChecked()) {
                        if (WXISThereareUtils.isWeChatAppInstalled(this)) {
                            // Disabled before the request so that repeated taps cannot start a
                            // second order. handlerMessage enables it again on message 1.
                            zf_text.setEnabled(false);
                            if (jndf_typeid == 1) {//充值
                                // ZF takes no method argument; it always sends WeChat.
                                ZF();
                            } else if (jndf_typeid == 2) {//缴纳球队费用
                                MyJNDF(1);
                            } else if (jndf_typeid == 3) {//赞助
                                // ZZTeamJE takes the method and then the receiver type: 1, 2 pays
                                // the team in qdid by WeChat, and 1, 1 below pays the person in
                                // yhid.
                                ZZTeamJE(1, 2);
                            } else if (jndf_typeid == 4) {//支付给个人
                                ZZTeamJE(1, 1);
                            } else if (jndf_typeid == 5) {//保证金（发布约球）
                                FbPollBZJ(1);
                            } else if (jndf_typeid == 6) {//保证金（应战约球）
                                // Mode 6 goes through QueryRoleInfo.YQTema with the challenge id
                                // and team id instead of through a request method of this class.
                                QueryRoleInfo.YQTema(yzid, qdid, 1, 1, this, toastUtils, handler);
                            } else if (jndf_typeid == 7) {//保证金（活动报名费）
                                HDSignUpBZJ(1);
                            } else if (jndf_typeid == 8) {
                                DSltJE(yhid, 1);
                            }
                        } else {
                            // WeChat was chosen but its client is not installed; the button is not
                            // disabled in this case.
                            ToastUtils.showShort(MyFeeTeamActivity.this, getResources().getString(R.string.ssdk_wechat_client_inavailable));
                        }

                    } else if (check_list.get(1).isChecked()) {
                        // The same double-tap guard for the second payment option, set before the
                        // confirmation dialog opens. Cancelling the dialog turns the button back on.
                        zf_text.setEnabled(false);
                        // Modes 2 to 8 repeat the same dialog setup and differ only in the call
                        // made by the confirm button. Mode 1 has no branch, because onCreate hides
                        // its second payment row.
                        if (jndf_typeid == 2) {
                            // The dialog is shown before its window content is set. This way the
                            // pop_user layout replaces what AlertDialog installs on first show,
                            // instead of being replaced by it, and findViewById can then find its
                            // views.
                            final AlertDialog dialog = new AlertDialog.Builder(MyFeeTeamActivity.this).create();
                            dialog.show();
                            if (dialog.getWindow() == null) {
                                return;
                            }
                            dialog.getWindow().setContentView(R.layout.pop_user);

                            TextView tv_msg = dialog.findViewById(R.id.tv_msg);
                            Button btn_cancle = dialog.findViewById(R.id.btn_cancle);
                            Button btn_sure = dialog.findViewById(R.id.btn_sure);

                            // If the layout lacks any of the three views, the method returns with
                            // the dialog open and no button handlers attached.
                            if (tv_msg == null || btn_cancle == null || btn_sure == null) {
                                return;
                            }
                            tv_msg.setText("是否确认支付？");
                            // Cancelling, whether by the cancel button or the back key, enables
                            // the pay button again. The confirm handler uses dismiss, which does
                            // not fire this listener, so the button stays disabled while the
                            // request runs.
                            dialog.setOnCancelListener(d -> zf_text.setEnabled(true));
                            //取消
                            btn_cancle.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Uses cancel rather than dismiss so that the cancel listener
                                    // restores the pay button.
                                    dialog.cancel();
                                }
                            });
                            //确定
                            btn_sure.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Pays the team fee from the balance. The request is sent
                                    // before the dialog closes, and a successful reply ends in
                                    // message 2, which closes the screen.
                                    MyJNDF(2);
                                    dialog.dismiss();
                                }
                            });
                        } else if (jndf_typeid == 3) {
                            final AlertDialog dialog = new AlertDialog.Builder(MyFeeTeamActivity.this).create();
                            dialog.show();
                            if (dialog.getWindow() == null) {
                                return;
                            }
                            dialog.getWindow().setContentView(R.layout.pop_user);

                            TextView tv_msg = dialog.findViewById(R.id.tv_msg);
                            Button btn_cancle = dialog.findViewById(R.id.btn_cancle);
                            Button btn_sure = dialog.findViewById(R.id.btn_sure);

                            if (tv_msg == null || btn_cancle == null || btn_sure == null) {
                                return;
                            }
                            tv_msg.setText("是否确认支付？");
                            dialog.setOnCancelListener(d -> zf_text.setEnabled(true));
                            //取消
                            btn_cancle.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.cancel();
                                }
                            });
                            //确定
                            btn_sure.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // zflbid 2 with zzlx 2: balance payment to the team in qdid.
                                    ZZTeamJE(2, 2);
                                    dialog.dismiss();
                                }
                            });
                        } else if (jndf_typeid == 4) {
                            final AlertDialog dialog = new AlertDialog.Builder(MyFeeTeamActivity.this).create();
                            dialog.show();
                            if (dialog.getWindow() == null) {
                                return;
                            }
                            dialog.getWindow().setContentView(R.layout.pop_user);

                            TextView tv_msg = dialog.findViewById(R.id.tv_msg);
                            Button btn_cancle = dialog.findViewById(R.id.btn_cancle);
                            Button btn_sure = dialog.findViewById(R.id.btn_sure);

                            if (tv_msg == null || btn_cancle == null || btn_sure == null) {
                                return;
                            }
                            tv_msg.setText("是否确认支付？");
                            dialog.setOnCancelListener(d -> zf_text.setEnabled(true));
                            //取消
                            btn_cancle.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.cancel();
                                }
                            });
                            //确定
                            btn_sure.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // zflbid 2 with zzlx 1: balance payment to the person in yhid.
                                    ZZTeamJE(2, 1);
                                    dialog.dismiss();
                                }
                            });
                        } else if (jndf_typeid == 5) {//保证金（发布约球）
                            final AlertDialog dialog = new AlertDialog.Builder(MyFeeTeamActivity.this).create();
                            dialog.show();
                            if (dialog.getWindow() == null) {
                                return;
                            }
                            dialog.getWindow().setContentView(R.layout.pop_user);

                            TextView tv_msg = dialog.findViewById(R.id.tv_msg);
                            Button btn_cancle = dialog.findViewById(R.id.btn_cancle);
                            Button btn_sure = dialog.findViewById(R.id.btn_sure);

                            if (tv_msg == null || btn_cancle == null || btn_sure == null) {
                                return;
                            }
                            tv_msg.setText("是否确认支付？");
                            dialog.setOnCancelListener(d -> zf_text.setEnabled(true));
                            //取消
                            btn_cancle.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.cancel();
                                }
                            });
                            //确定
                            btn_sure.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Balance payment of the publishing deposit for yzid.
                                    FbPollBZJ(2);
                                    dialog.dismiss();
                                }
                            });
                        } else if (jndf_typeid == 6) {
                            final AlertDialog dialog = new AlertDialog.Builder(MyFeeTeamActivity.this).create();
                            dialog.show();
                            if (dialog.getWindow() == null) {
                                return;
                            }
                            dialog.getWindow().setContentView(R.layout.pop_user);

                            TextView tv_msg = dialog.findViewById(R.id.tv_msg);
                            Button btn_cancle = dialog.findViewById(R.id.btn_cancle);
                            Button btn_sure = dialog.findViewById(R.id.btn_sure);

                            if (tv_msg == null || btn_cancle == null || btn_sure == null) {
                                return;
                            }
                            tv_msg.setText("是否确认支付？");
                            dialog.setOnCancelListener(d -> zf_text.setEnabled(true));
                            //取消
                            btn_cancle.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.cancel();
                                }
                            });
                            //确定
                            btn_sure.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // With the second method, mode 6 passes 2 and 0 to YQTema,
                                    // where the WeChat path passes 1 and 1.
                                    QueryRoleInfo.YQTema(yzid, qdid, 2, 0, MyFeeTeamActivity.this,
                                            toastUtils, handler);
                                    dialog.dismiss();
                                }
                            });

                        } else if (jndf_typeid == 7) {
                            final AlertDialog dialog = new AlertDialog.Builder(MyFeeTeamActivity.this).create();
                            dialog.show();
                            if (dialog.getWindow() == null) {
                                return;
                            }
                            dialog.getWindow().setContentView(R.layout.pop_user);

                            TextView tv_msg = dialog.findViewById(R.id.tv_msg);
                            Button btn_cancle = dialog.findViewById(R.id.btn_cancle);
                            Button btn_sure = dialog.findViewById(R.id.btn_sure);

                            if (tv_msg == null || btn_cancle == null || btn_sure == null) {
                                return;
                            }
                            tv_msg.setText("是否确认支付？");
                            dialog.setOnCancelListener(d -> zf_text.setEnabled(true));
                            //取消
                            btn_cancle.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.cancel();
                                }
                            });
                            //确定
                            btn_sure.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // Balance payment of the sign-up fee for hdid.
                                    HDSignUpBZJ(2);
                                    dialog.dismiss();
                                }
                            });
                        } else if (jndf_typeid == 8) {
                            final AlertDialog dialog = new AlertDialog.Builder(MyFeeTeamActivity.this).create();
                            dialog.show();
                            if (dialog.getWindow() == null) {
                                return;
                            }
                            dialog.getWindow().setContentView(R.layout.pop_user);

                            TextView tv_msg = dialog.findViewById(R.id.tv_msg);
                            Button btn_cancle = dialog.findViewById(R.id.btn_cancle);
                            Button btn_sure = dialog.findViewById(R.id.btn_sure);

                            if (tv_msg == null || btn_cancle == null || btn_sure == null) {
                                return;
                            }
                            tv_msg.setText("是否确认支付？");
                            dialog.setOnCancelListener(d -> zf_text.setEnabled(true));
                            //取消
                            btn_cancle.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.cancel();
                                }
                            });
                            //确定
                            btn_sure.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // Tip paid from the balance to yhid.
                                    DSltJE(yhid, 2);
                                    dialog.dismiss();
                                }
                            });
                        }
                    } else {
                        // Reached when neither box is checked; the button stays enabled.
                        ToastUtils.showShort(this, "请选择支付方式");
                    }
                } else {
                    ToastUtils.showShort(this, "请输入金额");
                }
                break;
            case R.id.wxzf_rela:
                // Choosing a row first hides the keyboard, using the window token of the tapped
                // row.
                hidden(view);
                // The two boxes are kept exclusive by hand here, so FeeBack can test them one
                // after the other.
                check_list.get(0).setChecked(true);
                check_list.get(1).setChecked(false);
                break;
            case R.id.zfb_rela:
                hidden(view);
                //微信和支付宝只能选中一个
                check_list.get(0).setChecked(false);
                check_list.get(1).setChecked(true);
                break;
            // A tap on the background only closes the keyboard.
            case R.id.my_fee_team_line:
                hidden(view);
                break;
        }
    }

    //隐藏键盘的方法
    public void hidden(View view) {
        // Only the window token of the given view is used, so any view in this window will do.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    //个人充值
    public void ZF() {
        // Top-up request with query gn=yh and cz=cz. The body holds je as the raw text of the
        // amount field and zffs as the string wx, not a number. A successful reply becomes message
        // 1, which opens the WeChat client. A reply without success true leads to no message, and
        // a network failure only shows a toast.
        try {
            LinkedHashMap<String, String> params = new LinkedHashMap<>();
            params.put("gn", "yh");
            params.put("cz", "cz");
            JSONObject object = new JSONObject();
            object.put("je", czje_edit.getText().toString());
            object.put("zffs", "wx");
            // LinkedHashMap keeps the pairs in insertion order, gn then cz, when joinURL builds
            // the address.
            String url = OkHttpUtils.joinURL(params);
            Call request = OkHttpUtils.doPost(url, object.toString(), "", "", this);
            OkHttpUtils.enqueue(request, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    toastUtils.Toast("网络异常,请稍后再试");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        // The body is read once as a string. A reply that is not JSON, or has no
                        // success field, throws JSONException, which the catch below only prints.
                        String string = response.body().string();
                        JSONObject jsonObject = new JSONObject(string);
                        Log.i("-----个人充值请求返回结果", "" + jsonObject);
                        if (jsonObject.getBoolean("success")) {

                            String prepayid = jsonObject.getString("prepayid");//预支付订单
                            String noncestr = jsonObject.getString("noncestr");//随机字符串
                            String timestamp = jsonObject.getString("timestamp");//时间戳
                            // The package value is a constant and is not taken from the reply.
                            String packages = "Sign=WXPay";//商家根据文档填
                            String sign = jsonObject.getString("sign");//签名
                            String ddbh = jsonObject.getString("ddbh");
                            WXParEntity wx = new WXParEntity();
                            // The app id and partner id are constants. The prepay id, nonce,
                            // timestamp, sign and the order number ddbh come from the server.
                            wx.setAppid("YOUR_WECHAT_APP_ID");
                            wx.setPrepayid(prepayid);
                            //商户ID
                            wx.setPartnerid("YOUR_WECHAT_PARTNER_ID");
                            wx.setNoncestr(noncestr);
                            wx.setTimestamp(timestamp);
                            wx.setPackages(packages);
                            wx.setSign(sign);
                            wx.setDdbh(ddbh);
                            // The entity travels in a message so that the PayReq is built and sent
                            // in handlerMessage, not in this callback.
                            Message message = new Message();
                            message.obj = wx;
                            message.what = 1;
                            handler.sendMessage(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //缴纳队费
    public void MyJNDF(int zffs) {
        // Team fee request with gn=qdqb and cz=jndf. The body carries the raw amount text, team_id
        // as qdid, and the method code zffs (1 WeChat, 2 balance). On success, code 1 leads to
        // message 1 and the WeChat client. Code 2 shows a toast and sends message 2, which closes
        // the screen. A failed reply shows its errorMsg. zffs can be read in the callback because
        // the parameter is never reassigned.
        try {
            LinkedHashMap<String, String> params = new LinkedHashMap<>();
            params.put("gn", "qdqb");
            params.put("cz", "jndf");
            JSONObject object = new JSONObject();
            object.put("je", czje_edit.getText().toString());
            object.put("qdid", team_id);
            object.put("zffs", zffs);
            String url = OkHttpUtils.joinURL(params);
            Call request = OkHttpUtils.doPost(url, object.toString(), "", "", this);
            OkHttpUtils.enqueue(request, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    toastUtils.Toast("网络异常,请稍后再试");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String string = response.body().string();
                        JSONObject jsonObject = new JSONObject(string);
                        Log.i("-----球队缴纳队费请求返回结果", "" + jsonObject);
                        if (jsonObject.getBoolean("success")) {
                            if (zffs == 1) {
                                String prepayid = jsonObject.getString("prepayid");//预支付订单
                                String noncestr = jsonObject.getString("noncestr");//随机字符串
                                String timestamp = jsonObject.getString("timestamp");//时间戳
                                String packages = "Sign=WXPay";//商家根据文档填
                                String sign = jsonObject.getString("sign");//签名
                                String ddbh = jsonObject.getString("ddbh");
                                WXParEntity wx = new WXParEntity();
                                wx.setAppid("YOUR_WECHAT_APP_ID");
                                wx.setPrepayid(prepayid);
                                //商户ID
                                wx.setPartnerid("YOUR_WECHAT_PARTNER_ID");
                                wx.setNoncestr(noncestr);
                                wx.setTimestamp(timestamp);
                                wx.setPackages(packages);
                                wx.setSign(sign);
                                wx.setDdbh(ddbh);
                                Message message = new Message();
                                message.obj = wx;
                                message.what = 1;
                                handler.sendMessage(message);
                            } else if (zffs == 2) {
                                toastUtils.Toast("队费缴纳成功");
                                Message message = new Message();
                                message.what = 2;
                                handler.sendMessage(message);
                            }
                        } else {
                            // getString throws if errorMsg is absent; the exception lands in the
                            // catch below and is only printed.
                            toastUtils.Toast(jsonObject.getString("errorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //个人赞助、给球队赞助金额zzlx(2为给球队，1为给个人)zffs：1表示微信支付,2表示余额支付
    public void ZZTeamJE(int zflbid, int zzlx) {
        // zflbid is the payment method, sent as zffs (1 WeChat, 2 balance). zzlx picks the
        // receiver: 1 sends yhid, 2 sends qdid, and any other value sends neither. Unlike ZF and
        // MyJNDF, je is parsed to a number, cents kept, and text that is no number is refused.
        try {
            // The amount is parsed before the request is built, so a bad amount shows the toast in
            // the last catch and nothing is sent. For example 12.5 goes out as the number 12.5,
            // while abc is refused. Endpoint gn=yh, cz=zz is shared with DSltJE.
            LinkedHashMap<String, String> params = new LinkedHashMap<>();
            params.put("gn", "yh");
            params.put("cz", "zz");
            JSONObject object = new JSONObject();
            object.put("je", Double.parseDouble(czje_edit.getText().toString()));
            if (zzlx == 1) {
                object.put("yhid", yhid);
            } else if (zzlx == 2) {
                object.put("qdid", qdid);
            }
            // zzlx is sent even when it matched neither branch above; in that case the body has no
            // receiver id.
            object.put("zzlx", zzlx);
            object.put("zffs", zflbid);
            String url = OkHttpUtils.joinURL(params);
            Call request = OkHttpUtils.doPost(url, object.toString(), "", "", this);
            OkHttpUtils.enqueue(request, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    toastUtils.Toast("网络异常,请稍后再试");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String string = response.body().string();
                        JSONObject jsonObject = new JSONObject(string);
                        Log.i("-----赞助球队或个人请求返回结果", "" + jsonObject);
                        if (jsonObject.getBoolean("success")) {
                            // One Message serves both outcomes. With code 1 it carries the WeChat
                            // fields as message 1, and with code 2 it goes out without obj as
                            // message 2.
                            Message message = new Message();
                            if (zflbid == 1) {
                                String prepayid = jsonObject.getString("prepayid");//预支付订单
                                String noncestr = jsonObject.getString("noncestr");//随机字符串
                                String timestamp = jsonObject.getString("timestamp");//时间戳
                                String packages = "Sign=WXPay";//商家根据文档填
                                String sign = jsonObject.getString("sign");//签名
                                String ddbh = jsonObject.getString("ddbh");
                                WXParEntity wx = new WXParEntity();
                                wx.setAppid("YOUR_WECHAT_APP_ID");
                                wx.setPrepayid(prepayid);
                                //商户ID
                                wx.setPartnerid("YOUR_WECHAT_PARTNER_ID");
                                wx.setNoncestr(noncestr);
                                wx.setTimestamp(timestamp);
                                wx.setPackages(packages);
                                wx.setSign(sign);
                                wx.setDdbh(ddbh);
                                message.obj = wx;
                                message.what = 1;
                                handler.sendMessage(message);
                            } else if (zflbid == 2) {
                                // A successful balance payment shows its toast before message 2
                                // closes the screen.
                                toastUtils.Toast("支付成功");
                                message.what = 2;
                                handler.sendMessage(message);
                            }
                        } else {
                            toastUtils.Toast(jsonObject.getString("errorMsg"));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            toastUtils.Toast("请输入正确的金额");
        }
    }

    /**
     * 打赏
     *
     * @param yhid 接收打赏用户的编号
     * @param zffs 支付方式：1为微信，2为余额
     */
    public void DSltJE(int yhid, int zffs) {
        // Tip request on the same gn=yh, cz=zz endpoint as ZZTeamJE, with zzlx fixed at 1, so the
        // receiver is the yhid argument. That parameter hides the field of the same name, and
        // FeeBack passes the field in. je is parsed as in ZZTeamJE, and zffs selects WeChat
        // (message 1) or balance (toast and message 2).
        try {
            LinkedHashMap<String, String> params = new LinkedHashMap<>();
            params.put("gn", "yh");
            params.put("cz", "zz");
            JSONObject object = new JSONObject();
            // A text that is not a number throws NumberFormatException here, before any request is
            // built, and the last catch shows a toast.
            object.put("je", Double.parseDouble(czje_edit.getText().toString()));
            object.put("yhid", yhid);
            object.put("zzlx", 1);
            object.put("zffs", zffs);
            String url = OkHttpUtils.joinURL(params);
            Call request = OkHttpUtils.doPost(url, object.toString(), "", "", this);
            OkHttpUtils.enqueue(request, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    toastUtils.Toast("网络异常,请稍后再试");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String string = response.body().string();
                        JSONObject jsonObject = new JSONObject(string);
                        Log.i("-----打赏请求返回结果", "" + jsonObject);
                        if (jsonObject.getBoolean("success")) {
                            Message message = new Message();
                            if (zffs == 1) {
                                String prepayid = jsonObject.getString("prepayid");//预支付订单
                                String noncestr = jsonObject.getString("noncestr");//随机字符串
                                String timestamp = jsonObject.getString("timestamp");//时间戳
                                String packages = "Sign=WXPay";//商家根据文档填
                                String sign = jsonObject.getString("sign");//签名
                                String ddbh = jsonObject.getString("ddbh");
                                WXParEntity wx = new WXParEntity();
                                wx.setAppid("YOUR_WECHAT_APP_ID");
                                wx.setPrepayid(prepayid);
                                //商户ID
                                wx.setPartnerid("YOUR_WECHAT_PARTNER_ID");
                                wx.setNoncestr(noncestr);
                                wx.setTimestamp(timestamp);
                                wx.setPackages(packages);
                                wx.setSign(sign);
                                wx.setDdbh(ddbh);
                                message.obj = wx;
                                message.what = 1;
                                handler.sendMessage(message);
                            } else if (zffs == 2) {
                                toastUtils.Toast("打赏成功");
                                message.what = 2;
                                handler.sendMessage(message);
                            }
                        } else {
                            toastUtils.Toast(jsonObject.getString("errorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            toastUtils.Toast("请输入正确的金额");
        }
    }

    /**
     * 输入本人所输入发布约球缴纳的保证金/zzfs(1微信，2表示余额支付)
     */
    public void FbPollBZJ(int zzfs) {
        // Deposit request for publishing a match, with gn=yz and cz=yuezzf. The body holds only
        // yzid and the method code, so the amount shown in the locked field is not sent. On
        // success, code 1 becomes message 1. Code 2 shows a toast and sends message 2 through
        // sendEmptyMessage, which handlerMessage treats the same as a Message built by hand.
        try {
            LinkedHashMap<String, String> params = new LinkedHashMap<>();
            params.put("gn", "yz");
            params.put("cz", "yuezzf");
            JSONObject object = new JSONObject();
            object.put("yzid", yzid);
            object.put("zffs", zzfs);

            String url = OkHttpUtils.joinURL(params);
            Call request = OkHttpUtils.doPost(url, object.toString(), "", "", this);
            OkHttpUtils.enqueue(request, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    toastUtils.Toast("网络异常,请稍后再试");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String string = response.body().string();
                        JSONObject jsonObject = new JSONObject(string);
                        Log.i("-----请求发布约球缴纳保障金返回结果", "" + jsonObject);
                        if (jsonObject.getBoolean("success")) {
                            // The method code is read inside the callback, which Java allows
                            // because the parameter is never reassigned.
                            if (zzfs == 1) {
                                Message message = new Message();
                                String prepayid = jsonObject.getString("prepayid");//预支付订单
                                String noncestr = jsonObject.getString("noncestr");//随机字符串
                                String timestamp = jsonObject.getString("timestamp");//时间戳
                                String packages = "Sign=WXPay";//商家根据文档填
                                String sign = jsonObject.getString("sign");//签名
                                String ddbh = jsonObject.getString("ddbh");
                                WXParEntity wx = new WXParEntity();
                                wx.setAppid("YOUR_WECHAT_APP_ID");
                                wx.setPrepayid(prepayid);
                                //商户ID
                                wx.setPartnerid("YOUR_WECHAT_PARTNER_ID");
                                wx.setNoncestr(noncestr);
                                wx.setTimestamp(timestamp);
                                wx.setPackages(packages);
                                wx.setSign(sign);
                                wx.setDdbh(ddbh);
                                message.obj = wx;
                                message.what = 1;
                                handler.sendMessage(message);
                            } else if (zzfs == 2) {
                                toastUtils.Toast("发布约球成功");
                                handler.sendEmptyMessage(2);
                            }
                        } else {
                            toastUtils.Toast(jsonObject.getString("errorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //请求活动总报名费（保证金）
    public void HDSignUpBZJ(int zzfs) {
        // Event sign-up request with gn=hd and cz=bm. The body holds only hdid and the method
        // code, so hdje is not sent. Replies are handled the same way as in FbPollBZJ: message 1
        // for WeChat, and a toast plus message 2 for the balance.
        try {
            LinkedHashMap<String, String> params = new LinkedHashMap<>();
            params.put("gn", "hd");
            params.put("cz", "bm");
            JSONObject object = new JSONObject();
            object.put("hdid", hdid);
            object.put("zffs", zzfs);
            String url = OkHttpUtils.joinURL(params);
            Call request = OkHttpUtils.doPost(url, object.toString(), "", "", this);
            OkHttpUtils.enqueue(request, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    toastUtils.Toast("网络异常,请稍后再试");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String string = response.body().string();
                        JSONObject jsonObject = new JSONObject(string);
                        Log.i("-----请求活动报名缴纳报名费返回结果", "" + jsonObject);
                        if (jsonObject.getBoolean("success")) {
                            if (zzfs == 1) {
                                Message message = new Message();
                                String prepayid = jsonObject.getString("prepayid");//预支付订单
                                String noncestr = jsonObject.getString("noncestr");//随机字符串
                                String timestamp = jsonObject.getString("timestamp");//时间戳
                                String packages = "Sign=WXPay";//商家根据文档填
                                String sign = jsonObject.getString("sign");//签名
                                String ddbh = jsonObject.getString("ddbh");
                                WXParEntity wx = new WXParEntity();
                                wx.setAppid("YOUR_WECHAT_APP_ID");
                                wx.setPrepayid(prepayid);
                                //商户ID
                                wx.setPartnerid("YOUR_WECHAT_PARTNER_ID");
                                wx.setNoncestr(noncestr);
                                wx.setTimestamp(timestamp);
                                wx.setPackages(packages);
                                wx.setSign(sign);
                                wx.setDdbh(ddbh);
                                message.obj = wx;
                                message.what = 1;
                                handler.sendMessage(message);
                            } else if (zzfs == 2) {
                                toastUtils.Toast("报名成功");
                                handler.sendEmptyMessage(2);
                            }
                        } else {
                            toastUtils.Toast(jsonObject.getString("errorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Releases what onCreate set up, after the superclass has run its own teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //释放操作
        unbinder.unbind();
        // A null token matches every pending callback and message, so a message already queued
        // cannot reach handlerMessage after the views are unbound.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Corrects the amount text inside onTextChanged. It cuts extra fraction digits, puts 0 before
     * a lone dot, and allows only a dot after a leading 0. Each correction calls setText, which
     * runs the watcher again on the new text. The corrected text then passes every check
     * unchanged, so the recursion stops after one more pass.
     */
    public class MoneyTextWatcher implements TextWatcher {
        private EditText mEditText;
        /**
         * Number of fraction digits to keep; it is 2 unless setDigits changes it.
         */
        private int digits = 2;//1表示保留一位小数, 2表示保留两位小数以此类推

        public MoneyTextWatcher(EditText editText) {
            mEditText = editText;
        }

        /**
         * Returns this so the call can be chained after the constructor. A new value only affects
         * later edits.
         */
        public MoneyTextWatcher setDigits(int digits) {
            this.digits = digits;
            return this;
        }

        /**
         * Left empty; all the work is done in onTextChanged.
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int befor, int count) {
            // Example with digits 2: for 12.345, the length is 6 and the dot is at index 2, so 6 -
            // 1 - 2 = 3 fraction digits, more than 2. The text is cut to its first 2 + 2 + 1 = 5
            // characters, giving 12.34, and the cursor is moved to the end.
            if (s.toString().contains(".")) {
                if (s.length() - 1 - s.toString().indexOf(".") > digits) {
                    s = s.toString().subSequence(0, s.toString().indexOf(".") + digits + 1);
                    mEditText.setText(s);
                    mEditText.setSelection(s.length());
                }
            }
            //如果首位为小数点，则在前面补0
            if (s.toString().trim().substring(0).equals(".")) {
                s = "0" + s;
                mEditText.setText(s);
                mEditText.setSelection(2);
            }
            //如果第一个数字为0的话，则只允许继续输入小数点
            if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                if (!s.toString().substring(1, 2).equals(".")) {
                    mEditText.setText(s.subSequence(0, 1));
                    mEditText.setSelection(1);
                    // Returns at once because the text was just replaced. The rerun of the watcher
                    // sees only 0 and changes nothing.
                    return;
                }
            }
        }

        /**
         * Left empty; corrections are made in onTextChanged, before this callback runs.
         */
        @Override
        public void afterTextChanged(Editable s) {
        }
    }


}
