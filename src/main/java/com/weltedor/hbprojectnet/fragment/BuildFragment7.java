/*
 * Shows projects in a two-page pager: a map page with project markers and a list page of footprint
 * results with city, industry and stage filters. onCreateView binds the views, keeps the saved
 * state for the map, builds the pager, shows the loading dialog and starts the period and type
 * lookups. The pager's instantiateItem then sets up whichever page it builds, so mapView, aMap and
 * the list views stay null until their page exists. Map data moves from a location fix or a camera
 * stop through MyApplication.mLocation into initData, whose BuildBean goes into bean, which
 * addMarkersToMap draws and the info window adapter reads back. The map popup filter rebuilds its
 * parameters from datas, datasPeriod and textSingle, while the list filters are read back from the
 * label texts together with page.
 */
package com.weltedor.hbprojectnet.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.ihidea.multilinechooselib.MultiLineChooseLayout2;
import com.weltedor.hbprojectnet.MyApplication;
import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.activity.ProjectDetailsActivity;
import com.weltedor.hbprojectnet.activity.SearchActivity;
import com.weltedor.hbprojectnet.adapter.CustomAdapter;
import com.weltedor.hbprojectnet.adapter.ImageAdapter;
import com.weltedor.hbprojectnet.adapter.MyAdapter;
import com.weltedor.hbprojectnet.adapter.MyAdapter2;
import com.weltedor.hbprojectnet.adapter.SearchResultAdapter;
import com.weltedor.hbprojectnet.bean.Bean;
import com.weltedor.hbprojectnet.bean.BuildBean;
import com.weltedor.hbprojectnet.bean.Login;
import com.weltedor.hbprojectnet.bean.ProjectPeriodBean;
import com.weltedor.hbprojectnet.bean.ProjectTypeBean;
import com.weltedor.hbprojectnet.bean.ProvinceBean;
import com.weltedor.hbprojectnet.bean.SearchResultBean;
import com.weltedor.hbprojectnet.utils.Contants;
import com.weltedor.hbprojectnet.utils.HttpUtils;
import com.weltedor.hbprojectnet.utils.JsonFileReader;
import com.weltedor.hbprojectnet.utils.NoScrollViewPager;
import com.weltedor.hbprojectnet.utils.RefreshLayoutTheme;
import com.weltedor.hbprojectnet.utils.WheelView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 项目地图与脚印列表界面
 */
public class BuildFragment7 extends SupportFragment {

    /**
     * These bound fields are filled by the generated view binder during ButterKnife.bind and set
     * to null again by ButterKnife.unbind in onDestroyView.
     */
    @Bind(R.id.iv_search_build_fragment)
    ImageView ivSearchBuildFragment;
    @Bind(R.id.tv_project_build_fragment)
    TextView tvProjectBuildFragment;
    @Bind(R.id.iv_icon_drop_down)
    ImageView ivIconDropDown;
    @Bind(R.id.iv_footprint_build_fragment)
    ImageView ivFootprintBuildFragment;
    @Bind(R.id.rl)
    RelativeLayout rl;
    /**
     * Taken from getContext in onCreateView; the HTTP callbacks, toasts and info window inflation
     * below use it.
     */
    private Context context;
    private TextureMapView mapView;
    private AMap aMap;
    private AMapLocation aMapLocation;
    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption = null;
    /**
     * Holds the last MarkerOptions built by addMarkersToMap; each pass resets it to null first,
     * and getInfoContents reads its title.
     */
    private MarkerOptions options;
    private WindowManager windowManager;
    /* 关闭 */
    private TextView textViewCance;
    /* 确定 */
    private TextView textViewEnsure;
    /* 类型列表 */
    private RecyclerView rlvType;
    /* 时间列表 */
    private RecyclerView rlvTime;
    /* 发布日期 */
    private RecyclerView rlvPeriod;
    private View viewPopup;
    private PopupWindow mPopupWindow;
    /**
     * Date filter from the popup radio group; it is empty when nothing or 不限 is chosen, and
     * initHttp always sends it as date_time.
     */
    private String textSingle = "";
    private MyAdapter myAdapter;
    private MyAdapter2 myAdapter2;
    private RecyclerView recyclerViewPic;
    private String id;
    private String period;
    /**
     * Type and period chips for the map popup; a Bean's flag marks a chosen chip, and initHttp
     * sends the names of flagged entries with their list index.
     */
    private List<Bean> datas = new ArrayList<>();
    private List<Bean> datasPeriod = new ArrayList<>();
    private List<String> mTypeListIndex = new ArrayList<>();
    private List<String> mPeriodListIndex = new ArrayList<>();
    private BuildBean.MsgBean msgBean;
    private BuildBean bean;
    /**
     * City picker built in initViewFoot and opened by the city label on the list page.
     */
    OptionsPickerView pvOptions;
    /**
     * provinceBeanList and cityList run in parallel: entry i of cityList holds the city names of
     * province i, as parseJson fills them.
     */
    ArrayList<ProvinceBean> provinceBeanList = new ArrayList<>();

    /**
     * Scratch list for the province being parsed; parseJson makes a new one per province, so each
     * cityList entry is a separate list.
     */
    ArrayList<String> cities;
    ArrayList<List<String>> cityList = new ArrayList<>();
    /**
     * City chosen in the picker, written to the city label, where initDataFoot reads it back.
     */
    private String address;
    private AlertDialog.Builder builder;
    private AlertDialog alertDialog;
    /* 行业 */
    private TextView tvIndustryFootPrintFragment;
    /* 城市 */
    private TextView tvCityFootPrintFragment;
    /* 阶段 */
    private TextView tvPeriodFootPrintFragment;
    private RadioGroup radiogroup;
    private PopupWindow popupPeriod;
    private PopupWindow popupType;
    private MultiLineChooseLayout2 singleChooseType;
    private MultiLineChooseLayout2 singleChoosePeriod;
    private String textSingleType;
    private RecyclerView rlvContentFootPrintFragment;
    private String image;
    private Drawable right;
    /* 下拉刷新 */
    private BGARefreshLayout bgaFootPrintFragment;
    /* 页数 */
    private int page = 1;
    private RadioButton customInfoWindow;
    private ImageView imageView;
    private ImageView imageView2;

