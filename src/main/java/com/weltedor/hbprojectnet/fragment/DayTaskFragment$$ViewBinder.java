/*
 * Wires DayTaskFragment's layout views into its fields and routes taps on the three share icons
 * back to it. bind looks up each required view by id and casts it to the field's type. For the
 * three image views it also attaches a debounced listener that calls the fragment's onViewClicked
 * with the tapped view. unbind clears the seven fields again.
 */
package com.weltedor.hbprojectnet.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weltedor.hbprojectnet.R;

public class DayTaskFragment$$ViewBinder<T extends DayTaskFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the layout, and the quoted text names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.tv_login_status, "field 'tvLoginStatus'");
    target.tvLoginStatus = finder.castView(view, R.id.tv_login_status, "field 'tvLoginStatus'");
    view = finder.findRequiredView(source, R.id.tv_friend_circle_status, "field 'tvFriendCircleStatus'");
    target.tvFriendCircleStatus = finder.castView(view, R.id.tv_friend_circle_status, "field 'tvFriendCircleStatus'");
    view = finder.findRequiredView(source, R.id.iv_friend_circle, "field 'ivFriendCircle' and method 'onViewClicked'");
    target.ivFriendCircle = finder.castView(view, R.id.iv_friend_circle, "field 'ivFriendCircle'");
    // The listener is attached here, before view is reassigned to the next lookup.
    // DebouncingOnClickListener drops taps that arrive before its posted reset has run on the main
    // thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sina_weibo_status, "field 'tvSinaWeiboStatus'");
    target.tvSinaWeiboStatus = finder.castView(view, R.id.tv_sina_weibo_status, "field 'tvSinaWeiboStatus'");
    view = finder.findRequiredView(source, R.id.iv_sina_weibo, "field 'ivSinaWeibo' and method 'onViewClicked'");
    target.ivSinaWeibo = finder.castView(view, R.id.iv_sina_weibo, "field 'ivSinaWeibo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tencent_qq_status, "field 'tvTencentQqStatus'");
    target.tvTencentQqStatus = finder.castView(view, R.id.tv_tencent_qq_status, "field 'tvTencentQqStatus'");
    view = finder.findRequiredView(source, R.id.iv_tencent_qq, "field 'ivTencentQq' and method 'onViewClicked'");
    target.ivTencentQq = finder.castView(view, R.id.iv_tencent_qq, "field 'ivTencentQq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay on the views, which the fragment is
    // dropping at this point anyway.
    target.tvLoginStatus = null;
    target.tvFriendCircleStatus = null;
    target.ivFriendCircle = null;
    target.tvSinaWeiboStatus = null;
    target.ivSinaWeibo = null;
    target.tvTencentQqStatus = null;
    target.ivTencentQq = null;
  }
}
