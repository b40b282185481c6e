/*
 * Robolectric tests of the Mine tab of MainActivity and the screens its buttons open, run against
 * StubServer. The tests both seed the server's in-memory store and read it back to check what the
 * app sent. Each test makes a fresh account with newUser, logs it in through TestSupport.login,
 * then drives views and polls the main looper until the server's answers are handled. post and
 * fetch reach the server directly, outside the UI; post goes through the app's own HttpUtils.
 * mine() sets host and user, and the tests read them afterwards.
 */
package com.weltedor.hbprojectnet.account;

import static com.weltedor.hbprojectnet.TestSupport.text;
import static com.weltedor.hbprojectnet.TestSupport.toast;
import static com.weltedor.hbprojectnet.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.gson.JsonObject;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.weltedor.hbprojectnet.AppTest;
import com.weltedor.hbprojectnet.MyApplication;
import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.TestSupport;
import com.weltedor.hbprojectnet.activity.AboutActivity;
import com.weltedor.hbprojectnet.activity.AlterPwdActivity;
import com.weltedor.hbprojectnet.activity.KeFuDianHuaActivity;
import com.weltedor.hbprojectnet.activity.LoginActivity;
import com.weltedor.hbprojectnet.activity.MainActivity;
import com.weltedor.hbprojectnet.activity.MemberServiceActivity;
import com.weltedor.hbprojectnet.activity.PersonInfoActivity;
import com.weltedor.hbprojectnet.bean.Login;
import com.weltedor.hbprojectnet.fragment.MineFragment;
import com.weltedor.hbprojectnet.utils.CipherUtils;
import com.weltedor.hbprojectnet.utils.Contants;
import com.weltedor.hbprojectnet.utils.HttpUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The Mine tab and the screens it opens, each test with an account of its own. */
public class MineTest extends AppTest {

    /**
     * host is the MainActivity built by mine(); open() reads started intents from it, so mine()
     * has to run first.
     */
    private MainActivity host;
    /**
     * This is the very row object added to the store's users table, so the app's changes on the
     * server show up here, and fields a test adds are served to the app.
     */
    private JsonObject user;


    /** A new account as registering and completing the profile leave it (unpaid, no coins), password 123456. */
    static JsonObject newUser() {
        JsonObject user = new JsonObject();
        // Holding the store's lock makes taking the next id and adding the row one step for any
        // other code that locks the store, as mine() does when it reads it.
        synchronized (TestSupport.server().store) {
            String id = TestSupport.server().store.nextId("users", "userid");
            user.addProperty("userid", id);
            // The number is 137 followed by the id padded to eight digits, e.g. id 42 gives
            // 13700000042, so it is unique per account while ids stay below 100000000. A
            // non-numeric id makes parseLong throw.
            user.addProperty("mobile", String.format("137%08d", Long.parseLong(id)));
            // The store keeps the MD5 of the password; 123456 is the plain password the tests type
            // as the old one.
            user.addProperty("pwd", CipherUtils.md5("123456"));
            // groupid 3, vip 0, score 0 and app_tixian 0 give the unpaid, coinless account the
            // personal-centre test first expects. The name, company, product, type and intro
            // fields are what Basic Information shows.
            for (String[] f : new String[][]{{"username", "u" + id}, {"realname", "王" + id}, {"companyname", "公司" + id}, {"mainproduct", "水泥"},
                    {"company_type", "建材"}, {"intro", "简介" + id}, {"vip", "0"}, {"groupid", "3"}, {"score", "0"}, {"app_tixian", "0"}}) {
                user.addProperty(f[0], f[1]);
            }
            TestSupport.server().store.table("users").add(user);
        }
        return user;
    }

    /** Logs a new account in, starts MainActivity (its home tab reports the day's task) and clicks the fifth tab; waits for MINE and the task count. */
    private View mine() throws Exception {
        user = newUser();
        TestSupport.login(user.get("mobile").getAsString());
        // The activity is built only after the login is saved, so its home tab reports the day's
        // task for this user.
        host = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A day_tasks row for this user shows the home tab's report reached the server. Waiting
        // for it means the task count the Mine tab loads already includes it.
        waitUntil(() -> {
            synchronized (TestSupport.server().store) {
                return TestSupport.server().store.find("day_tasks", "userid", user.get("userid").getAsString()) != null;
            }
        });
        ((ViewGroup) host.findViewById(R.id.ll_tab_main)).getChildAt(4).performClick();
        // The Mine tab's views are searched inside fl_main, the frame all tabs share.
        View v = host.findViewById(R.id.fl_main);
        // The title must equal the companyname from newUser, and the task count must end in /4.
        // Each check waits for its own answer, because the refresh asks MINE and
        // MINE_JUDGE_DAY_TASK separately.
        waitUntil(() -> text(v, R.id.tv_title_mine_fragment).equals("公司" + user.get("userid").getAsString())
                && text(v, R.id.tv_num_task_mine_fragment).endsWith("/4"));
        return v;
    }

