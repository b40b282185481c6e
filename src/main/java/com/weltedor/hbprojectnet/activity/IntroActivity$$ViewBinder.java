/*
 * Binds the back icon, save button, text field and picture grid of IntroActivity's layout to its
 * fields. Both clickable views forward through a debouncing listener to onViewClicked with the
 * tapped view, and unbind nulls the four fields.
 */
package com.weltedor.hbprojectnet.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weltedor.hbprojectnet.R;

public class IntroActivity$$ViewBinder<T extends IntroActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The save button shares the back icon's handler; the activity chooses the action by the view
    // id.
    view = finder.findRequiredView(source, R.id.tv_save_intro, "field 'tvSaveIntro' and method 'onViewClicked'");
    target.tvSaveIntro = finder.castView(view, R.id.tv_save_intro, "field 'tvSaveIntro'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_content_intro, "field 'etContentIntro'");
    target.etContentIntro = finder.castView(view, R.id.et_content_intro, "field 'etContentIntro'");
    view = finder.findRequiredView(source, R.id.rlv_pic_intro, "field 'rlvPicIntro'");
    target.rlvPicIntro = finder.castView(view, R.id.rlv_pic_intro, "field 'rlvPicIntro'");
  }

  /**
   * Clears the four view references; the listeners stay attached.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvSaveIntro = null;
    target.etContentIntro = null;
    target.rlvPicIntro = null;
  }
}
