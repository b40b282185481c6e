/*
 * Robolectric tests that drive the home tab of MainActivity, SearchActivity, SearchResultActivity,
 * and a BuildFragment or FootPrintFragment swapped into the main container, all answered by
 * server(). Expected results are not fixed lists. They are worked out from server().store's
 * "projects" table when each check runs, through projects and firstPage, so rows added by other
 * tests are counted. The helpers find views by their text, click, drag, turn wheel dialogs and run
 * the main looper, and waitUntil polls until the screen matches. Shared static state
 * (MyApplication.isFrist, mLocation, mLocationDistrict) and the "amap.*" system properties are set
 * before an activity is built; the properties are cleared in finally blocks.
 */
package com.weltedor.hbprojectnet.home;

import static com.weltedor.hbprojectnet.TestSupport.idle;
import static com.weltedor.hbprojectnet.TestSupport.loadMoreUntil;
import static com.weltedor.hbprojectnet.TestSupport.server;
import static com.weltedor.hbprojectnet.TestSupport.serving;
import static com.weltedor.hbprojectnet.TestSupport.text;
import static com.weltedor.hbprojectnet.TestSupport.waitToast;
import static com.weltedor.hbprojectnet.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubserver.Store.str;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.google.gson.JsonObject;
import com.weltedor.hbprojectnet.AppTest;
import com.weltedor.hbprojectnet.MyApplication;
import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.activity.MainActivity;
import com.weltedor.hbprojectnet.activity.ProjectDetailsActivity;
import com.weltedor.hbprojectnet.activity.SearchActivity;
import com.weltedor.hbprojectnet.activity.SearchResultActivity;
import com.weltedor.hbprojectnet.fragment.BuildFragment;
import com.weltedor.hbprojectnet.fragment.FootPrintFragment;
import com.weltedor.hbprojectnet.utils.CacheUtils;
import com.weltedor.hbprojectnet.utils.Contants;
import com.weltedor.hbprojectnet.utils.WheelView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import java.io.IOException;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The home tab: map, map filter, page toggle, project list and search, against the stand-in server. */
public class HomeTest extends AppTest {


    /** MainActivity as the app starts it; a first start opens the map page, a later one the list. */
    private static MainActivity main(boolean first) {
        // The flag is static, so it must be set before setup() for the activity to read it while
        // it starts, and nothing here resets it afterwards.
        MyApplication.isFrist = first;
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // when it is returned.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The fulltitles of the stored projects that pass the test, as the server holds them now. */
    private static Set<String> projects(Predicate<JsonObject> test, String field) {
        Set<String> out = new HashSet<>();
        for (JsonObject p : server().store.table("projects")) {
            if (test.test(p)) {
                out.add(str(p, field));
            }
        }
        return out;
    }

    /** The same for the list's first page: ten at most, newest first (other tests add projects too). */
    private static Set<String> firstPage(Predicate<JsonObject> test, String field) {
        // The rows are copied so that sorting does not reorder the server's own table.
        List<JsonObject> rows = new ArrayList<>(server().store.table("projects"));
        // Newest first, by comparing adddate strings. ISO dates sort the same way as text, so
        // "2000-01-01" comes after LocalDate.now().toString(); List.sort is stable, so rows with
        // equal dates keep their store order.
        rows.sort((x, y) -> str(y, "adddate").compareTo(str(x, "adddate")));
        // The filter runs before limit, so this is the first ten matching rows (not the matches
        // within the first ten rows), collected as a set so that row order is not compared.
        return rows.stream().filter(test).limit(10).map(p -> str(p, field)).collect(Collectors.toSet());
    }

    private static boolean at(JsonObject p, String area) {
        // A project counts for a district only if its city is 石家庄, its area matches, and its
        // mapmarker1 is not empty.
        return str(p, "city").equals("石家庄") && str(p, "area").equals(area) && !str(p, "mapmarker1").isEmpty();
    }

    /**
     * Collects marker titles as a set: two markers with the same title count once.
     */
    private static Set<String> markers(AMap map) {
        Set<String> titles = new HashSet<>();
        for (Marker m : map.getMarkers()) {
            titles.add(m.getTitle());
        }
        return titles;
    }

    /**
     * Depth-first and parent before children, returning the first view whose TextView text or
     * content description equals the text, or null if none does.
     */
    private static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())
                || text.equals(root.getContentDescription())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lets the main looper run its frames (layout of dialogs and popups) and posted tasks. */
    private static void settle() {
        // Moves the main looper's clock forward 50 ms and runs every task that falls due,
        // including the frames that lay out dialogs and popups.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Clicks the view showing the text, or the nearest of its parents that listens for clicks. */
    private static void click(View root, String text) throws Exception {
        // The looper has to run on each poll: a popup or dialog's content is only laid out, and so
        // only findable, once its frames have run.
        waitUntil(() -> {
            settle();
            return withText(root, text) != null;
        });
        View v = withText(root, text);
        // Climbs to the first ancestor with a click listener. A RadioButton stops the climb
        // because it handles its own click, and the top view stops it because its parent is not a
        // View.
        while (!v.hasOnClickListeners() && !(v instanceof RadioButton) && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        // Runs the looper after the click so that what the click posted takes effect before the
        // caller checks.
        settle();
    }

    /** The titles of all rows of a project list, each bound as the list binds it. */
    private static List<String> rows(RecyclerView list) {
        // Each position is bound into a new holder of view type 0 rather than read from the
        // attached children, so rows scrolled off screen are counted too.
        List<String> titles = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, i);
            titles.add(text(holder.itemView, R.id.tv_title_content_rlv));
        }
        return titles;
    }

