package com.solrovik.ballstarproject.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.RecyclerView;

import com.solrovik.ballstarproject.MainActivity;
import com.solrovik.ballstarproject.Phone;
import com.solrovik.ballstarproject.Phone.User;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.PlayerActivity;
import com.solrovik.ballstarproject.activity.Role4Activity;
import com.solrovik.ballstarproject.entity.RoleListEntity;
import com.solrovik.ballstarproject.utils.OkhttpHttpClient;
import com.solrovik.server.EsbServer;


import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Job: the court managers' list is made from the courts managers save; a row opens the manager with their courts. */
@RunWith(RobolectricTestRunner.class)
public class CourtManagersTest {
    private static EsbServer server;
    private static int tycg;

    /** A court as AddCourtActivity saves it, in that stadium. */
    private static String court(int stadium, int size, int count, int price) {
        return "{append:[{\"shiHeSZ\":{\"shiHeSZDM\":" + size + "},\"shiNeiSW\":{\"shiNeiSWDM\":2},\"youWuDG\":{\"youWuDGDM\":1},"
                + "\"caoChangLX\":{\"caoChangLXDM\":2},\"qiuChangTP\":{\"append\":[]},\"jiaGe\":" + price + ",\"jianJie\":\"灯光球场\","
                + "\"shuLiang\":" + count + ",\"kaiFangSJ\":{\"append\":[{\"kaiShiSJ\":\"08:00\",\"jieShuSJ\":\"22:00\",\"zhouYi\":true,"
                + "\"zhouEr\":false,\"zhouSan\":false,\"zhouSi\":false,\"zhouWu\":false,\"zhouLiu\":true,\"zhouRi\":false,"
                + "\"qiuChang\":{\"qiuChangDM\":0},\"kaiFangSJMC\":\"星期一 星期六\"}]},\"tiYuCG\":{\"tiYuCGDM\":" + stadium + "}}]}";
    }

    @Before
    public void startServer() throws Exception {
        server = Phone.freshServer();
        Walk.user(server, "钱路人");   // no courts: not a court manager
        User manager = Walk.user(server, "吴场主");
        // the stadium as AddTeamQCActivity saves it, then two courts in it
        JSONObject stadium = Phone.post(manager, "tycg", "save",
                "{append:[{\"tiYuCGMC\":\"南山体育中心\",\"changGuanDZ\":\"南山大道1号\",\"changGuanJD\":113.93,\"changGuanWD\":22.53}]}");
        tycg = stadium.getJSONArray("rows").getJSONObject(0).getInt("tiYuCGDM");
        Phone.post(manager, "qc", "save", court(tycg, 1, 2, 200));
        Phone.post(manager, "qc", "save", court(tycg, 3, 1, 600));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void managerWithSavedCourtsIsListedAndShowsHisCourts() throws Exception {
        MainActivity main = Phone.tab(R.id.person_linear);
        Phone.tap(main, R.id.personal_qcyy);
        Role4Activity role = (Role4Activity) Phone.opened(main);
        RecyclerView list = role.findViewById(R.id.recycle_role);
        Phone.until(() -> Walk.rows(list) == 2);   // the one manager and the footer
        assertEquals("吴场主", Walk.text(list, 0, R.id.role_sai_text));
        assertEquals("球场管理   球场数量：3", Walk.text(list, 0, R.id.role_text_team));
        assertEquals("5人制球场", Walk.text(list, 0, R.id.role_item_kaz));
        assertEquals("11人大场", Walk.text(list, 0, R.id.role_item_kaz2));

        // the drawer's pitch sizes filter by the names the list goes by: he has no 7-to-9 court, an 11-a-side one
        Phone.tap(role, R.id.role_linear_switch);
        RecyclerView sizes = role.findViewById(R.id.admin_recycle);
        Phone.until(() -> Phone.row(sizes, "7到9人小场") != null);
        Phone.tap(Phone.clickable(Phone.row(sizes, "7到9人小场")));
        Phone.tap(role, R.id.fram_ok_but);
        Phone.until(() -> Walk.rows(list) < 2);
        Phone.tap(role, R.id.role_linear_switch);
        Phone.tap(Phone.clickable(Phone.row(sizes, "11人大场")));
        Thread.sleep(1000);   // the drawer ignores a second 确定 within 0.8 s
        Phone.tap(role, R.id.fram_ok_but);
        Phone.until(() -> Walk.rows(list) == 2);
        assertEquals("吴场主", Walk.text(list, 0, R.id.role_sai_text));

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.role_linear_one).performClick();
        PlayerActivity profile = (PlayerActivity) Phone.opened(role);
        RecyclerView courts = profile.findViewById(R.id.mainfragment_recy);
        Phone.until(() -> Walk.rows(courts) == 2);
        assertEquals("南山体育中心", Walk.text(courts, 0, R.id.admin_text));
        assertEquals("地址:\t南山大道1号", Walk.text(courts, 0, R.id.admin_textfor));
    }

