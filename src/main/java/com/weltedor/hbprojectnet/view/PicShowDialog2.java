package com.weltedor.hbprojectnet.view;

import android.content.Context;

import com.weltedor.hbprojectnet.bean.SaleDetailsBean;

/**
 * Full-screen viewer of a shared project's pictures, starting at the tapped one.
 */
public class PicShowDialog2 extends PicShowDialog {

    public PicShowDialog2(Context context, SaleDetailsBean bean, int position) {
        super(context, bean.getMsg().getPic(), position);
    }
}
