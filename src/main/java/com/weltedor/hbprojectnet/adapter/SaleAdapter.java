/*
 * Shows a list of sale entries from a SaleBean in a RecyclerView, with one inflated item_sale_rlv
 * row per entry held in a SaleHolder. Each bound row gets title, publish date and price text. It
 * also gets a marker that is visible only when the entry's user id matches the logged-in user, and
 * a click that opens SaleDetailsActivity with the entry's hid. The login is read from
 * MyApplication once, when the adapter is created, so a later login or logout does not change the
 * marker until a new adapter is built.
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
import com.weltedor.hbprojectnet.activity.SaleDetailsActivity;
import com.weltedor.hbprojectnet.bean.Login;
import com.weltedor.hbprojectnet.bean.SaleBean;

public class SaleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context mContext;
   private SaleBean saleBean;
    private Login login = MyApplication.getLogin();
    public SaleAdapter(Context context, SaleBean saleBean) {
        mContext = context;
        this.saleBean = saleBean;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent without attaching, so the row's layout params come from the
        // RecyclerView while RecyclerView itself adds the view.
        View view  =  LayoutInflater.from(mContext).inflate(R.layout.item_sale_rlv,parent,false);
        SaleHolder holder =new SaleHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final SaleHolder saleHolder = (SaleHolder) holder;
        saleHolder.tvTitleItemSale.setText(saleBean.getMsg().get(position).getTitle());
        saleHolder.tvDateItemSale.setText(saleBean.getMsg().get(position).getPublishdate());
        saleHolder.tvCoinItemSale.setText(saleBean.getMsg().get(position).getPrice());

        String userid = saleBean.getMsg().get(position).getUserid();
        // With no login the marker's visibility is not touched, so the row keeps the visibility
        // from its layout or from its previous binding.
        if(login != null){
            saleHolder.tvMySale.setVisibility(userid.equals(login.UserId) ? View.VISIBLE : View.GONE);

        }

        saleHolder.llItemSale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hid is read when the row is tapped, using the position captured when the row
                // was bound.
                String hid = saleBean.getMsg().get(position).getHid();
                Intent intent = new Intent(mContext,SaleDetailsActivity.class);
                intent.putExtra("hid",hid);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reports zero when the bean is null or its list is empty, otherwise the list size; for
        // example, three entries give three rows.
        return  saleBean!=null&& saleBean.getMsg().size()!=0? saleBean.getMsg().size():0;
    }
    class SaleHolder extends RecyclerView.ViewHolder{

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
            // Fills the @Bind fields from itemView, so they can be used as soon as the constructor
            // returns.
            ButterKnife.bind(this, itemView);
        }
    }
}
