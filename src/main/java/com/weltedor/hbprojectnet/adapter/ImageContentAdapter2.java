package com.weltedor.hbprojectnet.adapter;

import android.content.Context;

import com.weltedor.hbprojectnet.bean.HubDetailsBean;

/**
 * The picture grid of one post of the contacts feed.
 */
public class ImageContentAdapter2 extends ImageContentAdapter {

    public ImageContentAdapter2(Context context, HubDetailsBean.MsgBean msgBean) {
        super(context, msgBean == null ? null : msgBean.getPic());
    }
}