    private static String started(Activity a) {
        // getNextStartedActivity takes the intent off the queue, so each call sees the next start.
        // If nothing was started, next is null and this throws.
        Intent next = shadowOf(a).getNextStartedActivity();
        // Keeps only the simple class name plus the "id" extra; for example
        // ".activity.ProjectDetailsActivity" with id "1" gives "ProjectDetailsActivity:1".
        return next.getComponent().getShortClassName().replaceAll(".*\\.", "") + ":" + next.getStringExtra("id");
    }

    /** Turns a wheel dialog's wheel to the item, as a drag that ends there does, and confirms it. */
    private static void wheel(int index) {
        settle();
        // Reads the wheel from the most recent dialog, so the dialog must be the last one opened.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        WheelView wheel = (WheelView) root.findViewById(R.id.wheel_view_wv);
        // Scrolls to index times a 40 dp row, rounded to pixels: at density 1.5 a row is 60 px, so
        // index 3 scrolls to 180.
        wheel.scrollTo(0, index * Math.round(40 * wheel.getResources().getDisplayMetrics().density));
        // A lone ACTION_UP ends the simulated drag, so the wheel settles on the item at its
        // current scroll offset before OK is pressed.
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        settle();
        root.findViewById(R.id.tv_ok).performClick();
    }

    /** An endpoint that fails, as a lost connection does. */
    private static final StubServer.Handler DOWN = r -> {
        // Throws on every request it gets.
        throw new IOException("down");
    };

    /** A pull on the view by dy pixels (down if positive), as a finger drags it. */
    private static void pull(View v, int dy) {
        // The drag starts at (10, 300). Each of four moves covers a quarter of dy; dy is
        // multiplied before dividing, so dy = -200 gives y = 250, 200, 150, 100.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 300, 0));
        for (int step = 1; step <= 4; step++) {
            v.dispatchTouchEvent(MotionEvent.obtain(0, step, MotionEvent.ACTION_MOVE, 10, 300 + dy * step / 4, 0));
        }
        // Release at the full offset. A negative dy drags upward, which the tests use for
        // load-more; a positive one pulls down to refresh.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 5, MotionEvent.ACTION_UP, 10, 300 + dy, 0));
        settle();
    }

    /** The older map screen in MainActivity's container, as the app once showed it. */
    private static BuildFragment older(MainActivity a) {
        BuildFragment f = new BuildFragment();
        // commitNow adds the fragment and creates its view before returning, so callers can look
        // up its views straight away.
        a.getSupportFragmentManager().beginTransaction().replace(R.id.fl_main, f).commitNow();
        settle();
        return f;
    }

