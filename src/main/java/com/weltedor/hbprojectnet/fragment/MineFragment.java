/*
 * Shows the signed-in user's personal centre. On each resume and each pull-down refresh, initData
 * sends a profile request and a daily-task request with the stored user id and token, and the
 * replies fill the bound views. Every clickable item goes to onViewClicked, which opens a screen,
 * shows a toast, logs out or starts the image picker. A picked image returns through
 * onActivityResult, is filtered by extension, stored in pictures and uploaded by upLoadImages.
 * Views exist only between onCreateView and onDestroyView, so the two initData handlers check
 * getView() before using them.
 */
package com.weltedor.hbprojectnet.fragment;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.weltedor.hbprojectnet.MyApplication;
import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.activity.AboutActivity;
import com.weltedor.hbprojectnet.activity.AlterPwdActivity;
import com.weltedor.hbprojectnet.activity.CollectActivity;
import com.weltedor.hbprojectnet.activity.ContactsDynamicActivity;
import com.weltedor.hbprojectnet.activity.KeFuDianHuaActivity;
import com.weltedor.hbprojectnet.activity.MainActivity;
import com.weltedor.hbprojectnet.activity.MemberServiceActivity;
import com.weltedor.hbprojectnet.activity.MySubscribeActivity;
import com.weltedor.hbprojectnet.activity.PersonInfoActivity;
import com.weltedor.hbprojectnet.activity.ProjectHubActivity;
import com.weltedor.hbprojectnet.activity.RechargeDepositActivity;
import com.weltedor.hbprojectnet.activity.TaskActivity;
import com.weltedor.hbprojectnet.activity.TransactionActivity;
import com.weltedor.hbprojectnet.activity.VisitActivity;
import com.weltedor.hbprojectnet.activity.VisitRecordActivity;
import com.weltedor.hbprojectnet.bean.Login;
import com.weltedor.hbprojectnet.bean.PersonCenterBean;
import com.weltedor.hbprojectnet.bean.ShareBean;
import com.weltedor.hbprojectnet.utils.Contants;
import com.weltedor.hbprojectnet.utils.HttpUtils;
import com.weltedor.hbprojectnet.utils.ImageLoaderUtils;
import com.weltedor.hbprojectnet.utils.RefreshLayoutTheme;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the delegate of its own refresh layout; only pull-down refresh is supported, because
 * the load-more callback always returns false.
 */
