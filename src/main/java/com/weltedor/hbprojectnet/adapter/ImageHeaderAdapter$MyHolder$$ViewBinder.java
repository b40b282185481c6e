/*
 * Connects ImageHeaderAdapter.MyHolder's civUserImage field to the civ_user_image view of a row,
 * failing when the row lacks that id, and nulls it on unbind.
 */
package com.weltedor.hbprojectnet.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.weltedor.hbprojectnet.R;

public class ImageHeaderAdapter$MyHolder$$ViewBinder<T extends ImageHeaderAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.civ_user_image, "field 'civUserImage'");
    target.civUserImage = finder.castView(view, R.id.civ_user_image, "field 'civUserImage'");
  }

  @Override public void unbind(T target) {
    target.civUserImage = null;
  }
}
