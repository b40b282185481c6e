package com.weltedor.hbprojectnet.adapter;

import android.content.Context;

import com.weltedor.hbprojectnet.bean.Bean;

import java.util.List;

/**
 * The multi-select grid of MyAdapter, used for the stage and tag choices.
 */
public class MyAdapter2 extends MyAdapter {

    public MyAdapter2(Context context, List<Bean> list) {
        super(context, list);
    }
}
