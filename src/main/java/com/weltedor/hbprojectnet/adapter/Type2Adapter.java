package com.weltedor.hbprojectnet.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * One row per industry name, in array order (the industry picker).
 */
public class Type2Adapter extends ArrayAdapter<String> {

    public Type2Adapter(String[] array, Context context) {
        super(context, android.R.layout.simple_list_item_1, array);
    }
}
