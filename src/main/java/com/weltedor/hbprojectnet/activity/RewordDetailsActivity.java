/*
 * Shows one posting's details loaded from the server and lets a logged-in viewer buy the poster's
 * phone number. onCreate binds the views, reads the "hid" extra and sets up the lists and the
 * pull-to-refresh view; initData then posts the details request and fills the text views in its
 * callback. A tap on the buy text checks the login, asks for confirmation and then posts the
 * purchase with the bid taken from the details response. Pulling down reloads page 1 through
 * initData, and pulling up requests the next page number. The login captured when the activity is
 * built, the bid and userid of the latest response and the page counter are shared across these
 * callbacks.
 */
package com.weltedor.hbprojectnet.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.weltedor.hbprojectnet.MyApplication;
import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.adapter.RewordContentPicAdapter;
import com.weltedor.hbprojectnet.bean.Login;
import com.weltedor.hbprojectnet.bean.RewordDetailsBean;
import com.weltedor.hbprojectnet.utils.Contants;
import com.weltedor.hbprojectnet.utils.FullyLinearLayoutManager;
import com.weltedor.hbprojectnet.utils.HttpUtils;
import com.weltedor.hbprojectnet.utils.MyRecyclerView;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * OnRefreshListener2 gives pull-down and pull-up separate callbacks; initView registers this
 * activity for both.
 */
public class RewordDetailsActivity extends AppCompatActivity implements PullToRefreshBase.OnRefreshListener2 {

