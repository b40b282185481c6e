/*
 * Checks the shared-project and product detail screens against the stub server: a masked contact
 * until bought, balance checks, the purchase's dialog and coin log, and the owner's full view. It
 * also covers guest and expired logins, and that the pull-down and pull-up indicators end on any
 * failed answer. buyer resets user 1's coins and bought contacts, then logs in. open waits for the
 * title as the sign that the first answer was bound. buy clicks, confirms the AlertDialog and
 * waits for a toast or a new dialog. buyer returns the stored row itself, so later addProperty
 * calls change the balance the server checks.
 */
package com.weltedor.hbprojectnet.assist;

import static com.weltedor.hbprojectnet.TestSupport.server;
import static com.weltedor.hbprojectnet.TestSupport.text;
import static com.weltedor.hbprojectnet.TestSupport.waitUntil;
import static com.weltedor.hbprojectnet.assist.Assist.click;
import static com.weltedor.hbprojectnet.assist.Assist.count;
import static com.weltedor.hbprojectnet.assist.Assist.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.weltedor.hbprojectnet.AppTest;
import com.weltedor.hbprojectnet.MyApplication;
import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.TestSupport;
import com.weltedor.hbprojectnet.activity.RewordDetailsActivity;
import com.weltedor.hbprojectnet.activity.SaleDetailsActivity;
import com.weltedor.hbprojectnet.bean.Login;
import com.weltedor.hbprojectnet.utils.Contants;
import com.weltedor.hbprojectnet.view.PicShowDialog2;

import java.io.IOException;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Details of a shared project and of a product, and buying the contact with coins. */
public class DetailsTest extends AppTest {

    /** User 1 with the given coins and no contacts bought. */
    private static JsonObject buyer(int coins) {
        // find hands back the row held in the store, so setting score here is the balance the next
        // purchase is charged against.
        JsonObject user = server().store.find("users", "userid", "1");
        user.addProperty("score", coins);
        // Clearing bought contacts makes each test see the masked phone again, whatever earlier
        // tests bought.
        server().store.table("contact_buys").removeIf(p -> p.get("userid").getAsString().equals("1"));
        TestSupport.login("13800000001");
        return user;
    }

    private static <T extends Activity> T open(Class<T> screen, String hid, int title) throws Exception {
        T a = Robolectric.buildActivity(screen, new Intent().putExtra("hid", hid)).setup().get();
        // The title stays empty until the details answer is bound, so a non-empty title marks the
        // screen as loaded.
        waitUntil(() -> !text(a, title).isEmpty());
        return a;
    }

