package com.solrovik.ballstarproject.myteams;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.InvitationHYJRActivity;
import com.solrovik.ballstarproject.activity.MyOnlyTeamActivity;
import com.solrovik.ballstarproject.activity.PlayerActivity;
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
import org.robolectric.annotation.Config;

/** Job: invite someone into my team — a user found in the app, or a person from the phone's contacts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InviteTest {
    private static EsbServer server;

    /** The phone's contacts: one row per number, as the contacts provider answers Phone queries. */
    public static class Contacts extends ContentProvider {
        SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("create table phones (display_name text, data1 text)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return db.query("phones", projection, selection, args, null, null, order);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            db.insert("phones", null, values);
            return uri;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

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

    /** The invite screen as the team home opens it, the contacts permission granted. */
    private static InvitationHYJRActivity openFromTeamHome(int team) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Intent home = new Intent(RuntimeEnvironment.getApplication(), MyOnlyTeamActivity.class).putExtra("qddm", team);
        MyOnlyTeamActivity only = Robolectric.buildActivity(MyOnlyTeamActivity.class, home).setup().get();
        Club.tap(only, R.id.yqhyjr_linaer);
        return Robolectric.buildActivity(InvitationHYJRActivity.class, Club.started(only)).setup().visible().get();
    }

    @Test
    public void aContactFromThePhoneIsSentAnInvitation() throws Exception {
        Object[] me = Club.person(server, "13800000081", "老郑");
        int team = Club.team(me, "旋风队");
        Club.signIn(me);
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        for (String[] c : new String[][]{{"王小明", "13911112222"}, {"李雷", "13933334444"}}) {
            ContentValues row = new ContentValues();
            row.put(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, c[0]);
            row.put(ContactsContract.CommonDataKinds.Phone.NUMBER, c[1]);
            RuntimeEnvironment.getApplication().getContentResolver().insert(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, row);
        }

        InvitationHYJRActivity invite = openFromTeamHome(team);
        Club.tap(invite, R.id.txl_checkbox);
        Club.tap(invite, R.id.add_schedule);
        assertEquals("请选择要邀请的人员", Club.toast());
        Club.type(invite, R.id.invitationr_edit, "小明");
        Club.tap(invite, R.id.invitation_yh_ss);
        RecyclerView found = invite.findViewById(R.id.yqhyjr_recy);
        assertEquals(1, found.getAdapter().getItemCount());
        Club.row(found, 0).findViewById(R.id.invit_check).performClick();
        Club.tap(invite, R.id.add_schedule);
        Club.until(invite::isFinishing);
        assertEquals("发送成功", Club.toast());
        JsonObject sent = server.rows("hyyq").get(0).getAsJsonObject();
        assertEquals("王小明", sent.get("haoYouMC").getAsString());
        assertEquals("13911112222", sent.get("shouJiH").getAsString());
        assertEquals(team, sent.getAsJsonObject("qiuDui").get("qiuDuiDM").getAsInt());
    }

    @Test
    public void aUserFoundInTheAppOpensTheirProfileToInviteThem() throws Exception {
        Object[] me = Club.person(server, "13800000083", "老钱");
        Object[] found0 = Club.person(server, "13800000084", "小孙");
        // the profile as the user's own edit screen fills it (the search lists only complete profiles)
        Club.check(Club.post((String) found0[1], "yh", "save", new org.json.JSONObject().put("update", new org.json.JSONArray()
                .put(new org.json.JSONObject().put("id", found0[0]).put("xingBie", new org.json.JSONObject().put("xingBieDM", 1))
                        .put("chuShengRQ", "1995-06-01").put("xian", new org.json.JSONObject().put("xianDM", 1))))));
        int team = Club.team(me, "烈火队");
        Club.signIn(me);

        InvitationHYJRActivity invite = openFromTeamHome(team);
        Club.type(invite, R.id.invitationr_edit, "13800000084");
        Club.tap(invite, R.id.invitation_yh_ss);
        RecyclerView found = invite.findViewById(R.id.yqhyjr_recy);
        Club.until(() -> found.getAdapter() != null && found.getAdapter().getItemCount() == 2);   // the user and the footer
        Club.row(found, 0).findViewById(R.id.role_linear_one).performClick();
        Intent profile = Club.started(invite);
        assertEquals(PlayerActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(team, profile.getIntExtra("team_id", 0));
    }
}
