package com.weltedor.hbprojectnet.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * One row per city name, in list order (the area picker).
 */
public class CityAdapter extends ArrayAdapter<String> {

    public CityAdapter(List<String> list, Context context) {
        super(context, android.R.layout.simple_list_item_1, list);
    }
}
