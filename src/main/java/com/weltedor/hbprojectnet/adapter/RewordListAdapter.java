/*
 * Shows a RewordListBean's msg entries as rows of title, publish date and price. A tap opens
 * RewordDetailsActivity with the entry's bid and userid. onCreateViewHolder inflates
 * item_rlv_reword_list into a PayHolder. onBindViewHolder reads the entry at the position for the
 * texts and, through the captured position, for the click extras.
 */
package com.weltedor.hbprojectnet.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.activity.RewordDetailsActivity;
import com.weltedor.hbprojectnet.bean.RewordListBean;

public class RewordListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private RewordListBean bean;

    public RewordListAdapter(Context mContext, RewordListBean bean) {
        this.mContext = mContext;
        this.bean = bean;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rlv_reword_list, parent, false);
        PayHolder holder = new PayHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        PayHolder payHolder = (PayHolder) holder;
        payHolder.tvTitlePay.setText(bean.getMsg().get(position).getTitle());
        payHolder.tvDatePay.setText(bean.getMsg().get(position).getPublishdate());
        payHolder.tvCoinPay.setText(bean.getMsg().get(position).getPrice());
        // Sends two extras: "hid" carries the bid and "userid" the entry's user id, both from the
        // entry at the position captured here.
        payHolder.llItemPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, RewordDetailsActivity.class);
                intent.putExtra("hid", bean.getMsg().get(position).getBid());
                intent.putExtra("userid", bean.getMsg().get(position).getUserid());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null bean gives 0 rows; otherwise the count is the msg size, e.g. 2 entries give 2
        // rows.
        return (bean != null && bean.getMsg().size() != 0) ? bean.getMsg().size() : 0;
    }

    /**
     * Has the same field names as PayAdapter's PayHolder but is a separate class, filled by its
     * own binder.
     */
    class PayHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_title_pay)
        TextView tvTitlePay;
        @Bind(R.id.tv_date_pay)
        TextView tvDatePay;
        @Bind(R.id.tv_coin_pay)
        TextView tvCoinPay;
        @Bind(R.id.ll_item_pay)
        LinearLayout llItemPay;

        public PayHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
