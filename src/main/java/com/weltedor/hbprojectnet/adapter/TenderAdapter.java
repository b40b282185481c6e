/*
 * Lists tender announcements from a TenderBean in a RecyclerView, with one item_content_rlv_tender
 * row per entry. Binding a row sets the full title and a plain-text excerpt of the HTML article
 * content. It also sets the announcement type after a label and the add date. Tapping a row opens
 * TenderDetailsActivity with the entry's id under "tenid". The bean is fixed at construction, so
 * the list shows only the entries it held when the adapter was made.
 */
package com.weltedor.hbprojectnet.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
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
import com.weltedor.hbprojectnet.bean.TenderBean;

public class TenderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;
    private TenderBean bean;
    private Login login = MyApplication.getLogin();
    public TenderAdapter(Context context, TenderBean bean) {
        this.context = context;
        this.bean = bean;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_content_rlv_tender, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyHolder myHolder = (MyHolder) holder;
        myHolder.tvTitleItemTender.setText(bean.getMsg().get(position).getFulltitle());
        // Every space is removed first and then every CRLF pair, and only afterwards is the text
        // parsed as HTML, so tags and entities are flattened after the whitespace is gone.
        String trim1 = bean.getMsg().get(position).getArticlecontent().replaceAll(" ", "");
        String trim2 = trim1.replaceAll("\r\n", "");
        // Html.fromHtml turns markup into styled text, and toString keeps only the characters, so
        // the excerpt carries no tags.
        String trim = Html.fromHtml(trim2, null, null).toString();
        String s;
        // Text of 200 characters or more is cut to its first 200 and followed by "......". For
        // example, 250 characters show the first 200 plus the dots, exactly 200 also gets the dots
        // though nothing was cut, and 150 characters are shown whole.
        if(trim.length()>=200){
            Log.i("===============>=200",""+trim.length());
            s = trim.substring(0, 200);
            myHolder.tvIntroItemTender.setText(s + "......");
        }else{
            Log.i("===============<200",""+trim.length());
            s = trim;
            myHolder.tvIntroItemTender.setText(s);
        }


        // The column name is shown after a fixed type label.
        myHolder.tvTypeItemTender.setText("公告类型："+bean.getMsg().get(position).getColumn_name());
        myHolder.tvDateItemTender.setText(bean.getMsg().get(position).getAdddate());
        myHolder.llItemContentRlv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,TenderDetailsActivity.class);
                // The id is read when the row is tapped, using the position captured at bind time.
                intent.putExtra("tenid",bean.getMsg().get(position).getId());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Zero when the bean is null or holds no entries, otherwise one row per entry.
        return bean!=null&&bean.getMsg().size()!=0?bean.getMsg().size():0;
    }



    class MyHolder extends RecyclerView.ViewHolder {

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
            // Fills the @Bind fields from itemView, so they are ready before onBindViewHolder
            // writes into them.
            ButterKnife.bind(this, itemView);
        }
    }
}
