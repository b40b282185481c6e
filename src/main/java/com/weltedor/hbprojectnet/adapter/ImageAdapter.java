/*
 * Shows the picture URLs of one BuildBean.MsgBean in a RecyclerView, one image row per entry of
 * getPic(), each loaded into the row's ImageView with Glide.
 */
package com.weltedor.hbprojectnet.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.bean.BuildBean;

public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private BuildBean.MsgBean buildBean;


    public ImageAdapter(Context context, BuildBean.MsgBean bean) {
        this.context = context;
        this.buildBean=bean;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_image_build, parent, false);
        MyHolder holder=new MyHolder(view);
        // MyHolder does not look up its own view, so the ImageView is found here once per created
        // holder and reused on every later bind of that holder.
        holder.imageView= (ImageView) view.findViewById(R.id.iv_pic);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder= (MyHolder) holder;
        Glide.with(context).load(buildBean.getPic().get(position)).into(myHolder.imageView);

    }

    @Override
    public int getItemCount() {
        // A null or empty pic list gives zero rows, so onBindViewHolder is never asked to index
        // into it.
        if (buildBean.getPic()==null ||  buildBean.getPic().size()==0){
            return 0;
        }else{
            return buildBean.getPic().size();
        }
    }

    class MyHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;

        public MyHolder(View itemView) {
            super(itemView);

        }
    }
}
