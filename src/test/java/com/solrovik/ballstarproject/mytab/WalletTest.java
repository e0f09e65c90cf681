package com.solrovik.ballstarproject.mytab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solrovik.ballstarproject.MainActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.AddBankActivity;
import com.solrovik.ballstarproject.activity.MyBillActivity;
import com.solrovik.ballstarproject.activity.MyFeeTeamActivity;
import com.solrovik.ballstarproject.activity.MyWalletActivity;
import com.solrovik.ballstarproject.activity.OptionBankActivity;
import com.solrovik.ballstarproject.activity.WithdrawalsActivity;
import com.solrovik.server.EsbServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job: wallet balance and bill; add a bank card and pick it for a withdrawal; a WeChat recharge stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private static EsbServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = EsbServer.startAndProxy();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static MyWalletActivity wallet() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Hand.tap(main, R.id.my_linear);
        Hand.tap(main, R.id.wallet_linear);
        return Hand.open(Hand.started(main), MyWalletActivity.class);
    }

    @Test
    public void cardIsAddedAndPickedForAWithdrawal() throws Exception {
        Hand.newUserLogsIn(server, "13700000041");
        MyWalletActivity wallet = wallet();
        Hand.until(() -> ((TextView) wallet.findViewById(R.id.balance_text)).getText().toString().equals("0.00"));
        Hand.tap(wallet, R.id.add_schedule);
        MyBillActivity bill = Hand.open(Hand.started(wallet), MyBillActivity.class);
        Hand.until(() -> bill.findViewById(R.id.team_bill_recycle).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, bill.findViewById(R.id.team_zwmx_text).getVisibility());

        Hand.tap(wallet, R.id.feeteam_two_linear);
        WithdrawalsActivity out = Hand.open(Hand.started(wallet), WithdrawalsActivity.class);
        Hand.until(() -> "可提现金额:\t0.00元".equals(String.valueOf(((TextView) out.findViewById(R.id.tx_money_edit)).getHint())));
        Hand.tap(out, R.id.optionbank_linear);
        OptionBankActivity cards = Hand.open(Hand.started(out), OptionBankActivity.class);
        Hand.until(() -> cards.findViewById(R.id.hidden_bank).getVisibility() == View.VISIBLE);

        Hand.tap(cards, R.id.add_schedule);
        AddBankActivity add = Hand.open(Hand.started(cards), AddBankActivity.class);
        Hand.tap(add, R.id.bank_sfzh_btn);
        Hand.pick(0);                                                   // 中国工商银行
        Hand.type(add.getWindow().getDecorView(), R.id.bank_kh_name, "张三");
        Hand.type(add.getWindow().getDecorView(), R.id.bank_khname, "6222020200112233445");
        Hand.tap(add, R.id.yh_save_text);
        assertEquals("卡号长度不够或格式不正确!", Hand.toast());
        Hand.type(add.getWindow().getDecorView(), R.id.bank_khname, "6222020200112233446");
        Hand.tap(add, R.id.yh_save_text);
        Hand.until(add::isFinishing);
        JsonObject card = server.rows("yxzh").get(server.rows("yxzh").size() - 1).getAsJsonObject();
        assertEquals("3446", card.get("kaHaoHSW").getAsString());

        // the list reloads on the "added" notice; picking the card hands it to the withdrawal
        RecyclerView list = cards.findViewById(R.id.optionbank_recy);
        Hand.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        Hand.tapRow(list, 0);
        assertTrue(cards.isFinishing());
        assertEquals("中国工商银行\t(3446)", ((TextView) out.findViewById(R.id.bank_yx_text)).getText().toString());

        ((CheckBox) out.findViewById(R.id.check_wx)).setChecked(false);   // to the card, not WeChat
        Hand.type(out.getWindow().getDecorView(), R.id.tx_money_edit, "50");
        Hand.tap(out, R.id.withdrawal_text);
        Hand.until(() -> Hand.toasted("账户余额不足"));
        assertEquals(0, server.rows("tx").size());
    }

    @Test
    public void weChatRechargeStaysUnpaid() throws Exception {
        Hand.newUserLogsIn(server, "13700000042");
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature("0a0b0c")};   // not WeChat's own build: nothing is paid
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        MyWalletActivity wallet = wallet();
        Hand.tap(wallet, R.id.feeteam_linear);
        MyFeeTeamActivity pay = Hand.open(Hand.started(wallet), MyFeeTeamActivity.class);
        Hand.tap(pay, R.id.wxzf_rela);
        Hand.type(pay.getWindow().getDecorView(), R.id.czje_edit, "100");
        Hand.tap(pay, R.id.zf_text);
        Hand.until(() -> server.rows("czdd").size() == 1);
        Hand.until(() -> pay.findViewById(R.id.zf_text).isEnabled());   // the order went to WeChat
        assertEquals("未支付", server.rows("czdd").get(0).getAsJsonObject().get("zhiFuZT").getAsString());
        for (com.google.gson.JsonElement u : server.rows("yh")) {
            if (u.getAsJsonObject().get("dengLuDH").getAsString().equals("13700000042")) {
                assertEquals(0, u.getAsJsonObject().get("zhangHuYE").getAsInt());
            }
        }
    }

    @Test
    public void withdrawalAndCardChecks() throws Exception {
        Hand.newUserLogsIn(server, "13700000043");
        MyWalletActivity wallet = wallet();
        Hand.tap(wallet, R.id.feeteam_two_linear);
        WithdrawalsActivity out = Hand.open(Hand.started(wallet), WithdrawalsActivity.class);
        Hand.tap(out, R.id.withdrawal_text);
        assertEquals("请输入提现金额", Hand.toast());
        // to WeChat (the default): the server wants a WeChat-bound account first
        Hand.type(out.getWindow().getDecorView(), R.id.tx_money_edit, "10");
        Hand.tap(out, R.id.withdrawal_text);
        Hand.until(() -> Hand.toasted("请先认证微信!"));
        // to a card: one must be picked
        ((CheckBox) out.findViewById(R.id.check_wx)).setChecked(false);
        Hand.tap(out, R.id.withdrawal_text);
        assertEquals("请选择要提现的银行卡", Hand.toast());
        assertEquals(0, server.rows("tx").size());

        Hand.tap(out, R.id.optionbank_linear);
        OptionBankActivity cards = Hand.open(Hand.started(out), OptionBankActivity.class);
        Hand.tap(cards, R.id.add_schedule);
        AddBankActivity add = Hand.open(Hand.started(cards), AddBankActivity.class);
        int cardsBefore = server.rows("yxzh").size();
        Hand.tap(add, R.id.yh_save_text);
        assertEquals("请选择银行", Hand.toast());
        Hand.tap(add, R.id.bank_sfzh_btn);
        Hand.pick(2);
        Hand.tap(add, R.id.yh_save_text);
        assertEquals("请输入开户名", Hand.toast());
        Hand.type(add.getWindow().getDecorView(), R.id.bank_kh_name, "李四");
        Hand.tap(add, R.id.yh_save_text);
        assertEquals("请输入卡号", Hand.toast());
        assertEquals(cardsBefore, server.rows("yxzh").size());
    }
}
