/*
 * Robolectric tests drive the hub screens against the stub server's store: the hub tab inside
 * MainActivity, ProjectHubActivity opened from the Mine tab, and CompanyLibraryActivity both as a
 * picker and as a browser. The helper tab starts MainActivity and clicks a tab by its index. The
 * helper loaded waits for an exact row count and then lays the list out, so that rows exist as
 * child views to read and click. Expected counts come from the size of the "companies" table, so
 * the checks hold for any number of seeded companies. TestSupport.serving makes one endpoint throw
 * IOException while its block runs, which lets a test check the failure toast and the recovery
 * that follows.
 */
package com.weltedor.hbprojectnet.hub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.weltedor.hbprojectnet.AppTest;
import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.TestSupport;
import com.weltedor.hbprojectnet.activity.CompanyLibraryActivity;
import com.weltedor.hbprojectnet.activity.Contacts1Activity;
import com.weltedor.hbprojectnet.activity.ContactsDynamicActivity;
import com.weltedor.hbprojectnet.activity.MainActivity;
import com.weltedor.hbprojectnet.activity.ProjectHubActivity;
import com.weltedor.hbprojectnet.activity.WebView;
import com.weltedor.hbprojectnet.utils.Contants;

import java.io.IOException;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;


/** The hub tab (MainActivity's third tab; Mine's 项目枢纽 shows it too): companies, the company library and pages. */
public class CompanyTest extends AppTest {


    /**
     * Waits until the adapter exists and holds exactly rows items. It then measures and lays out
     * the list at 480×800, because a RecyclerView creates child views only during layout, and
     * callers read and click those children through getChildAt.
     */
    static RecyclerView loaded(Activity a, int id, int rows) throws Exception {
        RecyclerView list = (RecyclerView) a.findViewById(id);
        TestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list;
    }

