/*
 * Shows a paged list from Contants.MINE_PAY_RECORD in a RecyclerView inside a BGARefreshLayout,
 * using the stored login's user id and token. onCreateView binds the views, captures mContext,
 * sets up the list, then calls initData for page 1. Refresh resets page and calls initData, which
 * replaces bean and builds a new PayAdapter. Load-more requests the next page and appends its msg
 * list to the bean field, then notifies the adapter.
 */
package com.weltedor.hbprojectnet.fragment;

import android.content.Context;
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
import com.weltedor.hbprojectnet.adapter.PayAdapter;
import com.weltedor.hbprojectnet.bean.Login;
import com.weltedor.hbprojectnet.bean.PayBean;
import com.weltedor.hbprojectnet.utils.Contants;
import com.weltedor.hbprojectnet.utils.HttpUtils;
import com.weltedor.hbprojectnet.utils.RefreshLayoutTheme;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 */
public class PayFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Set by the generated ViewBinder on bind and cleared by ButterKnife.unbind in onDestroyView.
     */
    @Bind(R.id.rlv_reword_fragment)
    RecyclerView rlvRewordFragment;
    @Bind(R.id.bga_reword_fragment)
    BGARefreshLayout bgaRewordFragment;
    /**
     * Holds the rows on screen. It is replaced by a status-1 refresh and extended by load-more,
     * which does nothing while it is null.
     */
    private PayBean bean;
    private PayAdapter adapter;
    /**
     * Taken from MyApplication once, when the fragment object is constructed. Neither initData nor
     * load-more reads it again.
     */
    private Login login= MyApplication.getLogin();
    /**
     * The 1-based page number sent as page_num. Refresh sets it to 1, and load-more raises it
     * before sending.
     */
    private int page =1;
    /**
     * Assigned in onCreateView before initView, which uses it for the layout manager. The
     * no-more-data toast also uses it.
     */
    private Context mContext;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reword, container, false);
        ButterKnife.bind(this, view);
        // This must come before initView, or the layout manager would get a null context.
        mContext =getContext();
        initView();
        initData();
        return view;
    }

    /**
     * Every answer ends refreshing. On status 1 it builds a new PayAdapter over the fresh PayBean.
     * Status 9 only shows the login-expired toast, and other statuses change nothing.
     */
    private void initData() {
        HttpUtils utils = new HttpUtils(Contants.MINE_PAY_RECORD) {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (getView() == null) return;
                bgaRewordFragment.endRefreshing();
                Toast.makeText(getContext(), "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                // The screen may have been left before the answer came.
                if (getView() == null) return;
                bgaRewordFragment.endRefreshing();
                try {
                    JSONObject obj = new JSONObject(response);
                    if (obj.getInt("status") == 1) {
                        // Building a new adapter over the new bean drops rows added by earlier
                        // load-mores.
                        bean = new Gson().fromJson(response, PayBean.class);
                        adapter = new PayAdapter(getContext(),bean);
                        rlvRewordFragment.setAdapter(adapter);
                    }else if (obj.getInt("status") == 9) {
                        Toast.makeText(getContext(), "登录已过期，请重新登录", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        // Without a login no request is sent, and LoginActivity is opened instead.
        if (login != null) {
            utils.addParam("userid", login.UserId);
            utils.addParam("token", login.token);
            utils.addParam("page_num", ""+page);
            utils.clicent();
        }else{
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    private void initView() {
        bgaRewordFragment.setDelegate(this);
        // The themed layout returned by the helper replaces the bound field, and later calls use
        // it.
        bgaRewordFragment= RefreshLayoutTheme.getRefreshLayoutTheme(getContext(),bgaRewordFragment,true);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rlvRewordFragment.setLayoutManager(manager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears the bound fields, and the callbacks guard against that by checking
        // getView().
        ButterKnife.unbind(this);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // After a refresh, paging starts over from the first page.
        page=1;
        initData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Nothing to append to until initData has had a status 1 response.
        if (bean == null) return false;
        HttpUtils utils = new HttpUtils(Contants.MINE_PAY_RECORD) {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                if (getView() == null) return;
                try {
                    JSONObject obj = new JSONObject(response);
                    if (obj.getInt("status") == 1) {
                        // The local bean shadows the field, so the append below goes through
                        // PayFragment.this.bean.
                        PayBean bean = new Gson().fromJson(response, PayBean.class);
                        // A null bean or an empty msg list means there is no next page.
                        if (bean != null && bean.getMsg().size() != 0) {
                            PayFragment.this.bean.getMsg().addAll(bean.getMsg());
                            adapter.notifyDataSetChanged();
                            bgaRewordFragment.endLoadingMore();
                        } else {
                            Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
                        }
                    }else if (obj.getInt("status") == 9) {
                        Toast.makeText(getContext(), "登录已过期，请重新登录", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        utils.addParam("userid", login.UserId);
        utils.addParam("token", login.token);
        // Worked example: with page 1 this sends page_num 2 and leaves page at 2. No path here
        // lowers it again.
        utils.addParam("page_num",""+ ++page);
        utils.clicent();
        return false;
    }
}