    @Test
    public void theValidManagersQueryReadsTheManagerAsTheListDoes() throws Exception {
        // type 4 (list_qcgly) counts the courts into the records that type 14 (listvalid) lists; both ask for yongHu
        List<?>[] replies = new List<?>[2];
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                replies[msg.what - 1] = (List<?>) msg.obj;
            }
        };
        OkhttpHttpClient.QueryInforent(1, 0, 10, "", "", 4, RuntimeEnvironment.getApplication(), handler);
        Phone.until(() -> replies[0] != null);
        OkhttpHttpClient.QueryInforent(2, 0, 10, "", "", 14, RuntimeEnvironment.getApplication(), handler);
        Phone.until(() -> replies[1] != null);
        assertEquals("吴场主", ((RoleListEntity) replies[1].get(0)).getRole_xt_user().get(0).getRole_perple_name());
    }

    @Test
    public void nextPageGoesOnInTheFirstPagesOrder() throws Exception {
        // ten managers newer than 吴场主, who comes second page, newest first
        for (int i = 0; i < 10; i++) Phone.post(Walk.user(server, "新场主" + i), "qc", "save", court(tycg, 1, 1, 100));
        MainActivity main = Phone.tab(R.id.person_linear);
        Phone.tap(main, R.id.personal_qcyy);
        Role4Activity role = (Role4Activity) Phone.opened(main);
        RecyclerView list = role.findViewById(R.id.recycle_role);
        Phone.until(() -> Walk.rows(list) == 11);
        assertEquals("新场主9", Walk.text(list, 0, R.id.role_sai_text));
        list.smoothScrollToPosition(10);
        Phone.until(() -> Walk.rows(list) == 12);
        assertEquals("吴场主", Walk.text(list, 10, R.id.role_sai_text));

        // the drawer's 5-a-side, which all eleven have: its next page goes on too, in the order of its first
        Phone.tap(role, R.id.role_linear_switch);
        RecyclerView sizes = role.findViewById(R.id.admin_recycle);
        Phone.until(() -> Phone.row(sizes, "5人制球场") != null);
        Phone.tap(Phone.clickable(Phone.row(sizes, "5人制球场")));
        Phone.tap(role, R.id.fram_ok_but);
        Phone.until(() -> Walk.rows(list) == 11 && Walk.text(list, 0, R.id.role_sai_text).equals("吴场主"));
        list.smoothScrollToPosition(10);
        Phone.until(() -> Walk.rows(list) == 12);
        assertEquals("新场主9", Walk.text(list, 10, R.id.role_sai_text));
    }

    @Test
    public void pitchSizeFilterHoldsAfterAnotherGridIsTapped() throws Exception {
        MainActivity main = Phone.tab(R.id.person_linear);
        Phone.tap(main, R.id.personal_qcyy);
        Role4Activity role = (Role4Activity) Phone.opened(main);
        RecyclerView list = role.findViewById(R.id.recycle_role);
        Phone.until(() -> Walk.rows(list) == 2);

        // a size he has no court of, then a turf type: the size still filters
        Phone.tap(role, R.id.role_linear_switch);
        RecyclerView sizes = role.findViewById(R.id.admin_recycle);
        RecyclerView turf = role.findViewById(R.id.admin_recycle_cd);
        Phone.until(() -> Phone.row(sizes, "7到9人小场") != null && Phone.row(turf, "人工草") != null);
        Phone.tap(Phone.clickable(Phone.row(sizes, "7到9人小场")));
        Phone.tap(Phone.clickable(Phone.row(turf, "人工草")));
        Thread.sleep(1000);   // the drawer ignores a 确定 within 0.8 s of the last one, the other test's too
        Phone.tap(role, R.id.fram_ok_but);
        Phone.until(() -> Walk.rows(list) < 2);
        Phone.settle(1000);
        assertTrue("he has no 7-to-9 court", Walk.rows(list) < 2);
    }
}
