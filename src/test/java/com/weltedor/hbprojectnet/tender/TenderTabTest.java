/*
 * Tests MainActivity's tender tab against the test server. The first page holds ten rows,
 * scrolling past the end loads more, and a pull down refreshes. The list can be filtered by column
 * through a wheel dialog and by city through a picker. Rows open the details screen, and failed,
 * refused or late answers are handled. showTab sets controller, main and list, which every helper
 * uses, so showTab or openTab must run first in each test. Expected rows come from seeded(),
 * formatted like the list's rows. reload() relies on the tab installing a new adapter for every
 * completed load.
 */
package com.weltedor.hbprojectnet.tender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.weltedor.hbprojectnet.AppTest;
import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.TestSupport;
import com.weltedor.hbprojectnet.activity.MainActivity;
import com.weltedor.hbprojectnet.activity.SearchTenderActivity;
import com.weltedor.hbprojectnet.activity.TenderDetailsActivity;
import com.weltedor.hbprojectnet.utils.Contants;
import com.weltedor.hbprojectnet.utils.WheelView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** The tender tab (MainActivity's second tab): HOME_TENDER by column, city and page. */
public class TenderTabTest extends AppTest {

    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private RecyclerView list;


    /** Opens the tender tab as a user does, and waits for its first page. */
    private void openTab() throws Exception {
        showTab();
        // The adapter is first set when the first page arrives.
        TestSupport.waitUntil(() -> list.getAdapter() != null);
    }

    private void showTab() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        ((ViewGroup) main.findViewById(R.id.ll_tab_main)).getChildAt(1).performClick();
        TestSupport.waitUntil(() -> main.findViewById(R.id.rlv_tender_fragment) != null);
        list = (RecyclerView) main.findViewById(R.id.rlv_tender_fragment);
    }

    /** The ids of the notices the list holds, read through its rows. */
    private List<String> rows() {
        List<String> titles = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, i);
            // Each row becomes "title|type label"; seeded() builds the same form, so the two lists
            // compare directly.
            titles.add(TestSupport.text(holder.itemView, R.id.tv_title_item_tender) + "|" + TestSupport.text(holder.itemView, R.id.tv_type_item_tender));
        }
        return titles;
    }

    /** The titles of the seeded notices passing the filter, newest first. */
    private static List<String> seeded(String column, String city) {
        List<JsonObject> rows = new ArrayList<>(TestSupport.server().store.table("tenders"));
        // Dates stored as same-width strings such as "2024-05-20" sort by plain string comparison,
        // here newest first.
        rows.sort((a, b) -> b.get("adddate").getAsString().compareTo(a.get("adddate").getAsString()));
        List<String> out = new ArrayList<>();
        for (JsonObject t : rows) {
            // A null filter matches every notice; city is compared as the stored id, such as "2",
            // not as the name the label shows.
            if ((column == null || column.equals(t.get("column_name").getAsString())) && (city == null || city.equals(t.get("city").getAsString()))) {
                out.add(t.get("fulltitle").getAsString() + "|公告类型：" + t.get("column_name").getAsString());
            }
        }
        return out;
    }

    /** Reloads through the given click and waits until a new list is installed. */
    private void reload(Runnable click) throws Exception {
        RecyclerView.Adapter before = list.getAdapter();
        click.run();
        // Compares by identity, so even a reload that returns the same rows counts once its new
        // adapter is set.
        TestSupport.waitUntil(() -> list.getAdapter() != before);
    }

    /** Picks the column at this index of R.array.arrType in the wheel dialog (-1: confirm where it opens). */
    private void column(int index) throws Exception {
        main.findViewById(R.id.ll_column_tender_fragment).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Lets the dialog finish setting up before the wheel is moved.
        shadowOf(Looper.getMainLooper()).idle();
        if (index >= 0) {
            WheelView wheel = (WheelView) dialog.findViewById(R.id.wheel_view_wv);
            // Scrolls index × 40 dp in pixels; at density 1.5, index 5 scrolls 300 px.
            wheel.scrollTo(0, index * (int) (40 * wheel.getResources().getDisplayMetrics().density));
            long now = SystemClock.uptimeMillis();
            // The ACTION_UP ends the touch, and 200 ms of looper time lets the wheel finish what
            // it posts in response before confirming.
            wheel.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        // With -1 the dialog is confirmed on the item it opens at, which the first test expects to
        // be 中标公示.
        reload(() -> dialog.findViewById(R.id.tv_ok).performClick());
    }

    /** Picks the city at this index of the province's cities in the picker, then confirms. */
    private void city(int index) throws Exception {
        main.findViewById(R.id.ll_area_tender_fragment).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<View> views = new ArrayList<>();
        // The picker's views are found by walking its view tree. If there are several ListViews or
        // 确定 labels, the last one in tree order is used.
        collect(dialog.getWindow().getDecorView(), views);
        ListView cities = null;
        View confirm = null;
        for (View v : views) {
            if (v instanceof ListView) {
                cities = (ListView) v;
            } else if (v instanceof TextView && "确定".equals(((TextView) v).getText().toString())) {
                confirm = v;
            }
        }
        // The item is clicked with a null view, passing the index as both position and id.
        cities.performItemClick(null, index, index);
        View ok = confirm;
        reload(() -> ok.performClick());
    }

    /**
     * Adds the view, then its children depth-first, in child order.
     */
    private static void collect(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private String label(int id) {
        return TestSupport.text(main, id);
    }

    @Test
    public void browseByColumnCityAndPages() throws Exception {
        openTab();
        List<String> all = seeded(null, null);
        assertEquals(all.subList(0, 10), rows());

        // load more at the end of the list: the second page, then nothing more
        list.scrollBy(0, 1000000);
        // The seeded notices fit in two pages, so after the second page the list is the whole set.
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == all.size());
        assertEquals(all, rows());
        int toasts = ShadowToast.shownToastCount();
        list.scrollBy(0, 1000000);
        TestSupport.waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());

        // pull down: the first page again, and load more works again
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Dragging the list's parent from 10 to 400 pulls down and refreshes back to the first
        // page.
        reload(() -> TestSupport.drag((View) list.getParent(), 10, 400));
        assertEquals(all.subList(0, 10), rows());
        list.scrollBy(0, 1000000);
        // Load-more works again after the refresh, even though the end had been reached.
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == all.size());

        column(-1);
        assertEquals("中标公示", label(R.id.tv_column_tender_fragment));
        assertEquals(seeded("中标公示", null), rows());
        city(1);
        assertEquals("保定", label(R.id.tv_area_tender_fragment));
        // City 1 is 保定, stored as "2", and only notice 6 is both that city and 中标公示.
        assertEquals(seeded("中标公示", "2"), rows());
        assertEquals(1, rows().size());

        // a row opens its details
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, 0);
        holder.itemView.findViewById(R.id.ll_item_content_rlv).performClick();
        android.content.Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(TenderDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("6", next.getStringExtra("tenid"));

        main.findViewById(R.id.iv_search_tender_fragment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SearchTenderActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aColumnOrCityWithoutNoticesEmptiesTheList() throws Exception {
        openTab();
        // Index 5 is 招标预告, which has no notices; index 0, used next, applies no column filter.
        column(5);
        assertEquals("招标预告", label(R.id.tv_column_tender_fragment));
        assertEquals(0, list.getAdapter().getItemCount());
        column(0);
        assertEquals(seeded(null, null).subList(0, 10), rows());
        // Index 14 is 其他, which has no notices; index 0 is city "1", which has several.
        city(14);
        assertEquals("其他", label(R.id.tv_area_tender_fragment));
        assertEquals(0, list.getAdapter().getItemCount());
        city(0);
        assertEquals(seeded(null, "1"), rows());
        assertTrue(rows().size() > 1);
    }

    @Test
    public void aFailedOrRefusedLoadEndsItsLoading() throws Exception {
        // While HOME_TENDER fails, the first load shows 网络异常 and the loading dialog is closed.
        TestSupport.serving(Contants.HOME_TENDER, r -> { throw new IOException("down"); }, () -> {
            showTab();
            Dialog loading = ShadowDialog.getLatestDialog();
            TestSupport.waitToast("网络异常");
            assertFalse(loading.isShowing());
        });
        View layout = (View) list.getParent();
        // pulling up before there is a list asks nothing
        TestSupport.drag(layout, 400, 10);
        assertFalse(showing("正在加载..."));
        // A status-0 answer is refused, and the refresh label has to go away.
        TestSupport.serving(Contants.HOME_TENDER, r -> StubServer.status(0), () -> {
            TestSupport.drag(layout, 10, 400);
            TestSupport.waitUntil(() -> !showing("正在刷新..."));
        });
        reload(() -> TestSupport.drag(layout, 10, 400));
        List<String> all = seeded(null, null);
        assertEquals(all.subList(0, 10), rows());
        // a refused next page ends its loading and is asked again
        TestSupport.serving(Contants.HOME_TENDER, r -> StubServer.status(0), () -> {
            list.scrollBy(0, 1000000);
            TestSupport.waitUntil(() -> !showing("正在加载..."));
        });
        list.scrollBy(0, -1000000);
        list.scrollBy(0, 1000000);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == all.size());
        assertEquals(all, rows());
    }

    @Test
    public void anAnswerAfterTheTabIsGoneIsLeft() throws Exception {
        openTab();
        // The drag starts a refresh, and the activity is destroyed before the HOME_TENDER answer
        // is delivered.
        TestSupport.answeredAfterLeaving(() -> TestSupport.drag((View) list.getParent(), 10, 400),
                () -> controller.pause().stop().destroy(), Contants.HOME_TENDER);
    }

    /** Whether the refresh layout shows its label with this text. */
    private boolean showing(String text) {
        // The refresh labels are direct children of the layout holding the list.
        ViewGroup layout = (ViewGroup) list.getParent();
        for (int i = 0; i < layout.getChildCount(); i++) {
            View v = layout.getChildAt(i);
            if (v.getVisibility() == View.VISIBLE && v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
                return true;
            }
        }
        return false;
    }

    /** Pulls the refresh layout from one height to another (down from the top of its list, or up past its end). */}
