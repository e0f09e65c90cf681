/*
 * Exercises the my-posts screens against a fresh EsbServer. Posts and challenges are seeded
 * directly through Phone.post, then the test walks from the my tab to the category list and into
 * one category. The tests cancel, republish and delete a challenge, and delete forum posts one
 * after another. They also page through 25 challenges ten at a time and pay a challenge's deposit
 * from a credited balance. Each action is followed by until on the stored rows or the screen,
 * because server replies arrive asynchronously.
 */
package com.solrovik.ballstarproject.mytab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solrovik.ballstarproject.MainActivity;
import com.solrovik.ballstarproject.Phone;
import com.solrovik.ballstarproject.Phone.User;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.MyFeeTeamActivity;
import com.solrovik.ballstarproject.activity.MyReleaseActivity;
import com.solrovik.ballstarproject.activity.PostedBallActivity;
import com.solrovik.ballstarproject.activity.ReleaseMyActivtiy;
import com.solrovik.server.EsbServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job: my posts by category: list, cancel, republish, delete, add new (约战), pay a new 约战's deposit. */
@RunWith(RobolectricTestRunner.class)
public class MyPostsTest {
    private static EsbServer server;

    @Before
    public void startServer() throws Exception {
        server = Phone.freshServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * These overloads take a view id and have the same parameter types as Phone.row(list,
     * position). An unqualified row(list, id) here therefore always means the view with that id
     * inside a list row, and calls that want the row itself are written Phone.row.
     */
    private static View row(RecyclerView list, int id) {
        return row(list, id, 0);
    }

    /**
     * Looks the id up in the row at the given adapter position; the two-argument form uses
     * position 0, the top row.
     */
    private static View row(RecyclerView list, int id, int position) {
        return Phone.row(list, position).findViewById(id);
    }

    @Test
    public void challengeIsCancelledRepublishedAndDeleted() throws Exception {
        User me = Phone.logIn(Phone.user(server, "user"));
        // my team and a published challenge of it, as the team and challenge screens store them
        int qiuDuiDM = Phone.team(me, "雷霆队");
        // baoZhengJ is 0 here, while the last test uses 50, which must be paid before that
        // challenge is published.
        Phone.post(me, "yz", "save", "{append:[{qiuDui:{qiuDuiDM:" + qiuDuiDM + "},huoDongLB:{huoDongLBDM:1},"
                + "biSaiSJ:'2030-06-01 15:00',biSaiCD:'体育中心',biSaiCDJD:'',biSaiCDWD:'',changDiFSM:'AA',"
                + "caiPanSM:'',yueZhanSM:'友谊赛',baoZhengJ:0}]}");

        MainActivity main = Phone.tab(R.id.my_linear);
        Phone.tap(main, R.id.MyFb_linear);
        MyReleaseActivity kinds = (MyReleaseActivity) Phone.opened(main);
        Phone.tap(Phone.clickable(Phone.row((RecyclerView) kinds.findViewById(R.id.wdfb_recy), 0)));          // 约战
        ReleaseMyActivtiy mine = (ReleaseMyActivtiy) Phone.opened(kinds);
        RecyclerView list = mine.findViewById(R.id.release_recy);
        // The list fills asynchronously, and at least one item means the seeded challenge is at
        // position 0.
        Phone.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 1);

        // cancel: the challenge is withdrawn and offered for republishing
        assertEquals(View.VISIBLE, row(list, R.id.qxfb_check).getVisibility());
        Phone.tap(row(list, R.id.qxfb_check));
        // Cancelling sets the stored yueZhanZT to 2, and the row then shows the cxfb_check
        // republish control.
        Phone.until(() -> server.rows("yz").get(0).getAsJsonObject().get("yueZhanZT").getAsInt() == 2);
        Phone.until(() -> row(list, R.id.cxfb_check).getVisibility() == View.VISIBLE);
        // and is gone from the public challenge list
        MainActivity board = Phone.tab(R.id.sq_linear);
        Phone.until(() -> board.findViewById(R.id.img_yuezhan) != null);
        Activity challenges = Phone.open(board, R.id.img_yuezhan);
        // The community board's challenge list shows its 暂无数据 empty state, so a challenge in state
        // 2 is not offered there.
        Phone.until(() -> Hand.stateText(challenges.findViewById(R.id.about_load)).equals("暂无数据"));

        // republish opens the challenge editor on it
        Phone.tap(row(list, R.id.cxfb_check));
        // Republish starts PostedBallActivity with fbyqid 1 and yzid equal to the stored
        // yueZhanDM, which names the challenge to edit.
        Intent again = Phone.next(mine);
        assertEquals(PostedBallActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(1, again.getIntExtra("fbyqid", 0));
        assertEquals(server.rows("yz").get(0).getAsJsonObject().get("yueZhanDM").getAsInt(), again.getIntExtra("yzid", 0));

        // delete, after the confirm dialog
        Phone.tap(row(list, R.id.deletefb_check));
        // Delete asks first, and only tapping dissolution_tv in that dialog removes the yz row;
        // the list's LoadingLayout then shows its empty message.
        Dialog confirm = Hand.dialog();
        Phone.tap(confirm.findViewById(R.id.dissolution_tv));
        Phone.until(() -> server.rows("yz").size() == 0);
        assertEquals("你还没有发布相关的信息哦!", Hand.stateText(mine.findViewById(R.id.release_wdfb_load)));

        // add new opens the challenge editor
        Phone.tap(mine, R.id.add_schedule);
        assertEquals(PostedBallActivity.class.getName(), Phone.next(mine).getComponent().getClassName());
    }

    @Test
    public void forumPostsDeletedOneAfterAnotherAreTheOnesTapped() throws Exception {
        User me = Phone.logIn(Phone.user(server, "user"));
        for (String title : new String[]{"帖子一", "帖子二", "帖子三"}) {
            Phone.post(me, "lt", "save", "{append:[{biaoTi:'" + title + "',neiRong:'周日踢球',lunTanFL:{lunTanFLDM:6},leiXing:{xinXiLXDM:2}}]}");
        }
        MainActivity main = Phone.tab(R.id.my_linear);
        Phone.tap(main, R.id.MyFb_linear);
        MyReleaseActivity kinds = (MyReleaseActivity) Phone.opened(main);
        Phone.tap(Phone.clickable(Phone.row((RecyclerView) kinds.findViewById(R.id.wdfb_recy), 8)));          // 论坛
        ReleaseMyActivtiy mine = (ReleaseMyActivtiy) Phone.opened(kinds);
        RecyclerView list = mine.findViewById(R.id.release_recy);
        // Four items means the three posts plus the list footer.
        Phone.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);   // three, and the footer
        // The bottom post's title is kept, because after two deletes from the top it must be the
        // one left at position 0.
        String third = ((TextView) row(list, R.id.bbs_title, 2)).getText().toString();

        // the top post, then the one that moved up into its place
        int stored = server.rows("lt").size();   // with the seeded news
        for (int i = 1; i <= 2; i++) {
            Phone.tap(row(list, R.id.deletefb_check));
            Phone.tap(Hand.dialog().findViewById(R.id.dissolution_tv));
            // Each pass deletes the current top row. With stored at 5, for example, the waits are
            // for 4 and then 3. left is a fresh local in each pass so the lambda can capture it.
            int left = stored - i;
            Phone.until(() -> server.rows("lt").size() == left);
        }
        // The third post is still stored and now shows on top, which proves each delete removed
        // the row tapped at that moment rather than one that had moved.
        assertTrue(server.rows("lt").toString().contains("\"biaoTi\":\"" + third + "\""));
        assertEquals(third, ((TextView) row(list, R.id.bbs_title)).getText().toString());
    }

