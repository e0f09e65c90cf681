/*
 * Checks signing up from the register screen that the login screen's link opens, and from the
 * phone-binding screen. A test asks for an SMS code, reads the code the fresh server recorded for
 * the phone, then fills in the code and password, ticks the agreement and submits. fill does those
 * last steps in the order the screen needs. The agreement has to be ticked before submitting,
 * because until then the submit view has no click listener. Other tests cover a wrong code, a
 * malformed phone number, and a password with a plus sign that has to work for a later login.
 */
package com.solrovik.ballstarproject.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.solrovik.ballstarproject.MainActivity;
import com.solrovik.ballstarproject.Phone;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.LoginInfoActivity;
import com.solrovik.ballstarproject.activity.RegisterActivity;
import com.solrovik.ballstarproject.activity.RegisterPTActivity;
import com.solrovik.server.EsbServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

/** Job: sign up with phone, SMS code and password, from the login screen's register link. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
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

    /** The register screen as the login screen's "注册账号" link opens it. */
    private static RegisterPTActivity openRegister() {
        LoginInfoActivity login = Robolectric.buildActivity(LoginInfoActivity.class).setup().get();
        // Tapping back_pwd is what opens RegisterPTActivity, as the assertion below checks.
        Phone.tap(login, R.id.back_pwd);
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterPTActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(RegisterPTActivity.class, intent).setup().get();
    }

    private static void fill(Activity register, String code, String password) {
        Phone.type(register, R.id.dxyzm_edit, code);
        Phone.type(register, R.id.register_pwd, password);
        // The same password goes in both fields, so the match check passes.
        Phone.type(register, R.id.regi_quepwd, password);
        // Ticked before the submit tap: register_lineartwo only gets a click listener once
        // register_check is tapped, as registerStaysOffUntilTheAgreementIsTicked shows.
        Phone.tap(register, R.id.register_check);
        Phone.tap(register, R.id.register_lineartwo);
    }

    @Test
    public void signUpWithSmsCodeOpensMainScreen() throws Exception {
        final String phone = "13900000001";
        RegisterPTActivity register = openRegister();
        Phone.type(register, R.id.register_edit, phone);
        Phone.tap(register, R.id.register_yzm);
        // The code request runs in the background; the test waits until the server has recorded a
        // code for this phone.
        Phone.until(() -> server.smsCode(phone) != null);

        fill(register, server.smsCode(phone), "secret1");

        Intent main = Phone.next(register);
        // A successful sign-up starts the main screen.
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        Phone.until(register::isFinishing);   // finished on the timer's thread just after the start
        // The newest yh row is the account just made; its dengLuDH field holds the phone.
        assertEquals(phone, server.rows("yh").get(server.rows("yh").size() - 1)
                .getAsJsonObject().get("dengLuDH").getAsString());
    }

    @Test
    public void phoneBoundWhoseChatAccountIsThereAlreadyLogsInAndGoesOn() throws Exception {
        final String phone = "13900000011";
        int bm = Phone.user(server, "先来的").id + 1;   // the code the server gives the next account
        JMessageClient.register(phone, "" + bm, (BasicCallback) null);   // the number's chat account, left from before
        // the phone binding screen, as the login screen opens it after a first sign-in elsewhere
        Intent open = new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class).putExtra("register_bm", 0);
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, open).setup().get();
        // The binding screen asks for a code in the same way as the register screen.
        Phone.type(register, R.id.register_edit, phone);
        Phone.tap(register, R.id.register_yzm);
        Phone.until(() -> server.smsCode(phone) != null);

        fill(register, server.smsCode(phone), "secret1");

        // Even though the number already had a chat account, the flow goes on to the login screen.
        assertEquals(LoginInfoActivity.class.getName(), Phone.next(register).getComponent().getClassName());
    }

    @Test
    public void wrongCodeShowsTheServersMessage() throws Exception {
        final String phone = "13900000002";
        RegisterPTActivity register = openRegister();
        Phone.type(register, R.id.register_edit, phone);
        Phone.tap(register, R.id.register_yzm);
        Phone.until(() -> server.smsCode(phone) != null);

        // Six digits that cannot be the real code: 000000, or 111111 when 000000 is the real one.
        String wrong = server.smsCode(phone).equals("000000") ? "111111" : "000000";
        fill(register, wrong, "secret1");

        Phone.until(() -> "验证码错误".equals(Phone.toast()));
        assertNull(shadowOf(register).getNextStartedActivity());
        assertTrue(register.findViewById(R.id.register_lineartwo).isClickable());   // the code can be corrected and sent again
        // The progress dialog is down after the refusal, so the screen can be used again.
        assertFalse(register.showdialog.isShowing());
    }

    @Test
    public void badPhoneNumberGetsNoCode() throws Exception {
        RegisterPTActivity register = openRegister();
        // This ten-digit number is refused on the phone at once, with a toast.
        Phone.type(register, R.id.register_edit, "1290000000");
        Phone.tap(register, R.id.register_yzm);
        assertEquals("手机号码格式错误", Phone.toast());
        // No code was ever requested for the refused number.
        assertNull(server.smsCode("1290000000"));
    }

    @Test
    public void registerStaysOffUntilTheAgreementIsTicked() throws Exception {
        RegisterPTActivity register = openRegister();
        // Before the tick there is no listener at all, not merely a disabled button.
        assertTrue(!register.findViewById(R.id.register_lineartwo).hasOnClickListeners());
        Phone.tap(register, R.id.register_check);
        assertTrue(register.findViewById(R.id.register_lineartwo).hasOnClickListeners());
    }

    @Test
    public void passwordWithAPlusSignLogsInAfterSignUp() throws Exception {
        final String phone = "13900000003";
        RegisterPTActivity register = openRegister();
        Phone.type(register, R.id.register_edit, phone);
        Phone.tap(register, R.id.register_yzm);
        Phone.until(() -> server.smsCode(phone) != null);
        // The plus sign matters: the login below succeeds only if sign-up stored exactly this
        // text.
        fill(register, server.smsCode(phone), "abc+1234");
        // Waiting for the main screen makes sure the account exists before the login below.
        Phone.next(register);

        LoginInfoActivity login = Robolectric.buildActivity(LoginInfoActivity.class).setup().get();
        Phone.type(login, R.id.phone_edit, phone);
        Phone.type(login, R.id.pwd_edit, "abc+1234");
        Phone.tap(login, R.id.login_text);
        // Waits for either outcome, so a refused password ends the wait early and then fails at
        // the assertion.
        Phone.until(() -> login.isFinishing() || "用户名或密码错误".equals(Phone.toast()));
        assertTrue(login.isFinishing());
    }
}
