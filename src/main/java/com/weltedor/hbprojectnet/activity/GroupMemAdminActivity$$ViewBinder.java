/*
 * Wires the views of GroupMemAdminActivity's layout into its fields and sends its clicks back to
 * it. bind looks up each required view by id inside source through the Finder, casts it to the
 * field's type and stores it on the target; unbind sets the same eight fields back to null. The
 * back icon and the more-data row get a click listener that passes the tapped view to
 * target.onViewClicked, so the activity tells them apart by view id.
 */
package com.weltedor.hbprojectnet.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weltedor.hbprojectnet.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GroupMemAdminActivity$$ViewBinder<T extends GroupMemAdminActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description string passed to findRequiredView and castView names the field or method in
   * the exception ButterKnife raises when the id is missing from the layout or the view has the
   * wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // re-enabled on the main thread, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name_group_admin, "field 'tvNameGroupAdmin'");
    target.tvNameGroupAdmin = finder.castView(view, R.id.tv_name_group_admin, "field 'tvNameGroupAdmin'");
    view = finder.findRequiredView(source, R.id.tv_goods_group_admin, "field 'tvGoodsGroupAdmin'");
    target.tvGoodsGroupAdmin = finder.castView(view, R.id.tv_goods_group_admin, "field 'tvGoodsGroupAdmin'");
    view = finder.findRequiredView(source, R.id.tv_company_group_admin, "field 'tvCompanyGroupAdmin'");
    target.tvCompanyGroupAdmin = finder.castView(view, R.id.tv_company_group_admin, "field 'tvCompanyGroupAdmin'");
    view = finder.findRequiredView(source, R.id.tv_area_group_admin, "field 'tvAreaGroupAdmin'");
    target.tvAreaGroupAdmin = finder.castView(view, R.id.tv_area_group_admin, "field 'tvAreaGroupAdmin'");
    view = finder.findRequiredView(source, R.id.tv_more_data, "field 'tvMoreData'");
    target.tvMoreData = finder.castView(view, R.id.tv_more_data, "field 'tvMoreData'");
    // This row is both stored in a field and made clickable, so it is looked up once and used for
    // both.
    view = finder.findRequiredView(source, R.id.ll_more_data_group_admin, "field 'llMoreDataGroupAdmin' and method 'onViewClicked'");
    target.llMoreDataGroupAdmin = finder.castView(view, R.id.ll_more_data_group_admin, "field 'llMoreDataGroupAdmin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_admin_group_admin, "field 'ivAdminGroupAdmin'");
    target.ivAdminGroupAdmin = finder.castView(view, R.id.iv_admin_group_admin, "field 'ivAdminGroupAdmin'");
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay attached to the
   * views.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvNameGroupAdmin = null;
    target.tvGoodsGroupAdmin = null;
    target.tvCompanyGroupAdmin = null;
    target.tvAreaGroupAdmin = null;
    target.tvMoreData = null;
    target.llMoreDataGroupAdmin = null;
    target.ivAdminGroupAdmin = null;
  }
}
