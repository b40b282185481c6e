/*
 * Shows a paged list of footprint search results that the user filters by city, industry and
 * stage, with pull-to-refresh and load-more. onCreateView binds the views, sets up the list and
 * city picker, shows a loading dialog, asks for the first page, and fetches the industry and stage
 * option lists. The filters are kept in the three labels' text: each request reads them, turns a
 * default label into an empty parameter, and sends them with page_num. Choosing a city, industry
 * or stage writes the label and calls initDataFoot, which resets page to 1 and hands the adapter a
 * new result; load-more raises page and appends to that result.
 */
package com.weltedor.hbprojectnet.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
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
import com.weltedor.hbprojectnet.activity.SearchActivity;
import com.weltedor.hbprojectnet.adapter.SearchResultAdapter;
import com.weltedor.hbprojectnet.bean.ProjectPeriodBean;
import com.weltedor.hbprojectnet.bean.ProjectTypeBean;
import com.weltedor.hbprojectnet.bean.ProvinceBean;
import com.weltedor.hbprojectnet.bean.SearchResultBean;
import com.weltedor.hbprojectnet.utils.Contants;
import com.weltedor.hbprojectnet.utils.HttpUtils;
import com.weltedor.hbprojectnet.utils.JsonFileReader;
import com.weltedor.hbprojectnet.utils.RefreshLayoutTheme;
import com.weltedor.hbprojectnet.utils.WheelView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own BGARefreshLayout delegate; initViewFoot registers it, so pull-to-refresh
 * and load-more reach the two methods at the end.
 */
public class FootPrintFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate{


