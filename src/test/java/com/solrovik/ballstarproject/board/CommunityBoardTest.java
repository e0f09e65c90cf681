/*
 * Drives the community tab's boards end to end against a fresh in-process server per test, using
 * the statically imported Phone helpers for users, taps, typing and waiting. Most tests sign a
 * user in, open a board from communityPage and open its publish form. They fill it through the
 * shared pickers (pick, count, region, confirm, venue), wait for the form to finish and the post
 * to show in the board's list, then read the stored rows. Other tests replace a server operation
 * through server.op to refuse or hold back a save, or stop the server to cut it off. These check
 * that no progress dialog stays up and that a reply reaching a destroyed form is harmless. The
 * forms ignore a second publish tap within about a second, so tests either sleep between taps or
 * set ToolUtil's lastClickTime to make a tap land inside that window.
 */
package com.solrovik.ballstarproject.board;

import static com.solrovik.ballstarproject.Phone.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.helin.loadinglayout.LoadingLayout;
import com.solrovik.ballstarproject.MainActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.FindSponsorshipActivity;
import com.solrovik.ballstarproject.activity.FindUmpireActivity;
import com.solrovik.ballstarproject.activity.FindVideographyActivity;
import com.solrovik.ballstarproject.activity.MyFeeTeamActivity;
import com.solrovik.ballstarproject.activity.PostedBallActivity;
import com.solrovik.ballstarproject.activity.PostedCoachActivity;
import com.solrovik.ballstarproject.activity.PostedInforActivity;
import com.solrovik.ballstarproject.activity.PostedPutFireActivity;
import com.solrovik.ballstarproject.activity.PostedScatterActivity;
import com.solrovik.ballstarproject.activity.RecruitPlayersActivity;
import com.solrovik.ballstarproject.utils.ToolUtil;
import com.solrovik.server.EsbServer;

