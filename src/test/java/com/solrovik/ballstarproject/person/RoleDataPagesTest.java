/*
 * Checks that a coach's, a photographer's and a fan's profile show the codes their forms saved as
 * readable lines. It also checks that the photographer's case link opens PhotographyCaseActivity
 * and that the photographer's page fills again after recreation. Setup posts each role through
 * "jl", "sys" and "lldy" for a separate user. dataPage follows the same route for all three:
 * person tab, role list, first row, then profile. It returns the shared data container once its
 * first line has text. A fresh server per test keeps each role list to its single user.
 */
package com.solrovik.ballstarproject.person;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solrovik.ballstarproject.MainActivity;
import com.solrovik.ballstarproject.Phone;
import com.solrovik.ballstarproject.Phone.User;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.PhotographyCaseActivity;
import com.solrovik.ballstarproject.activity.PlayerActivity;
import com.solrovik.ballstarproject.activity.RoleActivity;
import com.solrovik.server.EsbServer;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job: a coach's, a photographer's (with its case link) and a fan's profile, opened from their role lists, show what their forms saved. */
@RunWith(RobolectricTestRunner.class)
public class RoleDataPagesTest {
    private static EsbServer server;

    @Before
    public void startServer() throws Exception {
        server = Phone.freshServer();
        // as CoachAdd saves one without experience or certificate
        User coach = Walk.user(server, "郑教练");
        // Expected as "业余球队" for qiuDuiLXDM 2, "C级" for jiaoLianDJDM 3, "1-3年" for zhiJiaoNXDM 2,
        // and "业余" for zhiYeYYDM 2. No experience field is sent, so 执教经历及荣誉 reads 暂未完善.
        Phone.post(coach, "jl", "save", "{append:[{\"qiuDuiLX\":{\"qiuDuiLXDM\":2},\"jiaoLianDJ\":{\"jiaoLianDJDM\":3},"
                + "\"zhiJiaoNX\":{\"zhiJiaoNXDM\":2},\"jiaoLianSF\":{\"zhiYeYYDM\":2},\"renMu\":\"南山少年队\"}]}");
        // as CameramanAdd saves an individual photographer with one case link, without the optional notes
        User photographer = Walk.user(server, "王摄影");
        // Expected as "业余（个人）" for sheYingSSFDM 2 and "北京" for sheYingDQDM 1. Content codes "1"
        // and "2" are joined as "照片, 视频", with a comma and a space. The single case link is shown
        // verbatim.
        Phone.post(photographer, "sys", "save", "{append:[{\"sheYingSSF\":{\"sheYingSSFDM\":2},\"gongSiMC\":\"\","
                + "\"sheYingDQ\":{\"sheYingDQDM\":1},\"paiSheNR\":{\"append\":[{\"paiSheNR\":{\"paiSheNRDM\":\"1\"}},"
                + "{\"paiSheNR\":{\"paiSheNRDM\":\"2\"}}]},\"paiSheAL\":{\"append\":[{\"lianJieDZ\":\"http://www.cases.example/final\"}]}}]}");
        // as CheerleaderAdd saves a fan who picked no occupation and no appeal
        User fan = Walk.user(server, "冯球迷");
        // Expected as "每周" for the first pinLvDM 1, "单身" for danShenQKDM 1, and "2010年" for 2010.
        // No occupation or appeal is sent, so both read 暂未完善.
        Phone.post(fan, "lldy", "save", "{append:[{\"shiFouXQP\":{\"pinLvDM\":1},\"shiFouJCQXCKQ\":{\"pinLvDM\":2},"
                + "\"shiFouMZC\":{\"pinLvDM\":3},\"danShenQK\":{\"danShenQKDM\":1},\"danWei\":\"深圳大学\",\"xiHuanGJD\":\"巴西\","
                + "\"xiHuanGWJLB\":\"\",\"xiHuanGNJLB\":\"\",\"zuiXiHGNQX\":\"\",\"zuiXiHGWQX\":\"\",\"kaiShiKQSJ\":2010,"
                + "\"xiHuanGKBS\":{\"append\":[{\"biSaiLB\":{\"biSaiLBDM\":\"3\"}}]}}]}");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The data page of the profile that the first row of a role list opens, once its first line is filled. */
    private static View dataPage(int roleButton, int firstLine) throws Exception {
        MainActivity main = Phone.tab(R.id.person_linear);
        Phone.tap(main, roleButton);
        RoleActivity role = (RoleActivity) Phone.opened(main);
        RecyclerView list = role.findViewById(R.id.recycle_role);
        // Exactly two rows are required before position 0 is clicked; otherwise its view holder
        // could be null.
        Phone.until(() -> Walk.rows(list) == 2);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.role_linear_one).performClick();
        PlayerActivity profile = (PlayerActivity) Phone.opened(role);
        // All three roles are read from the same referree_linear container.
        View data = profile.findViewById(R.id.referree_linear);
        // Visibility alone is not enough: the first line must also hold text, so the assertions
        // never read a page that is shown but still empty.
        Phone.until(() -> data.getVisibility() == View.VISIBLE && !text(data, firstLine).isEmpty());
        return data;
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void coachPhotographerAndFanPagesShowTheirData() throws Exception {
        View coach = dataPage(R.id.personal_jl, R.id.coach_jlsf);
        assertEquals("教练身份:\t\t业余", text(coach, R.id.coach_jlsf));
        assertEquals("现执教球队或俱乐部名称:\t\t南山少年队", text(coach, R.id.coach_zjjlb));
        assertEquals("教练等级:\t\tC级", text(coach, R.id.coach_jldj));
        assertEquals("执教年限:\t\t1-3年", text(coach, R.id.coach_zjnx));
        // Derived from the absent experience field rather than from an empty string.
        assertEquals("执教经历及荣誉:\t\t暂未完善", text(coach, R.id.coach_wlmbyy));
        assertEquals("现执教球队或俱乐部属性:\t\t业余球队", text(coach, R.id.coach_zjjsx));

        View photographer = dataPage(R.id.personal_sys, R.id.photog_syssf);
        assertEquals("摄影师身份:\t\t业余（个人）", text(photographer, R.id.photog_syssf));
        // the page fills its lines in the order it binds them: area, then content, then equipment
        assertEquals("拍摄地区:\t\t北京", text(photographer, R.id.photog_sysb));
        assertEquals("拍摄内容:\t\t照片, 视频", text(photographer, R.id.photog_sydq));
        assertEquals("拍摄设备及机位说明:\t\t暂未完善", text(photographer, R.id.photog_sysj));
        assertEquals("http://www.cases.example/final", text(photographer, R.id.an_one_text));
        Phone.tap(photographer.findViewById(R.id.an_one_text));
        // photographer.getContext() is the PlayerActivity, so its next started intent is the one
        // the link tap produced.
        assertEquals(PhotographyCaseActivity.class.getName(), Phone.next((Activity) photographer.getContext()).getComponent().getClassName());

        View fan = dataPage(R.id.personal_qm, R.id.cheer_dsqk);
        assertEquals("单身情况:\t\t单身", text(fan, R.id.cheer_dsqk));
        assertEquals("职业:\t\t暂未完善", text(fan, R.id.cheer_zy));
        assertEquals("开始看球时间:\t\t2010年", text(fan, R.id.cheer_kskqsj));
        assertEquals("是否写球评:\t\t每周", text(fan, R.id.cheer_sfxqp));
        assertEquals("最喜欢的国家队:\t\t巴西", text(fan, R.id.cheer_xhgjd));
        assertEquals("主要诉求:\t\t暂未完善", text(fan, R.id.cheer_lldysq));
    }

    @Test
    public void aRecreatedPersonPageShowsItsDataAgain() throws Exception {
        // The data page's context is the opened PlayerActivity, and its intent is reused below.
        PlayerActivity opened = (PlayerActivity) dataPage(R.id.personal_sys, R.id.photog_syssf).getContext();
        // A separate activity is built from the same intent, so the recreate runs on an activity
        // this test controls.
        ActivityController<PlayerActivity> shown = Robolectric.buildActivity(PlayerActivity.class, opened.getIntent()).setup();
        // as a rotation does
        shown.recreate();
        ViewPager pages = shown.get().findViewById(R.id.player_viewpage);
        // Reads the current page's fragment view, which stays null until the fragment creates it
        // after recreation. The condition then requires the photographer identity line to be
        // filled again.
        Phone.until(() -> {
            View page = ((FragmentPagerAdapter) pages.getAdapter()).getItem(pages.getCurrentItem()).getView();
            return page != null && text(page, R.id.photog_syssf).equals("摄影师身份:\t\t业余（个人）");
        });
    }
}
