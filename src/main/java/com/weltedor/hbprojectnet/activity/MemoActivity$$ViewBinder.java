/*
 * Looks up the three views MemoActivity binds and stores them in its fields. It routes taps on the
 * back image and on the add-memo text to the activity's single onViewClicked handler. unbind
 * clears the same three fields. findRequiredView fails when an id is absent from the current
 * layout, so binding has to run after setContentView, as MemoActivity does.
 */
package com.weltedor.hbprojectnet.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weltedor.hbprojectnet.R;

public class MemoActivity$$ViewBinder<T extends MemoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener drops a click that follows another too quickly, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add_memo_activity, "field 'tvAddMemoActivity' and method 'onViewClicked'");
    target.tvAddMemoActivity = finder.castView(view, R.id.tv_add_memo_activity, "field 'tvAddMemoActivity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list gets no listener here; MemoActivity attaches its item click and long-press handlers
    // itself in initListener.
    view = finder.findRequiredView(source, R.id.rlv_memo_activity, "field 'rlvMemoActivity'");
    target.rlvMemoActivity = finder.castView(view, R.id.rlv_memo_activity, "field 'rlvMemoActivity'");
  }

  /**
   * Nulling the fields drops the activity's references to the views once they are no longer
   * needed.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvAddMemoActivity = null;
    target.rlvMemoActivity = null;
  }
}