import java.util.Calendar;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Jobs of the community board (community tab, first page): publish a challenge, a player
 * recruitment and a looking-for-a-team post through their own screens, find them in their lists,
 * and answer them: accept the challenge with my team (paying its deposit from the balance), apply
 * to the recruiting team, invite the player. Then the coach, referee and sponsorship forms, and a
 * board's filter drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityBoardTest {
    /**
     * Static so the static helpers below can replace its operations or stop it in the middle of a
     * test; it is replaced before every test and stopped after it.
     */
    private static EsbServer server;

    @Before
    public void startServer() throws Exception {
        server = freshServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }


    @Test
    public void challengeIsPublishedFoundAndAcceptedByAnotherTeam() throws Exception {
        String red = "红队", blue = "蓝队";
        // Two users, each with a team of their own, so one can publish the challenge and the other
        // accept it.
        User poster = user(server), rival = user(server);
        team(poster, red);
        team(rival, blue);
        signIn(poster);

        Activity page = communityPage();
        Activity board = open(page, R.id.img_yuezhan);
        Activity form = open(board, R.id.schedule_rela);
        tap(form, R.id.save_ball_fb);
        assertEquals("请选择球队", toast());
        // Without a team the form refuses locally: the toast is immediate and no yz row is stored.
        assertEquals(0, server.rows("yz").size());
        Thread.sleep(1000);   // the form ignores a second tap on publish within a second

        tap(form, R.id.choice_team);
        pick(red);
        tap(form, R.id.hdlb_btn);
        pick("7人制");
        tap(form, R.id.match_time_edit);
        DatePicker date = ShadowDialog.getLatestDialog().findViewById(R.id.datepick_time);
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.timepick_time).getVisibility());   // date wheels only
        // Next year, so the match lies in the future; DatePicker months count from 0, so 4 is May.
        date.updateDate(Calendar.getInstance().get(Calendar.YEAR) + 1, 4, 9);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.determine_time_tv));
        // The time button reuses the same dialog layout, with the date wheels hidden this time.
        tap(form, R.id.match_date_btn);
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.datepick_time).getVisibility());
        ((TimePicker) ShadowDialog.getLatestDialog().findViewById(R.id.timepick_time)).setHour(15);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.determine_time_tv));
        tap(form, R.id.save_ball_fb);
        // The form finishes only after the server accepts the save; the success toast is read
        // after that.
        until(form::isFinishing);
        assertEquals("发布成功", toast());

        RecyclerView list = board.findViewById(R.id.about_recy);
        // The list is filled in the background, so the test waits for the new row to appear.
        until(() -> row(list, red) != null);
        // what the form left out (venue, fee, remarks) shows empty, not "null"
        assertFalse(shows(row(list, red), "null"));
        type(board, R.id.search_sq, "没有这个队");
        // A search that matches no team empties the list, and searching the team's name brings the
        // post back.
        until(() -> row(list, red) == null);
        type(board, R.id.search_sq, red);
        until(() -> row(list, red) != null);

        // The rival signs in while the same board screen stays open, then answers from its list.
        signIn(rival);
        tap(find(row(list, red), R.id.role_btn_type));
        Activity select = opened(board);
        until(() -> row(select.findViewById(R.id.select_team_recy), blue) != null);
        tap(clickable(row(select.findViewById(R.id.select_team_recy), blue)));
        // The rival's team is ticked in the picker, then confirmed with select_team_sage.
        tap(select, R.id.select_team_sage);
        until(select::isFinishing);
        assertEquals("已提交应战申请", toast());

        JsonObject request = last(server.rows("yzjl"));
        // The accepting team is stored under yingZhanQD and the challenge's own team under
        // yueZhan.qiuDui.
        assertEquals(blue, request.getAsJsonObject("yingZhanQD").get("qiuDuiMC").getAsString());
        assertEquals(red, request.getAsJsonObject("yueZhan").getAsJsonObject("qiuDui").get("qiuDuiMC").getAsString());
        JsonObject message = last(server.rows("xx"));
        // The newest xx row is the message for this request: its decoded link carries lb=yzjl.
        assertTrue(link(message).contains("/gn=xx&lb=yzjl"));
        // The message's duiXiangDM matches the request's yingZhanJLDM.
        assertEquals(request.get("yingZhanJLDM").getAsInt(), message.get("duiXiangDM").getAsInt());

        // the board's 最新约战 header opens the challenge list too
        tap(page, R.id.zxyq_linear);
        assertEquals(board.getClass().getName(), next(page).getComponent().getClassName());
    }

    /** The challenge form, opened from the board by a signed-in user with the team 红队. */
    private Activity challengeForm() throws Exception {
        User poster = user(server);
        team(poster, "红队");
        signIn(poster);
        // Opens the challenge board from the community page, then its publish form.
        return open(open(communityPage(), R.id.img_yuezhan), R.id.schedule_rela);
    }

    @Test
    public void matchTimeConfirmedAgainUnchangedKeepsTwoDigitMinutes() throws Exception {
        Activity form = challengeForm();
        tap(form, R.id.match_date_btn);
        TimePicker time = ShadowDialog.getLatestDialog().findViewById(R.id.timepick_time);
        time.setHour(15);
        // The minute wheel steps by five, so index 1 shows 05.
        time.setMinute(1);   // the wheel's second step: 05
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.determine_time_tv));
        assertEquals("15:05", ((TextView) form.findViewById(R.id.match_date_btn)).getText().toString());
        // Reopening the time dialog and confirming without touching the wheels must still show
        // 15:05, with two-digit minutes.
        tap(form, R.id.match_date_btn);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.determine_time_tv));
        assertEquals("15:05", ((TextView) form.findViewById(R.id.match_date_btn)).getText().toString());
    }

    @Test
    public void challengeWithADepositIsAcceptedByPayingItFromTheBalance() throws Exception {
        User poster = user(server), rival = user(server);
        int red = team(poster, "红队"), blue = team(rival, "蓝队");
        // The challenge is stored directly, with a baoZhengJ of 50, and its yueZhanDM is read from
        // the first returned row.
        int yzid = post(poster, "yz", "save", "{append:[{qiuDui:{qiuDuiDM:" + red + "},huoDongLB:{huoDongLBDM:1},"
                + "biSaiSJ:'2030-06-01 15:00',baoZhengJ:50}]}").getJSONArray("rows").getJSONObject(0).getInt("yueZhanDM");
        // The rival's balance is credited with 50, exactly the deposit.
        credit(server, rival, 50);
        signIn(rival);
        // the pay page the team picker opens for the deposit; 余额, then 确定
        Activity pay = show(new Intent(RuntimeEnvironment.getApplication(), MyFeeTeamActivity.class)
                .putExtra("jndf_typeid", 6).putExtra("team_id", blue).putExtra("yzid", yzid).putExtra("bzje", 50));
        tap(pay, R.id.zfb_rela);
        tap(pay, R.id.zf_text);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        until(() -> "已提交应战申请".equals(toast()));
        // Paying from the balance sends the accept request once, so there is exactly one yzjl row.
        assertEquals(1, server.rows("yzjl").size());
        // The newest zwmx row records -50, the deposit taken from the balance.
        assertEquals(-50, last(server.rows("zwmx")).get("zhangWuJE").getAsInt());
    }

    @Test
    public void challengeDepositThatIsNoWholeNumberIsRefusedWithAMessage() throws Exception {
        Activity form = challengeFormFilledIn();
        // 10.5 is not a whole number, so the form refuses it before any request.
        type(form, R.id.bzj_edit, "10.5");
        tap(form, R.id.save_ball_fb);
        assertEquals("请输入正确的保证金", toast());
        // Leaves time for any request to reach the server before asserting that nothing was
        // stored.
        settle(300);
        assertEquals(0, server.rows("yz").size());
        assertFalse(form.isFinishing());
    }

    @Test
    public void challengeRefusedWithADepositIsPublishedWithoutOneOnceTheDepositIsCleared() throws Exception {
        Activity form = challengeFormFilledIn();
        // Only a save whose rows contain baoZhengJ 50 is refused; any other save succeeds with
        // yueZhanDM 1, so the retry with the deposit cleared goes through.
        server.op("yz", "save", req -> JsonParser.parseString(req.json("rows").toString().contains("\"baoZhengJ\":50")
                ? "{success:false,errorMsg:'保证金暂不可用'}" : "{success:true,rows:[{yueZhanDM:1}]}").getAsJsonObject());
        type(form, R.id.bzj_edit, "50");
        tap(form, R.id.save_ball_fb);
        until(() -> "保证金暂不可用".equals(toast()));
        Thread.sleep(1000);   // the form ignores a second tap on publish within a second
        // With the deposit field emptied, the next save no longer carries baoZhengJ 50.
        type(form, R.id.bzj_edit, "");
        tap(form, R.id.save_ball_fb);
        until(form::isFinishing);
        assertEquals("发布成功", toast());
    }

    @Test
    public void challengeRefusedOrCutOffLeavesNoProgressDialogUp() throws Exception {
        // The challenge form's cut-off message differs from the save-failed text the other forms
        // show.
        refusedThenCutOff(challengeFormFilledIn(), R.id.save_ball_fb, "yz", "异常,稍后再试");
    }

    /** The challenge form with team, match type, date and time chosen. */
    private Activity challengeFormFilledIn() throws Exception {
        return challengeFilledIn(challengeForm());
    }

    /** Chooses team 红队, match type, date and time in this challenge form. */
    private static Activity challengeFilledIn(Activity form) throws Exception {
        tap(form, R.id.choice_team);
        pick("红队");
        tap(form, R.id.hdlb_btn);
        pick("7人制");
        tap(form, R.id.match_time_edit);
        ((DatePicker) ShadowDialog.getLatestDialog().findViewById(R.id.datepick_time)).updateDate(Calendar.getInstance().get(Calendar.YEAR) + 1, 4, 9);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.determine_time_tv));
        tap(form, R.id.match_date_btn);
        ((TimePicker) ShadowDialog.getLatestDialog().findViewById(R.id.timepick_time)).setHour(15);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.determine_time_tv));
        // Returns the same form, so a caller can go on typing into it.
        return form;
    }

    @Test
    public void recruitmentIsPublishedAndAPlayerAppliesToJoin() throws Exception {
        String red = "红队";
        User captain = user(server), player = user(server);
        team(captain, red);
        signIn(captain);

        // img_zhaomuqiuyuan opens the recruitment board.
        Activity board = open(communityPage(), R.id.img_zhaomuqiuyuan);
        Activity form = open(board, R.id.schedule_rela);
        tap(form, R.id.recruit_team);
        pick(red);
        tap(form, R.id.recruit_qywz);
        pick("中场");
        // The team and the wanted position 中场 are all the recruitment form needs.
        tap(form, R.id.save_recruit_fb);
        until(form::isFinishing);

        RecyclerView list = board.findViewById(R.id.about_recy);
        until(() -> row(list, red) != null);
        // the drawer finds it by its position, not by another
        tap(board, R.id.about_linear);
        // The drawer's position list fills in the background; the test waits for the 前锋 row.
        RecyclerView positions = board.findViewById(R.id.zmdy_zmwz_recy);
        until(() -> row(positions, "前锋") != null);
        tap(clickable(row(positions, "前锋")));
        tap(board, R.id.fram_ok_but);
        // Filtering on 前锋 alone hides the post, which wants 中场.
        until(() -> row(list, red) == null);
        tap(board, R.id.about_linear);
        // In the reopened drawer 前锋 is tapped again to untick it, and 中场 is ticked, so only the
        // post's own position is chosen.
        tap(clickable(row(positions, "前锋")));
        tap(clickable(row(positions, "中场")));
        Thread.sleep(1000);   // the drawer ignores a second 确定 within 0.8 s
        tap(board, R.id.fram_ok_but);
        until(() -> row(list, red) != null);
        // The player signs in while the board stays open, then answers the post from it.
        signIn(player);
        tap(find(row(list, red), R.id.role_btn_type));
        Activity apply = opened(board);
        // A recruitment's answer screen is titled 申请入队.
        assertEquals("申请入队", ((TextView) apply.findViewById(R.id.addschedule_text)).getText().toString());
        tap(apply, R.id.invitaion_cylb);
        pick("中场");
        tap(apply, R.id.invitation_save);
        until(apply::isFinishing);
        assertEquals("已提交入队申请", toast());

        JsonObject member = last(server.rows("qdcy"));
        assertEquals(red, member.getAsJsonObject("qiuDui").get("qiuDuiMC").getAsString());
        // The player is linked to the team with qiuYuanZT 1; the invitation test below expects 2.
        assertEquals(1, member.get("qiuYuanZT").getAsInt());
        // The message for the captain carries lb=sqrd in its decoded link.
        assertTrue(link(last(server.rows("xx"))).contains("/gn=xx&lb=sqrd"));
    }

    @Test
    public void recruitmentTappedTwiceRefusedOrSentWithNoServerLeavesNoProgressDialogOpen() throws Exception {
        User captain = user(server);
        team(captain, "红队");
        signIn(captain);
        Activity form = open(open(communityPage(), R.id.img_zhaomuqiuyuan), R.id.schedule_rela);
        tap(form, R.id.save_recruit_fb);
        // With no team chosen the form refuses at once.
        assertEquals("请选择球队", toast());
        tap(form, R.id.save_recruit_fb);   // a second tap within a second is ignored
        // The ignored tap leaves no progress dialog showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        tap(form, R.id.recruit_team);
        pick("红队");
        tap(form, R.id.recruit_qywz);
        pick("中场");
        // From here on every zmqy save is refused with this message.
        server.op("zmqy", "save", req -> JsonParser.parseString("{success:false,errorMsg:'暂不能招募'}").getAsJsonObject());
        // Waits out the one-second guard, so the next tap is taken.
        Thread.sleep(1000);
        tap(form, R.id.save_recruit_fb);
        until(() -> "暂不能招募".equals(toast()));
        // A short pause so the dialog's dismissal has run before it is checked.
        settle(200);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // With the server stopped, the save fails on the network and the form shows its own
        // save-failed text instead of a server message.
        server.stop();
        Thread.sleep(1000);
        tap(form, R.id.save_recruit_fb);
        until(() -> "保存失败，请检查网络后重试".equals(toast()));
        settle(200);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void playerLooksForATeamAndATeamInvitesHim() throws Exception {
        String red = "红队";
        User captain = user(server), player = user(server);
        team(captain, red);
        // The player's qy record, with one tiQiuWZ entry of code 2, is stored before he posts.
        post(player, "qy", "save", "{\"append\":[{\"qiuYuanTQWZ\":{\"append\":[{\"tiQiuWZ\":{\"tiQiuWZDM\":2}}]}}]}");
        signIn(player);

        Activity board = open(communityPage(), R.id.img_xunzhaoqiudui);
        Activity form = open(board, R.id.schedule_rela);
        tap(form, R.id.posted_save);
        // Without a match format the form refuses at once.
        assertEquals("请选择主踢赛制", toast());
        // Waits out the one-second guard before the next publish tap.
        Thread.sleep(1000);
        tap(form, R.id.team_xwqdhdlb);
        pick("5人制");
        type(form, R.id.team_grjj, "周末有空的中场");
        tap(form, R.id.posted_save);
        until(form::isFinishing);

        RecyclerView list = board.findViewById(R.id.about_recy);
        // The post is found in the list by its self-introduction text.
        until(() -> row(list, "周末有空的中场") != null);
        signIn(captain);
        // The captain signs in and answers from the same board.
        tap(find(row(list, "周末有空的中场"), R.id.role_btn_type));
        Activity invite = opened(board);
        tap(invite, R.id.invitaion_team);
        pick(red);
        tap(invite, R.id.invitaion_cylb);
        pick("中场");
        tap(invite, R.id.invitation_save);
        until(invite::isFinishing);
        assertEquals("已邀请", toast());

        JsonObject member = last(server.rows("qdcy"));
        assertEquals(red, member.getAsJsonObject("qiuDui").get("qiuDuiMC").getAsString());
        // An invitation stores qiuYuanZT 2, where an application stores 1.
        assertEquals(2, member.get("qiuYuanZT").getAsInt());
        // The message for the player carries lb=yqrd in its decoded link.
        assertTrue(link(last(server.rows("xx"))).contains("/gn=xx&lb=yqrd"));
    }

    @Test
    public void lookingForATeamPagesOnAfterTheEndOfAListIsReached() throws Exception {
        // 甲 has five posts and 乙 two, seven in all.
        Activity board = lookingForATeamOfFivePostsAndTwo();
        RecyclerView list = board.findViewById(R.id.about_recy);
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5 + 1);   // a page, and the footer
        // his five, scrolled past their end
        type(board, R.id.search_sq, "甲");
        // Searching 甲 leaves only his five: one page of five plus the footer row.
        until(() -> row(list, "乙的帖") == null && list.getAdapter().getItemCount() == 5 + 1);
        scrollToEnd(list);
        // Scrolling past the end of a search with nothing more shows 没有更多了 in the footer.
        until(() -> footer(list).equals("没有更多了"));
        // he posts again: everyone's eight come back, and page on
        RecyclerView.Adapter<?> found = list.getAdapter();
        // He posts again from the same board while the search is still typed in.
        Activity form = open(board, R.id.schedule_rela);
        tap(form, R.id.team_xwqdhdlb);
        pick("5人制");
        Thread.sleep(1000);   // the forms ignore a second tap on publish within a second
        tap(form, R.id.posted_save);
        until(form::isFinishing);
        // A new adapter shows that the list reloaded after the post.
        until(() -> list.getAdapter() != found);
        scrollToEnd(list);
        // Eight posts in all: a first page of five, then the next three after scrolling, plus the
        // footer, which makes 9 items.
        until(() -> list.getAdapter().getItemCount() == 8 + 1);
        // past their end, everyone's again from the title: the first page, then the next
        scrollToEnd(list);
        // With all eight shown, scrolling on finds no more.
        until(() -> footer(list).equals("没有更多了"));
        RecyclerView.Adapter<?> all = list.getAdapter();
        // about_qy_linear reloads the list, replacing the adapter.
        tap(board, R.id.about_qy_linear);
        until(() -> list.getAdapter() != all);
        scrollToEnd(list);
        // Paging again after the reload brings all eight back, with the footer.
        until(() -> list.getAdapter().getItemCount() == 8 + 1);
    }

    @Test
    public void lookingForATeamRetriedAfterAFilterTriedOfflinePagesOnUnfiltered() throws Exception {
        Activity board = lookingForATeamOfFivePostsAndTwo();
        RecyclerView list = board.findViewById(R.id.about_recy);
        RecyclerView kinds = board.findViewById(R.id.look_hdlb_recy);
        // Waits for the first page and for the drawer's 5人制 row, so the filter can be tapped.
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5 + 1 && row(kinds, "5人制") != null);
        type(board, R.id.search_sq, "甲");
        until(() -> row(list, "乙的帖") == null && list.getAdapter().getItemCount() == 5 + 1);
        // the drawer's filter, confirmed with no network: the list says it failed
        ConnectivityManager net = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = net.getActiveNetworkInfo();
        // The network is gone only while the filter is confirmed, then restored before the retry.
        shadowOf(net).setActiveNetworkInfo(null);
        tap(board, R.id.about_linear);
        tap(clickable(row(kinds, "5人制")));
        tap(board, R.id.fram_ok_but);
        shadowOf(net).setActiveNetworkInfo(online);
        // its retry brings everyone's first page, and everyone's next
        RecyclerView.Adapter<?> found = list.getAdapter();
        // The loading layout's first child is tapped as its retry after the failed load.
        tap(((LoadingLayout) board.findViewById(R.id.about_load)).getChildAt(0));
        until(() -> list.getAdapter() != found);
        scrollToEnd(list);
        // Seven posts in all: a page of five, then the remaining two, plus the footer; neither the
        // failed filter nor the search 甲 applies any more.
        until(() -> list.getAdapter().getItemCount() == 7 + 1);
    }

    /** 甲 with five looking-for-a-team posts and 乙 with two, 甲 signed in on that board. */
    private Activity lookingForATeamOfFivePostsAndTwo() throws Exception {
        User one = user(server, "甲"), other = user(server, "乙");
        for (User u : new User[] {one, other}) {
            // Each user gets a qy record as well as the posts.
            post(u, "qy", "save", "{\"append\":[{\"qiuYuanTQWZ\":{\"append\":[{\"tiQiuWZ\":{\"tiQiuWZDM\":2}}]}}]}");
        }
        // Each post has its own geRenJS text, so the rows can be told apart.
        for (int i = 0; i < 5; i++) post(one, "xzqd", "save", "{append:[{huoDongLB:{huoDongLBDM:1},geRenJS:'甲的帖" + i + "'}]}");
        for (int i = 0; i < 2; i++) post(other, "xzqd", "save", "{append:[{huoDongLB:{huoDongLBDM:1},geRenJS:'乙的帖" + i + "'}]}");
        signIn(one);

        Activity board = open(communityPage(), R.id.img_xunzhaoqiudui);
        return board;
    }

    /** What the list's load-more footer says, where it shows. */
    private static String footer(RecyclerView list) {
        // Once the list is scrolled to its end, its last laid-out child is the footer; a child
        // without tv_load_text reads as empty.
        TextView text = list.getChildAt(list.getChildCount() - 1).findViewById(R.id.tv_load_text);
        return text == null ? "" : text.getText().toString();
    }

    /** The list back to the screen's height, then scrolled to its end. */
    private static void scrollToEnd(RecyclerView list) throws Exception {
        list.requestLayout();
        // A fresh layout pass first, so the list's size and item count are current before
        // scrolling.
        until(() -> !list.isLayoutRequested());
        // Scrolls to the last item, the footer; reaching it is what brings in the next page in the
        // tests above.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
    }

    @Test
    public void coachRefereeAndSponsorPostsArePublishedAndFound() throws Exception {
        String red = "红队";
        User captain = user(server);
        team(captain, red);
        signIn(captain);

        Activity coaches = open(communityPage(), R.id.img_zhaomujiaolian);
        Activity coach = open(coaches, R.id.schedule_rela);
        tap(coach, R.id.posted_save);
        // With no team chosen the coach form refuses at once.
        assertEquals("请选择招募方", toast());
        tap(coach, R.id.posted_team);
        pick(red);
        region(coach, R.id.posted_address);
        type(coach, R.id.posted_number, "2");
        tap(coach, R.id.posted_jldj);
        pick("D级");
        tap(coach, R.id.posted_jz);
        Thread.sleep(1000);   // the forms ignore a second tap on publish within a second
        tap(coach, R.id.posted_save);
        until(coach::isFinishing);
        until(() -> row(coaches.findViewById(R.id.about_recy), red) != null);
        // With posted_jz tapped, the list shows 兼职 in comm_play_cost for the post.
        assertEquals("兼职", ((TextView) find(row(coaches.findViewById(R.id.about_recy), red), R.id.comm_play_cost)).getText().toString());

        Activity referees = open(communityPage(), R.id.img_zhaocaipan);
        Activity referee = open(referees, R.id.schedule_rela);
        tap(referee, R.id.zcp_bslx_btn);
        pick("联赛");
        tap(referee, R.id.zcp_hdlb_btn);
        pick("11人制");
        region(referee, R.id.zcp_bsdq_btn);
        type(referee, R.id.zcp_bscd_edit, "天河体育中心");
        type(referee, R.id.zcp_cpsl_edit, "3");
        tap(referee, R.id.zcp_bssj_btn);
        // Confirms the date-time dialog with its defaults.
        confirm();
        Thread.sleep(1000);
        tap(referee, R.id.zcp_save_text);
        until(referee::isFinishing);
        until(() -> row(referees.findViewById(R.id.about_recy), "天河体育中心") != null);

        Activity sponsors = open(communityPage(), R.id.img_lazanzhu);
        Activity sponsor = open(sponsors, R.id.schedule_rela);
        tap(sponsor, R.id.zz_zzdx_btn);
        pick("球队");
        type(sponsor, R.id.zzdx_edit, red);
        region(sponsor, R.id.szdq_btn);
        type(sponsor, R.id.zz_zzyt_btn, "球衣");
        type(sponsor, R.id.zz_zzfy_btn, "5000");
        Thread.sleep(1000);
        tap(sponsor, R.id.lzz_save);
        until(sponsor::isFinishing);
        until(() -> row(sponsors.findViewById(R.id.about_recy), red) != null);

        // One row in each table: each form saved once, with no repeat from a second tap.
        assertEquals(1, server.rows("zmjl").size());
        assertEquals(1, server.rows("zcp").size());
        assertEquals(1, server.rows("lzz").size());
    }

    @Test
    public void coachPostRefusedOrCutOffLeavesNoProgressDialogUp() throws Exception {
        User captain = user(server);
        team(captain, "红队");
        signIn(captain);
        // The coach form is built straight from an intent instead of through the board.
        Activity coach = coachFilledIn(show(new Intent(RuntimeEnvironment.getApplication(), PostedCoachActivity.class)));
        refusedThenCutOff(coach, R.id.posted_save, "zmjl", "保存失败，请检查网络后重试");
    }

    @Test
    public void refereePostRefusedOrCutOffLeavesNoProgressDialogUp() throws Exception {
        signIn(user(server));
        refusedThenCutOff(refereeFilledIn(), R.id.zcp_save_text, "zcp", "保存失败，请检查网络后重试");
    }

    /** A referee-wanted form: a league's 11-a-side match, region, venue, three referees and the time. */
    private static Activity refereeFilledIn() throws Exception {
        Activity referee = show(new Intent(RuntimeEnvironment.getApplication(), FindUmpireActivity.class));
        tap(referee, R.id.zcp_bslx_btn);
        pick("联赛");
        tap(referee, R.id.zcp_hdlb_btn);
        pick("11人制");
        region(referee, R.id.zcp_bsdq_btn);
        type(referee, R.id.zcp_bscd_edit, "天河体育中心");
        // A whole number here; the number test types 3.5 into the same field.
        type(referee, R.id.zcp_cpsl_edit, "3");
        tap(referee, R.id.zcp_bssj_btn);
        confirm();
        return referee;
    }

    @Test
    public void lookingForATeamRefusedOrCutOffLeavesNoProgressDialogUp() throws Exception {
        signIn(user(server));
        // The form is built from an intent, filled with 5人制 only, and passed on.
        refusedThenCutOff(lookingForATeamFilledIn(show(new Intent(RuntimeEnvironment.getApplication(), PostedInforActivity.class))),
                R.id.posted_save, "xzqd", "保存失败，请检查网络后重试");
    }

    @Test
    public void lookingForATeamAnsweredAfterTheFormIsLeftIsNoCrash() throws Exception {
        signIn(user(server));
        ActivityController<PostedInforActivity> form = Robolectric.buildActivity(PostedInforActivity.class).setup();
        // The controller is kept so the form can be paused, stopped and destroyed while its save
        // is still waiting.
        lookingForATeamFilledIn(form.get());
        answeredAfterLeaving(form, R.id.posted_save, "xzqd");
    }

    /** Chooses 5-a-side in this looking-for-a-team form. */
    private static Activity lookingForATeamFilledIn(Activity form) throws Exception {
        tap(form, R.id.team_xwqdhdlb);
        pick("5人制");
        return form;
    }

    @Test
    public void sponsorPostRefusedOrCutOffLeavesNoProgressDialogUp() throws Exception {
        signIn(user(server));
        refusedThenCutOff(sponsorFilledIn(), R.id.lzz_save, "lzz", "保存失败，请检查网络后重试");
    }

    /** A sponsorship form for the team 红队: region, use (球衣) and 5000 asked. */
    private static Activity sponsorFilledIn() throws Exception {
        Activity sponsor = show(new Intent(RuntimeEnvironment.getApplication(), FindSponsorshipActivity.class));
        tap(sponsor, R.id.zz_zzdx_btn);
        pick("球队");
        type(sponsor, R.id.zzdx_edit, "红队");
        region(sponsor, R.id.szdq_btn);
        type(sponsor, R.id.zz_zzyt_btn, "球衣");
        type(sponsor, R.id.zz_zzfy_btn, "5000");
        return sponsor;
    }

    @Test
    public void countsAndAmountsThatAreNoWholeNumberAreRefusedWithAMessageAndNoDialogUp() throws Exception {
        signIn(user(server));
        // Each form gets a value that is not a whole number, or not a number at all: 3.5, 5000.5,
        // 一人 and 10人.
        refusedNumber(refereeFilledIn(), R.id.zcp_cpsl_edit, "3.5", R.id.zcp_save_text, "zcp", "请输入正确的裁判数量");
        refusedNumber(sponsorFilledIn(), R.id.zz_zzfy_btn, "5000.5", R.id.lzz_save, "lzz", "请输入正确的赞助费用");
        refusedNumber(fillInFilledIn().get(), R.id.jh_number, "一人", R.id.jh_save, "jh", "请输入正确的救火人数");
        refusedNumber(pickUpGameFilledIn().get(), R.id.et_bm_number, "10人", R.id.st_save, "st", "请输入正确的共需人数和费用");
    }

    /** Publishes the filled-in form with this text in its number field: a message asks for a proper one, no dialog stays up, nothing is sent. */
    private static void refusedNumber(Activity form, int field, String text, int save, String gn, String message) throws Exception {
        type(form, field, text);
        Thread.sleep(1000);   // the form ignores a second tap on publish within a second
        tap(form, save);
        // The refusal comes as a toast, so the test waits for it.
        until(() -> message.equals(toast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(form.isFinishing());
        // No row for gn shows the check ran before any request went out.
        assertEquals(0, server.rows(gn).size());
    }

    /**
     * Publishes the filled-in form twice: the server refuses, then (a second later) the network is
     * gone. Each time the message shows and the progress dialog is down, so the form can be used;
     * a fast second tap after the refusal is ignored and leaves the dialog down too.
     */
    private static void refusedThenCutOff(Activity form, int save, String gn, String cutOff) throws Exception {
        // Every save for gn is refused with 暂不能发布 until the server is stopped.
        server.op(gn, "save", req -> JsonParser.parseString("{success:false,errorMsg:'暂不能发布'}").getAsJsonObject());
        tap(form, save);
        until(() -> "暂不能发布".equals(toast()));
        settle(200);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // This tap falls inside the guard window, so the form drops it and shows no dialog.
        tapAgainAtOnce(form, save);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // With the server stopped, the next save fails on the network and shows cutOff.
        server.stop();
        Thread.sleep(1000);   // the form ignores a second tap on publish within a second
        tap(form, save);
        until(() -> cutOff.equals(toast()));
        settle(200);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** A second tap on publish within a second of the one the form last took, which the form ignores. */
    private static void tapAgainAtOnce(Activity form, int save) throws Exception {
        // lastClickTime is read through reflection; setLong on a null target only works because
        // the field is static.
        java.lang.reflect.Field last = ToolUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // Set to now, so the next tap comes within a second of it and the form ignores it.
        last.setLong(null, System.currentTimeMillis());
        tap(form, save);
    }

    @Test
    public void cameraPostAnsweredAfterTheFormIsLeftIsNoCrash() throws Exception {
        signIn(user(server));
        ActivityController<FindVideographyActivity> form = Robolectric.buildActivity(FindVideographyActivity.class).setup();
        cameraFilledIn(form.get());
        answeredAfterLeaving(form, R.id.zsx_save, "zsx");
    }

    /** Chooses match video, region and place in this videography form. */
    private static Activity cameraFilledIn(Activity camera) throws Exception {
        tap(camera, R.id.zsx_psnr_btn);
        pick("比赛视频");
        region(camera, R.id.zsx_sydq_btn);
        type(camera, R.id.zsx_psdd_edit, "天河体育中心");
        return camera;
    }

    /** Publishes the filled-in form; the server answers the save (a success) only once the user has left the form. */
    private static void answeredAfterLeaving(ActivityController<?> form, int save, String gn) throws Exception {
        // Two latches order the threads: asked opens when the server receives the save, left once
        // the form has been destroyed.
        CountDownLatch asked = new CountDownLatch(1);
        CountDownLatch left = new CountDownLatch(1);
        server.op(gn, "save", req -> {
            asked.countDown();
            // The server thread holds its reply until the form is gone, or for ten seconds at
            // most, then answers anyway.
            left.await(10, TimeUnit.SECONDS);
            // The same success body serves every form that uses this helper.
            return JsonParser.parseString("{success:true,rows:[{yueZhanDM:1}]}").getAsJsonObject();
        });
        tap(form.get(), save);
        // Waits until the save has reached the server, so the request is in flight when the form
        // goes away.
        until(() -> asked.getCount() == 0);
        // The form is destroyed while its request is still open.
        form.pause().stop().destroy();
        // The reply is released only after destroy, so it reaches a closed form.
        left.countDown();
        settle(1000);   // the late reply reaches the closed form
    }

    @Test
    public void coachPostAnsweredAfterTheFormIsLeftIsNoCrash() throws Exception {
        User captain = user(server);
        team(captain, "红队");
        signIn(captain);
        ActivityController<PostedCoachActivity> form = Robolectric.buildActivity(PostedCoachActivity.class).setup();
        coachFilledIn(form.get());
        answeredAfterLeaving(form, R.id.posted_save, "zmjl");
    }

    /** Chooses team 红队, region, two coaches and level D in this coach form. */
    private static Activity coachFilledIn(Activity coach) throws Exception {
        tap(coach, R.id.posted_team);
        pick("红队");
        region(coach, R.id.posted_address);
        type(coach, R.id.posted_number, "2");
        tap(coach, R.id.posted_jldj);
        pick("D级");
        return coach;
    }

    @Test
    public void challengeAnsweredAfterTheFormIsLeftIsNoCrash() throws Exception {
        User poster = user(server);
        team(poster, "红队");
        signIn(poster);
        ActivityController<PostedBallActivity> form = Robolectric.buildActivity(PostedBallActivity.class).setup();
        challengeFilledIn(form.get());
        answeredAfterLeaving(form, R.id.save_ball_fb, "yz");
    }

    @Test
    public void challengeWithADepositAnsweredAfterTheFormIsLeftStillOpensItsPayment() throws Exception {
        User poster = user(server);
        team(poster, "红队");
        signIn(poster);
        ActivityController<PostedBallActivity> form = Robolectric.buildActivity(PostedBallActivity.class).setup();
        // A deposit of 50 makes a successful save go on to the payment screen.
        type(challengeFilledIn(form.get()), R.id.bzj_edit, "50");
        answeredAfterLeaving(form, R.id.save_ball_fb, "yz");
        // Even after being destroyed, the form starts the payment screen, and the intent carries
        // bzj 50.
        assertEquals(50, next(form.get()).getIntExtra("bzj", 0));
    }

    @Test
    public void recruitmentAnsweredAfterTheFormIsLeftIsNoCrash() throws Exception {
        User captain = user(server);
        team(captain, "红队");
        signIn(captain);
        ActivityController<RecruitPlayersActivity> form = Robolectric.buildActivity(RecruitPlayersActivity.class).setup();
        tap(form.get(), R.id.recruit_team);
        pick("红队");
        tap(form.get(), R.id.recruit_qywz);
        pick("中场");
        answeredAfterLeaving(form, R.id.save_recruit_fb, "zmqy");
    }

    @Test
    public void pickUpGameAnsweredAfterTheFormIsLeftIsNoCrash() throws Exception {
        // The controller from pickUpGameFilledIn lets the helper destroy the form.
        answeredAfterLeaving(pickUpGameFilledIn(), R.id.st_save, "st");
    }

    /** A signed-in user's pick-up game form, filled in with time, venue, region, type, style and head count. */
    private static ActivityController<PostedScatterActivity> pickUpGameFilledIn() throws Exception {
        // These two system properties set the location and the one nearby place, with its fields
        // split by |, that the map screen lists.
        System.setProperty("baidu.location", "22.54,114.05");
        System.setProperty("baidu.pois", "福田球场|福华路1号|深圳市|22.541|114.051");
        // Location and phone-state permissions are granted before the map screen is opened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        signIn(user(server));
        ActivityController<PostedScatterActivity> game = Robolectric.buildActivity(PostedScatterActivity.class).setup();
        Activity form = game.get();
        tap(form, R.id.tv_match_time);
        confirm();
        venue(game, R.id.tv_field);
        // Cleared once the venue is taken, so they are not left set after this form.
        System.clearProperty("baidu.location");
        System.clearProperty("baidu.pois");
        region(form, R.id.tv_zcp_bsdq);
        tap(form, R.id.tv_hd_type);
        pick("5人制");
        tap(form, R.id.tf_position);
        pick("传控");
        // 10 is a whole head count; the number test types 10人 into the same field.
        type(form, R.id.et_bm_number, "10");
        return game;
    }

    @Test
    public void cameraPostRefusedOrCutOffLeavesNoProgressDialogUp() throws Exception {
        signIn(user(server));
        Activity camera = cameraFilledIn(show(new Intent(RuntimeEnvironment.getApplication(), FindVideographyActivity.class)));
        refusedThenCutOff(camera, R.id.zsx_save, "zsx", "保存失败，请检查网络后重试");
    }

    @Test
    public void refereeBoardDrawerFiltersByMatchType() throws Exception {
        User organizer = user(server);
        String friendly = "友谊赛场地", league = "联赛场地";
        // The two posts differ only in venue and in biSaiLXDM, 1 and 2.
        post(organizer, "zcp", "save", referees(friendly, 1));
        post(organizer, "zcp", "save", referees(league, 2));
        signIn(organizer);

        Activity board = open(communityPage(), R.id.img_zhaocaipan);
        RecyclerView list = board.findViewById(R.id.about_recy);
        until(() -> row(list, friendly) != null && row(list, league) != null);

        tap(board, R.id.about_linear);
        RecyclerView types = board.findViewById(R.id.cp_bslx_recy);
        until(() -> row(types, "联赛") != null);
        tap(clickable(row(types, "联赛")));
        tap(board, R.id.fram_ok_but);
        // The drawer's 联赛 keeps the post stored with biSaiLXDM 2 and hides the one with 1.
        until(() -> row(list, friendly) == null);
        assertTrue(row(list, league) != null);
    }

    @Test
    public void boardsPulledToRefreshAndLeftAtOnceCloseCleanly() throws Exception {
        // recruiting players, fill-ins, camera work and pick-up games
        for (int board : new int[] {R.id.img_zhaomuqiuyuan, R.id.img_jiuhuo, R.id.img_zhaoshexiang, R.id.ll_santi}) {
            Activity page = communityPage();
            tap(page, board);
            Intent intent = next(page);
            // Builds whichever screen the page started, from its own intent.
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            // Lets the first load start before the pull.
            settle(300);
            pull(screen.get().findViewById(R.id.zxyq_swipe));
            // The back tap comes right after the pull, before the refresh has finished.
            tap(screen.get(), R.id.about_back);
            assertTrue(screen.get().isFinishing());
            // The screen is destroyed with the refresh still pending.
            screen.pause().stop().destroy();
            settle(1500);   // the refresh's delay, and a reply had its request gone out
        }
    }

    @Test
    public void searchedChallengesPulledToRefreshStayFoundAndPageOn() throws Exception {
        String red = "红队", blue = "蓝队";
        User one = user(server), other = user(server);
        int redTeam = team(one, red), blueTeam = team(other, blue);
        // Six red challenges and three blue, with distinct entry times at seconds 1 to 6 and 1 to
        // 3.
        for (int i = 1; i <= 6; i++) post(one, "yz", "save", challenge(redTeam, "2026-01-01 10:00:0" + i));
        for (int i = 1; i <= 3; i++) post(other, "yz", "save", challenge(blueTeam, "2026-01-02 10:00:0" + i));

        Activity board = open(communityPage(), R.id.img_yuezhan);
        RecyclerView list = board.findViewById(R.id.about_recy);
        until(() -> row(list, blue) != null);
        type(board, R.id.search_sq, red);
        // Red's six challenges give a first page of five plus the footer.
        until(() -> row(list, blue) == null && list.getAdapter().getItemCount() == 5 + 1);   // a page, and the footer
        SwipeRefreshLayout swipe = board.findViewById(R.id.zxyq_swipe);
        pull(swipe);
        // After the pull-to-refresh the search still holds: blue stays out.
        until(() -> !swipe.isRefreshing());
        assertTrue(row(list, blue) == null);
        list.requestLayout();   // back to the screen's height, then scrolled to its end
        until(() -> !list.isLayoutRequested());
        // Position 5 is the footer of a page of five.
        list.smoothScrollToPosition(5);
        // The sixth red challenge arrives: six rows plus the footer.
        until(() -> list.getAdapter().getItemCount() == 6 + 1);
        assertTrue(row(list, blue) == null);
    }

    /** A challenge of this team, entered at this time, as the form sends it. */
    private static String challenge(int team, String entered) {
        // Only the team and luRuRQ vary; the match time is fixed and baoZhengJ is 0.
        return "{append:[{qiuDui:{qiuDuiDM:" + team + "},huoDongLB:{huoDongLBDM:1},biSaiSJ:'2030-06-01 15:00',baoZhengJ:0,luRuRQ:'" + entered + "'}]}";
    }

    /** A referee-wanted post (11-a-side, Tianhe) as the form sends it, of one match type. */
    private static String referees(String venue, int matchType) {
        // Only the venue and biSaiLXDM vary; xianDM 3, huoDongLBDM 3 and three referees are fixed.
        return "{\"append\":[{\"biSaiSJ\":\"2030-05-09T15:00:00\",\"xian\":{\"xianDM\":3},"
                + "\"huoDongLB\":{\"huoDongLBDM\":3},\"biSaiLX\":{\"biSaiLXDM\":" + matchType + "},"
                + "\"biSaiCD\":\"" + venue + "\",\"caiPanSL\":3}]}";
    }

    @Test
    public void fillInAndPickUpGameArePublishedWithAVenueFromTheMapAndFound() throws Exception {
        // The stored venue is the chosen place written as (name)address, built from the baidu.pois
        // value below.
        String red = "红队", venue = "(福田球场)福华路1号";
        System.setProperty("baidu.location", "22.54,114.05");
        System.setProperty("baidu.pois", "福田球场|福华路1号|深圳市|22.541|114.051");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        User captain = user(server);
        team(captain, red);
        signIn(captain);

        // a fill-in: the form opens once the server shows I have a team
        Activity fires = open(communityPage(), R.id.img_jiuhuo);
        tap(fires, R.id.schedule_rela);
        // Built from the board's intent and kept as a controller, so venue can pause and restart
        // it around the map.
        ActivityController<PostedPutFireActivity> fire = Robolectric.buildActivity(PostedPutFireActivity.class, next(fires)).setup();
        Activity form = fire.get();
        tap(form, R.id.jh_save);
        // With no team chosen the fill-in form refuses at once.
        assertEquals("请选择球队", toast());
        tap(form, R.id.jh_team);
        pick(red);
        tap(form, R.id.match_time_edit);
        // Date and time are both confirmed at their defaults.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.determine_time_tv));
        tap(form, R.id.match_date_btn);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.determine_time_tv));
        venue(fire, R.id.bs_field);
        tap(form, R.id.jh_position);
        count("中场", "2");   // the head count, typed in the position's row before it is ticked
        pick("中场");
        type(form, R.id.jh_number, "1");
        type(form, R.id.jhsm_edit, "缺一名中场");
        type(form, R.id.fysm_edit, "AA制每人30元");
        tap(form, R.id.hd_type_btn);
        pick("7人制");
        Thread.sleep(1100);   // the form ignores a second tap on publish within a second
        tap(form, R.id.jh_save);
        until(form::isFinishing);
        RecyclerView fireList = fires.findViewById(R.id.about_recy);
        until(() -> row(fireList, "缺一名中场") != null);
        // The row shows the venue, the team and the fee text.
        assertTrue(shows(row(fireList, "缺一名中场"), venue) && shows(row(fireList, "缺一名中场"), red)
                && shows(row(fireList, "缺一名中场"), "AA制每人30元"));

        // a pick-up game
        Activity games = open(communityPage(), R.id.ll_santi);
        tap(games, R.id.schedule_rela);
        ActivityController<PostedScatterActivity> game = Robolectric.buildActivity(PostedScatterActivity.class, next(games)).setup();
        form = game.get();
        Thread.sleep(1100);
        tap(form, R.id.st_save);
        // With nothing filled in, the pick-up form refuses first for the missing time.
        assertEquals("请输入时间", toast());
        tap(form, R.id.tv_match_time);
        confirm();
        venue(game, R.id.tv_field);
        region(form, R.id.tv_zcp_bsdq);
        tap(form, R.id.tv_hd_type);
        pick("5人制");
        tap(form, R.id.tf_position);
        pick("传控");
        type(form, R.id.et_bm_number, "10");
        type(form, R.id.qtsm_edit, "周六晚上散踢");
        Thread.sleep(1100);
        tap(form, R.id.st_save);
        until(form::isFinishing);
        RecyclerView gameList = games.findViewById(R.id.about_recy);
        until(() -> row(gameList, "周六晚上散踢") != null);
        assertTrue(shows(row(gameList, "周六晚上散踢"), venue));

        JsonObject fill = last(server.rows("jh")), pickUp = last(server.rows("st"));
        assertEquals(red, fill.getAsJsonObject("qiuDui").get("qiuDuiMC").getAsString());
        assertEquals(venue, fill.get("biSaiCD").getAsString());
        assertEquals(venue, pickUp.get("changDiMC").getAsString());
        // renShu is 2, from the count typed in the position row, not the 1 typed in jh_number.
        assertEquals(2, fill.getAsJsonArray("jiuHuoWZ").get(0).getAsJsonObject().get("renShu").getAsInt());
        // One row in each table, so no save was repeated.
        assertEquals(1, server.rows("jh").size());
        assertEquals(1, server.rows("st").size());
        System.clearProperty("baidu.location");
        System.clearProperty("baidu.pois");
    }

    @Test
    public void pickUpGameRefusedTappedAgainOrSavedWithNoServerLeavesNoLoadingDialogOpen() throws Exception {
        Activity form = pickUpGameFilledIn().get();
        // Every st save is refused until the server is stopped.
        server.op("st", "save", req -> JsonParser.parseString("{success:false,errorMsg:'暂不能发布'}").getAsJsonObject());
        tap(form, R.id.st_save);
        until(() -> "暂不能发布".equals(toast()));
        settle(200);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // This tap falls inside the guard window, so the form drops it.
        tapAgainAtOnce(form, R.id.st_save);
        settle(300);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // With the server stopped, the next save fails on the network and shows the save-failed
        // text.
        server.stop();
        Thread.sleep(1000);
        tap(form, R.id.st_save);
        until(() -> "保存失败，请检查网络后重试".equals(toast()));
        settle(200);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void fillInRefusedOrCutOffLeavesNoProgressDialogUp() throws Exception {
        refusedThenCutOff(fillInFilledIn().get(), R.id.jh_save, "jh", "保存失败，请检查网络后重试");
    }

    @Test
    public void fillInAnsweredAfterTheFormIsLeftIsNoCrash() throws Exception {
        answeredAfterLeaving(fillInFilledIn(), R.id.jh_save, "jh");
    }

    /** A captain's (team 红队) fill-in form, filled in with team, date, time, venue, a midfielder wanted, head count and match type. */
    private static ActivityController<PostedPutFireActivity> fillInFilledIn() throws Exception {
        System.setProperty("baidu.location", "22.54,114.05");
        System.setProperty("baidu.pois", "福田球场|福华路1号|深圳市|22.541|114.051");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        User captain = user(server);
        team(captain, "红队");
        signIn(captain);
        ActivityController<PostedPutFireActivity> fire = Robolectric.buildActivity(PostedPutFireActivity.class).setup();
        Activity form = fire.get();
        tap(form, R.id.jh_team);
        pick("红队");
        tap(form, R.id.match_time_edit);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.determine_time_tv));
        tap(form, R.id.match_date_btn);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.determine_time_tv));
        venue(fire, R.id.bs_field);
        System.clearProperty("baidu.location");
        System.clearProperty("baidu.pois");
        tap(form, R.id.jh_position);
        // A count of 1 here, where the published fill-in test types 2.
        count("中场", "1");
        pick("中场");
        type(form, R.id.jh_number, "1");
        tap(form, R.id.hd_type_btn);
        pick("7人制");
        return fire;
    }

    @Test
    public void fillInPositionsConfirmedWithNoneTickedStayUnchosen() throws Exception {
        Activity form = show(new Intent(RuntimeEnvironment.getApplication(), PostedPutFireActivity.class));
        tap(form, R.id.jh_position);
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.adout_data_recy) != null);
        // Confirms the position dialog with nothing ticked.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.determine_adout_tv));
        // No tick leaves the position text empty, and the form stays open.
        assertEquals("", ((TextView) form.findViewById(R.id.jh_position)).getText().toString());
        assertFalse(form.isFinishing());
    }

    /** The venue: the form's button opens the map, where the first place near its centre is taken. */
    private static void venue(ActivityController<?> form, int id) throws Exception {
        tap(form.get(), id);
        // The map intent the venue button started.
        Intent map = next(form.get());
        // The form is paused and stopped, as leaving it would do, before the map screen shows.
        form.pause().stop();
        Activity pick = show(map);
        ListView near = pick.findViewById(R.id.lv_near_address);
        // Nearby places load in the background; the test waits for at least one.
        until(() -> near.getAdapter() != null && near.getAdapter().getCount() > 0);
        // Clicking row 0 takes the first place, and the map screen finishes with it.
        near.performItemClick(near.getAdapter().getView(0, null, near), 0, 0);
        assertTrue(pick.isFinishing());
        // restart and resume bring the form back, as returning from the map would, so the chosen
        // venue reaches it.
        form.restart().resume();
    }

    // ------------------------------------------------------------------ the board's own pickers

    /** The program started, its community tab (CoreFragment) chosen; its first page is the board. */
    private static Activity communityPage() throws Exception {
        MainActivity main = tab(R.id.sq_linear);
        // The board is ready once img_yuezhan is in the layout.
        until(() -> main.findViewById(R.id.img_yuezhan) != null);
        return main;
    }

    /** In the pick dialog that opens, chooses the row with this text and confirms. */
    private static void pick(String text) throws Exception {
        // Waits for a showing dialog that holds the pick list, so a dialog from an earlier step is
        // not used.
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.adout_data_recy) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(clickable(row(dialog.findViewById(R.id.adout_data_recy), text)));
        // The row is ticked, then determine_adout_tv confirms the choice.
        tap(dialog.findViewById(R.id.determine_adout_tv));
    }

    /** In the pick dialog that opens, types a count into the row with this text, where the row shows it. */
    private static void count(String text, String count) throws Exception {
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.adout_data_recy) != null);
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.adout_data_recy);
        until(() -> row(rows, text) != null);
        TextView field = row(rows, text).findViewById(R.id.wzrs_edit);
        // The count field shows only in this row; a hidden field fails the test here.
        assertTrue(field.isShown());
        // Typed without ticking the row; pick ticks it afterwards.
        field.setText(count);
    }

    /** In the area picker the button opens (once the areas are read), takes the first area. */
    private static void region(Activity form, int id) throws Exception {
        // Taps again until an AlertDialog is showing, since the button opens nothing until the
        // areas are read.
        until(() -> {
            tap(form, id);
            return ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing();
        });
        confirm();
    }

    /** OK on the picker dialog now shown. */
    private static void confirm() {
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
    }

    private static View find(View row, int id) {
        return row.findViewById(id);
    }

    /** Where a message leads, as the app reads it. */
    private static String link(JsonObject message) throws Exception {
        // lianJieDZ is stored URL-encoded; decoding lets the tests match the lb=... part as plain
        // text.
        return java.net.URLDecoder.decode(message.get("lianJieDZ").getAsString(), "UTF-8");
    }

    private static JsonObject last(JsonArray rows) {
        // The newest row is the last one in the array; an empty array throws here.
        return rows.get(rows.size() - 1).getAsJsonObject();
    }
}
