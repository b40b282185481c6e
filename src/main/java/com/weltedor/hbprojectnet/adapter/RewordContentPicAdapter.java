/*
 * Shows the picture URLs in a RewordDetailsBean's msg as image cells loaded by Universal Image
 * Loader. Tapping a cell opens PicShowDialog4 with the whole bean and the tapped index.
 * onCreateViewHolder inflates item_content_image_communion into a PicHolder. onBindViewHolder
 * hands the URL at the position and the shared options to the loader singleton.
 */
package com.weltedor.hbprojectnet.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.bean.RewordDetailsBean;
import com.weltedor.hbprojectnet.view.PicShowDialog4;

public class RewordContentPicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private RewordDetailsBean bean;
    /**
     * One options set serves all cells. zanwutupian shows for an empty URI or a failed load, and
     * images are cached in memory and on disk. EXIF orientation is applied and scaling is exact.
     * RGB_565 takes 2 bytes per pixel instead of 4 for ARGB_8888.
     */
    private DisplayImageOptions optionsImag = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.mipmap.zanwutupian).showImageOnFail(R.mipmap.zanwutupian).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).imageScaleType(ImageScaleType.EXACTLY)
            .bitmapConfig(Bitmap.Config.RGB_565).build();

    public RewordContentPicAdapter(Context context, RewordDetailsBean bean) {
        this.context = context;
        this.bean = bean;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_content_image_communion, parent, false);
        PicHolder holder = new PicHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        PicHolder picHolder = (PicHolder) holder;
        // ImageLoader.getInstance() must have been initialized with a configuration before this
        // call, or displayImage throws.
        ImageLoader.getInstance().displayImage(bean.getMsg().getPic().get(position), picHolder.ivContentImageCommunion, optionsImag);
        picHolder.ivContentImageCommunion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog gets the full bean and the position that was captured when the cell
                // was bound.
                PicShowDialog4 dialog = new PicShowDialog4(context, bean, position);
                dialog.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Checks msg and pic for null before counting; e.g. 4 URLs give 4 cells, and an empty list
        // gives 0.
        return (bean.getMsg() != null && bean.getMsg().getPic() != null && bean.getMsg().getPic().size() != 0) ? bean.getMsg().getPic().size() : 0;
    }

    class PicHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_content_image_communion)
        ImageView ivContentImageCommunion;

        public PicHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
