/*
 * Robolectric tests of the team affairs list on the news tab, each against a new EsbServer.
 * Affairs are made by posting as other users: a join request, an invitation and a challenge taken
 * up. The list is opened from the main screen, rows are found by their link string, and after each
 * agree or reject tap the test waits for the adapter to be replaced by a reloaded one. Results are
 * checked on the server's member, team and challenge rows and in the other side's affairs after a
 * login switch. Further tests cover edit-mode taps, a request already answered elsewhere, and an
 * offline pull on a screen closed at once.
 */
package com.solrovik.ballstarproject.news;

import static com.solrovik.ballstarproject.Phone.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solrovik.ballstarproject.MainActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.NewsAffairActivity;
import com.solrovik.ballstarproject.activity.PostedTwoBallActivity;
import com.solrovik.ballstarproject.adapter.TeamStsteMNewAdpater;
import com.solrovik.ballstarproject.entity.SystemNewsEntity;
import com.solrovik.server.EsbServer;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job: answer team affairs (a join request, an invitation, a team taking up my challenge) on the news tab; the other side is told. */
@RunWith(RobolectricTestRunner.class)
public class TeamAffairsTest {
    private static EsbServer server;

    @Before
    public void startServer() throws Exception {
        server = freshServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * A new main screen on each call, so after a logIn it shows the current user's affairs; it
     * returns only once the list has an adapter.
     */
    private static NewsAffairActivity openAffairs() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.news_linear);
        tap(main, R.id.qdsw_linear);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsAffairActivity.class.getName(), intent.getComponent().getClassName());
        NewsAffairActivity affairs = Robolectric.buildActivity(NewsAffairActivity.class, intent).setup().get();
        until(() -> list(affairs).getAdapter() != null);
        return affairs;
    }

    private static RecyclerView list(NewsAffairActivity affairs) {
        return affairs.findViewById(R.id.system_recy);
    }

    private static TeamStsteMNewAdpater adapter(NewsAffairActivity affairs) {
        return (TeamStsteMNewAdpater) list(affairs).getAdapter();
    }

    /** The row of the message of that kind, which must be the only one. */
    private static int rowOf(NewsAffairActivity affairs, String link) {
        // -1 when no row matches; with several matches the last one wins.
        int found = -1;
        for (int i = 0; i < adapter(affairs).slist.size(); i++) {
            if (link.equals(adapter(affairs).slist.get(i).getStart_gnbh())) found = i;
        }
        return found;
    }

    /** Taps a row's button, then waits for the reloaded list to show it handled. */
    private static SystemNewsEntity answer(NewsAffairActivity affairs, String link, int button) throws Exception {
        // Waiting 1100 ms on both the wall clock and the main looper's clock gets past the guard
        // whichever one it reads.
        Thread.sleep(1100);   // past the double-tap guard
        shadowOf(Looper.getMainLooper()).idleFor(1100, TimeUnit.MILLISECONDS);
        TeamStsteMNewAdpater before = adapter(affairs);
        tap(row(list(affairs), rowOf(affairs, link)).findViewById(button));
        // The adapter is compared by identity: handling a message reloads the list with a new
        // adapter, so a new reference means the reload is done.
        until(() -> adapter(affairs) != before);
        // The row is found again because the reloaded list need not keep the same positions.
        SystemNewsEntity row = adapter(affairs).slist.get(rowOf(affairs, link));
        assertTrue(row.isShiFouCL());
        return row;
    }

    /**
     * Null when the user has no qdcy row for that team, which the tests use to show that a
     * rejection added no member.
     */
    private static JsonObject memberOf(int userId, int teamId) {
        for (JsonElement e : server.rows("qdcy")) {
            JsonObject m = e.getAsJsonObject();
            if (m.getAsJsonObject("yongHu").get("yongHuDM").getAsInt() == userId
                    && m.getAsJsonObject("qiuDui").get("qiuDuiDM").getAsInt() == teamId) return m;
        }
        return null;
    }

    /**
     * Reads the team's qiuDuiRS; an id with no qd row fails the test at once.
     */
    private static int teamSize(int teamId) {
        for (JsonElement e : server.rows("qd")) {
            if (e.getAsJsonObject().get("qiuDuiDM").getAsInt() == teamId) return e.getAsJsonObject().get("qiuDuiRS").getAsInt();
        }
        throw new AssertionError("no team " + teamId);
    }

    @Test
    public void acceptAJoinRequestAndRejectAnInvitation() throws Exception {
        User me = logIn(user(server, "13620000001", "队长"));
        int mine = team(me, "晨风队");
        // another user asks to join my team
        User player = user(server, "13620000002", "阿强");
        post(player, "qd", "sqrd", new JSONObject().put("qdid", mine).toString());
        // another team's owner invites me
        User owner = user(server, "13620000003", "老王");
        int theirs = team(owner, "夕阳队");
        post(owner, "qd", "yqrd", new JSONObject().put("qdid", theirs).put("qyid", me.id).toString());
        // and takes up my challenge with his team
        int challenge = post(me, "yz", "save", "{append:[{qiuDui:{qiuDuiDM:" + mine + "}}]}").getJSONArray("rows").getJSONObject(0).getInt("yueZhanDM");
        post(owner, "yz", "yz", new JSONObject().put("yqid", challenge).put("yzqdid", theirs).toString());

        NewsAffairActivity affairs = openAffairs();
        // The three posts above must give exactly three affairs: request, invitation and challenge
        // taken up.
        assertEquals(3, adapter(affairs).slist.size());
        SystemNewsEntity request = adapter(affairs).slist.get(rowOf(affairs, "/gn=xx&lb=sqrd"));
        assertEquals("阿强", request.getYwxg_name());
        SystemNewsEntity invitation = adapter(affairs).slist.get(rowOf(affairs, "/gn=xx&lb=yqrd"));
        assertEquals("夕阳队", invitation.getYwxg_name());

        assertTrue(answer(affairs, "/gn=xx&lb=sqrd", R.id.system_ty_linear).isShiFouTY());
        // Agreeing sets the player's qiuYuanZT to 5 and raises my team's count from 1 to 2.
        assertEquals(5, memberOf(player.id, mine).get("qiuYuanZT").getAsInt());
        assertEquals(2, teamSize(mine));
        View handled = row(list(affairs), rowOf(affairs, "/gn=xx&lb=sqrd"));
        assertEquals("已同意", ((TextView) handled.findViewById(R.id.system_yty_text)).getText().toString());

        // Rejecting the invitation leaves me out of their team, whose count stays at 1.
        assertFalse(answer(affairs, "/gn=xx&lb=yqrd", R.id.system_jj_linear).isShiFouTY());
        assertEquals(null, memberOf(me.id, theirs));
        assertEquals(1, teamSize(theirs));

        int record = server.rows("yzjl").get(0).getAsJsonObject().get("yingZhanJLDM").getAsInt();
        // The owner, who took up the challenge, is refused when he tries to answer it himself;
        // only then does the captain agree in the list.
        assertEquals("无权处理该消息", reply(owner, "yz", "ty", "{yzjlid:" + record + "}").getString("errorMsg"));
        assertTrue(answer(affairs, "/gn=xx&lb=yzjl", R.id.system_ty_linear).isShiFouTY());
        JsonObject accepted = server.rows("yz").get(0).getAsJsonObject();
        // yingZhanZT 1 and the owner's team in yingZhanQD show that the agreement was stored on
        // the challenge.
        assertEquals(1, accepted.get("yingZhanZT").getAsInt());
        assertEquals("夕阳队", accepted.getAsJsonObject("yingZhanQD").get("qiuDuiMC").getAsString());

        // each answer reaches the other side's team affairs
        logIn(player);
        // After the login switch the player's first affair names my team. The owner gets two
        // result rows, one per answer, told apart by the slb part of their links.
        assertEquals("晨风队", adapter(openAffairs()).slist.get(0).getYwxg_name());
        logIn(owner);
        NewsAffairActivity theirAffairs = openAffairs();
        assertEquals("晨风队", adapter(theirAffairs).slist.get(rowOf(theirAffairs, "/gn=xx&lb=jgtz&slb=yz")).getYwxg_name());
        assertEquals("队长", adapter(theirAffairs).slist.get(rowOf(theirAffairs, "/gn=xx&lb=jgtz&slb=yqrd")).getYwxg_name());
    }

    @Test
    public void aTakenUpChallengesRowOpensItAndInEditModeIsSelected() throws Exception {
        User me = logIn(user(server, "13620000031", "队长四"));
        int mine = team(me, "朝阳队");
        User owner = user(server, "13620000032", "老李");
        int theirs = team(owner, "落日队");
        int challenge = post(me, "yz", "save", "{append:[{qiuDui:{qiuDuiDM:" + mine + "}}]}").getJSONArray("rows").getJSONObject(0).getInt("yueZhanDM");
        post(owner, "yz", "yz", new JSONObject().put("yqid", challenge).put("yzqdid", theirs).toString());

        NewsAffairActivity affairs = openAffairs();
        int row = rowOf(affairs, "/gn=xx&lb=yzjl");
        // Outside edit mode a tap on the row body opens the challenge and passes its id as yzid.
        tap(row(list(affairs), row).findViewById(R.id.sysnews_linear));
        Intent open = shadowOf(affairs).getNextStartedActivity();
        assertEquals(PostedTwoBallActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(challenge, open.getIntExtra("yzid", 0));

        tap(affairs, R.id.add_schedule);
        // In edit mode the same tap starts nothing and selects the row instead, bringing the
        // counter to 1.
        tap(row(list(affairs), row).findViewById(R.id.sysnews_linear));
        assertEquals(null, shadowOf(affairs).getNextStartedActivity());
        assertTrue(adapter(affairs).slist.get(row).isSelect());
        assertEquals("1", ((TextView) affairs.findViewById(R.id.tv_select_num)).getText().toString());
    }

    @Test
    public void aRequestAnsweredElsewhereIsRefusedWithTheServersMessage() throws Exception {
        User me = logIn(user(server, "13620000011", "队长二"));
        int mine = team(me, "北风队");
        User player = user(server, "13620000012", "阿明");
        post(player, "qd", "sqrd", new JSONObject().put("qdid", mine).toString());
        // The join request is stored as a qdcy row, and its id is what the answer endpoints take.
        int record = memberOf(player.id, mine).get("qiuDuiCYDM").getAsInt();
        // only the team's owner answers a join request
        assertEquals("无权处理该消息", reply(player, "qdcy", "sqrdty", "{id:" + record + "}").getString("errorMsg"));

        NewsAffairActivity affairs = openAffairs();
        // the owner rejects it on another phone while this list still offers the buttons
        post(me, "qdcy", "sqrdjj", "{id:" + record + "}");
        // Past the double-tap guard, though only on the wall clock, unlike answer.
        Thread.sleep(1100);
        tap(row(list(affairs), rowOf(affairs, "/gn=xx&lb=sqrd")).findViewById(R.id.system_ty_linear));
        // The server's message comes back as a toast, and the earlier rejection stands: no member
        // and a count of 1.
        until(() -> "该消息已处理".equals(toast()));
        assertEquals(null, memberOf(player.id, mine));
        assertEquals(1, teamSize(mine));
    }

    @Test
    public void pulledOfflineAndClosedAtOnce() throws Exception {
        logIn(user(server, "13620000021", "队长三"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.news_linear);
        tap(main, R.id.qdsw_linear);
        ActivityController<NewsAffairActivity> screen =
                Robolectric.buildActivity(NewsAffairActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        // Settling first lets the screen's opening load run before the network is cut, so only the
        // pull meets the offline state.
        settle(300);
        ConnectivityManager net = (ConnectivityManager) screen.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(net).setActiveNetworkInfo(null);
        // No assert follows: the test passes if the pull, the destroy and the 800 ms after them
        // raise nothing.
        pull(screen.get().findViewById(R.id.news_affair_swip));
        // back before the half second the pull waits
        screen.pause().stop().destroy();
        // the pull's delayed work must not run against the closed screen's views
        settle(800);
    }
}
