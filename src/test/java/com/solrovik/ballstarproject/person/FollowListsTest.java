package com.solrovik.ballstarproject.person;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.solrovik.ballstarproject.MainActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.MyFollowActivity;
import com.solrovik.server.EsbServer;

import okhttp3.OkHttpClient;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: see who I follow and who follows me, from the my tab. */
@RunWith(RobolectricTestRunner.class)
public class FollowListsTest {
    private static EsbServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = EsbServer.startAndProxy();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static String follow(int yhid) {
        return "{append:[{guanZhuLX:1,guanZhuGR:{yongHuDM:" + yhid + "}}]}";
    }

    @Test
    public void myFansAndMyFollowsFromTheMyTab() throws Exception {
        OkHttpClient fan = Walk.user(server, "13800000601", "吴球迷");
        Walk.user(server, "13800000602", "郑教练");
        OkHttpClient me = Walk.signIn(server, "13800000603", "冯前锋");
        Walk.post(fan, "wdgz", "save", "rows", follow(Walk.id(server, "13800000603")));
        Walk.post(me, "wdgz", "save", "rows", follow(Walk.id(server, "13800000602")));

        MainActivity main = Walk.start();
        Walk.tap(main, R.id.my_linear);
        Walk.tap(main, R.id.my_fs_linear);
        Intent fans = Walk.started(main);
        assertEquals(1, fans.getIntExtra("typeid", 0));
        MyFollowActivity fansPage = Walk.open(fans);
        RecyclerView followers = fansPage.findViewById(R.id.folow_recy);
        Walk.until(() -> Walk.rows(followers) >= 1);
        assertEquals("吴球迷", Walk.text(followers, 0, R.id.role_sai_text));

        Walk.tap(main, R.id.My_gz_linear);
        MyFollowActivity followsPage = Walk.open(Walk.started(main));
        RecyclerView follows = followsPage.findViewById(R.id.my_recycle);
        Walk.until(() -> Walk.rows(follows) >= 1);
        assertEquals("郑教练", Walk.text(follows, 0, R.id.role_sai_text));
    }
}
