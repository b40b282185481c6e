/*
 * Lists account transactions from a TransactionBean in a RecyclerView, with one
 * item_rlv_transaction row for each entry of bean.getMsg(). Each row is created with a TranHolder
 * whose views ButterKnife binds in its constructor. onBindViewHolder writes the entry's detail,
 * date, coin amount and balance into those views.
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
import com.weltedor.hbprojectnet.bean.TransactionBean;

public class TransactionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context mContext;
    private TransactionBean bean;


    public TransactionAdapter(Context mContext, TransactionBean bean) {
        this.mContext = mContext;
        this.bean = bean;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rlv_transaction, parent, false);
        TranHolder holder = new TranHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder returns a TranHolder for every viewType.
        TranHolder tranHolder = (TranHolder) holder;
        tranHolder.tvTitleTran.setText(bean.getMsg().get(position).getDetail());
        tranHolder.tvDateTran.setText(bean.getMsg().get(position).getPubdate());
        tranHolder.tvMoney.setText(bean.getMsg().get(position).getGold_coin());
        // The balance gets the "余额：" label in front of it; the other three fields are shown as
        // returned.
        tranHolder.tvBalanceTran.setText("余额："+bean.getMsg().get(position).getSum_glod());
    }

    @Override
    public int getItemCount() {
        // Returns 0 when no bean was passed in, and otherwise the number of entries in getMsg().
        return bean==null||bean.getMsg().size()==0?0:bean.getMsg().size();
    }


    class TranHolder extends RecyclerView.ViewHolder {


        @Bind(R.id.tv_title_tran)
        TextView tvTitleTran;
        @Bind(R.id.tv_date_tran)
        TextView tvDateTran;
        @Bind(R.id.tv_balance_tran)
        TextView tvBalanceTran;
        @Bind(R.id.tv_money)
        TextView tvMoney;
        @Bind(R.id.ll_item_tran)
        LinearLayout llItemTran;

        public TranHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
