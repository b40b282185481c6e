/*
 * Finds the single image view of a picture row by its id inside source, failing with the field
 * description if it is absent, and stores it in the PicHolder; unbind clears that field back to
 * null.
 */
package com.weltedor.hbprojectnet.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.weltedor.hbprojectnet.R;

public class SaleContentPicAdapter$PicHolder$$ViewBinder<T extends SaleContentPicAdapter.PicHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_content_image_communion, "field 'ivContentImageCommunion'");
    target.ivContentImageCommunion = finder.castView(view, R.id.iv_content_image_communion, "field 'ivContentImageCommunion'");
  }

  @Override public void unbind(T target) {
    target.ivContentImageCommunion = null;
  }
}
