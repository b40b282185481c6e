/*
 * Shows a pageable list of tenders that can be filtered by column and by city, with
 * pull-to-refresh and load-more. onCreateView binds the views, and initView sets up the
 * RecyclerView and a province/city picker from a bundled JSON file; parseJson also registers the
 * refresh and load-more listener. Every request to Contants.HOME_TENDER reads its column and city
 * filters from the two label TextViews, so each picker confirms by setting a label and then
 * calling initData. initData replaces bean and adapter with the first page, while load-more
 * appends later pages into bean and steps the shared page counter.
 */
package com.weltedor.hbprojectnet.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ajguan.library.EasyRefreshLayout;
import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.ihidea.multilinechooselib.MultiLineChooseLayout2;
import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.activity.SearchTenderActivity;
import com.weltedor.hbprojectnet.adapter.TenderAdapter;
import com.weltedor.hbprojectnet.bean.ProvinceBean;
import com.weltedor.hbprojectnet.bean.TenderBean;
import com.weltedor.hbprojectnet.bean.TenderColumnBean;
import com.weltedor.hbprojectnet.utils.Contants;
import com.weltedor.hbprojectnet.utils.HttpUtils;
import com.weltedor.hbprojectnet.utils.JsonFileReader;
import com.weltedor.hbprojectnet.utils.WheelView;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 找招投标页面
 */

public class TenderFragment extends SupportFragment {


    @Bind(R.id.tv_column_tender_fragment)
    TextView tvColumnTenderFragment;
    @Bind(R.id.ll_column_tender_fragment)
    LinearLayout llColumnTenderFragment;
    @Bind(R.id.tv_area_tender_fragment)
    TextView tvAreaTenderFragment;
    @Bind(R.id.ll_area_tender_fragment)
    LinearLayout llAreaTenderFragment;
    @Bind(R.id.rlv_tender_fragment)
    RecyclerView rlvTenderFragment;
    @Bind(R.id.easyrefreshlayout)
    EasyRefreshLayout easyrefreshlayout;
    @Bind(R.id.iv_search_tender_fragment)
    ImageView ivSearchTenderFragment;
    /**
     * Column names shown by the wheel dialog; showDialog refills it from R.array.arrType on every
     * opening, and initColumn refills it from the server with 不限 first.
     */
    private List<String> mColumnList = new ArrayList<>();
    private AlertDialog.Builder builder;
    private AlertDialog alertDialog;
    private Context context;
    private PopupWindow popupColumn;
    private MultiLineChooseLayout2 singleChooseColumn;
    private String address;
    OptionsPickerView pvOptions;
    /**
     * provinceBeanList and cityList run in parallel: cityList.get(i) holds the city names of
     * provinceBeanList.get(i), which is the shape the linked picker and its select listener index
     * by.
     */
    ArrayList<ProvinceBean> provinceBeanList = new ArrayList<>(); //省
    ArrayList<String> cities;
    ArrayList<List<String>> cityList = new ArrayList<>(); //城市
    private TenderAdapter adapter;
    /**
     * Pending choice in the column popup; it reaches the label only when that popup's confirm
     * button is clicked.
     */
    private String textColumn;
    /**
     * Choice from the wheel dialog, written to the column label on confirm; requests read the
     * label, not this field.
     */
    private String column;
    /**
     * 1-based number of the last page requested.
     */
    private int page;
    private int num = 0;

