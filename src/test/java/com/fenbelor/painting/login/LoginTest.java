/*
 * Drives the SMS login flow one screen at a time under Robolectric. Each next screen is built from
 * the Intent the previous screen started, so a wrong target class fails at once. SMS codes are
 * read back from the test server, and a login is checked both in SPUtils preferences and on the
 * server. All clicks go through tap, which first moves the paused main looper's clock past the
 * double-tap guard. The countdown test steps that clock in 100 ms slices.
 */
package com.fenbelor.painting.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.fenbelor.painting.BackendTest;
import com.fenbelor.painting.R;
import com.fenbelor.painting.main.ui.activity.LoginCodeActivity;
import com.fenbelor.painting.main.ui.activity.LoginPhoneActivity;
import com.fenbelor.painting.main.ui.activity.LoginSplashActivity;
import com.fenbelor.painting.main.ui.activity.MainActivity;
import com.fenbelor.painting.main.ui.view.VerificationCodeView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** J2: log in by phone number and SMS code. */
public class LoginTest extends BackendTest {

    /** Waits past ClickUtil's 500 ms guard, then clicks. */
    private static void tap(Activity a, int id) {
        // idleFor advances the main looper's virtual clock by 600 ms, more than the 500 ms guard.
        // Without it, a second tap on the same screen soon after the first would be ignored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        click(a, id);
    }

    private static <T extends Activity> T open(Class<T> type, Intent started) {
        // Builds the next screen only if the started Intent targets the expected class. The
        // Intent's extras, such as the phone number, reach the new activity unchanged.
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    private static void typeCode(LoginCodeActivity a, String code) {
        ((EditText) ((VerificationCodeView) a.findViewById(R.id.codeView)).getChildAt(1)).setText(code);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int imageRes(Activity a) {
        // Compares checkbox states by the mipmap resource each drawable was created from, because
        // the ImageView has no checked state to read.
        return shadowOf(((ImageView) a.findViewById(R.id.checkIv)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void newUserLogsInBySmsCode() {
        String phone = "13900000009";
        LoginSplashActivity splash = Robolectric.buildActivity(LoginSplashActivity.class).setup().get();
        tap(splash, R.id.loginTv);
        LoginPhoneActivity phoneScreen = open(LoginPhoneActivity.class, awaitStarted(splash));
        ((EditText) phoneScreen.findViewById(R.id.phoneEt)).setText(phone);
        tap(phoneScreen, R.id.checkIv);
        tap(phoneScreen, R.id.loginTv);
        LoginCodeActivity codeScreen = open(LoginCodeActivity.class, awaitStarted(phoneScreen));
        assertTrue(phoneScreen.isFinishing());
        // The code screen requests an SMS when it starts, so the test waits until the server has
        // recorded a code for this number.
        await(() -> server.lastSmsCode(phone) != null);
        typeCode(codeScreen, server.lastSmsCode(phone));
        assertEquals(MainActivity.class.getName(), awaitStarted(codeScreen).getComponent().getClassName());
        assertEquals("登录成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        String uid = server.uidOf(phone);
        assertNotNull(uid);
        assertEquals(uid, SPUtils.getInstance().getString("uid"));
        assertEquals(phone, SPUtils.getInstance().getString("phone"));
        // A number the server has never seen before logs in as a new user, and new users start
        // with 100 coins.
        assertTrue(SPUtils.getInstance().getBoolean("is_new"));
        assertTrue(SPUtils.getInstance().getBoolean("isloign"));
        assertEquals(100, server.coinOf(uid));
    }

    @Test
    public void phoneAndCodeChecks() {
        LoginPhoneActivity p = Robolectric.buildActivity(LoginPhoneActivity.class).setup().get();
        tap(p, R.id.loginTv);
        awaitToast("手机号不能为空，请输入手机号后重试");
        EditText phoneEt = p.findViewById(R.id.phoneEt);
        phoneEt.setText("1380000000");
        tap(p, R.id.loginTv);
        awaitToast("手机号格式有误，请重试");
        phoneEt.setText("13800000001");
        // The box starts unticked (right01). Two taps below bring it back to unticked, so the last
        // login tap must not start the code screen.
        assertEquals(R.mipmap.login_icon_right01, imageRes(p));
        tap(p, R.id.loginTv);
        awaitToast("请勾选同意后重试");
        tap(p, R.id.checkIv);
        assertEquals(R.mipmap.login_icon_right00, imageRes(p));
        tap(p, R.id.checkIv);
        assertEquals(R.mipmap.login_icon_right01, imageRes(p));
        tap(p, R.id.loginTv);
        assertNull("unticked again: no next screen", shadowOf(p).getNextStartedActivity());

        String phone = "13800000001";
        LoginCodeActivity c = Robolectric.buildActivity(LoginCodeActivity.class,
                new Intent().putExtra("phone", phone)).setup().get();
        await(() -> server.lastSmsCode(phone) != null);
        tap(c, R.id.loginTv);
        awaitToast("请输入验证码后重试");
        typeCode(c, "12");
        tap(c, R.id.loginTv);
        awaitToast("请输入完整验证码后重试");
        // Picks a four-digit code that is sure to be wrong: 1111 if the real code is 0000,
        // otherwise 0000.
        String wrong = server.lastSmsCode(phone).equals("0000") ? "1111" : "0000";
        typeCode(c, wrong);
        awaitToast("验证码错误");
        assertNull(shadowOf(c).getNextStartedActivity());
        assertFalse(SPUtils.getInstance().getBoolean("isloign"));
    }

    /**
     * Turns the checked exception into a RuntimeException so the call can sit inside an await
     * condition.
     */
    private int loginAtServer(String phone) {
        try {
            return post("user/login", null, "phone", phone, "country_code", "86", "code", server.lastSmsCode(phone)).getInt("code");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    public void countdownEndsInResend() {
        String phone = "13800000002";
        LoginCodeActivity c = Robolectric.buildActivity(LoginCodeActivity.class,
                new Intent().putExtra("phone", phone)).setup().get();
        TextView send = c.findViewById(R.id.sendCode);
        // The countdown shows 59秒 right after setup, and the button stays unclickable until the
        // countdown ends.
        assertEquals("59秒", send.getText().toString());
        assertFalse(send.isClickable());
        List<String> shown = new ArrayList<>(), expected = new ArrayList<>();
        // Expected texts run from 59秒 down to 01秒; %02d pads single digits, so 9 becomes 09秒. The
        // last text is 重新发送.
        for (int n = 59; n > 0; n--) expected.add(String.format("%02d秒", n));
        expected.add("重新发送");
        // Steps the clock in 100 ms slices for at most 70 s and records each text that differs
        // from the last one recorded. This proves every second appears once and in order. The loop
        // stops as soon as the button becomes clickable, so the final text is added after the
        // loop.
        for (int ms = 0; ms < 70000 && !send.isClickable(); ms += 100) {
            String text = send.getText().toString();
            if (shown.isEmpty() || !shown.get(shown.size() - 1).equals(text)) shown.add(text);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        shown.add(send.getText().toString());
        assertEquals(expected, shown);
        assertTrue(send.isClickable());
        await(() -> server.lastSmsCode(phone) != null);
        // Spends the first code at the server. The last await can then succeed only with the new
        // code sent after the resend tap.
        assertEquals(200, loginAtServer(phone)); // spends the first code
        tap(c, R.id.sendCode); // a new code is requested and the countdown starts over
        assertEquals("59秒", send.getText().toString());
        assertFalse(send.isClickable());
        await(() -> loginAtServer(phone) == 200);
    }
}
