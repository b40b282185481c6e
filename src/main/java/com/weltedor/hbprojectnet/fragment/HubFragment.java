/*
 * Shows a paged list of companies fetched from the hub endpoint, with pull-to-refresh and
 * load-more, above four tiles that open other screens. onCreateView binds the views, sets up the
 * list and refresh listeners, then requests the page held in page, which starts at 1. initData
 * parses a page into bean, builds a new adapter over it and makes row taps open WebView with that
 * row's userid. Load-more requests the next page and appends its items to the list inside bean, so
 * page, bean and adapter are shared state and load-more depends on a first page having arrived.
 */
package com.weltedor.hbprojectnet.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ajguan.library.EasyRefreshLayout;
import com.google.gson.Gson;
import com.weltedor.hbprojectnet.MyApplication;
import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.activity.CompanyLibraryActivity;
import com.weltedor.hbprojectnet.activity.Contacts1Activity;
import com.weltedor.hbprojectnet.activity.ContactsDynamicActivity;
import com.weltedor.hbprojectnet.activity.VisitRecordActivity;
import com.weltedor.hbprojectnet.activity.WebView;
import com.weltedor.hbprojectnet.adapter.CompanyLibaryAdapter;
import com.weltedor.hbprojectnet.bean.CompanyLibrayBean;
import com.weltedor.hbprojectnet.bean.Login;
import com.weltedor.hbprojectnet.utils.Contants;
import com.weltedor.hbprojectnet.utils.HttpUtils;

import me.yokeyword.fragmentation.SupportFragment;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 */
public class HubFragment extends SupportFragment {


    @Bind(R.id.ll_customer_hub)
    LinearLayout llCustomerHub;
    @Bind(R.id.ll_dynamic_hub)
    LinearLayout llDynamicHub;
    @Bind(R.id.ll_company_hub)
    LinearLayout llCompanyHub;
    @Bind(R.id.ll_memo_hub)
    LinearLayout llMemoHub;
    @Bind(R.id.rlv_hub_fragment)
    RecyclerView rlvHubFragment;
    private CompanyLibaryAdapter adapter;
    @Bind(R.id.easyrefreshlayout)
    EasyRefreshLayout easyRefreshLayout;
    private int page = 1 ;
    private CompanyLibrayBean bean;
    /**
     * Read once when the fragment object is created, and nothing here reassigns it. A
     * login made later is not seen by the click handlers until a new fragment is built.
     */
    private Login login = MyApplication.getLogin();
    public HubFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hub, container, false);
        // Binding must come before initView and initData, which both use the bound fields.
        ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    private void initData() {
        // The request is an anonymous HttpUtils subclass; its parameters are added after the
        // callbacks are defined and the request goes out on clicent below.
        HttpUtils httpUtils = new HttpUtils(Contants.HUB) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // After onDestroyView the view fields have been set to null, so a response that
                // arrives later is dropped here instead of touching them.
                if (getView() == null) return;
                easyRefreshLayout.refreshComplete();
                Toast.makeText(getContext(), "刷新失败", Toast.LENGTH_SHORT).show();
            }


            @Override
            public void onResponse(String response, int id) {
                if (getView() == null) return;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Status is compared as the string "1"; any other status is ignored, and a
                    // missing status key throws JSONException, which is caught below.
                    if (jsonObject.getString("status").equals("1")) {
                        // The field is replaced, so a refresh discards pages appended by load-more
                        // and item taps read from the new list.
                        bean = new Gson().fromJson(response, CompanyLibrayBean.class);
                            adapter = new CompanyLibaryAdapter(bean,getContext());
                        if (adapter ==null && adapter.getItemCount()<0){
                            Toast.makeText(getContext(), "加载中...", Toast.LENGTH_SHORT).show();
                        }else {
                            rlvHubFragment.setAdapter(adapter);
                        }
                        // The position indexes the bean field's list; because load-more appends to
                        // that same list, a tap on a row from a later page still finds its entry,
                        // e.g. row 12 after two pages of 10 reads the second page's third item.
                        adapter.setOnItemClickListener(new CompanyLibaryAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                String userid = bean.getMsg().get(position).getUserid();
                                Intent intent = new Intent(getContext(),WebView.class);
                                    intent.putExtra("userid",userid);
                                getContext().startActivity(intent);
                            }
                        });
                        easyRefreshLayout.refreshComplete();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        };
        httpUtils.addParam("page_num",""+page);
        httpUtils.clicent();
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rlvHubFragment.setLayoutManager(manager);
        easyRefreshLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onRefreshing() {
                // Back to the first page; initData then replaces bean and adapter rather than
                // appending.
                page = 1;
                initData();

            }

            @Override
            public void onLoadMore() {
                // Nothing to append to until the first page has loaded.
                if (bean == null) {
                    easyRefreshLayout.closeLoadView();
                    return;
                }
                HttpUtils httpUtils = new HttpUtils(Contants.HUB) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (getView() == null) return;
                        page--;
                        easyRefreshLayout.closeLoadView();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (getView() == null) return;
                        try {
                            JSONObject obj = new JSONObject(response);
                            if (obj.getString("status").equals("1")) {
                                // This local bean shadows the field; the field is reached through
                                // HubFragment.this below.
                                CompanyLibrayBean bean = new Gson().fromJson(response, CompanyLibrayBean.class);
                                // An empty page stops loading with a toast and leaves the list as
                                // it was.
                                if (bean == null || bean.getMsg().size() == 0) {
                                    Toast.makeText(getContext(), "没有更多内容了", Toast.LENGTH_SHORT).show();
                                    easyRefreshLayout.closeLoadView();
                                } else {
                                    // Appends into the list the current adapter was built over, so
                                    // notifyDataSetChanged is enough to show the new rows; 10 rows
                                    // plus a page of 10 become 20.
                                    HubFragment.this.bean.getMsg().addAll(bean.getMsg());
                                    adapter.notifyDataSetChanged();
                                    easyRefreshLayout.closeLoadView();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                };
                // The page is advanced before the response arrives. A failed request steps it back;
                // after an empty page it stays advanced, so the next load-more asks for the page
                // after it.
                httpUtils.addParam("page_num",""+(++page));
                httpUtils.clicent();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields through the view binder's unbind.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.ll_customer_hub, R.id.ll_dynamic_hub, R.id.ll_company_hub
            , R.id.ll_memo_hub})
    public void onViewClicked(View view) {
        // One handler serves all four tiles, told apart by view id.
        switch (view.getId()) {
            case R.id.ll_customer_hub:
                // The customer and memo tiles need a login and otherwise show a toast; the dynamic
                // and company tiles open without one.
                if (login!=null){
                    Intent intent = new Intent(getContext(), Contacts1Activity.class);
                    // Contacts1Activity receives status as the string "1".
                    intent.putExtra("status","1");
                    getContext().startActivity(intent);
                }else {
                    Toast.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_dynamic_hub:
                Intent intent = new Intent(getContext(), ContactsDynamicActivity.class);
                getContext().startActivity(intent);
                break;
            case R.id.ll_company_hub:
                Intent intentCLA = new Intent(getContext(), CompanyLibraryActivity.class);
                // Here status is put as an int, unlike the string extra above.
                intentCLA.putExtra("status",2);

                getContext().startActivity(intentCLA);

                break;
            case R.id.ll_memo_hub:
                if (login!=null){
                    getContext().startActivity(new Intent(getContext(), VisitRecordActivity.class));
                }else {
                    Toast.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }
}
