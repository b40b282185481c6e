/*
 * Shows the records of one visit from a VisitDetailsBean in a RecyclerView, with one
 * item_visit_record_rlv row for each entry of bean.getRecords(). RecordHolder binds its three text
 * views with ButterKnife. onBindViewHolder fills each row from the record at that position plus
 * one value shared by the whole bean.
 */
package com.weltedor.hbprojectnet.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.bean.VisitDetailsBean;

public class VisitRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;
    private VisitDetailsBean bean;


    public VisitRecordAdapter(Context context, VisitDetailsBean bean) {
        this.context = context;
        this.bean = bean;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_visit_record_rlv,parent,false);
        RecordHolder holder = new RecordHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecordHolder recordHolder = (RecordHolder) holder;
        recordHolder.tvContentItem.setText(bean.getRecords().get(position).getRcontent());
        // getCnexttime() is read from bean.getMsg() rather than from the record, so every row
        // shows the same value.
        recordHolder.tvTimeNextItem.setText(bean.getMsg().getCnexttime());
        recordHolder.tvTimeLuruItem.setText(bean.getRecords().get(position).getRdate());

    }

    @Override
    public int getItemCount() {
        // Counts records, not msg: a null bean gives 0, and otherwise the count is
        // getRecords().size().
        return bean==null||bean.getRecords().size()==0?0:bean.getRecords().size();
    }

    class RecordHolder extends RecyclerView.ViewHolder{


        @Bind(R.id.tv_time_luru_item)
        TextView tvTimeLuruItem;
        @Bind(R.id.tv_content_item)
        TextView tvContentItem;
        @Bind(R.id.tv_time_next_item)
        TextView tvTimeNextItem;

        public RecordHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
