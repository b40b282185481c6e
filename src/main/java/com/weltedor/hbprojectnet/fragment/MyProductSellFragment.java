/*
 * Lists the current user's products from the my-sell-product endpoint in a paged list driven by a
 * BGARefreshLayout. onCreateView binds the views, registers this fragment as the layout's delegate
 * and loads page 1 through initData, which sends the user id and token or, with no login, opens
 * LoginActivity instead. Pull-to-refresh resets page and calls initData again, which replaces
 * rewordBean and the adapter; load-more sends page + 1 and appends the result to rewordBean's
 * list. A status of 9 in either answer shows a re-login toast.
 */
package com.weltedor.hbprojectnet.fragment;

import android.content.Intent;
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
import com.weltedor.hbprojectnet.activity.LoginActivity;
import com.weltedor.hbprojectnet.adapter.RewordAdapter;
import com.weltedor.hbprojectnet.bean.Login;
import com.weltedor.hbprojectnet.bean.RewordBean;
import com.weltedor.hbprojectnet.utils.Contants;
import com.weltedor.hbprojectnet.utils.HttpUtils;
import com.weltedor.hbprojectnet.utils.RefreshLayoutTheme;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 */
public class MyProductSellFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate {


    @Bind(R.id.rlv_project_fragment)
    RecyclerView rlvProjectFragment;
    @Bind(R.id.bga_project_fragment)
    BGARefreshLayout bgaProjectFragment;
    /**
     * Read again by every initData, so a login made after the fragment was created is picked up.
     */
    private Login login = MyApplication.getLogin();
    private int page =1;
    private RewordBean rewordBean;
    private RewordAdapter rewordAdapter;

    public MyProductSellFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_myproject_sell, container, false);
        ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    private void initData() {
        login = MyApplication.getLogin();
        HttpUtils httpUtils = new HttpUtils(Contants.MY_SELL_PRODUCT) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // After onDestroyView the bound fields are null, so a late callback returns before
                // using them.
                if (getView() == null) return;
                bgaProjectFragment.endRefreshing();
                Toast.makeText(getContext(), "网络异常", Toast.LENGTH_SHORT).show();
            }



            @Override
            public void onResponse(String response, int id) {
                if (getView() == null) return;
                // Every answer ends the refresh indicator.
                bgaProjectFragment.endRefreshing();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Status is read with getInt here, which accepts a number or a numeric string.
                    if (jsonObject.getInt("status") == 1) {
                        // Replacing bean and adapter drops any pages appended by load-more.
                        rewordBean = new Gson().fromJson(response, RewordBean.class);
                        rewordAdapter = new RewordAdapter(getActivity(), rewordBean);
                        rlvProjectFragment.setAdapter(rewordAdapter);
                    }else if (jsonObject.getInt("status") == 9) {
                        Toast.makeText(getContext(), "登录已过期，请重新登录", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        };
        // With no login no request is sent, the refresh indicator ends and the login screen opens.
        if (login !=null) {
            httpUtils.addParam("userid", login.UserId);
            httpUtils.addParam("token", login.token);
            httpUtils.addParam("page_num",""+page);
            httpUtils.clicent();
        }else {
            bgaProjectFragment.endRefreshing();
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        }

    }

    private void initView() {
        // The layout calls the two delegate methods below for pull-to-refresh and load-more.
        bgaProjectFragment.setDelegate(this);
        bgaProjectFragment = RefreshLayoutTheme.getRefreshLayoutTheme(getContext(), bgaProjectFragment, true);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rlvProjectFragment.setLayoutManager(manager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Refresh always restarts from the first page.
        page = 1;
        initData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Paging needs a logged-in user and a first page to append to
        if (login == null || rewordBean == null) {
            // Returning false keeps the layout from showing its loading state.
            return false;
        }
        HttpUtils httpUtils = new HttpUtils(Contants.MY_SELL_PRODUCT) {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (getView() == null) return;
                // Undoes the increment made before sending, so after a failed page 2 the next
                // attempt asks for page 2 again.
                page--;
                bgaProjectFragment.endLoadingMore();
                Toast.makeText(getContext(), "网络异常", Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onResponse(String response, int id) {
                if (getView() == null) return;
                // Every answer ends loading, so the next scroll to the bottom asks again.
                bgaProjectFragment.endLoadingMore();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("status") == 1) {
                        RewordBean rewordBean1 = new Gson().fromJson(response, RewordBean.class);
                        if (rewordBean1 != null && rewordBean1.getMsg().size() != 0) {
                            // Appends to the list of the first-page bean that the current adapter
                            // was built with.
                            rewordBean.getMsg().addAll(rewordBean1.getMsg());
                            rewordAdapter.notifyDataSetChanged();
                        } else {
                            // An empty page also steps back, so a later load-more asks for the
                            // same page again.
                            page--;
                            Toast.makeText(getContext(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Any status other than 1 steps back as well, with a toast only for status
                        // 9.
                        page--;
                        if (jsonObject.getInt("status") == 9) {
                            Toast.makeText(getContext(), "登录已过期，请重新登录", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        // login is non-null here because of the check at the top.
        httpUtils.addParam("userid",login.UserId);
        httpUtils.addParam("token",login.token);
        // Incremented before sending, so the first load-more requests page 2. It is stepped back
        // when the page fails or is empty.
        httpUtils.addParam("page_num",""+(++page));
        httpUtils.clicent();
        // The layout shows loading and asks no more until the answer ends it.
        return true;
    }
}