    /**
     * ButterKnife fields cannot be private, because the generated binder in the same package
     * assigns them directly.
     */
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_theme)
    TextView tvTheme;
    @Bind(R.id.tv_title_reword_details)
    TextView tvTitleRewordDetails;
    @Bind(R.id.tv_contacts_reword_details)
    TextView tvContactsRewordDetails;
    @Bind(R.id.tv_phone_reword_details)
    TextView tvPhoneRewordDetails;
    @Bind(R.id.tv_coin_reword_details)
    TextView tvCoinRewordDetails;
    @Bind(R.id.tv_area_reword_details)
    TextView tvAreaRewordDetails;
    @Bind(R.id.tv_intro_reword_details)
    TextView tvIntroRewordDetails;
    @Bind(R.id.rlv_pic_sale_details)
    RecyclerView rlvPicSaleDetails;
    @Bind(R.id.rlv_apply_reword_details)
    MyRecyclerView rlvApplyRewordDetails;
    @Bind(R.id.tv_buy_reword_details)
    TextView tvBuyRewordDetails;
    /**
     * Id from the launching intent, sent under the key "bid" in every details request; null if the
     * extra is missing.
     */
    private String hid;
    private Context mContext;
    /**
     * Latest page-1 details response, replaced by each initData load.
     */
    private RewordDetailsBean detailsBean;
    private String userid;
    private String url;
    /**
     * The posting id as returned by the server, which the purchase request sends; it stays null
     * until a details load has succeeded.
     */
    private String bid;
    /**
     * Read once when the activity is constructed and never re-read, so a login change while this
     * screen is open is not seen here.
     */
    private Login login=MyApplication.getLogin();
    private String rrid;
    private int flag;
    private EditText etContent;
    @Bind(R.id.tv_pic_name)
    TextView tvPicName;
    @Bind(R.id.ll_pic)
    LinearLayout llPic;
    @Bind(R.id.refresh_sc_details)
    PullToRefreshScrollView refreshScDetails;
    /**
     * Page counter starting at 1; pull-down resets it and pull-up advances it.
     */
    private int page=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reword_details);
        // Binding must follow setContentView, since the binder looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);
        mContext = this;
        hid = getIntent().getStringExtra("hid");
        // initView goes first because the load callbacks set adapters and end the refresh on views
        // that initView configures.
        initView();
        initData();
    }


    private void initView() {
        // BOTH enables pulling in either direction; each pull stays spinning until
        // onRefreshComplete is called on this view.
        refreshScDetails.setMode(PullToRefreshBase.Mode.BOTH);
        refreshScDetails.setOnRefreshListener(this);
        // Returning false from canScrollVertically means the list never scrolls vertically on its
        // own.
        FullyLinearLayoutManager fullyLinearLayoutManager = new FullyLinearLayoutManager(mContext){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        fullyLinearLayoutManager.setOrientation(FullyLinearLayoutManager.VERTICAL);
        rlvApplyRewordDetails.setLayoutManager(fullyLinearLayoutManager);
        FullyLinearLayoutManager flm = new FullyLinearLayoutManager(mContext){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Same setup, but horizontal, for the row of pictures.
        flm.setOrientation(FullyLinearLayoutManager.HORIZONTAL);
        rlvPicSaleDetails.setLayoutManager(flm);
    }

    private void initData() {
        // Without a login no request is sent, but the refresh is still completed so a pull that
        // led here does not keep spinning.
        if (login==null){
            Toast.makeText(mContext,"登陆已过期，请重新登录",Toast.LENGTH_SHORT).show();
            refreshScDetails.onRefreshComplete();
        }else {
            // Both callbacks end with onRefreshComplete, so the pull indicator closes whether the
            // request fails or returns.
            HttpUtils httpUtils = new HttpUtils(Contants.HOME_ASSIST_REWORD_DETAISL) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    refreshScDetails.onRefreshComplete();
                    Toast.makeText(mContext, "网络异常", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // getInt throws JSONException if "status" is missing or not a number; the
                        // catch below prints it and the refresh is still completed.
                        int status = jsonObject.getInt("status");
                        if (status == 1) {
                            // Only status 1 fills the screen: the whole response is mapped onto
                            // the bean and its msg part feeds the text views.
                            detailsBean = new Gson().fromJson(response, RewordDetailsBean.class);
                            tvTitleRewordDetails.setText(detailsBean.getMsg().getTitle());
                            tvContactsRewordDetails.setText(detailsBean.getMsg().getRealname());

                            tvCoinRewordDetails.setText(detailsBean.getMsg().getPrice());
                            tvAreaRewordDetails.setText(detailsBean.getMsg().getCity());
                            tvIntroRewordDetails.setText(detailsBean.getMsg().getDetail());
                            bid = detailsBean.getMsg().getBid();
                            userid = detailsBean.getMsg().getUserid();
                            if (login!=null){
                                // Viewing one's own posting hides the buy text, shows the
                                // applicant list and shows the full phone number.
                                if (userid.equals(login.UserId)) {
                                    //是自己的不能购买

                                    tvBuyRewordDetails.setVisibility(View.GONE);
                                    rlvApplyRewordDetails.setVisibility(View.VISIBLE);
                                    tvPhoneRewordDetails.setText(detailsBean.getMsg().getMobile());
                                } else {

                                    // An isbuy of "1" shows the full number and an "already
                                    // bought" label, and removes the click listener so the text
                                    // stops reacting.
                                    if (detailsBean.getMsg().getIsbuy().equals("1")) {
                                        //已购买

                                        tvPhoneRewordDetails.setText(detailsBean.getMsg().getMobile());
                                        tvBuyRewordDetails.setText("已购买");
                                        tvBuyRewordDetails.setOnClickListener(null);
                                    } else {

                                        // Masks an 11-digit run, keeping 3 leading and 2 trailing
                                        // digits: "12345678901" becomes "123****01"; a number with
                                        // fewer digits is left unchanged.
                                        String replace = detailsBean.getMsg().getMobile().replaceAll("(\\d{3})\\d{6}(\\d{2})", "$1****$2");
                                        tvPhoneRewordDetails.setText(replace);
                                        tvBuyRewordDetails.setText("我要购买");
                                    }
                                }
                            }else{
                                if (detailsBean.getMsg().getIsbuy().equals("1")) {
                                    //已购买

                                    tvPhoneRewordDetails.setText(detailsBean.getMsg().getMobile());
                                    tvBuyRewordDetails.setText("已购买");
                                    tvBuyRewordDetails.setOnClickListener(null);
                                } else {

                                    String replace = detailsBean.getMsg().getMobile().replaceAll("(\\d{3})\\d{6}(\\d{2})", "$1****$2");
                                    tvPhoneRewordDetails.setText(replace);
                                    tvBuyRewordDetails.setText("我要购买");
                                }
                            }

                            // A new adapter is built from the whole bean on every load and
                            // replaces the previous one.
                            RewordContentPicAdapter rewordContentPicAdapter = new RewordContentPicAdapter(mContext, detailsBean);
                            rlvPicSaleDetails.setAdapter(rewordContentPicAdapter);
                            // The picture block is made visible only here, when the adapter has at
                            // least one item.
                            if (rewordContentPicAdapter.getItemCount()!=0){
                                llPic.setVisibility(View.VISIBLE);
                            }
                        }else if (status==9){
                            Toast.makeText(mContext,"登陆已过期，请重新登录",Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Placed after the try/catch so the refresh also ends when the response cannot
                    // be parsed.
                    refreshScDetails.onRefreshComplete();
                }
            };
            // The extra "hid" goes out as "bid"; userid, token and page_num are added only with a
            // login.
            httpUtils.addParam("bid", hid);
            if (login!=null){
                httpUtils.addParam("userid", login.UserId);
                httpUtils.addParam("token", login.token);
                httpUtils.addParam("page_num",""+page);
            }
            // clicent() is called last, after all parameters have been added.
            httpUtils.clicent();
        }


    }

    /**
     * Purchase request; onViewClicked only opens the confirmation when login is non-null, so login
     * is set here, and bid comes from the last details response.
     */
    private void initReword() {
        HttpUtils httpUtils = new HttpUtils(Contants.ASSIST_REWORD_COIN) {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Status codes: 1 is success and carries the unmasked mobile, 9 is an expired
                    // login, 3 is already bought and 2 is insufficient balance; any other value
                    // shows nothing.
                    if (jsonObject.getInt("status") == 1) {
                        String mobile = jsonObject.getString("mobile");
                        // Only the phone text changes on success; the buy text keeps its label
                        // until the next details load.
                        tvPhoneRewordDetails.setText(mobile);

                        Toast.makeText(mContext, "购买成功", Toast.LENGTH_SHORT).show();
                    }else if (jsonObject.getInt("status") == 9){
                        Toast.makeText(mContext,"登陆已过期，请重新登录",Toast.LENGTH_SHORT).show();
                    }

                    else if (jsonObject.getInt("status") == 3) {
                        Toast.makeText(mContext, "已购买过，不能重复购买", Toast.LENGTH_SHORT).show();
                    } else if (jsonObject.getInt("status") == 2) {
                        Toast.makeText(mContext, "余额不足", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };

        httpUtils.addParam("userid", login.UserId);
        httpUtils.addParam("token", login.token);

        httpUtils.addParam("bid", bid);

        httpUtils.clicent();
    }


    /**
     * These ids match the two views the binder gives click listeners, and both end up here.
     */
    @OnClick({R.id.iv_back, R.id.tv_buy_reword_details})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_buy_reword_details:
               // Without a login, a toast asks the user to log in first and no dialog opens.
               if (login==null){
                   Toast.makeText(mContext,"请先登录",Toast.LENGTH_SHORT).show();
               }else {

                   initDialog();
               }

                break;
        }
    }

    /**
     * Confirm starts the purchase and then dismisses the dialog; cancel has no listener and only
     * closes the dialog.
     */
    private void initDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        AlertDialog dialog = builder.setTitle("确认购买吗?").setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                initReword();
                dialog.dismiss();

            }
        }).setNegativeButton("取消", null).create();
        dialog.show();
    }

    private void initApply() {
        if (etContent == null || etContent.length() == 0 || etContent.equals("请输入您要回答的内容")) {
            Toast.makeText(mContext, "内容不能为空", Toast.LENGTH_SHORT).show();
        } else {
            HttpUtils httpUtils = new HttpUtils(Contants.ASSIST_APPLY_REWORD) {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getInt("status") == 1) {
                            Toast.makeText(mContext, "回复成功", Toast.LENGTH_SHORT).show();

                        } else if (jsonObject.getInt("status") == 9) {
                            Toast.makeText(mContext, "登陆已过期，请重新登录", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, "回复失败", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            };
            httpUtils.addParam("userid", login.UserId);
            httpUtils.addParam("token", login.token);
            httpUtils.addParam("bid", hid);
            httpUtils.addParam("replay_detail", etContent.getText().toString());
            httpUtils.clicent();
        }

    }

    /**
     * Resets the page counter, then repeats the full load, which repaints every field and ends the
     * refresh itself.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        page=1;
        initData();
    }

    @Override
    public void onPullUpToRefresh(final PullToRefreshBase refreshView) {
        // Same endpoint as initData, but the displayed views are not changed: a status-1 response
        // is only checked for a null result, which shows a "no more data" toast.
        HttpUtils httpUtils = new HttpUtils(Contants.HOME_ASSIST_REWORD_DETAISL) {
            @Override
            public void onError(Call call, Exception e, int id) {
                page--;
                refreshView.onRefreshComplete();
                Toast.makeText(mContext, "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        // This local variable shadows the field, so the bean kept from the last
                        // page-1 load is left untouched.
                        RewordDetailsBean detailsBean = new Gson().fromJson(response, RewordDetailsBean.class);
                        if (detailsBean==null){
                            Toast.makeText(mContext,"没有更多数据了",Toast.LENGTH_SHORT).show();
                        }
                    }else  if (status==9){
                        Toast.makeText(mContext,"登陆已过期，请重新登录",Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after the try/catch, so the pull-up indicator closes even when the JSON
                // cannot be read.
                refreshView.onRefreshComplete();
            }
        };
        // Unlike initData, page_num is sent here whether or not the user is logged in.
        httpUtils.addParam("bid", hid);
        if (login!=null){
            httpUtils.addParam("userid", login.UserId);
            httpUtils.addParam("token", login.token);
        }
        // The counter advances before the request is sent; a failed request steps it back.
        httpUtils.addParam("page_num",""+( ++page));
        httpUtils.clicent();
    }
}
