/*
 * Lists search results from a SearchResultBean in a RecyclerView using the
 * item_rlv_foot_print_fragment row layout. The data and the context arrive together through
 * setSearchResultBean, which also refreshes the whole list. Until that setter runs, bean is null
 * and the list reports no rows, so no row is inflated without a context. Each row shows the title,
 * the intro, the total investment after a label, and the add date. Tapping a row opens
 * ProjectDetailsActivity with the entry's id under the "id" extra.
 */
package com.weltedor.hbprojectnet.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.activity.ProjectDetailsActivity;
import com.weltedor.hbprojectnet.bean.SearchResultBean;

public class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private SearchResultBean bean;
    private Context context;

    public void setSearchResultBean(Context context,SearchResultBean bean) {
        this.context = context;

        this.bean = bean;


        // Redraws every row, since the whole result set may have been replaced.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_rlv_foot_print_fragment, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        MyHolder myHolder = (MyHolder) holder;
        myHolder.tvTitleContentRlv.setText(bean.getMsg().get(position).getTitle());
        myHolder.tvIntroContentRlv.setText(bean.getMsg().get(position).getIntro());
        // The label text is prepended to the raw total-investment value with no formatting of the
        // number.
        myHolder.tvInvestMonetContentRlv.setText("总投资："+bean.getMsg().get(position).getTzze());
        myHolder.tvDateContentRlv.setText(bean.getMsg().get(position).getAdddate());
        myHolder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,ProjectDetailsActivity.class);
                // The id is looked up from bean when the row is tapped, using the position
                // captured at bind time.
                intent.putExtra("id",bean.getMsg().get(position).getId());
                context.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        // Zero when no bean has been set yet or the result list is empty, otherwise one row per
        // result.
        return bean != null && bean.getMsg().size() != 0 ? bean.getMsg().size() : 0;
    }

    class MyHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_title_content_rlv)
        TextView tvTitleContentRlv;
        @Bind(R.id.iv_tag_content_rlv)
        ImageView ivTagContentRlv;
        @Bind(R.id.tv_intro_content_rlv)
        TextView tvIntroContentRlv;
        @Bind(R.id.tv_invest_monet_content_rlv)
        TextView tvInvestMonetContentRlv;
        @Bind(R.id.tv_date_content_rlv)
        TextView tvDateContentRlv;
        @Bind(R.id.ll_item)
        LinearLayout llItem;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
