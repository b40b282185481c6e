/*
 * Shows a paged list, fetched from Contants.MY_SELL_PROJECT with the user id and token, in a
 * RecyclerView inside a BGARefreshLayout. onCreateView binds the views, sets up the refresh
 * delegate and layout manager, then requests a page through initData. Pull-to-refresh resets page
 * to 1 and calls initData, which replaces saleBean and the adapter. Load-more asks for the next
 * page and appends its msg list to the same saleBean, so saleBean, adapter and page are shared by
 * both paths. Each answer is read twice: once as a JSONObject for its status, then by Gson into a
 * SaleBean.
 */
package com.weltedor.hbprojectnet.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.weltedor.hbprojectnet.activity.LoginActivity;
import com.weltedor.hbprojectnet.adapter.SaleAdapter;
import com.weltedor.hbprojectnet.bean.Login;
import com.weltedor.hbprojectnet.bean.SaleBean;
import com.weltedor.hbprojectnet.utils.Contants;
import com.weltedor.hbprojectnet.utils.HttpUtils;
import com.weltedor.hbprojectnet.utils.RefreshLayoutTheme;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的项目销售Fragment
 */

public class MyProjectSellFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Both bound fields are filled by the generated ViewBinder in onCreateView and set back to
     * null by ButterKnife.unbind in onDestroyView.
     */
    @Bind(R.id.rlv_project_fragment)
    RecyclerView rlvProjectFragment;
    @Bind(R.id.bga_project_fragment)
    BGARefreshLayout bgaProjectFragment;
    /**
     * Holds the accumulated rows. A status-1 refresh replaces it, and load-more extends its msg
     * list in place, so load-more refuses to run while it is null.
     */
    private SaleBean saleBean;
    /**
     * Created only in initData's status-1 branch. Load-more only notifies it after adding rows to
     * saleBean.
     */
    private SaleAdapter adapter;
    /**
     * Read again by every initData, so a login made after the fragment was created is picked up.
     */
    private Login login= MyApplication.getLogin();
    /**
     * The 1-based page number sent as page_num. It is reset to 1 by refresh and raised before each
     * load-more request.
     */
    private int page =1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_myproject_sell, container, false);
        // This must run before initView, which dereferences the bound views.
        ButterKnife.bind(this, view);
        initView();
        // This sends a request for whatever page holds, which is 1 on first creation.
        initData();
        return view;
    }

    /**
     * Requests the page held in `page`; every answer stops the refresh animation. On status 1 it
     * builds a new SaleAdapter over the fresh SaleBean. Status 9 only shows the login-expired
     * toast, and other statuses change nothing.
     */
    private void initData() {
        login = MyApplication.getLogin();
        HttpUtils utils = new HttpUtils(Contants.MY_SELL_PROJECT) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // getView() is null once onDestroyView has run and unbind has cleared the bound
                // fields, so returning early keeps the callback away from them.
                if (getView() == null) return;
                bgaProjectFragment.endRefreshing();
                Toast.makeText(getContext(), "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                if (getView() == null) return;
                bgaProjectFragment.endRefreshing();
                try {
                    JSONObject obj = new JSONObject(response);
                    Log.i("======", response);
                    // For example, {"status":1,...} goes through Gson, while {"status":9} only
                    // raises the toast below.
                    if (obj.getInt("status") == 1) {
                        saleBean = new Gson().fromJson(response, SaleBean.class);
                        // Because a new adapter is built over the new bean, rows appended by
                        // earlier load-mores are gone after a refresh, and the list shows only the
                        // fetched page.
                        adapter = new SaleAdapter(getActivity(),saleBean);
                        rlvProjectFragment.setAdapter(adapter);
                    }else if (obj.getInt("status") == 9) {
                        Toast.makeText(getContext(), "登录已过期，请重新登录", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        // With no login no request is sent, the refresh ends and LoginActivity is started instead.
        if (login != null) {
            utils.addParam("userid", login.UserId);
            utils.addParam("token", login.token);
            utils.addParam("page_num", ""+page);
            utils.clicent();
        }else{
            bgaProjectFragment.endRefreshing();
            Intent intent  = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        }
    }

    private void initView() {
        bgaProjectFragment.setDelegate(this);
        // The layout returned by the theme helper replaces the bound field, and later calls such
        // as endRefreshing use it.
        bgaProjectFragment= RefreshLayoutTheme.getRefreshLayoutTheme(getContext(),bgaProjectFragment,true);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rlvProjectFragment.setLayoutManager(manager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This nulls the bound fields, which is why every network callback checks getView() first.
        ButterKnife.unbind(this);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Paging starts again, so the next load-more asks for page 2.
        page=1;
        initData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout that no loading is under way.
        if (login == null || saleBean == null) {
            return false;
        }
        HttpUtils utils = new HttpUtils(Contants.MY_SELL_PROJECT) {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (getView() == null) return;
                // Worked example: with page 1, load-more sends page_num 2 and leaves page at 2. An
                // error here puts it back to 1, so the next load-more sends 2 again.
                page--;
                bgaProjectFragment.endLoadingMore();
                Toast.makeText(getContext(), "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                if (getView() == null) return;
                bgaProjectFragment.endLoadingMore();
                try {
                    JSONObject obj = new JSONObject(response);
                    if (obj.getInt("status") == 1) {
                        SaleBean bean = new Gson().fromJson(response, SaleBean.class);
                        // A null bean or an empty msg list counts as the end of the data.
                        if (bean != null && bean.getMsg().size() != 0) {
                            saleBean.getMsg().addAll(bean.getMsg());
                            adapter.notifyDataSetChanged();
                        } else {
                            page--;
                            Toast.makeText(getContext(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        // Every status other than 1 keeps the page unchanged. Only status 9 also
                        // tells the user that the login has expired.
                        page--;
                        if (obj.getInt("status") == 9) {
                            Toast.makeText(getContext(), "登录已过期，请重新登录", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        utils.addParam("userid", login.UserId);
        utils.addParam("token", login.token);
        // The page number advances when the request is sent, and steps back when the page fails or
        // comes back empty, so the next load-more asks for it again.
        utils.addParam("page_num",""+ ++page);
        utils.clicent();
        // The layout shows loading and asks no more until the answer ends it.
        return true;
    }
}