    /** Clicks a view of the Mine tab and returns the intent it started. */
    private Intent open(View v, int id) {
        // getNextStartedActivity pops the intent, so each call returns the next activity started,
        // here the one this click opened.
        v.findViewById(id).performClick();
        return shadowOf(host).getNextStartedActivity();
    }

    /** Posts to the server as the app does and returns the answer's status. */
    static int post(String url, String... params) throws Exception {
        // The callback may run off the test thread, so the answer goes through an AtomicReference
        // that waitUntil polls.
        AtomicReference<String> answer = new AtomicReference<>();
        HttpUtils http = new HttpUtils(url) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // An error is stored as its text, which is not JSON, so the status parse below
                // throws a JSONException instead of the wait running on.
                answer.set(String.valueOf(e));
            }

            @Override
            public void onResponse(String response, int id) {
                answer.set(response);
            }
        };
        // params are name, value pairs; an odd count makes params[i + 1] run past the end and
        // throw.
        for (int i = 0; i < params.length; i += 2) {
            http.addParam(params[i], params[i + 1]);
        }
        // clicent() sends the request the same way the app's screens send theirs.
        http.clicent();
        waitUntil(() -> answer.get() != null);
        return new JSONObject(answer.get()).getInt("status");
    }

    static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            // ISO-8859-1 maps each byte to one char, so the string keeps the raw bytes for callers
            // that compare it with file bytes or decode it again as UTF-8. The \A delimiter makes
            // next() return the whole stream; an empty one makes it throw.
            return new Scanner(in, "ISO-8859-1").useDelimiter("\\A").next();
        }
    }

    @Test
    public void personalCentreShowsTheUnpaidAccountAndPullToRefreshReloads() throws Exception {
        View v = mine();
        // These labels reflect newUser's unpaid row: groupid 3, score 0 and no payment fields.
        assertEquals("企业会员", text(v, R.id.tv_member_level_mine_fragment));
        assertEquals("缴费金额：0元", text(v, R.id.tv_money_mine_fragment));
        assertEquals("剩余天数：0天", text(v, R.id.tv_rest_day_mine_fragment));
        assertEquals("日常项目币：0币", text(v, R.id.tv_coin_mine_fragment));
        assertEquals("可提现项目币：0币", text(v, R.id.tv_day_coin_mine_fragment));
        // 1/4 counts the one task the home tab reported while mine() waited, out of four.
        assertEquals("1/4", text(v, R.id.tv_num_task_mine_fragment));
        // The banner's two pictures come from the server's answer.
        assertEquals(2, ((BGABanner) v.findViewById(R.id.bga_pic_mine_fragment)).getAdapter().getCount());

        //test code alone gives a paid level and coins; one day task is done, a second time refused
        String today = LocalDate.now().toString();
        // These fields go straight into the stored row with no request from the app. The screen
        // shows them only after the refresh below loads the row again.
        user.addProperty("groupid", "4");
        user.addProperty("begindate", today);
        user.addProperty("closedate", LocalDate.now().plusDays(30).toString());
        // A closedate 30 days after a begindate of today appears later as 30 remaining days;
        // ks_shishou 2000 and score 50 appear as the amount paid and the coins.
        user.addProperty("ks_shishou", 2000);
        user.addProperty("score", 50);
        Login login = MyApplication.getLogin();
        //the home tab's daily report for this login was task aa (causeid 1)
        assertEquals(2, post(Contants.MINE_SHARE_DAY_TASK, "userid", login.UserId, "token", login.token, "causeid", "1"));
        assertEquals(1, post(Contants.MINE_SHARE_DAY_TASK, "userid", login.UserId, "token", login.token, "causeid", "3"));
        assertEquals(2, post(Contants.MINE_SHARE_DAY_TASK, "userid", login.UserId, "token", login.token, "causeid", "3"));
        assertEquals(0, post(Contants.MINE_SHARE_DAY_TASK, "userid", login.UserId, "token", login.token, "causeid", "5"));

        ((BGARefreshLayout) v.findViewById(R.id.bga_mine)).beginRefreshing();
        // The wait ends only when both the level and the task count have changed, since they come
        // from separate answers; the other fields are then read once.
        waitUntil(() -> text(v, R.id.tv_member_level_mine_fragment).equals("Vip会员") && text(v, R.id.tv_num_task_mine_fragment).equals("2/4"));
        assertEquals("开始日期：" + today, text(v, R.id.tv_begin_date_mine_fragment));
        assertEquals("剩余天数：30天", text(v, R.id.tv_rest_day_mine_fragment));
        assertEquals("缴费金额：2000元", text(v, R.id.tv_money_mine_fragment));
        assertEquals("日常项目币：50币", text(v, R.id.tv_coin_mine_fragment));
    }

    @Test
    public void avatarPickedFromThePicturesFolderIsUploadedAndServedBack() throws Exception {
        View v = mine();
        // A known PNG goes into the public Pictures folder so the picker has an image to choose,
        // and its bytes can later be compared with what the server serves back.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        File photo = new File(pictures, "avatar.png");
        // Files.copy without REPLACE_EXISTING throws if avatar.png already exists, so this depends
        // on each test starting with empty storage.
        Files.copy(new File("stubs/server/files/mine_banner_1.png").toPath(), photo.toPath());

        Intent pick = open(v, R.id.iv_header_pic_mine_fragment);
        ImageGridActivity grid = Robolectric.buildActivity(ImageGridActivity.class, pick).setup().get();
        // The picker's views are found by position. Child 1 of its root is the image list, where
        // item 0 is picked. Child 0 is the top bar, whose child 1 is clicked to finish.
        ViewGroup root = (ViewGroup) ((ViewGroup) grid.findViewById(android.R.id.content)).getChildAt(0);
        ListView list = (ListView) root.getChildAt(1);
        list.performItemClick(null, 0, 0);
        ((ViewGroup) root.getChildAt(0)).getChildAt(1).performClick();
        // 1004 is the result code the picker set on finishing; the same code is handed to host
        // below.
        assertEquals(1004, shadowOf(grid).getResultCode());

        // receiveResult delivers the picker's result to host as onActivityResult, which starts the
        // upload that ends in this toast.
        assertEquals("修改头像成功", toast(() -> shadowOf(host).receiveResult(pick, 1004, shadowOf(grid).getResultIntent())));
        String face = user.get("userface").getAsString();
        // The stored userface is a URL under the server's files/ path, so fetch can download it.
        assertTrue(face.startsWith(TestSupport.server().baseUrl + "files/"));
        // Both sides are read as ISO-8859-1, one char per byte, so equal strings mean equal bytes.
        assertEquals(new String(Files.readAllBytes(photo.toPath()), "ISO-8859-1"), fetch(face));
    }

    /**
     * Fills in the old and new password fields, then returns the toast that the OK button gives.
     */
    private String alter(AlterPwdActivity a, String old, String pwd) throws Exception {
        ((EditText) a.findViewById(R.id.et_old_pwd_alter)).setText(old);
        ((EditText) a.findViewById(R.id.et_new_pwd_alter)).setText(pwd);
        return toast(() -> a.findViewById(R.id.tv_ok_alter).performClick());
    }

    @Test
    public void changePasswordChecksTheOldOneAndTheLengthAndAnExpiredLogin() throws Exception {
        Intent intent = open(mine(), R.id.tv_alter_setup);
        AlterPwdActivity a = Robolectric.buildActivity(AlterPwdActivity.class, intent).setup().get();
        assertEquals("旧密码输入有误，请核对后再输", alter(a, "1234567", "654321"));
        // The old password is right, but a five-character new one is refused. The stored hash is
        // still that of 123456 after both refusals.
        assertEquals("密码应为6-16位", alter(a, "123456", "65432"));
        assertEquals(CipherUtils.md5("123456"), user.get("pwd").getAsString());
        // A correct change stores the new hash and then starts LoginActivity.
        assertEquals("修改成功", alter(a, "123456", "654321"));
        assertEquals(CipherUtils.md5("654321"), user.get("pwd").getAsString());
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // newToken replaces the user's token in the store, so the token in the app's saved login
        // no longer matches.
        TestSupport.server().store.newToken(user);
        AlterPwdActivity stale = Robolectric.buildActivity(AlterPwdActivity.class, intent).setup().get();
        // abcdefg has an allowed length, so this refusal comes only from the stale token, and the
        // password stays unchanged.
        assertEquals("登陆已过期，请重新登录", alter(stale, "123456", "abcdefg"));
        assertEquals(CipherUtils.md5("654321"), user.get("pwd").getAsString());
    }

    @Test
    public void basicInformationShowsAndSavesTheProfile() throws Exception {
        Intent intent = open(mine(), R.id.tv_basics_mine_fragment);
        PersonInfoActivity a = Robolectric.buildActivity(PersonInfoActivity.class, intent).setup().get();
        View v = a.getWindow().getDecorView();
        String id = user.get("userid").getAsString();
        // The profile loads from the server after setup, so the first field is waited for; the
        // others are then read once.
        waitUntil(() -> text(v, R.id.tv_company).equals("公司" + id));
        assertEquals("水泥", text(v, R.id.tv_product));
        assertEquals("建材", text(v, R.id.tv_type_company));
        assertEquals("简介" + id, text(v, R.id.tv_intro));
        assertEquals(user.get("mobile").getAsString(), text(v, R.id.tv_phone));

        // The first click switches to edit mode and fills the edit fields, which are waited for;
        // the click below saves.
        a.findViewById(R.id.tv_edit_person_info).performClick();
        waitUntil(() -> text(v, R.id.et_name).equals("王" + id));
        ((EditText) a.findViewById(R.id.et_company)).setText("新公司");
        ((EditText) a.findViewById(R.id.et_product)).setText("钢材");
        ((EditText) a.findViewById(R.id.et_type_company)).setText("市政");
        // Only company, product and type change; the name and intro keep their loaded values.
        assertEquals("保存成功", toast(() -> a.findViewById(R.id.tv_edit_person_info).performClick()));
        waitUntil(() -> text(v, R.id.tv_company).equals("新公司"));
        assertEquals("钢材", text(v, R.id.tv_product));
        assertEquals("市政", text(v, R.id.tv_type_company));
        // A hidden ll_save shows the screen left edit mode after saving.
        assertEquals(View.GONE, a.findViewById(R.id.ll_save).getVisibility());

        // With the token replaced, just opening the screen produces the expired-login toast from
        // its load.
        TestSupport.server().store.newToken(user);
        assertEquals("登录已过期，请重新登录", toast(() -> Robolectric.buildActivity(PersonInfoActivity.class, intent).setup()));
    }

    @Test
    public void basicInformationEditsOnceLoadedAndAfterAReturnEditsAgain() throws Exception {
        user = newUser();
        TestSupport.login(user.get("mobile").getAsString());
        // The controller is built but not set up, so the failing handler is in place before the
        // first load is sent.
        ActivityController<PersonInfoActivity> c = Robolectric.buildActivity(PersonInfoActivity.class);
        View v = c.get().getWindow().getDecorView();
        AtomicReference<Boolean> failed = new AtomicReference<>(false);
        // Each request to MINE_BASICS_INFO throws while the step runs, so the app's load gets an
        // error.
        TestSupport.serving(Contants.MINE_BASICS_INFO, r -> {
            failed.set(true);
            throw new IOException("down");
        }, () -> {
            c.setup();
            waitUntil(failed::get);
            // Before any profile has loaded, the edit click does not enter edit mode, so ll_save
            // stays hidden.
            v.findViewById(R.id.tv_edit_person_info).performClick();
            assertEquals(View.GONE, v.findViewById(R.id.ll_save).getVisibility());
        });
        // Returning to the screen reloads the profile, now answered normally because serving
        // restored the route.
        c.pause().resume();
        waitUntil(() -> text(v, R.id.tv_company).equals("公司" + user.get("userid").getAsString()));
        // Once a load has succeeded, the first click enters edit mode with this toast.
        assertEquals("现在可以编辑了", toast(() -> v.findViewById(R.id.tv_edit_person_info).performClick()));
        //the reload on return shows the values again, and the button edits
        c.pause().resume();
        // A second return reloads and leaves edit mode, which hides ll_save; the click that
        // follows then edits again rather than saving.
        waitUntil(() -> v.findViewById(R.id.ll_save).getVisibility() == View.GONE);
        assertEquals("现在可以编辑了", toast(() -> v.findViewById(R.id.tv_edit_person_info).performClick()));
    }

    @Test
    public void mineTabEndsAFailedRefreshAndMayBeLeftBeforeItsAnswers() throws Exception {
        View v = mine();
        BGARefreshLayout bga = (BGARefreshLayout) v.findViewById(R.id.bga_mine);
        // While MINE throws, the refresh ends in the app's network-error toast, and the status
        // check below shows the layout stopped refreshing.
        TestSupport.serving(Contants.MINE, r -> {
            throw new IOException("down");
        }, () -> assertEquals("网络异常", toast(bga::beginRefreshing)));
        assertEquals(BGARefreshLayout.RefreshStatus.IDLE, bga.getCurrentRefreshStatus());
        // The last MineFragment in the manager's list becomes tab; null slots fail instanceof and
        // leave it unchanged.
        Fragment tab = null;
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            tab = f instanceof MineFragment ? f : tab;
        }
        // A final copy of tab, because the lambda below cannot capture a variable that is
        // reassigned.
        Fragment mine = tab;
        // A second refresh asks MINE and MINE_JUDGE_DAY_TASK, and the fragment is removed while
        // both answers are held. They are then answered with the looper running, so the test
        // passes only if answers reaching a removed fragment do no harm.
        TestSupport.answeredAfterLeaving(bga::beginRefreshing,
                () -> host.getSupportFragmentManager().beginTransaction().remove(mine).commitNow(), Contants.MINE, Contants.MINE_JUDGE_DAY_TASK);
    }

    @Test
    public void logoutEndsTheTokenSoTheNextHomeTabClearsTheLoginAndMineAsksForIt() throws Exception {
        View v = mine();
        Login login = MyApplication.getLogin();
        v.findViewById(R.id.tv_out_login_setup).performClick();
        // The logout answer arrives on another thread, so the test waits for a started activity;
        // peeking leaves the intent in place for the next line.
        waitUntil(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Logging out removes the token from the user's row in the store.
        assertFalse(user.has("token"));
        //its home tab's daily report gets 9 for the dead token and clears the login
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The login must be null before the Mine tab is clicked; otherwise the click could still
        // find the old login.
        waitUntil(() -> MyApplication.getLogin() == null);
        ((ViewGroup) main.findViewById(R.id.ll_tab_main)).getChildAt(4).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // A direct post with the old token still gets 9, which shows the server ended the token
        // and the app did not just forget it.
        assertEquals(9, post(Contants.MINE_JUDGE_DAY_TASK, "userid", login.UserId, "token", login.token));
    }

    @Test
    public void aboutCustomerServiceVersionAndMemberPrivileges() throws Exception {
        View v = mine();
        // The version label is filled in on the Mine tab itself. Tapping its row checks with the
        // server and gives the up-to-date toast.
        assertEquals("1.0", text(v, R.id.tv_version_setup));
        assertEquals("已是最新版本", toast(() -> v.findViewById(R.id.ll_version).performClick()));

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, open(v, R.id.tv_about_setup)).setup().get();
        assertEquals("版本 1.0", text(about, R.id.tv_version_about));

        KeFuDianHuaActivity kefu = Robolectric.buildActivity(KeFuDianHuaActivity.class, open(v, R.id.tv_kefu_mine_fragment)).setup().get();
        TextView one = (TextView) kefu.findViewById(R.id.tv_phone_one_ke_fu);
        // The two numbers come from the server, so the first is waited for and the second is read
        // once.
        waitUntil(() -> one.getText().toString().equals("0311-86001234"));
        assertEquals("0311-86005678", text(kefu, R.id.tv_phone_two_ke_fu));
        one.performClick();
        Intent dial = shadowOf(kefu).getNextStartedActivity();
        // Tapping a number opens the dialer with a tel: URI and does not place a call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0311-86001234", dial.getDataString());

        MemberServiceActivity member = Robolectric.buildActivity(MemberServiceActivity.class, open(v, R.id.tv_member_mine_fragment)).setup().get();
        // The member page is a WebView loaded straight from MINE_MEMBERSERVICE.
        assertEquals(Contants.MINE_MEMBERSERVICE, shadowOf((WebView) member.findViewById(R.id.web_view)).getLastLoadedUrl());
        // fetch keeps raw bytes as ISO-8859-1 chars; turning them back into bytes and decoding
        // them as UTF-8 recovers the page's Chinese text.
        assertTrue(new String(fetch(Contants.MINE_MEMBERSERVICE).getBytes("ISO-8859-1"), "UTF-8").contains("会员特权"));
    }
}
