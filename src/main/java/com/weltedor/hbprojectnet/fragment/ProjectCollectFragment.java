/*
 * Shows a paged list from Contants.MINE_COLLECT in a RecyclerView inside a BGARefreshLayout.
 * onCreateView only binds and sets up the views and one SearchResultAdapter. Data is first
 * requested in onResume, so every return to the screen reloads from page 1. Refresh also resets
 * page and calls initData, which passes the new SearchResultBean to the same adapter. Load-more
 * asks for the next page and appends its msg list to resultBean, then notifies the adapter.
 */
package com.weltedor.hbprojectnet.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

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

/**
 * 项目收藏界面
 */

public class ProjectCollectFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Set by the generated ViewBinder and set to null by ButterKnife.unbind in onDestroyView.
     */
    @Bind(R.id.rlv_collect_activity)
    RecyclerView rlvCollectActivity;
    @Bind(R.id.bga_collect_activity)
    BGARefreshLayout bgaCollectActivity;
    /**
     * This is null until a first status-1 answer arrives, and load-more does nothing until then.
     */
    private SearchResultBean resultBean;
    private Login login= MyApplication.getLogin();
    /**
     * Created once in initView and reused across refreshes.
     */
    private SearchResultAdapter adapter;
    /**
     * Starts at 1. Refresh and resume reset it, and load-more raises it before requesting.
     */
    private int page =1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_my_collect, container, false);
        ButterKnife.bind(this, view);
        // No request is made here. onResume, which follows, loads the first page.
        initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, and reloads from page 1.
        page = 1;
        initData();
    }

    /**
     * Ends refreshing on every answer. On status 1 it passes the new SearchResultBean to the
     * existing adapter. Any other status, including 9, shows nothing.
     */
    private void initData() {
        HttpUtils utils = new HttpUtils(Contants.MINE_COLLECT) {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (getView() == null) return;
                bgaCollectActivity.endRefreshing();
                Toast.makeText(getContext(), "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                if (getView() == null) return;
                bgaCollectActivity.endRefreshing();
                try {
                    JSONObject obj = new JSONObject(response);
                    if (obj.getInt("status") == 1) {
                        resultBean = new Gson().fromJson(response, SearchResultBean.class);
                        // The new data goes to the adapter created in initView, and no new adapter
                        // is built.
                        adapter.setSearchResultBean(getContext(), resultBean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        // userid and token come from the Login taken from MyApplication when the fragment was
        // constructed.
        utils.addParam("userid",login.UserId);
        utils.addParam("token",login.token);
        utils.addParam("page_num", ""+page);
        utils.clicent();
    }

    private void initView() {
        bgaCollectActivity.setDelegate(this);
        // The themed layout returned by the helper replaces the bound field.
        bgaCollectActivity= RefreshLayoutTheme.getRefreshLayoutTheme(getContext(),bgaCollectActivity,true);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rlvCollectActivity.setLayoutManager(manager);
        // The adapter is set on the list at once, before any data has arrived.
        adapter = new SearchResultAdapter();
        rlvCollectActivity.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears the bound fields, which is why the callbacks check getView().
        ButterKnife.unbind(this);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page=1;
        initData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (resultBean == null) return false;
        HttpUtils utils = new HttpUtils(Contants.MINE_COLLECT) {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (getView() == null) return;
                // Worked example: with page 1 the request sent page_num 2. An error brings page
                // back to 1, so the next load-more asks for 2 again.
                page--;
                bgaCollectActivity.endLoadingMore();
                Toast.makeText(getContext(), "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                if (getView() == null) return;
                bgaCollectActivity.endLoadingMore();
                try {
                    JSONObject obj = new JSONObject(response);
                    if (obj.getInt("status") == 1) {
                        SearchResultBean searchResultBean = new Gson().fromJson(response, SearchResultBean.class);
                        // A null bean or an empty msg list is treated as the end of the data.
                        if (searchResultBean != null && searchResultBean.getMsg().size() != 0) {
                            resultBean.getMsg().addAll(searchResultBean.getMsg());
                            adapter.notifyDataSetChanged();
                        } else {
                            page--;
                            Toast.makeText(getContext(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Every status other than 1 keeps the page unchanged, without telling the
                        // user.
                        page--;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        utils.addParam("userid", login.UserId);
        utils.addParam("token", login.token);
        // Advances when the request is sent; a failed or empty page steps it back.
        utils.addParam("page_num",""+ ++page);
        utils.clicent();
        return false;
    }
}
