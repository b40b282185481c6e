/*
 * Shows the pictures of one sale detail in a RecyclerView, with one image row per URL in the
 * bean's pic list. Each row loads its URL through the shared ImageLoader instance with the options
 * held in optionsImag. Tapping a row opens a PicShowDialog2 that is given the whole bean and the
 * tapped position. The bean is fixed at construction, and nothing here notifies the view of
 * changes to it.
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
import com.weltedor.hbprojectnet.bean.SaleDetailsBean;
import com.weltedor.hbprojectnet.view.PicShowDialog2;

public class SaleContentPicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private SaleDetailsBean bean;
    /**
     * An empty URL and a failed load both fall back to the same placeholder image. Images are
     * cached in memory and on disk, follow their EXIF orientation, are scaled exactly to the view,
     * and are decoded as RGB_565, which takes two bytes per pixel instead of four.
     */
    private DisplayImageOptions optionsImag = new DisplayImageOptions.Builder() // 显示图片的配置
            .showImageForEmptyUri(R.mipmap.zanwutupian).showImageOnFail(R.mipmap.zanwutupian).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).imageScaleType(ImageScaleType.EXACTLY) // 类型
            .bitmapConfig(Bitmap.Config.RGB_565).build(); // 加载图片的解码类型

    //设置数据源
    public SaleContentPicAdapter(Context context, SaleDetailsBean bean) {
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
        String url = bean.getMsg().getPic().get(position);
        // The same options object is reused for every row, so all pictures share one placeholder
        // and one caching policy.
        ImageLoader.getInstance().displayImage(url, picHolder.ivContentImageCommunion, optionsImag);
        picHolder.ivContentImageCommunion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog receives the full bean plus the index rather than a single URL.
                PicShowDialog2 dialog2 = new PicShowDialog2(context,bean,position);
                dialog2.show();
            }
        });

    }

    @Override
    public int getItemCount() {
        // Zero when the bean or its msg is null or the pic list is empty; otherwise there is one
        // row per picture URL, for example five URLs give five rows.
        return bean != null && bean.getMsg() != null && bean.getMsg().getPic().size() != 0 ? bean.getMsg().getPic().size() : 0;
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
