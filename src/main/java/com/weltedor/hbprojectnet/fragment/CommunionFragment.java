/*
 * Shows one project's discussion group: a header photo, title, member and follow-up counts, a row
 * of member avatars and a list of posts. onCreateView binds the views and sets up two lists that
 * do not scroll on their own. onResume reads the current login and calls initData, which parses
 * the server reply into a CommunionBean and rebuilds both adapters from it. Praise, delete and
 * paid joining each send their own request and call initData again on status 1, so the page
 * reloads. isJoin, taken from the last load, decides whether the enter button opens the group at
 * once or offers a free or paid entry popup.
 */
package com.weltedor.hbprojectnet.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.weltedor.hbprojectnet.MyApplication;
import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.activity.EnterGroupActivity;
import com.weltedor.hbprojectnet.activity.GroupMemberActivity;
import com.weltedor.hbprojectnet.adapter.CommunionContentAdapter;
import com.weltedor.hbprojectnet.adapter.ImageHeaderAdapter;
import com.weltedor.hbprojectnet.bean.CommunionBean;
import com.weltedor.hbprojectnet.bean.Login;
import com.weltedor.hbprojectnet.utils.ConnunionContentClick;
import com.weltedor.hbprojectnet.utils.Contants;
import com.weltedor.hbprojectnet.utils.FullyLinearLayoutManager;
import com.weltedor.hbprojectnet.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lint's ValidFragment check is silenced because the app's constructor takes the project id. proid
 * is also placed in the arguments Bundle, so a fragment the system restores through the empty
 * constructor reads it back in onCreateView.
 */
@SuppressLint("ValidFragment")
public class CommunionFragment extends Fragment {

    @Bind(R.id.iv_header_communion)
    ImageView ivHeaderCommunion;
    @Bind(R.id.tv_title_communion)
    TextView tvTitleCommunion;
    @Bind(R.id.tv_num_group_communion)
    TextView tvNumGroupCommunion;
    @Bind(R.id.tv_num_follow_communion)
    TextView tvNumFollowCommunion;
    @Bind(R.id.rlv_image_header_communion)
    RecyclerView rlvImageHeaderCommunion;
    @Bind(R.id.tv_num_image_communion)
    TextView tvNumImageCommunion;
    @Bind(R.id.ll_image_header_communion)
    LinearLayout llImageHeaderCommunion;
    @Bind(R.id.rlv_item_content)
    RecyclerView rlvItemContent;
    @Bind(R.id.tv_enter_group_communion)
    TextView tvEnterGroupCommunion;
    @Bind(R.id.ll_communion)
    LinearLayout llCommunion;
    /**
     * Both adapters are created fresh on every successful load and replace the previous ones, so
     * they only ever hold the latest CommunionBean.
     */
    private ImageHeaderAdapter imageHeaderAdapter;
    private CommunionContentAdapter contentAdapter;
    private Login login;
    /**
     * Project id sent with every request this fragment makes, and passed on to the member and
     * enter-group screens.
     */
    private String proid;
    /**
     * Holds the last response's is_join value; onViewClicked treats "1" as already joined.
     */
    private String isJoin;
    private String isagree;
    /**
     * A new popup is built each time initDialog runs, and this field always points to the latest
     * one.
     */
    private PopupWindow popupWindow;
    private TextView textViewFree, textViewPay;

    public CommunionFragment() {
    }

    public CommunionFragment(String proid) {
        this.proid = proid;
        Bundle bundle = new Bundle();
        bundle.putString("proid", proid);
        setArguments(bundle);
    }

    private Map<String, String> map = new HashMap<>();
    /**
     * Written by setZan just before a request is built; HttpUtils receives the string's value at
     * construction, so changing the field later does not affect a request already made.
     */
    private String url = "";

