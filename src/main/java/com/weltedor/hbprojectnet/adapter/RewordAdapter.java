/*
 * Shows a RewordBean's msg entries as rows with title, publish date and price. It marks the rows
 * whose userid equals the logged-in user's id, and a tap opens RewordDetailsActivity for that
 * entry. onCreateViewHolder inflates item_sale_rlv into a SaleHolder. onBindViewHolder reads the
 * entry at the position for the texts, the mark and the click. The login comes from MyApplication
 * when the adapter is built.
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

import com.weltedor.hbprojectnet.MyApplication;
import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.activity.RewordDetailsActivity;
import com.weltedor.hbprojectnet.bean.Login;
import com.weltedor.hbprojectnet.bean.RewordBean;

public class RewordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private RewordBean rewordBean;
    /**
     * Read once, when the adapter is constructed; if it is null, no row shows the mark.
     */
    private Login login = MyApplication.getLogin();

    public RewordAdapter(Context mContext, RewordBean rewordBean) {
        this.mContext = mContext;
        this.rewordBean = rewordBean;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sale_rlv, parent, false);
        SaleHolder holder = new SaleHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SaleHolder saleHolder = (SaleHolder) holder;
        saleHolder.tvTitleItemSale.setText(rewordBean.getMsg().get(position).getTitle());
        saleHolder.tvDateItemSale.setText(rewordBean.getMsg().get(position).getPublishdate());
        saleHolder.tvCoinItemSale.setText(rewordBean.getMsg().get(position).getPrice());
        // The mark needs both a login and an equal userid. GONE frees the space rather than just
        // hiding it, and setting visibility on every bind resets holders reused from marked rows.
        String userid = rewordBean.getMsg().get(position).getUserid();
        // Mark entries published by the logged-in user
        saleHolder.tvMySale.setVisibility(login != null && userid.equals(login.UserId) ? View.VISIBLE : View.GONE);
        saleHolder.llItemSale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra key is "hid", but its value is the entry's bid, taken at the position
                // captured when the row was bound.
                String bid = rewordBean.getMsg().get(position).getBid();
                Intent intent = new Intent(mContext, RewordDetailsActivity.class);
                intent.putExtra("hid", bid);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null bean gives 0 rows; otherwise the count is the msg size, e.g. 5 entries give 5
        // rows.
        return (rewordBean != null && rewordBean.getMsg().size() != 0) ? rewordBean.getMsg().size() : 0;
    }

    class SaleHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_title_item_sale)
        TextView tvTitleItemSale;
        @Bind(R.id.tv_date_item_sale)
        TextView tvDateItemSale;
        @Bind(R.id.tv_coin_item_sale)
        TextView tvCoinItemSale;
        @Bind(R.id.ll_item_sale)
        LinearLayout llItemSale;
        @Bind(R.id.tv_my_sale)
        TextView tvMySale;

        public SaleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
