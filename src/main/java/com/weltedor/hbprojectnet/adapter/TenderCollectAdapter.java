/*
 * Shows a list of tender notices from a TenderListBean in a RecyclerView, with one
 * item_content_rlv_tender row for each entry of bean.getMsg(). onCreateViewHolder inflates the
 * row, and MyHolder binds its views through ButterKnife. onBindViewHolder fills in the title, a
 * plain-text excerpt, the notice type and the date for a position. A tap on the row opens
 * TenderDetailsActivity with that entry's id.
 */
package com.weltedor.hbprojectnet.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltedor.hbprojectnet.MyApplication;
import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.activity.TenderDetailsActivity;
import com.weltedor.hbprojectnet.bean.Login;
import com.weltedor.hbprojectnet.bean.TenderListBean;

public class TenderCollectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private TenderListBean bean;
    private Login login = MyApplication.getLogin();


    public TenderCollectAdapter(Context context, TenderListBean bean) {
        this.context = context;
        this.bean = bean;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_content_rlv_tender, parent,false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyHolder myHolder = (MyHolder) holder;
        myHolder.tvTitleItemTender.setText(bean.getMsg().get(position).getFulltitle());
        //公共体格式转换
        String content =bean.getMsg().get(position).getArticlecontent().replaceAll(" ", "").replaceAll("\r\n", "");
        String text = Html.fromHtml(content, null, null).toString();
        String substring = text.substring(0, Math.min(100, text.length()));
        myHolder.tvIntroItemTender.setText(substring+"......");
        myHolder.tvTypeItemTender.setText("公告类型："+bean.getMsg().get(position).getColumn_name());
        myHolder.tvDateItemTender.setText(bean.getMsg().get(position).getAdddate());

        // The listener captures the position given at bind time and sends that entry's id as the
        // "tenid" extra, starting the activity from the adapter's context.
        myHolder.llItemContentRlv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TenderDetailsActivity.class);
                intent.putExtra("tenid",bean.getMsg().get(position).getId());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null bean gives 0 rows; otherwise the row count is the size of getMsg().
        return bean==null||bean.getMsg().size()==0?0:bean.getMsg().size();
    }


    class MyHolder extends RecyclerView.ViewHolder{


        @Bind(R.id.tv_title_item_tender)
        TextView tvTitleItemTender;
        @Bind(R.id.tv_intro_item_tender)
        TextView tvIntroItemTender;
        @Bind(R.id.tv_type_item_tender)
        TextView tvTypeItemTender;
        @Bind(R.id.tv_date_item_tender)
        TextView tvDateItemTender;
        @Bind(R.id.ll_item_content_rlv)
        LinearLayout llItemContentRlv;


        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }
    }
}
