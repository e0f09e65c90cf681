/*
 * Drives MainActivity's bottom tabs under Robolectric, against a fresh local server for each test.
 * shown() first runs the main looper's queued work, so fragment transactions committed by a tap
 * have taken effect, then lists the visible tab fragments. One test signs in through
 * SharedPreferences, taps every tab and expects exactly that tab's fragment to be visible. It also
 * expects five tab fragments in total, so switching only hides and shows them. The other test taps
 * the "my" tab while signed out and expects the login screen to start while the current tab stays
 * put.
 */
package com.solrovik.ballstarproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.solrovik.ballstarproject.fragment.CoreFragment;
import com.solrovik.ballstarproject.fragment.MyinformationFragment;
import com.solrovik.ballstarproject.fragment.NewsFragment;
import com.solrovik.ballstarproject.fragment.PersonalFragment;
import com.solrovik.ballstarproject.fragment.TeamFragment;
import com.solrovik.server.EsbServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private EsbServer server;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // The server starts before the activity is built, so any request made during creation
        // reaches it.
        server = Phone.freshServer();
        // setup() runs create, start and resume, so the first tab's fragment is already added.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Matched by exact class, so a subclass of one of these would not count as a tab.
     */
    private static final List<Class<?>> TABS = List.of(PersonalFragment.class, TeamFragment.class,
            CoreFragment.class, NewsFragment.class, MyinformationFragment.class);

    /** The tab fragments shown (CoreFragment's pages sit in the same manager and are left out). */
    private List<Class<?>> shown() {
        // Without this idle, a transaction committed by the last tap might not yet be applied.
        shadowOf(Looper.getMainLooper()).idle();
        List<Class<?>> shown = new ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isVisible() && TABS.contains(f.getClass())) {
                shown.add(f.getClass());
            }
        }
        return shown;
    }

    private void tap(int id) {
        Phone.tap(activity, id);
    }

    @Test
    public void eachTabShowsItsOwnFragment() {
        // signed in as LoginInfoActivity leaves it
        Context app = RuntimeEnvironment.getApplication();
        // The activity was created in setUp while signed out; these values take effect only for
        // the taps that follow.
        app.getSharedPreferences("iscdl", Context.MODE_PRIVATE).edit().putBoolean("scdl", true).commit();
        app.getSharedPreferences("iscc_cookie", Context.MODE_PRIVATE).edit().putInt("isccid", 2).commit();
        app.getSharedPreferences("bm_get", Context.MODE_PRIVATE).edit().putString("bm_set", "1").commit();

        // PersonalFragment is the tab shown at start.
        assertEquals(List.of(PersonalFragment.class), shown());
        // Ids and classes pair by index; the run ends back on person_linear, which checks a return
        // to an already added tab.
        int[] tabs = {R.id.team_linear, R.id.sq_linear, R.id.news_linear, R.id.my_linear, R.id.person_linear};
        Class<?>[] fragments = {TeamFragment.class, CoreFragment.class, NewsFragment.class,
                MyinformationFragment.class, PersonalFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            tap(tabs[i]);
            assertEquals(List.of(fragments[i]), shown());
        }
        // added once each, then only hidden and shown
        int tabFragments = 0;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            tabFragments += TABS.contains(f.getClass()) ? 1 : 0;
        }
        // One fragment per class in TABS; a higher count would mean a tab added its fragment
        // again.
        assertEquals(5, tabFragments);
    }

    @Test
    public void myTabOpensLoginWhenSignedOut() {
        // No login flag is set in this test, so the "my" tab goes to the login screen instead.
        tap(R.id.my_linear);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.solrovik.ballstarproject.activity.LoginInfoActivity", next.getComponent().getClassName());
        // The tab does not switch while the login screen is opened.
        assertEquals(List.of(PersonalFragment.class), shown());
        // Exactly one screen was started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
