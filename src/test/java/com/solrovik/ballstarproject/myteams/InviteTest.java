/*
 * Robolectric tests for inviting people into a team from the invite screen opened off the team
 * home, each against its own EsbServer. The nested Contacts provider serves the phone's contacts
 * from an in-memory SQLite table registered under the contacts authority. Tests add contacts
 * through the ContentResolver, search by name in contacts mode, check a result and send. They then
 * read the server's "hyyq" record. Other tests scroll a 120-contact list before checking one, deny
 * the contacts permission before a search, and search for an app user whose row opens a profile
 * carrying the team.
 */
package com.solrovik.ballstarproject.myteams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.solrovik.ballstarproject.Phone;
import com.solrovik.ballstarproject.Phone.User;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.InvitationHYJRActivity;
import com.solrovik.ballstarproject.activity.MyOnlyTeamActivity;
import com.solrovik.ballstarproject.activity.PlayerActivity;
import com.solrovik.ballstarproject.utils.MyDialog;
import com.solrovik.server.EsbServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job: invite someone into my team — a user found in the app, or a person from the phone's contacts. */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {
    private static EsbServer server;

    /** The phone's contacts: one row per number, as the contacts provider answers Phone queries. */
    public static class Contacts extends ContentProvider {
        /**
         * Set in onCreate. SQLiteDatabase.create(null) gives an in-memory database, so the rows
         * live only as long as this provider instance.
         */
        SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            // The column names are the values of CommonDataKinds.Phone.DISPLAY_NAME and NUMBER.
            // ContentValues keyed by those constants therefore insert directly, and the app's
            // queries may use only these two columns.
            db.execSQL("create table phones (display_name text, data1 text)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The URI is ignored. Projection, selection, arguments and order pass unchanged to
            // SQLite, so any content URI under this authority reads the same table.
            return db.query("phones", projection, selection, args, null, null, order);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Returns the URI it was given rather than one for the new row.
            db.insert("phones", null, values);
            return uri;
        }

        @Override
        public String getType(Uri uri) {
            // A null type together with update and delete that change nothing and report zero
            // rows. Only query and insert are used here.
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

    @Before
    public void startServer() throws Exception {
        // Each test gets its own server, so a "hyyq" row seen in a test was sent by that test.
        server = Phone.freshServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }


    /** The invite screen as the team home opens it, the contacts permission granted. */
    private static InvitationHYJRActivity openFromTeamHome(int team) throws Exception {
        // Granted before every open. The permission test denies it only after this returns, so the
        // screen opens the same way in each test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Intent home = new Intent(RuntimeEnvironment.getApplication(), MyOnlyTeamActivity.class).putExtra("qddm", team);
        // The team home is only set up, not made visible. It exists so that tapping yqhyjr_linaer
        // yields the Intent the invite screen is built from.
        MyOnlyTeamActivity only = Robolectric.buildActivity(MyOnlyTeamActivity.class, home).setup().get();
        Phone.tap(only, R.id.yqhyjr_linaer);
        return Robolectric.buildActivity(InvitationHYJRActivity.class, Phone.next(only)).setup().visible().get();
    }

    @Test
    public void aContactFromThePhoneIsSentAnInvitation() throws Exception {
        User me = Phone.user(server, "老郑");
        int team = Club.team(me, "旋风队");
        Phone.signIn(me);
        // Registers Contacts under ContactsContract.AUTHORITY, so the resolver inserts below land
        // in the provider's table and the app's contact queries read them.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        for (String[] c : new String[][]{{"王小明", "13911112222"}, {"李雷", "13933334444"}}) {
            ContentValues row = new ContentValues();
            row.put(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, c[0]);
            row.put(ContactsContract.CommonDataKinds.Phone.NUMBER, c[1]);
            RuntimeEnvironment.getApplication().getContentResolver().insert(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, row);
        }

        InvitationHYJRActivity invite = openFromTeamHome(team);
        // txl_checkbox is tapped before anything else; the test relies on the search then reading
        // the phone's contacts rather than the server.
        Phone.tap(invite, R.id.txl_checkbox);
        Phone.tap(invite, R.id.add_schedule);
        // With nothing checked, sending only shows this toast. The search and check that follow
        // are what let the second send go through.
        assertEquals("请选择要邀请的人员", Phone.toast());
        Phone.type(invite, R.id.invitationr_edit, "小明");
        Phone.tap(invite, R.id.invitation_yh_ss);
        RecyclerView found = invite.findViewById(R.id.yqhyjr_recy);
        // Only one of the two stored names contains the search words, so exactly one row is
        // listed.
        assertEquals(1, found.getAdapter().getItemCount());
        Phone.row(found, 0).findViewById(R.id.invit_check).performClick();
        Phone.tap(invite, R.id.add_schedule);
        Phone.until(invite::isFinishing);
        assertEquals("发送成功", Phone.toast());
        JsonObject sent = server.rows("hyyq").get(0).getAsJsonObject();
        assertEquals("王小明", sent.get("haoYouMC").getAsString());
        assertEquals("13911112222", sent.get("shouJiH").getAsString());
        assertEquals(team, sent.getAsJsonObject("qiuDui").get("qiuDuiDM").getAsInt());
    }

    @Test
    public void aContactCheckedAfterScrollingTheListIsInvitedOnce() throws Exception {
        User me = Phone.user(server, "老周");
        int team = Club.team(me, "闪电队");
        Phone.signIn(me);
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        // Indexes 100 to 219 give 120 contacts. The name is the prefix plus the index, and the
        // number is its prefix plus the same index, e.g. 13900000100 for index 100.
        for (int i = 100; i < 220; i++) {
            ContentValues row = new ContentValues();
            row.put(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, "张小明" + i);
            row.put(ContactsContract.CommonDataKinds.Phone.NUMBER, "13900000" + i);
            RuntimeEnvironment.getApplication().getContentResolver().insert(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, row);
        }

        InvitationHYJRActivity invite = openFromTeamHome(team);
        Phone.tap(invite, R.id.txl_checkbox);
        Phone.type(invite, R.id.invitationr_edit, "小明");
        Phone.tap(invite, R.id.invitation_yh_ss);
        RecyclerView found = invite.findViewById(R.id.yqhyjr_recy);
        assertEquals(120, found.getAdapter().getItemCount());
        // down to the end of the list and back up, as a finger would scroll it
        found.scrollToPosition(119);
        // Asks for the last row so the list has really reached its far end before it is scrolled
        // back to the top.
        Phone.row(found, 119);
        found.scrollToPosition(0);
        Phone.row(found, 0).findViewById(R.id.invit_check).performClick();
        Phone.tap(invite, R.id.add_schedule);
        Phone.until(invite::isFinishing);
        assertEquals("发送成功", Phone.toast());
        // Exactly one "hyyq" row, and it carries index 100's name and number, the first row and
        // the only one clicked.
        assertEquals(1, server.rows("hyyq").size());
        JsonObject sent = server.rows("hyyq").get(0).getAsJsonObject();
        assertEquals("张小明100", sent.get("haoYouMC").getAsString());
        assertEquals("13900000100", sent.get("shouJiH").getAsString());
    }

    @Test
    public void aContactSearchWithoutThePermissionLeavesNoSpinner() throws Exception {
        User me = Phone.user(server, "老吴");
        int team = Club.team(me, "雷霆队");
        Phone.signIn(me);
        InvitationHYJRActivity invite = openFromTeamHome(team);
        // Denied after openFromTeamHome, which grants the permission, so the denial is in force
        // for the search tap.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_CONTACTS);
        Phone.tap(invite, R.id.txl_checkbox);
        Phone.type(invite, R.id.invitationr_edit, "小明");
        Phone.tap(invite, R.id.invitation_yh_ss);   // asks for the permission instead of searching
        assertFalse(MyDialog.dialog.isShowing());
    }

    @Test
    public void aUserFoundInTheAppOpensTheirProfileToInviteThem() throws Exception {
        User me = Phone.user(server, "老钱");
        User found0 = Phone.user(server, "小孙");
        // the profile as the user's own edit screen fills it (the search lists only complete profiles)
        Club.post(found0, "yh", "save", new org.json.JSONObject().put("update", new org.json.JSONArray()
                .put(new org.json.JSONObject().put("id", found0.id).put("xingBie", new org.json.JSONObject().put("xingBieDM", 1))
                        .put("chuShengRQ", "1995-06-01").put("xian", new org.json.JSONObject().put("xianDM", 1)))));
        int team = Club.team(me, "烈火队");
        Phone.signIn(me);

        InvitationHYJRActivity invite = openFromTeamHome(team);
        // txl_checkbox is not tapped here, so the search goes to the app's users, using the other
        // user's phone number.
        Phone.type(invite, R.id.invitationr_edit, found0.phone);
        Phone.tap(invite, R.id.invitation_yh_ss);
        RecyclerView found = invite.findViewById(R.id.yqhyjr_recy);
        Phone.until(() -> found.getAdapter() != null && found.getAdapter().getItemCount() == 2);   // the user and the footer
        Phone.row(found, 0).findViewById(R.id.role_linear_one).performClick();
        Intent profile = Phone.next(invite);
        // The Intent the row fires names PlayerActivity and carries the inviting team, so the
        // profile knows which team to invite into.
        assertEquals(PlayerActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(team, profile.getIntExtra("team_id", 0));
    }
}
