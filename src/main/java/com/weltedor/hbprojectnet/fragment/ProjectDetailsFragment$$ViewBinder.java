/*
 * Connects a ProjectDetailsFragment to the views of its inflated layout so the fragment can use
 * plain fields instead of repeated lookups. bind finds each required view by resource id in the
 * source, casts it to the field's declared type and stores it on the target. For the share, follow
 * and see-mobile views it also installs a click listener that forwards to the fragment's single
 * onViewClicked method. unbind sets every one of those fields back to null. The fragment triggers
 * bind through ButterKnife in onCreateView and unbind in onDestroyView, so the fields hold views
 * only between those two calls.
 */
package com.weltedor.hbprojectnet.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weltedor.hbprojectnet.R;

/**
 * Bound to T extends ProjectDetailsFragment rather than the concrete class, so the same binder
 * also serves any subclass. The fields it writes must therefore stay non-private in the fragment.
 */
public class ProjectDetailsFragment$$ViewBinder<T extends ProjectDetailsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup. It always holds the view found most recently,
        // which is why each setOnClickListener call must come directly after the lookup of the
        // view it belongs to.
        View view;
        // findRequiredView treats a missing id as an error instead of returning null. The quoted
        // text names the field, so a layout lacking this id fails at bind time with a message that
        // points to the right field.
        view = finder.findRequiredView(source, R.id.tv_title_project_details_fragment, "field 'tvTitleProjectDetailsFragment'");
        // castView converts the found View to the field's type, here TextView. If the layout
        // declares a different widget type under this id, binding fails with the same field name
        // in the message rather than failing later at the first use.
        target.tvTitleProjectDetailsFragment = finder.castView(view, R.id.tv_title_project_details_fragment, "field 'tvTitleProjectDetailsFragment'");
        view = finder.findRequiredView(source, R.id.tv_date_project_details_fragment, "field 'tvDateProjectDetailsFragment'");
        target.tvDateProjectDetailsFragment = finder.castView(view, R.id.tv_date_project_details_fragment, "field 'tvDateProjectDetailsFragment'");
        view = finder.findRequiredView(source, R.id.tv_location_project_details_fragment, "field 'tvLocationProjectDetailsFragment'");
        target.tvLocationProjectDetailsFragment = finder.castView(view, R.id.tv_location_project_details_fragment, "field 'tvLocationProjectDetailsFragment'");
        view = finder.findRequiredView(source, R.id.tv_num_project_details_fragment, "field 'tvNumProjectDetailsFragment'");
        target.tvNumProjectDetailsFragment = finder.castView(view, R.id.tv_num_project_details_fragment, "field 'tvNumProjectDetailsFragment'");
        view = finder.findRequiredView(source, R.id.tv_time_project_details_fragment, "field 'tvTimeProjectDetailsFragment'");
        target.tvTimeProjectDetailsFragment = finder.castView(view, R.id.tv_time_project_details_fragment, "field 'tvTimeProjectDetailsFragment'");
        view = finder.findRequiredView(source, R.id.tv_period_project_details_fragment, "field 'tvPeriodProjectDetailsFragment'");
        target.tvPeriodProjectDetailsFragment = finder.castView(view, R.id.tv_period_project_details_fragment, "field 'tvPeriodProjectDetailsFragment'");
        view = finder.findRequiredView(source, R.id.tv_invest_project_details_fragment, "field 'tvInvestProjectDetailsFragment'");
        target.tvInvestProjectDetailsFragment = finder.castView(view, R.id.tv_invest_project_details_fragment, "field 'tvInvestProjectDetailsFragment'");
        view = finder.findRequiredView(source, R.id.tv_build_project_details_fragment, "field 'tvBuildProjectDetailsFragment'");
        target.tvBuildProjectDetailsFragment = finder.castView(view, R.id.tv_build_project_details_fragment, "field 'tvBuildProjectDetailsFragment'");
        view = finder.findRequiredView(source, R.id.tv_build_time_project_details_fragment, "field 'tvBuildTimeProjectDetailsFragment'");
        target.tvBuildTimeProjectDetailsFragment = finder.castView(view, R.id.tv_build_time_project_details_fragment, "field 'tvBuildTimeProjectDetailsFragment'");
        view = finder.findRequiredView(source, R.id.tv_industry_project_details_fragment, "field 'tvIndustryProjectDetailsFragment'");
        target.tvIndustryProjectDetailsFragment = finder.castView(view, R.id.tv_industry_project_details_fragment, "field 'tvIndustryProjectDetailsFragment'");
        view = finder.findRequiredView(source, R.id.tv_equip_project_details_fragment, "field 'tvEquipProjectDetailsFragment'");
        target.tvEquipProjectDetailsFragment = finder.castView(view, R.id.tv_equip_project_details_fragment, "field 'tvEquipProjectDetailsFragment'");
        view = finder.findRequiredView(source, R.id.tv_money_project_details_fragment, "field 'tvMoneyProjectDetailsFragment'");
        target.tvMoneyProjectDetailsFragment = finder.castView(view, R.id.tv_money_project_details_fragment, "field 'tvMoneyProjectDetailsFragment'");
        view = finder.findRequiredView(source, R.id.tv_shebei_project_details_fragment, "field 'tvShebeiProjectDetailsFragment'");
        target.tvShebeiProjectDetailsFragment = finder.castView(view, R.id.tv_shebei_project_details_fragment, "field 'tvShebeiProjectDetailsFragment'");
        view = finder.findRequiredView(source, R.id.tv_content_project_details_fragment, "field 'tvContentProjectDetailsFragment'");
        target.tvContentProjectDetailsFragment = finder.castView(view, R.id.tv_content_project_details_fragment, "field 'tvContentProjectDetailsFragment'");
        // The description names both the field and the method because this one view is stored on
        // the fragment and also wired to onViewClicked. An error message then covers both uses.
        view = finder.findRequiredView(source, R.id.tv_share_project_details_fragment, "field 'tvShareProjectDetailsFragment' and method 'onViewClicked'");
        target.tvShareProjectDetailsFragment = finder.castView(view, R.id.tv_share_project_details_fragment, "field 'tvShareProjectDetailsFragment'");
        // ButterKnife's debouncing listener passes a tap on only when no other tap is still being
        // handled. A rapid double tap on share therefore reaches onViewClicked once instead of
        // opening two share sheets.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is the final parameter captured by the anonymous class. onViewClicked
                // tells the three wired views apart by their ids, so one method handles all of
                // them.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_collect_project_details_fragment, "field 'tvCollectProjectDetailsFragment'");
        target.tvCollectProjectDetailsFragment = finder.castView(view, R.id.tv_collect_project_details_fragment, "field 'tvCollectProjectDetailsFragment'");
        // The follow view is wired the same way as share and ends up in the same onViewClicked
        // switch, under its own id case.
        view = finder.findRequiredView(source, R.id.tv_follow_project_details_fragment, "field 'tvFollowProjectDetailsFragment' and method 'onViewClicked'");
        target.tvFollowProjectDetailsFragment = finder.castView(view, R.id.tv_follow_project_details_fragment, "field 'tvFollowProjectDetailsFragment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The contact fields bound from here on have no fragment suffix in their names. Each
        // description string still has to match its field name exactly.
        view = finder.findRequiredView(source, R.id.tv_name_project_details, "field 'tvNameProjectDetails'");
        target.tvNameProjectDetails = finder.castView(view, R.id.tv_name_project_details, "field 'tvNameProjectDetails'");
        view = finder.findRequiredView(source, R.id.tv_phone_project_details, "field 'tvPhoneProjectDetails'");
        target.tvPhoneProjectDetails = finder.castView(view, R.id.tv_phone_project_details, "field 'tvPhoneProjectDetails'");
        view = finder.findRequiredView(source, R.id.tv_mobile_project_details, "field 'tvMobileProjectDetails'");
        target.tvMobileProjectDetails = finder.castView(view, R.id.tv_mobile_project_details, "field 'tvMobileProjectDetails'");
        // tvSeeMobile is the third view with a forwarded click. The fragment shows or hides it
        // depending on whether the contact details are locked.
        view = finder.findRequiredView(source, R.id.tv_see_mobile, "field 'tvSeeMobile' and method 'onViewClicked'");
        target.tvSeeMobile = finder.castView(view, R.id.tv_see_mobile, "field 'tvSeeMobile'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_office_build_project_details, "field 'tvOfficeBuildProjectDetails'");
        target.tvOfficeBuildProjectDetails = finder.castView(view, R.id.tv_office_build_project_details, "field 'tvOfficeBuildProjectDetails'");
        view = finder.findRequiredView(source, R.id.tv_num_examine_project_details, "field 'tvNumExamineProjectDetails'");
        target.tvNumExamineProjectDetails = finder.castView(view, R.id.tv_num_examine_project_details, "field 'tvNumExamineProjectDetails'");
        view = finder.findRequiredView(source, R.id.tv_office_examine_project_details, "field 'tvOfficeExamineProjectDetails'");
        target.tvOfficeExamineProjectDetails = finder.castView(view, R.id.tv_office_examine_project_details, "field 'tvOfficeExamineProjectDetails'");
        view = finder.findRequiredView(source, R.id.tv_area_build_project_details, "field 'tvAreaBuildProjectDetails'");
        target.tvAreaBuildProjectDetails = finder.castView(view, R.id.tv_area_build_project_details, "field 'tvAreaBuildProjectDetails'");
        view = finder.findRequiredView(source, R.id.tv_area_project_details, "field 'tvAreaProjectDetails'");
        target.tvAreaProjectDetails = finder.castView(view, R.id.tv_area_project_details, "field 'tvAreaProjectDetails'");
        view = finder.findRequiredView(source, R.id.tv_enterprise_company_project_details, "field 'tvEnterpriseCompanyProjectDetails'");
        target.tvEnterpriseCompanyProjectDetails = finder.castView(view, R.id.tv_enterprise_company_project_details, "field 'tvEnterpriseCompanyProjectDetails'");
        view = finder.findRequiredView(source, R.id.tv_postal_address_project_details, "field 'tvPostalAddressProjectDetails'");
        target.tvPostalAddressProjectDetails = finder.castView(view, R.id.tv_postal_address_project_details, "field 'tvPostalAddressProjectDetails'");
        view = finder.findRequiredView(source, R.id.tv_area_num_project_details, "field 'tvAreaNumProjectDetails'");
        target.tvAreaNumProjectDetails = finder.castView(view, R.id.tv_area_num_project_details, "field 'tvAreaNumProjectDetails'");
        // llGenzongxinxi is the container around the tracking list bound just below. The fragment
        // hides or shows the whole block by setting this layout's visibility, not the list's.
        view = finder.findRequiredView(source, R.id.ll_genzongxinxi, "field 'llGenzongxinxi'");
        target.llGenzongxinxi = finder.castView(view, R.id.ll_genzongxinxi, "field 'llGenzongxinxi'");
        // The list field is typed NoScrillListView, so castView checks that the layout uses that
        // custom list class under nslv_genzong.
        view = finder.findRequiredView(source, R.id.nslv_genzong, "field 'nslvGenZongXinXi'");
        target.nslvGenZongXinXi = finder.castView(view, R.id.nslv_genzong, "field 'nslvGenZongXinXi'");
        // llFaren groups the three legal-person fields that follow. The fragment toggles this
        // container as a single unit.
        view = finder.findRequiredView(source, R.id.ll_faren, "field 'llFaren'");
        target.llFaren = finder.castView(view, R.id.ll_faren, "field 'llFaren'");
        view = finder.findRequiredView(source, R.id.tv_faren_name, "field 'tvFarenName'");
        target.tvFarenName = finder.castView(view, R.id.tv_faren_name, "field 'tvFarenName'");
        view = finder.findRequiredView(source, R.id.tv_faren_dianhua, "field 'tvFarenDianhua'");
        target.tvFarenDianhua = finder.castView(view, R.id.tv_faren_dianhua, "field 'tvFarenDianhua'");
        view = finder.findRequiredView(source, R.id.tv_faren_shouji, "field 'tvFarenShouji'");
        target.tvFarenShouji = finder.castView(view, R.id.tv_faren_shouji, "field 'tvFarenShouji'");
        view = finder.findRequiredView(source, R.id.ll_xiangmuxiangqing, "field 'llXiangmuxiangqing'");
        target.llXiangmuxiangqing = finder.castView(view, R.id.ll_xiangmuxiangqing, "field 'llXiangmuxiangqing'");
        // This field uses an underscore name, unlike the others. The description string repeats it
        // exactly so error messages name the real field.
        view = finder.findRequiredView(source, R.id.ll_phone_project_details, "field 'll_phone_project_details'");
        target.ll_phone_project_details = finder.castView(view, R.id.ll_phone_project_details, "field 'll_phone_project_details'");
    }

    @Override
    public void unbind(T target) {
        target.tvTitleProjectDetailsFragment = null;
        target.tvDateProjectDetailsFragment = null;
        target.tvLocationProjectDetailsFragment = null;
        target.tvNumProjectDetailsFragment = null;
        target.tvTimeProjectDetailsFragment = null;
        target.tvPeriodProjectDetailsFragment = null;
        target.tvInvestProjectDetailsFragment = null;
        target.tvBuildProjectDetailsFragment = null;
        target.tvBuildTimeProjectDetailsFragment = null;
        target.tvIndustryProjectDetailsFragment = null;
        target.tvEquipProjectDetailsFragment = null;
        target.tvMoneyProjectDetailsFragment = null;
        target.tvShebeiProjectDetailsFragment = null;
        target.tvContentProjectDetailsFragment = null;
        target.tvShareProjectDetailsFragment = null;
        target.tvCollectProjectDetailsFragment = null;
        target.tvFollowProjectDetailsFragment = null;
        target.tvNameProjectDetails = null;
        target.tvPhoneProjectDetails = null;
        target.tvMobileProjectDetails = null;
        target.tvSeeMobile = null;
        target.tvOfficeBuildProjectDetails = null;
        target.tvNumExamineProjectDetails = null;
        target.tvOfficeExamineProjectDetails = null;
        target.tvAreaBuildProjectDetails = null;
        target.tvAreaProjectDetails = null;
        target.tvEnterpriseCompanyProjectDetails = null;
        target.tvPostalAddressProjectDetails = null;
        target.tvAreaNumProjectDetails = null;
        target.llGenzongxinxi = null;
        target.nslvGenZongXinXi = null;
        target.llFaren = null;
        target.tvFarenName = null;
        target.tvFarenDianhua = null;
        target.tvFarenShouji = null;
        target.llXiangmuxiangqing = null;
        target.ll_phone_project_details = null;
    }
}