    private String textSelect = "";
    private String textSelectType = "";
    /**
     * render fills the info window only while the custom_info_window button in this group is
     * checked.
     */
    private RadioGroup customInfoWindowOptions;
    /**
     * Read when the fragment is created; initData's share callback sets it to null when the server
     * answers status 9.
     */
    private Login login = MyApplication.getLogin();
    private CustomAdapter customAdapter;

    /**
     * Order matters here: views are bound before initViewPager uses vpBuild and
     * ivFootprintBuildFragment, and the loading dialog exists before any response tries to dismiss
     * it. initView, run when the pager builds the map page, passes centerScrollListener to the
     * map, so that listener must be assigned before then.
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_build2, container, false);
        // Binding must come first, because initViewPager reads vpBuild and
        // ivFootprintBuildFragment.
        ButterKnife.bind(this, view);
        context = getContext();
        // Kept for the map view's onCreate, which runs when the pager builds the map page.
        this.bundle = savedInstanceState;

        initViewPager();

        // Shows the loading dialog; responses in initData, initDataFoot and load-more dismiss it,
        // as does confirming the map popup.
        initDialog();

        // These fill mPeriodList and mTypeList for the list page's wheel dialogs; until the
        // responses arrive, those lists have no items.
        initPeriodFoot();

        initTypeFoot();

        centerScrollListener = new CenterScrollListener();

        return view;
    }

    /**
     * The two pager pages in fixed order: index 0 is the map layout and index 1 the footprint
     * list, which instantiateItem relies on.
     */
    private List<View> views = new ArrayList<>();
    private Bundle bundle;

