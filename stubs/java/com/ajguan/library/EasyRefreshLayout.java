// Stand-in for EasyRefreshLayout (com.ajguan.library, not served): wraps a list; pulling it down at its top calls onRefreshing, and scrolling or pulling past its end calls onLoadMore.
package com.ajguan.library;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class EasyRefreshLayout extends FrameLayout {

    public interface EasyEvent {
        void onLoadMore();

        void onRefreshing();
    }

    private final List<EasyEvent> events = new ArrayList<>();
    private final int touchSlop;
    private final int trigger;
    private float downY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int pull;
    private boolean refreshing;
    private boolean loading;
    private TextView header;
    private TextView footer;
    private RecyclerView watched;

    private final RecyclerView.OnScrollListener endListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                loadMore();
            }
        }
    };

    public EasyRefreshLayout(Context context) {
        this(context, null);
    }

    public EasyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        trigger = Math.round(60 * getResources().getDisplayMetrics().density);
    }

    public void addEasyEvent(EasyEvent event) {
        events.add(event);
    }

    /** Ends the refresh started by a pull-down. */
    public void refreshComplete() {
        refreshing = false;
        if (header != null) {
            header.setVisibility(GONE);
        }
    }

    /** Ends the load started at the end of the list. */
    public void closeLoadView() {
        loading = false;
        if (footer != null) {
            footer.setVisibility(GONE);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        View content = content();
        if (content instanceof RecyclerView && content != watched) {
            watched = (RecyclerView) content;
            watched.addOnScrollListener(endListener);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            pull = 0;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            pull = pullDirection(event.getY() - downY);
        }
        return pull != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dy = event.getY() - downY;
        View content = content();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                pull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pull == 0) {
                    pull = pullDirection(dy);
                }
                if (pull != 0 && content != null) {
                    content.setTranslationY(dy / 2);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (content != null) {
                    content.setTranslationY(0);
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (pull > 0 && dy >= trigger) {
                        refresh();
                    } else if (pull < 0 && -dy >= trigger) {
                        loadMore();
                    }
                }
                pull = 0;
                break;
        }
        return true;
    }

    private int pullDirection(float dy) {
        View content = content();
        if (dy > touchSlop && !refreshing && (content == null || !content.canScrollVertically(-1))) {
            return 1;
        }
        if (dy < -touchSlop && !loading && (content == null || !content.canScrollVertically(1))) {
            return -1;
        }
        return 0;
    }

    private void refresh() {
        if (refreshing) {
            return;
        }
        refreshing = true;
        // The library shows its own refresh header and load-more footer views, which move with the
        // pull. This stub adds plain grey text labels instead, shown at the top and bottom and
        // hidden again by refreshComplete and closeLoadView.
        header = label(header, Gravity.TOP, "正在刷新...");
        for (EasyEvent event : new ArrayList<>(events)) {
            event.onRefreshing();
        }
    }

    private void loadMore() {
        if (loading) {
            return;
        }
        loading = true;
        footer = label(footer, Gravity.BOTTOM, "正在加载...");
        for (EasyEvent event : new ArrayList<>(events)) {
            event.onLoadMore();
        }
    }

    /** The wrapped list: the first child, since the labels are added after it. */
    private View content() {
        return getChildCount() > 0 && getChildAt(0) != header && getChildAt(0) != footer ? getChildAt(0) : null;
    }

    private TextView label(TextView label, int gravity, String text) {
        if (label == null) {
            label = new TextView(getContext());
            label.setGravity(Gravity.CENTER);
            label.setPadding(0, trigger / 4, 0, trigger / 4);
            label.setBackgroundColor(0xFFEEEEEE);
            label.setTextColor(0xFF666666);
            addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        }
        label.setText(text);
        label.setVisibility(VISIBLE);
        return label;
    }
}
