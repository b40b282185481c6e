/*
 * Shows the logged-in user's collected items from Contants.MINE_COLLECT in a RecyclerView inside a
 * BGARefreshLayout with pull-to-refresh and load-more. initData fetches page 1 on create and on
 * each refresh, and the load-more callback fetches the next page and appends it to the kept
 * SearchResultBean. Both requests send userid, token and page_num, and the shared page field
 * tracks the last page asked for.
 */
package com.weltedor.hbprojectnet.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

public class MyCollectActivity extends AppCompatActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @Bind(R.id.rlv_collect_activity)
    RecyclerView rlvCollectActivity;
    @Bind(R.id.bga_collect_activity)
    BGARefreshLayout bgaCollectActivity;
    private Context mContext;
    private Login login;
    private SearchResultAdapter adapter;
    /**
     * Set by initData. Load-more adds to its msg list in place, so it must remain the same object
     * the adapter was handed.
     */
    private SearchResultBean resultBean;
    /**
     * Last page requested. It starts at 1, is reset to 1 by a refresh and is raised by each
     * load-more.
     */
    private int page=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collect);
        ButterKnife.bind(this);
        mContext=this;
        login = MyApplication.getLogin();
        initView();
        // Runs after initView because the callbacks use the adapter and the refresh layout that
        // initView sets up.
        initData();

    }
    private void initData() {
        HttpUtils httpUtils=new HttpUtils(Contants.MINE_COLLECT) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Ends the refresh spinner on failure too, so it does not keep spinning.
                bgaCollectActivity.endRefreshing();
                Toast.makeText(mContext, "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                bgaCollectActivity.endRefreshing();
                try {
                    JSONObject object=new JSONObject(response);
                    // Any other status leaves the list as it was.
                    if(object.getInt("status")==1){
                        resultBean = new Gson().fromJson(response, SearchResultBean.class);
                        // A refresh replaces the adapter's whole data set.
                        adapter.setSearchResultBean(mContext,resultBean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        httpUtils.addParam("userid",login.UserId);
        httpUtils.addParam("token",login.token);
        httpUtils.addParam("page_num",""+page);
        httpUtils.clicent();
    }

    private void initView() {
        bgaCollectActivity.setDelegate(this);
        // The layout returned by getRefreshLayoutTheme replaces the field. The delegate was set on
        // the field's previous value just before.
        bgaCollectActivity = RefreshLayoutTheme.getRefreshLayoutTheme(mContext, bgaCollectActivity, true);
        LinearLayoutManager manager=new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rlvCollectActivity.setLayoutManager(manager);
        // Starts empty and is filled by setSearchResultBean on the first status 1 response.
        adapter = new SearchResultAdapter();
        rlvCollectActivity.setAdapter(adapter);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting to 1 means the next load-more asks for page 2 again.
        page=1;
        initData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Nothing to append to until initData has had a status 1 response.
        if (resultBean == null) return false;
        HttpUtils httpUtils=new HttpUtils(Contants.MINE_COLLECT) {
            @Override
            public void onError(Call call, Exception e, int id) {
                page--;
                Toast.makeText(mContext, "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject object=new JSONObject(response);
                    if(object.getInt("status")==1){
                        SearchResultBean resultBean1 = new Gson().fromJson(response, SearchResultBean.class);
                        // Appends the next page to the list in resultBean, which is the bean the
                        // adapter was given.
                        resultBean.getMsg().addAll(resultBean1.getMsg());
                        // Redraws the whole list, because the appended items went straight into
                        // the shared bean.
                        adapter.notifyDataSetChanged();
                        bgaCollectActivity.endLoadingMore();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        httpUtils.addParam("userid",login.UserId);
        httpUtils.addParam("token",login.token);
        // Pre-increment advances page before sending it, e.g. 1 becomes 2 on the first load-more.
        // A failed request steps it back, so that page is asked again.
        httpUtils.addParam("page_num",""+(++page));
        httpUtils.clicent();
        return false;
    }
}
