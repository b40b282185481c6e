/*
 * Drives the register, profile-completion and password-reset screens reached through
 * LoginActivity's links, checked against the StubServer's store. SMSSDK.lastCode gives the code
 * last sent to a phone, and submit types it or a spoiled copy of it. Each opened screen is kept in
 * screen and destroyed before the next one opens and after each test. This stops an earlier
 * screen's SMS handler from reacting to a later screen's events.
 */
package com.weltedor.hbprojectnet.account;

import static com.weltedor.hbprojectnet.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import cn.smssdk.SMSSDK;

import com.google.gson.JsonObject;
import com.weltedor.hbprojectnet.AppTest;
import com.weltedor.hbprojectnet.MyApplication;
import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.TestSupport;
import com.weltedor.hbprojectnet.activity.ArgeementActivity;
import com.weltedor.hbprojectnet.activity.LoginActivity;
import com.weltedor.hbprojectnet.activity.MainActivity;
import com.weltedor.hbprojectnet.activity.PrefectInfoActivity;
import com.weltedor.hbprojectnet.activity.RegisterActivity;
import com.weltedor.hbprojectnet.activity.ResetPasswordActivity;
import com.weltedor.hbprojectnet.utils.CipherUtils;
import com.weltedor.hbprojectnet.utils.Contants;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Register, complete the profile and reset a forgotten password, all from LoginActivity; the SMS code comes from the SMSSDK stand-in. */
public class RegisterTest extends AppTest {


    /**
     * The controller of the screen fromLogin opened last; close destroys it.
     */
    private ActivityController<?> screen;

    /** Ends the screen before, whose SMS handler would hear the next screen's events, and opens a link of LoginActivity. */
    private <T extends Activity> T fromLogin(int link, Class<T> next) {
        // The previous screen is destroyed before LoginActivity is built, so only one SMS handler
        // is live.
        close();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(link).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        // The link must lead to the expected activity; this is checked before that activity is
        // built from the same intent.
        assertEquals(next.getName(), intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(next, intent).setup();
        screen = c;
        return c.get();
    }

    @After
    public void close() {
        // screen is null once closed, so the second call, from fromLogin or @After, does nothing.
        if (screen != null) {
            screen.pause().stop().destroy();
            screen = null;
        }
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Phone and password typed, a code asked for; then submits it (or, for "wrong", another) and returns the toast. */
    private static String submit(Activity a, String phone, String pwd, String code) throws Exception {
        type(a, R.id.et_register_phone, phone);
        type(a, R.id.et_register_password, pwd);
        // A code is asked for only when none is recorded for this phone, so later submits for the
        // same phone reuse the first code.
        if (SMSSDK.lastCode(phone) == null) {
            assertEquals("获取验证码成功", toast(() -> a.findViewById(R.id.tv_register_confirm_number).performClick()));
        }
        // Any non-null code, such as "wrong", appends a 9 to the real code so it cannot match; the
        // argument's own text is never typed. With no code recorded, the field gets the text
        // "null".
        type(a, R.id.et_register_number, SMSSDK.lastCode(phone) + (code == null ? "" : "9"));
        return toast(() -> a.findViewById(R.id.tv_register).performClick());
    }

    @Test
    public void registerThenCompleteTheProfileLogsTheNewAccountIn() throws Exception {
        RegisterActivity r = fromLogin(R.id.tv_register_login, RegisterActivity.class);
        r.findViewById(R.id.tv_agreement_register).performClick();
        Intent agreement = shadowOf(r).getNextStartedActivity();
        ArgeementActivity a = Robolectric.buildActivity(ArgeementActivity.class, agreement).setup().get();
        WebView page = (WebView) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(Contants.MINE_REGISTER_AGREEMENT, shadowOf(page).getLastLoadedUrl());
        assertTrue(new String(MineTest.fetch(Contants.MINE_REGISTER_AGREEMENT).getBytes("ISO-8859-1"), "UTF-8").contains("用户注册协议"));

        String phone = "13911110001";
        // A wrong code is refused, and no account is created for the phone.
        assertEquals("验证码错误", submit(r, phone, "abc123", "wrong"));
        assertNull(TestSupport.server().store.find("users", "mobile", phone));
        // The code recorded by the previous submit is reused, now typed unspoiled.
        assertEquals("注册成功", submit(r, phone, "abc123", null));
        JsonObject user = TestSupport.server().store.find("users", "mobile", phone);
        assertEquals("0", user.get("score").getAsString());

        Intent next = shadowOf(r).getNextStartedActivity();
        // The intent to the profile screen carries the new userid and the MD5 of the typed
        // password.
        assertEquals(user.get("userid").getAsString(), next.getStringExtra("userid"));
        assertEquals(CipherUtils.md5("abc123"), next.getStringExtra("pwd"));
        PrefectInfoActivity p = Robolectric.buildActivity(PrefectInfoActivity.class, next).setup().get();
        type(p, R.id.et_name, "赵新");
        type(p, R.id.et_company, "唐山新建公司");
        type(p, R.id.et_product, "门窗");
        type(p, R.id.et_type_company, "装饰");
        type(p, R.id.et_intro, "新注册");
        p.findViewById(R.id.tv_ok_prefect_info).performClick();
        // Saving the profile reaches the server on another thread, so the test waits for the next
        // started activity.
        TestSupport.waitUntil(() -> shadowOf(p).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(p).getNextStartedActivity().getComponent().getClassName());
        // Completing the profile saves a login with the new userid and hashed password, and the
        // stored row takes the typed fields.
        assertEquals(user.get("userid").getAsString(), MyApplication.getLogin().getUserId());
        assertEquals(CipherUtils.md5("abc123"), MyApplication.getLogin().getMd5Pwd());
        assertEquals("唐山新建公司", user.get("companyname").getAsString());
        assertEquals("装饰", user.get("company_type").getAsString());

        RegisterActivity again = fromLogin(R.id.tv_register_login, RegisterActivity.class);
        // lastCode still holds the first code for this phone, so submit types it without asking
        // again, and the server refuses the phone as already registered.
        assertEquals("该手机号码已注册", submit(again, phone, "xyz789", null));
    }

    @Test
    public void resetPasswordWithTheSmsCodeThenLogInWithTheNewOne() throws Exception {
        JsonObject user = MineTest.newUser();
        String phone = user.get("mobile").getAsString();
        ResetPasswordActivity r = fromLogin(R.id.tv_forget_pwd_login, ResetPasswordActivity.class);
        assertEquals("验证码错误", submit(r, phone, "newpwd1", "wrong"));
        // The refused reset leaves the stored hash that of 123456.
        assertEquals(CipherUtils.md5("123456"), user.get("pwd").getAsString());
        assertEquals("修改密码成功", submit(r, phone, "newpwd1", null));

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone_login, phone);
        type(login, R.id.et_pwd_login, "newpwd1");
        assertEquals("登陆成功", toast(() -> login.findViewById(R.id.tv_login).performClick()));
        assertEquals(user.get("userid").getAsString(), MyApplication.getLogin().getUserId());

        ResetPasswordActivity unknown = fromLogin(R.id.tv_forget_pwd_login, ResetPasswordActivity.class);
        // This phone has no recorded code, so submit asks for one first; the reset is then refused
        // because no account has this phone.
        assertEquals("该手机号码没有注册", submit(unknown, "13911110002", "newpwd2", null));
    }
}
