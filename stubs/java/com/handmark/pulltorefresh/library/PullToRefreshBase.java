// Stand-in for the handmark PullToRefresh library's PullToRefreshBase (not served): a vertical layout around a scrollable view; pulling down at its top or up at its end calls the OnRefreshListener2 until onRefreshComplete().
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * This stub's Mode has only three values, so DISABLED and MANUAL_REFRESH_ONLY, which the library
 * offers, cannot be set; a pull counts only once the finger is released at least 60 dp from where
 * it went down.
 */
public abstract class PullToRefreshBase extends LinearLayout {

    public enum Mode {
        PULL_FROM_START, PULL_FROM_END, BOTH
    }

    /**
     * The library's OnRefreshListener2 is generic in the refreshable view's type; here it is not,
     * so both callbacks receive the plain PullToRefreshBase.
     */
    public interface OnRefreshListener2 {
        void onPullDownToRefresh(PullToRefreshBase refreshView);

        void onPullUpToRefresh(PullToRefreshBase refreshView);
    }

    private final TextView header;
    private final TextView footer;
    private final View refreshable;
    private final int touchSlop;
    private final int trigger;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener2 listener;
    private boolean refreshing;
    private float downY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int pull;

    protected PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        trigger = Math.round(60 * getResources().getDisplayMetrics().density);
        header = label(context, "正在刷新...");
        footer = label(context, "正在加载...");
        refreshable = createRefreshableView(context);
        super.addView(header, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        super.addView(refreshable, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        super.addView(footer, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The view that scrolls; the children given to this layout go into it. */
    protected abstract View createRefreshableView(Context context);

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        ((ViewGroup) refreshable).addView(child, index, params);
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener2 listener) {
        this.listener = listener;
    }

    public void onRefreshComplete() {
        refreshing = false;
        header.setVisibility(GONE);
        footer.setVisibility(GONE);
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
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                pull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pull == 0) {
                    pull = pullDirection(dy);
                }
                if (pull != 0) {
                    refreshable.setTranslationY(dy / 2);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                refreshable.setTranslationY(0);
                if (event.getActionMasked() == MotionEvent.ACTION_UP && !refreshing && listener != null) {
                    if (pull > 0 && dy >= trigger) {
                        refreshing = true;
                        header.setVisibility(VISIBLE);
                        listener.onPullDownToRefresh(this);
                    } else if (pull < 0 && -dy >= trigger) {
                        refreshing = true;
                        footer.setVisibility(VISIBLE);
                        listener.onPullUpToRefresh(this);
                    }
                }
                pull = 0;
                break;
        }
        return true;
    }

    private int pullDirection(float dy) {
        if (refreshing) {
            return 0;
        }
        if (dy > touchSlop && mode != Mode.PULL_FROM_END && !refreshable.canScrollVertically(-1)) {
            return 1;
        }
        if (dy < -touchSlop && mode != Mode.PULL_FROM_START && !refreshable.canScrollVertically(1)) {
            return -1;
        }
        return 0;
    }

    private static TextView label(Context context, String text) {
        TextView label = new TextView(context);
        label.setText(text);
        label.setGravity(Gravity.CENTER);
        label.setPadding(0, 16, 0, 16);
        label.setBackgroundColor(0xFFEEEEEE);
        label.setTextColor(0xFF666666);
        label.setVisibility(GONE);
        return label;
    }
}
