/*
 * Shows one sale listing, picked by the "hid" string extra, and lets a logged-in user buy its
 * contact number. onCreate binds the views; initView then sets the fixed texts, the request url
 * and both list layouts. initData posts hid with the stored login's user id and token, and fills
 * the views from the JSON reply. Tapping the buy text asks for confirmation, and initCost posts
 * the purchase. On success it shows the returned mobile in a dialog with a dial shortcut and calls
 * initData again so the page is redrawn.
 */
package com.weltedor.hbprojectnet.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.weltedor.hbprojectnet.MyApplication;
import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.adapter.PromiseAdapter;
import com.weltedor.hbprojectnet.adapter.SaleContentPicAdapter;
import com.weltedor.hbprojectnet.bean.Login;
import com.weltedor.hbprojectnet.bean.SaleDetailsBean;
import com.weltedor.hbprojectnet.utils.Contants;
import com.weltedor.hbprojectnet.utils.FullyLinearLayoutManager;
import com.weltedor.hbprojectnet.utils.HttpUtils;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class SaleDetailsActivity extends AppCompatActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title_sale_details)
    TextView tvTitleSaleDetails;
    @Bind(R.id.tv_contacts_sale_details)
    TextView tvContactsSaleDetails;
    @Bind(R.id.tv_phone_sale_details)
    TextView tvPhoneSaleDetails;
    @Bind(R.id.tv_coin_sale_details)
    TextView tvCoinSaleDetails;
    @Bind(R.id.tv_area_sale_details)
    TextView tvAreaSaleDetails;
    @Bind(R.id.tv_period_sale_details)
    TextView tvPeriodSaleDetails;
    @Bind(R.id.rlv_promise_sale_details)
    RecyclerView rlvPromiseSaleDetails;
    @Bind(R.id.tv_promise_sale_details)
    TextView tvPromiseSaleDetails;
    @Bind(R.id.tv_intro_sale_details)
    TextView tvIntroSaleDetails;
    @Bind(R.id.rlv_pic_sale_details)
    RecyclerView rlvPicSaleDetails;
    @Bind(R.id.tv_buy_sale_details)
    TextView tvBuySaleDetails;
    @Bind(R.id.tv_theme)
    TextView tvTheme;
    @Bind(R.id.textView)
    TextView textView;

    private Context mContext;
    /**
     * hid keys both the detail and the purchase request; url is set in initView and read by
     * initData, so initView must run first.
     */
    private String hid;
    private String url;
    private int flag;
    /**
     * Read once when the activity instance is built and shared by every request; when null,
     * neither the details nor a purchase are requested.
     */
    private Login login = MyApplication.getLogin();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_details);
        // Must follow setContentView, since the views are looked up in the inflated layout, and
        // must precede initView, which writes to tvTheme and tvBuySaleDetails.
        ButterKnife.bind(this);
        mContext = this;
        Intent intent = getIntent();
        hid = intent.getStringExtra("hid");
        initView();
        initData();
    }

    private void initView() {
        tvTheme.setText("出售详情");
        tvBuySaleDetails.setText("我要购买");
        url = Contants.HOME_ASSIST_SALE_DETAILS;
        //做保证
        FullyLinearLayoutManager promiseManager = new FullyLinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        promiseManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlvPromiseSaleDetails.setLayoutManager(promiseManager);
        //图片List
        FullyLinearLayoutManager picManager = new FullyLinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        picManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlvPicSaleDetails.setLayoutManager(picManager);
    }

    private void initData() {
        // Without a login only a toast appears and no request is made, so every detail field keeps
        // its layout text.
        if (login == null) {
            Toast.makeText(mContext, "登陆已过期，请重新登录", Toast.LENGTH_SHORT).show();
        } else {
            HttpUtils httpUtils = new HttpUtils(url) {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        // The reply is parsed twice: first as a JSONObject only to read status,
                        // then, when status is 1, whole into SaleDetailsBean with Gson. Status 9
                        // gives the expired-login toast, any other status leaves the page
                        // untouched, and a reply that is not JSON or lacks status is only logged.
                        JSONObject jsonObject = new JSONObject(response);
                        int status = jsonObject.getInt("status");
                        if (status == 1) {
                            Gson gson = new Gson();
                            SaleDetailsBean detailsBean = gson.fromJson(response, SaleDetailsBean.class);
                            tvTitleSaleDetails.setText(detailsBean.getMsg().getTitle());
                            tvContactsSaleDetails.setText(detailsBean.getMsg().getRealname());
                            tvCoinSaleDetails.setText(detailsBean.getMsg().getPrice());
                            tvAreaSaleDetails.setText(detailsBean.getMsg().getCity());
                            tvPeriodSaleDetails.setText(detailsBean.getMsg().getStage_name());
                            tvPromiseSaleDetails.setText(detailsBean.getMsg().getPromise());
                            tvIntroSaleDetails.setText(detailsBean.getMsg().getDetail());
                            // Three cases set the phone and buy text. On the viewer's own listing
                            // the buy text is hidden and the full number shown. A listing with
                            // isbuy "1" shows the full number, relabels the button and removes its
                            // click listener, so taps do nothing. Otherwise the number is masked
                            // and the button stays active.
                            if (detailsBean.getMsg().getUserid().equals(login.getUserId())) {
                                tvBuySaleDetails.setVisibility(View.GONE);
                                String ph = detailsBean.getMsg().getMobile();
                                tvPhoneSaleDetails.setText(ph);
                            } else {
                                if (detailsBean.getMsg().getIsbuy().equals("1")) {
                                    tvPhoneSaleDetails.setText(detailsBean.getMsg().getMobile());
                                    tvBuySaleDetails.setText("已购买");
                                    tvBuySaleDetails.setOnClickListener(null);
                                } else {

                                    // Keeps the first 3 and last 2 digits of an 11-digit run and
                                    // puts four stars in place of the middle 6, so 12345678901
                                    // becomes 123****01; text with no 11-digit run is shown
                                    // unchanged.
                                    String phone = detailsBean.getMsg().getMobile().replaceAll("(\\d{3})\\d{6}(\\d{2})", "$1****$2");
                                    tvPhoneSaleDetails.setText(phone);
                                }
                            }

                            // Both adapters are built from the whole bean and replaced on every
                            // successful load, including the reload after a purchase.
                            PromiseAdapter promise = new PromiseAdapter(mContext, detailsBean);
                            rlvPromiseSaleDetails.setAdapter(promise);
                           //图片List
                            SaleContentPicAdapter adapter = new SaleContentPicAdapter(mContext, detailsBean);
                            rlvPicSaleDetails.setAdapter(adapter);
                        } else if (status == 9) {
                            Toast.makeText(mContext, "登陆已过期，请重新登录", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            };
            // initCost sends the same three parameters, hid, UserId and token; clicent is called
            // last, once all of them are set.
            httpUtils.addParam("hid", hid);
            httpUtils.addParam("userid", login.UserId);
            httpUtils.addParam("token", login.token);
            httpUtils.clicent();
        }
    }


    @OnClick({R.id.iv_back, R.id.tv_buy_sale_details})
    public void onViewClicked(View view) {
        // One handler serves both listeners installed by the view binder and switches on the
        // clicked view's id.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_buy_sale_details:
                // Checking login before showing the dialog means initCost, which reads
                // login.UserId and login.token, is reached only with a login present.
                if (login != null) {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
                    alertDialog.setTitle("确认购买吗?");
                    alertDialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            initCost();
                            dialog.dismiss();
                        }
                    }).setNegativeButton("取消", null).create().show();

                } else {
                    Toast.makeText(mContext, "请先登录", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void initCost() {
        HttpUtils httpUtils = new HttpUtils(Contants.ASSIST_PAY) {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Status 1 means the purchase went through: the returned mobile goes into the
                    // dialog and initData reloads the details so the page can show the bought
                    // state. Statuses 2, 3 and 9 each show a toast, and any other value is
                    // ignored.
                    if (jsonObject.getInt("status") == 1) {
                        String mobile = jsonObject.getString("mobile");
                        showDialog(mobile);
                        initData();
                    } else if (jsonObject.getInt("status") == 9) {
                        Toast.makeText(mContext, "登陆已过期，请重新登录", Toast.LENGTH_SHORT).show();
                    } else if (jsonObject.getInt("status") == 2) {
                        Toast.makeText(mContext, "您的余额不足,请先充值", Toast.LENGTH_SHORT).show();
                    } else if (jsonObject.getInt("status") == 3) {
                        Toast.makeText(mContext, "您已购买过，请勿重复购买", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        httpUtils.addParam("userid", login.UserId);
        httpUtils.addParam("token", login.token);
        httpUtils.addParam("hid", hid);
        httpUtils.clicent();
    }

    private void showDialog(final String mobile) {
        // The dialog is created from a bare builder and then given the inflated item_dialog_pay_ok
        // view, so all of its content comes from that layout.
        final AlertDialog.Builder builder = new AlertDialog.Builder(SaleDetailsActivity.this);
        final AlertDialog ad = builder.create();
        View inflate = LayoutInflater.from(SaleDetailsActivity.this).inflate(R.layout.item_dialog_pay_ok, null);
        ad.setView(inflate);

        ImageView ivOkDialog = (ImageView) inflate.findViewById(R.id.iv_ok_dialog);
        TextView tvMobile = (TextView) inflate.findViewById(R.id.tv_mobile);
        tvMobile.setText("手机:" + mobile);
        tvMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 用intent启动拨打电话
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
                startActivity(intent);
            }
        });


        ivOkDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ad.dismiss();
            }
        });
        // A touch outside does not close the dialog; the check image inside it is the close
        // control.
        ad.setCanceledOnTouchOutside(false);
        ad.show();
    }
}
