/*
 * Opens a referee's profile from the referee list, follows and unfollows him while checking the
 * fan count and the stored "wdgz" rows, and pays him from a credited balance. Each test gets a
 * fresh server seeded with one referee through a "cp" record. The referee is kept in a static
 * field so the payment test can open his profile by id.
 */
package com.solrovik.ballstarproject.person;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.solrovik.ballstarproject.MainActivity;
import com.solrovik.ballstarproject.Phone;
import com.solrovik.ballstarproject.Phone.User;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.PlayerActivity;
import com.solrovik.ballstarproject.activity.RoleActivity;
import com.solrovik.server.EsbServer;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Jobs: open a user's profile from a row, follow and unfollow (the follow lists: FollowListsTest); pay him from the balance. */
@RunWith(RobolectricTestRunner.class)
public class FollowTest {
    private static EsbServer server;
    /**
     * Set in startServer; payment uses his id to open the profile and to read his balance.
     */
    private static User referee;

    @Before
    public void startServer() throws Exception {
        server = Phone.freshServer();
        referee = Walk.user(server, "王裁判");
        Phone.post(referee, "cp", "save", "{append:[{caiPanDJ:{caiPanDJDM:2},caiPanNX:{caiPanNXDM:2},caiPanJL:'',danChangSFJG:200,zhengShu:{cunChuWJM:'/files/zs.png'}}]}");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void followARefereeFromHisProfileThenUnfollow() throws Exception {
        Phone.logIn(Walk.user(server, "李球迷"));
        MainActivity main = Phone.tab(R.id.person_linear);
        Phone.tap(main, R.id.personal_cp);
        RoleActivity role = (RoleActivity) Phone.opened(main);
        RecyclerView list = role.findViewById(R.id.recycle_role);
        // The single referee plus the footer.
        Phone.until(() -> Walk.rows(list) == 2);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.role_linear_one).performClick();
        Intent profile = Phone.next(role);
        assertEquals(PlayerActivity.class.getName(), profile.getComponent().getClassName());
        PlayerActivity player = (PlayerActivity) Phone.show(profile);
        TextView name = player.findViewById(R.id.role_name);
        TextView fans = player.findViewById(R.id.my_fs_text);
        Phone.until(() -> name.getText().toString().equals("王裁判"));
        assertEquals("裁判", ((TextView) player.findViewById(R.id.role_name_roel)).getText().toString());
        assertEquals("0", fans.getText().toString());

        // The same button toggles following: the first tap stores one "wdgz" row and sets the fans
        // count to 1, and the second tap removes it.
        Phone.tap(player, R.id.gzgr_linear);
        Phone.until(() -> fans.getText().toString().equals("1"));
        assertEquals(1, server.rows("wdgz").size());

        Phone.tap(player, R.id.gzgr_linear);
        Phone.until(() -> fans.getText().toString().equals("0"));
        assertEquals(0, server.rows("wdgz").size());
    }

    @Test
    public void payARefereeFromHisProfileWithTheBalance() throws Exception {
        // A credit of 31 covers the 30.5 paid below.
        Phone.credit(server, Phone.logIn(Walk.user(server, "李球迷")), 31);
        Activity player = Phone.show(new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class).putExtra("yhid", referee.id));
        Activity pay = Phone.open(player, R.id.zz_linear);
        Phone.type(pay, R.id.czje_edit, "30.5");   // an amount with cents is paid as typed
        Phone.tap(pay, R.id.zfb_rela);
        Phone.tap(pay, R.id.zf_text);
        // The payment goes through only after btn_sure in the confirm dialog.
        Phone.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        Phone.until(() -> "支付成功".equals(Phone.toast()));
        // The referee's balance must read 30.5 exactly, so the cents are neither dropped nor
        // rounded.
        assertEquals("30.5", Phone.post(referee, "yh", "zhje", "{}").getString("zhje"));
    }
}
