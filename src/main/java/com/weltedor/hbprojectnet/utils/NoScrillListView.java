/*
 * Makes a ListView report the full height of all its rows, so an enclosing ScrollView does the
 * scrolling.
 */
package com.weltedor.hbprojectnet.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView that takes the full height of its rows, for use inside a ScrollView.
 */
public class NoScrillListView extends ListView {

    public NoScrillListView(Context context) {
        super(context);
    }

    public NoScrillListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrillListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A very large AT_MOST height makes the list measure every row. The shift by two keeps the
        // value within the size bits of a MeasureSpec.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
