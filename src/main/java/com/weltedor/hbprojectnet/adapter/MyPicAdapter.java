/*
 * Shows a list of local image files in a RecyclerView, one row per File, each loaded by Glide into
 * an ImageView that PicHolder finds through ButterKnife.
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

import java.io.File;
import java.util.List;

public class MyPicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;
    /**
     * Kept by reference, not copied, so files added to this list appear only after the adapter is
     * notified of the change.
     */
    private List<File> fileList;

    public MyPicAdapter(Context context, List<File> fileList) {
        this.context = context;
        this.fileList=fileList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view= LayoutInflater.from(context).inflate(R.layout.item_pic_my_adapter,parent,false);
        PicHolder holder=new PicHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        PicHolder picHolder= (PicHolder) holder;
        // centerCrop scales the image to fill the view and cuts off the overflow, so photos of any
        // size fill the same cell.
        Glide.with(context).load(fileList.get(position)).centerCrop().into(picHolder.ivPicAdapter);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty and shows no rows.
        if (fileList==null || fileList.size()==0){
            return 0;
        }else{
            return fileList.size();
        }

    }

    class PicHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.iv_pic_adapter)
        ImageView ivPicAdapter;

        public PicHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
