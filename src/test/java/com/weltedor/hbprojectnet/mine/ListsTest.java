/*
 * Checks the "mine" lists: subscriptions, collections, the user's own sales and products, and
 * browsing history. Each list reads rows that tests seed straight into the shared store. Several
 * tests swap a server handler in for a block with TestSupport.serving, to make a request throw or
 * return a failing status, and then check that toasts, paging and refresh state recover once the
 * normal handler answers again. Refresh and load-more go through BGARefreshLayout; a refresh left
 * running blocks the next pull, so failure cases wait for it to return to IDLE before going on.
 */
package com.weltedor.hbprojectnet.mine;

import static com.weltedor.hbprojectnet.TestSupport.text;
import static com.weltedor.hbprojectnet.TestSupport.toast;
import static com.weltedor.hbprojectnet.TestSupport.waitUntil;
import static com.weltedor.hbprojectnet.mine.MineSupport.list;
import static com.weltedor.hbprojectnet.mine.MineSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.weltedor.hbprojectnet.AppTest;
import com.weltedor.hbprojectnet.MyApplication;
import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.TestSupport;
import com.weltedor.hbprojectnet.activity.AreaActivity;
import com.weltedor.hbprojectnet.activity.CollectActivity;
import com.weltedor.hbprojectnet.activity.LoginActivity;
import com.weltedor.hbprojectnet.activity.MySellActivity;
import com.weltedor.hbprojectnet.activity.MySubscribeActivity;
import com.weltedor.hbprojectnet.activity.PeriodActivity;
import com.weltedor.hbprojectnet.activity.ProjectDetailsActivity;
import com.weltedor.hbprojectnet.activity.RewordDetailsActivity;
import com.weltedor.hbprojectnet.activity.SetupSubscribeActivity;
import com.weltedor.hbprojectnet.activity.TenderDetailsActivity;
import com.weltedor.hbprojectnet.activity.TypeActivity;
import com.weltedor.hbprojectnet.activity.VisitActivity;
import com.weltedor.hbprojectnet.utils.Contants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import stubserver.StubServer;
import stubserver.Store;

/** Subscriptions, collections, my sales and the browsing history: rows that other screens write, read back here. */
public class ListsTest extends AppTest {

    /**
     * One store shared by all tests. Rows seeded here stay visible to the server, which is why
     * every test creates its own user first.
     */
    private static final Store store = TestSupport.server().store;


