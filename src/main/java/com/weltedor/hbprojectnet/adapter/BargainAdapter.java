/*
 * Shows a list of bargain entries from one BargainBean in a RecyclerView. onCreateViewHolder
 * inflates the row layout, and MyHolder uses ButterKnife to fill its view fields. onBindViewHolder
 * reads the entry at the row's position from getMsg() and sets the title, the start date, a
 * Glide-loaded picture and a sign-up status icon. A tap on the row's assist area opens
 * BargainDetailsActivity with that entry's mtid and status. getItemCount returns 0 until a bean is
 * supplied, so rows are only bound when getMsg() has entries.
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

import com.bumptech.glide.Glide;
import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.activity.BargainDetailsActivity;
import com.weltedor.hbprojectnet.bean.BargainBean;

public class BargainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Single data source for the list; every bound row and getItemCount read getMsg() from it, so
     * replacing its contents changes what each position shows.
     */
    private BargainBean bargainBean;

    public BargainAdapter(Context mContext, BargainBean bargainBean) {
        this.mContext = mContext;
        this.bargainBean = bargainBean;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rlv_content_bargain, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyHolder myHolder = (MyHolder) holder;
        myHolder.tvTitleRlvBargain.setText(bargainBean.getMsg().get(position).getTitle());//标题

        myHolder.tvDateRlvBargain.setText(bargainBean.getMsg().get(position).getStart_date());//时间段

        Glide.with(mContext).load(bargainBean.getMsg().get(position).getPic_title()).into(myHolder.ivPicRlvBargain);//约咖图标

        // The raw status string decides the icon and is also captured for the click handler below.
        // Only the exact value "1" selects price_icon01; any other string selects price_icon02.
        final String is_meeting_icon = bargainBean.getMsg().get(position).getIs_meeting();//报名状态图标
        if (is_meeting_icon.equals("1")){
            Glide.with(mContext).load(R.drawable.price_icon01).crossFade().into(myHolder.ivSignUpRlvBargain);
        }else {
            Glide.with(mContext).load(R.drawable.price_icon02).crossFade().into(myHolder.ivSignUpRlvBargain);
        }

        myHolder.llRlvAssist.setOnClickListener(new View.OnClickListener() {//跳转底价小咖详情
            @Override
            public void onClick(View v) {
                // The position captured at bind time is used to read mtid again when the tap
                // happens, so it reflects the list as it is at click time.
                String mtid = bargainBean.getMsg().get(position).getMtid();
                Intent intent = new Intent(mContext, BargainDetailsActivity.class);
                intent.putExtra("mtid",mtid);
                // The detail screen gets the same status string that chose the icon, under the key
                // "isMeeting".
                intent.putExtra("isMeeting",is_meeting_icon);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null bean gives 0 rows. When a bean is present, both inner branches return the list
        // size, for example 3 entries give 3 rows and an empty list gives 0.
        if (bargainBean != null) {
            if (bargainBean.getMsg().size() != 0) {
                return bargainBean.getMsg().size();
            }else{
                return 0;
            }
        }
        return 0;
    }

    class MyHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_pic_rlv_bargain)
        ImageView ivPicRlvBargain;
        @Bind(R.id.tv_title_rlv_bargain)
        TextView tvTitleRlvBargain;
        @Bind(R.id.tv_date_rlv_bargain)
        TextView tvDateRlvBargain;
        @Bind(R.id.iv_sign_up_rlv_bargain)
        ImageView ivSignUpRlvBargain;
        @Bind(R.id.ll_rlv_assist)
        LinearLayout llRlvAssist;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
