/*
 * Shows the logged-in user's subscription results in a paged list with pull-to-refresh and
 * load-more. initData fetches the page held in page and replaces the adapter's data with it.
 * Load-more raises page, fetches the next page and appends its items to that same data.
 * Pull-to-refresh and every resume reset page to 1 and reload, so coming back from
 * SetupSubscribeActivity shows the updated list.
 */
package com.weltedor.hbprojectnet.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.gson.Gson;
import com.weltedor.hbprojectnet.MyApplication;
import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.adapter.SearchResultAdapter;
import com.weltedor.hbprojectnet.bean.Login;
import com.weltedor.hbprojectnet.bean.SearchResultBean;
import com.weltedor.hbprojectnet.utils.Contants;
import com.weltedor.hbprojectnet.utils.HttpUtils;
import com.weltedor.hbprojectnet.utils.RefreshLayoutTheme;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class MySubscribeActivity extends AppCompatActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_setup_subscribe)
    TextView tvSetupSubscribe;
    @Bind(R.id.rlv_subscribe)
    RecyclerView rlvSubscribe;
    @Bind(R.id.bga_subscribe)
    BGARefreshLayout bgaSubscribe;

    private Context mContext;
    /**
     * Read once when the activity object is created and never refreshed. Every request here sends
     * its UserId and token.
     */
    private Login login = MyApplication.getLogin();
    /**
     * The 1-based number of the last page requested. It is shared by refresh, which resets it, and
     * load-more, which raises it and lowers it again on failure.
     */
    private int page = 1;
    private SearchResultAdapter adapter;
    /**
     * The data the adapter shows. It stays null until a status "1" response arrives, and load-more
     * appends into its list.
     */
    private SearchResultBean resultBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_subscribe);
        ButterKnife.bind(this);
        mContext = this;

        // The adapter is created in initView, which runs before the first response can arrive and
        // use it.
        initView();

        initData();
    }

    private void initView() {
        bgaSubscribe.setDelegate(this);
        // The field now points to whatever getRefreshLayoutTheme returns, and the endRefreshing
        // and endLoadingMore calls go to that object.
        bgaSubscribe = RefreshLayoutTheme.getRefreshLayoutTheme(mContext, bgaSubscribe, true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlvSubscribe.setLayoutManager(linearLayoutManager);

        adapter = new SearchResultAdapter();
        rlvSubscribe.setAdapter(adapter);
    }

    private void initData() {
        HttpUtils httpUtils = new HttpUtils(Contants.MINE_SUBSCRIBE) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Both callbacks end the refresh animation, so the spinner stops whether the
                // request fails or succeeds.
                bgaSubscribe.endRefreshing();
                Toast.makeText(mContext, "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                bgaSubscribe.endRefreshing();
                try {
                    JSONObject object = new JSONObject(response);
                    String status = object.getString("status");
                    if (status.equals("1")) {
                        resultBean = new Gson().fromJson(response, SearchResultBean.class);
                        // Replaces the adapter's data as a whole, so after a refresh only page 1
                        // is listed. A status other than "1" keeps the old list.
                        adapter.setSearchResultBean(mContext, resultBean);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        httpUtils.addParam("userid", login.UserId);
        httpUtils.addParam("token", login.token);
        httpUtils.addParam("page_num", page + "");
        httpUtils.clicent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs after onCreate. It starts over from page 1, as the list is replaced.
        page = 1;
        initData();
    }

    @OnClick({R.id.iv_back, R.id.tv_setup_subscribe})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_setup_subscribe:
                Intent intent = new Intent(mContext, SetupSubscribeActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A pull starts over from page 1, and the response replaces the list.
        page = 1;
        initData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Nothing to append to until initData has had a status "1" response.
        if (resultBean == null) return false;
        HttpUtils httpUtils = new HttpUtils(Contants.MINE_SUBSCRIBE) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The page is asked again next time.
                page--;
                bgaSubscribe.endLoadingMore();
                Toast.makeText(mContext, "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                bgaSubscribe.endLoadingMore();
                try {
                    JSONObject object = new JSONObject(response);
                    String status = object.getString("status");
                    if (status.equals("1")) {
                        SearchResultBean moreBean = new Gson().fromJson(response, SearchResultBean.class);
                        if (moreBean == null || moreBean.getMsg().size() == 0) {
                            Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Appends in place to the list the adapter already holds.
                        resultBean.getMsg().addAll(moreBean.getMsg());
                        adapter.notifyDataSetChanged();
                    } else {
                        // A status other than "1" undoes the increment made below, so the same
                        // page is asked for again. The parse-error branch does the same.
                        page--;
                    }
                } catch (JSONException e) {
                    page--;
                    e.printStackTrace();
                }
            }
        };
        httpUtils.addParam("userid", login.UserId);
        httpUtils.addParam("token", login.token);
        // Raises page before sending. For example, page 1 becomes 2 and "2" is sent; if that
        // fails, page returns to 1.
        httpUtils.addParam("page_num", ++page + "");
        httpUtils.clicent();
        // The layout shows loading and asks for no more until the answer ends it.
        return true;
    }
}