    /** Its footprint icon, once the loading dialog is gone: the list screen it opens. */
    private static FootPrintFragment footprint(MainActivity a, BuildFragment f) throws Exception {
        // Waits until the latest dialog, the loading dialog, is closed before the icon is clicked.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        f.getView().findViewById(R.id.iv_footprint_build_fragment).performClick();
        // The click only schedules its fragment transaction; executing pending transactions makes
        // the new fragment current before it is looked up.
        a.getSupportFragmentManager().executePendingTransactions();
        settle();
        // If the container holds anything other than a FootPrintFragment, this cast throws.
        return (FootPrintFragment) a.getSupportFragmentManager().findFragmentById(R.id.fl_main);
    }

    @Test
    public void mapShowsTheDistrictsProjectsAndAWindowOpensItsDetails() throws Exception {
        // A first start, so the map page is shown.
        MainActivity a = main(true);
        MapView mapView = (MapView) a.findViewById(R.id.mapView);
        Set<String> near = projects(p -> at(p, "裕华区"), "fulltitle");
        // Waits until the markers are exactly the district's projects; no extra and none missing.
        waitUntil(() -> markers(mapView.getMap()).equals(near));
        // Equal counts together with equal title sets mean no project got two markers.
        assertEquals(near.size(), mapView.getMap().getMarkers().size());
        assertEquals("石家庄市", MyApplication.mLocation);
        assertEquals("裕华区", MyApplication.mLocationDistrict);

        // Clicking the marker's title shows its info window, whose views are then read from
        // mapView.
        click(mapView, "石家庄市第三医院门诊楼扩建工程");
        assertEquals("石家庄市第三医院门诊楼扩建工程", text(mapView, R.id.title));
        assertEquals("新建门诊楼一栋，地上十二层，含医技用房与地下车库。", text(mapView, R.id.snippet));
        assertEquals(2, ((RecyclerView) mapView.findViewById(R.id.rlv_pic)).getAdapter().getItemCount());
        mapView.findViewById(R.id.ll_custom_info).performClick();
        // The details screen is started with the clicked project's id.
        assertEquals("ProjectDetailsActivity:1", started(a));

        //a project without pictures: its window hides the strip and opens its own details
        click(mapView, "石家庄东南智汇城商业综合体项目");
        assertEquals(View.GONE, mapView.findViewById(R.id.rlv_pic).getVisibility());
        mapView.findViewById(R.id.ll_custom_info).performClick();
        assertEquals("ProjectDetailsActivity:3", started(a));
    }

