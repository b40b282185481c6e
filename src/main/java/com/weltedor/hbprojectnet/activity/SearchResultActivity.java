/*
 * Shows paged results for the search term that SearchResultActivity receives in its intent as
 * "title". onCreate sets up the refresh layout, the list and an empty adapter, then initData
 * requests a page and hands the parsed result to the adapter. A pull-down refresh resets page to 1
 * and calls initData again. Load-more requests the next page and appends it to resultBean's list.
 * page and resultBean are shared by both request paths.
 */
package com.weltedor.hbprojectnet.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.gson.Gson;
import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.adapter.SearchResultAdapter;
import com.weltedor.hbprojectnet.bean.SearchResultBean;
import com.weltedor.hbprojectnet.utils.Contants;
import com.weltedor.hbprojectnet.utils.HttpUtils;
import com.weltedor.hbprojectnet.utils.RefreshLayoutTheme;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchResultActivity extends AppCompatActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private String title;
    /**
     * One-based page number sent as page_num; refresh sets it back to 1, and load-more raises it
     * before each request.
     */
    private int page = 1;
    private SearchResultAdapter adapter;
    private SearchResultBean resultBean;
    private Context context;

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.rl_title_project)
    RelativeLayout rlTitleProject;
    @Bind(R.id.rlv_search_result)
    RecyclerView rlvSearchResult;
    @Bind(R.id.bga_search_result)
    BGARefreshLayout bgaSearchResult;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);

        ButterKnife.bind(this);

        context = SearchResultActivity.this;
        // The trimmed search term from SearchActivity, sent as the "title" parameter in every
        // request.
        title = getIntent().getStringExtra("title");

        initView();
        initData();
    }

    private void initView() {
        bgaSearchResult.setDelegate(this);
        bgaSearchResult = RefreshLayoutTheme.getRefreshLayoutTheme(context, bgaSearchResult, true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rlvSearchResult.setLayoutManager(manager);
        // The adapter starts empty; setSearchResultBean supplies its data after the first
        // successful response.
        adapter = new SearchResultAdapter();
        rlvSearchResult.setAdapter(adapter);
    }

    private void initData() {
        HttpUtils utils = new HttpUtils(Contants.HOME_SEARCH_RESULT) {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(context, "对不起,根据您的查找条件,找不到任何相关记录!", Toast.LENGTH_SHORT).show();
                bgaSearchResult.endRefreshing();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    // The response is read twice: once as a JSONObject to check status, then with
                    // Gson into the bean. Only status "1" counts as success, and any other value
                    // shows the no-results toast.
                    String status = new JSONObject(response).getString("status");
                    if (status.equals("1")) {
                        resultBean = new Gson().fromJson(response, SearchResultBean.class);
                        // When the result is empty, the message is shown and refreshing stops, but
                        // the adapter is not updated, so any earlier results stay on screen.
                        if (resultBean == null || resultBean.getMsg().size() == 0) {
                            Toast.makeText(context, "对不起,根据您的查找条件,找不到任何相关记录!", Toast.LENGTH_SHORT).show();
                            bgaSearchResult.endRefreshing();
                            return;
                        }
                        adapter.setSearchResultBean(context, resultBean);
                    } else {
                        Toast.makeText(context, "对不起,根据您的查找条件,找不到任何相关记录!", Toast.LENGTH_SHORT).show();
                    }
                    bgaSearchResult.endRefreshing();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        utils.addParam("title", title);
        utils.addParam("page_num", "" + page);
        utils.clicent();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting page before initData makes the refresh ask for page 1; on success, resultBean
        // is replaced by the new response and passed to the adapter.
        page = 1;
        initData();
    }

    /**
     * page is incremented before the request is sent, so the first load-more asks for page 2; a
     * failed request steps it back, so that page is asked again. Nothing is asked before the first
     * page has loaded.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (resultBean == null) return false;
        HttpUtils utils = new HttpUtils(Contants.HOME_SEARCH_RESULT) {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(context, "网络异常", Toast.LENGTH_SHORT).show();
                page--;
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    String status = new JSONObject(response).getString("status");
                    if (status.equals("1")) {
                        SearchResultBean resultBean2 = new Gson().fromJson(response, SearchResultBean.class);
                        // When the page is empty, page keeps its raised value: if page 3 comes
                        // back empty, the next load-more asks for page 4.
                        if (resultBean2 == null || resultBean2.getMsg().size() == 0) {
                            Toast.makeText(context, "没有更多数据了", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Appends the new page to the list inside resultBean, the bean that
                        // initData gave to the adapter, then asks the adapter to redraw.
                        resultBean.getMsg().addAll(resultBean2.getMsg());
                        adapter.notifyDataSetChanged();
                        bgaSearchResult.endRefreshing();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        utils.addParam("title", title);
        // The pre-increment makes the value sent one higher than the page that loaded last: after
        // page 1, it sends "2".
        utils.addParam("page_num", "" + ++page);
        utils.clicent();
        return false;
    }
}
