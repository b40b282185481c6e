/*
 * Lists companies from a paged server search and lets the user either open a company's page or
 * pick a company to hand back to the caller. Each resume, pull-to-refresh or search tap runs
 * initData, which requests the first page with the search text and replaces the whole list.
 * Loading more asks for the next page and appends it to the same bean. The page counter and bean
 * are shared by both requests, and the intent's status value decides what a tap on a row does.
 */
package com.weltedor.hbprojectnet.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.gson.Gson;
import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.adapter.CompanyLibaryAdapter;
import com.weltedor.hbprojectnet.bean.CompanyLibrayBean;
import com.weltedor.hbprojectnet.utils.Contants;
import com.weltedor.hbprojectnet.utils.HttpUtils;
import com.weltedor.hbprojectnet.utils.RefreshLayoutTheme;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 企业库
 */
public class CompanyLibraryActivity extends AppCompatActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.et_search_company_library)
    EditText etSearchCompanyLibrary;
    @Bind(R.id.tv_search)
    TextView tvSearch;
    @Bind(R.id.rlv_company_library)
    RecyclerView rlvCompanyLibrary;
    @Bind(R.id.bga_company_library)
    BGARefreshLayout bgaCompanyLibrary;
    /**
     * Read from the launching intent, defaulting to 0; only 2 opens the web page, and every other
     * value returns the chosen company as a result.
     */
    private int status;

    private Context mContext;
    private CompanyLibaryAdapter adapter;

    private List<String> cityList = new ArrayList<>();
    private String city = "";
    /**
     * Last page requested; refresh and search reset it to 1, and each load-more raises it by one.
     */
    private int page = 1;

    /**
     * Holds the list from the latest first-page load; load-more appends into its msg list, and row
     * taps index into it.
     */
    private CompanyLibrayBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_library);
        ButterKnife.bind(this);
        mContext = this;
        status = getIntent().getIntExtra("status", 0);
        initView();
    }

    /**
     * 请求网络
     */
    private void initData() {
        String[] arrCity = getResources().getStringArray(R.array.arrCity);
        for (int i = 0; i < arrCity.length; i++) {
            cityList.add(arrCity[i]);
        }

        // The list and adapter are replaced only when the server reports status 1. On any other
        // status the old list stays and the refresh indicator is not ended; an error ends it.
        HttpUtils httpUtils = new HttpUtils(Contants.HUB_COMPANY_LIBRARY) {
            @Override
            public void onError(Call call, Exception e, int id) {
                bgaCompanyLibrary.endRefreshing();
                Toast.makeText(mContext, "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The raw response is parsed twice: first as JSON to check status, then by
                    // Gson into the bean.
                    if (jsonObject.getInt("status") == 1) {

                        bean = new Gson().fromJson(response, CompanyLibrayBean.class);
                        // A new adapter wraps the new bean on each load, which is why the click
                        // listener is set again below.
                        adapter = new CompanyLibaryAdapter(bean, mContext);
                        rlvCompanyLibrary.setAdapter(adapter);
                        bgaCompanyLibrary.endRefreshing();

                        adapter.setOnItemClickListener(new CompanyLibaryAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {

                                // Example: launched with status 2, tapping row 3 opens WebView
                                // with that row's userid; with status 0 it returns that row's
                                // companyName and id to the caller and closes.
                                if (status == 2) {
                                    String userid = bean.getMsg().get(position).getUserid();
                                    Intent intent = new Intent(mContext, WebView.class);
                                    intent.putExtra("userid", userid);
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(mContext, AddMemoActivity.class);
                                    intent.putExtra("companyName", bean.getMsg().get(position).getCompanyname());
                                    intent.putExtra("id", bean.getMsg().get(position).getUserid());
                                    // The result must be set before finish so the caller's
                                    // onActivityResult receives it.
                                    setResult(Activity.RESULT_OK, intent);
                                    finish();
                                }
                            }
                        });

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        httpUtils.addParam("page_num", page + "");
        // The search field's text goes out as the company parameter even when it is empty.
        httpUtils.addParam("company", etSearchCompanyLibrary.getText().toString());
        httpUtils.clicent();
    }

    private void initView() {
        bgaCompanyLibrary.setDelegate(this);
        // The returned layout replaces the bound field, so later calls to endRefreshing and
        // endLoadingMore act on that object.
        bgaCompanyLibrary = RefreshLayoutTheme.getRefreshLayoutTheme(mContext, bgaCompanyLibrary, true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlvCompanyLibrary.setLayoutManager(layoutManager);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Loading here rather than in onCreate also reloads the first page whenever the user comes
        // back from another screen, such as the web page opened from a row.
        initData();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh restarts from page 1; initData ends the refresh indicator on a status-1
        // response or an error.
        page = 1;
        initData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        HttpUtils httpUtils = new HttpUtils(Contants.HUB_COMPANY_LIBRARY) {
            @Override
            public void onError(Call call, Exception e, int id) {
                page--;
                bgaCompanyLibrary.endLoadingMore();
                Toast.makeText(mContext, "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("status") == 1) {
                        CompanyLibrayBean moreBean = new Gson().fromJson(response, CompanyLibrayBean.class);
                        // An empty page keeps the current rows and only shows a toast.
                        if (moreBean == null || moreBean.getMsg().size() == 0) {
                            Toast.makeText(mContext, "没有更过数据了啊", Toast.LENGTH_SHORT).show();
                        } else {
                            // Rows are appended to the bean the adapter already wraps, so
                            // notifyDataSetChanged is enough to show them; if page 1 gave 10 rows
                            // and page 2 gives 10 more, the list shows 20.
                            bean.getMsg().addAll(moreBean.getMsg());

                            adapter.notifyDataSetChanged();
                            bgaCompanyLibrary.endLoadingMore();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        // The pre-increment means the first load-more after page 1 asks for page 2. A failed
        // request steps page back, so that page is asked again.
        httpUtils.addParam("page_num", (++page) + "");
        httpUtils.addParam("company", etSearchCompanyLibrary.getText().toString());
        httpUtils.clicent();
        return false;
    }

    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                // a new search starts from the first page
                page = 1;
                initData();
                break;
        }
    }
}
