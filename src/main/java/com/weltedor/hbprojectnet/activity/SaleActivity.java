/*
 * Shows a paged list of shared projects or of products for sale, chosen by the intent extra
 * status. That choice fixes the title, the request url and the adapter type. initData fetches a
 * page with the current search text and installs a fresh adapter; onCreate, pull-down refresh and
 * the search button all set page to 1 before calling it. Load-more asks for the next page and
 * appends its rows to the list the current adapter already wraps. initPeriod and initType
 * separately fill mPeriodList and mTypeList with names from two other endpoints.
 */
package com.weltedor.hbprojectnet.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.ihidea.multilinechooselib.MultiLineChooseLayout2;
import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.adapter.RewordAdapter;
import com.weltedor.hbprojectnet.adapter.SaleAdapter;
import com.weltedor.hbprojectnet.bean.ProjectPeriodBean;
import com.weltedor.hbprojectnet.bean.ProjectTypeBean;
import com.weltedor.hbprojectnet.bean.ProvinceBean;
import com.weltedor.hbprojectnet.bean.RewordBean;
import com.weltedor.hbprojectnet.bean.SaleBean;
import com.weltedor.hbprojectnet.utils.Contants;
import com.weltedor.hbprojectnet.utils.HttpUtils;
import com.weltedor.hbprojectnet.utils.RefreshLayoutTheme;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 项目共享 / 产品出售
 */
