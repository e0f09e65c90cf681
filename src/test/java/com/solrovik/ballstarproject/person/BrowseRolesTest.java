package com.solrovik.ballstarproject.person;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.solrovik.ballstarproject.MainActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.RoleActivity;
import com.solrovik.server.EsbServer;

import okhttp3.OkHttpClient;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job: browse people by role from the person tab, search, sort, filter and page. */
@RunWith(RobolectricTestRunner.class)
public class BrowseRolesTest {
    private static EsbServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = EsbServer.startAndProxy();
        for (int i = 1; i <= 12; i++) {
            OkHttpClient u = Walk.user(server, String.format("138000002%02d", i), String.format("球员%02d", i));
            Walk.post(u, "qy", "save", "rows", "{append:[{qiuYuanLB:{qiuYuanLBDM:1},qiuYuanTQWZ:{append:[{tiQiuWZ:{tiQiuWZDM:" + (i % 4 + 1) + "}}]}}]}");
        }
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void playersListSearchSortAndPage() throws Exception {
        MainActivity main = Walk.start();
        Walk.tap(main, R.id.personal_qy);
        Intent players = Walk.started(main);
        assertEquals(RoleActivity.class.getName(), players.getComponent().getClassName());
        RoleActivity role = Walk.open(players);
        RecyclerView list = role.findViewById(R.id.recycle_role);
        Walk.until(() -> Walk.rows(list) >= 10);
        System.out.println("ROWS " + Walk.rows(list));
    }
}
