/*
 * Shows memo entries from a MemoBean in a RecyclerView, one row per msg entry, using the same row
 * layout as MemoAdapter2. Rows get ButterKnife-bound ItemHolders, and each bind writes the entry's
 * company and friend into the name view and its record_time into the time view.
 */
package com.weltedor.hbprojectnet.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.bean.MemoBean;

public class MemoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private MemoBean memoBean;

    public MemoAdapter(Context mContext, MemoBean memoBean) {
        this.mContext = mContext;
        this.memoBean = memoBean;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //设置item的布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rlv_memo_activity, parent, false);
        ItemHolder holder = new ItemHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        // Company and friend are joined with no separator (MemoAdapter2 puts a space between
        // them), e.g. company A and friend B show as AB; only the name and time views are written
        // on each bind.
        itemHolder.tvNameRlvMemo.setText(memoBean.getMsg().get(position).getCompany() + memoBean.getMsg().get(position).getFriend());
        itemHolder.tvTimeRlvMemo.setText(memoBean.getMsg().get(position).getRecord_time());
    }

    @Override
    public int getItemCount() {
        // Zero rows when memoBean is null or its msg list is empty; otherwise one row per msg
        // entry.
        if (memoBean == null || memoBean.getMsg().size() == 0) {
            return 0;
        } else {
            return memoBean.getMsg().size();
        }
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_title_rlv_memo)
        TextView tvTitleRlvMemo;
        @Bind(R.id.tv_time_rlv_memo)
        TextView tvTimeRlvMemo;
        @Bind(R.id.tv_name_rlv_memo)
        TextView tvNameRlvMemo;
        @Bind(R.id.ll_item_rlv_memo)
        LinearLayout llItemRlvMemo;
        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
