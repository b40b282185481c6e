/*
 * Tests login against the server that TestSupport runs. Each test types a phone number and a
 * password, taps login and waits for a toast. It then checks the toast, the login state
 * MyApplication keeps and whether MainActivity was started.
 */
package com.weltedor.hbprojectnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.weltedor.hbprojectnet.activity.LoginActivity;
import com.weltedor.hbprojectnet.activity.MainActivity;
import com.weltedor.hbprojectnet.utils.CipherUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTest {


    private LoginActivity loginWith(String mobile, String pwd) throws Exception {
        // setup() runs the activity through its lifecycle up to resumed, so its views exist and
        // can be clicked.
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_phone_login)).setText(mobile);
        ((EditText) a.findViewById(R.id.et_pwd_login)).setText(pwd);
        a.findViewById(R.id.tv_login).performClick();
        // Login finishes asynchronously, and the toast marks its end in both the success and the
        // failure case.
        TestSupport.waitUntil(() -> ShadowToast.getLatestToast() != null);
        return a;
    }

    @Test
    public void rightPasswordSavesTheLoginAndOpensMain() throws Exception {
        LoginActivity a = loginWith("13800000001", "123456");
        assertEquals("登陆成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", MyApplication.getLogin().getUserId());
        // The stored password must be the MD5 hex of the typed one, not the plain text.
        assertEquals(CipherUtils.md5("123456"), MyApplication.getLogin().getMd5Pwd());
        // The token must be the one in the server store for user 1.
        assertEquals(TestSupport.server().store.find("users", "userid", "1").get("token").getAsString(), MyApplication.getLogin().token);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void wrongPasswordSavesNothing() throws Exception {
        LoginActivity a = loginWith("13800000001", "654321");
        assertEquals("登陆失败", ShadowToast.getTextOfLatestToast());
        // A failed login must leave no saved user and open no other screen.
        assertNull(MyApplication.getLogin());
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
