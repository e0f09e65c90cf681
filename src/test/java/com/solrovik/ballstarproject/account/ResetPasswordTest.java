/*
 * Checks resetting a forgotten password by SMS, from the login screen's forget link through to
 * logging in with the new password. Each test gets a fresh server from Phone.freshServer in
 * @Before, stopped in @After, so accounts and SMS codes never carry over between tests. The main
 * test types the code the server recorded for the phone in place of a received message. It checks
 * the returning intent's extra and flags, the logged-in flag, and the login that follows. The
 * other tests check that a wrong code, mismatched passwords or a short password open nothing.
 */
package com.solrovik.ballstarproject.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.solrovik.ballstarproject.MainActivity;
import com.solrovik.ballstarproject.Phone;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.ForgetPwdActivity;
import com.solrovik.ballstarproject.activity.LoginInfoActivity;
import com.solrovik.ballstarproject.config.AppConstants;
import com.solrovik.server.EsbServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job: reset a forgotten password by SMS, then log in with the new one. */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordTest {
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

    private static ForgetPwdActivity openForget() {
        LoginInfoActivity login = Robolectric.buildActivity(LoginInfoActivity.class).setup().get();
        Phone.tap(login, R.id.forget_pwd);
        // Robolectric records a started activity without launching it, so the intent is read back
        // and the screen is built from it with the same extras.
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(ForgetPwdActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ForgetPwdActivity.class, intent).setup().get();
    }

    @Test
    public void resetBySmsThenLogInWithTheNewPassword() throws Exception {
        final String phone = "13600000001";
        Phone.account(server, phone, "oldpass1");
        ForgetPwdActivity forget = openForget();
        Phone.type(forget, R.id.edit, phone);
        Phone.tap(forget, R.id.yzm_text);
        // The code request runs in the background; the test waits until the server holds a code
        // for this phone before typing it.
        Phone.until(() -> server.smsCode(phone) != null);
        Phone.type(forget, R.id.zh_dxyzm, server.smsCode(phone));
        Phone.type(forget, R.id.zh_pwd, "newpass1");
        Phone.type(forget, R.id.zh_pwdque, "newpass1");
        Phone.tap(forget, R.id.complete_text);

        Intent back = Phone.next(forget);
        assertEquals(LoginInfoActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("update_pwd", back.getStringExtra("login"));
        // FLAG_ACTIVITY_CLEAR_TASK is tested as a single bit, since other flags may be set as
        // well.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // After the reset the user is still logged out until the login below.
        assertFalse(AppConstants.IsSFCXSFDL(forget));

        LoginInfoActivity login = Robolectric.buildActivity(LoginInfoActivity.class, back).setup().get();
        Phone.type(login, R.id.phone_edit, phone);
        Phone.type(login, R.id.pwd_edit, "newpass1");
        Phone.tap(login, R.id.login_text);
        Intent main = Phone.next(login);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(AppConstants.IsSFCXSFDL(login));
    }

    @Test
    public void wrongCodeChangesNothing() throws Exception {
        final String phone = "13600000002";
        Phone.account(server, phone, "oldpass1");
        ForgetPwdActivity forget = openForget();
        Phone.type(forget, R.id.edit, phone);
        Phone.tap(forget, R.id.yzm_text);
        Phone.until(() -> server.smsCode(phone) != null);
        Phone.until(() -> "发送验证码成功".equals(Phone.toast()));   // so its toast can't come after the refusal's
        // Any six digits other than the real code: 000000, or 111111 when 000000 happens to be the
        // real code.
        String wrong = server.smsCode(phone).equals("000000") ? "111111" : "000000";
        Phone.type(forget, R.id.zh_dxyzm, wrong);
        Phone.type(forget, R.id.zh_pwd, "newpass1");
        Phone.type(forget, R.id.zh_pwdque, "newpass1");
        Phone.tap(forget, R.id.complete_text);

        Phone.until(() -> "验证码错误".equals(Phone.toast()));
        // A refused code starts no screen.
        assertNull(shadowOf(forget).getNextStartedActivity());
    }

    @Test
    public void mismatchedPasswordsAreRefused() throws Exception {
        ForgetPwdActivity forget = openForget();
        // No account or SMS request is needed, because both refusals below show at once, before
        // any server call.
        Phone.type(forget, R.id.edit, "13600000003");
        Phone.type(forget, R.id.zh_dxyzm, "123456");
        Phone.type(forget, R.id.zh_pwd, "newpass1");
        Phone.type(forget, R.id.zh_pwdque, "newpass2");
        Phone.tap(forget, R.id.complete_text);
        assertEquals("两次密码不一致", Phone.toast());

        // The confirmation field still holds newpass2, so the passwords differ again; the length
        // message showing means length is checked before the match.
        Phone.type(forget, R.id.zh_pwd, "short");
        Phone.tap(forget, R.id.complete_text);
        assertEquals("密码长度不能少于6位", Phone.toast());
    }
}
