package com.solrovik.ballstarproject.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.solrovik.ballstarproject.MainActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.SelectCityMapActivity;
import com.solrovik.ballstarproject.config.AppConstants;
import com.solrovik.server.EsbServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: choose a city; the person and team lists are then marked to reload for that city. */
@RunWith(RobolectricTestRunner.class)
public class SelectCityTest {
    private static EsbServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = EsbServer.startAndProxy();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Lets the main looper run until the list holds more than n rows (the cities arrived). */
    private static void awaitRows(ListView list, int n) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (list.getAdapter().getCount() <= n && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The city screen as the person tab opens it. */
    private static SelectCityMapActivity openFromPersonTab() throws Exception {
        MainActivity main = Walk.start();
        Walk.tap(main, R.id.select_city_linear);
        return Walk.open(Walk.started(main));
    }

    @Test
    public void pickingACitySavesItsCodeAndMarksBothTabs() throws Exception {
        SelectCityMapActivity activity = openFromPersonTab();
        ListView list = activity.findViewById(R.id.search_result);
        awaitRows(list, 1);
        assertEquals("全国", list.getAdapter().getItem(0));

        ((EditText) activity.findViewById(R.id.shi_edit)).setText("shen");
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("深圳市", list.getAdapter().getItem(0));
        list.performItemClick(null, 0, 0);

        assertEquals(server.rows("shi").get(2).getAsJsonObject().get("shiDM").getAsString(),
                AppConstants.getCityCode(activity));
        assertEquals("深圳市", AppConstants.getCityName(activity));
        assertTrue(AppConstants.getIsRefer(activity));
        assertTrue(AppConstants.getIsTeamRefer(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unknownCityShowsNoResult() throws Exception {
        SelectCityMapActivity activity = openFromPersonTab();
        ListView list = activity.findViewById(R.id.search_result);
        awaitRows(list, 1);
        ((EditText) activity.findViewById(R.id.shi_edit)).setText("xyz");
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_noresult).getVisibility());
    }
}
