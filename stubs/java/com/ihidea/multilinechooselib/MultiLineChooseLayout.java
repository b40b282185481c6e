// Stand-in for the ihidea multilinechooselib MultiLineChooseLayout (not served): word chips in wrapped rows; tapping one checks it and reports its position and text.
package com.ihidea.multilinechooselib;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Only one chip can be checked at a time here, with fixed colours and an 8 dp gap, and the
 * attribute set goes only to ViewGroup, so the library's own XML attributes, such as its choice
 * mode and chip colours, have no effect.
 */
public class MultiLineChooseLayout extends ViewGroup {

    public interface onItemClickListener {
        void onItemClick(int position, String text);
    }

    private final int gap;
    private onItemClickListener listener;
    private int checked = -1;

    public MultiLineChooseLayout(Context context) {
        this(context, null);
    }

    public MultiLineChooseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = Math.round(8 * getResources().getDisplayMetrics().density);
    }

    public void setList(List<String> list) {
        removeAllViews();
        checked = -1;
        for (int i = 0; i < list.size(); i++) {
            final int position = i;
            final TextView chip = new TextView(getContext());
            chip.setText(list.get(i));
            chip.setPadding(gap * 3 / 2, gap / 2, gap * 3 / 2, gap / 2);
            chip.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    checked = position;
                    paint();
                    if (listener != null) {
                        listener.onItemClick(position, chip.getText().toString());
                    }
                }
            });
            addView(chip);
        }
        paint();
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    private void paint() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView chip = (TextView) getChildAt(i);
            boolean on = i == checked;
            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(gap * 2);
            shape.setStroke(2, on ? 0xFF1E88E5 : 0xFF9E9E9E);
            shape.setColor(on ? 0xFF1E88E5 : 0xFFFFFFFF);
            chip.setBackground(shape);
            chip.setTextColor(on ? 0xFFFFFFFF : 0xFF424242);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            measureChild(getChildAt(i), widthMeasureSpec, heightMeasureSpec);
        }
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
        int[] size = flow(maxWidth, false);
        setMeasuredDimension(resolveSize(size[0], widthMeasureSpec), resolveSize(size[1], heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        flow(r - l, true);
    }

    /** Places the chips left to right, starting a new row when one does not fit; returns {width, height} used. */
    private int[] flow(int maxWidth, boolean place) {
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w + getPaddingRight() > maxWidth) {
                x = getPaddingLeft();
                y += rowHeight + gap;
                rowHeight = 0;
            }
            if (place) {
                child.layout(x, y, x + w, y + h);
            }
            widest = Math.max(widest, x + w + getPaddingRight());
            x += w + gap;
            rowHeight = Math.max(rowHeight, h);
        }
        return new int[]{widest, y + rowHeight + getPaddingBottom()};
    }
}