    @Test
    public void challengesPageOnWithoutRepeats() throws Exception {
        User me = Phone.logIn(Phone.user(server, "user"));
        int qiuDuiDM = Phone.team(me, "雷霆队");
        // 25 challenges are stored, and the pages hold ten each: 11 items is 10 plus the footer,
        // 21 is 20 plus the footer, and 26 is 25 plus the footer.
        for (int i = 1; i <= 25; i++) {
            Phone.post(me, "yz", "save", "{append:[{qiuDui:{qiuDuiDM:" + qiuDuiDM + "},huoDongLB:{huoDongLBDM:1},"
                    + "biSaiSJ:'2030-06-01 15:00',yueZhanSM:'友谊赛" + i + "',baoZhengJ:0}]}");
        }
        MainActivity main = Phone.tab(R.id.my_linear);
        Phone.tap(main, R.id.MyFb_linear);
        MyReleaseActivity kinds = (MyReleaseActivity) Phone.opened(main);
        Phone.tap(Phone.clickable(Phone.row((RecyclerView) kinds.findViewById(R.id.wdfb_recy), 0)));          // 约战
        RecyclerView list = ((ReleaseMyActivtiy) Phone.opened(kinds)).findViewById(R.id.release_recy);
        Phone.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 11);   // ten, and the footer
        // Scrolling to position 10, the footer, asks for the next page, and the wait expects
        // exactly ten more items.
        list.smoothScrollToPosition(10);
        Phone.until(() -> list.getAdapter().getItemCount() == 21);
        list.smoothScrollToPosition(20);
        // The last page holds only 5, so this wait just needs more than 21. settle then lets any
        // repeated load land before the exact count, which would pass 26 if a page were added
        // twice.
        Phone.until(() -> list.getAdapter().getItemCount() > 21);
        Phone.settle(1000);
        assertEquals(26, list.getAdapter().getItemCount());
    }

    @Test
    public void challengeWithADepositIsPublishedOnceItIsPaidFromTheBalance() throws Exception {
        User me = Phone.logIn(Phone.user(server, "user"));
        int qiuDuiDM = Phone.team(me, "雷霆队");
        // The deposit is 50 and the balance is credited exactly 50, so the balance covers the
        // deposit exactly.
        int yzid = Phone.post(me, "yz", "save", "{append:[{qiuDui:{qiuDuiDM:" + qiuDuiDM + "},huoDongLB:{huoDongLBDM:1},"
                + "biSaiSJ:'2030-06-01 15:00',yueZhanSM:'友谊赛',baoZhengJ:50}]}").getJSONArray("rows").getJSONObject(0).getInt("yueZhanDM");
        Phone.credit(server, me, 50);
        // the pay page the challenge editor opens for its deposit; 余额, then 确定
        MyFeeTeamActivity pay = (MyFeeTeamActivity) Phone.show(new Intent(RuntimeEnvironment.getApplication(), MyFeeTeamActivity.class)
                .putExtra("jndf_typeid", 5).putExtra("yzid", yzid).putExtra("bzj", 50));
        // The confirmation dialog is read only after zf_text is tapped, since getLatestDialog
        // returns whichever dialog was shown most recently.
        Phone.tap(pay, R.id.zfb_rela);
        Phone.tap(pay, R.id.zf_text);
        Phone.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        Phone.until(() -> "发布约球成功".equals(Phone.toast()));
        // Once paid, the stored challenge's yueZhanZT is 1, against 2 after a cancel in the first
        // test.
        assertEquals(1, server.rows("yz").get(0).getAsJsonObject().get("yueZhanZT").getAsInt());
    }
}