public class MineFragment extends SupportFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Daily-task flags copied from the last task reply with status 1. In this class they are only
     * summed to build the task count text, and they keep their old values when a reply has another
     * status.
     */
    private int isAa, isBb, isCc, isDd, isEe;
    @Bind(R.id.bga_pic_mine_fragment)//轮播图
        BGABanner bgaPicMineFragment;
    @Bind(R.id.iv_header_pic_mine_fragment)
    ImageView ivHeaderPicMineFragment;
    @Bind(R.id.tv_title_mine_fragment)//企业标题
            TextView tvTitleMineFragment;
    @Bind(R.id.tv_begin_date_mine_fragment)//开始时间
            TextView tvBeginDateMineFragment;
    @Bind(R.id.tv_money_mine_fragment)//交易金额
            TextView tvMoneyMineFragment;
    @Bind(R.id.tv_end_date_mine_fragment)//结束时间
            TextView tvEndDateMineFragment;
    @Bind(R.id.tv_rest_day_mine_fragment)//剩余时间
            TextView tvRestDayMineFragment;
    @Bind(R.id.tv_coin_mine_fragment)//积分
            TextView tvCoinMineFragment;
    @Bind(R.id.ll_subscribe_mine_fragment)
    LinearLayout llSubscribeMineFragment;
    @Bind(R.id.ll_browse_mine_fragment)
    LinearLayout llBrowseMineFragment;
    @Bind(R.id.ll_collect_mine_fragment)
    LinearLayout llCollectMineFragment;
    @Bind(R.id.ll_visit_mine_fragment)
    LinearLayout llVisitMineFragment;
    @Bind(R.id.tv_basics_mine_fragment)
    TextView tvBasicsMineFragment;
    @Bind(R.id.tv_hub_mine_fragment)
    TextView tvHubMineFragment;
    @Bind(R.id.ll_task_mine_fragment)
    LinearLayout llTaskMineFragment;
    @Bind(R.id.tv_member_mine_fragment)
    TextView tvMemberMineFragment;
    @Bind(R.id.tv_assist_mine_fragment)
    TextView tvAssistMineFragment;
    @Bind(R.id.tv_record_mine_fragment)
    TextView tvRecordMineFragment;
    @Bind(R.id.tv_recharge_mine_fragment)
    TextView tvRechargeMineFragment;
    @Bind(R.id.tv_num_task_mine_fragment)
    TextView tvNumTaskMineFragment;
    @Bind(R.id.tv_member_level_mine_fragment)
    TextView tvMemberLevelMineFragment;
    @Bind(R.id.tv_time_mine_fragment)
    TextView tvTimeMineFragment;
    /**
     * Refresh layout with this fragment as delegate. Both callbacks of the profile request end its
     * refreshing state; the task request never touches it.
     */
    @Bind(R.id.bga_mine)
    BGARefreshLayout bgaMine;
    @Bind(R.id.tv_day_coin_mine_fragment)
    TextView tvDayCoinMineFragment;
    /**
     * Filled once per view creation with the app's version name.
     */
    @Bind(R.id.tv_version_setup)
    TextView tvVersionSetup;
    /**
     * Request code for the image picker.
     */
    private static final int IMAGE_PICKER = 1000;
    /**
     * Read once, when the fragment object is constructed, so a later change to the application's
     * login is not seen here. Its UserId and token go into every request below.
     */
    private Login login = MyApplication.getLogin();
    private ImagePicker imagePicker;
    private ArrayList<ImageItem> images;
    List<ImageItem> list = new ArrayList<>();
    /**
     * Accepted image files. A new file is inserted at index 0 and upLoadImages sends element 0, so
     * the latest pick is the one uploaded: after picking a.jpg and then b.png, the list is [b.png,
     * a.jpg] and b.png is sent.
     */
    private List<File> pictures = new ArrayList<>();
    /**
     * Inflates the layout and binds the views before anything touches a field, because every bound
     * field is null until ButterKnife.bind runs. Loading the data is left to onResume, which comes
     * after this method.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        ButterKnife.bind(this, view);
        // The delegate is set on the bound layout first. The theme helper's return value then
        // replaces the field, so later calls such as endRefreshing go to whatever that helper
        // returned.
        bgaMine.setDelegate(this);
        //下拉刷新样式
        bgaMine = RefreshLayoutTheme.getRefreshLayoutTheme(getContext(),bgaMine,true);
        // getVersionName declares a checked exception because the package lookup can fail; a
        // failure is only logged, and the version text stays as the layout defines it.
        try {
            tvVersionSetup.setText(""+getVersionName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        //方法注册
        initImagePicker();
        return view;
    }
    /*
   * 获取当前程序的版本名
   */
    private String getVersionName() throws Exception
    {
        // Asks the package manager for this app's own package with no flags; getActivity() is
        // non-null here because the method runs only from onCreateView, while the fragment is
        // attached.
        PackageManager pm = getActivity().getPackageManager();
        PackageInfo packageInfo = pm.getPackageInfo(getActivity().getPackageName(), 0);
        return packageInfo.versionName;
    }
    /**
     * Runs initData on every resume, so the profile and the task count reload each time the
     * fragment comes back to the foreground, not only on first creation.
     */
    @Override
    public void onResume() {
        super.onResume();
        initData();
    }
    /*数据请求*/
    private void initData() {
    /*个人中心*/
    HttpUtils httpUtils = new HttpUtils(Contants.MINE) {
            // On a failed profile request, stops the refresh spinner and shows a network-error
            // toast; the views keep their earlier values.
            @Override
            public void onError(Call call, Exception e, int id) {
                if (getView() == null) return;
                bgaMine.endRefreshing();
                Toast.makeText(_mActivity, "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                // The screen may have been left before the answer came.
                if (getView() == null) return;
                // Refreshing ends before parsing, so the spinner stops even when the body is not
                // valid JSON or carries another status.
                bgaMine.endRefreshing();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only status 1 updates the views. Any other status keeps the previous values.
                    if (jsonObject.getInt("status")==1){
                        Gson gson = new Gson();
                        // Gson maps the same body a second time into PersonCenterBean; the
                        // JSONObject above is used only to read the status.
                        PersonCenterBean personCenterBean = gson.fromJson(response, PersonCenterBean.class);
                        //企业标题
                        tvTitleMineFragment.setText(""+personCenterBean.getUserinfo().getCompanyname());
                        //开始时间
                        tvBeginDateMineFragment.setText("开始日期："+personCenterBean.getUserinfo().getBegindate());
                        //交易金额
                        tvMoneyMineFragment.setText("缴费金额："+personCenterBean.getUserinfo().getKs_shishou()+"元");
                        //结束时间
                        tvEndDateMineFragment.setText("结束日期："+personCenterBean.getUserinfo().getClosedate());
                        //剩余时间
                        tvRestDayMineFragment.setText("剩余天数："+personCenterBean.getUserinfo().getSydate()+"天");
                        //积分
                        tvCoinMineFragment.setText("日常项目币："+personCenterBean.getUserinfo().getScore()+"币");
                        //可提现项目币
                        tvDayCoinMineFragment.setText("可提现项目币："+personCenterBean.getUserinfo().getApp_tixian()+"币");
                        // Maps the group id string to a level label. Null, empty and "3" all give
                        // the same label, and each other listed id has its own. An unlisted id
                        // such as "10" sets nothing, so the label from an earlier reply or from
                        // the layout stays.
                        String groupid = personCenterBean.getUserinfo().getGroupid();
                        if ((groupid == null||groupid.equals(""))){
                            tvMemberLevelMineFragment.setText("企业会员");
                        }else if (groupid.equals("6")){
                            tvMemberLevelMineFragment.setText("二级会员");
                        }else  if (groupid.equals("5")){
                            tvMemberLevelMineFragment.setText("公司会员");
                        }else  if (groupid.equals("4")){
                            tvMemberLevelMineFragment.setText("Vip会员");
                        }else  if (groupid.equals("3")){
                            tvMemberLevelMineFragment.setText("企业会员");
                        }else  if (groupid.equals("7")){
                            tvMemberLevelMineFragment.setText("三级会员");
                        }else  if (groupid.equals("8")){
                            tvMemberLevelMineFragment.setText("企业建站");
                        }else  if (groupid.equals("9")){
                            tvMemberLevelMineFragment.setText("业务员");
                        }
                        //当前时间
                        Calendar calendar = Calendar.getInstance();
                        // Greets by the device's local hour: 6 to 11 gives the morning text, 12 to
                        // 18 the afternoon text, and 19 to 5 the evening text. For example, 18:59
                        // has hour 18 and shows the afternoon text, while 19:00 shows the evening
                        // text.
                        int hour = calendar.get(Calendar.HOUR_OF_DAY);
                        if (hour >= 6 && hour <= 18){
                            if (hour >= 6 && hour < 12){
                                tvTimeMineFragment.setText("上午好");
                            } else {
                                tvTimeMineFragment.setText("下午好");
                            }
                        }else {
                            tvTimeMineFragment.setText("晚上好");
                        }
                        //头像
                        if ((personCenterBean.getUserinfo().getUserFace() != null) && (!personCenterBean.getUserinfo().getUserFace().equals(""))){
                            // A non-empty face URL is loaded with Glide; a null or empty one falls
                            // back to the launcher icon, so an empty string is never passed to
                            // Glide as a URL.
                            Glide.with(getContext()).load(personCenterBean.getUserinfo().getUserFace()).into(ivHeaderPicMineFragment);
                        }else {
                            Glide.with(getContext()).load(R.mipmap.ic_launcher).into(ivHeaderPicMineFragment);
                        }
                        //轮播图
                        List<View> imgs = new ArrayList<>();
                        // A new list of center-cropped ImageViews, one per banner entry, is built
                        // on every status-1 reply and then handed to the banner in a single
                        // setData call.
                        for (int i = 0; i < personCenterBean.getBanner().size(); i++) {
                            ImageView imageView = new ImageView(getContext());
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            Glide.with(getContext()).load(personCenterBean.getBanner().get(i)).into(imageView);
                            imgs.add(imageView);
                        }
                        bgaPicMineFragment.setData(imgs);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        // Both parameters must be added before clicent is called. The reply comes back through
        // onResponse or onError of the anonymous subclass above.
        httpUtils.addParam("userid",login.UserId);
        httpUtils.addParam("token",login.token);
        httpUtils.clicent();
 /*判断日常项*/
HttpUtils httpUtils1 = new HttpUtils(Contants.MINE_JUDGE_DAY_TASK) {
    // Failures of the task request are ignored: no toast is shown, and the refresh state is left
    // to the profile request.
    @Override
    public void onError(Call call, Exception e, int id) {

    }

    @Override
    public void onResponse(String response, int id) {
        if (getView() == null) return;
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getInt("status")==1){
                Gson gson = new Gson();
                ShareBean shareBean = gson.fromJson(response, ShareBean.class);
                isAa = shareBean.getMsg().getIs_aa();
                isBb = shareBean.getMsg().getIs_bb();
                isCc = shareBean.getMsg().getIs_cc();
                isDd = shareBean.getMsg().getIs_dd();
                isEe = shareBean.getMsg().getIs_ee();
                // Adds the five flags and shows the sum over 4; for example, flags 1, 1, 0, 1 and
                // 0 display "3/4".
                int result =isAa+isBb+isCc+isDd+isEe;
                tvNumTaskMineFragment.setText(result+"/4");
            }else if (jsonObject.getInt("status")==9){
                Toast.makeText(_mActivity, "登陆已过期，请重新登录", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
};
        httpUtils1.addParam("userid",login.UserId);
        httpUtils1.addParam("token",login.token);
        httpUtils1.clicent();
    }
    /**
     * Unbinding nulls every bound field, which is why both initData handlers return early when
     * getView() is null: without that check, a reply arriving after this point would reach null
     * views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * One handler serves all seventeen clickable ids. This id list must match the listeners the
     * binder attaches, and each id needs a case below, or its click falls through to default and
     * does nothing.
     */
    @OnClick({R.id.tv_alter_setup,R.id.tv_about_setup,R.id.ll_version,R.id.tv_out_login_setup,R.id.iv_header_pic_mine_fragment,R.id.ll_subscribe_mine_fragment,R.id.ll_browse_mine_fragment,R.id.ll_collect_mine_fragment,R.id.ll_visit_mine_fragment,R.id.tv_basics_mine_fragment,R.id.tv_hub_mine_fragment,R.id.ll_task_mine_fragment,R.id.tv_member_mine_fragment,R.id.tv_assist_mine_fragment,R.id.tv_record_mine_fragment,R.id.tv_recharge_mine_fragment,R.id.tv_kefu_mine_fragment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_alter_setup:
                //修改密码
                startActivity(new Intent(getActivity(), AlterPwdActivity.class));
                break;
            case R.id.tv_about_setup:
                //关于我们
                startActivity(new Intent(getActivity(),AboutActivity.class));
                break;
            // The version item only shows a fixed toast and starts no request.
            case R.id.ll_version:
                //版本
                Toast.makeText(getActivity(), "已是最新版本", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_out_login_setup:
                //退出登录
          initOutLogin();
                break;
            // The header image opens the picker; its answer comes back through onActivityResult
            // with request code IMAGE_PICKER.
            case R.id.iv_header_pic_mine_fragment: //头像
                takePhoto();
                break;
            case R.id.ll_subscribe_mine_fragment: //我的订阅
                getContext().startActivity(new Intent(getContext(), MySubscribeActivity.class));
                break;
            case R.id.ll_browse_mine_fragment:
                getContext().startActivity(new Intent(getContext(), VisitActivity.class));
                break;
            case R.id.ll_collect_mine_fragment: //我的收藏
                getContext().startActivity(new Intent(getContext(), CollectActivity.class));
                break;
            case R.id.ll_visit_mine_fragment: //访客记录
                getContext().startActivity(new Intent(getContext(), VisitRecordActivity.class));
                break;
            case R.id.tv_basics_mine_fragment: //基本信息
                getContext().startActivity(new Intent(getContext(), PersonInfoActivity.class));
                break;
            case R.id.tv_hub_mine_fragment: //个性主页
                getContext().startActivity(new Intent(getContext(), ContactsDynamicActivity.class));
                break;
            case R.id.ll_task_mine_fragment: //日常任务
                getContext().startActivity(new Intent(getContext(), TaskActivity.class));
                break;
            case R.id.tv_member_mine_fragment: //会员特权
                getContext().startActivity(new Intent(getContext(), MemberServiceActivity.class));
                break;
            case R.id.tv_assist_mine_fragment: //项目枢纽
                getContext().startActivity(new Intent(getContext(), ProjectHubActivity.class));
                break;
            case R.id.tv_record_mine_fragment: //交易记录
                getContext().startActivity(new Intent(getContext(), TransactionActivity.class));
                break;
            case R.id.tv_recharge_mine_fragment: //充值保证金
                getContext().startActivity(new Intent(getContext(), RechargeDepositActivity.class));
                break;
            case R.id.tv_kefu_mine_fragment: //客服电话
                getContext().startActivity(new Intent(getContext(), KeFuDianHuaActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * 退出登录
     */
    private void initOutLogin() {
        // Sends only the user id to the logout endpoint. Any reply, whatever its status, opens
        // MainActivity; a failed request does nothing, and the user stays on this screen.
        HttpUtils httpUtils1 = new HttpUtils(Contants.PERSON_OUT_LOGIN) {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                startActivity(new Intent(getActivity(),MainActivity.class));
            }
        };
       httpUtils1.addParam("userid",login.UserId);
       httpUtils1.clicent();
    }
    //下拉刷新
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-down reuses initData, so a refresh sends both requests again, and the spinner stops
        // when the profile request ends.
        initData();
    }
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false declines load-more, so the layout starts no loading at the bottom.
        return false;
    }
    //上传图片
    public void upLoadImages(final List<File> pictures) {
        // Uploads element 0 of pictures as the multipart field "photo" under its own file name,
        // together with user id and token. On status 1 the header shows the decoded local file
        // rather than a server copy; status 9 shows a failure toast, and any other status is
        // silent. The caller must pass a non-empty list, as onActivityResult does.
        HttpUtils httpUtils =new HttpUtils(Contants.MINE_HEAD_PIC) {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(_mActivity, "网络错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("status")==1){
                        Toast.makeText(_mActivity, "修改头像成功", Toast.LENGTH_SHORT).show();
                        // Decodes the same element 0 that was sent and puts the bitmap straight
                        // into the header view.
                        ivHeaderPicMineFragment.setImageBitmap(BitmapFactory.decodeFile(pictures.get(0).getPath()));
                    }else if (jsonObject.getInt("status")==9){
                        Toast.makeText(_mActivity, "修改头像失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
       httpUtils.addParam("userid",login.UserId);
       httpUtils.addParam("token",login.token);
       // The file must be added before clicent, like the parameters, or the request goes out
       // without it.
       httpUtils.addFile("photo",pictures.get(0).getName(),pictures.get(0));
       httpUtils.clicent();
    }
    private void initImagePicker() {
        //选择器相关操作
        //初始化
        imagePicker = ImagePicker.getInstance();
        // Configures the instance from getInstance(): camera button shown, at most one image,
        // output 1000 by 1000 pixels. This runs on each onCreateView, so the settings are applied
        // again whenever the view is recreated.
        imagePicker.setMultiMode(true);
        imagePicker.setImageLoader(new ImageLoaderUtils());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setSelectLimit(1);    //最大选择数量
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
        // 删除裁剪缓存文件
        File file = imagePicker.getCropCacheFolder(getContext());
        // listFiles returns null when the crop cache folder does not exist or is not a directory,
        // hence the check. Only plain files are deleted; subfolders stay.
        File[] files = file.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                if (files[i].isFile()) {//判断是文件还是文件夹
                    files[i].delete(); // 删除所有文件
                }
            }
        }
    }
    /**
     * Handles only results whose result code is the picker's items code; any other result code is
     * dropped without a toast. With that code, missing data or a different request code shows the
     * no-data toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == IMAGE_PICKER) {
                images = null;
                //获取选择器返回的数据
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                for (int i = 0; i < images.size(); i++) {
                    // Accepts a path whose lower-cased form ends in .jpg, .jpeg or .png, so
                    // "IMG_1.PNG" passes while "a.gif" gets the unsupported-format toast and is
                    // skipped. Only the path text is checked, not the file contents.
                    if (images.get(i).path.toLowerCase().endsWith(".jpg")||images.get(i).path.toLowerCase().endsWith(".jpeg")||images.get(i).path.toLowerCase().endsWith(".png")){
                    //添加集合数据
                    list.add(i, images.get(i));
                     File file = new File(images.get(i).path);
                     pictures.add(i, file);

                    }else {
                        Toast.makeText(getContext(), "文件格式不支持", Toast.LENGTH_SHORT).show();
                    }
                }
                //上传图片
                if (!pictures.isEmpty()) {
                    // Uploads whenever pictures is non-empty. The list also holds files from
                    // earlier picks, so a pick whose only image is rejected still sends the file
                    // from the previous pick.
                    upLoadImages(pictures);
                }
            } else {
                Toast.makeText(getContext(), "没有数据", Toast.LENGTH_SHORT).show();
            }
            }
    }
    /**
     * 拍照
     */
    private void takePhoto() {
        // Opens the picker grid for a result; the request code links the answer to
        // onActivityResult, which checks IMAGE_PICKER before reading the items.
        Intent intent = new Intent(getContext(), ImageGridActivity.class);
        startActivityForResult(intent, IMAGE_PICKER);//打开图片选择
    }
}
