/*
 * Shows one bargaining meeting's details and lets the user phone customer service or go to
 * sign-up. onCreate reads the "mtid" and "isMeeting" extras, then initData starts two requests
 * keyed by mtid, and they do not depend on each other. One request fills the header image, texts
 * and process image. The other stores the contact data that the dialog needs. onViewClicked
 * handles back, contact and sign-up. The contact dialog dims the window with backgroundAlpha, and
 * each way of closing it restores full opacity.
 */
package com.weltedor.hbprojectnet.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.bean.BargainDetailsBean;
import com.weltedor.hbprojectnet.bean.ContactsServiceBean;
import com.weltedor.hbprojectnet.utils.Contants;
import com.weltedor.hbprojectnet.utils.HttpUtils;
import com.weltedor.hbprojectnet.utils.LoweImageView;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/*
议价洽谈详情页面
 */
public class BargainDetailsActivity extends AppCompatActivity {

    private Context mContext;
    /**
     * Meeting id taken from the intent. It is sent with both requests and passed on to
     * MySignUpActivity.
     */
    private String mtid;
    /**
     * Compared with "1" when sign-up is tapped, to decide whether registration is still open.
     */
    private String isMeeting;
    /**
     * Stays null until the contact request returns status "1". initDialog returns early while it
     * is null.
     */
    private ContactsServiceBean contactsServiceBean;
    /**
     * The views below are filled in by ButterKnife.bind in onCreate and must not be used before
     * that call.
     */
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.iv_header_pic_details)
    ImageView ivHeaderPicDetails;
    @Bind(R.id.tv_title_details)
    TextView tvTitleDetails;
    @Bind(R.id.tv_activity_time_details)
    TextView tvActivityTimeDetails;
    @Bind(R.id.tv_activity_cost_details)
    TextView tvActivityCostDetails;
    @Bind(R.id.tv_activity_location_details)
    TextView tvActivityLocationDetails;
    @Bind(R.id.tv_close_date_details)
    TextView tvCloseDateDetails;
    @Bind(R.id.tv_activity_title_details)
    TextView tvActivityTitleDetails;
    @Bind(R.id.tv_activity_preface_details)
    TextView tvActivityPrefaceDetails;
    @Bind(R.id.tv_activity_overview_details)
    TextView tvActivityOverviewDetails;
    /**
     * Declared as LoweImageView, so the binder casts this view to that type.
     */
    @Bind(R.id.iv_activity_process_details)
    LoweImageView ivActivityProcessDetails;
    @Bind(R.id.tv_need_attention_details)
    TextView tvNeedAttentionDetails;
    @Bind(R.id.tv_contacts_service)
    TextView tvContactsService;
    @Bind(R.id.tv_my_sign_up)
    TextView tvMySignUp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.bind, because bind looks the views up in
        // this content.
        setContentView(R.layout.activity_bargain_details);
        ButterKnife.bind(this);
        mContext = this;
        // The extras are read before initData, since both requests send mtid.
        mtid = getIntent().getStringExtra("mtid");
        isMeeting = getIntent().getStringExtra("isMeeting");


        initData();
    }

    //    加载洽谈详情和客服联系方式
    private void initData() {
        //详情界面请求
        HttpUtils httpUtils = new HttpUtils(Contants.HOME_ASSIST_BARGAIN_DETAILS) {
            // Failed requests are ignored, so the views keep their layout defaults.
            @Override
            public void onError(Call call, Exception e, int id) {

            }
            @Override
            public void onResponse(String response, int id) {
                // Glide refuses a load for a destroyed activity.
                if (isDestroyed()) return;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // status is compared as the string "1". Any other value leaves every view as
                    // it was.
                    if (jsonObject.getString("status").equals("1")) {
                        // The whole response is parsed a second time with Gson into the bean; the
                        // JSONObject was used only for the status check.
                        BargainDetailsBean bargainDetailsBean = new Gson().fromJson(response, BargainDetailsBean.class);
                        Glide.with(mContext).load(bargainDetailsBean.getMsg().getPic_title()).into(ivHeaderPicDetails);
                        tvTitleDetails.setText(bargainDetailsBean.getMsg().getTitle());
                        tvActivityTimeDetails.setText(bargainDetailsBean.getMsg().getMeet_date());
                        tvActivityCostDetails.setText(bargainDetailsBean.getMsg().getCost_mode());
                        // Province, city and address are joined with no separator. For example,
                        // "A" + "B" + "C" shows as "ABC".
                        tvActivityLocationDetails.setText(bargainDetailsBean.getMsg().getProvince() + bargainDetailsBean.getMsg().getCity() + bargainDetailsBean.getMsg().getAddress());

                        tvCloseDateDetails.setText(bargainDetailsBean.getMsg().getClosing_date());
                        // The same title fills both the header title and the body title.
                        tvActivityTitleDetails.setText(bargainDetailsBean.getMsg().getTitle());
                        // A leading tab indents the first line of the preface.
                        tvActivityPrefaceDetails.setText("\t"+bargainDetailsBean.getMsg().getPreface());
                        // Each "&amp;" in the text marks a line break, so "a&amp;b" shows as "a",
                        // then "b" on the next line. The pattern has no regex special characters,
                        // so replaceAll matches it literally.
                        String overview = bargainDetailsBean.getMsg().getSketch().replaceAll("&amp;","\r\n");
                        tvActivityOverviewDetails.setText(overview);
                        Glide.with(mContext).load(bargainDetailsBean.getMsg().getPic_process()).into(ivActivityProcessDetails);
                        // Uses the same "&amp;"-to-line-break rule as the overview.
                        String all = bargainDetailsBean.getMsg().getMatters_attention().replaceAll("&amp;","\r\n");
                        tvNeedAttentionDetails.setText(all);

                    }
                } catch (JSONException e) {
                    // Malformed JSON is only printed, and the screen stays unfilled.
                    e.printStackTrace();
                }
            }
        };

        // mtid is added before clicent is called on this request.
        httpUtils.addParam("mtid", mtid);
        httpUtils.clicent();

        // Second request, independent of the first. Its response can arrive before or after the
        // details response.
        HttpUtils httpUtils1 = new HttpUtils(Contants.HOME_ASSIST_BARGAIN_DETAILS_CONTACTS) {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            // There is no isDestroyed check here, because this callback only stores a field and
            // touches no view or Glide.
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equals("1")) {
                        // Saving the bean is what allows initDialog to open. Until then, tapping
                        // contact does nothing.
                        contactsServiceBean= new Gson().fromJson(response,ContactsServiceBean.class);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        // Same mtid parameter as the details request.
        httpUtils1.addParam("mtid", mtid);
        httpUtils1.clicent();
    }

    /**
     * Shared handler for the three clickable views. It chooses an action from view.getId().
     */
    @OnClick({R.id.iv_back, R.id.tv_contacts_service, R.id.tv_my_sign_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_contacts_service:
                //联系客服对话框
                initDialog();
                break;
            case R.id.tv_my_sign_up:
                //我要报名页面
                if (isMeeting.equals("1")){
                    // Reached only when isMeeting equals "1". The meeting id goes along as the
                    // "mtid" extra.
                    Intent intent=new Intent(mContext,MySignUpActivity.class);
                    intent.putExtra("mtid",mtid);
                    startActivity(intent);
                }else {
                    // Any other isMeeting value shows a toast instead of opening sign-up.
                    Toast.makeText(mContext, "报名已结束", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    //议价洽谈详情联系客服
    private void initDialog() {
        //客服信息尚未加载成功
        if (contactsServiceBean == null) {
            return;
        }
        // Dims the window to 0.6 while the dialog is up. Both dialog buttons and Back set it back
        // to 1.
        backgroundAlpha(0.6f);
        // The dialog is built empty and given a custom layout, so the layout's own rows serve as
        // the buttons.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        final AlertDialog alertDialog = builder.create();
        // Inflated with a null parent, because setView attaches it to the dialog.
        final View view = LayoutInflater.from(mContext).inflate(R.layout.item_dialog_bargain_details, null);
        alertDialog.setView(view);
        TextView tvHotPhone=(TextView)view.findViewById(R.id.tv_hot_phone_contacts_service);
        // The same custom_service number is shown here and used to build the tel: URI.
        tvHotPhone.setText("热线电话："+contactsServiceBean.getCustom_service());
        LinearLayout llCall = (LinearLayout) view.findViewById(R.id.ll_call_contacts_service);
        LinearLayout llClose = (LinearLayout) view.findViewById(R.id.ll_close_contacts_service);
        //拨打电话点击事件
        llCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in. It does not place the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + contactsServiceBean.getCustom_service()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                alertDialog.dismiss();
                // Full opacity is restored after dismissing, just as in the close row and in
                // onCancel.
                backgroundAlpha(1f);
            }
        });
        //取消点击事件
        llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                backgroundAlpha(1f);
            }
        });
        //返回键取消对话框
        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                backgroundAlpha(1f);
            }
        });
        // Outside touches do not dismiss the dialog; the two buttons and Back reset the alpha.
        alertDialog.setCanceledOnTouchOutside(false);
        // The dialog is shown only after all listeners are in place.
        alertDialog.show();
    }

    /**
     * Sets the whole window's alpha. For example, 0.6f dims it while the dialog is open and 1f
     * restores it.
     */
    private void backgroundAlpha(float v) {
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.alpha = v;
        // The attributes are written back because changing lp alone does not affect the window.
        this.getWindow().setAttributes(lp);
        // FLAG_DIM_BEHIND is added on every call, including the calls that restore alpha to 1.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
}