    /**
     * Last successfully parsed reply, replaced on every load whose status is "1".
     */
    private CommunionBean communionBean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_communion, container, false);
        // Binding must come before initView, which sets up the bound RecyclerViews.
        ButterKnife.bind(this, view);
        proid = getArguments().getString("proid");
        // Login is read here and again on every onResume, as the content adapter reads it on every
        // load. A null login means no signed-in user: initData then sends only proid, and the
        // enter-group button shows a sign-in toast.
        login = MyApplication.getLogin();
        // Only layout managers are set here; the lists get their adapters later, when onResume
        // starts the first load.
        initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        login = MyApplication.getLogin();
        initData();
    }

    private void initView() {
        // Both lists use a FullyLinearLayoutManager that refuses vertical scrolling, so neither
        // list takes a vertical drag for itself.
        FullyLinearLayoutManager fullyLinearLayoutManager = new FullyLinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        fullyLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlvImageHeaderCommunion.setLayoutManager(fullyLinearLayoutManager);
        FullyLinearLayoutManager fullyLinearLayoutManager1 = new FullyLinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        fullyLinearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        rlvItemContent.setLayoutManager(fullyLinearLayoutManager1);
    }

    private void initData() {
        // Loads the whole page in one request to the communion endpoint. Success refills every
        // view, while other statuses and errors leave the page as it was.
        HttpUtils httpUtils = new HttpUtils(Contants.HOME_PROJECT_COMMUNION) {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                // The reply can arrive after onDestroyView. By then unbind has nulled the view
                // fields, so the handler stops there instead of writing to them.
                if (getView() == null) return;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // status is compared as the string "1"; any other value leaves the previous
                    // content in place.
                    String status = jsonObject.getString("status");
                    if (status.equals("1")) {
                        communionBean = new Gson().fromJson(response, CommunionBean.class);
                        tvTitleCommunion.setText(communionBean.getMsg().getFulltitle());
                        Glide.with(getContext())
                                .load(communionBean.getMsg().getPhoto())
                                .crossFade()
                                .into(ivHeaderCommunion);
                        // count_num is shown twice, as the member count here and as the joined
                        // count below, so a value of 12 gives "12" in both places.
                        tvNumGroupCommunion.setText("小组成员 " + communionBean.getMsg().getCount_num());
                        tvNumFollowCommunion.setText("跟进数 " + communionBean.getMsg().getComment_num());
                        tvNumImageCommunion.setText("已有" + communionBean.getMsg().getCount_num() + "人加入交流");
                        isJoin = communionBean.getMsg().getIs_join();
                        // Only "1" changes the button text; for any other value the button keeps
                        // the text it already has.
                        if (isJoin.equals("1")) {
                            tvEnterGroupCommunion.setText("我来跟进");
                        }
                        imageHeaderAdapter = new ImageHeaderAdapter(getContext(), communionBean, proid);
                        if (imageHeaderAdapter.getItemCount() > 5) {
                        }
                        rlvImageHeaderCommunion.setAdapter(imageHeaderAdapter);
                        // The adapter calls back with a post's id: setZan to toggle praise and
                        // setDelete to remove the post.
                        contentAdapter = new CommunionContentAdapter(getActivity(), communionBean, new ConnunionContentClick() {
                            @Override
                            public void setZan(String rid, final String isagree) {

                                // The isagree the adapter passes tells the current state. "1"
                                // means already praised, so the cancel endpoint is used; null or
                                // any other value picks the praise endpoint.
                                if (isagree != null && isagree.equals("1")) {
                                    url = Contants.HOME_BUILD_COMMUNION_CANNEL_PRAISE;
                                } else {
                                    url = Contants.HOME_BUILD_COMMUNION_SHOT_PRAISE;
                                }
                                HttpUtils httpUtils = new HttpUtils(url) {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {

                                    }

                                    @Override
                                    public void onResponse(String response, int id) {
                                        if (getView() == null) return;
                                        // The same isagree chooses which set of messages to read
                                        // the reply with. Status 2 is checked only on the praise
                                        // path, where it means the post was already praised.
                                        if (isagree != null && isagree.equals("1")) {
                                            try {
                                                JSONObject jsonObject = new JSONObject(response);
                                                if (jsonObject.getInt("status") == 1) {
                                                    Toast.makeText(getContext(), "取消点赞", Toast.LENGTH_SHORT).show();
                                                    // A full reload rebuilds the adapters so the new
                                                    // praise state and count appear.
                                                    initData();
                                                } else if (jsonObject.getInt("status") == 9) {
                                                    Toast.makeText(getContext(), "登录过期，请重新登录", Toast.LENGTH_SHORT).show();
                                                } else {
                                                    Toast.makeText(getContext(), "失败", Toast.LENGTH_SHORT).show();
                                                }
                                            } catch (JSONException e) {
                                                Log.e("except11", "" + e);
                                            }
                                        } else {
                                            try {
                                                JSONObject jsonObject = new JSONObject(response);
                                                if (jsonObject.getInt("status") == 1) {
                                                    Toast.makeText(getContext(), "点赞成功", Toast.LENGTH_SHORT).show();
                                                    initData();
                                                } else if (jsonObject.getInt("status") == 2) {
                                                    Toast.makeText(getContext(), "您已点赞,不能重复点赞", Toast.LENGTH_SHORT).show();
                                                } else if (jsonObject.getInt("status") == 9) {
                                                    Toast.makeText(getContext(), "登录过期，请重新登录", Toast.LENGTH_SHORT).show();
                                                } else {
                                                    Toast.makeText(getContext(), "失败", Toast.LENGTH_SHORT).show();
                                                }
                                            } catch (JSONException e) {
                                                Log.e("except22", "" + e);
                                            }
                                        }
                                    }
                                };
                                // The user id and token identify the caller, and disid carries the
                                // post id the adapter passed in.
                                httpUtils.addParam("userid", login.UserId);
                                httpUtils.addParam("token", login.token);
                                httpUtils.addParam("disid", rid);
                                httpUtils.clicent();
                            }

                            @Override
                            public void setDelete(String rid) {
                                // Deleting follows the same pattern as praise: status 1 shows a
                                // toast and reloads, and status 9 reports an expired login.
                                final HttpUtils httpUtils = new HttpUtils(Contants.HOME_BUILD_COMMUNION_DETETE_COMMENT) {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {

                                    }

                                    @Override
                                    public void onResponse(String response, int id) {
                                        if (getView() == null) return;
                                        try {
                                            JSONObject jsonObject = new JSONObject(response);
                                            if (jsonObject.getInt("status") == 1) {
                                                Toast.makeText(getContext(), "删除成功", Toast.LENGTH_SHORT).show();
                                                initData();
                                            } else if (jsonObject.getInt("status") == 9) {
                                                Toast.makeText(getContext(), "登录过期，请重新登录", Toast.LENGTH_SHORT).show();
                                            } else {
                                                Toast.makeText(getContext(), "删除失败", Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                };
                                httpUtils.addParam("userid", login.UserId);
                                httpUtils.addParam("token", login.token);
                                httpUtils.addParam("disid", rid);
                                httpUtils.clicent();
                            }
                        });

                        rlvItemContent.setAdapter(contentAdapter);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        // Without a login, only proid is sent, so the page loads with no user-specific data.
        if (login != null) {
            httpUtils.addParam("userid", login.UserId);
            httpUtils.addParam("token", login.token);
        }
        httpUtils.addParam("proid", proid);
        // clicent is called last, after every parameter has been added.
        httpUtils.clicent();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field, which is why the response handlers check getView before
        // touching them.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.ll_image_header_communion, R.id.tv_enter_group_communion})
    public void onViewClicked(View view) {
        // One handler serves both bound click targets and chooses by view id.
        switch (view.getId()) {
            case R.id.ll_image_header_communion:
                Intent intent = new Intent(getContext(), GroupMemberActivity.class);
                // GroupMemberActivity receives the project id and a status extra of 1.
                intent.putExtra("status", 1);
                intent.putExtra("proid", proid);
                getContext().startActivity(intent);
                break;
            case R.id.tv_enter_group_communion:
                if (login == null) {
                    Toast.makeText(getContext(), "您请先登录", Toast.LENGTH_SHORT).show();
                } else {
                    // isJoin is set only by a successful initData response, so it reflects the
                    // last page load; until one has arrived the tap does nothing.
                    if (isJoin == null) return;
                    if (isJoin.equals("1")) {
                        Intent intent1 = new Intent(getContext(), EnterGroupActivity.class);
                        intent1.putExtra("pid", proid);
                        getContext().startActivity(intent1);
                    } else {
                        // For a user not yet in the group, a popup offers free or paid entry.
                        initDialog();

                    }
                }
                break;
        }
    }

    private void initDialog() {
        // The layout is inflated with no parent because the PopupWindow supplies its own window.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.popop_group, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        textViewFree = (TextView) view.findViewById(R.id.tv_free_enter);
        textViewPay = (TextView) view.findViewById(R.id.tv_pay_coin_enter);
        //设置可点击属性
        popupWindow.setFocusable(true);
        //设置可以响应外部的触摸事件
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set so that touches outside the popup can dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Dims the activity window to half while the popup is shown. onDismiss brings it back to
        // full on every way of closing, whether by an outside touch or by either button.
        setBackgroundAlpha(0.5f);
        View rootview = getView();
        popupWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
            }
        });
        textViewFree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Free entry opens the same EnterGroupActivity that joined users reach straight
                // from the button.
                Intent intent = new Intent(getContext(), EnterGroupActivity.class);
                intent.putExtra("pid", proid);
                getContext().startActivity(intent);
                popupWindow.dismiss();
            }
        });
        textViewPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Paid entry sends the join request and then closes the popup; closing it also
                // restores the window alpha.
                initCostCoinEnter();
                popupWindow.dismiss();
            }
        });

    }

    private void initCostCoinEnter() {
        // Joins by spending coins. On status 1 the page reloads, so the button text and isJoin
        // follow the new reply. Status 2 reports an insufficient balance and status 9 an expired
        // login.
        HttpUtils httpUtils = new HttpUtils(Contants.HOME_COST_COIN_ENTER) {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                if (getView() == null) return;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("status") == 1) {
                        Toast.makeText(getContext(), "加入成功", Toast.LENGTH_SHORT).show();
                        initData();
                    } else if (jsonObject.getInt("status") == 2) {
                        Toast.makeText(getContext(), "您的余额不足，请充值", Toast.LENGTH_SHORT).show();
                    } else if (jsonObject.getInt("status") == 9) {
                        Toast.makeText(getContext(), "登陆已过期，请重新登录", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), "加入失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        httpUtils.addParam("userid", login.UserId);
        httpUtils.addParam("token", login.token);
        httpUtils.addParam("proid", proid);
        httpUtils.clicent();
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the activity's own window; the popup has a separate window, so it
        // stays fully opaque over the dimmed screen.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }
}
