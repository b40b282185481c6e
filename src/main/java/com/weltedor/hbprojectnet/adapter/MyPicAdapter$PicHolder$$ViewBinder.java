/*
 * Connects MyPicAdapter.PicHolder's ivPicAdapter field to the iv_pic_adapter view of a row,
 * failing when the row lacks that id, and nulls it on unbind.
 */
package com.weltedor.hbprojectnet.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.weltedor.hbprojectnet.R;

public class MyPicAdapter$PicHolder$$ViewBinder<T extends MyPicAdapter.PicHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_pic_adapter, "field 'ivPicAdapter'");
    target.ivPicAdapter = finder.castView(view, R.id.iv_pic_adapter, "field 'ivPicAdapter'");
  }

  @Override public void unbind(T target) {
    target.ivPicAdapter = null;
  }
}
