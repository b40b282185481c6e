package com.weltedor.hbprojectnet.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.utils.NoScrillListView;

public class ProjectDetailsFragment$$ViewBinder<T extends ProjectDetailsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title_project_details_fragment, "field 'tvTitleProjectDetailsFragment'");
        target.tvTitleProjectDetailsFragment = (TextView) finder.castView(view, R.id.tv_title_project_details_fragment, "field 'tvTitleProjectDetailsFragment'");
        view = finder.findRequiredView(source, R.id.tv_date_project_details_fragment, "field 'tvDateProjectDetailsFragment'");
        target.tvDateProjectDetailsFragment = (TextView) finder.castView(view, R.id.tv_date_project_details_fragment, "field 'tvDateProjectDetailsFragment'");
        view = finder.findRequiredView(source, R.id.tv_location_project_details_fragment, "field 'tvLocationProjectDetailsFragment'");
        target.tvLocationProjectDetailsFragment = (TextView) finder.castView(view, R.id.tv_location_project_details_fragment, "field 'tvLocationProjectDetailsFragment'");
        view = finder.findRequiredView(source, R.id.tv_num_project_details_fragment, "field 'tvNumProjectDetailsFragment'");
        target.tvNumProjectDetailsFragment = (TextView) finder.castView(view, R.id.tv_num_project_details_fragment, "field 'tvNumProjectDetailsFragment'");
        view = finder.findRequiredView(source, R.id.tv_time_project_details_fragment, "field 'tvTimeProjectDetailsFragment'");
        target.tvTimeProjectDetailsFragment = (TextView) finder.castView(view, R.id.tv_time_project_details_fragment, "field 'tvTimeProjectDetailsFragment'");
        view = finder.findRequiredView(source, R.id.tv_period_project_details_fragment, "field 'tvPeriodProjectDetailsFragment'");
        target.tvPeriodProjectDetailsFragment = (TextView) finder.castView(view, R.id.tv_period_project_details_fragment, "field 'tvPeriodProjectDetailsFragment'");
        view = finder.findRequiredView(source, R.id.tv_invest_project_details_fragment, "field 'tvInvestProjectDetailsFragment'");
        target.tvInvestProjectDetailsFragment = (TextView) finder.castView(view, R.id.tv_invest_project_details_fragment, "field 'tvInvestProjectDetailsFragment'");
        view = finder.findRequiredView(source, R.id.tv_build_project_details_fragment, "field 'tvBuildProjectDetailsFragment'");
        target.tvBuildProjectDetailsFragment = (TextView) finder.castView(view, R.id.tv_build_project_details_fragment, "field 'tvBuildProjectDetailsFragment'");
        view = finder.findRequiredView(source, R.id.tv_build_time_project_details_fragment, "field 'tvBuildTimeProjectDetailsFragment'");
        target.tvBuildTimeProjectDetailsFragment = (TextView) finder.castView(view, R.id.tv_build_time_project_details_fragment, "field 'tvBuildTimeProjectDetailsFragment'");
        view = finder.findRequiredView(source, R.id.tv_industry_project_details_fragment, "field 'tvIndustryProjectDetailsFragment'");
        target.tvIndustryProjectDetailsFragment = (TextView) finder.castView(view, R.id.tv_industry_project_details_fragment, "field 'tvIndustryProjectDetailsFragment'");
        view = finder.findRequiredView(source, R.id.tv_equip_project_details_fragment, "field 'tvEquipProjectDetailsFragment'");
        target.tvEquipProjectDetailsFragment = (TextView) finder.castView(view, R.id.tv_equip_project_details_fragment, "field 'tvEquipProjectDetailsFragment'");
        view = finder.findRequiredView(source, R.id.tv_money_project_details_fragment, "field 'tvMoneyProjectDetailsFragment'");
        target.tvMoneyProjectDetailsFragment = (TextView) finder.castView(view, R.id.tv_money_project_details_fragment, "field 'tvMoneyProjectDetailsFragment'");
        view = finder.findRequiredView(source, R.id.tv_shebei_project_details_fragment, "field 'tvShebeiProjectDetailsFragment'");
        target.tvShebeiProjectDetailsFragment = (TextView) finder.castView(view, R.id.tv_shebei_project_details_fragment, "field 'tvShebeiProjectDetailsFragment'");
        view = finder.findRequiredView(source, R.id.tv_content_project_details_fragment, "field 'tvContentProjectDetailsFragment'");
        target.tvContentProjectDetailsFragment = (TextView) finder.castView(view, R.id.tv_content_project_details_fragment, "field 'tvContentProjectDetailsFragment'");
        view = finder.findRequiredView(source, R.id.tv_share_project_details_fragment, "field 'tvShareProjectDetailsFragment' and method 'onViewClicked'");
        target.tvShareProjectDetailsFragment = (TextView) finder.castView(view, R.id.tv_share_project_details_fragment, "field 'tvShareProjectDetailsFragment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_collect_project_details_fragment, "field 'tvCollectProjectDetailsFragment'");
        target.tvCollectProjectDetailsFragment = (TextView) finder.castView(view, R.id.tv_collect_project_details_fragment, "field 'tvCollectProjectDetailsFragment'");
        view = finder.findRequiredView(source, R.id.tv_follow_project_details_fragment, "field 'tvFollowProjectDetailsFragment' and method 'onViewClicked'");
        target.tvFollowProjectDetailsFragment = (TextView) finder.castView(view, R.id.tv_follow_project_details_fragment, "field 'tvFollowProjectDetailsFragment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_name_project_details, "field 'tvNameProjectDetails'");
        target.tvNameProjectDetails = (TextView) finder.castView(view, R.id.tv_name_project_details, "field 'tvNameProjectDetails'");
        view = finder.findRequiredView(source, R.id.tv_phone_project_details, "field 'tvPhoneProjectDetails'");
        target.tvPhoneProjectDetails = (TextView) finder.castView(view, R.id.tv_phone_project_details, "field 'tvPhoneProjectDetails'");
        view = finder.findRequiredView(source, R.id.tv_mobile_project_details, "field 'tvMobileProjectDetails'");
        target.tvMobileProjectDetails = (TextView) finder.castView(view, R.id.tv_mobile_project_details, "field 'tvMobileProjectDetails'");
        view = finder.findRequiredView(source, R.id.tv_see_mobile, "field 'tvSeeMobile' and method 'onViewClicked'");
        target.tvSeeMobile = (TextView) finder.castView(view, R.id.tv_see_mobile, "field 'tvSeeMobile'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_office_build_project_details, "field 'tvOfficeBuildProjectDetails'");
        target.tvOfficeBuildProjectDetails = (TextView) finder.castView(view, R.id.tv_office_build_project_details, "field 'tvOfficeBuildProjectDetails'");
        view = finder.findRequiredView(source, R.id.tv_num_examine_project_details, "field 'tvNumExamineProjectDetails'");
        target.tvNumExamineProjectDetails = (TextView) finder.castView(view, R.id.tv_num_examine_project_details, "field 'tvNumExamineProjectDetails'");
        view = finder.findRequiredView(source, R.id.tv_office_examine_project_details, "field 'tvOfficeExamineProjectDetails'");
        target.tvOfficeExamineProjectDetails = (TextView) finder.castView(view, R.id.tv_office_examine_project_details, "field 'tvOfficeExamineProjectDetails'");
        view = finder.findRequiredView(source, R.id.tv_area_build_project_details, "field 'tvAreaBuildProjectDetails'");
        target.tvAreaBuildProjectDetails = (TextView) finder.castView(view, R.id.tv_area_build_project_details, "field 'tvAreaBuildProjectDetails'");
        view = finder.findRequiredView(source, R.id.tv_area_project_details, "field 'tvAreaProjectDetails'");
        target.tvAreaProjectDetails = (TextView) finder.castView(view, R.id.tv_area_project_details, "field 'tvAreaProjectDetails'");
        view = finder.findRequiredView(source, R.id.tv_enterprise_company_project_details, "field 'tvEnterpriseCompanyProjectDetails'");
        target.tvEnterpriseCompanyProjectDetails = (TextView) finder.castView(view, R.id.tv_enterprise_company_project_details, "field 'tvEnterpriseCompanyProjectDetails'");
        view = finder.findRequiredView(source, R.id.tv_postal_address_project_details, "field 'tvPostalAddressProjectDetails'");
        target.tvPostalAddressProjectDetails = (TextView) finder.castView(view, R.id.tv_postal_address_project_details, "field 'tvPostalAddressProjectDetails'");
        view = finder.findRequiredView(source, R.id.tv_area_num_project_details, "field 'tvAreaNumProjectDetails'");
        target.tvAreaNumProjectDetails = (TextView) finder.castView(view, R.id.tv_area_num_project_details, "field 'tvAreaNumProjectDetails'");
        view = finder.findRequiredView(source, R.id.ll_genzongxinxi, "field 'llGenzongxinxi'");
        target.llGenzongxinxi = (LinearLayout) finder.castView(view, R.id.ll_genzongxinxi, "field 'llGenzongxinxi'");
        view = finder.findRequiredView(source, R.id.nslv_genzong, "field 'nslvGenZongXinXi'");
        target.nslvGenZongXinXi = (NoScrillListView) finder.castView(view, R.id.nslv_genzong, "field 'nslvGenZongXinXi'");
        view = finder.findRequiredView(source, R.id.ll_faren, "field 'llFaren'");
        target.llFaren = (LinearLayout) finder.castView(view, R.id.ll_faren, "field 'llFaren'");
        view = finder.findRequiredView(source, R.id.tv_faren_name, "field 'tvFarenName'");
        target.tvFarenName = (TextView) finder.castView(view, R.id.tv_faren_name, "field 'tvFarenName'");
        view = finder.findRequiredView(source, R.id.tv_faren_dianhua, "field 'tvFarenDianhua'");
        target.tvFarenDianhua = (TextView) finder.castView(view, R.id.tv_faren_dianhua, "field 'tvFarenDianhua'");
        view = finder.findRequiredView(source, R.id.tv_faren_shouji, "field 'tvFarenShouji'");
        target.tvFarenShouji = (TextView) finder.castView(view, R.id.tv_faren_shouji, "field 'tvFarenShouji'");
        view = finder.findRequiredView(source, R.id.ll_xiangmuxiangqing, "field 'llXiangmuxiangqing'");
        target.llXiangmuxiangqing = (LinearLayout) finder.castView(view, R.id.ll_xiangmuxiangqing, "field 'llXiangmuxiangqing'");
        view = finder.findRequiredView(source, R.id.ll_phone_project_details, "field 'll_phone_project_details'");
        target.ll_phone_project_details = (LinearLayout) finder.castView(view, R.id.ll_phone_project_details, "field 'll_phone_project_details'");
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
