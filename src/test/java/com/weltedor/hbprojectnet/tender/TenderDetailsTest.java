/*
 * Tests the tender details screen against the test server. It covers what a guest, an unpaid
 * account and various members can read, buying with coins, collecting and sharing. user() adds a
 * fresh account to the server's users table and logs it in. open() starts the screen for a tenid
 * and waits for the body text, and locked() tells a partial body with the buy bar from the full
 * text. Tests change the stored JsonObjects directly (for example score) and read them back to see
 * what the server charged.
 */
package com.weltedor.hbprojectnet.tender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.google.gson.JsonObject;
import com.weltedor.hbprojectnet.AppTest;
import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.TestSupport;
import com.weltedor.hbprojectnet.activity.RechargeDepositActivity;
import com.weltedor.hbprojectnet.activity.TenderDetailsActivity;
import com.weltedor.hbprojectnet.utils.Contants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;

/** A tender notice's details: the gate, the purchase, collect and share (HOME_TENDER_DETAILS and what follows it). */
public class TenderDetailsTest extends AppTest {

    /**
     * Shared by every test in this class. Each user() takes the next number, starting at 701, so
     * user ids and mobile numbers never repeat within one run.
     */
    private static int users = 700;


    /** A new account of this test alone (unpaid, 0 coins), with the given fields, logged in. */
    static JsonObject user(String... fields) {
        JsonObject user = new JsonObject();
        // The first call gives userid "701" and mobile "1370000701".
        user.addProperty("userid", String.valueOf(++users));
        user.addProperty("mobile", "1370000" + users);
        user.addProperty("pwd", "e10adc3949ba59abbe56e057f20f883e");
        user.addProperty("groupid", "3");
        user.addProperty("score", 0);
        // Fields are name-value pairs added as strings, and they override the defaults above. An
        // odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < fields.length; i += 2) {
            user.addProperty(fields[i], fields[i + 1]);
        }
        // The same object goes into the server's table, so later edits to the returned JsonObject,
        // such as score, are what the server sees.
        TestSupport.server().store.table("users").add(user);
        TestSupport.login(user.get("mobile").getAsString());
        return user;
    }

    /** The details screen as TenderAdapter opens it, once the notice has loaded. */
    static TenderDetailsActivity open(String tenid) throws Exception {
        Intent intent = new Intent().putExtra("tenid", tenid);
        TenderDetailsActivity a = Robolectric.buildActivity(TenderDetailsActivity.class, intent).setup().get();
        // A non-empty body marks the notice as loaded.
        TestSupport.waitUntil(() -> !TestSupport.text(a, R.id.tv_num_details_tender).isEmpty());
        return a;
    }

    static String body(TenderDetailsActivity a) {
        return TestSupport.text(a, R.id.tv_num_details_tender);
    }

    static boolean locked(TenderDetailsActivity a) {
        // Locked means the buy bar is shown and the body lacks the contact section that the full
        // text carries.
        return a.findViewById(R.id.ll_buy_tender_details).getVisibility() == View.VISIBLE && !body(a).contains("联系人");
    }

    /** Clicks the view and returns the toast it leads to. */
    static String toast(View view) throws Exception {
        int before = ShadowToast.shownToastCount();
        view.performClick();
        TestSupport.waitUntil(() -> ShadowToast.shownToastCount() > before);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Clicks buy, then 确定 in the confirm dialog, and returns the answer's toast. */
    static String buy(TenderDetailsActivity a) throws Exception {
        a.findViewById(R.id.tv_buy_tender_details).performClick();
        // The confirm dialog opened by the buy tap is taken to be the latest dialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        return toast(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void aGuestReadsTheFirstPartAndTheBuyBar() throws Exception {
        TenderDetailsActivity a = open("1");
        assertEquals("石家庄市裕华区道路改造工程施工招标公告", TestSupport.text(a, R.id.tv_title_details_tender));
        assertEquals("2024-05-20", TestSupport.text(a, R.id.tv_date_details_tender));
        assertTrue(locked(a));
        assertEquals("阅读本文需要消耗5项目币", TestSupport.text(a, R.id.tv_buy_intro_tender_details));
        // Buy, collect and share each ask a guest to log in; the buy message differs from the
        // other two.
        assertEquals("您请先登录", toast(a.findViewById(R.id.tv_buy_tender_details)));
        assertEquals("请先登录", toast(a.findViewById(R.id.tv_collect_tender_details_fragment)));
        assertEquals("请先登录", toast(a.findViewById(R.id.tv_share_tender_details_fragment)));
    }

    @Test
    public void theGateOpensToLiveMembersByTheirRights() throws Exception {
        user();
        assertTrue("an unpaid account", locked(open("1")));
        // A group 4 account with a closedate in the future reads the full text, and one whose
        // closedate has passed is locked again.
        user("groupid", "4", "closedate", "2999-12-31");
        TenderDetailsActivity full = open("1");
        assertFalse(locked(full));
        assertTrue(body(full).contains("联系人：王工"));
        user("groupid", "4", "closedate", "2000-01-01");
        assertTrue("an expired membership", locked(open("1")));
        // For group 6, access depends on tidid matching the notice's city (here "1"), or on
        // ks_nobidding being "1".
        user("groupid", "6", "closedate", "2999-12-31", "tidid", "1");
        assertFalse("a level-6 member of the notice's city", locked(open("1")));
        user("groupid", "6", "closedate", "2999-12-31", "tidid", "2");
        assertTrue("a level-6 member of another city", locked(open("1")));
        user("groupid", "6", "closedate", "2999-12-31", "tidid", "2", "ks_nobidding", "1");
        assertFalse("a level-6 member with all tenders", locked(open("1")));
    }

    @Test
    public void buyingTakesCoinsOnceAndShowsTheFullText() throws Exception {
        JsonObject user = user();
        TenderDetailsActivity a = open("1");
        // Opened before the purchase, so b still offers to buy, and its repeat purchase is refused
        // later.
        TenderDetailsActivity b = open("1");
        // With 0 coins, buying fails and the recharge screen is started.
        assertEquals("余额不足，请充值", buy(a));
        assertEquals(RechargeDepositActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        user.addProperty("score", 12);
        // A purchase takes 5 coins, so 12 leaves the 7 checked below.
        assertEquals("购买成功", buy(a));
        TestSupport.waitUntil(() -> body(a).contains("联系人：王工"));
        assertEquals(View.GONE, a.findViewById(R.id.ll_buy_tender_details).getVisibility());
        assertEquals(7, user.get("score").getAsInt());
        assertFalse("the next visit shows it in full", locked(open("1")));

        assertEquals("请勿重复购买", buy(b));
        // The refused repeat charges nothing.
        assertEquals(7, user.get("score").getAsInt());

        TenderDetailsActivity c = open("4");
        // Issues the account a new token on the server after notice 4 has loaded, so the app's
        // token is no longer valid and the buy is refused without charging.
        TestSupport.server().store.newToken(user);
        assertEquals("登录已过期，请重新登录", buy(c));
        assertEquals(7, user.get("score").getAsInt());
    }

    @Test
    public void collectAndUncollect() throws Exception {
        JsonObject user = user();
        String userid = user.get("userid").getAsString();
        List<JsonObject> collects = TestSupport.server().store.table("tender_collects");
        TenderDetailsActivity a = open("2");
        // Also opened before collecting, so its button still reads 收藏 when it tries a second
        // collect.
        TenderDetailsActivity b = open("2");
        View collect = a.findViewById(R.id.tv_collect_tender_details_fragment);
        assertEquals("收藏", TestSupport.text(collect, R.id.tv_collect_tender_details_fragment));
        assertEquals("收藏成功", toast(collect));
        TestSupport.waitUntil(() -> TestSupport.text(collect, R.id.tv_collect_tender_details_fragment).equals("已收藏"));
        // The collect is stored in tender_collects under this user and notice id "2".
        assertTrue(collects.stream().anyMatch(c -> c.get("userid").getAsString().equals(userid) && c.get("id").getAsString().equals("2")));

        assertEquals("已收藏过，不能重复收藏", toast(b.findViewById(R.id.tv_collect_tender_details_fragment)));

        // Tapping a collected notice removes the collect.
        assertEquals("取消收藏", toast(collect));
        TestSupport.waitUntil(() -> TestSupport.text(collect, R.id.tv_collect_tender_details_fragment).equals("收藏"));
        assertFalse(collects.stream().anyMatch(c -> c.get("userid").getAsString().equals(userid)));
    }

    @Test
    public void aShareIsRecordedAsATenderShare() throws Exception {
        JsonObject user = user();
        // a tap before the details have loaded (here they fail) shares nothing
        TestSupport.serving(Contants.HOME_TENDER_DETAILS, r -> { throw new IOException("down"); }, () ->
                Robolectric.buildActivity(TenderDetailsActivity.class, new Intent().putExtra("tenid", "3")).setup().get()
                        .findViewById(R.id.tv_share_tender_details_fragment).performClick());
        TenderDetailsActivity a = open("3");
        assertEquals("分享成功", toast(a.findViewById(R.id.tv_share_tender_details_fragment)));
        // The recorded share carries the notice id in pro_bid and flag "2".
        assertTrue(TestSupport.server().store.all("shares", "userid", user.get("userid").getAsString()).stream()
                .anyMatch(s -> s.get("pro_bid").getAsString().equals("3") && s.get("flag").getAsString().equals("2")));
    }
}
