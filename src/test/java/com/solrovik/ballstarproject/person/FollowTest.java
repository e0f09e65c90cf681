package com.solrovik.ballstarproject.person;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.solrovik.ballstarproject.MainActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.PlayerActivity;
import com.solrovik.ballstarproject.activity.RoleActivity;
import com.solrovik.server.EsbServer;

import okhttp3.OkHttpClient;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs: open a user's profile from a row, follow and unfollow (the follow lists: FollowListsTest). */
@RunWith(RobolectricTestRunner.class)
public class FollowTest {
    private static EsbServer server;
    private static OkHttpClient referee;

    @BeforeClass
    public static void startServer() throws Exception {
        server = EsbServer.startAndProxy();
        referee = Walk.user(server, "13800000301", "王裁判");
        Walk.post(referee, "cp", "save", "rows", "{append:[{caiPanDJ:{caiPanDJDM:2},caiPanNX:{caiPanNXDM:2},caiPanJL:'',danChangSFJG:200,zhengShu:{cunChuWJM:'/files/zs.png'}}]}");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void followARefereeFromHisProfileThenUnfollow() throws Exception {
        Walk.signIn(server, "13800000302", "李球迷");
        MainActivity main = Walk.start();
        Walk.tap(main, R.id.personal_cp);
        RoleActivity role = Walk.open(Walk.started(main));
        RecyclerView list = role.findViewById(R.id.recycle_role);
        Walk.until(() -> Walk.rows(list) == 2);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.role_linear_one).performClick();
        Intent profile = Walk.started(role);
        assertEquals(PlayerActivity.class.getName(), profile.getComponent().getClassName());
        PlayerActivity player = Walk.open(profile);
        TextView name = player.findViewById(R.id.role_name);
        TextView fans = player.findViewById(R.id.my_fs_text);
        Walk.until(() -> name.getText().toString().equals("王裁判"));
        assertEquals("裁判", ((TextView) player.findViewById(R.id.role_name_roel)).getText().toString());
        assertEquals("0", fans.getText().toString());

        Walk.tap(player, R.id.gzgr_linear);
        Walk.until(() -> fans.getText().toString().equals("1"));
        assertEquals(1, server.rows("wdgz").size());

        Walk.tap(player, R.id.gzgr_linear);
        Walk.until(() -> fans.getText().toString().equals("0"));
        assertEquals(0, server.rows("wdgz").size());
    }
}