    @Bind(R.id.iv_search_build_fragment)
    ImageView ivSearchBuildFragment;
    @Bind(R.id.tv_project_build_fragment)
    TextView tvProjectBuildFragment;
    @Bind(R.id.iv_footprint_build_fragment)
    ImageView ivFootprintBuildFragment;
    /**
     * Set in onCreateView and used by the network callbacks, dialogs and picker for toasts,
     * inflation and the adapter.
     */
    private Context context;
    @Bind(R.id.rl)
    RelativeLayout rl;
    @Bind(R.id.tv_city_foot_print_fragment)
    TextView tvCityFootPrintFragment;
    @Bind(R.id.rlv_content_foot_print_fragment)
    RecyclerView rlvContentFootPrintFragment;
    @Bind(R.id.tv_industry_foot_print_fragment)
    TextView tvIndustryFootPrintFragment;
    @Bind(R.id.tv_period_foot_print_fragment)
    TextView tvPeriodFootPrintFragment;
    @Bind(R.id.bga_foot_print_fragment)
    BGARefreshLayout bgaFootPrintFragment;
    private BuildFragment buildFragment;
    //城市选择
    ArrayList<ProvinceBean> provinceBeanList = new ArrayList<>();
    ArrayList<List<String>> cityList = new ArrayList<>();
    OptionsPickerView pvOptions;
    /**
     * Holds the list built for the last province parseJson read; each province gets a new list,
     * which is also stored in cityList.
     */
    ArrayList<String> cities;
    private String address;
    private SearchResultAdapter adapter;
    /**
     * The first page's result; load-more appends later pages to its msg list in place and then
     * notifies the adapter.
     */
    private SearchResultBean resultBean;
    private PopupWindow popupPeriod;
    //弹窗列表
    private List<String> mPeriodList = new ArrayList<>();
    private List<String> mTypeList = new ArrayList<>();
    private Drawable right;
    private PopupWindow popupType;
    private MultiLineChooseLayout2 singleChooseType;
    private MultiLineChooseLayout2 singleChoosePeriod;
    private AlertDialog.Builder builder;
    /**
     * The loading dialog built and shown by initDialog; a successful load dismisses it, and
     * tapping ivFootprintBuildFragment only pops the back stack once it is gone.
     */
    private AlertDialog alertDialog;
    /**
     * One-based page number sent as page_num: initDataFoot sets it to 1, load-more raises it
     * before asking and lowers it again on a network error.
     */
    private int page = 1;
    private String textSingle;
    /**
     * The chip picked in the industry popup, written to the label when that popup's confirm is
     * tapped.
     */
    private String textSingleType;
    /**
     * type and period hold the last item each wheel reported through onSelected; the dialog's OK
     * button copies them into the labels.
     */
    private String type;
    private String period;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.foot_print_fragment, container, false);
        // Binding must come first, since every init step below reads the bound views.
        ButterKnife.bind(this, view);
        context = getContext();
        buildFragment = new BuildFragment();
        // Order matters: initViewFoot creates the adapter and initDialog the loading dialog, and
        // initDataFoot's callbacks use both, while initDataFoot reads the filter labels as the
        // layout set them.
        initViewFoot();
        initDialog();
        initDataFoot();
        // Fill the stage and industry wheels.
        initPeriodFoot();
        initTypeFoot();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields; the getView() checks in the request callbacks stop a late answer
        // from touching them.
        ButterKnife.unbind(this);
    }

    private void initDialog() {
        builder = new AlertDialog.Builder(getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.progress_loading_view, null);
        builder.setView(view);
        alertDialog = builder.create();
        // Only outside taps are blocked; the dialog stays cancelable, so a back press can still
        // close it.
        alertDialog.setCanceledOnTouchOutside(false);
        // Shown at once, before the first request is sent, and dismissed by the first successful
        // load.
        alertDialog.show();
    }

    /**
     * 请求足迹数据
     */
    private void initDataFoot() {
        HttpUtils httpUtils = new HttpUtils(Contants.HOME_FOOT_PRINT) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // getView() is null once the view is destroyed, so a late answer is dropped
                // instead of touching unbound fields.
                if (getView() == null) return;
                Toast.makeText(context, "网络异常", Toast.LENGTH_SHORT).show();
                alertDialog.dismiss();
                bgaFootPrintFragment.endRefreshing();
            }

            @Override
            public void onResponse(String response, int id) {
                if (getView() == null) return;
                try {
                    // The body is read twice: as a JSONObject to check status, then through Gson
                    // into SearchResultBean for the adapter.
                    JSONObject object = new JSONObject(response);
                    if (object.getString("status").equals("1")){
                        resultBean = new Gson().fromJson(response, SearchResultBean.class);
                        adapter.setSearchResultBean(context, resultBean);
                        alertDialog.dismiss();
                        bgaFootPrintFragment.endRefreshing();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        // Each filter is read back from its label, where a default label means no filter: 城市 or 不限
        // become an empty city, a name like 石家庄市 is cut at the first 市 to send 石家庄, and a name
        // without 市 is sent whole.
        String city = tvCityFootPrintFragment.getText().toString();
        if (city.equals("城市") || city.equals("不限")){
            city = "";
            httpUtils.addParam("city", city);
        }else {
            httpUtils.addParam("city", city.split("市")[0]);
        }
        String industry = tvIndustryFootPrintFragment.getText().toString();
        // The industry and stage labels map their own default text to an empty parameter the same
        // way.
        if (industry.equals("行业")){
            industry = "";
        }
        String stage = tvPeriodFootPrintFragment.getText().toString();
        if (stage.equals("阶段")){
            stage = "";
        }
        httpUtils.addParam("class_name",industry);
        httpUtils.addParam("stage", stage);
        // Loads the first page: pull-to-refresh or a filter change starts the paging again, and
        // load-more raises it.
        page = 1;
        httpUtils.addParam("page_num", page + "");
        // Sent only after every parameter is added; the answer comes back through onError or
        // onResponse above.
        httpUtils.clicent();
    }

    @OnClick({R.id.iv_search_build_fragment, R.id.iv_footprint_build_fragment, R.id.tv_city_foot_print_fragment, R.id.tv_industry_foot_print_fragment, R.id.tv_period_foot_print_fragment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search_build_fragment:
                context.startActivity(new Intent(context, SearchActivity.class));
                break;
            case R.id.iv_footprint_build_fragment:
                // Popping the back stack is refused while the loading dialog shows, and the user
                // is told to wait instead.
                if (alertDialog.isShowing()){
                    Toast.makeText(context, "请先加载完", Toast.LENGTH_SHORT).show();
                }else {
                    getFragmentManager().popBackStack();
                }
                break;
            case R.id.tv_city_foot_print_fragment:
                // The picker was built in initViewFoot; its select listener sets the label and
                // reloads.
                pvOptions.show();
                break;
            case R.id.tv_industry_foot_print_fragment:
                showDialog();
                break;
            case R.id.tv_period_foot_print_fragment:
                showDialogPeriod();
                break;
        }
    }

    private void initPopupWindowType() {
        View view = LayoutInflater.from(context).inflate(R.layout.item_popup_period, null);
        // The last argument makes the popup focusable, so it takes key and touch focus while open.
        popupType = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        singleChooseType = (MultiLineChooseLayout2) view.findViewById(R.id.singleChoosePeriod);
        TextView textViewCancel = (TextView) view.findViewById(R.id.tv_cancel_popup_period);
        TextView textViewSure = (TextView) view.findViewById(R.id.tv_ensure_popup_period);
        popupType.showAsDropDown(tvIndustryFootPrintFragment, 0, 0, Gravity.CENTER);
        popupType.setTouchable(true);
        // 设置允许在外点击消失
        popupType.setOutsideTouchable(true);
        // A background drawable, even one wrapping no bitmap, is what lets the outside-touch
        // setting above dismiss the popup on older Android versions.
        popupType.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        popupType.getContentView().setFocusableInTouchMode(true);
        popupType.getContentView().setFocusable(true);
        singleChooseType.setOnItemClickListener(new MultiLineChooseLayout2.onItemClickListener() {

            @Override
            public void onItemClick(int position, String text) {
                textSingleType = text;
                Toast.makeText(context, textSingleType, Toast.LENGTH_SHORT).show();
            }
        });
        textViewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupType.dismiss();
            }
        });
        textViewSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm copies the chosen chip into the industry label, which initDataFoot then
                // reads as class_name.
                tvIndustryFootPrintFragment.setText(textSingleType);
                popupType.dismiss();
                initDataFoot();
            }
        });
    }

    private void showDialogPeriod() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        final AlertDialog dialog = builder.create();
        View outerView = LayoutInflater.from(getContext()).inflate(R.layout.wheel_view, null);
        TextView textViewTitle = (TextView) outerView.findViewById(R.id.tv_title);
        TextView textViewOk = (TextView) outerView.findViewById(R.id.tv_ok);
        TextView textViewCancel = (TextView) outerView.findViewById(R.id.tv_cancel);
        textViewTitle.setText("阶段");
        WheelView wv = (WheelView) outerView.findViewById(R.id.wheel_view_wv);
        wv.setOffset(2);
        // mPeriodList is filled by initPeriodFoot's response, so the wheel shows whatever that
        // request has delivered by the time the dialog opens.
        wv.setItems(mPeriodList);
        wv.setSeletion(2);
        wv.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                Log.d("TAG", "[Dialog]selectedIndex: " + selectedIndex + ", item: " + item);
                // Remembered until OK; Cancel just closes the dialog and leaves the label as it
                // was.
                period = item;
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
                // The label is the stage filter's only store, so it must be set before
                // initDataFoot reads it.
                tvPeriodFootPrintFragment.setText(period);
                dialog.dismiss();
                initDataFoot();
            }
        });
        dialog.setView(outerView);
        dialog.show();
    }

    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        final AlertDialog dialog = builder.create();
        View outerView = LayoutInflater.from(getContext()).inflate(R.layout.wheel_view, null);
        TextView textViewTitle = (TextView) outerView.findViewById(R.id.tv_title);
        TextView textViewOk = (TextView) outerView.findViewById(R.id.tv_ok);
        TextView textViewCancel = (TextView) outerView.findViewById(R.id.tv_cancel);
        textViewTitle.setText("行业");
        WheelView wv = (WheelView) outerView.findViewById(R.id.wheel_view_wv);
        wv.setOffset(2);
        // Same wheel dialog as showDialogPeriod, but over mTypeList, writing type into the
        // industry label.
        wv.setItems(mTypeList);
        wv.setSeletion(2);
        wv.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                Log.d("TAG", "[Dialog]selectedIndex: " + selectedIndex + ", item: " + item);
                type = item;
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
                tvIndustryFootPrintFragment.setText(type);
                dialog.dismiss();
                initDataFoot();
            }
        });
        dialog.setView(outerView);
        dialog.show();
    }


    /**
     * 请求阶段的数据
     */
    private void initPeriodFoot() {
        HttpUtils httpUtils = new HttpUtils(Contants.HOME_PROJECT_PERIOD) {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                ProjectPeriodBean periodBean = new Gson().fromJson(response, ProjectPeriodBean.class);
                // Cleared first so that a repeated response replaces the options rather than
                // appending duplicates.
                mPeriodList.clear();
                for (int i = 0; i < periodBean.getMsg().size(); i++) {
                    // Only each entry's typename is kept as the shown option; the industry list
                    // below keeps foldername instead.
                    mPeriodList.add(periodBean.getMsg().get(i).getTypename());
                }
            }
        };
        httpUtils.clicent();
    }

    /**
     * 请求类型的数据
     */
    private void initTypeFoot() {
        HttpUtils httpUtils = new HttpUtils(Contants.HOME_PROJECT_TYPE) {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                ProjectTypeBean typeBean = new Gson().fromJson(response, ProjectTypeBean.class);
                mTypeList.clear();
                for (int i = 0; i < typeBean.getMsg().size(); i++) {
                    mTypeList.add(typeBean.getMsg().get(i).getFoldername());
                }
            }
        };
        httpUtils.clicent();
    }


    private void initViewFoot() {
        // Registering the delegate routes the layout's refresh and load-more gestures to this
        // fragment.
        bgaFootPrintFragment.setDelegate(this);
        bgaFootPrintFragment = RefreshLayoutTheme.getRefreshLayoutTheme(context, bgaFootPrintFragment, true);
        // The adapter is only created when the RecyclerView was found; initDataFoot's callback
        // uses it.
        if (rlvContentFootPrintFragment != null) {
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            rlvContentFootPrintFragment.setLayoutManager(manager);
            adapter = new SearchResultAdapter();
            rlvContentFootPrintFragment.setAdapter(adapter);
        }
        // 城市选择器
        pvOptions = new OptionsPickerView(context);
        String province_data_json = JsonFileReader.getJson(context, "province_data.json");
        // parseJson must fill both lists before setPicker hands them to the picker.
        parseJson(province_data_json);
        pvOptions.setPicker(provinceBeanList, cityList, true);
        //设置不能循环滑动
        pvOptions.setCyclic(false, false, false);
        //设置是否循环滚动
        pvOptions.setCyclic(false);
        //设置默认选中的三级项目
        pvOptions.setSelectOptions(0, 0, 0);
        //监听确定选择按钮
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // options1 indexes provinceBeanList and option2 indexes cityList.get(options1).
                // For the four municipalities and the two special regions the province-level name
                // becomes the label, otherwise the chosen city; picking 北京市 stores 北京市 whatever
                // the city column shows.
                String city = provinceBeanList.get(options1).getPickerViewText();
                if ("北京市".equals(city) || "上海市".equals(city) || "天津市".equals(city) || "重庆市".equals(city)
                        || "澳门".equals(city) || "香港".equals(city)) {
                    address = provinceBeanList.get(options1).getPickerViewText();
                } else {
                    address = cityList.get(options1).get(option2);
                }
                // The new label is read back as the city filter by initDataFoot, which reloads
                // from page 1.
                tvCityFootPrintFragment.setText(address);
                initDataFoot();
            }
        });
    }

    /**
     * Expects an array of objects, each with a name and a city array of objects with names.
     */
    public void parseJson(String json) {
        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                // getString throws JSONException when name is missing, which ends the whole loop;
                // because it runs before either add, entries parsed so far stay paired in both
                // lists.
                String provinceName = jsonObject.getString("name");
                provinceBeanList.add(new ProvinceBean(provinceName));
                JSONArray cityArray = jsonObject.optJSONArray("city");
                cities = new ArrayList<>();
                for (int j = 0; j < cityArray.length(); j++) {
                    JSONObject jsonObject2 = cityArray.optJSONObject(j);
                    // optString gives an empty string for a city without name rather than failing.
                    String cityName = jsonObject2.optString("name");
                    cities.add(cityName);
                }
                cityList.add(cities);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh reloads the first page with the current filters, replacing the list.
        page = 1;
        initDataFoot();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Loads the next page with the same filters and appends it to resultBean, so nothing is
        // asked until an earlier load has set resultBean. A failed request steps the page back.
        if (resultBean == null) return false;
        HttpUtils httpUtils = new HttpUtils(Contants.HOME_FOOT_PRINT) {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (getView() == null) return;
                Toast.makeText(context, "网络异常", Toast.LENGTH_SHORT).show();
                // Undoes the ++page below, so the next load-more asks for the same page again: a
                // failed request for page 3 leaves page at 2.
                page--;
                bgaFootPrintFragment.endLoadingMore();
            }

            @Override
            public void onResponse(String response, int id) {
                if (getView() == null) return;
                SearchResultBean bean = new Gson().fromJson(response, SearchResultBean.class);
                // A null bean or an empty msg list is treated as the end of the data, and the list
                // is left unchanged.
                if (bean == null || bean.getMsg().size() == 0){
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                    bgaFootPrintFragment.endLoadingMore();
                }else {
                    // Appends the new page to resultBean's msg list and then notifies the adapter
                    // of the change.
                    resultBean.getMsg().addAll(bean.getMsg());
                    adapter.notifyDataSetChanged();
                    alertDialog.dismiss();
                    bgaFootPrintFragment.endLoadingMore();
                }
            }
        };
        // The city is cut at 市 even when it is empty here; "".split("市") gives [""], so an empty
        // city is still sent as "".
        String city = tvCityFootPrintFragment.getText().toString();
        if (city.equals("城市") || city.equals("不限")){
            city = "";
        }
        // 与首页请求保持同样的城市参数
        httpUtils.addParam("city",city.split("市")[0]);
        String industry = tvIndustryFootPrintFragment.getText().toString();
        if (industry.equals("行业")){
            industry = "";
        }
        String stage = tvPeriodFootPrintFragment.getText().toString();
        if (stage.equals("阶段")){
            stage = "";
        }
        httpUtils.addParam("class_name",industry);
        httpUtils.addParam("stage", stage);
        // Pre-increment: with page at 1 after a refresh, this sends 2 and leaves page at 2.
        httpUtils.addParam("page_num", ++page + "");
        httpUtils.clicent();
        // The layout shows loading until an answer ends it.
        return true;
    }
}
