/*
 * Hides the last element of its array from the list by reporting one item fewer than the array
 * holds; for example, four objects show three rows, and an empty array stays at zero.
 */
package com.weltedor.hbprojectnet.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

public class SimpleArrayAdapter<T> extends ArrayAdapter {


    public SimpleArrayAdapter(Context context, int resource, Object[] objects) {
        super(context, resource, objects);
    }

    @Override
    public int getCount() {
        // 最后一项不计入数量
        int count = super.getCount();
        return count > 0 ? count - 1 : count;
    }
}