    /**
     * 做ViewPager的切换
     */
    private void initViewPager() {
        LayoutInflater mLi = LayoutInflater.from(getActivity());
        // Pages are inflated without a parent; the adapter adds them to the pager when it builds
        // them.
        View buildView = mLi.inflate(R.layout.fragment_3build, null);
        View footView = mLi.inflate(R.layout.foot_print_fragment2, null);

        /* viewPager的item */
        // A recreated view gets new pages, not the old ones again.
        views.clear();
        views.add(buildView);
        views.add(footView);

        MyViewPager viewPager = new MyViewPager(views);
        vpBuild.setAdapter(viewPager);
        // With two pages and a limit of 1, the page next to the current one is kept built as well,
        // so both pages are set up, each once per adapter, rather than on every switch.
        vpBuild.setOffscreenPageLimit(1);//缓存多少个页面

        // flagFirst is true only for the first view this fragment creates; a recreated view opens
        // on the list page instead.
        if (flagFirst) {
            vpBuild.setCurrentItem(0);
            flagFirst = false;
        } else {
            vpBuild.setCurrentItem(1);
        }

        // The icon flips between the two pages: from the map it shows the list, and from anything
        // else it shows the map.
        ivFootprintBuildFragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (vpBuild.getCurrentItem() == 0) {
                    vpBuild.setCurrentItem(1);
                } else {
                    vpBuild.setCurrentItem(0);
                }
            }
        });
    }

    /**
     * Adapter over the fixed views list; each page's key object is its View, which
     * isViewFromObject compares by identity.
     */
    class MyViewPager extends PagerAdapter {

        public List<View> mListViews;

        public MyViewPager(List<View> mListViews) {
            this.mListViews = mListViews;//构造方法，参数是我们的页卡，这样比较方便。
        }

        @Override
        public int getCount() {
            return mListViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * 在这里返回的是什么子页  这个方法就是返回什么样的子页
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ((ViewPager) container).addView(mListViews.get(position), 0);

            // Position 0 is the map page. The map view gets the saved state, initView sets up the
            // map and location, initData loads markers, and initView2 prepares the filter popup.
            // findViewById on the container finds these views because the page was just added to
            // it.
            if (position == 0) {
                mapView = (TextureMapView) container.findViewById(R.id.mapView);
                // mapView.onCreate must run before getMap in initView and before onResume and
                // onPause forward to the map view.
                mapView.onCreate(bundle);
                customInfoWindow = (RadioButton) container.findViewById(R.id.custom_info_window);
                customInfoWindowOptions = (RadioGroup) container.findViewById(R.id.custom_info_window_options);

                ivFootprintBuildFragment.setBackground(null);
                ivFootprintBuildFragment.setBackgroundResource(R.drawable.nav_icon_list);

                initView();
                initData();
                initView2();
                // The project title opens the filter popup and switches the arrow icon; the
                // popup's dismiss listener switches it back.
                tvProjectBuildFragment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPopuWindow();
                        ivIconDropDown.setImageResource(R.drawable.nav_icon_drop_down);
                    }
                });
            } else {

                // Position 1 is the footprint list; its views must be found before initViewFoot
                // and initDataFoot, which use them directly.
                tvCityFootPrintFragment = (TextView) container.findViewById(R.id.tv_city_foot_print_fragment);
                rlvContentFootPrintFragment = (RecyclerView) container.findViewById(R.id.rlv_content_foot_print_fragment);
                tvIndustryFootPrintFragment = (TextView) container.findViewById(R.id.tv_industry_foot_print_fragment);
                tvPeriodFootPrintFragment = (TextView) container.findViewById(R.id.tv_period_foot_print_fragment);
                bgaFootPrintFragment = (BGARefreshLayout) container.findViewById(R.id.bga_foot_print_fragment);

                ivFootprintBuildFragment.setBackground(null);
                ivFootprintBuildFragment.setBackgroundResource(R.drawable.nav_icon_location);

                initViewFoot();
                initDataFoot();

                // Each label opens its chooser; a confirmed choice rewrites the label text and
                // reloads the list through initDataFoot from page 1.
                tvCityFootPrintFragment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvOptions.show();
                    }
                });

                tvIndustryFootPrintFragment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDialog();
                    }
                });

                tvPeriodFootPrintFragment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDialogPeriod();
                    }
                });
            }
            // The View itself is returned as the page key, matching isViewFromObject.
            return mListViews.get(position);
        }
    }

    private boolean flagFirst = true;

    /**
     * 更新地图数据
     */
    private void initData() {
        // Loads the markers for the current city and area. On status 1 the whole response replaces
        // bean, the markers are added on top of those already on the map, and the loading dialog
        // closes; any other status changes nothing. Parse failures, including a bad coordinate
        // thrown from addMarkersToMap, are caught and printed.
        HttpUtils utils = new HttpUtils(Contants.HOME_BUILD) {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(context, "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject object = new JSONObject(response);
                    String status = object.getString("status");
                    if (status.equals("1")) {
                        bean = null;
                        Gson gson = new Gson();
                        bean = gson.fromJson(response, BuildBean.class);
                        addMarkersToMap();
                        alertDialog.dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // Without a located city the request falls back to 石家庄 and 裕华区.
        if (MyApplication.mLocation == null || MyApplication.mLocation.length() == 0 || MyApplication.mLocation.equals("")) {
            utils.addParam("city", "石家庄");
            utils.addParam("area", "裕华区");
        } else {
            // The city is cut at the first 市, so 石家庄市 gives 石家庄; a name with no 市 is sent whole,
            // because split then returns the full string.
            String[] split = MyApplication.mLocation.split("市");
            utils.addParam("city", split[0]);
            utils.addParam("area", MyApplication.mLocationDistrict);

            Log.i("====city====", split[0]);
            Log.i("====area====", MyApplication.mLocationDistrict);
        }

        utils.clicent();


        // For a logged-in user, a second request is sent with the user id and token. Status 9
        // clears the login both in this field and in MyApplication, while the other non-1 statuses
        // are only logged.
        if (login != null) {
            HttpUtils httpUtils = new HttpUtils(Contants.MINE_SHARE_DAY_TASK) {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String response, int id) {
                    JSONObject obj;
                    try {
                        obj = new JSONObject(response);
                        if (obj.getInt("status") == 1) {

                        } else {
                            if (obj.getInt("status") == 9) {
                                login = null;
                                MyApplication.saveLogin(login);
                                Log.e("TAG", "onResponse: 登陆已过期，请重新登录");
                            } else {
                                if (obj.getInt("status") == 2) {
                                    Log.e("TAG", "onResponse: 不能重复分享");
                                } else {
                                    Log.e("TAG", "onResponse:分享失败");
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            };
            httpUtils.addParam("userid", login.UserId);
            httpUtils.addParam("token", login.token);
            httpUtils.addParam("causeid", "1");
            httpUtils.clicent();
        }
    }

    /**
     * Needs mapView.onCreate to have run. It registers MyLocationSource so the map passes its
     * listener to mListener, enables the location layer and button, and attaches
     * centerScrollListener so that every camera stop reverse-geocodes the new centre.
     */
    private void initView() {
        aMap = mapView.getMap();
        UiSettings settings = aMap.getUiSettings();
        MyLocationSource mySour = new MyLocationSource();
        aMap.setLocationSource(mySour);
        settings.setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(true);

        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.radiusFillColor(R.color.colorWordsBlue);
        myLocationStyle.strokeColor(R.color.colorWordsBlue);
        myLocationStyle.strokeWidth(2);
        aMap.setMyLocationStyle(myLocationStyle);

        aMap.setOnCameraChangeListener(centerScrollListener);

        initLoc();
    }

    /**
     * Requests a single high-accuracy fix that includes the address; the result arrives in
     * MyaMapLocationListener.
     */
    private void initLoc() {
        mLocationClient = new AMapLocationClient(getActivity());
        MyaMapLocationListener myMapListener = new MyaMapLocationListener();
        mLocationClient.setLocationListener(myMapListener);
        mLocationOption = new AMapLocationClientOption();
        // 设置定位模式、设置高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 返回地址信息
        mLocationOption.setNeedAddress(true);
        mLocationOption.setOnceLocation(true);
        // 主动刷新WiFi
        mLocationOption.setWifiActiveScan(true);
        // 不允许模拟位置
        mLocationOption.setMockEnable(false);
        //设置定位间隔，单位毫秒
        mLocationOption.setInterval(2000);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    /**
     * A null location is ignored. On error code 0 the listener stores the city and district in
     * MyApplication, centres the map at zoom 17 on the fix, installs the info window adapter,
     * passes the fix to mListener to draw the location dot, and toasts the address. Any other code
     * logs the code and its info and toasts a failure.
     */
    class MyaMapLocationListener implements AMapLocationListener {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {

            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    aMapLocation.getLocationType();//获取当前定位结果来源
                    aMapLocation.getLatitude();//获取纬度
                    aMapLocation.getLongitude();//获取经度
                    aMapLocation.getAccuracy();//获取精度信息
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = new Date(aMapLocation.getTime());
                    df.format(date);//定位时间
                    aMapLocation.getAddress();//地址
                    aMapLocation.getCountry();//国家信息
                    aMapLocation.getProvince();//省信息
                    aMapLocation.getCity();//城市信息
                    aMapLocation.getDistrict();//城区信息
                    aMapLocation.getStreet();//街道信息
                    aMapLocation.getStreetNum();//街道门牌号信息
                    aMapLocation.getCityCode();//城市编码
                    aMapLocation.getAdCode();//地区编码

                    // These shared values are what initData and initHttp send as city and area.
                    MyApplication.mLocation = aMapLocation.getCity();
                    MyApplication.mLocationDistrict = aMapLocation.getDistrict();

                    aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude())));

                    MyInfoWindowAdapter infoAdapter = new MyInfoWindowAdapter();
                    aMap.setInfoWindowAdapter(infoAdapter);
                    // mListener is the listener the map gave in MyLocationSource.activate;
                    // deactivate sets it back to null.
                    mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点

                    StringBuffer buffer = new StringBuffer();
                    buffer.append(aMapLocation.getCountry() + aMapLocation.getProvince() + aMapLocation.getCity() +
                            aMapLocation.getProvince() + aMapLocation.getDistrict() + aMapLocation.getStreet() +
                            aMapLocation.getStreetNum());
                    Toast.makeText(getActivity(), buffer.toString(), Toast.LENGTH_LONG).show();
                } else {
                    //显示错误信息ErrCode是错误码，errInfo是错误信息
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                    Toast.makeText(getActivity(), "定位失败", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    private LocationSource.OnLocationChangedListener mListener = null;

    private boolean isFirstLoc = true;

    /**
     * Connects the map's location layer to the fix from initLoc: the map supplies its listener on
     * activate and withdraws it on deactivate.
     */
    class MyLocationSource implements LocationSource {

        @Override
        public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
            mListener = onLocationChangedListener;
        }

        @Override
        public void deactivate() {
            mListener = null;
        }
    }

    /**
     * Adds a marker for each entry of bean's list whose two coordinates are both non-empty.
     * mapmarker2 is the latitude and mapmarker1 the longitude, so "38.0" and "114.5" give
     * LatLng(38.0, 114.5). Existing markers stay unless the caller clears the map first, as
     * initHttp does. A coordinate that is not a number throws NumberFormatException, which ends
     * the loop after the earlier markers were added; both callers catch it.
     */
    private void addMarkersToMap() throws Exception {
        List<MarkerOptions> markerOptionsList = new ArrayList<>();
        markerOptionsList.clear();
        options = null;

        for (int i = 0; i < bean.getMsg().size(); i++) {
            if (bean.getMsg() != null && bean.getMsg().get(i) != null) {
                if (bean.getMsg().get(i).getMapmarker2() != null && bean.getMsg().get(i).getMapmarker1() != null && !bean.getMsg().get(i).getMapmarker2().equals("") && !bean.getMsg().get(i).getMapmarker1().equals("")) {
                    options = new MarkerOptions();
                    options.icon(BitmapDescriptorFactory.fromResource(R.drawable.map_icon_location));
                    options.position(new LatLng(Double.parseDouble(bean.getMsg().get(i).getMapmarker2()), Double.parseDouble(bean.getMsg().get(i).getMapmarker1())));   //经纬度
                    options.title(bean.getMsg().get(i).getFulltitle());                             //标题
                    options.snippet(bean.getMsg().get(i).getIntro()).period(60);                    //副标题

                    markerOptionsList.add(options);

                    aMap.addMarker(options);
                }
            }
        }
    }

    /**
     * Builds the popup for a tapped marker by matching the marker back to bean's list through its
     * full title.
     */
    class MyInfoWindowAdapter implements AMap.InfoWindowAdapter {
        @Override
        public View getInfoWindow(Marker marker) {
            // A fresh view is inflated on each call, so nothing from an earlier marker carries
            // over.
            View infoWindow = LayoutInflater.from(context).inflate(
                    R.layout.custom_info_window, null);

            // Every entry whose full title matches is rendered into the same view, so with
            // duplicate titles the last match decides the id and the pictures.
            for (int i = 0; i < bean.getMsg().size(); i++) {
                if (marker.getTitle().equals(bean.getMsg().get(i).getFulltitle())) {
                    render(marker, infoWindow, i);
                }
            }
            return infoWindow;
        }

        @Override
        public View getInfoContents(Marker marker) {
            View infoWindow = LayoutInflater.from(context).inflate(
                    R.layout.custom_info_window, null);

            for (int i = 0; i < bean.getMsg().size(); i++) {
                if (bean.getMsg().get(i).getFulltitle().equals(options.getTitle())) {
                    render(marker, infoWindow, i);
                }
            }
            return infoWindow;
        }
    }

    /**
     * Fills the info window view only while the custom_info_window radio button is checked;
     * otherwise the view is returned as inflated. It stores the entry's id and bean in fields, so
     * a click on the window opens ProjectDetailsActivity with the id of the most recently rendered
     * marker.
     */
    public void render(Marker marker, View view, final int postion) {
        // 根据不同的选项，定制自定义的 InfoWindow 视图
        if (customInfoWindowOptions.getCheckedRadioButtonId() == R.id.custom_info_window) {
            // 定制InfoWindow的View中的内容。例如，InfoWindow的整体背景，标题，摘要
            id = bean.getMsg().get(postion).getId();

            msgBean = bean.getMsg().get(postion);
            // 获取InfoWindow中展示图片的View
            recyclerViewPic = (RecyclerView) view.findViewById(R.id.rlv_pic);
            // With no pictures the picture row is hidden rather than given an empty adapter.
            if (bean.getMsg().get(postion).getPic() != null && !(bean.getMsg().get(postion).getPic().size() == 0)) {
                LinearLayoutManager manager = new LinearLayoutManager(context);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerViewPic.setLayoutManager(manager);
                ImageAdapter imageAdapter = new ImageAdapter(context, msgBean);
                recyclerViewPic.setAdapter(imageAdapter);
            } else {
                recyclerViewPic.setVisibility(View.GONE);
            }

            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_custom_info);
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ProjectDetailsActivity.class);
                    intent.putExtra("id", id);
                    context.startActivity(intent);
                }
            });

            // 获取InfoWindow标题对应的View
            String title = marker.getTitle();
            TextView titleUi = (TextView) view.findViewById(R.id.title);
            // The title shows in blue at size 15 and the snippet in black at size 12; a null text
            // is shown as empty.
            if (title != null) {
                SpannableString titleText = new SpannableString(title);
                titleText.setSpan(new ForegroundColorSpan(Color.BLUE), 0,
                        titleText.length(), 0);
                titleUi.setTextSize(15);
                titleUi.setText(titleText);

            } else {
                titleUi.setText("");
            }
            // 获取InfoWindow摘要对应的View
            String snippet = marker.getSnippet();
            TextView snippetUi = (TextView) view.findViewById(R.id.snippet);
            if (snippet != null) {
                SpannableString snippetText = new SpannableString(snippet);
                snippetText.setSpan(new ForegroundColorSpan(Color.BLACK), 0, snippetText.length(), 0);
                snippetUi.setTextSize(12);
                snippetUi.setText(snippetText);
            } else {
                snippetUi.setText("");
            }
        } else {
            Log.d("TAG", "render: ");
        }
    }

    /**
     * The map view follows the fragment's lifecycle once the pager has built the map page.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The map view and the location client go with the view; a recreated view builds new ones.
        if (mapView != null) {
            mapView.onDestroy();
            // mLocationClient is created in initView together with the map setup, so the same null
            // check covers both.
            mLocationClient.onDestroy();
        }
        ButterKnife.unbind(this);
    }

    /**
     * Builds the loading dialog and shows it at once. Touches outside do not close it; the data
     * responses and the popup confirm call dismiss on it.
     */
    private void initDialog() {
        builder = new AlertDialog.Builder(getContext());

        View v = LayoutInflater.from(getContext()).inflate(R.layout.progress_loading_view, null);

        builder.setView(v);
        alertDialog = builder.create();

        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * Inflates the map filter popup once and lays out the type and period chips three to a row. It
     * then loads both chip lists and the fixed date labels, and showPopuWindow reuses this view
     * for each popup it creates.
     */
    private void initView2() {
        viewPopup = LayoutInflater.from(context).inflate(R.layout.new_popup_build_fragment, null);
        radiogroup = (RadioGroup) viewPopup.findViewById(R.id.radiogroup);
        rlvType = (RecyclerView) viewPopup.findViewById(R.id.rlv_type_popup_build);
        rlvPeriod = (RecyclerView) viewPopup.findViewById(R.id.rlv_period_popup_build);
        textViewCance = (TextView) viewPopup.findViewById(R.id.tv_cancel_popup);
        textViewEnsure = (TextView) viewPopup.findViewById(R.id.tv_ensure_popup);

        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        rlvType.setLayoutManager(manager);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        rlvPeriod.setLayoutManager(layoutManager);

        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getWidth();
        windowManager.getDefaultDisplay().getHeight();

        initType();

        initPeriod();

        initData2();
    }

    /**
     * Replaces datasPeriod with one unselected chip per period name and gives rlvPeriod a new
     * adapter over it; a failed request is silent.
     */
    private void initPeriod() {
        HttpUtils utils = new HttpUtils(Contants.HOME_PROJECT_PERIOD) {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                ProjectPeriodBean periodBean = new Gson().fromJson(response, ProjectPeriodBean.class);
                // Cleared first, so a recreated view does not list the periods twice.
                datasPeriod.clear();
                for (int i = 0; i < periodBean.getMsg().size(); i++) {
                    datasPeriod.add(new Bean(periodBean.getMsg().get(i).getTypename(), false));
                }

                myAdapter2 = new MyAdapter2(getContext(), datasPeriod);
                rlvPeriod.setAdapter(myAdapter2);
            }
        };
        utils.clicent();
    }

    /**
     * Replaces datas with one unselected chip per type name, the same way initPeriod fills
     * datasPeriod.
     */
    private void initType() {
        HttpUtils utils = new HttpUtils(Contants.HOME_PROJECT_TYPE) {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                ProjectTypeBean typeBean = new Gson().fromJson(response, ProjectTypeBean.class);
                // Cleared for the same reason as datasPeriod, so a recreated view does not list
                // the types twice.
                datas.clear();
                for (int i = 0; i < typeBean.getMsg().size(); i++) {
                    datas.add(new Bean(typeBean.getMsg().get(i).getFoldername(), false));
                }
                myAdapter = new MyAdapter(getContext(), datas);
                rlvType.setAdapter(myAdapter);
            }
        };
        utils.clicent();
    }

    private List<String> mDataList = new ArrayList<>();

    /**
     * Creates a new focusable popup over the shared viewPopup on each open and anchors it below
     * rl. The radio group, cancel and confirm listeners are registered again, replacing those from
     * the previous open.
     */
    private void showPopuWindow() {
        mPopupWindow = new PopupWindow(viewPopup, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        // Before Android 6.0 a PopupWindow dismisses on an outside touch only when it has a
        // background, hence the empty bitmap drawable.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));

        mPopupWindow.getContentView().setFocusableInTouchMode(true);
        mPopupWindow.getContentView().setFocusable(true);
        //在指定位置显示
        mPopupWindow.showAsDropDown(rl);

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivIconDropDown.setImageResource(R.drawable.nav_icon_drop_up);
            }
        });

        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Picking 不限 clears the date filter; any other button's label text becomes
                // textSingle.
                int radioButtonId = group.getCheckedRadioButtonId();
                RadioButton rb = (RadioButton) group.findViewById(radioButtonId);
                String text = rb.getText().toString();
                if (text.equals("不限")) {
                    textSingle = "";
                } else {
                    textSingle = text;
                }
            }
        });

        textViewCance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

        textViewEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At least one of the three filter strings must be non-empty before the request is
                // sent: the date, or the names of the chosen types and periods. Otherwise only a
                // toast is shown.
                textSelect = "";
                textSelectType = "";
                for (Bean b : datasPeriod) {
                    // With chips A and C flagged among A, B and C, textSelect becomes "AC"; only
                    // whether it is empty is checked below.
                    textSelect += b.isFlag() ? b.getName() : "";
                }
                for (Bean b : datas) {
                    textSelectType += b.isFlag() ? b.getName() : "";
                }
                if (textSingle.equals("") && textSelectType.equals("") && textSelect.equals("")) {
                    Toast.makeText(context, "请先选择标签", Toast.LENGTH_SHORT).show();
                } else {
                    // The dialog and popup close right after the request is sent; the map changes
                    // only when initHttp's response arrives.
                    initHttp();
                    alertDialog.dismiss();
                    mPopupWindow.dismiss();
                }
            }
        });
    }

    /* 首页的筛选 */
    private void initHttp() {
        // On status 1 with entries, every marker is cleared and the filtered set is drawn; an
        // empty result only shows a toast and leaves the map as it was. Network errors are silent.
        HttpUtils utils = new HttpUtils(Contants.HOME_PROJECT_FILTER) {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject object = new JSONObject(response);
                    String status = object.getString("status");
                    if (status.equals("1")) {
                        bean = null;
                        Gson gson = new Gson();
                        bean = gson.fromJson(response, BuildBean.class);
                        if (bean.getMsg() == null || bean.getMsg().size() == 0) {
                            Toast.makeText(getContext(), "没有数据", Toast.LENGTH_SHORT).show();
                        } else {
                            mapView.onResume();
                            aMap.clear();
                            addMarkersToMap();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        utils.addParam("date_time", textSingle);
        // Chosen periods and types are sent as indexed parameters keyed by their list position, so
        // indices can skip: with entries 0 and 2 flagged, pubsh_arr[0] and pubsh_arr[2] are sent.
        for (int i = 0; i < datasPeriod.size(); i++) {
            if (datasPeriod.get(i).isFlag()) {
                utils.addParam("pubsh_arr[" + i + "]", "" + datasPeriod.get(i).getName());
            }
        }
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).isFlag()) {
                utils.addParam("class_arr[" + i + "]", "" + datas.get(i).getName());
            }
        }
        // Unlike initData, this falls back when either the city or the district is missing, and it
        // drops the last character of the city instead of splitting on 市, so 石家庄市 becomes 石家庄.
        if (MyApplication.mLocation == null || MyApplication.mLocation.length() == 0 || MyApplication.mLocation.equals("") || MyApplication.mLocationDistrict == null || MyApplication.mLocationDistrict.length() == 0 || MyApplication.mLocationDistrict.equals("")) {
            utils.addParam("city", "石家庄");
            utils.addParam("area", "裕华区");
        } else {
            String city = MyApplication.mLocation.substring(0, MyApplication.mLocation.length() - 1);
            utils.addParam("city", city);
            utils.addParam("area", MyApplication.mLocationDistrict);
        }
        utils.clicent();
    }

    private void initData2() {
        // Rebuilt from empty on each call, so a recreated view does not repeat the labels.
        mDataList.clear();
        mDataList.add("一周内");
        mDataList.add("一个月内");
        mDataList.add("三个月内");
        mDataList.add("六个月内");
    }

    /**
     * Bound through the generated view binder, whose listener debounces rapid taps.
     */
    @OnClick(R.id.iv_search_build_fragment)
    public void onViewClicked() {
        context.startActivity(new Intent(context, SearchActivity.class));
    }

    private CenterScrollListener centerScrollListener;
    /* 脚印 */
    private SearchResultBean resultBean;
    private SearchResultAdapter adapter;

    /**
     * On each camera stop this starts a new background thread to reverse-geocode the new centre,
     * because getFromLocation is a blocking network call. It then updates the shared city and
     * district and reloads the map's markers for them through initData.
     */
    class CenterScrollListener implements AMap.OnCameraChangeListener {
        public void onCameraChange(final CameraPosition cameraPosition) {

        }

        public void onCameraChangeFinish(final CameraPosition cameraPosition) {
            final LatLng latLng = cameraPosition.target;
            /**
             *经纬度获取  城市信息
             */
            new Thread(new Runnable() {
                public volatile boolean exit = false;

                public void run() {
                    // The loop body runs at most once: a null address breaks out, and a found one
                    // sets exit.
                    while (!exit) {
                        // 经纬度获取城市信息
                        GeocodeSearch geocodeSearch = new GeocodeSearch(getActivity());
                        LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
                        // Searches within 1000 metres of the centre, using AMap coordinates.
                        RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 1000F, GeocodeSearch.AMAP);
                        RegeocodeAddress regeocodeAddress = null;
                        try {
                            regeocodeAddress = geocodeSearch.getFromLocation(regeocodeQuery);
                        } catch (AMapException e) {
                            e.printStackTrace();
                        }
                        // A failed lookup, caught above, leaves the city, district and markers
                        // unchanged.
                        if (regeocodeAddress == null) {
                            break;
                        } else {
                            // Markers are cleared, on the main thread that draws them, only when the
                            // city changes (or none was located yet). Within the same city,
                            // initData adds its markers on top of those already drawn.
                            if (!regeocodeAddress.getCity().equals(MyApplication.mLocation)) {
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        aMap.clear();
                                    }
                                });
                            }
                            // The geocoder's full city name is stored; initData then cuts it at 市
                            // before sending.
                            MyApplication.mLocation = regeocodeAddress.getCity();
                            MyApplication.mLocationDistrict = regeocodeAddress.getDistrict();

                            Log.i("====city====", MyApplication.mLocation);
                            Log.i("====area====", MyApplication.mLocationDistrict);

                            // initData sends its requests with the new city and area; its response
                            // adds the markers.
                            initData();
                            exit = true;
                        }
                    }
                }
            }).start();
        }
    }

    /**
     * The two-page pager that initViewPager sets up.
     */
    @Bind(R.id.vp_build)
    NoScrollViewPager vpBuild;

    /**
     * 脚印中的初始化
     */
    private void initViewFoot() {
        // Registers the refresh delegate, applies the shared refresh theme, sets up the result
        // list and builds the province and city picker from province_data.json.
        MyRefresh myRefresh = new MyRefresh();
        bgaFootPrintFragment.setDelegate(myRefresh);

        bgaFootPrintFragment = RefreshLayoutTheme.getRefreshLayoutTheme(context, bgaFootPrintFragment, true);

        if (rlvContentFootPrintFragment != null) {
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            rlvContentFootPrintFragment.setLayoutManager(manager);
            adapter = new SearchResultAdapter();
            rlvContentFootPrintFragment.setAdapter(adapter);
        }

        pvOptions = new OptionsPickerView(context);
        String province_data_json = JsonFileReader.getJson(context, "province_data.json");
        parseJson(province_data_json);
        // The third argument links the city wheel to the chosen province, which is why cityList
        // must stay aligned with provinceBeanList.
        pvOptions.setPicker(provinceBeanList, cityList, true);
        pvOptions.setCyclic(false, false, false);//循环与否

        pvOptions.setCyclic(false);
        //设置默认选中的三级项目
        pvOptions.setSelectOptions(0, 0, 0);
        //监听确定选择按钮
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {

                //返回的分别是三个级别的选中位置
                String city = provinceBeanList.get(options1).getPickerViewText();

                // For the listed municipalities and for 澳门 and 香港, the province name itself is
                // used as the city; otherwise the chosen city is taken. Choosing 北京市 puts 北京市 in
                // the label, which initDataFoot sends as 北京.
                if ("北京市".equals(city) || "上海市".equals(city) || "天津市".equals(city) || "重庆市".equals(city)
                        || "澳门".equals(city) || "香港".equals(city)) {
                    address = provinceBeanList.get(options1).getPickerViewText();
                } else {
                    address = cityList.get(options1).get(option2);
                }

                tvCityFootPrintFragment.setText(address);

                initDataFoot();
            }
        });
    }

    /**
     * Each province adds exactly one city list, so cityList stays index-aligned with
     * provinceBeanList, as the picker needs. The only JSONException comes from the name lookup,
     * before a province is added, so the lists stay parallel even when parsing stops early. Both
     * lists are emptied first, so a recreated view does not list the provinces twice.
     */
    public void parseJson(String json) {
        try {
            JSONArray jsonArray = new JSONArray(json);
            provinceBeanList.clear();
            cityList.clear();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject objCity = jsonArray.optJSONObject(i);
                String name = objCity.getString("name");
                provinceBeanList.add(new ProvinceBean(name));
                JSONArray cityArr = objCity.optJSONArray("city");
                cities = new ArrayList<String>();
                for (int j = 0; j < cityArr.length(); j++) {
                    JSONObject obj = cityArr.optJSONObject(j);
                    // optString gives an empty string for a city without a name, so positions
                    // still line up with the JSON.
                    String citystr = obj.optString("name");
                    cities.add(citystr);
                }
                cityList.add(cities);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the three filter labels back as parameters. The placeholder texts 城市, 不限, 行业 and 阶段
     * mean no filter and are sent empty. The city is cut at the first 市, so "石家庄市" becomes "石家庄".
     * Only status "1" replaces the list; it and a failed request end the refresh.
     */
    private void initDataFoot() {
        HttpUtils utils = new HttpUtils(Contants.HOME_FOOT_PRINT) {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(context, "网络异常", Toast.LENGTH_SHORT).show();
                alertDialog.dismiss();
                bgaFootPrintFragment.endRefreshing();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject object = new JSONObject(response);
                    String status = object.getString("status");
                    if (status.equals("1")) {
                        resultBean = new Gson().fromJson(response, SearchResultBean.class);
                        // The adapter gets the whole new result, replacing the previous list;
                        // load-more later appends to this same resultBean.
                        adapter.setSearchResultBean(context, resultBean);
                        alertDialog.dismiss();
                        bgaFootPrintFragment.endRefreshing();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };

        String city = tvCityFootPrintFragment.getText().toString();
        if (city.equals("城市") || city.equals("不限")) {
            city = "";
            utils.addParam("city", city);
        } else {
            utils.addParam("city", city.split("市")[0]);
        }
        String industry = tvIndustryFootPrintFragment.getText().toString();
        if (industry.equals("行业")) {
            industry = "";
        }
        String period = tvPeriodFootPrintFragment.getText().toString();
        if (period.equals("阶段")) {
            period = "";
        }
        utils.addParam("class_name", industry);  //行业
        utils.addParam("stage", period);         //阶段
        // Loads the first page: a pull-down or a filter change starts the paging again.
        page = 1;
        utils.addParam("page_num", page + "");   //页数

        utils.clicent();
    }


    /**
     * 阶段选择的Dialog
     * 从网络获取数据
     */
    private void showDialogPeriod() {
        // The wheel starts with offset 2 at selection 2. period changes only through onSelected,
        // so Ok writes the last item the wheel reported.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        final AlertDialog dialog = builder.create();
        View outerView = LayoutInflater.from(getContext()).inflate(R.layout.wheel_view, null);
        TextView textViewTitle = (TextView) outerView.findViewById(R.id.tv_title);
        TextView textViewOk = (TextView) outerView.findViewById(R.id.tv_ok);
        TextView textViewCancel = (TextView) outerView.findViewById(R.id.tv_cancel);
        textViewTitle.setText("阶段");
        WheelView wv = (WheelView) outerView.findViewById(R.id.wheel_view_wv);
        wv.setOffset(2);
        wv.setItems(mPeriodList);
        wv.setSeletion(2);
        wv.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                Log.d("TAG", "[Dialog]selectedIndex: " + selectedIndex + ", item: " + item);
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
                // The label text is itself the filter: initDataFoot reads it back and sends it as
                // stage.
                tvPeriodFootPrintFragment.setText(period);
                dialog.dismiss();
                initDataFoot();
            }
        });
        dialog.setView(outerView);
        dialog.show();
    }

    private List<String> mPeriodList = new ArrayList<>();
    private List<String> mTypeList = new ArrayList<>();
    private String type;

    /**
     * 行业选择的Dialog
     */
    private void showDialog() {
        // Same flow as showDialogPeriod, but over mTypeList, writing type into the industry label,
        // which initDataFoot sends as class_name.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        final AlertDialog dialog = builder.create();
        View outerView = LayoutInflater.from(getContext()).inflate(R.layout.wheel_view, null);
        TextView textViewTitle = (TextView) outerView.findViewById(R.id.tv_title);
        TextView textViewOk = (TextView) outerView.findViewById(R.id.tv_ok);
        TextView textViewCancel = (TextView) outerView.findViewById(R.id.tv_cancel);
        textViewTitle.setText("行业");
        WheelView wv = (WheelView) outerView.findViewById(R.id.wheel_view_wv);
        wv.setOffset(2);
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

    /* 初始化数据阶段的数据 */
    private void initPeriodFoot() {
        // Fills mPeriodList with the period names for the stage wheel; a failed request is silent
        // and leaves the list as it was.
        HttpUtils utils = new HttpUtils(Contants.HOME_PROJECT_PERIOD) {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                ProjectPeriodBean periodBean = new Gson().fromJson(response, ProjectPeriodBean.class);
                mPeriodList.clear();
                for (int i = 0; i < periodBean.getMsg().size(); i++) {
                    mPeriodList.add(periodBean.getMsg().get(i).getTypename());
                }
            }
        };
        utils.clicent();
    }

    /* 初始化行业的数据 */
    private void initTypeFoot() {
        // Fills mTypeList with the type names for the industry wheel; a failed request is silent
        // and leaves the list as it was.
        HttpUtils utils = new HttpUtils(Contants.HOME_PROJECT_TYPE) {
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
        utils.clicent();
    }

    /**
     * Pull-down reloads page 1 through initDataFoot; load-more fetches the next page using the
     * same label filters.
     */
    class MyRefresh implements BGARefreshLayout.BGARefreshLayoutDelegate {
        //下拉刷新
        @Override
        public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
            page = 1;

            initDataFoot();

        }

        //加载更多
        @Override
        public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
            // Appends to the list from the last successful initDataFoot, so nothing is asked until
            // resultBean has loaded. An empty page or a failed request shows a toast, leaves the
            // list unchanged and steps the page back.
            if (resultBean == null) return false;
            HttpUtils utils = new HttpUtils(Contants.HOME_FOOT_PRINT) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
                    page--;
                    bgaFootPrintFragment.endLoadingMore();
                }

                @Override
                public void onResponse(String response, int id) {
                    // bean is null for an empty body. In that case, or for an empty page, page
                    // steps back so the next attempt asks for the same page again.
                    SearchResultBean bean = new Gson().fromJson(response, SearchResultBean.class);
                    if (bean == null || bean.getMsg().size() == 0) {
                        Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                        page--;
                        bgaFootPrintFragment.endLoadingMore();
                    } else {
                        // New rows are appended to the list the adapter already shows, so
                        // notifyDataSetChanged is enough.
                        resultBean.getMsg().addAll(bean.getMsg());
                        adapter.notifyDataSetChanged();
                        alertDialog.dismiss();
                        bgaFootPrintFragment.endLoadingMore();
                    }
                }
            };
            // Filters are read from the labels in the same way as initDataFoot, so the next page
            // matches the list it extends.
            String city = tvCityFootPrintFragment.getText().toString();
            if (city.equals("城市") || city.equals("不限")) {
                city = "";
            }
            if (city.equals("")) {
                utils.addParam("city", city);
            } else {
                utils.addParam("city", city.split("市")[0]);
            }
            String industry = tvIndustryFootPrintFragment.getText().toString();
            if (industry.equals("行业")) {
                industry = "";
            }
            String period = tvPeriodFootPrintFragment.getText().toString();
            if (period.equals("阶段")) {
                period = "";
            }
            utils.addParam("class_name", industry);
            utils.addParam("stage", period);

            // page is incremented before it is sent: after page 1, the first load-more asks for
            // page 2, and a failure sets page back to 1.
            utils.addParam("page_num", ++page + "");

            utils.clicent();
            // Returning true tells the layout that a load is under way; each branch of the
            // callbacks calls endLoadingMore.
            return true;
        }
    }
}
