/*
 * Robolectric tests of the project details screen: its two tabs, the contact gate driven by
 * account fields, buying contacts with coins, collecting, sharing and following, restoring saved
 * state, and answers or taps that arrive at the wrong time. The static helpers project, open and
 * user are also used by CommunionTest. project seeds matching rows in the projects and
 * project_details tables. open builds the activity and waits until the project number shows, which
 * means the details have loaded. user returns the store's user record, which the tests edit so the
 * server answers differently, and then restore in finally blocks.
 */
package com.weltedor.hbprojectnet.details;

import static com.weltedor.hbprojectnet.TestSupport.server;
import static com.weltedor.hbprojectnet.TestSupport.text;
import static com.weltedor.hbprojectnet.TestSupport.waitToast;
import static com.weltedor.hbprojectnet.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.weltedor.hbprojectnet.AppTest;
import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.TestSupport;
import com.weltedor.hbprojectnet.activity.EnterGroupActivity;
import com.weltedor.hbprojectnet.activity.ProjectDetailsActivity;
import com.weltedor.hbprojectnet.activity.RechargeDepositActivity;
import com.weltedor.hbprojectnet.utils.Contants;

import java.io.IOException;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

public class ProjectDetailsTest extends AppTest {

    /**
     * The text the screen shows in place of contacts the user may not see.
     */
    static final String MASK = "[仅VIP会员可见]";


    /** A project of the Home issue's table plus its details, as only this test uses them. */
    static void project(String id) {
        JsonObject p = new JsonObject();
        p.addProperty("id", id);
        p.addProperty("title", "项目" + id);
        p.addProperty("fulltitle", "石家庄项目" + id + "全称");
        p.addProperty("typename", "正在建设");
        p.addProperty("update", "2024-06-01");
        p.addProperty("adddate", "2024-06-01");
        p.addProperty("tzze", "5000");
        // The gate cases below list this region code in ks_cityqx: a list that contains it gives
        // full details, and one that lacks it gives masked details.
        p.addProperty("ssdq", "130100");
        p.addProperty("tid", "7");
        server().store.table("projects").add(p);
        JsonObject d = new JsonObject();
        d.addProperty("id", id);
        // Both numbers end with the project id, so assertions such as the one for 602 can tie a
        // number to its project.
        d.addProperty("sj", "13900000" + id);
        d.addProperty("dh", "0311-8600" + id);
        d.addProperty("xmkfr", "赵明");
        d.addProperty("ks_showfaren", "1");
        d.addProperty("jzjd", "0");
        d.addProperty("sptype", "1");
        // The purchase test sees 15 coins drop to 5, so buying the contacts costs ten.
        d.addProperty("gold_coin", "10");
        JsonArray follow = new JsonArray();
        // Each entry is a date and an event joined by a triple bar. The two entries give two
        // history rows, and a row shows the event part.
        follow.add("2024-03-01|||完成可研批复");
        follow.add("2024-05-20|||开始施工招标");
        d.add("xmkgjarr", follow);
        server().store.table("project_details").add(d);
    }

