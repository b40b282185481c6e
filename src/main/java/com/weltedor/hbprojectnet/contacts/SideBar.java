/*
 * Draws the 27 entries of LETTERS evenly down its height and maps the y position of a touch to one
 * of them. dispatchTouchEvent keeps the index under the finger in choose, and onDraw reads it to
 * highlight that letter. A change of index fires the listener once and updates the floating text
 * view; lifting or cancelling the touch clears choose and hides that view.
 */
package com.weltedor.hbprojectnet.contacts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The A-Z index bar beside the contact list. Touching or sliding over a letter reports it to the
 * listener and shows it in the text view given by setTextView.
 */
public class SideBar extends View {

    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    private OnTouchingLetterChangedListener listener;
    private TextView textView;
    /**
     * Index of the letter under the finger, -1 when not touched.
     */
    private int choose = -1;
    private final Paint paint = new Paint();

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        // Integer division: a 540-pixel view gives 540 / 27 = 20 pixels per row, and any remainder
        // is left blank at the bottom.
        int singleHeight = height / LETTERS.length;
        paint.setAntiAlias(true);
        // Text is 70% of a row, floored at 1 so a view too short for 27 rows still gets a positive
        // size.
        paint.setTextSize(Math.max(1, singleHeight * 0.7f));
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.BLUE : Color.DKGRAY);
            paint.setFakeBoldText(i == choose);
            float x = width / 2f - paint.measureText(LETTERS[i]) / 2f;
            // The baseline sits at the bottom of row i, so letter i occupies the band from
            // singleHeight * i to singleHeight * (i + 1).
            canvas.drawText(LETTERS[i], x, singleHeight * i + singleHeight, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Maps y to a row by proportion of the full height: at y = 300 in a 540-pixel view, 300 /
        // 540 * 27 = 15.0, row 15, "P". A y far above the view gives a negative index and one at
        // or below the bottom edge gives 27 or more; the range check below ignores both.
        int c = (int) (event.getY() / getHeight() * LETTERS.length);
        // Up and cancel are checked first, so the letter is released even when the finger has slid
        // off the bar.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            if (textView != null) {
                textView.setVisibility(View.INVISIBLE);
            }
        } else if (c != choose && c >= 0 && c < LETTERS.length) {
            // Reporting only on a change of index means sliding within one row calls the listener
            // once, not on every move event.
            choose = c;
            if (listener != null) {
                listener.onTouchingLetterChanged(LETTERS[c]);
            }
            if (textView != null) {
                textView.setText(LETTERS[c]);
                textView.setVisibility(View.VISIBLE);
            }
        }
        // Redraws on every event so the highlight follows choose, including its reset to -1.
        invalidate();
        // Returning true consumes the whole gesture, so this view keeps receiving the move and up
        // events that follow.
        return true;
    }
}
