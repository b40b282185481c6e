/*
 * Shows follow-up entries in a list through CommonAdapter, one item_genzongxinxi row per string.
 * convert splits each string on the literal separator "|||" and puts the two parts into the time
 * and dynamic text views.
 */
package com.weltedor.hbprojectnet.adapter;

import android.app.Dialog;
import android.content.Context;

import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.utils.CommonAdapter;
import com.weltedor.hbprojectnet.utils.ViewHolder;

import java.util.List;

public class GenZongXinXiAdapter extends CommonAdapter<String> {
    private List mDates;
    private Context mContext;
    private Dialog dialog;
    public GenZongXinXiAdapter(Context contextcontext, List datas) {
        super(contextcontext, datas, R.layout.item_genzongxinxi);
        mDates=datas;
        mContext=contextcontext;
    }
    @Override
    public void convert(final ViewHolder holder, String str) {
        String[] strarry = str.split("\\|\\|\\|");
        // A string is shown only if it splits into exactly two parts; for example, "a|||b" gives
        // "a" and "b". Any other count leaves both text views unchanged.
        if(strarry.length==2){
            holder.setText(R.id.tv_follow_time_project_details, strarry[0]);
            holder.setText(R.id.tv_follow_dynamic_project_details, strarry[1]);
        }
    }
}
