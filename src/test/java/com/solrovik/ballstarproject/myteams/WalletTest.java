/*
 * Robolectric tests that drive the team-wallet screens against a new EsbServer, created before
 * each test and stopped after it. The first test makes a team of two, opens the wallet, follows
 * the bill and transfer rows and picks the second member in the player list. It expects the
 * transfer and the team fee both to be refused while the stored balance stays 0, then stops the
 * server and expects the network toast. The second test cancels the pay dialog, checks that the
 * pay button is still enabled, then confirms with the server stopped.
 */
package com.solrovik.ballstarproject.myteams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.solrovik.ballstarproject.Phone;
import com.solrovik.ballstarproject.Phone.User;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.MyBillActivity;
import com.solrovik.ballstarproject.activity.MyFeeTeamActivity;
import com.solrovik.ballstarproject.activity.MyTeamWalletActivity;
import com.solrovik.ballstarproject.activity.MyTransferAccountsActivity;
import com.solrovik.ballstarproject.activity.TeamThePlayersActivity;
import com.solrovik.server.EsbServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job: team wallet — balance, transfer to members (refused while the wallet is empty), bill, team fee (refused while the payer's balance is empty); transfer and fee say so when the network is gone. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * Static, yet replaced before every test by startServer and stopped after it by stopServer, so
     * each test method talks to the server it created.
     */
    private static EsbServer server;

    @Before
    public void startServer() throws Exception {
        server = Phone.freshServer();
    }

    @After
    public void stopServer() {
        // This also runs after tests that have already stopped the server themselves, so those
        // servers get stop called twice.
        server.stop();
    }


    @Test
    public void transferToAMemberNeedsMoneyInTheTeamWallet() throws Exception {
        User me = Phone.user(server, "老郑");
        User player = Phone.user(server, "小孙");
        int team = Club.team(me, "雄鹰队");
        Club.join(server, me, player, team);
        Phone.signIn(me);

        // The screen is opened directly with the two extras it is given, the team id coming from
        // Club.team above, instead of through the my-teams screens.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MyTeamWalletActivity.class)
                .putExtra("shifotrue", true).putExtra("team_dm", team);
        MyTeamWalletActivity wallet = Robolectric.buildActivity(MyTeamWalletActivity.class, open).setup().get();
        TextView balance = wallet.findViewById(R.id.balance_text);
        // A new team's wallet reads 0.00, and waiting for that text means the balance has loaded
        // before the first tap.
        Phone.until(() -> "0.00".contentEquals(balance.getText()));
        Phone.tap(wallet, R.id.add_schedule);
        // Phone.next yields the intent the tap started; the extra's default of 0 makes a missing
        // zdmx_typeid fail the check for 2.
        Intent bill = Phone.next(wallet);
        assertEquals(MyBillActivity.class.getName(), bill.getComponent().getClassName());
        assertEquals(2, bill.getIntExtra("zdmx_typeid", 0));

        assertEquals("转账 ", Club.text(wallet.findViewById(R.id.feeteam_two_linear)));   // the row that opens the transfer
        Phone.tap(wallet, R.id.feeteam_two_linear);
        // The transfer screen is built from the intent the wallet started, so it receives exactly
        // the extras the app passes.
        MyTransferAccountsActivity transfer = Robolectric.buildActivity(MyTransferAccountsActivity.class, Phone.next(wallet)).setup().get();
        // Submitting before any member is chosen must give the choose-member toast.
        Phone.tap(transfer, R.id.zz_tj_text);
        assertEquals("请选择队员", Phone.toast());
        Phone.tap(transfer, R.id.transfer_linaer);
        TeamThePlayersActivity pick = Robolectric.buildActivity(TeamThePlayersActivity.class, Phone.next(transfer)).setup().visible().get();
        RecyclerView people = pick.findViewById(R.id.addro_recycle);
        // Once the adapter is set the list holds two rows, the owner and the joined player; the
        // loop ticks only the row whose text contains the player's name, whatever order the rows
        // come in.
        Phone.until(() -> people.getAdapter() != null && people.getAdapter().getItemCount() == 2);
        for (int i = 0; i < 2; i++) {
            if (Club.text(Phone.row(people, i)).contains("小孙")) Phone.row(people, i).findViewById(R.id.additem_check).performClick();
        }
        Phone.tap(pick, R.id.add_schedule);
        // Confirming the pick closes the player list, leaving the transfer screen with the chosen
        // member.
        assertTrue(pick.isFinishing());
        Phone.type(transfer, R.id.zzje_edit, "50");
        Phone.type(transfer, R.id.zzyt_edit, "买水");
        Phone.tap(transfer, R.id.zz_tj_text);
        Phone.until(() -> "球队余额不足".equals(Phone.toast()));
        // The record found by qiuDuiQBDM 1 must still read yuE 0, so the refused 50 transfer
        // changed nothing.
        assertEquals(0, Club.record(server, "qdqb", "qiuDuiQBDM", 1).get("yuE").getAsInt());

        Phone.tap(wallet, R.id.feeteam_linear);
        MyFeeTeamActivity fee = Robolectric.buildActivity(MyFeeTeamActivity.class, Phone.next(wallet)).setup().get();
        Phone.type(fee, R.id.czje_edit, "20");
        Phone.tap(fee, R.id.zfb_rela);
        Phone.tap(fee, R.id.zf_text);
        // Confirms the dialog that the pay button opened; the 20 fee is refused for lack of
        // balance and the team wallet stays at 0.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        Phone.until(() -> "账户余额不足".equals(Phone.toast()));
        assertEquals(0, Club.record(server, "qdqb", "qiuDuiQBDM", 1).get("yuE").getAsInt());

        // The transfer screen from above still holds its member, amount and purpose, so the same
        // submit now meets the stopped server instead of the balance check.
        server.stop();   // the network is gone: the transfer says so
        Phone.tap(transfer, R.id.zz_tj_text);
        Phone.until(() -> "网络异常,请稍后再试".equals(Phone.toast()));
    }

    @Test
    public void cancellingTheBalancePaymentLeavesThePayButtonUsable() throws Exception {
        User me = Phone.user(server, "老钱");
        int team = Club.team(me, "猎豹队");
        Phone.signIn(me);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MyFeeTeamActivity.class)
                .putExtra("jndf_typeid", 2).putExtra("team_id", team);
        MyFeeTeamActivity fee = Robolectric.buildActivity(MyFeeTeamActivity.class, open).setup().get();
        Phone.type(fee, R.id.czje_edit, "20");
        Phone.tap(fee, R.id.zfb_rela);
        Phone.tap(fee, R.id.zf_text);
        // Cancelling must leave the pay button enabled, otherwise no second attempt could be made
        // from this screen.
        Phone.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancle));
        assertTrue(fee.findViewById(R.id.zf_text).isEnabled());

        server.stop();   // the network is gone: paying says so
        Phone.tap(fee, R.id.zf_text);
        // The second tap opens a new dialog, which is why getLatestDialog is read again instead of
        // reusing the cancelled one.
        Phone.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        Phone.until(() -> "网络异常,请稍后再试".equals(Phone.toast()));
    }
}
