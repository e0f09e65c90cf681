/*
 * Checks MyFollowActivity, which shows fans for typeid 1 and follows for typeid 2, against a fresh
 * server for each test. Follows are stored by posting the body that follow builds to "wdgz" save.
 * The tests open both lists from the my tab, rebuild the page the way a rotation does, and leave
 * the page right after a retry tap made while the first load had failed for lack of network. The
 * last test has no assertion: it passes if the teardown and the settle period throw nothing.
 */
package com.solrovik.ballstarproject.person;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solrovik.ballstarproject.MainActivity;
import com.solrovik.ballstarproject.Phone;
import com.solrovik.ballstarproject.Phone.User;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.MyFollowActivity;
import com.solrovik.server.EsbServer;
import com.helin.loadinglayout.LoadingLayout;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Job: see who I follow and who follows me, from the my tab. */
@RunWith(RobolectricTestRunner.class)
public class FollowListsTest {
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
     * The poster becomes the follower of user yhid, with guanZhuLX 1.
     */
    private static String follow(int yhid) {
        return "{append:[{guanZhuLX:1,guanZhuGR:{yongHuDM:" + yhid + "}}]}";
    }

    @Test
    public void myFansAndMyFollowsFromTheMyTab() throws Exception {
        User fan = Walk.user(server, "吴球迷");
        User coach = Walk.user(server, "郑教练");
        User me = Phone.logIn(Walk.user(server, "冯前锋"));
        Phone.post(fan, "wdgz", "save", follow(me.id));
        Phone.post(me, "wdgz", "save", follow(coach.id));

        MainActivity main = Phone.tab(R.id.person_linear);
        Phone.tap(main, R.id.my_linear);
        Phone.tap(main, R.id.my_fs_linear);
        Intent fans = Phone.next(main);
        // typeid 1 opens the fans page; the follows pages elsewhere in this class use 2.
        assertEquals(1, fans.getIntExtra("typeid", 0));
        MyFollowActivity fansPage = (MyFollowActivity) Phone.show(fans);
        RecyclerView followers = fansPage.findViewById(R.id.folow_recy);
        Phone.until(() -> Walk.rows(followers) >= 1);
        assertEquals("吴球迷", Walk.text(followers, 0, R.id.role_sai_text));

        // The follows list opens from its own button on the my tab, not from the fans page.
        Phone.tap(main, R.id.My_gz_linear);
        MyFollowActivity followsPage = (MyFollowActivity) Phone.opened(main);
        RecyclerView follows = followsPage.findViewById(R.id.my_recycle);
        Phone.until(() -> Walk.rows(follows) >= 1);
        assertEquals("郑教练", Walk.text(follows, 0, R.id.role_sai_text));
    }

    @Test
    public void myFollowsPageComesBackWhenRecreated() throws Exception {
        User coach = Walk.user(server, "郑教练");
        User me = Phone.logIn(Walk.user(server, "冯前锋"));
        Phone.post(me, "wdgz", "save", follow(coach.id));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MyFollowActivity.class).putExtra("typeid", 2);
        ActivityController<MyFollowActivity> shown = Robolectric.buildActivity(MyFollowActivity.class, open).setup();
        // as a rotation does
        shown.recreate();
        // After recreate, get() returns the new instance, so views must be looked up on it.
        ViewPager pages = shown.get().findViewById(R.id.follow_viewpage);
        Phone.until(() -> {
            // The first pager item's fragment view can be null until it is restored; each step
            // allows null, so the condition just stays false meanwhile.
            View page = ((FragmentPagerAdapter) pages.getAdapter()).getItem(0).getView();
            ViewPager tabs = page == null ? null : page.findViewById(R.id.my_follow_viewpage);
            // the 个人 list in the pages this tab shows
            RecyclerView follows = tabs == null ? null : tabs.findViewById(R.id.my_recycle);
            return follows != null && Walk.rows(follows) >= 1 && Walk.text(follows, 0, R.id.role_sai_text).equals("郑教练");
        });
    }

    @Test
    public void leavingMyFollowsRightAfterARetryTapIsQuiet() throws Exception {
        Phone.logIn(Walk.user(server, "冯前锋"));
        // The active network is removed only around setup, so the first load fails and the loading
        // layout shows its error state; the saved info is put back before the retry.
        ConnectivityManager net = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = net.getActiveNetworkInfo();
        shadowOf(net).setActiveNetworkInfo(null);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MyFollowActivity.class).putExtra("typeid", 2);
        ActivityController<MyFollowActivity> shown = Robolectric.buildActivity(MyFollowActivity.class, open).setup();
        shadowOf(net).setActiveNetworkInfo(online);
        LoadingLayout state = shown.get().findViewById(R.id.follow_my_fy_load);
        Phone.tap(state.getChildAt(0));   // 加载失败，点击重试
        shown.pause().stop().destroy();   // left before the tabs are built
        // Lets any reply to the retry arrive after destroy; an exception while handling it fails
        // the test.
        Phone.settle(1000);
    }
}
