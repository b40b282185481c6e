/*
 * Tests the tender search box and the results screen it opens. Each search is typed, sent with the
 * search button, and read back as the Intent it starts. The history keeps the ten newest distinct
 * words, newest first, and a freshly built screen shows the same list. The results screen loads
 * ten tenders per page from the test server, matched by title. Load-more is checked to ask for
 * each page once, to ask nothing before a first page, and to ask for a failed page again. Expected
 * totals are counted straight from the server's "tenders" table.
 */
package com.weltedor.hbprojectnet.tender;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.weltedor.hbprojectnet.AppTest;
import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.TestSupport;
import com.weltedor.hbprojectnet.activity.SearchTenderActivity;
import com.weltedor.hbprojectnet.activity.SearchTenderResultActivity;
import com.weltedor.hbprojectnet.utils.Contants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import stubserver.StubServer;

/** Tender search: the history kept in CacheUtils, and HOME_SEARCH_TENDER_RESULT paged by title. */
public class SearchTenderTest extends AppTest {


    /**
     * getNextStartedActivity also removes the Intent from Robolectric's queue, so each call sees
     * only the search just made; it gives null if nothing started.
     */
    private static Intent search(SearchTenderActivity a, String text) {
        ((EditText) a.findViewById(R.id.et_search_activity)).setText(text);
        a.findViewById(R.id.tv_search_activity).performClick();
        // Runs the work the click posted before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(a).getNextStartedActivity();
    }

