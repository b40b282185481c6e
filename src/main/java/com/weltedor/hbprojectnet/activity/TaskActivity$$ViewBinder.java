/*
 * Connects TaskActivity to its layout. bind finds the back button, the tab strip and the pager by
 * id in source and puts each into the field of the same name in target. It also makes back-button
 * clicks call onViewClicked. unbind nulls the three fields again.
 */
package com.weltedor.hbprojectnet.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weltedor.hbprojectnet.R;

public class TaskActivity$$ViewBinder<T extends com.weltedor.hbprojectnet.activity.TaskActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the id is missing from the layout, and
    // castView does the same when the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tab_task_activity, "field 'tabTaskActivity'");
    target.tabTaskActivity = finder.castView(view, R.id.tab_task_activity, "field 'tabTaskActivity'");
    view = finder.findRequiredView(source, R.id.vp_task, "field 'vpTask'");
    target.vpTask = finder.castView(view, R.id.vp_task, "field 'vpTask'");
  }

  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tabTaskActivity = null;
    target.vpTask = null;
  }
}
