package com.weltedor.hbprojectnet.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * One row per project stage name, in array order (the stage picker).
 */
public class PeriodAdapter extends ArrayAdapter<String> {

    public PeriodAdapter(String[] array, Context context) {
        super(context, android.R.layout.simple_list_item_1, array);
    }
}
