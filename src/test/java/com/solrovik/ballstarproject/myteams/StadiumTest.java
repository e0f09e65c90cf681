package com.solrovik.ballstarproject.myteams;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.AddCourtActivity;
import com.solrovik.ballstarproject.activity.AddTeamQCActivity;
import com.solrovik.ballstarproject.activity.MapSelectAddressActivity;
import com.solrovik.ballstarproject.utils.OkHttpUtils;
import com.solrovik.server.EsbServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Job: stadium manager adds a stadium (name, map address) and goes on to its courts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StadiumTest {
    private static EsbServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = EsbServer.startAndProxy();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void client() {
        OkHttpUtils.getInstance();
    }

    @Test
    public void addAStadiumThenItsCourts() throws Exception {
        Club.signIn(Club.person(server, "13800000071", "场馆老板"));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AddTeamQCActivity.class).putExtra("qc_id", 1);
        ActivityController<AddTeamQCActivity> screen = Robolectric.buildActivity(AddTeamQCActivity.class, open).setup();
        AddTeamQCActivity add = screen.get();
        Club.tap(add, R.id.addteamqx_xyb);
        assertEquals("请输入球场名称", Club.toast());
        Club.type(add, R.id.add_team_name, "朝阳体育中心");
        Club.tap(add, R.id.addteamqx_xyb);
        assertEquals("请选择球队地址", Club.toast());

        Club.tap(add, R.id.add_team_address);
        assertEquals(MapSelectAddressActivity.class.getName(), Club.started(add).getComponent().getClassName());
        // the map screen hands the pick back through these fields, then closes
        AddTeamQCActivity.address = "北京市朝阳区工体北路1号";
        AddTeamQCActivity.longitude = 116.44;
        AddTeamQCActivity.latitude = 39.93;
        screen.pause().stop().restart().start().resume();
        Club.tap(add, R.id.addteamqx_xyb);
        Intent courts = Club.started(add);
        assertEquals(AddCourtActivity.class.getName(), courts.getComponent().getClassName());
        int stadium = courts.getIntExtra("tyc_id", 0);
        assertEquals("朝阳体育中心", Club.record(server, "tycg", "tiYuCGDM", stadium).get("tiYuCGMC").getAsString());
        assertEquals("北京市朝阳区工体北路1号", Club.record(server, "tycg", "tiYuCGDM", stadium).get("changGuanDZ").getAsString());
        Robolectric.buildActivity(AddCourtActivity.class, courts).setup();
    }
}
