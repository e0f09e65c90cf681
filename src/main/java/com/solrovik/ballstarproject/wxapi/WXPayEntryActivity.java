/*
 * Takes WeChat payment responses delivered to this activity and reports the outcome in a toast. On
 * success it records a flag in preferences and asks QueryRoleInfo to refresh, using the string
 * stored under ddbh.
 */
package com.solrovik.ballstarproject.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.solrovik.ballstarproject.utils.QueryRoleInfo;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Receives WeChat payment results and closes itself once a payment result is handled.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;
    ToastUtils toastUtils;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // toastUtils must exist before handleIntent, because a success response handled there
        // passes it to QueryRoleInfo.RefreshYE.
        toastUtils = new ToastUtils(this);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // Dispatches the launching intent's response, if any, to onResp on this instance.
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent after the activity is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.i("-----微信支付回调>>> ", resp.errCode + "----" + resp.getType() + "---5" );
        // Responses of other types fall through untouched and leave the activity open.
        if(resp.getType()==ConstantsAPI.COMMAND_PAY_BY_WX){
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
                SharedPreferences.Editor zfjg = getSharedPreferences("zfjg", MODE_PRIVATE).edit();
                zfjg.putBoolean("zfjg_name" , true);
                // commit writes synchronously, so the zfjg_name flag is stored before the refresh
                // starts.
                zfjg.commit();

                SharedPreferences zf = getSharedPreferences("zf", MODE_PRIVATE);
                // An absent ddbh yields an empty string, which is still passed on.
                String ddbh = zf.getString("ddbh", "");
                QueryRoleInfo.RefreshYE(ddbh , this , toastUtils);
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                // Any other non-zero code shows no toast but still finishes.
                Toast.makeText(this, "取消支付", Toast.LENGTH_SHORT).show();
            } else if (resp.errCode == BaseResp.ErrCode.ERR_COMM) {
                Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
            }
            Log.i("-----微信支付回调进入支付回调页面" ,"-------关闭页面");
            finish();
        }
    }
}
