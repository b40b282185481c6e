package com.weltedor.hbprojectnet.view;

import android.content.Context;

import com.weltedor.hbprojectnet.bean.RewordDetailsBean;

/**
 * Full-screen viewer of a product post's pictures, starting at the tapped one.
 */
public class PicShowDialog4 extends PicShowDialog {

    public PicShowDialog4(Context context, RewordDetailsBean bean, int position) {
        super(context, bean.getMsg().getPic(), position);
    }
}
