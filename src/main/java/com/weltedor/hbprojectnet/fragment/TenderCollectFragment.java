/*
 * Shows the signed-in user's saved tender notices as a paged list in a RecyclerView wrapped by a
 * pull-to-refresh layout. onCreateView inflates and binds the views, then initView wires the
 * refresh delegate and a vertical layout manager. onResume and pull-down both set page to 1 and
 * call initData, which posts userid, token and page_num and, on status 1, builds a new adapter
 * over the parsed result. Load-more sends the next page number, appends that page's msg entries to
 * the shared resultBean and notifies the adapter, stepping page back when the request fails or
 * returns nothing. Every network callback returns early once the view is gone.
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
import com.weltedor.hbprojectnet.adapter.TenderCollectAdapter;
import com.weltedor.hbprojectnet.bean.Login;
import com.weltedor.hbprojectnet.bean.TenderListBean;
import com.weltedor.hbprojectnet.utils.Contants;
import com.weltedor.hbprojectnet.utils.HttpUtils;
import com.weltedor.hbprojectnet.utils.RefreshLayoutTheme;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的招标公告收藏列表
 */

public class TenderCollectFragment  extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate{
    /**
     * Read once when the fragment is constructed; its UserId and token go with every request.
     */
    private Login login = MyApplication.getLogin();
    @Bind(R.id.rlv_collect_activity)
    RecyclerView rlvCollectActivity;
    @Bind(R.id.bga_collect_activity)
    BGARefreshLayout bgaCollectActivity;
     private TenderCollectAdapter adapter;
    private int page=1;
    private TenderListBean resultBean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_my_collect, container, false);
        // Binding must run before initView, which uses both bound fields.
        ButterKnife.bind(this, view);
        initView();

        return view;
    }
    @Override
    public void onResume() {
        super.onResume();
         // Runs on every resume, so coming back to this screen reloads the list from page 1 and
         // replaces the adapter.
         page=1;
         initData();
    }

    private void initData() {
        HttpUtils httpUtils=new HttpUtils(Contants.MINE_TENDER_COLLECT) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // After onDestroyView the bound fields are null, so a late callback stops here
                // instead of touching them.
                if (getView() == null) return;
                bgaCollectActivity.endRefreshing();
                Toast.makeText(getContext(),"网络异常",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                if (getView() == null) return;
                bgaCollectActivity.endRefreshing();
                try {
                    JSONObject object=new JSONObject(response);
                    // Only status 1 updates the list; every answer ends the refresh.
                    if (object.getInt("status")==1){
                        resultBean = new Gson().fromJson(response, TenderListBean.class);
                        // A fresh adapter over a fresh resultBean replaces the old one, so any
                        // pages appended by load-more are dropped.
                        adapter=new TenderCollectAdapter(getContext(),resultBean);
                        rlvCollectActivity.setAdapter(adapter);
                    }
                } catch (JSONException e) {
                    // A body that is not JSON or lacks status leaves the list unchanged; the
                    // refresh has already ended above.
                    e.printStackTrace();
                }
            }
        };
        httpUtils.addParam("userid",login.UserId);
        httpUtils.addParam("token",login.token);
        httpUtils.addParam("page_num",page+"");
        httpUtils.clicent();
    }
    private void initView() {
        bgaCollectActivity.setDelegate(this);
        bgaCollectActivity = RefreshLayoutTheme.getRefreshLayoutTheme(getContext(), bgaCollectActivity, true);
        LinearLayoutManager manager=new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rlvCollectActivity.setLayoutManager(manager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls both view fields, which is why the callbacks check getView first.
        ButterKnife.unbind(this);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-down restarts from the first page, as onResume does.
        page=1;
         initData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Until a first page has loaded there is no resultBean or adapter to append to, so
        // load-more does nothing.
        if (resultBean == null) return false;
        HttpUtils httpUtils=new HttpUtils(Contants.MINE_TENDER_COLLECT) {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (getView() == null) return;
                // Undo the increment so the next attempt asks for the same page: a failed page 2
                // returns page to 1, and the next load-more sends 2 again.
                page--;
                bgaCollectActivity.endLoadingMore();
                Toast.makeText(getContext(),"网络异常",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                if (getView() == null) return;
                bgaCollectActivity.endLoadingMore();
                try {
                    JSONObject object=new JSONObject(response);
                    if (object.getInt("status")==1){
                        TenderListBean resultBean1 = new Gson().fromJson(response, TenderListBean.class);
                        // An empty msg list marks the end of the data; page steps back so a later
                        // load-more retries the same number.
                        if (resultBean1==null||resultBean1.getMsg().size()==0){
                            page--;
                            Toast.makeText(getContext(),"没有更多数据了",Toast.LENGTH_SHORT).show();
                        }else {
                            // initData has set resultBean and adapter before load-more asks.
                            resultBean.getMsg().addAll(resultBean1.getMsg());
                            adapter.notifyDataSetChanged();
                        }
                    }else {
                        // Any other status also steps page back, leaving the list as it was.
                        page--;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        httpUtils.addParam("userid",login.UserId);
        httpUtils.addParam("token",login.token);
        // Pre-increment: with page at 1 this sends 2; a failed or empty page steps it back.
        httpUtils.addParam("page_num",++page+"");
        httpUtils.clicent();
        return false;
    }
}