    /** Opens the details as the home tab's markers and lists do, and waits for them. */
    static ProjectDetailsActivity open(String id) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectDetailsActivity.class).putExtra("id", id);
        final ProjectDetailsActivity a = Robolectric.buildActivity(ProjectDetailsActivity.class, intent).setup().get();
        // The project number label shows the id only once the details answer has been applied, so
        // this wait ensures the screen is loaded.
        waitUntil(() -> text(a, R.id.tv_num_project_details_fragment).equals(id));
        return a;
    }


    static int shown(ProjectDetailsActivity a, int id) {
        return a.findViewById(id).getVisibility();
    }


    /**
     * Tests rely on edits to the returned record reaching the server's later answers, such as
     * score changes.
     */
    static JsonObject user(String id) {
        return server().store.find("users", "userid", id);
    }

    @Test
    public void detailsShowTheProjectAsTwoTabsAndRecordTheVisit() throws Exception {
        project("601");
        TestSupport.login("13800000001");
        ProjectDetailsActivity a = open("601");
        TabLayout tabs = (TabLayout) a.findViewById(R.id.tab_project_details_activity);
        assertEquals("项目详情", tabs.getTabAt(0).getText().toString());
        assertEquals("项目交流", tabs.getTabAt(1).getText().toString());
        // The date line combines the update field with typename, and the investment line adds a
        // unit to tzze.
        assertEquals("2024-06-01处于正在建设阶段", text(a, R.id.tv_date_project_details_fragment));
        assertEquals("5000万元", text(a, R.id.tv_invest_project_details_fragment));
        // a new account has no paid level: the contacts stay masked
        assertEquals("项目601", text(a, R.id.tv_title_project_details_fragment));
        assertEquals(MASK, text(a, R.id.tv_phone_project_details));
        assertEquals(View.VISIBLE, shown(a, R.id.tv_see_mobile));
        // Opening the screen while logged in records a visit row for this project and user 1.
        assertTrue(server().store.all("visits", "id", "601").stream().anyMatch(v -> "1".equals(v.get("userid").getAsString())));
    }

    @Test
    public void theGateShowsFullPartialOrMaskedDetails() throws Exception {
        project("602");
        JsonObject user = user("2");
        // Keeps a copy of the original fields so the finally block can put them back after the
        // cases change them.
        JsonObject saved = user.deepCopy();
        String[] fields = {"groupid", "isclose", "ks_cityqx", "ks_seetel", "vip"};
        // the user's fields, then F full, P partial with phone, p partial, M masked, then the legal person shown (1)
        String[][] cases = {{"4", "1", "", "0", "0", "F", "1"}, {"5", "0", "", "0", "0", "M", "0"}, {"6", "1", "", "1", "0", "P", "1"},
                {"6", "1", "", "0", "0", "p", "1"}, {"6", "1", "130600,130100", "0", "0", "F", "1"},
                {"6", "1", "130600", "0", "0", "M", "1"}, {"6", "0", "", "1", "0", "M", "0"}, {"3", "0", "", "0", "1", "F", "1"}};
        try {
            TestSupport.login("13800000002");
            for (String[] c : cases) {
                for (int i = 0; i < fields.length; i++) {
                    // Each case overwrites all five gate fields before opening, so no value
                    // carries over from the previous case. Example: the case with group 6, open,
                    // and the region list 130600 alone lacks the project's region code, so it
                    // expects M: masked phone and short title.
                    user.addProperty(fields[i], c[i]);
                }
                ProjectDetailsActivity a = open("602");
                String mode = c[5];
                // The joined case is the failure message, so a failing assertion names the exact
                // row of cases.
                String label = String.join(",", c);
                // Masked mode shows the mask and the short title; every other mode shows the
                // landline and the full title.
                assertEquals(label, mode.equals("M") ? MASK : "0311-8600602", text(a, R.id.tv_mobile_project_details));
                assertEquals(label, mode.equals("M") ? "项目602" : "石家庄项目602全称", text(a, R.id.tv_title_project_details_fragment));
                assertEquals(label, mode.equals("F") ? View.GONE : View.VISIBLE, shown(a, R.id.tv_see_mobile));
                assertEquals(label, mode.equals("p") ? View.GONE : View.VISIBLE, shown(a, R.id.ll_phone_project_details));
                // In p mode the phone row is hidden, so its text is not checked.
                if (!mode.equals("p")) {
                    assertEquals(label, mode.equals("M") ? MASK : "13900000602", text(a, R.id.tv_phone_project_details));
                }
                // Only full mode shows the follow-up history section.
                assertEquals(label, mode.equals("F") ? View.VISIBLE : View.GONE, shown(a, R.id.ll_genzongxinxi));
                assertEquals(label, c[6].equals("1") ? View.VISIBLE : View.GONE, shown(a, R.id.ll_faren));
            }
            // the follow-up history, one row a record
            ListView follow = (ListView) open("602").findViewById(R.id.nslv_genzong);
            // The two seeded history entries give two rows, and row 1 holds the later one.
            assertEquals(2, follow.getAdapter().getCount());
            View row = follow.getAdapter().getView(1, null, follow);
            assertEquals("开始施工招标", TestSupport.text(row, R.id.tv_follow_dynamic_project_details));
        } finally {
            // Removes each field and restores it only if it existed before, so fields the record
            // never had are absent again.
            for (String f : fields) {
                user.remove(f);
                if (saved.has(f)) {
                    user.add(f, saved.get(f));
                }
            }
        }
    }

    private static void buy(ProjectDetailsActivity a) {
        // Taps the reveal button and confirms the dialog it shows; the caller checks the resulting
        // toast.
        a.findViewById(R.id.tv_see_mobile).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void coinsBuyTheContactsOnce() throws Exception {
        project("603");
        ProjectDetailsActivity guest = open("603");
        // A guest is refused before any dialog, with the login toast.
        guest.findViewById(R.id.tv_see_mobile).performClick();
        assertEquals("您请先登录", ShadowToast.getTextOfLatestToast());

        TestSupport.login("13800000001");
        ProjectDetailsActivity a = open("603");
        buy(a);
        waitToast("余额不足，请充值");
        // The low-balance refusal also opens the recharge screen.
        assertEquals(RechargeDepositActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        JsonObject user = user("1");
        try {
            // 15 coins cover the purchase: the phone appears, the reveal button hides, and 5 coins
            // are left.
            user.addProperty("score", 15);
            buy(a);
            waitToast("购买成功");
            waitUntil(() -> "13900000603".equals(text(a, R.id.tv_phone_project_details)));
            assertEquals(View.GONE, shown(a, R.id.tv_see_mobile));
            assertEquals(5, user.get("score").getAsInt());
            // A second purchase is refused and charges nothing, so the score stays at 5.
            buy(a);
            waitToast("请勿重复购买");
            assertEquals(5, user.get("score").getAsInt());
            // A new token replaces the one the app holds, so the next purchase gets the
            // expired-login toast.
            server().store.newToken(user);
            buy(a);
            waitToast("登录已过期，请重新登录");
        } finally {
            // Resets the score so later tests start from zero coins.
            user.addProperty("score", 0);
        }
    }

    @Test
    public void collectUncollectShareAndFollow() throws Exception {
        project("604");
        TestSupport.login("13800000001");
        ProjectDetailsActivity a = open("604");
        // A second screen opened before collecting still shows not collected, so its tap reaches
        // the server's duplicate check.
        ProjectDetailsActivity stale = open("604");
        a.findViewById(R.id.tv_collect_project_details_fragment).performClick();
        waitToast("收藏成功");
        waitUntil(() -> "已收藏".equals(text(a, R.id.tv_collect_project_details_fragment)));
        // Collecting stores exactly one collect row; removing the collection later deletes it
        // again.
        assertEquals(1, server().store.all("project_collects", "id", "604").size());
        stale.findViewById(R.id.tv_collect_project_details_fragment).performClick();
        waitToast("已收藏过，不能重复收藏");
        a.findViewById(R.id.tv_collect_project_details_fragment).performClick();
        waitToast("取消收藏");
        waitUntil(() -> "收藏".equals(text(a, R.id.tv_collect_project_details_fragment)));
        assertEquals(0, server().store.all("project_collects", "id", "604").size());

        a.findViewById(R.id.tv_share_project_details_fragment).performClick();
        waitToast("分享成功");
        // The share is stored with the user's id and a flag of 1.
        JsonObject share = server().store.find("shares", "pro_bid", "604");
        assertEquals("1", share.get("userid").getAsString());
        assertEquals("1", share.get("flag").getAsString());

        a.findViewById(R.id.tv_follow_project_details_fragment).performClick();
        Intent follow = shadowOf(a).getNextStartedActivity();
        assertEquals(EnterGroupActivity.class.getName(), follow.getComponent().getClassName());
        assertEquals("604", follow.getStringExtra("pid"));
        // ButterKnife takes clicks again once the main looper has run
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aScreenTheSystemRestoresShowsTheSameProject() throws Exception {
        project("621");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectDetailsActivity.class).putExtra("id", "621");
        ActivityController<ProjectDetailsActivity> before = Robolectric.buildActivity(ProjectDetailsActivity.class, intent).setup();
        waitUntil(() -> text(before.get(), R.id.tv_title_communion).equals("石家庄项目621全称"));
        Bundle state = new Bundle();
        // Saves the instance state and destroys the screen, as the system does before recreating
        // it.
        before.saveInstanceState(state).pause().stop().destroy();
        // A fresh activity set up from the saved bundle must load both the details and the
        // communion panel for the same project.
        ProjectDetailsActivity a = Robolectric.buildActivity(ProjectDetailsActivity.class, intent).setup(state).get();
        waitUntil(() -> text(a, R.id.tv_num_project_details_fragment).equals("621")
                && text(a, R.id.tv_title_communion).equals("石家庄项目621全称"));
    }

    @Test
    public void answersThatArriveAfterTheScreenIsGoneAreDropped() throws Exception {
        project("622");
        TestSupport.login("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectDetailsActivity.class).putExtra("id", "622");
        ActivityController<ProjectDetailsActivity> loaded = Robolectric.buildActivity(ProjectDetailsActivity.class, intent).setup();
        waitUntil(() -> text(loaded.get(), R.id.tv_num_project_details_fragment).equals("622"));
        // The collect tap and the teardown of this screen and of a second one run through
        // answeredAfterLeaving, together with the details, communion and collect endpoints.
        TestSupport.answeredAfterLeaving(() -> loaded.get().findViewById(R.id.tv_collect_project_details_fragment).performClick(), () -> {
            loaded.pause().stop().destroy();
            Robolectric.buildActivity(ProjectDetailsActivity.class, intent).setup().pause().stop().destroy();
        }, Contants.HOME_PROJECT_DETAILS, Contants.HOME_PROJECT_COMMUNION, Contants.HOME_BUILD_DETAILS_COLLECT);
        // The collect request still reached the store, with exactly one row.
        assertEquals(1, server().store.all("project_collects", "id", "622").size());
    }

    @Test
    public void tapsBeforeTheDetailsAndTheGroupHaveLoadedDoNothing() throws Exception {
        project("623");
        TestSupport.login("13800000001");
        // This handler throws for every request, so both the details load and the group load fail.
        StubServer.Handler down = r -> {
            throw new IOException("down");
        };
        TestSupport.serving(Contants.HOME_PROJECT_DETAILS, down, () -> TestSupport.serving(Contants.HOME_PROJECT_COMMUNION, down, () -> {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectDetailsActivity.class).putExtra("id", "623");
            ProjectDetailsActivity a = Robolectric.buildActivity(ProjectDetailsActivity.class, intent).setup().get();
            // Lets the failed loads settle before any tap, so the screen is idle with no data.
            TestSupport.idle(300);
            // ButterKnife takes the next click once the main looper has run
            for (int id : new int[]{R.id.tv_share_project_details_fragment, R.id.tv_see_mobile, R.id.tv_enter_group_communion}) {
                a.findViewById(id).performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Without loaded data none of the taps shows a dialog, a popup or a toast.
            assertNull(ShadowDialog.getLatestDialog());
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
            assertNull(ShadowToast.getTextOfLatestToast());
        }));
    }
}
