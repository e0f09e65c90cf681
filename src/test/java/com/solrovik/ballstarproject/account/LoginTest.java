/*
 * Exercises LoginInfoActivity against a local server. gate() reaches the screen the way the app
 * does: calling IsSFDL while logged out starts it, and the test builds it from the captured
 * intent. A valid login leads to MyRoleInfoActivity, finishes the screen and stores the login
 * state and name. A wrong password shows the server's message and starts nothing. Empty or
 * malformed input is refused with a toast before the loading dialog opens. The QQ and WeChat paths
 * end in a toast with no login. Phone.freshServer resets the event bus and the tap debounce before
 * each test.
 */
package com.solrovik.ballstarproject.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.solrovik.ballstarproject.Phone;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.LoginInfoActivity;
import com.solrovik.ballstarproject.activity.MyRoleInfoActivity;
import com.solrovik.ballstarproject.config.AppConstants;
import com.solrovik.server.EsbServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job: log in with phone and password, as the login gate opens the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private static EsbServer server;

    @Before
    public void startServer() throws Exception {
        server = Phone.freshServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The login screen the gate opens for a user who is not logged in. */
    private static LoginInfoActivity gate() {
        Application app = RuntimeEnvironment.getApplication();
        // Asserting false also confirms that nothing from earlier left the login flag set.
        assertFalse(AppConstants.IsSFDL(app));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginInfoActivity.class.getName(), intent.getComponent().getClassName());
        // Built from the captured intent, so any extras the gate put on it reach the screen.
        return Robolectric.buildActivity(LoginInfoActivity.class, intent).setup().get();
    }

    @Test
    public void loginFetchesProfileAndAsksToCompleteIt() throws Exception {
        // The account must exist on the server before the login request is sent.
        Phone.account(server, "13700000001", "secret1");
        LoginInfoActivity login = gate();
        Phone.type(login, R.id.phone_edit, "13700000001");
        Phone.type(login, R.id.pwd_edit, "secret1");
        Phone.tap(login, R.id.login_text);

        // Phone.next keeps running the main looper for up to 10 s, since the login reply arrives
        // asynchronously.
        Intent next = Phone.next(login);
        assertEquals(MyRoleInfoActivity.class.getName(), next.getComponent().getClassName());
        // Finishing may come after the next screen is started, so it is awaited separately.
        Phone.until(login::isFinishing);
        assertTrue(AppConstants.IsSFCXSFDL(login));
        // The typed number is stored under "loginname" in the "login" preferences.
        assertEquals("13700000001", login.getSharedPreferences("login", 0).getString("loginname", ""));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        Phone.account(server, "13700000002", "secret1");
        LoginInfoActivity login = gate();
        Phone.type(login, R.id.phone_edit, "13700000002");
        Phone.type(login, R.id.pwd_edit, "wrong99");
        Phone.tap(login, R.id.login_text);

        // The toast text is the server's refusal message, shown as received.
        Phone.until(() -> "用户名或密码错误".equals(Phone.toast()));
        // The loading dialog is dismissed again after a refused login.
        assertFalse(login.loading.isShowing());
        assertFalse(AppConstants.IsSFCXSFDL(login));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAnyRequest() throws Exception {
        LoginInfoActivity login = gate();
        // Each tap stops at the first check that fails: an empty number, then a seven-digit
        // number, then a password that was never typed.
        Phone.type(login, R.id.phone_edit, "");
        Phone.tap(login, R.id.login_text);
        assertEquals("请输入手机号", Phone.toast());

        Phone.type(login, R.id.phone_edit, "1370000");
        Phone.tap(login, R.id.login_text);
        assertEquals("请输入正确的手机号", Phone.toast());

        Phone.type(login, R.id.phone_edit, "13700000003");
        Phone.tap(login, R.id.login_text);
        assertEquals("请输入密码", Phone.toast());
        // The dialog never opened, so none of the three taps got as far as sending.
        assertFalse(login.loading.isShowing());
    }

    @Test
    public void qqAndWechatSignInNeverComplete() throws Exception {
        LoginInfoActivity login = gate();
        // No QQ package is installed in Robolectric's package manager, so the tap ends in this
        // toast.
        Phone.tap(login, R.id.login_qq_image);
        assertEquals("QQ未安装,请先安装QQ", Phone.toast());

        // with the WeChat app on the phone, the sign-in stand-in ends in an error
        shadowOf(login.getPackageManager()).installPackage(packageInfo("com.tencent.mm"));
        Phone.tap(login, R.id.login_weixin_image);
        // That failure arrives asynchronously, so the toast is awaited rather than read at once.
        Phone.until(() -> "授权登陆失败".equals(Phone.toast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(AppConstants.IsSFCXSFDL(login));
        // The login button still answers taps, so the failed attempt leaves the form usable.
        assertTrue(login.findViewById(R.id.login_text).isClickable());
    }

    /**
     * Only packageName is set; every other field keeps its default.
     */
    private static android.content.pm.PackageInfo packageInfo(String name) {
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = name;
        return info;
    }
}