    /** The history rows as the list shows them. */
    private static List<String> history(SearchTenderActivity a) {
        RecyclerView list = (RecyclerView) a.findViewById(R.id.rlv_search_history);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // A fresh holder of view type 0 is bound for every row, so rows are read without
            // laying out the list, including rows that would be off screen.
            RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
            list.getAdapter().bindViewHolder(holder, i);
            rows.add(TestSupport.text(holder.itemView, R.id.tv_search_history));
        }
        return rows;
    }

    private static int count(SearchTenderResultActivity r) {
        RecyclerView list = (RecyclerView) r.findViewById(R.id.rlv_search_result);
        // Before the first page arrives the adapter is still unset, and that counts as zero rows.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** How many seeded notices have this text in their title. */
    private static long titled(String text) {
        // Counts over the seeded fulltitle values, so the expected totals follow the server's data
        // rather than fixed numbers.
        return TestSupport.server().store.table("tenders").stream().filter(t -> t.get("fulltitle").getAsString().contains(text)).count();
    }

    private static String toastAfter(Runnable action) throws Exception {
        // The count is taken first so that an older toast with the same text cannot satisfy the
        // wait.
        int before = ShadowToast.shownToastCount();
        action.run();
        TestSupport.waitUntil(() -> ShadowToast.shownToastCount() > before);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void historyKeepsTheLastTenWithoutRepeats() throws Exception {
        SearchTenderActivity a = Robolectric.buildActivity(SearchTenderActivity.class).setup().get();
        // Eleven words are searched, one more than the history keeps, so 词1 drops out.
        for (int i = 1; i <= 11; i++) {
            search(a, "词" + i);
        }
        // Searching 词5 again moves it to the front instead of adding a second copy. From 词11 down
        // to 词2, this gives the ten rows asserted below.
        Intent next = search(a, "词5");
        assertEquals(SearchTenderResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("词5", next.getStringExtra("title"));

        // A new screen reads the stored history, which shows the list outlives the screen that
        // wrote it.
        SearchTenderActivity b = Robolectric.buildActivity(SearchTenderActivity.class).setup().get();
        assertEquals(Arrays.asList("词5", "词11", "词10", "词9", "词8", "词7", "词6", "词4", "词3", "词2"), history(b));
        assertEquals(View.VISIBLE, b.findViewById(R.id.tv_search_clean_history).getVisibility());

        // a row fills the box; its icon deletes it; clearing empties the list for the next visit too
        RecyclerView list = (RecyclerView) b.findViewById(R.id.rlv_search_history);
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        // Row 1 is 词11, which is why the box is expected to hold that word after the tap.
        list.getAdapter().bindViewHolder(holder, 1);
        holder.itemView.findViewById(R.id.tv_search_history).performClick();
        assertEquals("词11", ((EditText) b.findViewById(R.id.et_search_activity)).getText().toString());
        holder.itemView.findViewById(R.id.iv_search_delete).performClick();
        // Deleting one of ten rows leaves nine.
        assertEquals(9, history(b).size());
        b.findViewById(R.id.tv_search_clean_history).performClick();
        // The clear is awaited by running posted main-looper work before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, history(b).size());
        SearchTenderActivity c = Robolectric.buildActivity(SearchTenderActivity.class).setup().get();
        assertEquals(0, history(c).size());
        // With an empty history the clear button is hidden.
        assertEquals(View.GONE, c.findViewById(R.id.tv_search_clean_history).getVisibility());
    }

    @Test
    public void resultsPageByTitle() throws Exception {
        SearchTenderActivity a = Robolectric.buildActivity(SearchTenderActivity.class).setup().get();
        // The word is padded with spaces, yet the result total below is still the count of titles
        // containing 工程.
        Intent next = search(a, " 工程 ");
        long matches = titled("工程");
        SearchTenderResultActivity r = Robolectric.buildActivity(SearchTenderResultActivity.class, next).setup().get();
        // The first page is ten rows.
        TestSupport.waitUntil(() -> count(r) == 10);
        BGARefreshLayout refresh = (BGARefreshLayout) r.findViewById(R.id.bga_search_result);
        // the end reached again while the next page loads asks for it once
        List<String> asked = new CopyOnWriteArrayList<>();
        // Keeps the normal handler so that the wrapper can log page_num and still answer as usual.
        StubServer.Handler results = TestSupport.server().route(Contants.HOME_SEARCH_TENDER_RESULT);
        TestSupport.serving(Contants.HOME_SEARCH_TENDER_RESULT, q -> {
            asked.add(q.p("page_num"));
            return results.answer(q);
        }, () -> {
            // Two load-more calls back to back; the 300 ms sleep leaves room for a second request
            // to arrive if one were sent.
            refresh.beginLoadingMore();
            refresh.beginLoadingMore();
            Thread.sleep(300);
            assertEquals(Arrays.asList("2"), asked);
            // Only page 2 was asked, so the total is reached in two pages; the seeded matches are
            // expected to be between 11 and 20.
            TestSupport.waitUntil(() -> count(r) == matches);
        });
        // Lets the refresh layout finish what it posted before load-more is tried again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        refresh.beginLoadingMore();
        // A third page has nothing, which gives this toast.
        TestSupport.waitToast("没有更多数据了");

        // A title no notice has; opening the results for it gives the not-found toast.
        Intent none = search(a, "不存在的标题");
        assertEquals("对不起,根据您的查找条件,找不到任何相关记录!",
                toastAfter(() -> Robolectric.buildActivity(SearchTenderResultActivity.class, none).setup()));
    }

    @Test
    public void loadingMoreWaitsForAFirstPageAndAsksAFailedPageAgain() throws Exception {
        // Only built here, so that setup runs while the route below is failing.
        ActivityController<SearchTenderResultActivity> c = Robolectric.buildActivity(SearchTenderResultActivity.class,
                new Intent().putExtra("title", "工程"));
        // A failed first page shows the same toast as a search with no matches.
        TestSupport.serving(Contants.HOME_SEARCH_TENDER_RESULT, q -> { throw new IOException("down"); },
                () -> assertEquals("对不起,根据您的查找条件,找不到任何相关记录!", toastAfter(c::setup)));
        BGARefreshLayout refresh = (BGARefreshLayout) c.get().findViewById(R.id.bga_search_result);
        // before a first page, loading more asks nothing
        refresh.beginLoadingMore();
        refresh.beginRefreshing();
        TestSupport.waitUntil(() -> count(c.get()) == 10);
        // After another 300 ms there are still ten rows, so the earlier load-more was not queued.
        TestSupport.idle(300);
        assertEquals(10, count(c.get()));

        // A failing second page gives the same not-found toast.
        TestSupport.serving(Contants.HOME_SEARCH_TENDER_RESULT, q -> { throw new IOException("down"); },
                () -> assertEquals("对不起,根据您的查找条件,找不到任何相关记录!", toastAfter(refresh::beginLoadingMore)));
        // the failed page is asked again
        TestSupport.loadMoreUntil(refresh, () -> count(c.get()) > 10);
        assertEquals(titled("工程"), count(c.get()));
    }
}
