/*
 * Loads one project's details from the server by its id and fills a details screen with them. The
 * response decides which contact and approval fields are shown in full, partly shown, or masked
 * behind a paid unlock. onResume calls initData, which fetches the support phone number and
 * requests the details; the details response then fills the views and attaches the collect
 * button's listener. Buying, collecting and uncollecting each call initData again when they
 * succeed, so the screen redraws with the new state. Shared state: id (restored from arguments),
 * login (captured once per instance), detaisBean (the last successful response, read by the click
 * handlers and by sharing) and mPhone (filled by a separate request for the purchase dialog).
 */
package com.weltedor.hbprojectnet.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.google.gson.Gson;
import com.weltedor.hbprojectnet.MyApplication;
import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.activity.EnterGroupActivity;
import com.weltedor.hbprojectnet.activity.RechargeDepositActivity;
import com.weltedor.hbprojectnet.adapter.GenZongXinXiAdapter;
import com.weltedor.hbprojectnet.bean.Login;
import com.weltedor.hbprojectnet.bean.ProjectDetaisBean;
import com.weltedor.hbprojectnet.utils.Contants;
import com.weltedor.hbprojectnet.utils.HttpUtils;
import com.weltedor.hbprojectnet.utils.NoScrillListView;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Suppresses the lint warning about fragments that have a constructor with arguments. The id is
 * also copied into the arguments bundle, so re-creation through the no-argument constructor still
 * recovers it.
 */
@SuppressLint("ValidFragment")
public class ProjectDetailsFragment extends Fragment{
    @Bind(R.id.tv_title_project_details_fragment)
    TextView tvTitleProjectDetailsFragment;
    @Bind(R.id.tv_date_project_details_fragment)
    TextView tvDateProjectDetailsFragment;
    @Bind(R.id.tv_location_project_details_fragment)
    TextView tvLocationProjectDetailsFragment;
    @Bind(R.id.tv_num_project_details_fragment)
    TextView tvNumProjectDetailsFragment;
    @Bind(R.id.tv_time_project_details_fragment)
    TextView tvTimeProjectDetailsFragment;
    @Bind(R.id.tv_period_project_details_fragment)
    TextView tvPeriodProjectDetailsFragment;
    @Bind(R.id.tv_invest_project_details_fragment)
    TextView tvInvestProjectDetailsFragment;
    @Bind(R.id.tv_build_project_details_fragment)
    TextView tvBuildProjectDetailsFragment;
    @Bind(R.id.tv_build_time_project_details_fragment)
    TextView tvBuildTimeProjectDetailsFragment;
    @Bind(R.id.tv_industry_project_details_fragment)
    TextView tvIndustryProjectDetailsFragment;
    @Bind(R.id.tv_equip_project_details_fragment)
    TextView tvEquipProjectDetailsFragment;
    @Bind(R.id.tv_money_project_details_fragment)
    TextView tvMoneyProjectDetailsFragment;
    @Bind(R.id.tv_shebei_project_details_fragment)
    TextView tvShebeiProjectDetailsFragment;
    @Bind(R.id.tv_content_project_details_fragment)
    TextView tvContentProjectDetailsFragment;
    @Bind(R.id.tv_share_project_details_fragment)
    TextView tvShareProjectDetailsFragment;
    @Bind(R.id.tv_collect_project_details_fragment)
    TextView tvCollectProjectDetailsFragment;
    @Bind(R.id.tv_follow_project_details_fragment)
    TextView tvFollowProjectDetailsFragment;
    @Bind(R.id.tv_name_project_details)
    TextView tvNameProjectDetails;
    @Bind(R.id.tv_phone_project_details)
    TextView tvPhoneProjectDetails;
    @Bind(R.id.tv_mobile_project_details)
    TextView tvMobileProjectDetails;
    @Bind(R.id.tv_see_mobile)
    TextView tvSeeMobile;
    @Bind(R.id.tv_office_build_project_details)
    TextView tvOfficeBuildProjectDetails;
    @Bind(R.id.tv_num_examine_project_details)
    TextView tvNumExamineProjectDetails;
    @Bind(R.id.tv_office_examine_project_details)
    TextView tvOfficeExamineProjectDetails;
    @Bind(R.id.tv_area_build_project_details)
    TextView tvAreaBuildProjectDetails;
    @Bind(R.id.tv_area_project_details)
    TextView tvAreaProjectDetails;
    @Bind(R.id.tv_enterprise_company_project_details)
    TextView tvEnterpriseCompanyProjectDetails;
    @Bind(R.id.tv_postal_address_project_details)
    TextView tvPostalAddressProjectDetails;
    @Bind(R.id.tv_area_num_project_details)
    TextView tvAreaNumProjectDetails;
    @Bind(R.id.ll_genzongxinxi)
    LinearLayout llGenzongxinxi;
    @Bind(R.id.nslv_genzong)
    NoScrillListView nslvGenZongXinXi;
    @Bind(R.id.ll_faren)
    LinearLayout llFaren;
    @Bind(R.id.tv_faren_name)
    TextView tvFarenName;
    @Bind(R.id.tv_faren_dianhua)
    TextView tvFarenDianhua;
    @Bind(R.id.tv_faren_shouji)
    TextView tvFarenShouji;
    @Bind(R.id.ll_xiangmuxiangqing)
    LinearLayout llXiangmuxiangqing;
    @Bind(R.id.ll_phone_project_details)
    LinearLayout ll_phone_project_details;
    /**
     * Project id, sent as "proid" by the details, purchase and collect requests and as "pro_bid"
     * when reporting a share. onCreateView re-reads it from the arguments.
     */
    private String id;
    /**
     * Stays null until the first details response with status "1" arrives. The see-mobile and
     * share handlers check for null before reading it.
     */
    private ProjectDetaisBean detaisBean;
    /**
     * Read once when the instance is created and never reassigned. null means nobody is logged in;
     * logging in later is not picked up by this instance.
     */
    private Login login = MyApplication.getLogin();
    /**
     * Holds the server's collect flag. "1" means the project is already collected; any other value
     * means it is not.
     */
    private String iscollect;
    private StringBuffer stringBuffer;
    /**
     * Starts empty, so a purchase dialog opened before initPhone's reply arrives shows the
     * support-number line with nothing after it.
     */
    private String mPhone="";

