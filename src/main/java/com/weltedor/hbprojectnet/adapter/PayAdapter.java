/*
 * Shows the entries of a PayBean's msg list as rows, one per element, each with its title, publish
 * date and gold coin text. Tapping a row opens SaleDetailsActivity with that entry's hid.
 * onCreateViewHolder inflates item_rlv_pay and wraps it in a PayHolder, whose views ButterKnife
 * fills. onBindViewHolder then reads the entry at the same position both for the texts and for the
 * click.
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
import com.weltedor.hbprojectnet.activity.SaleDetailsActivity;
import com.weltedor.hbprojectnet.bean.PayBean;

public class PayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Kept by reference and read again on every count and bind, so changes to its msg list show
     * only after the adapter is notified.
     */
    private PayBean bean;

    public PayAdapter(Context mContext, PayBean bean) {
        this.mContext = mContext;
        this.bean = bean;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rlv_pay, parent, false);
        PayHolder holder = new PayHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        PayHolder payHolder = (PayHolder) holder;
        payHolder.tvTitlePay.setText(bean.getMsg().get(position).getTitle());
        payHolder.tvDatePay.setText(bean.getMsg().get(position).getPubdate());
        payHolder.tvCoinPay.setText(bean.getMsg().get(position).getGold_coin());
        // The listener keeps the position it was bound with, and a tap sends that entry's hid as
        // the "hid" extra.
        payHolder.llItemPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SaleDetailsActivity.class);
                intent.putExtra("hid", bean.getMsg().get(position).getHid());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null bean gives 0 rows, and an empty list also gives 0; otherwise the count is the
        // list size, e.g. 3 entries give 3 rows.
        return (bean != null && bean.getMsg().size() != 0) ? bean.getMsg().size() : 0;
    }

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
