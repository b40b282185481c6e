package com.weltedor.hbprojectnet.assist;

import static com.weltedor.hbprojectnet.TestSupport.server;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.weltedor.hbprojectnet.TestSupport;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Helpers of the assist tests: clicks and list rows. */
final class Assist {

    private Assist() {
    }

    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    static int count(Activity a, int list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) a.findViewById(list)).getAdapter();
        return adapter == null ? -1 : adapter.getItemCount();
    }

    /** Lays the list out and returns the view of the row at the position. */
    static View row(Activity a, int list, int position) {
        RecyclerView rv = (RecyclerView) a.findViewById(list);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Loads more twice, first while the endpoint fails, then as it answers (with no more rows): the
     * layout loads until each answer and its toast. Adds the pages asked to the list.
     */
    static void loadMoreFailingThenEmpty(BGARefreshLayout layout, String url, List<String> pages) throws Exception {
        StubServer.Handler usual = server().route(url);
        for (String answer : new String[]{"网络异常", "没有更多数据了"}) {
            TestSupport.serving(url, r -> {
                pages.add(r.p("page_num"));
                if (answer.equals("网络异常")) {
                    throw new IOException("down");
                }
                return usual.answer(r);
            }, () -> {
                ShadowToast.reset();
                layout.beginLoadingMore();
                assertTrue(layout.isLoadingMore());
                TestSupport.waitToast(answer);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
                assertFalse(layout.isLoadingMore());
            });
        }
    }

    /**
     * Opens the list while its endpoint fails and loads more (there is nothing to add to yet), then
     * pulls down while the endpoint fails, refuses and answers no JSON: each pull-down ends. Adds
     * the pages asked to the list.
     */
    static <T extends Activity> T failedFirstPage(Class<T> screen, Intent intent, int refresh, String url, List<String> pages) throws Exception {
        List<T> opened = new ArrayList<>();
        TestSupport.serving(url, r -> {
            pages.add(r.p("page_num"));
            throw new IOException("down");
        }, () -> {
            opened.add(Robolectric.buildActivity(screen, intent).setup().get());
            TestSupport.waitToast("网络异常");
            ((BGARefreshLayout) opened.get(0).findViewById(refresh)).beginLoadingMore();
        });
        BGARefreshLayout layout = (BGARefreshLayout) opened.get(0).findViewById(refresh);
        StubServer.Handler[] refusals = {r -> {
            throw new IOException("down");
        }, r -> StubServer.status(0), r -> "<html>"};
        for (StubServer.Handler refusal : refusals) {
            TestSupport.serving(url, refusal, () -> {
                layout.beginRefreshing();
                TestSupport.waitUntil(() -> layout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.IDLE);
            });
        }
        return opened.get(0);
    }
}