    /**
     * The no-argument constructor the framework uses to re-create the fragment. In that case id is
     * left unset until onCreateView restores it from the arguments.
     */
    public ProjectDetailsFragment() {
    }

    /**
     * Puts the id into the arguments bundle as well as the field. The bundle survives re-creation,
     * while the field does not.
     */
    public ProjectDetailsFragment(String id) {
        this.id = id;
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        setArguments(bundle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_project_details, container, false);
        // Binding must happen before anything touches the view fields. Every field is null until
        // this call.
        ButterKnife.bind(this, view);
        // Requires arguments that contain "id". A fragment built with the no-argument constructor
        // and never given arguments has none, so getArguments() returns null and this call fails.
        id = getArguments().getString("id");
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    /**
     * Starts the phone-number request and the details request. Every view change happens later, in
     * the details callback.
     */
    private void initData() {
        initPhone();
        // Makes the title view focusable and gives it focus, so focus sits on the view at the top
        // of the layout.
        tvTitleProjectDetailsFragment.setFocusable(true);
        tvTitleProjectDetailsFragment.setFocusableInTouchMode(true);
        tvTitleProjectDetailsFragment.requestFocus();
        HttpUtils utils = new HttpUtils(Contants.HOME_PROJECT_DETAILS) {
            // Left empty: a failed details request leaves the views exactly as they were, with no
            // message to the user.
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                // The reply can arrive after onDestroyView has cleared the bound fields. Returning
                // early when the view is gone avoids writing to null fields.
                if (getView() == null) return;
                try {
                    Log.i("=======", response);
                    JSONObject object = new JSONObject(response);
                    String status = object.getString("status");
                    // status is compared as a string, so any value other than "1" (including a
                    // numeric 1 in the JSON) leaves the screen unchanged.
                    if (status.equals("1")) {
                        detaisBean = new Gson().fromJson(response, ProjectDetaisBean.class);

                        // Combines the update date and the stage name into one line around the
                        // fixed connecting text.
                        tvDateProjectDetailsFragment.setText(detaisBean.getMsg().getUpdate() + "处于" + detaisBean.getMsg().getTypename() + "阶段");
                        tvLocationProjectDetailsFragment.setText(detaisBean.getMsg().getSzd());
                        tvNumProjectDetailsFragment.setText(detaisBean.getMsg().getId());
                        tvTimeProjectDetailsFragment.setText(detaisBean.getMsg().getAdddate());
                        tvPeriodProjectDetailsFragment.setText(detaisBean.getMsg().getTypename());
                        // Appends the fixed unit text to the raw total-investment value from the
                        // response.
                        tvInvestProjectDetailsFragment.setText(detaisBean.getMsg().getTzze() + "万元");
                        tvBuildProjectDetailsFragment.setText(detaisBean.getMsg().getXingzhi());
                        tvBuildTimeProjectDetailsFragment.setText(detaisBean.getMsg().getStart_end());
                        tvIndustryProjectDetailsFragment.setText(detaisBean.getMsg().getClass_name());
                        tvEquipProjectDetailsFragment.setText(detaisBean.getMsg().getShebei());
                        tvMoneyProjectDetailsFragment.setText(detaisBean.getMsg().getZijinlaiyuan());
                        tvContentProjectDetailsFragment.setText(detaisBean.getMsg().getIntro());
                        tvShebeiProjectDetailsFragment.setText(detaisBean.getMsg().getXmgjsb());
                        // These four values pick one of three display modes: full
                        // (getQuanBuXiangMuXinXi or its copy ending in 45), phone partly shown
                        // (the method ending in 6), or masked (setJinHuiYuanKeJian).
                        String seen_mobile = detaisBean.getMsg().getSeen_mobile();
                        String sj = detaisBean.getMsg().getSj();
                        String dh = detaisBean.getMsg().getDh();
                        String groupid = detaisBean.getMsg().getGroupid();
                        // When seen_mobile is "1", the full details are shown whatever the group.
                        if (seen_mobile.equals("1")) {//代表vip 匿名可看
                            getQuanBuXiangMuXinXi(sj,dh);
                        } else {
                            // For groups "4" and "5", isclose "1" unlocks everything; any other
                            // isclose value masks the details.
                            if(groupid.equals("4")||groupid.equals("5")){
                                if(detaisBean.getMsg().getIsclose().equals("1")){//金会员和银会员过期检测
                                    getQuanBuXiangMuXinXi45(sj,dh);
                                }else{
                                    setJinHuiYuanKeJian();
                                }
                            }else if(groupid.equals("6")){//普通会员
                                if(detaisBean.getMsg().getIsclose().equals("1")){//普通会员过期检测
                                    if(detaisBean.getMsg().getKs_cityqx().equals("")&&detaisBean.getMsg().getKs_hangyeqx().equals("")){
                                        //当省市和行业权限都为空的时候才起作用
                                        if(detaisBean.getMsg().getJzjd().equals("1")||detaisBean.getMsg().getSptype().equals("4")){//jzjd为1或审批类型为4时仅会员可见
                                            setJinHuiYuanKeJian();
                                        }else{
                                            //判断是否可查看联系电话
                                            if(detaisBean.getMsg().getKs_seetel().equals("1")){
                                                getQuanBuXiangMuXinXi6(dh);
                                                // Must run after getQuanBuXiangMuXinXi6, because
                                                // that method hides this row. In the reverse order
                                                // the row would end up hidden.
                                                ll_phone_project_details.setVisibility(View.VISIBLE);
                                                tvPhoneProjectDetails.setText(sj);
                                            }else{
                                                getQuanBuXiangMuXinXi6(dh);
                                            }
                                        }
                                    }else{
                                        //判断权限
                                        if(detaisBean.getMsg().getKs_cityqx().contains(detaisBean.getMsg().getSsdq())||detaisBean.getMsg().getKs_hangyeqx().contains(detaisBean.getMsg().getTid())){
                                            getQuanBuXiangMuXinXi45(sj,dh);
                                        }else{
                                            setJinHuiYuanKeJian();
                                        }
                                    }
                                }else{
                                    setJinHuiYuanKeJian();
                                }
                            }else{
                                // Any other groupid, or isclose other than "1" for group 6, masks
                                // the details.
                                setJinHuiYuanKeJian();
                            }
                        }


                        // The legal-person block appears only when ks_showfaren is "1" and then
                        // either the group is 4, 5 or 6 with isclose "1", or, for other groups,
                        // seen_mobile is "1". Every other case hides it.
                        if (detaisBean.getMsg().getKs_showfaren().equals("1")) {//代表法人显示
                            if(groupid.equals("6")||groupid.equals("4")||groupid.equals("5")){
                                if(detaisBean.getMsg().getIsclose().equals("1")){
                                    llFaren.setVisibility(View.VISIBLE);
                                    tvFarenName.setText(detaisBean.getMsg().getXmkfr());
                                    tvFarenDianhua.setText(detaisBean.getMsg().getXmkfrtel());
                                    tvFarenShouji.setText(detaisBean.getMsg().getXmkfrphone());
                                }else{
                                    llFaren.setVisibility(View.GONE);
                                }
                            }else{
                                if (seen_mobile.equals("1")) {//代表vip 匿名可看
                                    llFaren.setVisibility(View.VISIBLE);
                                    tvFarenName.setText(detaisBean.getMsg().getXmkfr());
                                    tvFarenDianhua.setText(detaisBean.getMsg().getXmkfrtel());
                                    tvFarenShouji.setText(detaisBean.getMsg().getXmkfrphone());
                                } else {
                                    llFaren.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            llFaren.setVisibility(View.GONE);
                        }
                        // The collect flag sets both the icon and text and which listener is
                        // attached. The listener is replaced on each response, so a tap always
                        // does the opposite of the current state.
                        iscollect = detaisBean.getMsg().getIscollect();
                        if (!iscollect.equals("1")) {
                            // Each state uses its own drawable, placed above the text by the top
                            // slot of setCompoundDrawablesWithIntrinsicBounds.
                            Drawable drawable = getContext().getResources().getDrawable(R.drawable.map_detail_icon_2coll);
                            tvCollectProjectDetailsFragment.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                            tvCollectProjectDetailsFragment.setText("收藏");
                        } else {
                            Drawable drawable = getContext().getResources().getDrawable(R.drawable.map_detail_icon_sel);
                            tvCollectProjectDetailsFragment.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                            tvCollectProjectDetailsFragment.setText("已收藏");
                        }
                        if (!iscollect.equals("1")) {
                            tvCollectProjectDetailsFragment.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //加入收藏
                                    if (login != null) {
                                        // initCollect sends login's user id and token, so it is
                                        // only called after this null check. Otherwise the user
                                        // sees a please-log-in toast.
                                        initCollect();
                                    } else {
                                        Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                                    }

                                }
                            });
                        } else {
                            tvCollectProjectDetailsFragment.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //取消收藏
                                    initCancelCollect();
                                }
                            });
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        // proid is always sent. userid and token are added only when logged in, so anonymous users
        // still receive details, with whatever the server returns for them.
        utils.addParam("proid", id);
        if (login != null) {
            utils.addParam("userid", login.UserId);
            utils.addParam("token", login.token);
        }
        // Sends the request. The onError and onResponse overrides above handle its outcome.
        utils.clicent();
    }

    /**
     * Full mode: shows the complete title and both numbers, hides the see-mobile offer since there
     * is nothing to buy, and fills every contact and approval field.
     */
    private void getQuanBuXiangMuXinXi(String sj,String dh) {
        tvTitleProjectDetailsFragment.setText("" + detaisBean.getMsg().getFulltitle());
        tvMobileProjectDetails.setText(dh);
        tvPhoneProjectDetails.setText(sj);
        tvSeeMobile.setVisibility(View.GONE);
        tvOfficeBuildProjectDetails.setText(detaisBean.getMsg().getJsdw());
        tvNumExamineProjectDetails.setText(detaisBean.getMsg().getSpwh());
        tvOfficeExamineProjectDetails.setText(detaisBean.getMsg().getSpjg());
        tvAreaBuildProjectDetails.setText(detaisBean.getMsg().getSzd());
        tvAreaProjectDetails.setText(detaisBean.getMsg().getDiqu());
        tvEnterpriseCompanyProjectDetails.setText(detaisBean.getMsg().getSyz());
        tvPostalAddressProjectDetails.setText(detaisBean.getMsg().getTxdz());
        tvAreaNumProjectDetails.setText(detaisBean.getMsg().getYzbm());
        tvNameProjectDetails.setText(detaisBean.getMsg().getFzr());
        // The tracking block is hidden when xmkgj is "" or "|||". Otherwise it is shown only if
        // the first entry of xmkgjarr is not "|||"; for example, a first entry "|||" still hides
        // it.
        if (detaisBean.getMsg().getXmkgj().equals("") || detaisBean.getMsg().getXmkgj().equals("|||")) {
            llGenzongxinxi.setVisibility(View.GONE);
        } else {
            if (!detaisBean.getMsg().getXmkgjarr().get(0).equals("|||")) {
                llGenzongxinxi.setVisibility(View.VISIBLE);
                nslvGenZongXinXi.setAdapter(new GenZongXinXiAdapter(getActivity(), detaisBean.getMsg().getXmkgjarr()));
            } else {
                llGenzongxinxi.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Runs the same steps as getQuanBuXiangMuXinXi. It is reached for groups 4 and 5, and for
     * group 6 when a permission matches.
     */
    private void getQuanBuXiangMuXinXi45(String sj,String dh) {
        tvTitleProjectDetailsFragment.setText("" + detaisBean.getMsg().getFulltitle());
        tvMobileProjectDetails.setText(dh);
        tvPhoneProjectDetails.setText(sj);
        tvSeeMobile.setVisibility(View.GONE);
        tvOfficeBuildProjectDetails.setText(detaisBean.getMsg().getJsdw());
        tvNumExamineProjectDetails.setText(detaisBean.getMsg().getSpwh());
        tvOfficeExamineProjectDetails.setText(detaisBean.getMsg().getSpjg());
        tvAreaBuildProjectDetails.setText(detaisBean.getMsg().getSzd());
        tvAreaProjectDetails.setText(detaisBean.getMsg().getDiqu());
        tvEnterpriseCompanyProjectDetails.setText(detaisBean.getMsg().getSyz());
        tvPostalAddressProjectDetails.setText(detaisBean.getMsg().getTxdz());
        tvAreaNumProjectDetails.setText(detaisBean.getMsg().getYzbm());
        tvNameProjectDetails.setText(detaisBean.getMsg().getFzr());
        if (detaisBean.getMsg().getXmkgj().equals("") || detaisBean.getMsg().getXmkgj().equals("|||")) {
            llGenzongxinxi.setVisibility(View.GONE);
        } else {
            if (!detaisBean.getMsg().getXmkgjarr().get(0).equals("|||")) {
                llGenzongxinxi.setVisibility(View.VISIBLE);
                nslvGenZongXinXi.setAdapter(new GenZongXinXiAdapter(getActivity(), detaisBean.getMsg().getXmkgjarr()));
            } else {
                llGenzongxinxi.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Partial mode: shows dh and hides the row that holds sj. It shows the see-mobile offer so the
     * rest can be bought, and always hides the tracking block.
     */
    private void getQuanBuXiangMuXinXi6(String dh) {
        tvTitleProjectDetailsFragment.setText("" + detaisBean.getMsg().getFulltitle());
        ll_phone_project_details.setVisibility(View.GONE);
        tvMobileProjectDetails.setText(dh);
        tvSeeMobile.setVisibility(View.VISIBLE);
        tvOfficeBuildProjectDetails.setText(detaisBean.getMsg().getJsdw());
        tvNumExamineProjectDetails.setText(detaisBean.getMsg().getSpwh());
        tvOfficeExamineProjectDetails.setText(detaisBean.getMsg().getSpjg());
        tvAreaBuildProjectDetails.setText(detaisBean.getMsg().getSzd());
        tvAreaProjectDetails.setText(detaisBean.getMsg().getDiqu());
        tvEnterpriseCompanyProjectDetails.setText(detaisBean.getMsg().getSyz());
        tvPostalAddressProjectDetails.setText(detaisBean.getMsg().getTxdz());
        tvAreaNumProjectDetails.setText(detaisBean.getMsg().getYzbm());
        tvNameProjectDetails.setText(detaisBean.getMsg().getFzr());
        llGenzongxinxi.setVisibility(View.GONE);
    }

    /**
     * Masked mode: uses the short title instead of the full one, puts the same styled placeholder
     * into every contact and approval field, and shows the see-mobile offer.
     */
    private void setJinHuiYuanKeJian() {
        tvTitleProjectDetailsFragment.setText("" + detaisBean.getMsg().getTitle());
        // The placeholder is 10 characters long. The spans colour characters 0–1 (the opening
        // bracket and the first character), 2–4 (the letters VIP) and 5–9 (the rest), and the
        // middle span gets a different colour.
        SpannableString spannableString = new SpannableString("[仅VIP会员可见]");
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#0099EE"));
        // SPAN_INCLUSIVE_EXCLUSIVE would let text inserted at a span's start take that span's
        // colour. This string is never edited after it is built.
        spannableString.setSpan(foregroundColorSpan1, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#c11d1d"));
        spannableString.setSpan(foregroundColorSpan2, 2, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColorSpan3 = new ForegroundColorSpan(Color.parseColor("#0099EE"));
        spannableString.setSpan(foregroundColorSpan3, 5, 10, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvSeeMobile.setVisibility(View.VISIBLE);
        tvPhoneProjectDetails.setText(spannableString);
        tvMobileProjectDetails.setText(spannableString);
        tvOfficeBuildProjectDetails.setText(spannableString);
        tvNumExamineProjectDetails.setText(spannableString);
        tvOfficeExamineProjectDetails.setText(spannableString);
        tvAreaBuildProjectDetails.setText(spannableString);
        tvAreaProjectDetails.setText(spannableString);
        tvEnterpriseCompanyProjectDetails.setText(spannableString);
        tvPostalAddressProjectDetails.setText(spannableString);
        tvAreaNumProjectDetails.setText(spannableString);
        tvNameProjectDetails.setText(spannableString);
        if (detaisBean.getMsg().getXmkgj().equals("")) {
            llGenzongxinxi.setVisibility(View.GONE);
        } else {
            llGenzongxinxi.setVisibility(View.GONE);
        }
    }

    /**
     * Reports a finished share to the server with flag "1". It runs only from the handler after
     * the share sheet reports completion.
     */
    private void initShare() {
        HttpUtils httpUtils = new HttpUtils(Contants.INIT_SHARE) {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (getView() == null) return;
                Toast.makeText(getActivity(), "出现异常" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                if (getView() == null) return;
                try {
                    JSONObject obj = new JSONObject(response);
                    // JSONObject.getInt also accepts a numeric string such as "1". Status 9 means
                    // the login has expired; every other value counts as a failed share.
                    if (obj.getInt("status") == 1) {
                        Toast.makeText(getActivity(), "分享成功", Toast.LENGTH_SHORT).show();
                    } else if (obj.getInt("status") == 9) {
                        Toast.makeText(getActivity(), "登陆已过期，请重新登录", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), "分享失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        // login is non-null here: the only path to this call starts at the share click, which
        // checks login first, and the field is never reassigned.
        httpUtils.addParam("userid", login.UserId);
        httpUtils.addParam("token", login.token);
        httpUtils.addParam("pro_bid", id);
        httpUtils.addParam("flag", "1");
        httpUtils.clicent();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. Callbacks that arrive afterwards see getView() return null
        // and return early.
        ButterKnife.unbind(this);
    }

    /**
     * One method handles all three tappable views, matching the listeners the binder installs, and
     * branches on the view id.
     */
    @OnClick({R.id.tv_see_mobile, R.id.tv_share_project_details_fragment, R.id.tv_follow_project_details_fragment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_see_mobile:
                if (login == null) {
                    Toast.makeText(getContext(), "您请先登录", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The price comes from detaisBean, so nothing happens before a successful details
                // response.
                if (detaisBean == null) return;
                AlertDialog alertDialog = new AlertDialog.Builder(getContext()).create();
                alertDialog.setTitle("确认查看吗?");
                // Builds the message from the project's coin price and the support number in
                // mPhone, which may still be empty.
                alertDialog.setMessage("查看本项目需要花费" + detaisBean.getMsg().getGold_coin() + "个项目币\r\n\r\n加入网站会员即可免费查看项目\r\n客服电话：\r\n"+mPhone);
                alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Tapping confirm starts the purchase request, then closes the dialog.
                        initCostCoin();
                        dialog.dismiss();
                    }
                });
                // AlertDialog creates its buttons only when it is shown, so getButton has to come
                // after show() to return non-null buttons.
                alertDialog.show();
                Button btnPositive = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                Button btnNegative = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                btnNegative.setTextColor(getResources().getColor(R.color.colorAccent));
                btnNegative.setBackgroundResource(R.drawable.shape_background_title);
                LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The 25-pixel right margin keeps the cancel button from touching the confirm
                // button.
                layout.setMargins(0, 0, 25, 0);
                btnNegative.setLayoutParams(layout);
                btnPositive.setTextColor(getResources().getColor(R.color.colorAccent));
                btnPositive.setBackgroundResource(R.drawable.shape_background_title);
                break;
            case R.id.tv_share_project_details_fragment:
                if (login == null) {
                    Toast.makeText(getContext(), "您请先登录", Toast.LENGTH_SHORT).show();
                } else if (detaisBean != null) {
                    showShare();
                }
                break;
            case R.id.tv_follow_project_details_fragment:
                if (login == null) {
                    Toast.makeText(getContext(), "您请先登录", Toast.LENGTH_SHORT).show();
                } else {
                    // Opens the group-entry screen and passes this project's id as "pid".
                    Intent intent = new Intent(getContext(), EnterGroupActivity.class);
                    intent.putExtra("pid", id);
                    getContext().startActivity(intent);
                }
                break;
        }
    }

    /**
     * Buys access to this project. Status 1 refreshes through initData so the unlocked fields
     * appear, 9 means the login has expired, 2 opens the recharge screen for a low balance, 3
     * means already bought, and anything else counts as failure.
     */
    private void initCostCoin() {
        HttpUtils utils = new HttpUtils(Contants.HOME_PROJECT_DETAILS_COST) {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (getView() == null) return;
                Toast.makeText(getContext(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                if (getView() == null) return;
                try {
                    JSONObject obj = new JSONObject(response);
                    if (obj.getInt("status") == 1) {
                        Toast.makeText(getContext(), "购买成功", Toast.LENGTH_SHORT).show();
                        // Re-requests the details so the server's new permission flags change the
                        // display mode.
                        initData();
                    } else if (obj.getInt("status") == 9) {
                        Toast.makeText(getContext(), "登录已过期，请重新登录", Toast.LENGTH_SHORT).show();
                    } else if (obj.getInt("status") == 2) {
                        Toast.makeText(getContext(), "余额不足，请充值", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(getActivity(), RechargeDepositActivity.class);
                        startActivity(intent);
                    } else if (obj.getInt("status") == 3) {
                        Toast.makeText(getContext(), "请勿重复购买", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), "购买失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        utils.addParam("userid", login.UserId);
        utils.addParam("token", login.token);
        utils.addParam("proid", id);
        utils.clicent();
    }

    /**
     * Removes this project from the user's collection. On status "1" it reloads, which flips the
     * button back to its collect state and listener.
     */
    private void initCancelCollect() {
        HttpUtils utils = new HttpUtils(Contants.HOME_BUILD_DETAILS_CANCEL_COLLECT) {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                if (getView() == null) return;
                try {
                    JSONObject obj = new JSONObject(response);
                    if (obj.getString("status").equals("1")) {
                        Toast.makeText(getActivity(), "取消收藏", Toast.LENGTH_SHORT).show();
                        initData();
                    } else if (obj.getString("status").equals("9")) {
                        Toast.makeText(getActivity(), "登录过期，请重新登录", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), "失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        utils.addParam("userid", login.UserId);
        utils.addParam("token", login.token);
        utils.addParam("proid", id);
        utils.clicent();
    }

    /**
     * Fetches the support numbers for the purchase dialog. For example, code_one "010", phone_one
     * "12345678" and phone_two "87654321" give mPhone "010-12345678  87654321".
     */
    private void initPhone() {
        HttpUtils utils = new HttpUtils(Contants.GET_PHONE) {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (getView() == null) return;
                Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                // This callback writes only mPhone and no views, so it can skip the getView()
                // check that the other callbacks need.
                Log.i("==========",response);
                try {
                    JSONObject json = new JSONObject(response);
                    JSONObject phone = json.getJSONObject("phone");
                    String phoneOne=phone.getString("phone_one");
                    String code_one=phone.getString("code_one");
                    mPhone=code_one+"-"+phoneOne;
                    String phoneTwo=phone.getString("phone_two");
                    phone.getString("code_two");
                    mPhone=mPhone+"  "+phoneTwo;

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        utils.clicent();
    }
    /**
     * Adds this project to the user's collection. Status "1" reloads so the button switches to its
     * collected state, 9 means the login has expired, and 2 means it was already collected.
     */
    private void initCollect() {
        HttpUtils utils = new HttpUtils(Contants.HOME_BUILD_DETAILS_COLLECT) {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                if (getView() == null) return;
                try {
                    JSONObject obj = new JSONObject(response);
                    if (obj.getString("status").equals("1")) {
                        Toast.makeText(getActivity(), "收藏成功", Toast.LENGTH_SHORT).show();
                        initData();
                    } else if (obj.getString("status").equals("9")) {
                        Toast.makeText(getActivity(), "登录过期，请重新登录", Toast.LENGTH_SHORT).show();
                    } else if (obj.getString("status").equals("2")) {
                        Toast.makeText(getActivity(), "已收藏过，不能重复收藏", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), "失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        utils.addParam("userid", login.UserId);
        utils.addParam("token", login.token);
        utils.addParam("proid", id);
        utils.clicent();
    }

    /**
     * A Handler created without a Looper is bound to the thread that builds the fragment. Posting
     * share results through it lets the toasts and initShare run there, whatever thread the share
     * callbacks use.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Codes: 0 means the share finished and is reported to the server, 2 means it was
                // cancelled, and 3 means it failed. Any other code is ignored.
                case 0:
                    initShare();
                    break;
                case 2:
                    Toast.makeText(getActivity(), "取消分享", Toast.LENGTH_SHORT).show();
                    break;
                case 3:
                    Toast.makeText(getActivity(), "分享失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    /**
     * Builds the share sheet from the loaded project: full title, intro text and share picture. It
     * needs detaisBean non-null, which onViewClicked checks before calling it.
     */
    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题，印象笔记、邮箱、信息、微信、人人网和QQ空间使用
        oks.setTitle(detaisBean.getMsg().getFulltitle());
        // titleUrl是标题的网络链接，仅在人人网和QQ空间使用
        oks.setTitleUrl("http://www.projects-portal.example/app/index.html");
        // text是分享文本，所有平台都需要这个字段
        oks.setText(detaisBean.getMsg().getIntro());
        oks.setImageUrl(detaisBean.getMsg().getShare_pic());
        // url仅在微信（包括好友和朋友圈）中使用
        oks.setUrl("http://www.projects-portal.example/app/index.html");
        // comment是我对这条分享的评论，仅在人人网和QQ空间使用
        oks.setComment("我是测试评论文本");
        // site是分享此内容的网站名称，仅在QQ空间使用
        oks.setSite("示例信息平台");
        // siteUrl是分享此内容的网站地址，仅在QQ空间使用
        oks.setSiteUrl("http://www.projects-portal.example/app/index.html");

        oks.setSite("示例信息平台");
        oks.setVenueName("示例信息平台");
        // Each outcome is turned into a message code for the handler instead of touching the UI
        // directly inside the callback.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Message msg = new Message();
                msg.what = 3;
                handler.sendMessage(msg);
            }

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Message msg = new Message();
                msg.what = 2;
                handler.sendMessage(msg);
            }
        });
        // Shows the share sheet. Its outcome comes back through the callback above.
        oks.show(getContext());
    }

}
