/*
 * Shows a paged list of bargain items with pull-to-refresh and load-more. The shared page counter
 * is sent as page_num on every request. initData fetches the current page and replaces the adapter
 * with a new one built from the result. Load-more first raises page, then appends the next page's
 * items to the existing bean and notifies the adapter. A network error or non-1 status lowers page
 * again. Load-more is refused until a first page has loaded, so it depends on initData having
 * succeeded once.
 */
package com.weltedor.hbprojectnet.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.gson.Gson;
import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.adapter.BargainAdapter;
import com.weltedor.hbprojectnet.bean.BargainBean;
import com.weltedor.hbprojectnet.utils.Contants;
import com.weltedor.hbprojectnet.utils.HttpUtils;
import com.weltedor.hbprojectnet.utils.RefreshLayoutTheme;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：砍价页面
 */

public class BargainActivity extends AppCompatActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.rlv_content_assist_fragment)
    RecyclerView rlvContentAssistFragment;
    @Bind(R.id.bga_bargain_activity)
    BGARefreshLayout bgaBargainActivity;
    private Context mContext;
    /**
     * Page numbers start at 1; a refresh resets this to 1 and load-more raises it by one per
     * request.
     */
    private int page = 1;
    //砍价内容界面
    private BargainBean bargainBean;
    private BargainAdapter bargainAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bargain);
        ButterKnife.bind(this);
        mContext = this;
        initView();
        initData();
    }

    /**   加载数据   */
    private void initData() {
        //砍价
        HttpUtils httpUtils = new HttpUtils(Contants.HOME_ASSIST_BARGAIN) {

            @Override
            public void onError(Call call, Exception e, int id) {
                // Ends the refresh animation on failure too, so the spinner never stays visible.
                bgaBargainActivity.endRefreshing();
                Toast.makeText(mContext, "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsObj = new JSONObject(response);
                    if (jsObj.getInt("status") == 1) {
                        // A new bean and adapter replace the old ones, so a refresh drops every
                        // page loaded beyond the first.
                        bargainBean = new Gson().fromJson(response, BargainBean.class);
                        bargainAdapter = new BargainAdapter(mContext, bargainBean);
                        rlvContentAssistFragment.setAdapter(bargainAdapter);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after the try block, so refreshing stops for a non-1 status or unparsable
                // JSON as well.
                bgaBargainActivity.endRefreshing();
            }
        };
        httpUtils.addParam("page_num", "" + page);
        httpUtils.clicent();
    }
    /**  初始化页面  */
    private void initView() {
        // The delegate is set before the theme helper, whose return value then replaces this
        // field.
        bgaBargainActivity.setDelegate(this);
        //调用设置主题的工具类
        bgaBargainActivity = RefreshLayoutTheme.getRefreshLayoutTheme(mContext, bgaBargainActivity,
                true);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rlvContentAssistFragment.setLayoutManager(manager);
    }

    //返回
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     *     用于在下拉刷新时刷新界面
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting to 1 makes a pull-down reload the first page.
        page = 1;
        initData();
    }
    /**
     *     用于在上拉加载更多时显示更多
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        //第一页尚未加载成功
        if (bargainBean == null) {
            // Returning false refuses load-more while no first page exists to append to.
            return false;
        }
        HttpUtils httpUtils = new HttpUtils(Contants.HOME_ASSIST_BARGAIN) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Undoes the increment below, so the next attempt asks for the same page again.
                page--;
                bgaBargainActivity.endLoadingMore();
                Toast.makeText(mContext, "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsObj = new JSONObject(response);
                    if (jsObj.getInt("status") == 1) {
                        BargainBean bargainBean1 = new Gson().fromJson(response, BargainBean.class);
                        // An empty page leaves the list unchanged and only tells the user there is
                        // no more data.
                        if (bargainBean1 != null && bargainBean1.getMsg().size() != 0) {
                            // Appends to the item list of the bean the adapter was built from,
                            // then notifies the adapter of the change.
                            bargainBean.getMsg().addAll(bargainBean1.getMsg());
                            //刷新页面
                            bargainAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // A non-1 status also rolls the page back.
                        page--;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                bgaBargainActivity.endLoadingMore();
            }
        };
        //累加page数值然后上传解析数据
        page = page + 1;
        httpUtils.addParam("page_num", "" + page);
        httpUtils.clicent();
        // Returning true tells the layout a load is in progress until endLoadingMore is called in
        // either callback.
        return true;
    }
}
