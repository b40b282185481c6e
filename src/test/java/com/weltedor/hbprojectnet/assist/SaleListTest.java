/*
 * Covers the assist tab's four entries and SaleActivity, which lists shared projects for status 1
 * and products for status 2. The tests search the lists, open details, page by ten and recover
 * from failed loads. list() builds the screen for a status and waits for its first page. search()
 * types words and clicks search, and PublishTest reuses both. Rows are set up by adding JSON
 * objects to server().store before a screen loads them.
 */
package com.weltedor.hbprojectnet.assist;

import static com.weltedor.hbprojectnet.TestSupport.server;
import static com.weltedor.hbprojectnet.TestSupport.text;
import static com.weltedor.hbprojectnet.TestSupport.waitUntil;
import static com.weltedor.hbprojectnet.assist.Assist.click;
import static com.weltedor.hbprojectnet.assist.Assist.count;
import static com.weltedor.hbprojectnet.assist.Assist.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.gson.JsonObject;
import com.weltedor.hbprojectnet.AppTest;
import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.TestSupport;
import com.weltedor.hbprojectnet.activity.BargainActivity;
import com.weltedor.hbprojectnet.activity.MySellActivity;
import com.weltedor.hbprojectnet.activity.RewordDetailsActivity;
import com.weltedor.hbprojectnet.activity.SaleActivity;
import com.weltedor.hbprojectnet.activity.SaleDetailsActivity;
import com.weltedor.hbprojectnet.activity.MainActivity;
import com.weltedor.hbprojectnet.utils.Contants;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The assist menu and the lists of shared projects and products. */
public class SaleListTest extends AppTest {

    private static final int LIST = R.id.rlv_content_sale_activity;

    /** The list as the menu opens it, once its first page is in. */
    static SaleActivity list(int status) throws Exception {
        SaleActivity a = Robolectric.buildActivity(SaleActivity.class, new Intent().putExtra("status", status)).setup().get();
        // Waits for at least one row, so callers start from a loaded first page.
        waitUntil(() -> count(a, LIST) > 0);
        return a;
    }

    static void search(SaleActivity a, String words) {
        ((EditText) a.findViewById(R.id.et_search_company_library)).setText(words);
        click(a, R.id.tv_search);
    }

    @Test
    public void theAssistTabsFourEntriesOpenTheirScreens() {
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Child 3 of the tab bar is the assist tab, which holds the four entries clicked below.
        click(((ViewGroup) host.findViewById(R.id.ll_tab_main)).getChildAt(3));
        int[] entries = {R.id.ll_bargain_assist_fragment, R.id.ll_sale_assist_fragment, R.id.ll_reward_assist_fragment, R.id.ll_my_sell_fragment};
        Class<?>[] screens = {BargainActivity.class, SaleActivity.class, SaleActivity.class, MySellActivity.class};
        for (int i = 0; i < 4; i++) {
            click(host, entries[i]);
            Intent started = shadowOf(host).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // Expected status per entry: 1 for the second entry, 2 for the third, and 0 for the
            // others, which is also what getIntExtra returns when the extra is absent.
            assertEquals(i == 1 ? 1 : i == 2 ? 2 : 0, started.getIntExtra("status", 0));
        }
    }

    @Test
    public void bothListsAreSearchedAndARowOpensItsDetailsMarkingTheUsersOwn() throws Exception {
        TestSupport.login("13800000002");
        // Columns: list status, screen title, search words, expected row title, expected hid. User
        // 2 owns both matches, so the own-row marker must be visible.
        String[][] cases = {{"1", "项目共享", "保定市政", "保定市政道路改造", "2"}, {"2", "产品出售", "塔吊", "出售二手塔吊一台", "1"}};
        Class<?>[] details = {SaleDetailsActivity.class, RewordDetailsActivity.class};
        for (int i = 0; i < 2; i++) {
            SaleActivity a = list(Integer.parseInt(cases[i][0]));
            assertEquals(cases[i][1], text(a, R.id.tv_title));
            search(a, cases[i][2]);
            waitUntil(() -> count(a, LIST) == 1);
            View row = row(a, LIST, 0);
            assertEquals(cases[i][3], text(row, R.id.tv_title_item_sale));
            assertEquals(View.VISIBLE, row.findViewById(R.id.tv_my_sale).getVisibility());
            click(row.findViewById(R.id.ll_item_sale));
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(details[i].getName(), next.getComponent().getClassName());
            assertEquals(cases[i][4], next.getStringExtra("hid"));
        }
    }

    @Test
    public void loadMorePagesByTenAndANewSearchStartsAtPageOne() throws Exception {
        // Eleven matching rows make one full page of 10 plus one more. The row added last is
        // listed first, and load more brings the 11th.
        for (int i = 0; i < 11; i++) {
            JsonObject row = new JsonObject();
            row.addProperty("hid", server().store.nextId("sales", "hid"));
            row.addProperty("userid", "2");
            row.addProperty("title", "分页项目" + i);
            row.addProperty("price", "1");
            row.addProperty("publishdate", "2017-07-01");
            server().store.table("sales").add(row);
        }
        SaleActivity a = list(1);
        search(a, "分页项目");
        waitUntil(() -> text(row(a, LIST, 0), R.id.tv_title_item_sale).equals("分页项目10"));
        assertEquals(10, count(a, LIST));
        // The activity's load-more callback is called directly, with null for the layout, instead
        // of dragging the list.
        a.onBGARefreshLayoutBeginLoadingMore(null);
        waitUntil(() -> count(a, LIST) == 11);
        a.onBGARefreshLayoutBeginLoadingMore(null);
        // A load-more with nothing left gets the end-of-data toast, and the list keeps its 11
        // rows.
        waitUntil(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        // Searching again replaces the 11 rows with a fresh first page of 10, headed by the same
        // row, so paging restarts at page 1.
        search(a, "分页项目");
        waitUntil(() -> count(a, LIST) == 10);
        assertEquals("分页项目10", text(row(a, LIST, 0), R.id.tv_title_item_sale));
    }

    @Test
    public void aFailedOrRefusedListEndsItsRefreshAndLoadMoreWaitsForTheFirstPage() throws Exception {
        List<String> pages = new ArrayList<>();
        // As in the bargain list, pages ends as [1, 2, 2]: the failed first open asks page 1 and
        // its load-more asks nothing, then the failing and empty load-mores both ask page 2.
        SaleActivity a = Assist.failedFirstPage(SaleActivity.class, new Intent().putExtra("status", 1), R.id.bga_sale_activity, Contants.HOME_ASSIST_SALE, pages);
        search(a, "保定市政");
        waitUntil(() -> count(a, LIST) == 1);
        Assist.loadMoreFailingThenEmpty((BGARefreshLayout) a.findViewById(R.id.bga_sale_activity), Contants.HOME_ASSIST_SALE, pages);
        assertEquals("[1, 2, 2]", pages.toString());
    }
}