    /**
     * Pairs are name then value; unlike MemoTest's helper, this one inserts without taking the
     * store's lock.
     */
    private static JsonObject row(String table, String... pairs) {
        JsonObject r = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            r.addProperty(pairs[i], pairs[i + 1]);
        }
        store.table(table).add(r);
        return r;
    }

    /**
     * intro is derived from the id, and every project gets the same adddate, so tests tell
     * projects apart by title.
     */
    private static void project(String id, String city, String className, String tzze, String title) {
        row("projects", "id", id, "title", title, "intro", "简介" + id, "tzze", tzze, "adddate", "2024-06-01", "city", city, "class_name", className);
    }

    /**
     * Handler that makes any request it serves fail with an IOException, which the screens show as
     * the network-error toast.
     */
    private static final StubServer.Handler DOWN = r -> {
        throw new IOException("down");
    };

    private static BGARefreshLayout layout(View root, int id) {
        return (BGARefreshLayout) root.findViewById(id);
    }

    /** Waits until the refresh has ended (a refresh left running takes no new pull). */
    private static void refreshEnded(BGARefreshLayout l) throws Exception {
        waitUntil(() -> l.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.IDLE);
    }

    private static View content(Activity a) {
        return a.findViewById(android.R.id.content);
    }

    /** Opens the picker that the click starts, taps its row and hands the result back. */
    private static void pick(Activity caller, int clicked, Class<? extends Activity> picker, int listId, int position) {
        caller.findViewById(clicked).performClick();
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(picker.getName(), started.getComponent().getClassName());
        Activity p = Robolectric.buildActivity(picker, started).setup().get();
        ListView lv = (ListView) p.findViewById(listId);
        lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, position);
        shadowOf(caller).receiveResult(started, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
    }

    @Test
    public void subscriptionListsTheProjectsOfTheSavedFilters() throws Exception {
        // Only 4001 meets every filter saved below: 4002 is in another city, 4003's 200万 is
        // outside 1000 to 9000, and 4004 has another class.
        JsonObject user = MineSupport.user(0, 0);
        project("4001", "石家庄", "房屋建筑", "5000万", "订阅甲住宅楼");
        project("4002", "唐山", "房屋建筑", "5000万", "订阅甲办公楼");
        project("4003", "石家庄", "房屋建筑", "200万", "订阅甲车库");
        project("4004", "石家庄", "市政工程", "5000万", "订阅甲道路");
        ActivityController<MySubscribeActivity> c = Robolectric.buildActivity(MySubscribeActivity.class).setup();
        MySubscribeActivity a = c.get();
        // Before any filter is saved, the subscription list is empty.
        list(content(a), R.id.rlv_subscribe, 0);
        a.findViewById(R.id.tv_setup_subscribe).performClick();

        SetupSubscribeActivity s = Robolectric.buildActivity(SetupSubscribeActivity.class, next(a, SetupSubscribeActivity.class)).setup().get();
        // Row 1 of each picker gives the city shown as "石家庄市" and the type "房屋建筑".
        pick(s, R.id.tv_area_setup, AreaActivity.class, R.id.rlv_area_activity, 1);
        pick(s, R.id.tv_type_setup, TypeActivity.class, R.id.rlv_type, 1);
        assertEquals("石家庄市", text(content(s), R.id.tv_area_setup));
        ((EditText) s.findViewById(R.id.et_qujian_min)).setText("1000");
        ((EditText) s.findViewById(R.id.et_qujian_max)).setText("9000");
        ((EditText) s.findViewById(R.id.et_key_setup)).setText("订阅甲");
        assertEquals("设置成功", toast(() -> s.findViewById(R.id.tv_setup_subscribe).performClick()));
        assertTrue(s.isFinishing());

        // The subscription list reloads on resume, so coming back from the setup screen picks up
        // the new filter.
        c.pause().resume();
        RecyclerView rv = list(content(a), R.id.rlv_subscribe, 1);
        assertEquals("订阅甲住宅楼", text(rv.getChildAt(0), R.id.tv_title_content_rlv));
        assertEquals("总投资：5000万", text(rv.getChildAt(0), R.id.tv_invest_monet_content_rlv));
        rv.getChildAt(0).findViewById(R.id.ll_item).performClick();
        assertEquals("4001", next(a, ProjectDetailsActivity.class).getStringExtra("id"));

        // A fresh setup screen loads the saved filter back; the stored section joins the min and
        // max as "1000-9000".
        SetupSubscribeActivity again = Robolectric.buildActivity(SetupSubscribeActivity.class).setup().get();
        waitUntil(() -> "订阅甲".equals(text(content(again), R.id.et_key_setup)));
        assertEquals("房屋建筑", text(content(again), R.id.tv_type_setup));
        assertEquals("9000", text(content(again), R.id.et_qujian_max));
        assertEquals("1000-9000", store.find("subscriptions", "userid", user.get("userid").getAsString()).get("section").getAsString());

        //the Assist forms' third picker of the same kind
        PeriodActivity p = Robolectric.buildActivity(PeriodActivity.class).setup().get();
        ListView lv = (ListView) p.findViewById(R.id.rlv_period);
        // The click is sent with a null view, so the period is taken from the position alone;
        // position 5 returns "正在建设".
        lv.performItemClick(null, 5, 5);
        assertEquals("正在建设", shadowOf(p).getResultIntent().getStringExtra("period"));
    }

    @Test
    public void collectionsShowWhatTheDetailsScreensCollected() throws Exception {
        String userid = MineSupport.user(0, 0).get("userid").getAsString();
        for (int i = 1; i <= 11; i++) {
            // The ids are "41" plus i, so "4111" is the last; the eleventh project makes a second
            // page.
            project("41" + i, "保定", "交通运输", i + "00万", "收藏项目" + i);
            row("project_collects", "userid", userid, "id", "41" + i);
        }
        row("tenders", "id", "4201", "city", "1", "fulltitle", "某道路施工招标公告", "articlecontent", "<p>招标<b>内容</b></p>", "column_name", "招标公告",
                "adddate", "2024-06-02", "gold_coin", "5", "share_pic", "tender_share.png");
        row("tender_collects", "userid", userid, "id", "4201");
        CollectActivity a = Robolectric.buildActivity(CollectActivity.class).setup().get();

        View projects = MineSupport.tab(a, 0);
        // The first page holds 10 rows, and the top row is project 11, the last one collected.
        RecyclerView rv = list(projects, R.id.rlv_collect_activity, 10);
        assertEquals("收藏项目11", text(rv.getChildAt(0), R.id.tv_title_content_rlv));
        BGARefreshLayout more = (BGARefreshLayout) projects.findViewById(R.id.bga_collect_activity);
        more.beginLoadingMore();
        list(projects, R.id.rlv_collect_activity, 11);
        // After the eleventh row, one more load-more finds nothing and shows the no-more-data
        // toast.
        assertEquals("没有更多数据了", toast(more::beginLoadingMore));

        RecyclerView tenders = list(MineSupport.tab(a, 1), R.id.rlv_collect_activity, 1);
        View row = tenders.getChildAt(0);
        assertEquals("某道路施工招标公告", text(row, R.id.tv_title_item_tender));
        // The HTML tags are dropped from the content, and the trailing "......" is removed before
        // comparing.
        assertEquals("招标内容", text(row, R.id.tv_intro_item_tender).replace("......", "").trim());
        assertEquals("公告类型：招标公告", text(row, R.id.tv_type_item_tender));
        row.findViewById(R.id.ll_item_content_rlv).performClick();
        assertEquals("4201", next(a, TenderDetailsActivity.class).getStringExtra("tenid"));
    }

    @Test
    public void mySalesAreTheUsersOwnPostsAndNeedALogin() throws Exception {
        MyApplication.saveLogin(null);
        MySellActivity guest = Robolectric.buildActivity(MySellActivity.class).setup().get();
        // Without a login, selecting tab 1 records two starts of LoginActivity.
        MineSupport.tab(guest, 1);
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
        // A load-more on the guest's empty tab must not fail.
        layout(MineSupport.tab(guest, 0), R.id.bga_project_fragment).beginLoadingMore();

        String userid = MineSupport.user(0, 0).get("userid").getAsString();
        row("sales", "hid", "4301", "userid", userid, "title", "我的共享项目", "publishdate", "2024-06-03", "price", "30");
        // A sale owned by userid "1" is seeded so that the one-row count proves only the user's
        // own posts are listed.
        row("sales", "hid", "4302", "userid", "1", "title", "别人的共享项目", "publishdate", "2024-06-03", "price", "40");
        row("rewords", "bid", "4303", "userid", userid, "title", "我的产品", "publishdate", "2024-06-04", "price", "50");
        //back from logging in, a pull shows the lists
        for (int n = 0; n < 2; n++) {
            View tab = MineSupport.tab(guest, n);
            layout(tab, R.id.bga_project_fragment).beginRefreshing();
            list(tab, R.id.rlv_project_fragment, 1);
        }
        MySellActivity a = Robolectric.buildActivity(MySellActivity.class).setup().get();
        RecyclerView sales = list(MineSupport.tab(a, 0), R.id.rlv_project_fragment, 1);
        assertEquals("我的共享项目", text(sales.getChildAt(0), R.id.tv_title_item_sale));
        // Rows of the user's own sales show the tv_my_sale marker.
        assertEquals(View.VISIBLE, sales.getChildAt(0).findViewById(R.id.tv_my_sale).getVisibility());
        RecyclerView products = list(MineSupport.tab(a, 1), R.id.rlv_project_fragment, 1);
        assertEquals("50", text(products.getChildAt(0), R.id.tv_coin_item_sale));
        products.getChildAt(0).findViewById(R.id.ll_item_sale).performClick();
        assertEquals("4303", next(a, RewordDetailsActivity.class).getStringExtra("hid"));
    }

    @Test
    public void historyListsTheOpenedProjectsOnceEachAndIsCleared() throws Exception {
        String userid = MineSupport.user(0, 0).get("userid").getAsString();
        project("4401", "沧州", "水利水电", "800万", "浏览甲");
        project("4402", "沧州", "水利水电", "900万", "浏览乙");
        //as the project details record each view
        row("visits", "userid", userid, "id", "4401", "adddate", "2024-06-05");
        row("visits", "userid", userid, "id", "4402", "adddate", "2024-06-05");
        row("visits", "userid", userid, "id", "4401", "adddate", "2024-06-06");
        VisitActivity a = Robolectric.buildActivity(VisitActivity.class).setup().get();
        RecyclerView rv = list(content(a), R.id.rlv_visit_activity, 2);
        assertEquals("浏览甲", text(rv.getChildAt(0), R.id.tv_title_content_rlv));
        rv.getChildAt(1).findViewById(R.id.ll_item).performClick();
        assertEquals("4402", next(a, ProjectDetailsActivity.class).getStringExtra("id"));

        // Clearing empties both the list and the user's stored visit rows.
        assertEquals("清除成功", toast(() -> a.findViewById(R.id.tv_qingkong).performClick()));
        list(content(a), R.id.rlv_visit_activity, 0);
        List<JsonObject> left = store.all("visits", "userid", userid);
        assertTrue(left.isEmpty());
    }

    @Test
    public void collectionsKeepTheirPagesThroughFailuresAndComingBack() throws Exception {
        String userid = MineSupport.user(0, 0).get("userid").getAsString();
        // Eleven of each kind are seeded, so each tab has a full first page of 10 and one row on
        // page two.
        for (int i = 10; i <= 20; i++) {
            project("45" + i, "邯郸", "交通运输", "100万", "再收藏项目" + i);
            row("project_collects", "userid", userid, "id", "45" + i);
            row("tenders", "id", "46" + i, "city", "1", "fulltitle", "再收藏招标" + i, "articlecontent", "<p>内容</p>", "column_name", "招标公告",
                    "adddate", "2024-06-02");
            row("tender_collects", "userid", userid, "id", "46" + i);
        }
        ActivityController<CollectActivity> c = Robolectric.buildActivity(CollectActivity.class);
        String[] urls = {Contants.MINE_COLLECT, Contants.MINE_TENDER_COLLECT};
        ShadowToast.reset();
        // The two failing handlers are nested, so both first loads fail during setup, and one
        // toast comes from each tab.
        TestSupport.serving(urls[0], DOWN, () -> TestSupport.serving(urls[1], DOWN, () -> {
            c.setup();
            waitUntil(() -> ShadowToast.shownToastCount() == 2);
        }));
        for (int n = 0; n < 2; n++) {
            View tab = MineSupport.tab(c.get(), n);
            BGARefreshLayout bga = layout(tab, R.id.bga_collect_activity);
            //nothing to append to yet: nothing is asked
            bga.beginLoadingMore();
            bga.beginRefreshing();
            RecyclerView rv = list(tab, R.id.rlv_collect_activity, 10);
            // A status-0 answer must still end the refresh, or the next pull would be ignored.
            TestSupport.serving(urls[n], r -> StubServer.status(0), () -> {
                bga.beginRefreshing();
                refreshEnded(bga);
            });
            TestSupport.serving(urls[n], DOWN, () -> {
                assertEquals("网络异常", toast(bga::beginRefreshing));
                refreshEnded(bga);
                // After the failed load-more, the same second page is asked again until the
                // eleventh row arrives.
                assertEquals("网络异常", toast(bga::beginLoadingMore));
            });
            //the failed page is asked again, not skipped
            TestSupport.loadMoreUntil(bga, () -> rv.getAdapter().getItemCount() == 11);
        }
        //coming back reloads from the first page
        c.pause().resume();
        list(MineSupport.tab(c.get(), 0), R.id.rlv_collect_activity, 10);
        list(MineSupport.tab(c.get(), 1), R.id.rlv_collect_activity, 10);
    }

    @Test
    public void mySalesAfterAFailedFirstPage() throws Exception {
        String userid = MineSupport.user(0, 0).get("userid").getAsString();
        // Eleven sales and eleven products, so each tab pages as 10 plus 1.
        for (int i = 10; i <= 20; i++) {
            row("sales", "hid", "47" + i, "userid", userid, "title", "共享" + i, "publishdate", "2024-06-03", "price", "30");
            row("rewords", "bid", "48" + i, "userid", userid, "title", "产品" + i, "publishdate", "2024-06-04", "price", "50");
        }
        MySellActivity[] a = new MySellActivity[1];
        ShadowToast.reset();
        // Both first loads fail during setup, and each tab's later refresh fails again while the
        // handlers are still in place.
        TestSupport.serving(Contants.MY_SELL_PROJECT, DOWN, () -> TestSupport.serving(Contants.MY_SELL_PRODUCT, DOWN, () -> {
            a[0] = Robolectric.buildActivity(MySellActivity.class).setup().get();
            waitUntil(() -> ShadowToast.shownToastCount() == 2);
            for (int n = 0; n < 2; n++) {
                BGARefreshLayout bga = layout(MineSupport.tab(a[0], n), R.id.bga_project_fragment);
                assertEquals("网络异常", toast(bga::beginRefreshing));
                refreshEnded(bga);
            }
        }));
        for (int n = 0; n < 2; n++) {
            View tab = MineSupport.tab(a[0], n);
            BGARefreshLayout bga = layout(tab, R.id.bga_project_fragment);
            //nothing to append to yet: nothing is asked
            bga.beginLoadingMore();
            bga.beginRefreshing();
            list(tab, R.id.rlv_project_fragment, 10);
            //one page at a time: the layout shows loading until the page is in
            bga.beginLoadingMore();
            assertTrue(bga.isLoadingMore());
            list(tab, R.id.rlv_project_fragment, 11);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            assertFalse(bga.isLoadingMore());
        }
    }

    @Test
    public void historyFailuresEndTheSpinnerAndNeedNoLoadedPage() throws Exception {
        String userid = MineSupport.user(0, 0).get("userid").getAsString();
        for (int i = 10; i <= 20; i++) {
            project("49" + i, "邢台", "水利水电", "300万", "再浏览" + i);
            row("visits", "userid", userid, "id", "49" + i, "adddate", "2024-06-07");
        }
        ActivityController<VisitActivity> c = Robolectric.buildActivity(VisitActivity.class);
        TestSupport.serving(Contants.MINE_VISIT_RECORD, DOWN, () -> {
            // The failure during setup shows its toast, and a refresh under the same handler fails
            // and still ends.
            assertEquals("网络异常", toast(() -> c.setup()));
            BGARefreshLayout bga = layout(content(c.get()), R.id.bga_visit_activity);
            assertEquals("网络异常", toast(bga::beginRefreshing));
            refreshEnded(bga);
        });
        BGARefreshLayout bga = layout(content(c.get()), R.id.bga_visit_activity);
        TestSupport.serving(Contants.MINE_VISIT_RECORD, r -> StubServer.status(0), () -> {
            bga.beginRefreshing();
            refreshEnded(bga);
        });
        //no page loaded yet: load-more asks nothing and clearing still clears
        bga.beginLoadingMore();
        assertEquals("清除成功", toast(() -> c.get().findViewById(R.id.tv_qingkong).performClick()));
        assertTrue(store.all("visits", "userid", userid).isEmpty());

        bga.beginRefreshing();
        refreshEnded(bga);
        // After clearing and refreshing, a status-1 answer to load-more is treated as the end of
        // the list.
        TestSupport.serving(Contants.MINE_VISIT_RECORD, r -> StubServer.status(1),
                () -> assertEquals("没有更多数据了", toast(bga::beginLoadingMore)));
    }

    @Test
    public void answersAfterLeavingAreDropped() throws Exception {
        MineSupport.user(0, 0);
        // The types and URL rows line up by index: collections use the project and tender collect
        // URLs, and sales use the sell project and product URLs.
        List<Class<? extends FragmentActivity>> types = Arrays.asList(CollectActivity.class, MySellActivity.class);
        String[][] urls = {{Contants.MINE_COLLECT, Contants.MINE_TENDER_COLLECT}, {Contants.MY_SELL_PROJECT, Contants.MY_SELL_PRODUCT}};
        for (int i = 0; i < 2; i++) {
            ActivityController<? extends FragmentActivity> c = Robolectric.buildActivity(types.get(i));
            // Each screen is set up with tab 1 selected, then torn down, and its two list URLs are
            // handed to TestSupport.answeredAfterLeaving.
            TestSupport.answeredAfterLeaving(() -> MineSupport.tab(c.setup().get(), 1),
                    () -> c.pause().stop().destroy(), urls[i]);
        }
    }
}
