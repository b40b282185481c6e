/*
 * Shows the paged search results for the term passed in the "title" extra. onCreate binds the
 * views, sets up the refresh layout with this activity as its delegate, and asks for page 1. A
 * pull to refresh resets the page and asks again, replacing the adapter. Loading more asks for the
 * next page and appends its rows to the bean the current adapter was built with. Both paths share
 * the page field, which is stepped back when a load-more request fails or is refused.
 */
package com.weltedor.hbprojectnet.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import com.weltedor.hbprojectnet.adapter.TenderAdapter;
import com.weltedor.hbprojectnet.bean.TenderBean;
import com.weltedor.hbprojectnet.utils.Contants;
import com.weltedor.hbprojectnet.utils.HttpUtils;
import com.weltedor.hbprojectnet.utils.RefreshLayoutTheme;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描　　述: 搜索结果界面
 */

public class SearchTenderResultActivity extends AppCompatActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.rl_title_project)
    RelativeLayout rlTitleProject;
    @Bind(R.id.rlv_search_result)
    RecyclerView rlvSearchResult;
    @Bind(R.id.bga_search_result)
    BGARefreshLayout bgaSearchResult;
    private Context context;

    private String title;
    /**
     * The page last asked for. It starts at 1, and only load-more moves it past 1.
     */
    private int page = 1;
    /**
     * The first-page result; later pages are appended into its message list.
     */
    private TenderBean resultBean;
    private TenderAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        ButterKnife.bind(this);
        context = this;
        // The search term from the previous screen; every request sends it unchanged.
        title = getIntent().getStringExtra("title");

        initView();
        initData();
    }


    private void initView() {

        bgaSearchResult.setDelegate(this);
        // The field takes whatever the theme helper returns, so later endRefreshing and
        // endLoadingMore calls go to that object.
        bgaSearchResult = RefreshLayoutTheme.getRefreshLayoutTheme(context, bgaSearchResult, true);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        rlvSearchResult.setLayoutManager(manager);
    }

    private void initData() {

        HttpUtils utils = new HttpUtils(Contants.HOME_SEARCH_TENDER_RESULT) {
            @Override
            public void onError(Call call, Exception e, int id) {

                bgaSearchResult.endRefreshing();
                Toast.makeText(context, "对不起,根据您的查找条件,找不到任何相关记录!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {

                try {
                    JSONObject object = new JSONObject(response);

                    // Only status "1" counts as success; any other status shows the not-found
                    // message.
                    if (object.getString("status").equals("1")) {

                        resultBean = new Gson().fromJson(response, TenderBean.class);
                        // An empty first page keeps the old adapter, if any, and stops the refresh
                        // spinner before returning.
                        if (resultBean == null || resultBean.getMsg().size() == 0) {

                            Toast.makeText(context, "对不起,根据您的查找条件,找不到任何相关记录!", Toast.LENGTH_SHORT).show();
                            bgaSearchResult.endRefreshing();
                            return;
                        }
                        // Each successful first-page load builds a new adapter, so rows appended
                        // by earlier load-mores are dropped.
                        adapter = new TenderAdapter(context, resultBean);
                        rlvSearchResult.setAdapter(adapter);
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
        // Sends the current page, which is 1 on create and on refresh.
        utils.addParam("page_num", page + "");
        utils.clicent();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

        // Refresh starts over from page 1. initData then swaps in a fresh adapter.
        page = 1;
        initData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {

        // Nothing is asked until a first page has put a list on screen to append to.
        if (adapter == null) return false;
        HttpUtils utils = new HttpUtils(Contants.HOME_SEARCH_TENDER_RESULT) {
            @Override
            public void onError(Call call, Exception e, int id) {

                Toast.makeText(context, "对不起,根据您的查找条件,找不到任何相关记录!", Toast.LENGTH_SHORT).show();
                // The page is asked again by the next load-more.
                page--;
                bgaSearchResult.endLoadingMore();
            }

            @Override
            public void onResponse(String response, int id) {

                try {
                    JSONObject object = new JSONObject(response);

                    if (object.getString("status").equals("1")) {

                        // A separate bean, so an empty next page does not touch the rows already
                        // shown.
                        TenderBean resultBean2 = new Gson().fromJson(response, TenderBean.class);
                        if (resultBean2 == null || resultBean2.getMsg().size() == 0) {

                            Toast.makeText(context, "没有更多数据了", Toast.LENGTH_SHORT).show();
                            bgaSearchResult.endLoadingMore();
                            return;
                        }
                        // With 10 rows shown and 10 more returned, the shared list grows to 20
                        // before the redraw.
                        resultBean.getMsg().addAll(resultBean2.getMsg());
                        adapter.notifyDataSetChanged();

                    } else {

                        Toast.makeText(context, "对不起,根据您的查找条件,找不到任何相关记录!", Toast.LENGTH_SHORT).show();
                        // A refused request steps the page back the same way a network error does.
                        page--;
                    }
                    bgaSearchResult.endLoadingMore();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        utils.addParam("title", title);
        // Pre-increment: with page at 1, this requests page 2. A failed request steps it back.
        utils.addParam("page_num", ++page + "");
        utils.clicent();
        // The layout shows loading and fires no other load-more until the answer ends it.
        return true;
    }
}