    @Test
    public void panningToAnotherDistrictLoadsItsProjects() throws Exception {
        MainActivity a = main(true);
        AMap map = ((MapView) a.findViewById(R.id.mapView)).getMap();
        // The first district must be loaded before the camera moves, so the later check sees
        // markers added to an existing set.
        waitUntil(() -> markers(map).equals(projects(p -> at(p, "裕华区"), "fulltitle")));
        // The property only holds inside try; finally clears it so later tests do not see it.
        System.setProperty("amap.district", "长安区");
        try {
            //the reverse geocoding of camera stops runs at most once in 5 s
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            // Moves the camera onto the other district after the 6 s above have passed, so the
            // stop is geocoded.
            map.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(38.0630, 114.5420)));
            // The earlier district's markers stay, and the new district's projects are added to
            // them.
            Set<String> both = projects(p -> at(p, "裕华区") || at(p, "长安区"), "fulltitle");
            waitUntil(() -> markers(map).equals(both));
            assertEquals("长安区", MyApplication.mLocationDistrict);
        } finally {
            System.clearProperty("amap.district");
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void mapFilterRedrawsTheMarkersOrSaysNoData() throws Exception {
        MainActivity a = main(true);
        AMap map = ((MapView) a.findViewById(R.id.mapView)).getMap();
        // The filter is applied only after the map's first markers are drawn.
        waitUntil(() -> !map.getMarkers().isEmpty());
        a.findViewById(R.id.tv_project_build_fragment).performClick();
        // The filter popup's content view is kept and reused by the later rounds below.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View filter = popup.getContentView();
        click(filter, "教育卫生");
        click(filter, "正在建设");
        filter.findViewById(R.id.tv_ensure_popup).performClick();
        Set<String> chosen = projects(p -> at(p, "裕华区") && str(p, "class_name").equals("教育卫生")
                && str(p, "typename").equals("正在建设"), "fulltitle");
        // Makes sure the expected set is not empty, so the wait below cannot pass on a map with no
        // markers.
        assertTrue(chosen.contains("石家庄市第三医院门诊楼扩建工程"));
        waitUntil(() -> markers(map).equals(chosen));

        //a filter that matches nothing keeps the markers and says so
        a.findViewById(R.id.tv_project_build_fragment).performClick();
        click(filter, "正在建设");
        click(filter, "已经竣工");
        // Clears earlier toasts so the wait sees only the toast from this confirm.
        ShadowToast.reset();
        filter.findViewById(R.id.tv_ensure_popup).performClick();
        waitUntil(() -> "没有数据".equals(ShadowToast.getTextOfLatestToast()));
        // After a filter that finds nothing, the markers from the previous filter are left as they
        // were.
        assertEquals(chosen, markers(map));

        //the publish window: only a project published today is within a week
        JsonObject fresh = server().store.table("projects").get(0).deepCopy();
        fresh.addProperty("id", server().store.nextId("projects", "id"));
        fresh.addProperty("fulltitle", "裕华区新建社区医院");
        fresh.addProperty("title", "裕华区新建社区医院");
        fresh.addProperty("typename", "已经竣工");
        fresh.addProperty("adddate", LocalDate.now().toString());
        // The row is added to the server's table before the filter asks, so the answer includes
        // it.
        server().store.table("projects").add(fresh);
        a.findViewById(R.id.tv_project_build_fragment).performClick();
        click(filter, "一周内");
        click(filter, "已经竣工");
        filter.findViewById(R.id.tv_ensure_popup).performClick();
        // Only the new project is expected: the other 已经竣工 rows are older than a week.
        waitUntil(() -> markers(map).equals(new HashSet<>(Arrays.asList("裕华区新建社区医院"))));

        //不限 can be chosen again and lifts the publish window
        a.findViewById(R.id.tv_project_build_fragment).performClick();
        click(filter, "不限");
        filter.findViewById(R.id.tv_ensure_popup).performClick();
        Set<String> all = projects(p -> at(p, "裕华区") && str(p, "class_name").equals("教育卫生"), "fulltitle");
        // More than one match, so this result differs from the single marker before and the wait
        // proves the window was lifted.
        assertTrue(all.size() > 1);
        waitUntil(() -> markers(map).equals(all));
    }

    @Test
    public void footprintIconSwitchesPagesAndTheTitleFiltersOnlyTheMap() throws Exception {
        MainActivity a = main(true);
        // Page 0 of the pager is the map, page 1 the list.
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) a.findViewById(R.id.vp_build);
        assertEquals(0, pager.getCurrentItem());
        a.findViewById(R.id.iv_footprint_build_fragment).performClick();
        assertEquals(1, pager.getCurrentItem());
        a.findViewById(R.id.tv_project_build_fragment).performClick();
        // The popup lookup is application-wide, and no popup has been opened in this test, so null
        // shows the title opened none on the list page.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        a.findViewById(R.id.iv_footprint_build_fragment).performClick();
        assertEquals(0, pager.getCurrentItem());

        //a later start opens on the list, where the title opens no map filter either
        MainActivity later = main(false);
        assertEquals(1, ((android.support.v4.view.ViewPager) later.findViewById(R.id.vp_build)).getCurrentItem());
        later.findViewById(R.id.tv_project_build_fragment).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void listFiltersPagesAndOpensAProject() throws Exception {
        MainActivity a = main(false);
        RecyclerView list = (RecyclerView) a.findViewById(R.id.rlv_content_foot_print_fragment);
        int all = server().store.table("projects").size();
        // The first page holds at most ten rows.
        waitUntil(() -> list.getAdapter().getItemCount() == Math.min(10, all));
        //load more at the end of the list, page by page up to an empty page
        for (int shown = 10; shown < all; shown += 10) {
            int more = Math.min(shown + 10, all);
            list.scrollBy(0, 100000);
            waitUntil(() -> list.getAdapter().getItemCount() == more);
        }
        ShadowToast.reset();
        list.scrollBy(0, 100000);
        // One more scroll after the last row only shows this toast.
        waitUntil(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));

        //a city from the picker: the first page of its projects (not the page the paging reached)
        a.findViewById(R.id.tv_city_foot_print_fragment).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        List<ListView> lists = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), lists);
        ListView cities = lists.get(1);
        int baoding = 0;
        // Linear search for the city; if it is missing, getItem goes past the end and throws.
        while (!"保定".equals(cities.getAdapter().getItem(baoding))) {
            baoding++;
        }
        // A null view is enough for the item click listener here.
        cities.performItemClick(null, baoding, baoding);
        click(picker.getWindow().getDecorView(), "确定");
        assertEquals("保定", text(a.findViewById(R.id.vp_build), R.id.tv_city_foot_print_fragment));
        // Choosing a city starts again from the first page of that city's projects.
        waitUntil(() -> new HashSet<>(rows(list)).equals(firstPage(p -> str(p, "city").equals("保定"), "title")));

        //industry from the wheel
        a.findViewById(R.id.tv_industry_foot_print_fragment).performClick();
        // The wheel's items are expected in R.array.hangye's order, so a position in the array is
        // also a position on the wheel.
        wheel(Arrays.asList(a.getResources().getStringArray(R.array.hangye)).indexOf("教育卫生"));
        // Exactly one 教育卫生 project in 保定 is expected, on top of the city filter.
        waitUntil(() -> rows(list).equals(Arrays.asList("保定市第二中学学校改扩建")));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item).performClick();
        // The row opens the details of project 11.
        assertEquals("ProjectDetailsActivity:11", started(a));
    }

    /**
     * Depth-first, in layout order. A ListView is collected without looking inside it, so nested
     * lists are not found.
     */
    private static void collect(View v, List<ListView> out) {
        if (v instanceof ListView) {
            out.add((ListView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    @Test
    public void eachStageLabelFiltersTheListToThatStage() throws Exception {
        MainActivity a = main(false);
        RecyclerView list = (RecyclerView) a.findViewById(R.id.rlv_content_foot_print_fragment);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        String[] stages = a.getResources().getStringArray(R.array.jieduan);
        // Index 0 is never chosen; each later entry is picked by its position, which assumes the
        // wheel lists R.array.jieduan in order.
        for (int i = 1; i < stages.length; i++) {
            String stage = stages[i];
            a.findViewById(R.id.tv_period_foot_print_fragment).performClick();
            wheel(i);
            assertEquals(stage, text(a.findViewById(R.id.vp_build), R.id.tv_period_foot_print_fragment));
            // Only the stage filters: picking a new stage replaces the earlier one.
            Set<String> expected = firstPage(p -> str(p, "typename").equals(stage), "title");
            waitUntil(() -> new HashSet<>(rows(list)).equals(expected));
        }
    }

    @Test
    public void searchShowsHotWordsAndPagesTheResults() throws Exception {
        MainActivity main = main(true);
        main.findViewById(R.id.iv_search_build_fragment).performClick();
        // Robolectric only records the start, so the search activity is built by hand below.
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        View hot = a.findViewById(R.id.tcl_hot_search);
        click(hot, "医院");
        assertEquals("医院", text(a, R.id.et_search_activity));
        a.findViewById(R.id.tv_search_activity).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), next.getComponent().getClassName());
        // The search screen finishes itself once it has started the results.
        assertTrue(a.isFinishing());

        // Built from the recorded intent, so the search word reaches the results through its
        // extras.
        SearchResultActivity r = Robolectric.buildActivity(SearchResultActivity.class, next).setup().get();
        RecyclerView list = (RecyclerView) r.findViewById(R.id.rlv_search_result);
        // A project matches if either its title or its fulltitle contains the word.
        Set<String> found = projects(p -> str(p, "title").contains("医院") || str(p, "fulltitle").contains("医院"), "title");
        waitUntil(() -> new HashSet<>(rows(list)).equals(found));
        ShadowToast.reset();
        // The load-more callback is called directly, with no layout passed in.
        r.onBGARefreshLayoutBeginLoadingMore(null);
        waitUntil(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        // A load-more with nothing left does not change the rows.
        assertEquals(found.size(), list.getAdapter().getItemCount());
    }

    @Test
    public void historyKeepsTheLastTenWithoutRepeatsAndClears() throws Exception {
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        TextView box = (TextView) a.findViewById(R.id.et_search_activity);
        // Twelve searches, the last one repeating w5.
        for (String word : "w1 w2 w3 w4 w5 w6 w7 w8 w9 w10 w11 w5".split(" ")) {
            box.setText(word);
            a.findViewById(R.id.tv_search_activity).performClick();
            settle();
        }
        // Newest first, capped at ten. After w11, w1 is dropped; the second w5 moves to the front
        // and its older entry is removed, giving w5, w11..w6, w4..w2.
        assertEquals("[\"w5\",\"w11\",\"w10\",\"w9\",\"w8\",\"w7\",\"w6\",\"w4\",\"w3\",\"w2\"]", CacheUtils.getJson("home_search_history"));

        // A new activity reads the saved history, so the ten entries come from the cache and not
        // from memory.
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertEquals(10, ((RecyclerView) again.findViewById(R.id.rlv_search_history)).getAdapter().getItemCount());
        View clear = again.findViewById(R.id.tv_search_clean_history);
        assertEquals(View.VISIBLE, clear.getVisibility());
        clear.performClick();
        assertEquals(0, ((RecyclerView) again.findViewById(R.id.rlv_search_history)).getAdapter().getItemCount());
        assertEquals(View.GONE, clear.getVisibility());
        // Clearing also rewrites the cache, not just the list on screen.
        assertFalse(CacheUtils.getJson("home_search_history").contains("w"));
    }

    /** With no fix (so no city yet) the map shows 裕华区's projects, and after a pan onto 长安区 just that district's. */
    private static MainActivity panBeforeAFix(Function<MainActivity, MapView> shown) throws Exception {
        // Clearing the stored location means no city or district is known when the map starts.
        MyApplication.mLocation = null;
        MyApplication.mLocationDistrict = null;
        // Both properties only hold inside try; finally clears them even if a wait fails.
        System.setProperty("amap.lat", "none");
        try {
            MainActivity a = main(true);
            AMap map = shown.apply(a).getMap();
            waitUntil(() -> markers(map).equals(projects(p -> at(p, "裕华区"), "fulltitle")));
            System.setProperty("amap.district", "长安区");
            map.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(38.0630, 114.5420)));
            waitUntil(() -> markers(map).equals(projects(p -> at(p, "长安区"), "fulltitle")));
            // The activity is returned after finally has run, so callers continue with the
            // properties cleared.
            return a;
        } finally {
            System.clearProperty("amap.lat");
            System.clearProperty("amap.district");
        }
    }

    @Test
    public void panningBeforeAnyFixLoadsTheDistrictAtTheCentre() throws Exception {
        panBeforeAFix(a -> (MapView) a.findViewById(R.id.mapView));
    }

    @Test
    public void listLoadMoreWaitsForTheFirstPageAndAsksAFailedPageAgain() throws Exception {
        // A one-element array lets the lambda below assign the activity, which a local variable
        // captured by a lambda cannot be.
        MainActivity[] a = new MainActivity[1];
        // The list's first request fails, so the list starts empty.
        serving(Contants.HOME_FOOT_PRINT, DOWN, () -> {
            a[0] = main(false);
            idle(300);
        });
        RecyclerView list = (RecyclerView) a[0].findViewById(R.id.rlv_content_foot_print_fragment);
        View layout = a[0].findViewById(R.id.easyrefreshlayout);
        //a load-more before any page has loaded asks nothing
        pull(layout, -200);
        idle(300);
        assertEquals(0, list.getAdapter().getItemCount());
        // A downward pull refreshes, which loads the first page of ten.
        pull(layout, 200);
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        //a load-more that fails is asked again
        int all = server().store.table("projects").size();
        serving(Contants.HOME_FOOT_PRINT, DOWN, () -> {
            list.scrollBy(0, 100000);
            // The failing load-more shows this toast; the page it asked for is then asked again
            // below.
            waitToast("网络异常");
        });
        pull(layout, -200);
        // The retried page brings the count to 20, or to the table's size if that is smaller.
        waitUntil(() -> list.getAdapter().getItemCount() == Math.min(20, all));
    }

    @Test
    public void aRecreatedHomeViewBuildsItsPagesAgain() throws Exception {
        MainActivity a = main(false);
        FragmentManager fm = a.getSupportFragmentManager();
        // The home tab's fragment, found by its tag "tab0".
        Fragment home = fm.findFragmentByTag("tab0");
        fm.beginTransaction().detach(home).commitNow();
        // Detaching and attaching again destroys and rebuilds the fragment's view, which is the
        // case under test.
        fm.beginTransaction().attach(home).commitNow();
        settle();
        // Both pages are rebuilt in the pager.
        assertEquals(2, ((ViewGroup) a.findViewById(R.id.vp_build)).getChildCount());
        RecyclerView list = (RecyclerView) a.findViewById(R.id.rlv_content_foot_print_fragment);
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        //the city picker lists each province once
        a.findViewById(R.id.tv_city_foot_print_fragment).performClick();
        List<ListView> lists = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), lists);
        // Reopening the picker on the rebuilt view lists one province, not a repeat.
        assertEquals(1, lists.get(0).getAdapter().getCount());
    }

    @Test
    public void olderMapFollowsTheCameraBeforeAFixAndEachWindowOpensItsOwnProject() throws Exception {
        // Runs the no-fix pan on the older map screen, so its camera-following is checked too.
        MainActivity a = panBeforeAFix(main -> (MapView) older(main).getView().findViewById(R.id.mapView));
        //with a fix: a window without pictures opens its own project, not the one shown before
        MapView mapView = (MapView) older(a).getView().findViewById(R.id.mapView);
        click(mapView, "石家庄市第三医院门诊楼扩建工程");
        mapView.findViewById(R.id.ll_custom_info).performClick();
        assertEquals("ProjectDetailsActivity:1", started(a));
        // A second marker's window must open its own project id, 3, not the id of the one shown
        // before.
        click(mapView, "石家庄东南智汇城商业综合体项目");
        mapView.findViewById(R.id.ll_custom_info).performClick();
        assertEquals("ProjectDetailsActivity:3", started(a));
    }

    @Test
    public void olderMapsListOpensAfterFailuresAndPagesOnlyFromItsFirstPage() throws Exception {
        MainActivity a = main(true);
        FootPrintFragment[] fp = new FootPrintFragment[1];
        // Inside the block, both the map's and the list's requests fail.
        serving(Contants.HOME_BUILD, DOWN, () -> serving(Contants.HOME_FOOT_PRINT, DOWN, () -> {
            //the map's first answer failed: its loading dialog goes, so the list opens
            BuildFragment f = older(a);
            // The map's failed request shows this toast, and its loading dialog closes, so the
            // footprint icon can be clicked.
            waitToast("网络异常");
            fp[0] = footprint(a, f);
            //a pull-down that fails ends its refresh
            BGARefreshLayout bga = (BGARefreshLayout) fp[0].getView().findViewById(R.id.bga_foot_print_fragment);
            // The refresh only starts once the list's own loading dialog has closed.
            waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
            bga.beginRefreshing();
            // A failed refresh must return the layout to IDLE and not leave it refreshing.
            waitUntil(() -> bga.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.IDLE);
        }));
        BGARefreshLayout bga = (BGARefreshLayout) fp[0].getView().findViewById(R.id.bga_foot_print_fragment);
        RecyclerView list = (RecyclerView) fp[0].getView().findViewById(R.id.rlv_content_foot_print_fragment);
        //a load-more before any page has loaded asks nothing
        bga.beginLoadingMore();
        idle(300);
        assertEquals(0, list.getAdapter().getItemCount());
        // A refresh with a working endpoint loads the first page of ten.
        bga.beginRefreshing();
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        //a load-more that fails ends loading, and the next asks that page again
        int all = server().store.table("projects").size();
        serving(Contants.HOME_FOOT_PRINT, DOWN, () -> {
            bga.beginLoadingMore();
            idle(300);
            //the layout hides its loading view 300 ms after the end (and may try once more, at the list's end)
            waitUntil(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return !bga.isLoadingMore();
            });
        });
        //the list's end, once reached, may ask the page after it too
        List<String> asked = new CopyOnWriteArrayList<>();
        // Keeps the current handler so the wrapper below can record each page_num and then pass
        // the request on to it.
        StubServer.Handler served = server().route(Contants.HOME_FOOT_PRINT);
        serving(Contants.HOME_FOOT_PRINT, r -> {
            asked.add(r.p("page_num"));
            return served.answer(r);
        }, () -> loadMoreUntil(bga, () -> list.getAdapter().getItemCount() >= Math.min(20, all)));
        // The first page asked after the failed load-more is 2, the failed page again, not 3.
        assertEquals("2", asked.get(0));
    }

    @Test
    public void olderMapsListFiltersByIndustryAndMayBeLeftBeforeTheAnswer() throws Exception {
        MainActivity a = main(true);
        FootPrintFragment fp = footprint(a, older(a));
        RecyclerView list = (RecyclerView) fp.getView().findViewById(R.id.rlv_content_foot_print_fragment);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        // Industry names in the project_types table's order, which is taken as the wheel's order
        // here.
        List<String> types = server().store.table("project_types").stream().map(t -> str(t, "foldername")).collect(Collectors.toList());
        fp.getView().findViewById(R.id.tv_industry_foot_print_fragment).performClick();
        wheel(types.indexOf("教育卫生"));
        // The label shows the chosen industry before the list's answer arrives.
        assertEquals("教育卫生", text(fp.getView(), R.id.tv_industry_foot_print_fragment));
        waitUntil(() -> new HashSet<>(rows(list)).equals(firstPage(p -> str(p, "class_name").equals("教育卫生"), "title")));

        //another industry, then back to the map before its answer comes
        StubServer.Handler served = server().route(Contants.HOME_FOOT_PRINT);
        serving(Contants.HOME_FOOT_PRINT, r -> {
            // Delays each answer by 200 ms, so the user can leave the list before the answer
            // comes.
            Thread.sleep(200);
            return served.answer(r);
        }, () -> {
            fp.getView().findViewById(R.id.tv_industry_foot_print_fragment).performClick();
            wheel(types.indexOf("交通运输"));
            // Goes back to the map while the industry request is still waiting.
            fp.getView().findViewById(R.id.iv_footprint_build_fragment).performClick();
            idle(300);
        });
        // The late answer does not disturb the map screen, which stays in the container.
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.fl_main) instanceof BuildFragment);
    }

    @Test
    public void searchLoadMoreWaitsForTheFirstPageAndAsksAFailedPageAgain() throws Exception {
        List<JsonObject> added = new ArrayList<>();
        // Eleven matching projects: one full page of ten, plus one row for the second page.
        for (int i = 0; i < 11; i++) {
            JsonObject p = server().store.table("projects").get(0).deepCopy();
            p.addProperty("id", server().store.nextId("projects", "id"));
            p.addProperty("title", "承德管廊工程" + i);
            p.addProperty("fulltitle", "承德管廊工程" + i);
            p.addProperty("city", "承德");
            // An old adddate puts these rows last in any newest-first ordering.
            p.addProperty("adddate", "2000-01-01");
            server().store.table("projects").add(p);
            added.add(p);
        }
        try {
            // The search word is passed to the results screen as the "title" extra.
            Intent search = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class).putExtra("title", "管廊");
            SearchResultActivity[] r = new SearchResultActivity[1];
            serving(Contants.HOME_SEARCH_RESULT, DOWN, () -> {
                r[0] = Robolectric.buildActivity(SearchResultActivity.class, search).setup().get();
                // The results screen's first request fails and shows the no-records toast.
                waitToast("对不起,根据您的查找条件,找不到任何相关记录!");
            });
            RecyclerView list = (RecyclerView) r[0].findViewById(R.id.rlv_search_result);
            //a load-more before any page has loaded asks nothing; one that fails is asked again
            r[0].onBGARefreshLayoutBeginLoadingMore(null);
            idle(300);
            assertEquals(0, list.getAdapter().getItemCount());
            r[0].onBGARefreshLayoutBeginRefreshing(null);
            waitUntil(() -> list.getAdapter().getItemCount() == 10);
            // A failing load-more shows its toast, and the page it asked for is asked again by the
            // next call.
            serving(Contants.HOME_SEARCH_RESULT, DOWN, () -> {
                r[0].onBGARefreshLayoutBeginLoadingMore(null);
                waitToast("网络异常");
            });
            r[0].onBGARefreshLayoutBeginLoadingMore(null);
            // The retried second page adds the eleventh row.
            waitUntil(() -> list.getAdapter().getItemCount() == 11);
        } finally {
            // Removes the added rows even if a check fails, so other tests see the table as it
            // was.
            server().store.table("projects").removeAll(added);
        }
    }
}
