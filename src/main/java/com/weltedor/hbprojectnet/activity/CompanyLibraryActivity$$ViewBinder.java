/*
 * Connects a CompanyLibraryActivity to its layout by finding the back button, search field, list,
 * refresh layout and search button by id and storing them in the target's fields; unbind sets
 * those fields back to null. Both clickable views route to the same onViewClicked method.
 */
package com.weltedor.hbprojectnet.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weltedor.hbprojectnet.R;

public class CompanyLibraryActivity$$ViewBinder<T extends com.weltedor.hbprojectnet.activity.CompanyLibraryActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // The clicked view is passed on so the activity can tell back and search apart by id.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_search_company_library, "field 'etSearchCompanyLibrary'");
    target.etSearchCompanyLibrary = finder.castView(view, R.id.et_search_company_library, "field 'etSearchCompanyLibrary'");
    view = finder.findRequiredView(source, R.id.rlv_company_library, "field 'rlvCompanyLibrary'");
    target.rlvCompanyLibrary = finder.castView(view, R.id.rlv_company_library, "field 'rlvCompanyLibrary'");
    view = finder.findRequiredView(source, R.id.bga_company_library, "field 'bgaCompanyLibrary'");
    target.bgaCompanyLibrary = finder.castView(view, R.id.bga_company_library, "field 'bgaCompanyLibrary'");
    // A missing view makes findRequiredView fail, and this text names the field and method in the
    // error.
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.etSearchCompanyLibrary = null;
    target.rlvCompanyLibrary = null;
    target.bgaCompanyLibrary = null;
    // Every field assigned in bind is cleared here, tvSearch included.
    target.tvSearch = null;
  }
}
