/*
 * Shows the user's visit records in a pull-to-refresh list that loads more pages on scroll, and
 * can empty that history on the server. onCreate reads the login and binds the views. It then runs
 * initView, which creates one adapter for the life of the screen, and initData for page 1. Refresh
 * hands resultBean to that adapter and load-more appends inside it. The clear button sends its own
 * request and empties resultBean in place. page, resultBean and adapter are shared by all three
 * request paths.
 */
package com.weltedor.hbprojectnet.activity;

import android.content.Context;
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

public class VisitActivity extends AppCompatActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.rlv_visit_activity)
    RecyclerView rlvVisitActivity;
    @Bind(R.id.bga_visit_activity)
    BGARefreshLayout bgaVisitActivity;
    @Bind(R.id.tv_qingkong)
    TextView tv_qingkong;
    private Context mContext;
    /**
     * Taken from MyApplication in onCreate; its UserId and token go into each of the three
     * requests.
     */
    private Login login;
    private int page = 1;
    private SearchResultAdapter adapter;
    /**
     * Null until the first status-1 response. Load-more appends into its msg list and cleanList
     * empties it, and both then notify the adapter, which relies on the adapter reading from this
     * same object.
     */
    private SearchResultBean resultBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit);
        ButterKnife.bind(this);
        mContext = this;
        login = MyApplication.getLogin();

        initView();

        // initView runs before initData so that adapter exists before any response reaches
        // adapter.setSearchResultBean.
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void initData() {

        HttpUtils utils = new HttpUtils(Contants.MINE_VISIT_RECORD) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Both the error and the response end the refreshing state before anything else,
                // so the pull indicator is released even when nothing is shown.
                bgaVisitActivity.endRefreshing();
                Toast.makeText(mContext, "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                bgaVisitActivity.endRefreshing();
                try {
                    JSONObject obj = new JSONObject(response);
                    // Only status 1 updates the list. Every other status is ignored here.
                    if (obj.getInt("status") == 1) {
                        resultBean = new Gson().fromJson(response, SearchResultBean.class);
                        // A status-1 response here replaces resultBean and gives it to the same
                        // adapter, so a pull drops the appended pages. Example: with pages 1 to 3
                        // shown, a pull sets page to 1, and the list then holds page 1 alone.
                        adapter.setSearchResultBean(mContext, resultBean);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };

        utils.addParam("userid", login.UserId);
        utils.addParam("token", login.token);
        // page is 1 here, both from onCreate and from a pull, which resets it first.
        utils.addParam("page_num", page + "");

        utils.clicent();

    }

    private void initView() {
        bgaVisitActivity.setDelegate(this);
        // The refresh layout returned by RefreshLayoutTheme replaces the bound field, so the later
        // end calls go to that object; the delegate was set just before, on the bound one.
        bgaVisitActivity = RefreshLayoutTheme.getRefreshLayoutTheme(mContext, bgaVisitActivity, true);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rlvVisitActivity.setLayoutManager(manager);

        // Created empty once; initData and load-more change its data instead of making a new
        // adapter.
        adapter = new SearchResultAdapter();
        rlvVisitActivity.setAdapter(adapter);

    }



    @OnClick({R.id.iv_back, R.id.tv_qingkong})
    public void onViewClicked(View view) {
        // Both clickable views reach here through the binder, and the view's id chooses between
        // finishing the screen and asking the server to clear the history.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_qingkong:
                cleanList();
                break;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = 1;
        initData();
    }

    /**
     * Appends the next page to resultBean, so nothing is asked until a first load has set it.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (resultBean == null) return false;

        HttpUtils utils = new HttpUtils(Contants.MINE_VISIT_RECORD) {
            @Override
            public void onError(Call call, Exception e, int id) {
                page--;
                bgaVisitActivity.endLoadingMore();
                Toast.makeText(mContext, "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                bgaVisitActivity.endLoadingMore();
                try {
                    JSONObject obj = new JSONObject(response);
                    if (obj.getInt("status") == 1) {
                        SearchResultBean newResultBean = new Gson().fromJson(response, SearchResultBean.class);
                        // A missing or empty msg list means there are no more pages; the page is
                        // stepped back, so it is asked again next time.
                        if (newResultBean != null && newResultBean.getMsg() != null && newResultBean.getMsg().size() != 0) {
                            resultBean.getMsg().addAll(newResultBean.getMsg());
                            adapter.notifyDataSetChanged();

                        } else {
                            page--;
                            Toast.makeText(mContext,"没有更多数据了",Toast.LENGTH_SHORT).show();
                        }


                    } else {
                        // Any status other than 1, including an expired login, steps page back and
                        // shows no message.
                        page--;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        utils.addParam("userid", login.UserId);
        utils.addParam("token", login.token);
        // Pre-increment, so page 2 is requested after the first page; a failed page steps it back.
        utils.addParam("page_num", ++page + "");

        utils.clicent();

        // false is returned after the request has already been sent; the rows still arrive through
        // onResponse.
        return false;
    }

    private void cleanList() {

        // Sends only userid and token, with no page_num, and does not touch the refresh layout's
        // state.
        HttpUtils utils = new HttpUtils(Contants.EMPTY_HISTORY) {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(mContext, "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject obj = new JSONObject(response);
                    // Status 1 clears resultBean in place if a page has loaded. Status 9 and
                    // status 0 each show a message, and any other status does nothing.
                    if (obj.getInt("status") == 1) {
                        // Clearing in place keeps resultBean non-null, so load-more stays enabled
                        // and appends to the emptied list.
                        if (resultBean != null) resultBean.getMsg().clear();
                        adapter.notifyDataSetChanged();
                        Toast.makeText(mContext, "清除成功", Toast.LENGTH_SHORT).show();
                    } else if (obj.getInt("status") == 9) {
                        Toast.makeText(mContext, "登陆超时", Toast.LENGTH_SHORT).show();
                    } else if (obj.getInt("status") == 0) {
                        Toast.makeText(mContext, "清空失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        utils.addParam("userid", login.UserId);
        utils.addParam("token", login.token);
        utils.clicent();

    }
}
