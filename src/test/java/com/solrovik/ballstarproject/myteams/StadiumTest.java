/*
 * Drives the stadium form AddTeamQCActivity under Robolectric, with a new server for each test;
 * one test adds a stadium and the other renames one. The add path checks the form's messages in
 * order, name first and then address. It sets the map pick through the form's static fields, then
 * follows the next Intent to the courts screen. The stored tycg record is read back each time to
 * check what was saved.
 */
package com.solrovik.ballstarproject.myteams;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.solrovik.ballstarproject.Phone;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.AddCourtActivity;
import com.solrovik.ballstarproject.activity.AddTeamQCActivity;
import com.solrovik.ballstarproject.activity.MapSelectAddressActivity;
import com.solrovik.server.EsbServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Job: stadium manager adds a stadium (name, map address) and goes on to its courts. */
@RunWith(RobolectricTestRunner.class)
public class StadiumTest {
    /**
     * Static, but replaced before every test, so each test starts with no stadiums.
     */
    private static EsbServer server;

    @Before
    public void startServer() throws Exception {
        server = Phone.freshServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }


    @Test
    public void addAStadiumThenItsCourts() throws Exception {
        Phone.signIn(Phone.user(server, "场馆老板"));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AddTeamQCActivity.class).putExtra("qc_id", 1);
        ActivityController<AddTeamQCActivity> screen = Robolectric.buildActivity(AddTeamQCActivity.class, open).setup();
        AddTeamQCActivity add = screen.get();
        // Saving with nothing filled reports the missing name first; the address message follows
        // only once a name is typed.
        Phone.tap(add, R.id.addteamqx_xyb);
        assertEquals("请输入球场名称", Phone.toast());
        Phone.type(add, R.id.add_team_name, "朝阳体育中心");
        Phone.tap(add, R.id.addteamqx_xyb);
        assertEquals("请选择球队地址", Phone.toast());

        Phone.tap(add, R.id.add_team_address);
        // Only the target of the map Intent is checked; the map screen itself is not run.
        assertEquals(MapSelectAddressActivity.class.getName(), Phone.next(add).getComponent().getClassName());
        // the map screen hands the pick back through these fields, then closes
        AddTeamQCActivity.address = "北京市朝阳区工体北路1号";
        AddTeamQCActivity.longitude = 116.44;
        AddTeamQCActivity.latitude = 39.93;
        // The lifecycle cycle replays the return from the map screen, so the form sees the static
        // address and coordinates set above.
        screen.pause().stop().restart().start().resume();
        Phone.tap(add, R.id.addteamqx_xyb);
        Intent courts = Phone.next(add);
        assertEquals(AddCourtActivity.class.getName(), courts.getComponent().getClassName());
        // tyc_id carries the new stadium's code; 0 is the fallback if the extra is absent.
        int stadium = courts.getIntExtra("tyc_id", 0);
        assertEquals("朝阳体育中心", Club.record(server, "tycg", "tiYuCGDM", stadium).get("tiYuCGMC").getAsString());
        assertEquals("北京市朝阳区工体北路1号", Club.record(server, "tycg", "tiYuCGDM", stadium).get("changGuanDZ").getAsString());
        // Building the courts screen from that Intent checks that it starts with what the form
        // passed.
        Robolectric.buildActivity(AddCourtActivity.class, courts).setup();
    }

    @Test
    public void renamingAStadiumKeepsItsPlaceOnTheMap() throws Exception {
        Phone.User me = Phone.user(server, "场馆老赵");
        Phone.signIn(me);
        // Created through the server's save with an append array; the new tiYuCGDM is read from
        // the first entry of the returned rows.
        int stadium = Club.post(me, "tycg", "save", new org.json.JSONObject().put("append", new org.json.JSONArray().put(new org.json.JSONObject()
                .put("tiYuCGMC", "工体").put("changGuanDZ", "北京市朝阳区工体北路1号").put("changGuanJD", 116.44).put("changGuanWD", 39.93))))
                .getJSONArray("rows").getJSONObject(0).getInt("tiYuCGDM");
        // qc_id 2 together with tiYuCGDM opens the form on this existing stadium.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AddTeamQCActivity.class).putExtra("qc_id", 2).putExtra("tiYuCGDM", stadium);
        AddTeamQCActivity edit = Robolectric.buildActivity(AddTeamQCActivity.class, open).setup().get();
        // The stored name appearing in the field marks the record as loaded before it is
        // overwritten.
        Phone.until(() -> "工体".contentEquals(((android.widget.TextView) edit.findViewById(R.id.add_team_name)).getText()));
        Phone.type(edit, R.id.add_team_name, "工人体育场");
        Phone.tap(edit, R.id.addteamqx_xyb);
        Phone.until(edit::isFinishing);
        assertEquals("工人体育场", Club.record(server, "tycg", "tiYuCGDM", stadium).get("tiYuCGMC").getAsString());
        // A delta of 0 requires the stored coordinates to equal the original ones exactly after
        // the rename.
        assertEquals(116.44, Club.record(server, "tycg", "tiYuCGDM", stadium).get("changGuanJD").getAsDouble(), 0);
        assertEquals(39.93, Club.record(server, "tycg", "tiYuCGDM", stadium).get("changGuanWD").getAsDouble(), 0);
    }
}
