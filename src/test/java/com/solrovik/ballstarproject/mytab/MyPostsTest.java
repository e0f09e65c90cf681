package com.solrovik.ballstarproject.mytab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solrovik.ballstarproject.MainActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.MyReleaseActivity;
import com.solrovik.ballstarproject.activity.PostedBallActivity;
import com.solrovik.ballstarproject.activity.ReleaseMyActivtiy;
import com.solrovik.server.EsbServer;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job: my posts by category: list, cancel, republish, delete, add new (约战). */
@RunWith(RobolectricTestRunner.class)
public class MyPostsTest {
    private static EsbServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = EsbServer.startAndProxy();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static View row(RecyclerView list, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(0).itemView.findViewById(id);
    }

    @Test
    public void challengeIsCancelledRepublishedAndDeleted() throws Exception {
        Hand.newUserLogsIn(server, "13700000031");
        // my team and a published challenge of it, as the team and challenge screens store them
        JSONObject team = Hand.asUser("qd", "save", "{append:[{qiuDuiMC:'雷霆队',qiuDuiLB:{qiuDuiLBDM:1}}]}");
        int qiuDuiDM = team.getJSONArray("rows").getJSONObject(0).getInt("qiuDuiDM");
        Hand.asUser("yz", "save", "{append:[{qiuDui:{qiuDuiDM:" + qiuDuiDM + "},huoDongLB:{huoDongLBDM:1},"
                + "biSaiSJ:'2030-06-01 15:00',biSaiCD:'体育中心',biSaiCDJD:'',biSaiCDWD:'',changDiFSM:'AA',"
                + "caiPanSM:'',yueZhanSM:'友谊赛',baoZhengJ:'',yueZhanZT:1}]}");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Hand.tap(main, R.id.my_linear);
        Hand.tap(main, R.id.MyFb_linear);
        MyReleaseActivity kinds = Hand.open(Hand.started(main), MyReleaseActivity.class);
        Hand.tapRow((RecyclerView) kinds.findViewById(R.id.wdfb_recy), 0);          // 约战
        ReleaseMyActivtiy mine = Hand.open(Hand.started(kinds), ReleaseMyActivtiy.class);
        RecyclerView list = mine.findViewById(R.id.release_recy);
        Hand.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 1);

        // cancel: the challenge is withdrawn and offered for republishing
        assertEquals(View.VISIBLE, row(list, R.id.qxfb_check).getVisibility());
        Hand.tap(row(list, R.id.qxfb_check));
        Hand.until(() -> server.rows("yz").get(0).getAsJsonObject().get("yueZhanZT").getAsInt() == 2);
        Hand.until(() -> row(list, R.id.cxfb_check).getVisibility() == View.VISIBLE);

        // republish opens the challenge editor on it
        Hand.tap(row(list, R.id.cxfb_check));
        Intent again = Hand.started(mine);
        assertEquals(PostedBallActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(1, again.getIntExtra("fbyqid", 0));
        assertEquals(server.rows("yz").get(0).getAsJsonObject().get("yueZhanDM").getAsInt(), again.getIntExtra("yzid", 0));

        // delete, after the confirm dialog
        Hand.tap(row(list, R.id.deletefb_check));
        Dialog confirm = Hand.dialog();
        Hand.tap(confirm.findViewById(R.id.dissolution_tv));
        Hand.until(() -> server.rows("yz").size() == 0);
        assertEquals("你还没有发布相关的信息哦!", Hand.stateText(mine.findViewById(R.id.release_wdfb_load)));

        // add new opens the challenge editor
        Hand.tap(mine, R.id.add_schedule);
        assertEquals(PostedBallActivity.class.getName(), Hand.started(mine).getComponent().getClassName());
    }
}