    /** Buy, confirm, and wait for the answer's toast or dialog. */
    private static void buy(Activity a, int button) throws Exception {
        // A refused purchase shows a toast and a successful shared-project purchase shows a
        // dialog, so the wait ends on either. Comparing with confirm keeps the just-closed
        // confirmation from counting as the new dialog.
        int toasts = ShadowToast.shownToastCount();
        click(a, button);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> ShadowToast.shownToastCount() > toasts || ShadowDialog.getLatestDialog() != confirm);
    }

    @Test
    public void sharedProjectShowsAMaskedPhoneUntilItsContactIsBought() throws Exception {
        JsonObject user = buyer(0);
        SaleDetailsActivity a = open(SaleDetailsActivity.class, "1", R.id.tv_title_sale_details);
        assertEquals("139****78", text(a, R.id.tv_phone_sale_details));
        assertEquals("立项", text(a, R.id.tv_period_sale_details));
        assertEquals(2, count(a, R.id.rlv_promise_sale_details));
        assertEquals("约见甲方", TestSupport.text(row(a, R.id.rlv_promise_sale_details, 1), R.id.tv_icon_name_promise));
        assertEquals(2, count(a, R.id.rlv_pic_sale_details));
        // Tapping a picture opens the PicShowDialog2 viewer.
        click(row(a, R.id.rlv_pic_sale_details, 0).findViewById(R.id.iv_content_image_communion));
        assertTrue(ShadowDialog.getLatestDialog() instanceof PicShowDialog2);

        // With 0 coins the buy is refused. Raising the stored score to 25 lets the second buy
        // pass, and 25 minus the 20 charged leaves the 5 checked below, matching the -20 coin_log
        // entry.
        buy(a, R.id.tv_buy_sale_details);
        assertEquals("您的余额不足,请先充值", ShadowToast.getTextOfLatestToast());
        user.addProperty("score", 25);
        buy(a, R.id.tv_buy_sale_details);
        View paid = ShadowDialog.getLatestDialog().findViewById(R.id.tv_mobile);
        assertEquals("手机:13912345678", ((android.widget.TextView) paid).getText().toString());
        click(paid);
        assertEquals("tel:13912345678", shadowOf(a).getNextStartedActivity().getDataString());
        // The button's text changes after the paid dialog appears, so it is polled rather than
        // read at once.
        waitUntil(() -> text(a, R.id.tv_buy_sale_details).equals("已购买"));
        assertEquals("13912345678", text(a, R.id.tv_phone_sale_details));
        assertEquals(5, user.get("score").getAsInt());
        //the purchase is a payment record of user 1 that opens this shared project
        List<JsonObject> log = server().store.all("coin_log", "userid", "1");
        // Rows are appended to coin_log, so user 1's last row is the purchase just made.
        assertEquals("1", log.get(log.size() - 1).get("hid").getAsString());
        assertEquals("-20", log.get(log.size() - 1).get("gold_coin").getAsString());
    }

    @Test
    public void productContactIsBoughtOnceAndTheOwnerSeesItInFull() throws Exception {
        JsonObject user = buyer(0);
        RewordDetailsActivity a = open(RewordDetailsActivity.class, "1", R.id.tv_title_reword_details);
        assertEquals("139****22", text(a, R.id.tv_phone_reword_details));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_pic).getVisibility());
        // Here the contact costs 10: 0 coins are refused, 10 coins buy it and leave 0, and a third
        // buy is refused as a duplicate with the score still 0.
        buy(a, R.id.tv_buy_reword_details);
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        user.addProperty("score", 10);
        buy(a, R.id.tv_buy_reword_details);
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13911112222", text(a, R.id.tv_phone_reword_details));
        buy(a, R.id.tv_buy_reword_details);
        assertEquals("已购买过，不能重复购买", ShadowToast.getTextOfLatestToast());
        assertEquals(0, user.get("score").getAsInt());

        // User 2 owns product 1, so the owner sees the full number and the buy button is gone.
        TestSupport.login("13800000002");
        RewordDetailsActivity own = open(RewordDetailsActivity.class, "1", R.id.tv_title_reword_details);
        assertEquals("13911112222", text(own, R.id.tv_phone_reword_details));
        assertEquals(View.GONE, own.findViewById(R.id.tv_buy_reword_details).getVisibility());
    }

    @Test
    public void aGuestGetsNoDetailsAndAnEndedLoginIsToldSo() throws Exception {
        SaleDetailsActivity guest = Robolectric.buildActivity(SaleDetailsActivity.class, new Intent().putExtra("hid", "1")).setup().get();
        assertEquals("登陆已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        MyApplication.saveLogin(new Login("1", "ended"));
        Robolectric.buildActivity(RewordDetailsActivity.class, new Intent().putExtra("hid", "1")).setup();
        // The second screen's toast comes from an answer, so the wait counts two toasts in all:
        // the guest's and this one.
        waitUntil(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("登陆已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        // The guest's empty title shows that no details were bound.
        assertEquals("", text(guest, R.id.tv_title_sale_details));
    }

    /** Drags the pull layout from its top or end as a finger would: down (dy > 0) refreshes, up (dy < 0) loads more. */
    private static void pull(ViewGroup layout, float dy) {
        // The content child is scrolled to its top for a pull down, or by a large offset toward
        // its end for a pull up, so the drag acts on the matching edge.
        layout.getChildAt(1).scrollTo(0, dy > 0 ? 0 : 100000);
        TestSupport.drag(layout, 200, 200 + dy);
    }

    @Test
    public void aProductsPullDownAndUpEndOnEveryAnswerAndWithoutALogin() throws Exception {
        RewordDetailsActivity guest = Robolectric.buildActivity(RewordDetailsActivity.class, new Intent().putExtra("hid", "1")).setup().get();
        ViewGroup layout = (ViewGroup) guest.findViewById(R.id.refresh_sc_details);
        int toasts = ShadowToast.shownToastCount();
        // Without a login, a pull down raises exactly one toast and the header (child 0) is
        // already hidden, with no wait.
        pull(layout, 150);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(View.GONE, layout.getChildAt(0).getVisibility());

        buyer(0);
        ViewGroup pulled = (ViewGroup) open(RewordDetailsActivity.class, "1", R.id.tv_title_reword_details).findViewById(R.id.refresh_sc_details);
        // Three failure kinds: a thrown IOException, status 0, and a body that isn't JSON. For
        // each one, both pulls must show their indicator and then hide it: header child 0 for
        // down, footer child 2 for up.
        StubServer.Handler[] refusals = {r -> {
            throw new IOException("down");
        }, r -> StubServer.status(0), r -> "<html>"};
        for (StubServer.Handler refusal : refusals) {
            TestSupport.serving(Contants.HOME_ASSIST_REWORD_DETAISL, refusal, () -> {
                for (float dy : new float[]{150, -150}) {
                    pull(pulled, dy);
                    View indicator = pulled.getChildAt(dy > 0 ? 0 : 2);
                    assertEquals(View.VISIBLE, indicator.getVisibility());
                    waitUntil(() -> indicator.getVisibility() == View.GONE);
                }
            });
        }
    }
}
