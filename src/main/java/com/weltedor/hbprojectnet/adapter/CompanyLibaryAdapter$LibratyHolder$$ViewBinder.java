/*
 * Copies view references from an inflated company-library row into a LibratyHolder's fields, and
 * clears them again. bind looks up each of the five ids in the source through the finder, casts
 * each view to the field's declared type and stores it. unbind sets the same five fields to null.
 * LibratyHolder's constructor calls ButterKnife.bind, so the fields are filled before the adapter
 * reads them in onBindViewHolder.
 */
package com.weltedor.hbprojectnet.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weltedor.hbprojectnet.R;

public class CompanyLibaryAdapter$LibratyHolder$$ViewBinder<T extends CompanyLibaryAdapter.LibratyHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: findRequiredView fails instead of returning null when the id is
   * missing, and the quoted string names the field in that error. The cast that follows reports a
   * view of the wrong type against the same field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_logo_company_library, "field 'ivLogoCompanyLibrary'");
    target.ivLogoCompanyLibrary = finder.castView(view, R.id.iv_logo_company_library, "field 'ivLogoCompanyLibrary'");
    view = finder.findRequiredView(source, R.id.tv_title_company_library, "field 'tvTitleCompanyLibrary'");
    target.tvTitleCompanyLibrary = finder.castView(view, R.id.tv_title_company_library, "field 'tvTitleCompanyLibrary'");
    view = finder.findRequiredView(source, R.id.tv_goods_company_library, "field 'tvGoodsCompanyLibrary'");
    target.tvGoodsCompanyLibrary = finder.castView(view, R.id.tv_goods_company_library, "field 'tvGoodsCompanyLibrary'");
    view = finder.findRequiredView(source, R.id.tv_location_company_library, "field 'tvLocationCompanyLibrary'");
    target.tvLocationCompanyLibrary = finder.castView(view, R.id.tv_location_company_library, "field 'tvLocationCompanyLibrary'");
    view = finder.findRequiredView(source, R.id.ll_item_rlv_company_library, "field 'llItemRlvCompanyLibrary'");
    target.llItemRlvCompanyLibrary = finder.castView(view, R.id.ll_item_rlv_company_library, "field 'llItemRlvCompanyLibrary'");
  }

  /**
   * Drops the holder's view references; afterwards all five fields are null and any use of them
   * throws until bind runs again.
   */
  @Override public void unbind(T target) {
    target.ivLogoCompanyLibrary = null;
    target.tvTitleCompanyLibrary = null;
    target.tvGoodsCompanyLibrary = null;
    target.tvLocationCompanyLibrary = null;
    target.llItemRlvCompanyLibrary = null;
  }
}
