/*
 * Robolectric tests for the wallet screens. Each test logs a user into a new EsbServer, opens
 * MyWalletActivity from the my tab through wallet(), and taps on into the bill, withdrawal,
 * bank-card and recharge screens. The card test carries state across screens: a card added in
 * AddBankActivity is reloaded into OptionBankActivity's list and, once picked, shows on the
 * WithdrawalsActivity that is still open. Most refusals are asserted as a toast right after the
 * tap, followed by a check that the server row count has not changed.
 */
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
import com.solrovik.ballstarproject.Phone;
import com.solrovik.ballstarproject.Phone.User;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.AddBankActivity;
import com.solrovik.ballstarproject.activity.MyBillActivity;
import com.solrovik.ballstarproject.activity.MyFeeTeamActivity;
import com.solrovik.ballstarproject.activity.MyWalletActivity;
import com.solrovik.ballstarproject.activity.OptionBankActivity;
import com.solrovik.ballstarproject.activity.WithdrawalsActivity;
import com.solrovik.server.EsbServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job: wallet balance and bill; add a bank card and pick it for a withdrawal; a WeChat recharge stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * Replaced before each test and stopped after it, so checks such as an empty tx table hold
     * only for the current test.
     */
    private static EsbServer server;

    @Before
    public void startServer() throws Exception {
        // Runs before every test, so each test starts from its own server.
        server = Phone.freshServer();
    }

    @After
    public void stopServer() {
        // Runs even when a test fails, so no server is left running into the next test.
        server.stop();
    }

    /**
     * Goes through the my tab on every call, so each call opens a new wallet screen.
     */
    private static MyWalletActivity wallet() throws Exception {
        MainActivity main = Phone.tab(R.id.my_linear);
        Phone.tap(main, R.id.wallet_linear);
        return (MyWalletActivity) Phone.opened(main);
    }

    @Test
    public void cardIsAddedAndPickedForAWithdrawal() throws Exception {
        User me = Phone.logIn(Phone.user(server, "user"));
        MyWalletActivity wallet = wallet();
        // A new user's balance shows as 0.00 once it has loaded.
        Phone.until(() -> ((TextView) wallet.findViewById(R.id.balance_text)).getText().toString().equals("0.00"));
        Phone.tap(wallet, R.id.add_schedule);
        MyBillActivity bill = (MyBillActivity) Phone.opened(wallet);
        // With no bill entries, the list is hidden and the no-details text is shown in its place.
        Phone.until(() -> bill.findViewById(R.id.team_bill_recycle).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, bill.findViewById(R.id.team_zwmx_text).getVisibility());

        Phone.tap(wallet, R.id.feeteam_two_linear);
        WithdrawalsActivity out = (WithdrawalsActivity) Phone.opened(wallet);
        // The hint, not the text, carries the withdrawable amount, with a tab after the colon.
        Phone.until(() -> "可提现金额:\t0.00元".equals(String.valueOf(((TextView) out.findViewById(R.id.tx_money_edit)).getHint())));
        Phone.tap(out, R.id.optionbank_linear);
        OptionBankActivity cards = (OptionBankActivity) Phone.opened(out);
        Phone.until(() -> cards.findViewById(R.id.hidden_bank).getVisibility() == View.VISIBLE);

        Phone.tap(cards, R.id.add_schedule);
        AddBankActivity add = (AddBankActivity) Phone.opened(cards);
        Phone.tap(add, R.id.bank_sfzh_btn);
        Hand.pick(0);                                                   // 中国工商银行
        Phone.type(add, R.id.bank_kh_name, "张三");
        // This number is refused and the next one, which has the same length and differs only in
        // its last digit, is accepted, so the check looks at more than length.
        Phone.type(add, R.id.bank_khname, "6222020200112233445");
        Phone.tap(add, R.id.yh_save_text);
        assertEquals("卡号长度不够或格式不正确!", Phone.toast());
        Phone.type(add, R.id.bank_khname, "6222020200112233446");
        Phone.tap(add, R.id.yh_save_text);
        Phone.until(add::isFinishing);
        JsonObject card = server.rows("yxzh").get(server.rows("yxzh").size() - 1).getAsJsonObject();
        // The server keeps the last four digits, 3446 from the accepted number.
        assertEquals("3446", card.get("kaHaoHSW").getAsString());

        // the list reloads on the "added" notice; picking the card hands it to the withdrawal
        RecyclerView list = cards.findViewById(R.id.optionbank_recy);
        // Exactly one card, since this user had none before; the list refreshes without being
        // reopened.
        Phone.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        Phone.tap(Phone.clickable(Phone.row(list, 0)));
        // Picking a card closes the card list at once.
        assertTrue(cards.isFinishing());
        // The picked card shows as the bank name, a tab, and its last four digits in brackets.
        assertEquals("中国工商银行\t(3446)", ((TextView) out.findViewById(R.id.bank_yx_text)).getText().toString());

        ((CheckBox) out.findViewById(R.id.check_wx)).setChecked(false);   // to the card, not WeChat
        Phone.type(out, R.id.tx_money_edit, "50");
        Phone.tap(out, R.id.withdrawal_text);
        // The balance is 0.00, so 50 is refused and no withdrawal row is written.
        Phone.until(() -> Hand.toasted("账户余额不足"));
        assertEquals(0, server.rows("tx").size());
    }

    @Test
    public void weChatRechargeStaysUnpaid() throws Exception {
        User me = Phone.logIn(Phone.user(server, "user"));
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature("0a0b0c")};   // not WeChat's own build: nothing is paid
        // The package must be installed before the wallet opens, so the recharge screen finds it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        MyWalletActivity wallet = wallet();
        Phone.tap(wallet, R.id.feeteam_linear);
        MyFeeTeamActivity pay = (MyFeeTeamActivity) Phone.opened(wallet);
        Phone.tap(pay, R.id.wxzf_rela);
        Phone.type(pay, R.id.czje_edit, "100");
        Phone.tap(pay, R.id.zf_text);
        // One unpaid order is written as soon as pay is tapped.
        Phone.until(() -> server.rows("czdd").size() == 1);
        Phone.until(() -> pay.findViewById(R.id.zf_text).isEnabled());   // the order went to WeChat
        // The order stays unpaid because no payment result ever comes back.
        assertEquals("未支付", server.rows("czdd").get(0).getAsJsonObject().get("zhiFuZT").getAsString());
        // Finds this user's row by phone number; the balance must still be 0 after the unpaid
        // order.
        for (com.google.gson.JsonElement u : server.rows("yh")) {
            if (u.getAsJsonObject().get("dengLuDH").getAsString().equals(me.phone)) {
                assertEquals(0, u.getAsJsonObject().get("zhangHuYE").getAsInt());
            }
        }
    }

    @Test
    public void anAmountWithCentsGoesToTheServer() throws Exception {
        Phone.logIn(Phone.user(server, "user"));
        MyWalletActivity wallet = wallet();
        Phone.tap(wallet, R.id.feeteam_two_linear);
        WithdrawalsActivity out = (WithdrawalsActivity) Phone.opened(wallet);
        // The amount has a fractional part; the test only checks that the request reaches the
        // server and gets its answer, instead of being refused on the phone.
        Phone.type(out, R.id.tx_money_edit, "10.5");
        Phone.tap(out, R.id.withdrawal_text);
        Phone.until(() -> Hand.toasted("请先认证微信!"));   // the server's answer to 10.5 yuan to WeChat
    }

    @Test
    public void withdrawalAndCardChecks() throws Exception {
        User me = Phone.logIn(Phone.user(server, "user"));
        MyWalletActivity wallet = wallet();
        Phone.tap(wallet, R.id.feeteam_two_linear);
        WithdrawalsActivity out = (WithdrawalsActivity) Phone.opened(wallet);
        Phone.tap(out, R.id.withdrawal_text);
        // An empty amount is refused on the phone before any request.
        assertEquals("请输入提现金额", Phone.toast());
        // to WeChat (the default): the server wants a WeChat-bound account first
        Phone.type(out, R.id.tx_money_edit, "10");
        Phone.tap(out, R.id.withdrawal_text);
        // Waits, because this answer comes from the server, unlike the local toasts around it.
        Phone.until(() -> Hand.toasted("请先认证微信!"));
        // to a card: one must be picked
        ((CheckBox) out.findViewById(R.id.check_wx)).setChecked(false);
        Phone.tap(out, R.id.withdrawal_text);
        // With WeChat unticked and no card picked, the request is refused on the phone.
        assertEquals("请选择要提现的银行卡", Phone.toast());
        // None of the refusals above wrote a withdrawal row.
        assertEquals(0, server.rows("tx").size());

        Phone.tap(out, R.id.optionbank_linear);
        OptionBankActivity cards = (OptionBankActivity) Phone.opened(out);
        Phone.tap(cards, R.id.add_schedule);
        AddBankActivity add = (AddBankActivity) Phone.opened(cards);
        // Counted before the failed saves, so the last check proves none of them stored a card.
        int cardsBefore = server.rows("yxzh").size();
        Phone.tap(add, R.id.yh_save_text);
        // The bank is checked first, then the account name, then the card number, in that order.
        assertEquals("请选择银行", Phone.toast());
        Phone.tap(add, R.id.bank_sfzh_btn);
        // Picks the third bank; any bank would do, since the test moves on to the name check.
        Hand.pick(2);
        Phone.tap(add, R.id.yh_save_text);
        assertEquals("请输入开户名", Phone.toast());
        Phone.type(add, R.id.bank_kh_name, "李四");
        Phone.tap(add, R.id.yh_save_text);
        assertEquals("请输入卡号", Phone.toast());
        assertEquals(cardsBefore, server.rows("yxzh").size());
    }
}
