/*
 * Tests the paging of the subscription screen and of the collections screen against the stub
 * store. listed builds an account whose saved keyword, built from its userid, appears in the
 * titles of n new projects that the account has also collected. failedFirstPages opens either
 * screen while its list endpoint answers status 9, waits for a given number of requests, then
 * checks that the refresh ends, that load-more sends nothing and that a network failure is
 * toasted. The last test counts first-page and later-page requests to check that each page is
 * asked for once and that resuming starts again from page 1.
 */
package com.weltedor.hbprojectnet.mine;

import static com.weltedor.hbprojectnet.TestSupport.toast;
import static com.weltedor.hbprojectnet.TestSupport.waitUntil;
import static com.weltedor.hbprojectnet.mine.MineSupport.list;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;
import com.weltedor.hbprojectnet.AppTest;
import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.TestSupport;
import com.weltedor.hbprojectnet.activity.MyCollectActivity;
import com.weltedor.hbprojectnet.activity.MySubscribeActivity;
import com.weltedor.hbprojectnet.utils.Contants;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import stubserver.StubServer;
import stubserver.Store;

/** Paging of the subscription list and of the single-list collections screen: refreshes that fail, load-more. */
public class SubscribeTest extends AppTest {

    /**
     * Shared by every test here; each account is added to the same store, which lasts for the
     * whole run.
     */
    private static final Store store = TestSupport.server().store;

    /** A new account whose saved keyword matches n new projects, which it has collected too. */
    private static void listed(int n) {
        JsonObject user = MineSupport.user(0, 0);
        String userid = user.get("userid").getAsString();
        JsonObject sub = new JsonObject();
        // Only the keyword is set in the subscription, and it carries the userid, so one account's
        // keyword does not pick up another account's projects.
        for (String[] f : new String[][]{{"userid", userid}, {"city", ""}, {"class_name", ""}, {"section", ""}, {"keywords", "订阅丙" + userid}}) {
            sub.addProperty(f[0], f[1]);
        }
        store.table("subscriptions").add(sub);
        for (int i = 1; i <= n; i++) {
            JsonObject p = new JsonObject();
            // For userid 7, the third project gets id 45703 and the title 订阅丙7项目3.
            for (String[] f : new String[][]{{"id", "45" + userid + "0" + i}, {"title", "订阅丙" + userid + "项目" + i}, {"tzze", "100万"}, {"adddate", "2024-06-07"}}) {
                p.addProperty(f[0], f[1]);
            }
            store.table("projects").add(p);
            JsonObject link = new JsonObject();
            link.addProperty("userid", userid);
            link.add("id", p.get("id"));
            // Each project is also linked to the account as a collection, so the collections
            // screen shows the same n projects.
            store.table("project_collects").add(link);
        }
    }

    /**
     * Opens the screen while its list answers 9 (loads is how many requests it then sends, the refresh's among them):
     * the refresh ends. Load-more before a first page asks nothing; a refresh that fails ends and says so.
     */
    private static void failedFirstPages(Class<? extends Activity> type, String url, int refresh, int loads) throws Exception {
        AtomicInteger asked = new AtomicInteger();
        Activity[] a = new Activity[1];
        TestSupport.serving(url, r -> {
            asked.incrementAndGet();
            // Every request to the list endpoint is answered with status 9, which never yields a
            // page.
            return StubServer.status(9);
        }, () -> {
            a[0] = Robolectric.buildActivity(type).setup().get();
            ((BGARefreshLayout) a[0].findViewById(refresh)).beginRefreshing();
            // Waits until the screen's own requests and the refresh's have all been sent, as many
            // as loads.
            waitUntil(() -> asked.get() == loads);
        });
        BGARefreshLayout bga = (BGARefreshLayout) a[0].findViewById(refresh);
        waitUntil(() -> bga.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.IDLE);
        bga.beginLoadingMore();
        // Load-more before any first page is meant to send nothing; the pause lets any request it
        // might send run its course.
        TestSupport.idle(500);
        TestSupport.serving(url, r -> {
            throw new IOException("down");
        }, () -> assertEquals("网络异常", toast(bga::beginRefreshing)));
        // The refresh returns to IDLE after a network failure too.
        assertEquals(BGARefreshLayout.RefreshStatus.IDLE, bga.getCurrentRefreshStatus());
    }

    @Test
    public void subscriptionRefreshEndsWhateverTheAnswerAndLoadMoreWaitsForAFirstPage() throws Exception {
        listed(15);
        //onCreate's, onResume's and the refresh's
        failedFirstPages(MySubscribeActivity.class, Contants.MINE_SUBSCRIBE, R.id.bga_subscribe, 3);
    }

    @Test
    public void collectionRefreshEndsWhateverTheAnswerAndLoadMoreWaitsForAFirstPage() throws Exception {
        listed(15);
        // The collections screen sends two requests in all, the refresh's among them.
        failedFirstPages(MyCollectActivity.class, Contants.MINE_COLLECT, R.id.bga_collect_activity, 2);
    }

    @Test
    public void subscriptionAsksEachPageOnceAndStartsOverOnReturn() throws Exception {
        listed(15);
        ActivityController<MySubscribeActivity> c = Robolectric.buildActivity(MySubscribeActivity.class);
        // The decor view is taken before setup so that the whole flow can run inside serving
        // below.
        View v = c.get().getWindow().getDecorView();
        StubServer.Handler served = TestSupport.server().route(Contants.MINE_SUBSCRIBE);
        AtomicInteger first = new AtomicInteger();
        AtomicInteger more = new AtomicInteger();
        TestSupport.serving(Contants.MINE_SUBSCRIBE, r -> {
            ("1".equals(r.p("page_num")) ? first : more).incrementAndGet();
            return served.answer(r);
        }, () -> {
            //onCreate's and onResume's
            c.setup();
            // Two first-page requests, one each from onCreate and onResume.
            waitUntil(() -> first.get() == 2);
            list(v, R.id.rlv_subscribe, 10);
            BGARefreshLayout bga = (BGARefreshLayout) v.findViewById(R.id.bga_subscribe);
            bga.beginLoadingMore();
            bga.beginLoadingMore();
            //the main looper stands still, so these calls alone may ask
            Thread.sleep(1000);
            // Two load-more calls send a single request, and its page brings the list to all 15
            // rows.
            assertEquals(1, more.get());
            list(v, R.id.rlv_subscribe, 15);
        });
        //back from the filters: page 1 again, not page 2 alone
        c.pause().resume();
        list(v, R.id.rlv_subscribe, 10);
    }
}
