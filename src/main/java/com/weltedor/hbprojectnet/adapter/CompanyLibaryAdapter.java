/*
 * Shows a list of companies in a RecyclerView, one row per entry of the bean's msg list, with the
 * company name, main products, main business and a logo loaded by Glide. All rows share one click
 * handler. onCreateViewHolder registers the adapter itself as each row's listener, and
 * onBindViewHolder stores the row's position in the row view's tag. onClick reads that tag back
 * and passes it to the listener given through setOnItemClickListener.
 */
package com.weltedor.hbprojectnet.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.bean.CompanyLibrayBean;

public class CompanyLibaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private CompanyLibrayBean bean;
    private Context context;

    public CompanyLibaryAdapter(CompanyLibrayBean bean, Context context) {

        this.bean = bean;
        this.context = context;
    }

    /**
     * Optional; while it is null, row clicks are ignored.
     */
    private CompanyLibaryAdapter.OnItemClickListener mOnItemClickListener = null;
    public void setOnItemClickListener(CompanyLibaryAdapter.OnItemClickListener listener){
        this.mOnItemClickListener=listener;
    }
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_rlv_company_library, viewGroup, false);
        LibratyHolder myHolder = new LibratyHolder(view);
        // Because the adapter is the listener for every row, the row's position cannot come from
        // the listener and has to travel in the view tag set in onBindViewHolder.
        view.setOnClickListener(this);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        LibratyHolder myHolder = (LibratyHolder) viewHolder;
        myHolder.tvTitleCompanyLibrary.setText(bean.getMsg().get(i).getCompanyname());
        myHolder.tvGoodsCompanyLibrary.setText("主营产品："+bean.getMsg().get(i).getKs_operation());
        myHolder.tvLocationCompanyLibrary.setText("主营业务："+bean.getMsg().get(i).getKs_hangye());
        // The placeholder image is shown until the logo has loaded, or stays if it never does.
        Glide.with(context).load(bean.getMsg().get(i).getUserface()).placeholder(R.mipmap.boy).into(myHolder.ivLogoCompanyLibrary);

        // Set on every bind, so a recycled row reports the position it currently shows and not the
        // one it was created for.
        myHolder.itemView.setTag(i);

    }

    @Override
    public int getItemCount() {
        // Returns 0 when no bean was supplied; otherwise it returns the number of msg entries, so
        // three entries give three rows.
        return bean == null || bean.getMsg().size() == 0 ? 0 : bean.getMsg().size();
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener!=null) {
            // The tag is the Integer stored at the last bind; unboxing it gives that row's
            // position.
            mOnItemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }
    class LibratyHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_logo_company_library)
        ImageView ivLogoCompanyLibrary;
        @Bind(R.id.tv_title_company_library)
        TextView tvTitleCompanyLibrary;
        @Bind(R.id.tv_goods_company_library)
        TextView tvGoodsCompanyLibrary;
        @Bind(R.id.tv_location_company_library)
        TextView tvLocationCompanyLibrary;
        @Bind(R.id.ll_item_rlv_company_library)
        LinearLayout llItemRlvCompanyLibrary;

        public LibratyHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
