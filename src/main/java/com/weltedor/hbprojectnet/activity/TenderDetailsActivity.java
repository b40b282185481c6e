/*
 * Shows one tender's details, picked by the "tenid" intent extra, and lets the user buy full
 * access, collect or uncollect it, and share it. onCreate binds the views and calls initData,
 * which starts the phone lookup and the details request. The details response decides whether the
 * full article or a truncated preview with a buy bar is shown, and sets the collect label and its
 * click action. Buying, collecting and uncollecting each post to the server and call initData
 * again on success to redraw the page. OnekeyShare callbacks post messages to a Handler, and a
 * completed share is then reported to the server.
 */
package com.weltedor.hbprojectnet.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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
import com.weltedor.hbprojectnet.bean.Login;
import com.weltedor.hbprojectnet.bean.TenderDetailsBean;
import com.weltedor.hbprojectnet.utils.Contants;
import com.weltedor.hbprojectnet.utils.HttpUtils;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 招标详情
 */
public class TenderDetailsActivity extends AppCompatActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title_details_tender)
    TextView tvTitleDetailsTender;
    @Bind(R.id.tv_date_details_tender)
    TextView tvDateDetailsTender;
    @Bind(R.id.tv_num_details_tender)
    TextView tvNumDetailsTender;
    @Bind(R.id.tv_share_tender_details_fragment)
    TextView tvShareTenderDetailsFragment;
    @Bind(R.id.tv_collect_tender_details_fragment)
    TextView tvCollectTenderDetailsFragment;
    @Bind(R.id.tv_buy_tender_details)
    TextView tvBuyTenderDetails;
    @Bind(R.id.ll_buy_tender_details)
    LinearLayout llBuyTenderDetails;
    @Bind(R.id.tv_buy_intro_tender_details)
    TextView tvBuyIntroTenderDetails;
    /**
     * tenid is sent with every tender request: as tenid for details and purchase, pro_bid for
     * sharing and biaoid for collecting.
     */
    private String tenid;
    private Context mContext;
    /**
     * login is read once when the activity object is created and is never reassigned here; null
     * means no user is logged in, and the share, collect and buy actions check it.
     */
    private Login login = MyApplication.getLogin();
    /**
     * mPhone stays empty until initPhone's response arrives, and the buy dialog shows whatever
     * value it holds when the buy button is clicked.
     */
    private String mPhone = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tender_details2);
        // Binding must come after setContentView so the views exist, and before initData, whose
        // callbacks write to them.
        ButterKnife.bind(this);
        mContext = this;
        tenid = getIntent().getStringExtra("tenid");
        initData();
    }

    /**
     * tenderBean stays null until the first successful details response, which is why showShare
     * returns early; iscollect holds the server's collect flag, "1" meaning already collected.
     */
    private TenderDetailsBean tenderBean;
    private String iscollect;

    /**
     * initData starts the phone request and then the details request without waiting for the
     * first, so mPhone may still be empty when the page is first drawn.
     */
    private void initData() {
        initPhone();
        HttpUtils utils = new HttpUtils(Contants.HOME_TENDER_DETAILS) {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject obj = new JSONObject(response);
                    // Only status 1 updates the screen; any other status, and the empty onError,
                    // leave the page as it was.
                    if (obj.getInt("status") == 1) {
                        tenderBean = new Gson().fromJson(response, TenderDetailsBean.class);
                        tvTitleDetailsTender.setText(tenderBean.getMsg().getFulltitle());
                        tvDateDetailsTender.setText(tenderBean.getMsg().getAdddate());
                        String articlecontent = tenderBean.getMsg().getArticlecontent();
                        // The CRLF line breaks become <br/> because Html.fromHtml treats raw
                        // newlines as plain whitespace and would run the lines together.
                        String content = articlecontent.replaceAll("\r\n", "<br/>");
                        String groupid = tenderBean.getMsg().getGroupid();
                        // Full text is possible only when the tender is bought or groupid is null,
                        // empty, "4", "5" or "6"; any other groupid goes straight to the preview
                        // at the outer else, for example is_buy "0" with groupid "3".
                        if (tenderBean.getMsg().getIs_buy().equals("1") || groupid == null || groupid.length() == 0 || groupid.equals("") || groupid.equals("6") || groupid.equals("4") || groupid.equals("5")) {
                            // Checks run in order: a purchase always shows the full text; groupid
                            // "4" or "5" needs isclose "1"; groupid "6" needs isclose "1" plus
                            // either tid equal to tidid or ks_nobidding "1". For example, groupid
                            // "6" with tid different from tidid, ks_nobidding "1" and isclose "0"
                            // gets the preview. An empty or null groupid without a purchase falls
                            // to the last inner else and also gets the preview.
                            if (tenderBean.getMsg().getIs_buy().equals("1")) {
                                //判断是否购买
                                tvNumDetailsTender.setText(Html.fromHtml(content, null, null));
                            } else if (tenderBean.getMsg().getGroupid().equals("4") ||
                                    tenderBean.getMsg().getGroupid().equals("5")) {
                                if (tenderBean.getMsg().getIsclose().equals("1")) {
                                    tvNumDetailsTender.setText(Html.fromHtml(content, null, null));
                                } else {
                                    BuNengKan(articlecontent);
                                }
                            } else if (tenderBean.getMsg().getGroupid().equals("6") &&
                                    tenderBean.getMsg().getTid().equals(tenderBean.getMsg().getTidid())) {
                                if (tenderBean.getMsg().getIsclose().equals("1")) {
                                    tvNumDetailsTender.setText(Html.fromHtml(content, null, null));
                                } else {
                                    BuNengKan(articlecontent);
                                }
                            } else if (tenderBean.getMsg().getGroupid().equals("6") &&
                                    tenderBean.getMsg().getKs_nobidding().equals("1")) {
                                if (tenderBean.getMsg().getIsclose().equals("1")) {
                                    tvNumDetailsTender.setText(Html.fromHtml(content, null, null));
                                } else {
                                    BuNengKan(articlecontent);
                                }
                            } else {
                                BuNengKan(articlecontent);
                            }
                        } else {
                            BuNengKan(articlecontent);

                        }
                        // iscollect sets both the icon and text and the click action. Each
                        // initData run replaces the listener, so after a successful collect and
                        // reload the label switches to uncollect.
                        iscollect = tenderBean.getMsg().getIscollect();
                        if (!iscollect.equals("1")) {
                            Drawable drawable2 = getBaseContext().getResources().getDrawable(R.drawable.map_detail_icon_2coll);
                            tvCollectTenderDetailsFragment.setCompoundDrawablesWithIntrinsicBounds(null, drawable2, null, null);
                            tvCollectTenderDetailsFragment.setText("收藏");
                        } else {
                            Drawable drawable3 = getBaseContext().getResources().getDrawable(R.drawable.map_detail_icon_sel);
                            tvCollectTenderDetailsFragment.setCompoundDrawablesWithIntrinsicBounds(null, drawable3, null, null);
                            tvCollectTenderDetailsFragment.setText("已收藏");
                        }
                        //收藏
                        if (!iscollect.equals("1")) {
                            tvCollectTenderDetailsFragment.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Collecting needs a logged-in user; otherwise a toast asks
                                    // the user to log in first.
                                    if (login != null) {
                                        initCollect();
                                    } else {
                                        Toast.makeText(getBaseContext(), "请先登录", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        } else {
                            tvCollectTenderDetailsFragment.setOnClickListener(new View.OnClickListener() {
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
        // userid and token are added only when a user is logged in, while tenid is always sent.
        if (login != null) {
            utils.addParam("userid", login.UserId);
            utils.addParam("token", login.token);
        }
        utils.addParam("tenid", tenid);
        // clicent sends the request, and the result comes back through the onResponse and onError
        // overrides above.
        utils.clicent();
    }

    /**
     * Shows a preview of the article, makes the buy bar visible with the coin cost, and wires the
     * buy button. It reads the cost from tenderBean, so it runs only from the details response,
     * after tenderBean is set.
     */
    private void BuNengKan(String articlecontent) {
        String html = articlecontent.replaceAll("\r\n", "<br/>");
        // The cut counts characters of the converted string, so each <br/> uses five of the 1000.
        // A 2500-character text keeps characters 0 to 999, while a 300-character text is kept
        // whole because Math.min caps the end at its length, and "......" is added either way.
        String substring = html.substring(0, Math.min(1000, html.length()));
        tvNumDetailsTender.setText(Html.fromHtml(substring + "......", null, null));
        //显示购买栏
        llBuyTenderDetails.setVisibility(View.VISIBLE);
        tvBuyIntroTenderDetails.setText("阅读本文需要消耗" + tenderBean.getMsg().getGold_coin() + "项目币");
        // A logged-out user only gets a toast. Otherwise a confirmation dialog shows the coin cost
        // and the service phone built by initPhone.
        tvBuyTenderDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (login == null) {
                    Toast.makeText(mContext, "您请先登录", Toast.LENGTH_SHORT).show();
                } else {
                    final AlertDialog alertDialog = new AlertDialog.Builder(TenderDetailsActivity.this).create();
                    alertDialog.setTitle("确认购买吗?");
                    alertDialog.setMessage("购买本项目需要花费" + tenderBean.getMsg().getGold_coin() + "个项目币\r\n\r\n" +
                            "加入网站会员即可免费查看项目\r\n客服电话：\r\n" + mPhone);
                    alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    // Confirming calls initCostCoin, the only route to a purchase request, so
                    // buying is always reached with a non-null login.
                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            initCostCoin();
                            dialog.dismiss();
                        }
                    });
                    // Android's AlertDialog returns its buttons from getButton only once the
                    // dialog has been created, so the styling below must come after show().
                    alertDialog.show();
                    Button btnPositive = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                    Button btnNegative = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                    //设置按钮文字颜色
                    btnNegative.setTextColor(getResources().getColor(R.color.colorAccent));
                    btnNegative.setBackgroundResource(R.drawable.shape_background_title);
                    //使用线性布局
                    LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    //设置布局距离
                    layout.setMargins(0, 0, 25, 0);
                    // The 25-pixel right margin on the cancel button separates it from the confirm
                    // button.
                    btnNegative.setLayoutParams(layout);
                    btnPositive.setTextColor(getResources().getColor(R.color.colorAccent));
                    btnPositive.setBackgroundResource(R.drawable.shape_background_title);
                }
            }
        });
    }

    /**
     * Sends the purchase with userid, token and tenid. Status 1 hides the buy bar and reloads, 9
     * means the login expired, 2 reports too little balance and opens RechargeDepositActivity, 3
     * reports a repeat purchase, and anything else reports failure.
     */
    private void initCostCoin() {
        HttpUtils utils = new HttpUtils(Contants.HOME_BUY_TENDER_DETAILS) {
            @Override
            public void onError(Call call, Exception e, int id) {
                    Toast.makeText(mContext, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject obj = new JSONObject(response);
                    if (obj.getInt("status") == 1){
                        Toast.makeText(mContext,"购买成功",Toast.LENGTH_SHORT).show();
                        // The bar has to be hidden here because initData never hides it. Once
                        // is_buy is "1", the reload shows the full text without calling BuNengKan,
                        // so the bar would otherwise stay visible.
                        llBuyTenderDetails.setVisibility(View.GONE);
                        //刷新
                        initData();
                    }else if (obj.getInt("status") == 9){
                        Toast.makeText(mContext, "登录已过期，请重新登录", Toast.LENGTH_SHORT).show();
                    }else if(obj.getInt("status") == 2){
                        Toast.makeText(mContext, "余额不足，请充值", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(TenderDetailsActivity.this, RechargeDepositActivity.class);
                        startActivity(intent);
                    }else if (obj.getInt("status") == 3){
                        Toast.makeText(mContext, "请勿重复购买", Toast.LENGTH_SHORT).show();
                    }else{
                        Toast.makeText(mContext, "购买失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        utils.addParam("userid",login.UserId);
        utils.addParam("token",login.token);
        utils.addParam("tenid",tenid);
        utils.clicent();
    }

    /**
     * A Handler built with no arguments uses the looper of the thread that creates the activity,
     * so the toasts and initShare run there whichever thread the share callbacks use. Messages
     * mean 0 complete, 2 cancelled and 3 failed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            switch (msg.what) {
                // Only a completed share contacts the server; cancel and failure just show a
                // toast.
                case 0://分享完成，通知服务器
                    initShare();
                    break;
                case 2://取消分享
                    Toast.makeText(TenderDetailsActivity.this, "取消分享", Toast.LENGTH_SHORT).show();
                    break;
                case 3://分享失败
                    Toast.makeText(TenderDetailsActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    //向服务器提交分享记录
    private void initShare() {
        // Records the share on the server with userid, token, pro_bid set to tenid and flag "2",
        // and reports the status in a toast: 1 success, 9 expired login, anything else failure.
        HttpUtils httpUtils = new HttpUtils(Contants.INIT_SHARE) {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(TenderDetailsActivity.this, "出现异常" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject obj = new JSONObject(response);
                    if (obj.getInt("status") == 1) {

                        Toast.makeText(TenderDetailsActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
                    } else if (obj.getInt("status") == 9) {
                        Toast.makeText(TenderDetailsActivity.this, "登陆已过期，请重新登录", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(TenderDetailsActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        httpUtils.addParam("userid", login.UserId);
        httpUtils.addParam("token", login.token);
        httpUtils.addParam("pro_bid", tenid);
        httpUtils.addParam("flag", "2");
        httpUtils.clicent();
    }

    /**
     * Reached through the listeners the binder sets on the back icon and the share label; the case
     * chosen depends on the clicked view's id.
     */
    @OnClick({R.id.iv_back, R.id.tv_share_tender_details_fragment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_share_tender_details_fragment:
                // Sharing needs a logged-in user, because the completed-share report sends login's
                // userid and token.
                if (login == null) {
                    Toast.makeText(mContext, "请先登录", Toast.LENGTH_SHORT).show();
                } else {
                    showShare();
                }
                break;
        }
    }

    /**
     * Sends userid, token and biaoid to collect the tender. Status "1" reloads the page so the
     * label and its action change to uncollect, "9" means the login expired, and "2" means the
     * tender was already collected.
     */
    private void initCollect() {
        HttpUtils utils = new HttpUtils(Contants.HOME_TENDER_DETAILS_COLLECT) {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject obj = new JSONObject(response);
                    // Android's org.json getString also turns a numeric value into text, so a
                    // status sent as 1 or as "1" both match.
                    if (obj.getString("status").equals("1")) {
                        Toast.makeText(mContext, "收藏成功", Toast.LENGTH_SHORT).show();
                        initData();
                    } else if (obj.getString("status").equals("9")) {
                        Toast.makeText(mContext, "登录过期，请重新登录", Toast.LENGTH_SHORT).show();
                    } else if (obj.getString("status").equals("2")) {
                        Toast.makeText(mContext, "已收藏过，不能重复收藏", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, "失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        utils.addParam("userid", login.UserId);
        utils.addParam("token", login.token);
        utils.addParam("biaoid", tenid);
        utils.clicent();
    }

    /**
     * Sends the same fields to the uncollect endpoint; status "1" reloads the page so the label
     * goes back to collect, and "9" reports an expired login.
     */
    private void initCancelCollect() {
        HttpUtils utils = new HttpUtils(Contants.HOME_TENDER_DETAILS_CANCEL_COLLECT) {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject obj = new JSONObject(response);
                    if (obj.getString("status").equals("1")) {
                        Toast.makeText(mContext, "取消收藏", Toast.LENGTH_SHORT).show();
                        initData();
                    } else if (obj.getString("status").equals("9")) {
                        Toast.makeText(mContext, "登录过期，请重新登录", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, "失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        utils.addParam("userid", login.UserId);
        utils.addParam("token", login.token);
        utils.addParam("biaoid", tenid);
        utils.clicent();
    }

    /**
     * Fetches the service phone numbers and builds mPhone as code_one, a dash, phone_one, two
     * spaces, then phone_two; for values A, B and C that gives "B-A  C".
     */
    private void initPhone() {
        HttpUtils utils = new HttpUtils(Contants.GET_PHONE) {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(TenderDetailsActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("==========", response);
                try {
                    JSONObject obj = new JSONObject(response);
                    // A missing key throws JSONException, which is caught, and mPhone keeps
                    // whatever was built so far: without phone_two it stays "code_one-phone_one".
                    JSONObject phone = obj.getJSONObject("phone");
                    String phone_one = phone.getString("phone_one");
                    String code_one = phone.getString("code_one");
                    mPhone = code_one + "-" + phone_one;
                    String phone_two = phone.getString("phone_two");
                    phone.getString("code_two");
                    mPhone += "  " + phone_two;

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        utils.clicent();
    }

    //分享
    private void showShare() {
        // Nothing to share until the details have loaded.
        if (tenderBean == null) return;
        // Builds the share sheet with the title and image taken from the loaded details and a
        // fixed link and site name.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle(tenderBean.getMsg().getFulltitle());
        oks.setTitleUrl("http://www.tenderportal.example/app/index.html");
        // text是分享文本
        oks.setText("");
        // 分享图片的网络地址
        oks.setImageUrl(tenderBean.getMsg().getShare_pic());
        // 分享链接
        oks.setUrl("http://www.tenderportal.example/app/index.html");
        oks.setComment("我是测试评论文本");
        oks.setSite("示例招标平台");
        //siteUrl是分享此内容的网站地址
        oks.setSiteUrl("http://www.tenderportal.example/app/index.html");
        oks.setSite("示例招标平台");
        //venueName是分享社区名称
        oks.setVenueName("示例招标平台");
        // The callbacks do not touch views; they only post the result to handler.
        oks.setCallback(new PlatformActionListener() {

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Message msg = new Message();
                msg.what = 3;
                handler.sendMessage(msg);
            }

            @Override
            public void onComplete(Platform platform, int i,
                                   HashMap<String, Object> hashMap) {
                handler.sendEmptyMessage(0); //发送消息标识
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Message msg = new Message();
                msg.what = 2;
                handler.sendMessage(msg);
            }
        });
        // 启动分享GUI
        oks.show(mContext);
    }
}
