/*
 * Shows a strip of avatar images for one project from a CommunionBean, one item per entry of msg's
 * head_photo list. Each item loads its photo URL with Glide, or the launcher icon when the entry
 * is null or empty. Every avatar, whatever its position, opens GroupMemberActivity with the same
 * extras: status 1 and the project id given to the constructor.
 */
package com.weltedor.hbprojectnet.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.activity.GroupMemberActivity;
import com.weltedor.hbprojectnet.bean.CommunionBean;

import de.hdodenhof.circleimageview.CircleImageView;

public class ImageHeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private CommunionBean bean;
    private Context context;
    /**
     * Passed on unchanged with every click, so it is the same for all items.
     */
    private String proid;

    public ImageHeaderAdapter(Context context, CommunionBean bean,String proid) {
        this.bean = bean;
        this.context = context;
        this.proid=proid;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_image_rlv_communion, parent, false);
        MyHolder myHolder = new MyHolder(view);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MyHolder myHolder = (MyHolder) holder;
        // A null or empty entry falls back to the launcher icon, loaded without the crossfade used
        // for real photos.
        if (bean.getMsg().getHead_photo().get(position)==null || bean.getMsg().getHead_photo().get(position).length()==0 || bean.getMsg().getHead_photo().get(position).equals("")) {
            Glide.with(context).load(R.mipmap.ic_launcher).into(myHolder.civUserImage);
        } else {
            Glide.with(context).load(bean.getMsg().getHead_photo().get(position)).crossFade().into(myHolder.civUserImage);
        }

        // The listener does not use position, so tapping any avatar starts the same screen with
        // identical extras.
        myHolder.civUserImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent=new Intent(context, GroupMemberActivity.class);
                intent.putExtra("status",1);
                intent.putExtra("proid",proid);
                context.startActivity(intent);

            }
        });

    }

    @Override
    public int getItemCount() {
        // Row count is the head_photo list size, or 0 when that list is null.
        if (bean.getMsg().getHead_photo() == null || bean.getMsg().getHead_photo().size() == 0) {
            return 0;
        } else {
            return bean.getMsg().getHead_photo().size();
        }
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.civ_user_image)
        CircleImageView civUserImage;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
