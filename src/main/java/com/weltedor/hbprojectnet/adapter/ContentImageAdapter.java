/*
 * Shows the pictures of one DisInfoBean in a RecyclerView, one ImageView row per entry of its pic
 * list, each loaded with Glide using a cross-fade. The holder's view is bound once in its
 * constructor, so onBindViewHolder only has to load the URL for position i into it.
 */
package com.weltedor.hbprojectnet.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.bean.CommunionBean;

public class ContentImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private CommunionBean.MsgBean.DisInfoBean disInfoBean;

    public ContentImageAdapter(Context context, CommunionBean.MsgBean.DisInfoBean disInfoBean) {
        this.context = context;
        this.disInfoBean = disInfoBean;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_content_image_communion, viewGroup, false);
        MyHolder myHolder = new MyHolder(view);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MyHolder myHolder = (MyHolder) viewHolder;
        // Loading into the same ImageView on every bind lets Glide replace any request left over
        // from the row's previous position.
        Glide.with(context).load(disInfoBean.getPic().get(i)).crossFade().into(myHolder.ivContentImageCommunion);
    }

    @Override
    public int getItemCount() {
        // Returns 0 when no DisInfoBean was given; otherwise it returns the pic count, so three
        // URLs give three rows.
        return disInfoBean == null || disInfoBean.getPic().size() == 0 ? 0 : disInfoBean.getPic().size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_content_image_communion)
        ImageView ivContentImageCommunion;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
