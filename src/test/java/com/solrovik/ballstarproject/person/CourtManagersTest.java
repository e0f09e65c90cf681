package com.solrovik.ballstarproject.person;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.solrovik.ballstarproject.MainActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.PlayerActivity;
import com.solrovik.ballstarproject.activity.Role4Activity;
import com.solrovik.server.EsbServer;

import okhttp3.OkHttpClient;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: the court managers' list is made from the courts managers save; a row opens the manager with their courts. */
@RunWith(RobolectricTestRunner.class)
public class CourtManagersTest {
    private static EsbServer server;

    /** A court as AddCourtActivity saves it, in that stadium. */
    private static String court(int stadium, int size, int count, int price) {
        return "{append:[{\"shiHeSZ\":{\"shiHeSZDM\":" + size + "},\"shiNeiSW\":{\"shiNeiSWDM\":2},\"youWuDG\":{\"youWuDGDM\":1},"
                + "\"caoChangLX\":{\"caoChangLXDM\":2},\"qiuChangTP\":{\"append\":[]},\"jiaGe\":" + price + ",\"jianJie\":\"灯光球场\","
                + "\"shuLiang\":" + count + ",\"kaiFangSJ\":{\"append\":[{\"kaiShiSJ\":\"08:00\",\"jieShuSJ\":\"22:00\",\"zhouYi\":true,"
                + "\"zhouEr\":false,\"zhouSan\":false,\"zhouSi\":false,\"zhouWu\":false,\"zhouLiu\":true,\"zhouRi\":false,"
                + "\"qiuChang\":{\"qiuChangDM\":0},\"kaiFangSJMC\":\"星期一 星期六\"}]},\"tiYuCG\":{\"tiYuCGDM\":" + stadium + "}}]}";
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server = EsbServer.startAndProxy();
        Walk.user(server, "13800000601", "钱路人");   // no courts: not a court manager
        OkHttpClient manager = Walk.user(server, "13800000602", "吴场主");
        // the stadium as AddTeamQCActivity saves it, then two courts in it
        JSONObject stadium = Walk.post(manager, "tycg", "save", "rows",
                "{append:[{\"tiYuCGMC\":\"南山体育中心\",\"changGuanDZ\":\"南山大道1号\",\"changGuanJD\":113.93,\"changGuanWD\":22.53}]}");
        int tycg = stadium.getJSONArray("rows").getJSONObject(0).getInt("tiYuCGDM");
        Walk.post(manager, "qc", "save", "rows", court(tycg, 1, 2, 200));
        Walk.post(manager, "qc", "save", "rows", court(tycg, 3, 1, 600));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void managerWithSavedCourtsIsListedAndShowsHisCourts() throws Exception {
        MainActivity main = Walk.start();
        Walk.tap(main, R.id.personal_qcyy);
        Role4Activity role = Walk.open(Walk.started(main));
        RecyclerView list = role.findViewById(R.id.recycle_role);
        Walk.until(() -> Walk.rows(list) == 2);   // the one manager and the footer
        assertEquals("吴场主", Walk.text(list, 0, R.id.role_sai_text));
        assertEquals("球场管理   球场数量：3", Walk.text(list, 0, R.id.role_text_team));
        assertEquals("5人制球场", Walk.text(list, 0, R.id.role_item_kaz));
        assertEquals("11人大场", Walk.text(list, 0, R.id.role_item_kaz2));

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.role_linear_one).performClick();
        PlayerActivity profile = Walk.open(Walk.started(role));
        RecyclerView courts = profile.findViewById(R.id.mainfragment_recy);
        Walk.until(() -> Walk.rows(courts) == 2);
        assertEquals("南山体育中心", Walk.text(courts, 0, R.id.admin_text));
        assertEquals("地址:\t南山大道1号", Walk.text(courts, 0, R.id.admin_textfor));
    }
}
