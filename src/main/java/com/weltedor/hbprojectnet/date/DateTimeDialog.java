/*
 * Builds its content in code: a vertical layout holding a DatePicker, a 24-hour TimePicker and a
 * confirm button. Both pickers start from the given date or the current time. Pressing the button
 * merges the picked day and time into one Date with seconds and milliseconds zeroed, closes the
 * dialog, and then passes that Date to the listener when one was given.
 */
package com.weltedor.hbprojectnet.date;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * A dialog to pick a date and a time together; 确定 hands the moment to the listener.
 */
public class DateTimeDialog extends Dialog {

    public interface MyOnDateSetListener {
        void onDateSet(Date date);
    }

    private final DatePicker datePicker;
    private final TimePicker timePicker;

    /**
     * date is the moment shown first; null means now.
     */
    public DateTimeDialog(Context context, Date date, final MyOnDateSetListener listener) {
        super(context);
        setTitle("选择时间");
        Calendar c = Calendar.getInstance();
        if (date != null) {
            c.setTime(date);
        }
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        datePicker = new DatePicker(context);
        // Months are 0-based in both Calendar and DatePicker, so the value passes straight
        // through; no change callback is needed because the values are read on confirm.
        datePicker.init(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), null);
        timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(c.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(c.get(Calendar.MINUTE));
        Button ok = new Button(context);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar picked = Calendar.getInstance();
                // Starting from a fresh Calendar and setting every field from year to second
                // leaves only the milliseconds of now, which the next line clears; for example 5
                // March 14:30 yields 14:30:00.000.
                picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                        timePicker.getCurrentHour(), timePicker.getCurrentMinute(), 0);
                picked.set(Calendar.MILLISECOND, 0);
                // The dialog closes before the callback runs, so a listener that opens another
                // dialog or shows an error is not hidden behind this one.
                dismiss();
                if (listener != null) {
                    listener.onDateSet(picked.getTime());
                }
            }
        });
        layout.addView(datePicker);
        layout.addView(timePicker);
        layout.addView(ok);
        setContentView(layout);
    }

    /**
     * Shows the dialog, or closes it when it is showing.
     */
    public void hideOrShow() {
        if (isShowing()) {
            dismiss();
        } else {
            show();
        }
    }
}
