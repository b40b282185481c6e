/*
 * Lists the user's transaction records in a pull-to-refresh list that loads more pages on scroll.
 * onCreate binds the views, initView sets up the refresh layout and a vertical list, and initData
 * requests the first page. The refresh layout calls back into this class: a pull resets page and
 * reruns initData, and load-more asks for the next page and appends it to bean. bean, adapter and
 * page are shared by these paths, and load-more needs initData to have succeeded once.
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
import com.weltedor.hbprojectnet.MyApplication;
import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.adapter.TransactionAdapter;
import com.weltedor.hbprojectnet.bean.Login;
import com.weltedor.hbprojectnet.bean.TransactionBean;
import com.weltedor.hbprojectnet.utils.Contants;
import com.weltedor.hbprojectnet.utils.HttpUtils;
import com.weltedor.hbprojectnet.utils.RefreshLayoutTheme;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class TransactionActivity extends AppCompatActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.rl_title_project)
    RelativeLayout rlTitleProject;
    @Bind(R.id.rlv_transaction)
    RecyclerView rlvTransaction;
    @Bind(R.id.bga_transaction)
    BGARefreshLayout bgaTransaction;
    /**
     * Read when the activity object is built, before onCreate; its UserId and token go into every
     * request.
     */
    private Login login = MyApplication.getLogin();
    private Context mContext;
    /**
     * The adapter built in initData is given this object, so appending to its msg list and then
     * notifying the adapter is what shows new rows.
     */
    private TransactionBean bean;
    /**
     * Page number sent as page_num. Refresh resets it to 1, and each load-more raises it by one
     * before the request is sent and lowers it again if that page fails.
     */
    private int page = 1;
    private TransactionAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction);
        ButterKnife.bind(this);
        mContext = this;

        // initView runs first because it sets the delegate and the list's layout manager, which
        // the refresh callbacks and the adapter set in the response rely on.
        initView();

        initData();
    }

    private void initData() {
        // Each outcome ends the refreshing state first, so a network error, a status other than 1
        // or unparseable JSON still lets the user pull again.
        HttpUtils utils = new HttpUtils(Contants.MINE_TRANSACTION_RECORD) {
            @Override
            public void onError(Call call, Exception e, int id) {
                bgaTransaction.endRefreshing();
                Toast.makeText(mContext, "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                bgaTransaction.endRefreshing();
                try {
                    JSONObject obj = new JSONObject(response);
                    // Only status 1 fills the list. Status 9 shows the expired-login message, and
                    // other values do nothing.
                    if (obj.getInt("status") == 1) {
                        bean = new Gson().fromJson(response, TransactionBean.class);
                        // Every status-1 response replaces both bean and adapter, so a refresh
                        // drops the pages that load-more appended. Example: with pages 1 and 2
                        // shown, a pull sets page to 1, and the list then shows page 1 alone.
                        adapter = new TransactionAdapter(mContext, bean);
                        rlvTransaction.setAdapter(adapter);
                    } else if (obj.getInt("status") == 9) {
                        Toast.makeText(mContext, "登陆已过期，请重新登录", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        utils.addParam("userid", login.UserId);
        utils.addParam("token", login.token);
        // page is 1 on the first call from onCreate and after every pull, because
        // onBGARefreshLayoutBeginRefreshing resets it just before calling here.
        utils.addParam("page_num", page + "");
        utils.clicent();
    }

    private void initView() {
        bgaTransaction.setDelegate(this);
        // The layout returned by RefreshLayoutTheme replaces the bound field, so the later
        // endRefreshing and endLoadingMore calls go to that object; the delegate was set on the
        // bound instance one line earlier.
        bgaTransaction = RefreshLayoutTheme.getRefreshLayoutTheme(mContext, bgaTransaction, true);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rlvTransaction.setLayoutManager(manager);

    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting here makes the request send page_num 1, however many pages load-more had
        // reached.
        page = 1;

        initData();
    }

    /**
     * Appends the next page to bean. It does nothing until the first load succeeded, because both
     * bean and adapter are only created there.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (bean == null) return false;
        HttpUtils utils = new HttpUtils(Contants.MINE_TRANSACTION_RECORD) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed page is asked again next time.
                page--;
                bgaTransaction.endLoadingMore();
                Toast.makeText(mContext, "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                bgaTransaction.endLoadingMore();
                try {
                    JSONObject obj = new JSONObject(response);
                    if (obj.getInt("status") == 1) {
                        TransactionBean newBean = new Gson().fromJson(response, TransactionBean.class);
                        // An empty or missing msg list means no more data.
                        if (newBean != null && newBean.getMsg().size() != 0) {
                            bean.getMsg().addAll(newBean.getMsg());
                            adapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
                        }
                    } else if (obj.getInt("status") == 9) {
                        page--;
                        Toast.makeText(mContext, "登陆已过期，请重新登录", Toast.LENGTH_SHORT).show();
                    } else {
                        page--;
                    }
                } catch (JSONException e) {
                    page--;
                    e.printStackTrace();
                }
            }
        };
        utils.addParam("userid", login.UserId);
        utils.addParam("token", login.token);
        // Pre-increment: the first load-more after page 1 sends page_num 2. If that request
        // errors, fails to parse or returns a status other than 1, page drops back to 1, so the
        // next load-more asks for 2 again.
        utils.addParam("page_num", ++page + "");
        utils.clicent();
        // The rows arrive later, in onResponse. Until it ends loading, the layout shows it and
        // asks for no more.
        return true;
    }
}