    /** MainActivity as the app starts it, showing the tab of this index. */
    static MainActivity tab(int index) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.ll_tab_main)).getChildAt(index).performClick();
        TestSupport.waitUntil(() -> true);
        return main;
    }

    @Test
    public void hubListsCompaniesPageByPageAndOpensTheirPage() throws Exception {
        Activity hub = tab(2);
        // The hub pages by ten. Math.min covers a table smaller than one page.
        int all = TestSupport.server().store.table("companies").size();
        RecyclerView list = loaded(hub, R.id.rlv_hub_fragment, Math.min(10, all));
        // For example, with 25 companies the list starts at 10 rows. The pass with shown=10
        // expects 20 rows, and the pass with shown=20 expects 25; then the loop stops. Each scroll
        // past the bottom asks for the next page. Laying the list out again brings the new last
        // row into place so the next scroll can reach the end.
        for (int shown = 10; shown < all; shown += 10) {
            int more = Math.min(shown + 10, all);
            list.scrollBy(0, 100000);
            TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == more);
            list.layout(0, 0, 480, 800);
        }
        // One more scroll once every row is shown must produce the end-of-list toast and add no
        // rows, which the count check below confirms.
        list.scrollBy(0, 100000);
        TestSupport.waitUntil(() -> "没有更多内容了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(all, list.getAdapter().getItemCount());

        // Scrolls back and lays out again so that child 0 is the first company rather than a row
        // left over from the scrolled position.
        list.scrollToPosition(0);
        list.layout(0, 0, 480, 800);
        assertEquals("石家庄宏达建设集团有限公司", TestSupport.text(list.getChildAt(0), R.id.tv_title_company_library));
        assertEquals("主营产品：钢筋混凝土预制件", TestSupport.text(list.getChildAt(0), R.id.tv_goods_company_library));
        list.getChildAt(0).performClick();
        Intent page = shadowOf(hub).getNextStartedActivity();
        assertEquals("101", page.getStringExtra("userid"));
        WebView web = Robolectric.buildActivity(WebView.class, page).setup().get();
        // The WebView activity's content root holds the android WebView as its first child. Its
        // shadow reports the URL that was loaded, and the test fetches that URL from the stub
        // server. The \A delimiter makes Scanner return the whole body as a single token.
        String url = shadowOf((android.webkit.WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0)).getLastLoadedUrl();
        try (Scanner in = new Scanner(new URL(url).openStream(), StandardCharsets.UTF_8.name())) {
            String html = in.useDelimiter("\\A").next();
            assertTrue(html, html.contains("<h2>石家庄宏达建设集团有限公司</h2>") && html.contains("主营业务：房屋建筑"));
        }
    }

    @Test
    public void hubOutlivesItsAnswerAndLoadsNoMoreBeforeItsFirstPage() throws Exception {
        // A one-slot array lets the lambda store the controller, since a lambda cannot assign a
        // local variable.
        ActivityController<?>[] left = new ActivityController<?>[1];
        // The first action builds the hub and starts its HUB request. The second action pauses,
        // stops and destroys the hub. The test passes only if nothing throws when the answer
        // arrives after that.
        TestSupport.answeredAfterLeaving(() -> left[0] = Robolectric.buildActivity(ProjectHubActivity.class).setup(),
                () -> left[0].pause().stop().destroy(), Contants.HUB);

        Activity[] hub = new Activity[1];
        // While HUB throws, the hub's first load fails with the 刷新失败 toast and the list stays
        // empty.
        TestSupport.serving(Contants.HUB, r -> {
            throw new IOException("down");
        }, () -> {
            hub[0] = Robolectric.buildActivity(ProjectHubActivity.class).setup().get();
            TestSupport.waitToast("刷新失败");
        });
        View refresh = hub[0].findViewById(R.id.easyrefreshlayout);
        // The two drags differ only in their last argument. The drag made while the list is still
        // empty must add no rows. After a 300 ms idle, the second drag reloads, and loaded then
        // insists on exactly one page: a page appended on top of it would break that count.
        TestSupport.drag(refresh, 200, 0);
        TestSupport.idle(300);
        TestSupport.drag(refresh, 200, 400);
        loaded(hub[0], R.id.rlv_hub_fragment, Math.min(10, TestSupport.server().store.table("companies").size()));
    }

    @Test
    public void hubEntriesAskAGuestToLogInForCustomersOnly() throws Exception {
        // A guest taps the customer entry and gets only the 请先登录 toast; no activity starts.
        Activity hub = tab(2);
        hub.findViewById(R.id.ll_customer_hub).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        TestSupport.waitUntil(() -> true);
        hub.findViewById(R.id.ll_dynamic_hub).performClick();
        assertEquals(ContactsDynamicActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        TestSupport.waitUntil(() -> true);
        // The company entry opens the library with the int extra status = 2, the browse mode that
        // libraryFindsCompaniesByNameAndReturnsThePick relies on.
        hub.findViewById(R.id.ll_company_hub).performClick();
        assertEquals(2, shadowOf(hub).getNextStartedActivity().getIntExtra("status", 0));

        TestSupport.login("13800000002");
        // Index 4 is the Mine tab. Its assist entry starts ProjectHubActivity, which the test then
        // builds from that same intent.
        Activity main = tab(4);
        main.findViewById(R.id.tv_assist_mine_fragment).performClick();
        Intent entry = shadowOf(main).getNextStartedActivity();
        assertEquals(ProjectHubActivity.class.getName(), entry.getComponent().getClassName());
        hub = Robolectric.buildActivity(ProjectHubActivity.class, entry).setup().get();
        hub.findViewById(R.id.ll_customer_hub).performClick();
        Intent customers = shadowOf(hub).getNextStartedActivity();
        assertEquals(Contacts1Activity.class.getName(), customers.getComponent().getClassName());
        // Unlike the int status sent to the library, the customer list gets status as the string
        // "1".
        assertEquals("1", customers.getStringExtra("status"));
    }

    @Test
    public void libraryFindsCompaniesByNameAndReturnsThePick() throws Exception {
        // Without a status extra the library acts as a picker. Tapping a search hit sets RESULT_OK
        // with the company's name and id, then finishes.
        CompanyLibraryActivity picker = Robolectric.buildActivity(CompanyLibraryActivity.class).setup().get();
        loaded(picker, R.id.rlv_company_library, 10);
        ((EditText) picker.findViewById(R.id.et_search_company_library)).setText("保定");
        picker.findViewById(R.id.tv_search).performClick();
        RecyclerView list = loaded(picker, R.id.rlv_company_library, 1);
        list.getChildAt(0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("保定路桥工程有限公司", shadowOf(picker).getResultIntent().getStringExtra("companyName"));
        assertEquals("102", shadowOf(picker).getResultIntent().getStringExtra("id"));
        assertTrue(picker.isFinishing());

        // With status 2, tapping a row starts a company page carrying userid instead of returning
        // a result. A search with no match leaves zero rows.
        Intent browse = new Intent().putExtra("status", 2);
        CompanyLibraryActivity library = Robolectric.buildActivity(CompanyLibraryActivity.class, browse).setup().get();
        ((EditText) library.findViewById(R.id.et_search_company_library)).setText("没有这个名字");
        library.findViewById(R.id.tv_search).performClick();
        loaded(library, R.id.rlv_company_library, 0);
        ((EditText) library.findViewById(R.id.et_search_company_library)).setText("唐山");
        library.findViewById(R.id.tv_search).performClick();
        loaded(library, R.id.rlv_company_library, 1).getChildAt(0).performClick();
        assertEquals("103", shadowOf(library).getNextStartedActivity().getStringExtra("userid"));
    }

    @Test
    public void libraryTellsAFailedLoadAndAsksAFailedPageAgain() throws Exception {
        int all = TestSupport.server().store.table("companies").size();
        CompanyLibraryActivity a = Robolectric.buildActivity(CompanyLibraryActivity.class, new Intent().putExtra("status", 2)).setup().get();
        RecyclerView list = loaded(a, R.id.rlv_company_library, Math.min(10, all));
        BGARefreshLayout refresh = (BGARefreshLayout) a.findViewById(R.id.bga_company_library);
        // While the library endpoint throws, both a pull to refresh and a load-more show 网络异常.
        TestSupport.serving(Contants.HUB_COMPANY_LIBRARY, r -> {
            throw new IOException("down");
        }, () -> {
            assertEquals("网络异常", TestSupport.toast(refresh::beginRefreshing));
            assertEquals("网络异常", TestSupport.toast(refresh::beginLoadingMore));
        });
        // Once the server answers again, load-more must ask for the same second page that failed
        // rather than skipping it. For example, with 25 companies the count reaches min(20, 25) =
        // 20.
        refresh.beginLoadingMore();
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == Math.min(20, all));
    }
}
