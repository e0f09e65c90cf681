package com.solrovik.ballstarproject.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.solrovik.ballstarproject.MainActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.AddSocioActivity;
import com.solrovik.ballstarproject.activity.SelectTeamTypeActivity;
import com.solrovik.server.EsbServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job: create a team from the team tab: pick its category, then the form; a missing name is refused. */
@RunWith(RobolectricTestRunner.class)
public class CreateTeamTest {
    private static EsbServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = EsbServer.startAndProxy();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void categoryThenFormRefusesAMissingName() throws Exception {
        Finger.signIn(server, "13800000301");
        MainActivity tab = Finger.teamTab();
        Finger.tap(tab, R.id.addteam_rela);
        Intent pick = Finger.started(tab);
        assertEquals(SelectTeamTypeActivity.class.getName(), pick.getComponent().getClassName());

        SelectTeamTypeActivity types = Robolectric.buildActivity(SelectTeamTypeActivity.class, pick).setup().get();
        RecyclerView list = types.findViewById(R.id.select_recy);
        Finger.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        ((TextView) list.findViewById(R.id.university_team)).performClick();
        Intent form = Finger.started(types);
        assertEquals(AddSocioActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("1", form.getStringExtra("typeid"));
        assertEquals("社会球队", form.getStringExtra("typename"));
        assertTrue(types.isFinishing());

        AddSocioActivity socio = Robolectric.buildActivity(AddSocioActivity.class, form).setup().get();
        assertEquals("社会球队", ((TextView) socio.findViewById(R.id.addschedule_text)).getText().toString());
        Finger.tap(socio, R.id.add_about_save);
        assertEquals("请输入球队名称", Finger.toast());
        assertEquals(0, server.rows("qd").size());
    }
}
