package com.weltedor.hbprojectnet.view;

import android.content.Context;

import com.weltedor.hbprojectnet.bean.HubDetailsBean;

/**
 * Full-screen viewer of one feed post's pictures, starting at the tapped one.
 */
public class PicShowDialog3 extends PicShowDialog {

    public PicShowDialog3(Context context, HubDetailsBean.MsgBean msgBean, int position) {
        super(context, msgBean.getPic(), position);
    }
}
