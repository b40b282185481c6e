/*
 * Attaches a BGANormalRefreshViewHolder to a BGARefreshLayout supplied by the caller and returns
 * that same layout, so the call can be used inline. The two-argument overload always turns
 * load-more on. The three-argument overload lets the caller choose load-more and also paints the
 * pull-down and load-more areas with the app background color.
 */
package com.weltedor.hbprojectnet.utils;

import android.content.Context;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.weltedor.hbprojectnet.R;

public class RefreshLayoutTheme {

    public static BGARefreshLayout getRefreshLayoutTheme(Context context, BGARefreshLayout mRefreshLayout) {

        // 为BGARefreshLayout 设置刷新视图，开启上拉加载更多
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(context, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);

        return mRefreshLayout;
    }
    /**
     * The boolean goes straight to the holder's constructor, in the slot where the first overload
     * passes true to enable load-more.
     */
    public static BGARefreshLayout getRefreshLayoutTheme(Context context, BGARefreshLayout mRefreshLayout,boolean shijianjiazai) {

        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(context, shijianjiazai);
        // 设置下拉刷新和和上拉加载更多的背景色
        refreshViewHolder.setLoadMoreBackgroundColorRes(R.color.colorBackground);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.colorBackground);

        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        return mRefreshLayout;
    }

}
