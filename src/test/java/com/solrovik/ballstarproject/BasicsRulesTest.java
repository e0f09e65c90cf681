/*
 * Robolectric tests of three app-wide rules. The first is the phone-number and digit checks in
 * IsMobile. The second is the AppConstants login gate, which starts the login screen while the
 * logged-in flag is unset. The third is the city saved by SaveCity, the reload flags it raises,
 * and the JSON filters built from its code. Each test reads and writes the app's SharedPreferences
 * directly, the same way the screens do.
 */
package com.solrovik.ballstarproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.solrovik.ballstarproject.config.AppConstants;
import com.solrovik.ballstarproject.utils.IsMobile;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Rules the jobs rest on: the phone-number check, the login state, the chosen city.
 * A plain Application is enough here: these rules live in SharedPreferences.
 */
@RunWith(RobolectricTestRunner.class)
public class BasicsRulesTest {

    @Test
    public void phoneNumberCheck() {
        // Only the first is accepted: the others have prefix 12, ten digits, or a letter.
        assertTrue(IsMobile.isMobile("13812345678"));
        assertFalse(IsMobile.isMobile("12812345678"));
        assertFalse(IsMobile.isMobile("1381234567"));
        assertFalse(IsMobile.isMobile("1381234567a"));
        // ISNumber answers 1 for an all-digit string and 0 otherwise.
        assertEquals(1, IsMobile.ISNumber("440300"));
        assertEquals(0, IsMobile.ISNumber("深圳"));
    }

    @Test
    public void loggedOutOpensLoginAndLoggedInPasses() {
        Application app = RuntimeEnvironment.getApplication();
        // While logged out, IsSFDL answers false and also starts LoginInfoActivity; the next two
        // lines check that start.
        assertFalse(AppConstants.IsSFDL(app));
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals("com.solrovik.ballstarproject.activity.LoginInfoActivity",
                started.getComponent().getClassName());

        // what LoginInfoActivity writes on a successful login
        app.getSharedPreferences("iscdl", 0).edit().putBoolean("scdl", true).commit();
        assertTrue(AppConstants.IsSFDL(app));
        assertTrue(AppConstants.IsSFCXSFDL(app));
        // Logged in, neither check starts another screen.
        assertNull(Shadows.shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void chosenCityFiltersAndMarksListsForReload() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With no city saved, the code reads as an empty string and the reload flag as false.
        assertEquals("", AppConstants.getCityCode(app));
        assertFalse(AppConstants.getIsRefer(app));

        // SaveCity raises both reload flags; IsRefer(app, false) below clears only the first and
        // leaves the team flag set.
        AppConstants.SaveCity(app, "77", "深圳市");
        assertEquals("77", AppConstants.getCityCode(app));
        assertEquals("深圳市", AppConstants.getCityName(app));
        assertTrue(AppConstants.getIsRefer(app));
        assertTrue(AppConstants.getIsTeamRefer(app));
        AppConstants.IsRefer(app, false);
        assertFalse(AppConstants.getIsRefer(app));

        // The stored code is the string "77", but the filter's value comes back as the integer 77.
        JSONObject people = AppConstants.SQCityName(AppConstants.getCityCode(app));
        assertEquals("suoYouZhe.xian.shi.shiDM", people.getString("property"));
        assertEquals("=", people.getString("operator"));
        assertEquals(77, people.getInt("value"));
        // TeamSQCityName answers a JSON string rather than an object, so it is parsed here before
        // reading property.
        JSONObject teams = new JSONObject(AppConstants.TeamSQCityName("77"));
        assertEquals("suoZaiDQ.shi.shiDM", teams.getString("property"));
    }
}
