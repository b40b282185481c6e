/*
 * Fills a grid with one image cell per URL, loaded with Glide. Both constructors only store the
 * URL list; ImageContentAdapter2 reaches the package-private one with a list taken from a
 * different bean.
 */
package com.weltedor.hbprojectnet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.bean.CommunionBean;

import java.util.List;

/**
 * The picture grid of one post: one cell per picture URL.
 */
public class ImageContentAdapter extends BaseAdapter {
    private Context context;
    private List<String> pics;

    /**
     * disInfoBean must not be null; only its pic list is kept.
     */
    public ImageContentAdapter(Context context, CommunionBean.MsgBean.DisInfoBean disInfoBean) {
        this(context, disInfoBean.getPic());
    }

    ImageContentAdapter(Context context, List<String> pics) {
        this.context = context;
        this.pics = pics;
    }

    @Override
    public int getCount() {
        // A null list counts as no pictures.
        return pics == null ? 0 : pics.size();
    }

    @Override
    public Object getItem(int position) {
        return pics.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled cells are reused; Glide replaces any pending load on a reused ImageView, so a
        // cell does not end up showing another cell's picture.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_content_image_communion, parent, false);
        }
        ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_content_image_communion);
        Glide.with(context).load(pics.get(position)).crossFade().into(imageView);
        return convertView;
    }
}