    // 重写onCreateView
    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tender, container, false);
        // Views are bound before initView, which uses the bound RecyclerView and, through
        // parseJson, the refresh layout.
        ButterKnife.bind(this, view);
        context = getContext();
        // The loading dialog is shown before any request is sent. initData's answer dismisses it,
        // whether it succeeds or not.
        initDialog();
        initView();
        return view;
    }

    /**
     * 进度条
     */
    private void initDialog() {
        builder = new AlertDialog.Builder(getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.progress_loading_view, null);
        builder.setView(view);
        alertDialog = builder.create();
        //设置点击对话框外部不可取
        alertDialog.setCanceledOnTouchOutside(false);
        //对话框显示
        alertDialog.show();
    }

    /**
     * First page of the current list; load-more appends later pages to its msg list and then
     * notifies the adapter built from it.
     */
    private TenderBean bean;

    @Override
    public void onResume() {
        super.onResume();
        // Data is reloaded from the first page on every resume, with whatever filters are current
        // at that moment.
        initData();
    }

    /**
     * This rebuilds the list from the first page. A new TenderAdapter replaces the old one, so
     * pages appended by load-more are dropped.
     */
    private void initData() {
        page = 1;
        // The callbacks run after clicent below has sent the request; getView() is null once the
        // view has been destroyed and unbind has cleared the bound fields, so each callback
        // returns early then.
        HttpUtils httpUtils = new HttpUtils(Contants.HOME_TENDER) {

            @Override
            public void onError(Call call, Exception e, int id) {
                if (getView() == null) return;
                // A failed request ends the pull-to-refresh animation and the loading dialog.
                Toast.makeText(context, "网络异常", Toast.LENGTH_SHORT).show();
                alertDialog.dismiss();
                easyrefreshlayout.refreshComplete();
            }

            @Override
            public void onResponse(String response, int id) {
                if (getView() == null) return;
                try {
                    JSONObject object = new JSONObject(response);
                    Log.i("=========", response);
                    // A response without a readable int status throws here and is only logged by
                    // the catch below.
                    int status = object.getInt("status");
                    // Any status other than 1 leaves the current list unchanged and ends the loading.
                    if (status == 1) {
                        // bean is overwritten here, so later load-more pages are appended to this
                        // first page.
                        bean = new Gson().fromJson(response, TenderBean.class);
                        adapter = new TenderAdapter(context, bean);
                        if (adapter != null || adapter.getItemCount() >= 0) {
                            rlvTenderFragment.setAdapter(adapter);
                            alertDialog.dismiss();
                            easyrefreshlayout.refreshComplete();
                        }
                    } else {
                        alertDialog.dismiss();
                        easyrefreshlayout.refreshComplete();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        // 栏目
        String column = tvColumnTenderFragment.getText().toString();
        if (column.equals("栏目") || column.equals("不限")) {
            column = "";
        }
        httpUtils.addParam("column", column);
        // 城市
        String city = tvAreaTenderFragment.getText().toString();
        // getCityNum turns a label into a code: for example, 保定 gives 2 and is sent as "2". A
        // label it does not know, such as a municipality picked in the area picker, gives 0 and
        // sends an empty city.
        int cityNum = getCityNum(city);
        if (cityNum != 0) {
            httpUtils.addParam("city", cityNum + "");
        } else {
            httpUtils.addParam("city", "");
        }
        // page_num
        httpUtils.addParam("page_num", page + "");
        httpUtils.clicent();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Dispatches the three bound clicks by id: the search icon opens SearchTenderActivity, the
     * column bar opens the wheel dialog and the area bar shows the picker built in initView.
     */
    @OnClick({R.id.iv_search_tender_fragment, R.id.ll_column_tender_fragment, R.id.ll_area_tender_fragment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search_tender_fragment:
                Intent intent = new Intent(context, SearchTenderActivity.class);
                context.startActivity(intent);
                break;
            case R.id.ll_column_tender_fragment:
                showDialog();
                break;
            case R.id.ll_area_tender_fragment:
                pvOptions.show();
                break;
        }
    }

    private void showDialog() {
        // The list is cleared first so that opening the dialog again does not repeat the entries
        // of R.array.arrType.
        mColumnList.clear();
        String[] arrType = getResources().getStringArray(R.array.arrType);
        for (int i = 0; i < arrType.length; i++) {
            mColumnList.add(arrType[i]);
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        final AlertDialog dialog = builder.create();
        View outerView = LayoutInflater.from(getContext()).inflate(R.layout.wheel_view, null);
        TextView textViewTitle = (TextView) outerView.findViewById(R.id.tv_title);//标题
        TextView textViewOk = (TextView) outerView.findViewById(R.id.tv_ok);//确定
        TextView textViewCancel = (TextView) outerView.findViewById(R.id.tv_cancel); //取消

        textViewTitle.setText("栏目");
        WheelView wv = (WheelView) outerView.findViewById(R.id.wheel_view_wv);
        wv.setOffset(2);
        wv.setItems(mColumnList);
        wv.setSeletion(2);
        // The preset matches the wheel's starting selection at index 2, so R.array.arrType needs
        // at least three items or get(2) throws.
        column = mColumnList.get(2);
        wv.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                Log.d("TAG", "[Dialog]selectedIndex: " + selectedIndex + ", item: " + item);
                // column changes when the wheel reports a selection. Confirming without
                // scrolling keeps the item the wheel opened on.
                column = item;
            }
        });
        textViewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        textViewOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is set before initData because initData reads its filters from the
                // labels.
                tvColumnTenderFragment.setText(column);
                dialog.dismiss();
                initData();
            }
        });
        dialog.setView(outerView);
        dialog.show();
    }

    /**
     * Popup alternative to showDialog for choosing a column. The chosen text lands in textColumn.
     */
    private void initPopupWindowColumn() {
        // 加载popupWindow的布局文件
        View contentView = LayoutInflater.from(context).inflate(R.layout.item_popup_period, null);
        // The last argument makes the popup focusable, so it takes touch and key input while
        // shown.
        popupColumn = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        singleChooseColumn = (MultiLineChooseLayout2) contentView.findViewById(R.id.singleChoosePeriod);
        TextView textViewCancel = (TextView) contentView.findViewById(R.id.tv_cancel_popup_period);
        TextView textViewSure = (TextView) contentView.findViewById(R.id.tv_ensure_popup_period);
        textColumn = tvColumnTenderFragment.getText().toString();
        //设置PopupWindow显示的位置
        popupColumn.showAsDropDown(llColumnTenderFragment, 0, 0, Gravity.LEFT);
        // 设置PopupWindow是否能响应点击事件
        popupColumn.setTouchable(true);
        // 设置PopupWindow是否能响应外部点击事件
        popupColumn.setOutsideTouchable(true);
        // 设置背景
        popupColumn.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        // 设置PopupWindow弹出窗体可点击
        popupColumn.getContentView().setFocusableInTouchMode(true);
        popupColumn.getContentView().setFocusable(true);
        singleChooseColumn.setOnItemClickListener(new MultiLineChooseLayout2.onItemClickListener() {
            @Override
            public void onItemClick(int position, String text) {
                textColumn = text;
                Toast.makeText(context, textColumn, Toast.LENGTH_SHORT).show();
            }
        });
        textViewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupColumn.dismiss();
            }
        });
        textViewSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a click on an item textColumn keeps the current label. initData reads
                // the label right after this.
                tvColumnTenderFragment.setText(textColumn);
                popupColumn.dismiss();
                initData();
            }
        });
    }


    /**
     * Fetches the column names from Contants.HOME_TENDER_COLUMN and rebuilds mColumnList with 不限
     * in front; for example, folder names A and B give 不限, A, B. An error leaves the list
     * unchanged.
     */
    private void initColumn() {
        HttpUtils httpUtils = new HttpUtils(Contants.HOME_TENDER_COLUMN) {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                TenderColumnBean columnBean = new Gson().fromJson(response, TenderColumnBean.class);
                mColumnList.clear();
                for (int i = 0; i < columnBean.getMsg().size(); i++) {
                    mColumnList.add(columnBean.getMsg().get(i).getFoldername());
                }
                mColumnList.add(0, "不限");
            }
        };
        httpUtils.clicent();
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // The vertical layout manager must be set before the adapters set later can lay out any
        // rows.
        rlvTenderFragment.setLayoutManager(manager);
        pvOptions = new OptionsPickerView(context);
        //选项
        String region = JsonFileReader.getJson(context, "province_data.json");
        // The picker's lists are filled by parseJson before setPicker hands them over; parseJson
        // also registers the refresh listener, so that happens only here.
        parseJson(region);
        pvOptions.setPicker(provinceBeanList, cityList, true);
        pvOptions.setCyclic(false, false, false);
        pvOptions.setCyclic(false);
        // The picker opens on the first province and its first city.
        pvOptions.setSelectOptions(0, 0, 0);
        //监听确定选择按钮
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                String province = provinceBeanList.get(options1).getPickerViewText();
                // For the six names listed, the province name itself becomes the label; for any
                // other province, the city at [options1][option2] of cityList does.
                if ("北京".equals(province) || "上海".equals(province) || "天津".equals(province) || "重庆".equals(province) || "澳门".equals(province) || "香港".equals(province)) {
                    //港澳直辖市
                    address = provinceBeanList.get(options1).getPickerViewText();
                } else {
                    address = cityList.get(options1).get(option2);
                }
                tvAreaTenderFragment.setText(address);
                // Setting the label and then calling initData reloads page 1 with the new city.
                // For example, picking 北京 sets 北京, which getCityNum maps to 0, so no city filter
                // is sent.
                initData();
            }
        });
    }

    /**
     * Expects a JSON array of provinces, each with a name and a city array of objects that have a
     * name, and appends to the two picker lists without clearing them first. A JSONException ends
     * the loop, keeping the provinces read so far; the refresh listener below is registered either
     * way.
     */
    public void parseJson(String str) {
        try {
            JSONArray jsonArray = new JSONArray(str);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonP = jsonArray.optJSONObject(i);// 每个省的json对象
                String province = jsonP.getString("name");// 省名字
                // The province is added before its cities, and cityList gets the matching entry in
                // the same pass, which keeps both lists the same length.
                provinceBeanList.add(new ProvinceBean(province));
                JSONArray jsonCs = jsonP.optJSONArray("city");// 当前省的城市列表json
                // A new list per province, so each cityList entry is separate.
                cities = new ArrayList<>();
                for (int j = 0; j < jsonCs.length(); j++) {
                    JSONObject jsonC = jsonCs.optJSONObject(j);// 单个城市的json
                    String city = jsonC.optString("name");// 市名字
                    cities.add(city);
                }
                cityList.add(cities);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        easyrefreshlayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                // 上拉加载更多
                // Nothing is asked until the first page has given a list to append to.
                if (bean == null) {
                    easyrefreshlayout.closeLoadView();
                    return;
                }
                HttpUtils httpUtils = new HttpUtils(Contants.HOME_TENDER) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (getView() == null) return;
                        // The page is asked again by the next load-more.
                        page--;
                        easyrefreshlayout.closeLoadView();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (getView() == null) return;
                        try {
                            JSONObject object = new JSONObject(response);
                            // Here status is read as a string and compared with "1".
                            String status = object.getString("status");
                            if (status.equals("1")) {
                                TenderBean bean1 = new Gson().fromJson(response, TenderBean.class);
                                // An empty page shows a toast and closes the load-more view.
                                if (bean1 == null || bean1.getMsg().size() == 0) {
                                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                                    easyrefreshlayout.closeLoadView();
                                } else {
                                    // New rows go into the first page's list held by bean, and
                                    // notifyDataSetChanged redraws the adapter built on it.
                                    bean.getMsg().addAll(bean1.getMsg());
                                    adapter.notifyDataSetChanged();
                                    alertDialog.dismiss();
                                    easyrefreshlayout.closeLoadView();
                                }
                            } else {
                                // A status other than 1 undoes the page increment, so the same
                                // page is asked for on the next load-more.
                                page--;
                                easyrefreshlayout.closeLoadView();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                };
                // 栏目
                String column = tvColumnTenderFragment.getText().toString();
                // Same filter rules as initData, so the extra page matches the list already shown
                // as long as the labels have not changed.
                if (column.equals("栏目") || column.equals("不限")) {
                    column = "";
                }
                httpUtils.addParam("column", column);
                // 城市
                String city = tvAreaTenderFragment.getText().toString();
                int cityNum = getCityNum(city);
                if (cityNum != 0) {
                    httpUtils.addParam("city", cityNum + "");
                } else {
                    httpUtils.addParam("city", "");
                }
                // page_num
                httpUtils.addParam("page_num", ++page + "");
                httpUtils.clicent();
            }

            @Override
            public void onRefreshing() {
                //下拉刷新
                page = 1;
                initData();
            }
        });
    }

    /**
     * Also bound to the search icon; the binder calls it after onViewClicked(View), and its body
     * is empty, so the search action comes from the other handler.
     */
    @OnClick(R.id.iv_search_tender_fragment)
    public void onViewClicked() {
    }


    /**
     * Fixed lookup from a city label to the numeric city code sent to the server. Fifteen names
     * map to 1 through 15 and anything else maps to 0, which callers send as an empty city. For
     * example, 唐山 gives 9.
     */
    private int getCityNum(String city) {
        int cityNum = 0;
        switch (city) {
            case "石家庄":
                cityNum = 1;
                break;
            case "保定":
                cityNum = 2;
                break;
            case "邯郸":
                cityNum = 3;
                break;
            case "邢台":
                cityNum = 4;
                break;
            case "廊坊":
                cityNum = 5;
                break;
            case "沧州":
                cityNum = 6;
                break;
            case "衡水":
                cityNum = 7;
                break;
            case "秦皇岛":
                cityNum = 8;
                break;
            case "唐山":
                cityNum = 9;
                break;
            case "承德":
                cityNum = 10;
                break;
            case "张家口":
                cityNum = 11;
                break;
            case "跨地区":
                cityNum = 12;
                break;
            case "其他":
                cityNum = 13;
                break;
            case "辛集":
                cityNum = 14;
                break;
            case "定州":
                cityNum = 15;
                break;
            default:
                cityNum = 0;
                break;
        }
        return cityNum;
    }
}
