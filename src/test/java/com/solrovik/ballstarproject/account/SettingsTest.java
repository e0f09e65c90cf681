/*
 * Checks the settings screen reached from the main screen's my tab: logging out, sending feedback,
 * and opening the contact and user-guide pages. Each test gets a fresh server in @Before, stopped
 * in @After. logIn signs a user in the way the login screen would. open taps a row, asserts which
 * activity the tap started and builds that activity from the same intent. The logout test checks
 * the login intent's extra and flags and the emptied cookie preference. It also checks that the
 * IsSFDL gate then sends the user to login again.
 */
package com.solrovik.ballstarproject.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.solrovik.ballstarproject.MainActivity;
import com.solrovik.ballstarproject.Phone;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.AboutActivity;
import com.solrovik.ballstarproject.activity.LoginInfoActivity;
import com.solrovik.ballstarproject.activity.MyFeedbackActivity;
import com.solrovik.ballstarproject.activity.MySetUpActivity;
import com.solrovik.ballstarproject.activity.UserExplainActivity;
import com.solrovik.ballstarproject.config.AppConstants;
import com.solrovik.server.EsbServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs of the settings screen: log out; send feedback; read about and the user guide. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Replaced before every test and stopped after it.
     */
    private static EsbServer server;

    @Before
    public void startServer() throws Exception {
        server = Phone.freshServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Logs in on the login screen, as the user would before opening the settings. */
    private static void logIn(String phone) throws Exception {
        Phone.logIn(Phone.user(server, phone, null));
    }

    /**
     * The test fails when the row opens another screen; otherwise the screen is built from the
     * same intent and returned typed as cls.
     */
    private static <T extends Activity> T open(Activity from, int row, Class<T> cls) {
        Phone.tap(from, row);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    @Test
    public void logOutThenTheGateAsksForLoginAgain() throws Exception {
        logIn("13500000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The my tab is chosen first, to reach the setup row.
        Phone.tap(main, R.id.my_linear);
        MySetUpActivity setUp = open(main, R.id.setup_linear, MySetUpActivity.class);
        // The user from logIn counts as logged in before the logout.
        assertTrue(AppConstants.IsSFCXSFDL(setUp));

        Phone.tap(setUp, R.id.tcdl_text);
        Intent login = shadowOf(setUp).getNextStartedActivity();
        assertEquals(LoginInfoActivity.class.getName(), login.getComponent().getClassName());
        // The login screen is reached with login set to tcdl and a cleared back stack.
        assertEquals("tcdl", login.getStringExtra("login"));
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The default is also empty, so this passes whether the cookiename entry was removed or
        // blanked.
        assertEquals("", setUp.getSharedPreferences("cookie", 0).getString("cookiename", ""));

        // With the user logged out, IsSFDL returns false and itself starts the login screen, which
        // the next assertion reads.
        assertFalse(AppConstants.IsSFDL(setUp));
        assertEquals(LoginInfoActivity.class.getName(),
                shadowOf(setUp).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sendFeedback() throws Exception {
        logIn("13500000002");
        MySetUpActivity setUp = Robolectric.buildActivity(MySetUpActivity.class).setup().get();
        MyFeedbackActivity feedback = open(setUp, R.id.yjfk_linear, MyFeedbackActivity.class);

        Phone.tap(feedback, R.id.yjfk_save);
        // Empty feedback is refused at once with a toast, before any request.
        assertEquals("请输入反馈内容", Phone.toast());

        Phone.type(feedback, R.id.yjfk_edit, "希望增加夜间模式");
        Phone.tap(feedback, R.id.yjfk_save);
        // The screen finishes only once the server has taken the feedback, so the toast and the
        // stored row are read after that.
        Phone.until(feedback::isFinishing);
        assertEquals("提交成功,感谢你的反馈", Phone.toast());
        JsonArray rows = server.rows("wtfk");
        // The newest wtfk row is the one just sent; its fanKuiNR field holds the text.
        assertEquals("希望增加夜间模式", rows.get(rows.size() - 1).getAsJsonObject().get("fanKuiNR").getAsString());
    }

    @Test
    public void readAboutAndTheUserGuide() throws Exception {
        // No one is logged in here, so these two pages open without an account.
        MySetUpActivity setUp = Robolectric.buildActivity(MySetUpActivity.class).setup().get();
        AboutActivity about = open(setUp, R.id.lxwm_linear, AboutActivity.class);
        // Both pages share the addschedule_text title view and differ only in its text.
        assertEquals("联系我们", ((TextView) about.findViewById(R.id.addschedule_text)).getText().toString());

        UserExplainActivity guide = open(setUp, R.id.sysm_linear, UserExplainActivity.class);
        assertEquals("使用说明", ((TextView) guide.findViewById(R.id.addschedule_text)).getText().toString());
        WebView page = guide.findViewById(R.id.informa_webview);
        // The guide loads this fixed page into its WebView.
        assertEquals("http://www.sportsapp.example/qiuxing.html", shadowOf(page).getLastLoadedUrl());
    }
}
