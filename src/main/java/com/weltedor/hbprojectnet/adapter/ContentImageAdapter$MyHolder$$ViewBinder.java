/*
 * Connects the single image view of a ContentImageAdapter row to its holder's field. bind finds
 * the view by id in the source, casts it to ImageView and assigns it; unbind sets the field back
 * to null.
 */
package com.weltedor.hbprojectnet.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.weltedor.hbprojectnet.R;

public class ContentImageAdapter$MyHolder$$ViewBinder<T extends ContentImageAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_content_image_communion, "field 'ivContentImageCommunion'");
    target.ivContentImageCommunion = finder.castView(view, R.id.iv_content_image_communion, "field 'ivContentImageCommunion'");
  }

  @Override public void unbind(T target) {
    target.ivContentImageCommunion = null;
  }
}
