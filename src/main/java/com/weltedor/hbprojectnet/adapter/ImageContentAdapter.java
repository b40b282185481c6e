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

/**
 * The picture grid of one communion post: one cell per entry of its pic list.
 */
public class ImageContentAdapter extends BaseAdapter {
    private Context context;
    private CommunionBean.MsgBean.DisInfoBean disInfoBean;

    public ImageContentAdapter(Context context, CommunionBean.MsgBean.DisInfoBean disInfoBean) {
        this.context = context;
        this.disInfoBean = disInfoBean;
    }

    @Override
    public int getCount() {
        return disInfoBean.getPic() == null ? 0 : disInfoBean.getPic().size();
    }

    @Override
    public Object getItem(int position) {
        return disInfoBean.getPic().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_content_image_communion, parent, false);
        }
        ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_content_image_communion);
        Glide.with(context).load(disInfoBean.getPic().get(position)).crossFade().into(imageView);
        return convertView;
    }
}
