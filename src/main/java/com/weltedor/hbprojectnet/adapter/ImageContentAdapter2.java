package com.weltedor.hbprojectnet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.bean.HubDetailsBean;

/**
 * The picture grid of one post of the contacts feed, one cell per URL in getPic().
 */
public class ImageContentAdapter2 extends BaseAdapter {
    private Context context;
    private HubDetailsBean.MsgBean msgBean;

    public ImageContentAdapter2(Context context, HubDetailsBean.MsgBean msgBean) {
        this.context = context;
        this.msgBean = msgBean;
    }

    @Override
    public int getCount() {
        return msgBean == null || msgBean.getPic() == null ? 0 : msgBean.getPic().size();
    }

    @Override
    public Object getItem(int position) {
        return msgBean.getPic().get(position);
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
        Glide.with(context).load(msgBean.getPic().get(position)).crossFade().into(imageView);
        return convertView;
    }
}