public class SaleActivity extends AppCompatActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private Context mContext;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.iv_sale_goods_activity)
    ImageView ivSaleGoodsActivity;
    @Bind(R.id.rlv_content_sale_activity)
    RecyclerView rlvContentSaleActivity;
    @Bind(R.id.bga_sale_activity)
    BGARefreshLayout bgaSaleActivity;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    /**
     * Starts at 1, so the first initData from onCreate asks for the first page.
     */
    private int page = 1;
    //1:项目共享,其他:产品出售
    private int status;
    /**
     * Only one of adapter and rewordAdapter is created for a given status, and each wraps the bean
     * whose msg list load more appends to.
     */
    private SaleAdapter adapter;
    private String url;
    private RewordAdapter rewordAdapter;

    OptionsPickerView pvOptions;
    ArrayList<String> cities;
    ArrayList<ProvinceBean> provinceBeanList = new ArrayList<>();
    ArrayList<List<String>> cityList = new ArrayList<>();
    private String address;
    //搜索条件
    private EditText et_search_company_library;
    /**
     * Every successful first-page reply is parsed into both beans, whatever status is. saleBean
     * being non-null is what marks the first page as loaded.
     */
    private SaleBean saleBean;
    private RewordBean rewordBean;

    //选择周期
    private PopupWindow popupPeriod;
    private MultiLineChooseLayout2 singleChoosePeriod;
    private String textSingle;
    private List<String> mPeriodList = new ArrayList<>();
    private String period;

    //选择类型
    private PopupWindow popupType;
    private MultiLineChooseLayout2 singleChooseType;
    private String textSingleType;
    private List<String> mTypeList = new ArrayList<>();
    private String type;
    //搜索
    private TextView tv_search;
    /**
     * Stays empty until a search is submitted, and is sent as the search parameter on both the
     * first-page and the load-more requests.
     */
    private String search = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale);
        ButterKnife.bind(this);
        mContext = this;
        // When the extra is missing, status defaults to 0, which selects the product-sale branch.
        status = getIntent().getIntExtra("status", 0);
        initView();
        initData();
        // The period and type requests run apart from the list request, and nothing here orders
        // their replies.
        initPeriod();
        initType();
    }

    private void initView() {
        //判断是那种共享
        if (status == 1) {
            tvTitle.setText("项目共享");
            url = Contants.HOME_ASSIST_SALE;
        } else {
            tvTitle.setText("产品出售");
            url = Contants.HOME_ASSIST_REWORD;
        }
        // The refresh layout reports pull-down and load-more gestures to this activity's two
        // BGARefreshLayoutDelegate methods.
        bgaSaleActivity.setDelegate(this);
        // The themed layout that is returned replaces the field, so later endRefreshing and
        // endLoadingMore calls go to it.
        bgaSaleActivity = RefreshLayoutTheme.getRefreshLayoutTheme(mContext, bgaSaleActivity, true);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rlvContentSaleActivity.setLayoutManager(manager);
        et_search_company_library = (EditText) findViewById(R.id.et_search_company_library);
        tv_search = (TextView) findViewById(R.id.tv_search);
    }

    private void initData() {
        // A failed request leaves the list unchanged; every answer stops the pull-down indicator.
        HttpUtils utils = new HttpUtils(url) {
            @Override
            public void onError(Call call, Exception e, int id) {
                bgaSaleActivity.endRefreshing();
                Toast.makeText(mContext, "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject object = new JSONObject(response);
                    // Only a JSON status of 1 changes the list; any other value keeps the current
                    // adapter and rows.
                    if (object.getInt("status") == 1) {
                        saleBean = new Gson().fromJson(response, SaleBean.class);
                        rewordBean = new Gson().fromJson(response, RewordBean.class);
                        // A new adapter is built over the newly parsed bean each time, so refresh
                        // and search show only this page rather than appending to older rows.
                        if (status == 1) {
                            adapter = new SaleAdapter(mContext, saleBean);
                            rlvContentSaleActivity.setAdapter(adapter);
                        } else {
                            rewordAdapter = new RewordAdapter(mContext, rewordBean);
                            rlvContentSaleActivity.setAdapter(rewordAdapter);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                bgaSaleActivity.endRefreshing();
            }
        };

        utils.addParam("search", search);

        // Sends the current page. Pull-down refresh and a search click set it to 1 first.
        utils.addParam("page_num", page + "");
        utils.clicent();
    }

    @OnClick({R.id.iv_back, R.id.tv_search, R.id.iv_sale_goods_activity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                // Blank or whitespace-only input clears the filter; otherwise the trimmed text is
                // used, so "  pump " becomes "pump".
                if (et_search_company_library.getText().toString().trim().equals("")) {
                    search = "";
                } else {
                    search = et_search_company_library.getText().toString().trim();
                }
                // A new search starts again from page 1, so later load-more calls continue through
                // the filtered results.
                page = 1;
                initData();
                break;
            case R.id.iv_sale_goods_activity:
                // Opens MyRewordActivity for status 1 and MyRewordActivity2 otherwise. Either way
                // this activity then finishes, so it leaves the back stack.
                if (status == 1) {
                    Intent intent = new Intent(mContext, MyRewordActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(mContext, MyRewordActivity2.class);
                    startActivity(intent);
                    finish();
                }
                break;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = 1;
        initData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        //第一页尚未加载成功
        if (saleBean == null) {
            // Returning false skips the request. Returning true below means a load is in progress,
            // and one of the two callbacks closes it with endLoadingMore.
            return false;
        }
        HttpUtils utils = new HttpUtils(url) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Undoes the pre-increment, so the next attempt asks for the same page. For
                // example, if page 3 fails, page drops back to 2 and the next load requests 3
                // again.
                page--;
                bgaSaleActivity.endLoadingMore();
                Toast.makeText(mContext, "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getInt("status") == 1) {
                        SaleBean bean = new Gson().fromJson(response, SaleBean.class);
                        RewordBean rewordBean = new Gson().fromJson(response, RewordBean.class);
                        // Rows are appended only when both parsed beans have a non-empty msg.
                        // Otherwise a toast shows.
                        if (bean != null && bean.getMsg().size() != 0) {
                            if (rewordBean != null && rewordBean.getMsg().size() != 0) {
                                if (status == 1) {
                                    // adapter and saleBean are set only by a successful initData
                                    // response; load more waits for them.
                                    saleBean.getMsg().addAll(bean.getMsg());
                                    adapter.notifyDataSetChanged();
                                } else {
                                    // The outer field is named explicitly because the local
                                    // rewordBean shadows it.
                                    SaleActivity.this.rewordBean.getMsg().addAll(rewordBean.getMsg());
                                    rewordAdapter.notifyDataSetChanged();
                                }
                            } else {
                                Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // A reply whose status is not 1 also steps page back, just like a network
                        // error.
                        page--;
                    }
                } catch (JSONException e) {
                    // A parse failure leaves page advanced, because only onError and the status
                    // branch decrement it.
                    e.printStackTrace();
                }
                // Ends the loading indicator on every path through the try block: appended rows,
                // an empty reply, a bad status or a caught JSONException.
                bgaSaleActivity.endLoadingMore();
            }
        };
        utils.addParam("search", search);
        // Pre-increment: after page 1 this requests page 2. A failed request steps it back; an
        // empty reply leaves it advanced.
        utils.addParam("page_num", (++page) + "");
        utils.clicent();

        return true;
    }


    private void initPeriod() {
        HttpUtils utils = new HttpUtils(Contants.HOME_PROJECT_PERIOD) {
            // An empty onError leaves mPeriodList as it was, which stays empty if no reply ever
            // arrives.
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                // The reply is mapped straight into ProjectPeriodBean without checking a status
                // field.
                ProjectPeriodBean periodBean = new Gson().fromJson(response, ProjectPeriodBean.class);
                // Clearing first means a repeated call replaces the names instead of duplicating
                // them.
                mPeriodList.clear();
                for (int i = 0; i < periodBean.getMsg().size(); i++) {
                    mPeriodList.add(periodBean.getMsg().get(i).getTypename());
                }
            }
        };
        utils.clicent();
    }

    private void initType() {
        HttpUtils utils = new HttpUtils(Contants.HOME_PROJECT_TYPE) {
            // Errors are ignored here too, so mTypeList stays empty until a reply succeeds.
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                ProjectTypeBean typeBean = new Gson().fromJson(response, ProjectTypeBean.class);
                mTypeList.clear();
                // Keeps only the foldername of each entry, in reply order, after clearing any
                // earlier contents.
                for (int i = 0; i < typeBean.getMsg().size(); i++) {
                    mTypeList.add(typeBean.getMsg().get(i).getFoldername());
                }
            }
        };
        utils.clicent();
    }
}
