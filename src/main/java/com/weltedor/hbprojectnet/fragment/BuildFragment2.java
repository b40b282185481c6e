/*
 * Shows construction projects in two pages that the user toggles with a header icon: a map page
 * with project markers and a filter popup, and a list page with city, industry and stage filters,
 * refresh and load-more. The pager adapter wires each page only when it instantiates it. It finds
 * the page's views there and starts that page's first requests. Location results and finished
 * camera moves write the located city and district into MyApplication.mLocation and
 * mLocationDistrict. The marker request and the popup filter request read that shared state. A 5
 * second countdown limits camera-driven reverse geocoding to one lookup per window, and the list
 * keeps a page counter that each first-page load resets and each load-more raises.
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
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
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

import com.ajguan.library.EasyRefreshLayout;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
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

public class BuildFragment2 extends SupportFragment {


    /**
     * True while the list page is current; the title click opens the filter popup only when this
     * is false.
     */
    public boolean isshow;
    //关于地图
    /**
     * 地图部分
     */
    private Context context;
    private RecyclerView rlvContentFootPrintFragment;
    private CenterScrollListener centerScrollListener;
    private AMap aMap;
    private MapView mapView;
    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption = null;
    private LocationSource.OnLocationChangedListener mListener = null;//定位监听器
    private boolean isFirstLoc = true;
    private BuildBean bean;
    /**
     * Holds the last MarkerOptions built by addMarkersToMap, or null if no item had coordinates;
     * getInfoContents compares titles against it.
     */
    private MarkerOptions options;
    private View viewPopup;
    private PopupWindow mPopupWindow;
    /**
     * Filled by initData2 with four time-range labels, cleared first so repeated calls keep four
     * entries.
     */
    private List<String> mDataList = new ArrayList<>();
    private List<String> mTypeListIndex = new ArrayList<>();
    /**
     * Industry items shown in the popup grid; an item's flag marks it as selected, and initHttp
     * sends each flagged name as class_arr.
     */
    private List<Bean> datas = new ArrayList<>();
    /**
     * Period items shown in the popup grid; initHttp sends each flagged name as pubsh_arr.
     */
    private List<Bean> datasPeriod = new ArrayList<>();
    private List<String> mPeriodListIndex = new ArrayList<>();
    private String textSelect = "";
    private String textSelectType = "";
    private AlertDialog.Builder builder;
    private AlertDialog alertDialog;
    private String image;
    /**
     * Project id from the info window rendered last; the info window's click handler reads this
     * field at click time.
     */
    private String id;
    private BuildBean.MsgBean msgBean;
    private String vipType;
    private String address;


    private MyAdapter myAdapter;
    private WindowManager windowManager; // 窗口管理
    private MultiLineChooseLayout2 singleChooseType; // 流式布局
    private String industry;
    private String period1;
    private Login login = MyApplication.getLogin();
    private String vip;
    private RecyclerView rlvTime;
    private RecyclerView rlvPeriod;
    /**
     * Parallel to cityList: entry i here is a province and cityList.get(i) holds that province's
     * city names, both filled by parseJson.
     */
    ArrayList<ProvinceBean> provinceBeanList = new ArrayList<>(); //省
    ArrayList<String> cities; //市
    ArrayList<List<String>> cityList = new ArrayList<>(); //区
    private ImageView imageView;
    private MyAdapter2 myAdapter2;
    private List<String> mPeriodList = new ArrayList<>();
    /**
     * The popup's time filter sent as date_time; picking the button labelled 不限 stores an empty
     * string.
     */
    private String textSingle = "";
    private PopupWindow popupType;
    private MultiLineChooseLayout2 singleChoosePeriod;
    private PopupWindow popupPeriod;
    private RecyclerView rlvType;
    private List<String> mTypeList = new ArrayList<>();
    private List<String> mTypeListVip = new ArrayList<>();
    /**
     * Page number of the list; every first-page load sets it to 1 and each load-more raises it by
     * one.
     */
    private int page = 1;
    /**
     * Saved state from onCreateView, handed to mapView.onCreate when the pager instantiates the
     * map page.
     */
    private Bundle bundle;
    private TextView textViewCance;
    private TextView textViewEnsure;
    private RadioGroup customInfoWindowOptions;
    private RadioButton customInfoWindow;
    private RecyclerView recyclerViewPic;
    private AMapLocation aMapLocation;
    private EasyRefreshLayout easyRefreshLayout;
    private SearchResultBean resultBean;
    private SearchResultAdapter adapter;
    private RadioGroup radiogroup;
    private String city;
    OptionsPickerView pvOptions;
    private CustomAdapter customAdapter;
    private ImageView imageView2;
    private String index;
    /**
     * Last industry the wheel reported; OK copies it into the industry label, and it starts as 不限.
     */
    private String type = "不限";
    /**
     * Last stage the wheel reported; OK copies it into the stage label, and it starts as 不限.
     */
    private String period = "不限";
    private TextView tvIndustryFootPrintFragment;
    private TextView tvPeriodFootPrintFragment;

    /**
     * The pager's two page roots: index 0 is the map page, index 1 is the list page.
     */
    private List<View> views = new ArrayList<>();

    /**
     * The fields bound by ButterKnife.bind in onCreateView; ButterKnife.unbind in onDestroyView
     * sets them back to null.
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
    @Bind(R.id.vp_build)
    NoScrollViewPager vpBuild;
    private Drawable right;
    private String textSingleType;
    private TextView tvCityFootPrintFragment;

    /**
     * True while the countdown runs; onCameraChangeFinish returns at once when it is set.
     */
    private boolean isSend = false;
    /**
     * Runs 5 seconds with 1 second ticks and gates reverse geocoding. For example, a camera move
     * ending at 0 s starts a lookup and the countdown, a move ending at 3 s is ignored, and a move
     * ending at 6 s starts a new lookup.
     */
    private CountDownTimer timer = new CountDownTimer(5000, 1000) {  //开启倒计时

        @Override
        public void onTick(long millisUntilFinished) {  //当倒计时在进行时的调用
            Log.i("====onTick====", millisUntilFinished / 1000 + "秒后可重发");
            isSend = true;
        }

        @Override
        public void onFinish() {  //完成时的调用
            isSend = false;
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding must come before initViewPager, which reads vpBuild, ivIconDropDown and
        // ivFootprintBuildFragment.
        View view = inflater.inflate(R.layout.fragment_build2, container, false);
        ButterKnife.bind(this, view);


        context = getContext();
        // Stored before the pages are built, because the map page passes it to mapView.onCreate.
        this.bundle = savedInstanceState;
        initViewPager();
        // Builds the map page's filter popup and starts the type and period requests that fill its
        // grids.
        initView2();
        // initView hands this listener to the map when the map page is instantiated; without it,
        // finished camera moves would not trigger reverse geocoding.
        centerScrollListener = new CenterScrollListener();
        return view;
    }


    /**
     * The views are null before binding and after unbind, so callers may use this at any time.
     */
    public void setGone() {
        if (ivIconDropDown != null) {
            ivIconDropDown.setVisibility(View.GONE);
        }
    }

    /**
     * Switches to the list page only once the first-visit flag has been cleared and the pager
     * exists.
     */
    public void setPAge() {
        if (!MyApplication.isFrist && vpBuild != null) {
            vpBuild.setCurrentItem(1);
        }
    }

    private void initViewPager() {


        LayoutInflater mLi = LayoutInflater.from(getActivity());
        // Inflated without a parent; instantiateItem attaches each page to the pager later.
        View buildView = mLi.inflate(R.layout.fragment_3build, null);
        View footView = mLi.inflate(R.layout.foot_print_fragment2, null);
        // A recreated view gets new pages, not the old ones again.
        views.clear();
        views.add(buildView);
        views.add(footView);
        MyViewPager viewPager = new MyViewPager(views);
        vpBuild.setAdapter(viewPager);
        // With two pages and a limit of 1, both pages stay instantiated, so each page's setup and
        // requests run once per view and are not repeated when the user toggles pages.
        vpBuild.setOffscreenPageLimit(1);

        // The first creation in the process opens the map page and clears the shared flag; every
        // later creation opens the list page with isshow set.
        if (MyApplication.isFrist) {
            vpBuild.setCurrentItem(0);
            ivIconDropDown.setVisibility(View.VISIBLE);
            MyApplication.isFrist = false;
        } else {
            isshow = true;
            vpBuild.setCurrentItem(1);
            ivIconDropDown.setVisibility(View.GONE);
        }
        // Toggles between the pages. Going to the list shows the location icon and hides the
        // drop-down arrow; going back to the map shows the list icon and the arrow again.
        ivFootprintBuildFragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (vpBuild.getCurrentItem() == 0) {
                    isshow = true;
                    vpBuild.setCurrentItem(1);
                    ivFootprintBuildFragment.setBackground(null);
                    ivFootprintBuildFragment.setImageDrawable(getResources().getDrawable(R.drawable.nav_icon_location));

                    ivIconDropDown.setVisibility(View.GONE);
                } else {
                    isshow = false;
                    vpBuild.setCurrentItem(0);
                    ivFootprintBuildFragment.setBackground(null);
                    ivIconDropDown.setVisibility(View.VISIBLE);
                    ivFootprintBuildFragment.setImageDrawable(getResources().getDrawable(R.drawable.nav_icon_list));


                }
            }
        });
    }

    /**
     * Requests projects for the located city and area; a status of "1" parses them into bean and
     * adds their markers without clearing existing ones. A logged-in user also triggers a task
     * request with causeid 1, whose replies are only logged, except status 9.
     */
    private void initData() {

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
                        bean = new Gson().fromJson(response, BuildBean.class);
                        addMarkersToMap();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        };
        // With no located city the fixed default city and area are sent instead.
        if (MyApplication.mLocation != null && MyApplication.mLocation.length() != 0 && !MyApplication.mLocation.equals(""))

        {
            // split keeps only the text before the first 市, so "X市" is sent as "X", and a name
            // without 市 is sent whole.
            utils.addParam("city", MyApplication.mLocation.split("市")[0]);
            utils.addParam("area", MyApplication.mLocationDistrict);

        } else {
            utils.addParam("city", "石家庄");
            utils.addParam("area", "裕华区");
        }
        utils.clicent();

        if (login != null) {
            HttpUtils httpUtils = new HttpUtils(Contants.MINE_SHARE_DAY_TASK) {
                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        JSONObject obj = new JSONObject(response);
                        if (obj.getInt("status") == 1) {

                        } else if (obj.getInt("status") == 9) {
                            // Status 9 drops the login in this fragment and in MyApplication, so
                            // later calls here skip the task request.
                            login = null;
                            MyApplication.saveLogin(login);
                            Log.e("TAG", "onResponse: 登陆已过期，请重新登录");
                        } else if (obj.getInt("status") == 2) {
                            Log.e("TAG", "onResponse: 不能重复分享");
                        } else {
                            Log.e("TAG", "onResponse:分享失败");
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
     * Must run after mapView.onCreate, since it takes the map from the view. The location source
     * captures the listener that draws the location dot, and initLoc then starts a single location
     * fix.
     */
    private void initView() {
        //获取地图控制器
        aMap = mapView.getMap();

        //设置ui控件
        UiSettings settings = aMap.getUiSettings();
        //定位
        //设置定位资源。如果不设置此定位资源则定位按钮不可点击。
        MyLocationSource mySour = new MyLocationSource();
        aMap.setLocationSource(mySour);

        //显示自带的定位按钮
        settings.setMyLocationButtonEnabled(true);
        //开启自带的定位
        aMap.setMyLocationEnabled(true);
        MyLocationStyle myLocationStyle = new MyLocationStyle();

        myLocationStyle.radiusFillColor(R.color.colorWordsBlue);
        myLocationStyle.strokeColor(R.color.colorWordsBlue);
        myLocationStyle.strokeWidth(2.0f);
        aMap.setMyLocationStyle(myLocationStyle);

        // Finished camera moves go to CenterScrollListener, which reverse-geocodes the new center.
        aMap.setOnCameraChangeListener(centerScrollListener);
        initLoc();
    }


    //初始化定位
    private void initLoc() {
        //初始化AMapLocationClient
        mLocationClient = new AMapLocationClient(getActivity());
        //创建一个定位的监听，在监听中处理定位之后的需求
        MyaMapLocationListener myMapListener = new MyaMapLocationListener();
        //通过设置定位的监听添加定位的监听
        mLocationClient.setLocationListener(myMapListener);
        //创建一个定位属性的对象，主要用于配置定位的一些属性参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位的模式  高精度模式：gps模式，网络模式根据这两种方式进行定位
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setNeedAddress(true);
        //设置是否只定位一次,默认为false
        mLocationOption.setOnceLocation(true);
        //设置是否强制刷新WIFI，默认为强制刷新
        mLocationOption.setWifiActiveScan(true);
        //设置是否允许模拟位置,默认为false，不允许模拟位置
        mLocationOption.setMockEnable(false);
        //设置定位间隔(2000ms)
        mLocationOption.setInterval(2000);
        //给定位客户端对象设置定位属性
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();


    }


    /**
     * Receives the location fix started by initLoc. On success it stores city and district in
     * MyApplication, zooms to level 17 and centers the map, then installs the info window adapter
     * and passes the fix to the map's listener.
     */
    class MyaMapLocationListener implements AMapLocationListener {

        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {

            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    //定位成功回调信息，设置相关消息
                    aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                    double latitude = aMapLocation.getLatitude();//获取纬度
                    double longitude = aMapLocation.getLongitude();//获取经度
                    float accuracy = aMapLocation.getAccuracy();//获取精度信息

                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = new Date(aMapLocation.getTime());
                    df.format(date);//定位时间
                    aMapLocation.getAddress();//地址，如果option中设置isNeedAddress为false，则没有此结果，网络定位结果中会有地址信息，GPS定位不返回地址信息。
                    aMapLocation.getCountry();//国家信息
                    aMapLocation.getProvince();//省信息
                    aMapLocation.getCity();//城市信息
                    aMapLocation.getDistrict();//城区信息
                    aMapLocation.getStreet();//街道信息
                    aMapLocation.getStreetNum();//街道门牌号信息
                    aMapLocation.getCityCode();//城市编码
                    aMapLocation.getAdCode();//地区编码

                    // The stored city and district are what initData and initHttp send as city and
                    // area.
                    MyApplication.mLocation = aMapLocation.getCity();
                    MyApplication.mLocationDistrict = aMapLocation.getDistrict();
                    //设置定位之后的地图缩放等级
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
                    // Zoom is applied first and the center second, so the map ends at level 17
                    // over the located point.
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude())));

                    MyInfoWindowAdapter infoAdapter = new MyInfoWindowAdapter();
                    aMap.setInfoWindowAdapter(infoAdapter);
                    mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
                    StringBuffer buffer = new StringBuffer();
                    buffer.append(aMapLocation.getCountry() + aMapLocation.getProvince()
                            + aMapLocation.getCity() + aMapLocation.getProvince() + aMapLocation.getDistrict()
                            + aMapLocation.getStreet() + aMapLocation.getStreetNum());
                } else {

                    // A nonzero error code leaves the stored city and district unchanged and only
                    // logs and shows a toast.
                    Log.e("AmapError", "location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
                    Toast.makeText(getActivity(), "定位失败", Toast.LENGTH_LONG).show();

                }
            }
        }


    }


    /**
     * The map calls activate when its location layer is enabled, passing the listener that draws
     * the location dot; deactivate drops it, so mListener is null outside that window.
     */
    class MyLocationSource implements LocationSource {

        /**
         * 激活定位
         */
        @Override
        public void activate(OnLocationChangedListener onLocationChangedListener) {
            mListener = onLocationChangedListener;
        }


        /**
         * 停止定位
         */
        @Override
        public void deactivate() {
            mListener = null;
        }
    }

    /**
     * Adds one marker per item whose mapmarker2 and mapmarker1 are both non-empty, with mapmarker2
     * as latitude and mapmarker1 as longitude; other items are skipped. A value that is not a
     * number makes parseDouble throw out of this method, and the callers catch it, so markers
     * added before that item stay on the map.
     */
    private void addMarkersToMap() throws Exception {

        List<MarkerOptions> optionsList = new ArrayList<>();
        optionsList.clear();

        options = null;
        for (int i = 0; i < bean.getMsg().size(); i++) {
            // Items with a null entry or either coordinate null or empty produce no marker.
            if (bean.getMsg() != null && bean.getMsg().get(i) != null && (bean.getMsg().get(i).getMapmarker2() != null && bean.getMsg().get(i).getMapmarker1() != null && !bean.getMsg().get(i).getMapmarker2().equals("") && !bean.getMsg().get(i).getMapmarker1().equals(""))) {
                options = new MarkerOptions();
                //通过设置icon属性来设置Marker覆盖物的图片
                options.icon(BitmapDescriptorFactory.fromResource(R.drawable.map_icon_location));
                options.position(new LatLng(Double.parseDouble(bean.getMsg().get(i).getMapmarker2()), Double.parseDouble(bean.getMsg().get(i).getMapmarker1())));
                //通过设置title属性可以设置Marker覆盖物的标题
                options.title(bean.getMsg().get(i).getFulltitle());
                //通过设置SnIppet属性可以设置Marker覆盖物的描述信息
                options.snippet(bean.getMsg().get(i).getIntro()).period(60);
                optionsList.add(options);
                // Each marker is added to the map as soon as it is built; aMap.clear, where
                // callers use it, is the only step shown that removes markers.
                aMap.addMarker(options);
            }

        }

    }

    //构造信息窗口
    class MyInfoWindowAdapter implements AMap.InfoWindowAdapter {

        /**
         * Inflates a new window for each marker and renders every item whose full title equals the
         * marker's title; when several items share a title, the last one rendered fills the view.
         */
        @Override
        public View getInfoWindow(Marker marker) {

            View infoWindow = LayoutInflater.from(context).inflate(R.layout.custom_info_window, null);
            for (int i = 0; i < bean.getMsg().size(); i++) {
                if (marker.getTitle().equals(bean.getMsg().get(i).getFulltitle())) {
                    render(marker, infoWindow, i);
                }
            }

            return infoWindow;
        }


        @Override
        public View getInfoContents(Marker marker) {

            View infoWindow = LayoutInflater.from(context).inflate(R.layout.custom_info_window, null);
            for (int i = 0; i < bean.getMsg().size(); i++) {

                if (bean.getMsg().get(i).getFulltitle().equals(options.getTitle())) {
                    render(marker, infoWindow, i);
                }
            }


            return infoWindow;
        }


    }


    /**
     * Fills an info window only while the custom_info_window button is checked in the map page's
     * option group; otherwise it only logs. The picture strip is hidden when the item has no
     * pictures and otherwise lists them horizontally. The title is drawn blue at size 15 and the
     * snippet black at size 12.
     */
    public void render(Marker marker, View view, int postion) {

        if (customInfoWindowOptions.getCheckedRadioButtonId() == R.id.custom_info_window) {


            // id and msgBean are fields, so each render overwrites them and the click handler
            // below uses the values from the latest render.
            id = bean.getMsg().get(postion).getId();
            msgBean = bean.getMsg().get(postion);
            recyclerViewPic = view.findViewById(R.id.rlv_pic);
            if (bean.getMsg().get(postion).getPic() == null || bean.getMsg().get(postion).getPic().size() == 0) {
                recyclerViewPic.setVisibility(View.GONE);
            } else {
                LinearLayoutManager manager = new LinearLayoutManager(context);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);

                recyclerViewPic.setLayoutManager(manager);
                ImageAdapter imageAdapter = new ImageAdapter(context, msgBean);
                recyclerViewPic.setAdapter(imageAdapter);
            }
            LinearLayout linearLayout = view.findViewById(R.id.ll_custom_info);
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens project details with the id stored at the latest render.
                    Intent intent = new Intent(context, ProjectDetailsActivity.class);
                    intent.putExtra("id", id);
                    context.startActivity(intent);
                }
            });


            String title = marker.getTitle();
            //标题
            TextView titleUi = view.findViewById(R.id.title);
            // A marker without a title or snippet gets an empty text in that slot.
            if (title != null) {
                SpannableString titleText = new SpannableString(title);
                titleText.setSpan(new ForegroundColorSpan(Color.BLUE), 0,
                        titleText.length(), 0);
                titleUi.setTextSize(15);
                titleUi.setText(titleText);

            } else {
                titleUi.setText("");
            }
            //内容
            String snippet = marker.getSnippet();
            TextView snippetUi = view.findViewById(R.id.snippet);
            if (snippet != null) {
                SpannableString snippetText = new SpannableString(snippet);
                snippetText.setSpan(new ForegroundColorSpan(Color.BLACK), 0,
                        snippetText.length(), 0);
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
        // Stops the countdown so no tick or finish callback runs after the fragment is destroyed.
        timer.cancel();

    }

    /**
     * The map page goes with the view: its map view and location client are released, and a
     * recreated view builds new ones.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mapView != null) {
            mapView.onDestroy();
            // mLocationClient is created by initLoc during the same map-page setup that sets
            // mapView, so the two are non-null together.
            mLocationClient.onDestroy();
        }
        // After this the bound views are null; setGone and setPAge check for that.
        ButterKnife.unbind(this);
    }


    /**
     * Shows a loading dialog that outside touches cannot dismiss; alertDialog keeps the reference
     * needed to close it.
     */
    private void initDialog() {

        builder = new AlertDialog.Builder(getContext());


        View view = LayoutInflater.from(getContext()).inflate(R.layout.progress_loading_view, null);

        builder.setView(view);

        alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();

    }


    /**
     * 选择项目详情PopupWindow
     */
    private void initView2() {


        // The popup content is inflated once per view and reused; showPopuWindow wraps it in a new
        // PopupWindow each time it opens.
        viewPopup = LayoutInflater.from(context).inflate(R.layout.new_popup_build_fragment, null);
        radiogroup = viewPopup.findViewById(R.id.radiogroup);

        rlvType = viewPopup.findViewById(R.id.rlv_type_popup_build);
        rlvPeriod = viewPopup.findViewById(R.id.rlv_period_popup_build);
        textViewCance = viewPopup.findViewById(R.id.tv_cancel_popup);
        textViewEnsure = viewPopup.findViewById(R.id.tv_ensure_popup);
        // Type and period grids each lay out three items per row.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        rlvType.setLayoutManager(manager);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        rlvPeriod.setLayoutManager(layoutManager);
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        int width = windowManager.getDefaultDisplay().getWidth();
        int height = windowManager.getDefaultDisplay().getHeight();


        initType();
        initPeriod();
        initData2();
    }

    /**
     * Loads the period names into datasPeriod, all unselected, and attaches a new MyAdapter2 on
     * each response. A failed request changes nothing, so the grid keeps its previous items.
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

    //行业筛选框
    private void initType() {

        HttpUtils utils = new HttpUtils(Contants.HOME_PROJECT_TYPE) {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                ProjectTypeBean typeBean = new Gson().fromJson(response, ProjectTypeBean.class);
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

    /**
     * Creates a new focusable popup anchored below rl and registers the radio and button handlers
     * again; since these are set-style listeners, each registration replaces the previous one.
     */
    private void showPopuWindow() {
        mPopupWindow = new PopupWindow(viewPopup, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置可触摸
        mPopupWindow.setTouchable(true);
        //点击外部消失
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        //点击返回键让popupWindow消失
        mPopupWindow.getContentView().setFocusableInTouchMode(true);
        mPopupWindow.getContentView().setFocusable(true);
        mPopupWindow.showAsDropDown(rl);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Dismissal shows the up arrow, and the title click that opens the popup shows the
                // down arrow.
                ivIconDropDown.setImageResource(R.drawable.nav_icon_drop_up);
            }
        });


        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int radioButtonId = group.getCheckedRadioButtonId();
                //根据ID获取RadioButton的实例
                RadioButton rb = group.findViewById(radioButtonId);
                String text = rb.getText().toString();
                // Any other label is sent unchanged as date_time.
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
                // Sends the filter request with the current selections, then closes the popup;
                // markers change only when the response arrives.
                initHttp();
                mPopupWindow.dismiss();
            }
        });

    }

    /**
     * Sends the popup filters with the located city and area. A status "1" response with items
     * clears the map and adds the new markers; an empty result only shows a toast and leaves the
     * old markers in place.
     */
    private void initHttp() {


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
                        bean = new Gson().fromJson(response, BuildBean.class);

                        if (bean.getMsg() != null && bean.getMsg().size() != 0) {
                            mapView.onResume();
                            aMap.clear();
                            addMarkersToMap();
                        } else {
                            Toast.makeText(getContext(), "没有数据", Toast.LENGTH_SHORT).show();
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


        // Each key carries the item's position in the full list, so gaps are possible: selecting
        // positions 0 and 2 sends pubsh_arr[0] and pubsh_arr[2].
        for (int i = 0; i < datasPeriod.size(); i++) {
            if (datasPeriod.get(i).isFlag()) {
                utils.addParam("pubsh_arr[" + i + "]", "" + datasPeriod.get(i).getName());
                String s = datasPeriod.get(i).getName() + "";
            }
        }

        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).isFlag()) {
                utils.addParam("class_arr[" + i + "]", "" + datas.get(i).getName());
            }
        }
        // Both the city and the district must be non-empty; otherwise the fixed defaults are sent.
        if (MyApplication.mLocation != null && MyApplication.mLocation.length() != 0 && !MyApplication.mLocation.equals("") && MyApplication.mLocationDistrict != null && MyApplication.mLocationDistrict.length() != 0 && !MyApplication.mLocationDistrict.equals("")) {

            // Drops only the last character, so "X市" becomes "X"; initData instead cuts at the
            // first 市.
            String cityName = MyApplication.mLocation.substring(0, MyApplication.mLocation.length() - 1);

            utils.addParam("city", cityName

            );
            utils.addParam("area", MyApplication.mLocationDistrict);
        } else {
            utils.addParam("city", "石家庄");
            utils.addParam("area", "裕华区");
        }
        utils.clicent();


    }

    /**
     * The clear keeps the list at four labels when this runs again for a recreated view.
     */
    private void initData2() {
        mDataList.clear();
        mDataList.add("一周内");
        mDataList.add("一个月内");
        mDataList.add("三个月内");
        mDataList.add("六个月内");
    }


    /**
     * Reached through the debouncing listener that the ViewBinder sets on the search icon.
     */
    @OnClick(R.id.iv_search_build_fragment)
    public void onViewClicked() {
        context.startActivity(new Intent(context, SearchActivity.class));
    }


    /**
     * 地图部分
     */
    class CenterScrollListener implements AMap.OnCameraChangeListener {
        @Override
        public void onCameraChange(CameraPosition cameraPosition) {

        }

        /**
         * Reverse-geocodes the new camera center unless a lookup ran within the last countdown
         * window. A changed city clears all markers; a changed district updates the shared
         * location and reloads the markers for it.
         */
        @Override
        public void onCameraChangeFinish(CameraPosition cameraPosition) {


            if (!isSend){

                timer.start();

            }else {

                return;
            }

            // Set here as well because the countdown's first tick is delivered later; without this
            // line a second move finishing before that tick would start another lookup.
            isSend = true;
            LatLng latLng = cameraPosition.target;


            //开子线程并请求数据
            new Thread(new Runnable() {
                @Override
                public void run() {

                    GeocodeSearch geocodeSearch = new GeocodeSearch(getActivity());
                    LatLonPoint point = new LatLonPoint(latLng.latitude, latLng.longitude);
                    // Searches within 1000 meters of the center, with the point given in AMap
                    // coordinates.
                    RegeocodeQuery regeocodeQuery = new RegeocodeQuery(point, 1000, GeocodeSearch.AMAP);
                    RegeocodeAddress address = null;
                    try {
                        address = geocodeSearch.getFromLocation(regeocodeQuery);
                    } catch (AMapException e) {
                        e.printStackTrace();
                    }
                    if (address != null) {
                        // A city change (or no city located yet) clears every marker, even before
                        // new ones are loaded, on the main thread that draws them.
                        if (!address.getCity().equals(MyApplication.mLocation)) {
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    aMap.clear();
                                }
                            });
                        }


                        // Only a district change reloads data. For example, a move within the same
                        // district does nothing, while a move into a district of another city
                        // clears the markers and then loads the new ones.
                        if (!address.getDistrict().equals(MyApplication.mLocationDistrict)) {

                            MyApplication.mLocation = address.getCity();
                            MyApplication.mLocationDistrict = address.getDistrict();

                            Log.i("====city====", MyApplication.mLocation);
                            Log.i("====area====", MyApplication.mLocationDistrict);

                            // initData is called on this worker thread; its results arrive through
                            // HttpUtils callbacks.
                            initData();
                        }


                    }

                }
            }).start();
        }
    }


    /**
     * Loads the first page of the list using the three filter labels. A
     * label still showing its placeholder or "不限" sends an empty filter.
     */
    private void initDataFoot() {
        String stage = "";
        HttpUtils utils = new HttpUtils(Contants.HOME_FOOT_PRINT) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request stops the refresh indicator and leaves the list as it was.
                easyRefreshLayout.refreshComplete();
            }

            @Override
            public void onResponse(String response, int id) {
                try {

                    JSONObject object = new JSONObject(response);
                    String status = object.getString("status");
                    if (status.equals("1")) {
                        resultBean = new Gson().fromJson(response, SearchResultBean.class);
                        // resultBean becomes the list that load-more appends to, and the refresh
                        // indicator stops.
                        adapter.setSearchResultBean(context, resultBean);
                        easyRefreshLayout.refreshComplete();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        };


        // The city filter drops the text from the first 市 on, as initData does; the placeholder or
        // 不限 sends an empty city.
        city = tvCityFootPrintFragment.getText().toString();
        if (city.equals("城市") || city.equals("不限")) {
            city = "";
            utils.addParam("city", city);
        } else {
            utils.addParam("city", city.split("市")[0]);
        }

        industry = tvIndustryFootPrintFragment.getText().toString();
        if (industry.equals("行业") || industry.equals("不限")) {
            industry = "";
        }
        period1 = tvPeriodFootPrintFragment.getText().toString();
        if (period1.equals("阶段") || period1.equals("不限")) {
            stage = "";
        } else {
            // Maps the seven stage labels to codes 1 to 7, for example 工程设计 to "3"; a label
            // outside this switch leaves stage empty, the same as no filter.
            switch (period1) {
                case "报批收文":
                    stage = "1";
                    break;
                case "编制可研":
                    stage = "2";
                    break;
                case "工程设计":
                    stage = "3";
                    break;
                case "准备开工":
                    stage = "4";
                    break;
                case "正在建设":
                    stage = "5";
                    break;
                case "已经竣工":
                    stage = "6";
                    break;
                case "项目跟进":
                    stage = "7";
                    break;
            }
        }

        utils.addParam("class_name", industry
        );
        utils.addParam("stage", stage);
        // Loads the first page: a refresh or a filter change starts the paging again, and load-more
        // raises it before its own request.
        page = 1;
        utils.addParam("page_num", page + "");
        utils.clicent();
    }


    /**
     * Fills the wheel from the stage array resource each time it opens; OK and cancel both clear
     * the list, so the next opening starts from the resource alone.
     */
    private void showDialogPeriod() {
        String[] strings = getResources().getStringArray(R.array.jieduan);
        for (int i = 0; i < strings.length; i++) {
            mPeriodList.add(strings[i]);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        final AlertDialog dialog = builder.create();
        View outerView = LayoutInflater.from(getContext()).inflate(R.layout.wheel_view, null);
        TextView textViewTitle = outerView.findViewById(R.id.tv_title);
        TextView textViewOk = outerView.findViewById(R.id.tv_ok);
        TextView textViewCancel = outerView.findViewById(R.id.tv_cancel);
        textViewTitle.setText("阶段");
        WheelView wv = outerView.findViewById(R.id.wheel_view_wv);
        wv.setOffset(2);
        wv.setItems(mPeriodList);
        wv.setSeletion(0);
        wv.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                Log.d("TAG", "[Dialog]selectedIndex: " + selectedIndex + ", item: " + item);
                // Only wheel movement updates period, so OK without scrolling writes the previous
                // choice, or 不限 on the first opening, not the item the wheel shows first.
                period = item;
            }
        });
        textViewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                mPeriodList.clear();
            }
        });
        textViewOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is the filter source: initDataFoot reads it back and reloads the first
                // page.
                tvPeriodFootPrintFragment.setText(period);
                dialog.dismiss();
                mPeriodList.clear();
                initDataFoot();
            }
        });
        dialog.setView(outerView);
        dialog.show();

    }

    /**
     * Same flow as the stage dialog, with the industry array resource, mTypeList and type.
     */
    private void showDialog() {
        String[] strings = getResources().getStringArray(R.array.hangye);
        for (int i = 0; i < strings.length; i++) {
            mTypeList.add(strings[i]);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        final AlertDialog dialog = builder.create();
        View outerView = LayoutInflater.from(getContext()).inflate(R.layout.wheel_view, null);
        TextView textViewTitle = outerView.findViewById(R.id.tv_title);
        TextView textViewOk = outerView.findViewById(R.id.tv_ok);
        TextView textViewCancel = outerView.findViewById(R.id.tv_cancel);
        textViewTitle.setText("行业");
        WheelView wv = outerView.findViewById(R.id.wheel_view_wv);
        wv.setOffset(2);
        wv.setItems(mTypeList);
        wv.setSeletion(0);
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
                mTypeList.clear();
            }
        });
        textViewOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen industry goes into the label, and initDataFoot sends it as
                // class_name.
                tvIndustryFootPrintFragment.setText(type);
                dialog.dismiss();
                mTypeList.clear();
                initDataFoot();
            }
        });
        dialog.setView(outerView);
        dialog.show();

    }

    /**
     * Wires the list page: refresh reloads the first page, load-more appends the next page, and
     * the city picker is built from the bundled province file. It must run before initDataFoot,
     * whose response goes to the adapter created here.
     */
    private void initViewFoot() {


        easyRefreshLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {

                // Nothing is asked until the first page has loaded.
                if (resultBean == null) {
                    easyRefreshLayout.closeLoadView();
                    return;
                }
                HttpUtils utils = new HttpUtils(Contants.HOME_FOOT_PRINT) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
                        page--;
                        easyRefreshLayout.closeLoadView();
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        SearchResultBean bean = new Gson().fromJson(response, SearchResultBean.class);
                        easyRefreshLayout.closeLoadView();
                        // A response with no items shows a toast and leaves the list unchanged.
                        if (bean != null && bean.getMsg().size() != 0) {
                            // New items are appended to the list held in resultBean, then the
                            // adapter is told to redraw.
                            resultBean.getMsg().addAll(bean.getMsg());
                            adapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                        }


                    }
                };


                // The city is sent as the first page sends it, without its 市 suffix.
                String city = tvCityFootPrintFragment.getText().toString();
                if (city.equals("城市") || city.equals("不限")) {
                    city = "";
                }
                utils.addParam("city", city.split("市")[0]);
                String industry = tvIndustryFootPrintFragment.getText().toString();
                if (industry.equals("行业") || industry.equals("不限")) {
                    industry = "";
                }
                String stage = "";
                String period = tvPeriodFootPrintFragment.getText().toString();
                if (period.equals("阶段") || period.equals("不限")) {
                    stage = "";
                } else {
                    switch (period) {
                        case "报批收文":
                            stage = "1";
                            break;
                        case "编制可研":
                            stage = "2";
                            break;
                        case "工程设计":
                            stage = "3";
                            break;
                        case "准备开工":
                            stage = "4";
                            break;
                        case "正在建设":
                            stage = "5";
                            break;
                        case "已经竣工":
                            stage = "6";
                            break;
                        case "项目跟进":
                            stage = "7";
                            break;
                    }
                }
                utils.addParam("class_name", industry
                );
                utils.addParam("stage", stage);
                // page is incremented before sending, e.g. from 1 the request asks for page 2. A
                // failed request steps it back, so that page is asked again.
                utils.addParam("page_num", ++page + "");
                utils.clicent();


            }

            @Override
            public void onRefreshing() {

                // Restarts paging before reloading; initDataFoot also resets it.
                page = 1;
                initDataFoot();
            }
        });
        // The list view is looked up from the list page just before this method runs, so the check
        // only guards a layout without that id.
        if (rlvContentFootPrintFragment != null) {

            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            rlvContentFootPrintFragment.setLayoutManager(manager);
            adapter = new SearchResultAdapter();
            rlvContentFootPrintFragment.setAdapter(adapter);
        }
        //地址赛选部分
        pvOptions = new OptionsPickerView(context);
        //获取json数据
        String province_data_json = JsonFileReader.getJson(context, "province_data.json");
        //解析json数据
        parseJson(province_data_json);
        //添加一级和二级的数据
        pvOptions.setPicker(provinceBeanList, cityList, true);
        //不循环
        pvOptions.setCyclic(false, false, false);
        // Turns cycling off for the picker as a whole, after the per-level call above.
        pvOptions.setCyclic(false);
        //设置选中的item
        pvOptions.setSelectOptions(0, 0, 0);
        //监听事件
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                //如果是北京，天津，重庆，上海，香港，澳门要过滤一下
                String city = provinceBeanList.get(options1).getPickerViewText();
                // For the six names listed, the province entry itself is used as the city label;
                // any other province uses the city at option2 in that province's city list.
                if ("北京".equals(city) || "上海".equals(city) || "天津".equals(city) || "重庆".equals(city) || "澳门".equals(city) || "香港".equals(city)) {
                    address = provinceBeanList.get(options1).getPickerViewText();
                } else {
                    address = cityList.get(options1).get(option2);
                }
                // The label feeds initDataFoot's city filter, so the list reloads for the chosen
                // city.
                tvCityFootPrintFragment.setText(address);
                initDataFoot();
            }
        });


    }

    /**
     * Expects an array of provinces, each with a name and a city array of objects with names. A
     * JSONException stops parsing, and the provinces read before it stay in both lists.
     */
    public void parseJson(String json) {
        try {
            //将json串转换为json数组
            JSONArray jsonArray = new JSONArray(json);
            // A recreated view parses again: the lists start empty, not with the provinces twice.
            provinceBeanList.clear();
            cityList.clear();
            //遍历省份信息
            for (int i = 0; i < jsonArray.length(); i++) {
                //获取省份基本信息
                JSONObject provinceObject = jsonArray.optJSONObject(i);
                //获取省份名字
                String provinceName = provinceObject.getString("name");
                //添加省数据
                provinceBeanList.add(new ProvinceBean(provinceName));
                //同样的操作，再通过省份信息json对象，获得城市的json数组对象
                JSONArray cityArray = provinceObject.optJSONArray("city");
                //新建一个城市的临时存储字符串集合
                cities = new ArrayList<>();
                //遍历城市
                for (int j = 0; j < cityArray.length(); j++) {
                    //获取城市名字
                    String cityName = cityArray.optJSONObject(j).optString("name");
                    //城市集合添加一个城市
                    cities.add(cityName);
                }
                //添加所有城市到集合中
                cityList.add(cities);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Serves the page views from the list it is given; the fragment passes its views list, so both
     * hold the same pages.
     */
    class MyViewPager extends PagerAdapter {

        public List<View> mListViews;

        public MyViewPager(List<View> mListViews) {
            this.mListViews = mListViews;
        }

        @Override
        public int getCount() {
            return mListViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself, so identity tells whether a view
            // belongs to a page.
            return view == object;
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // The page is attached before the lookups below, because they search the container for
            // the page's views.
            container.addView(mListViews.get(position), 0);
            // The map page needs this order: mapView must be found and created before initView
            // takes its map, and the option group must be found before any info window is
            // rendered.
            if (position == 0) {
                //获取地图控件引用
                mapView = container.findViewById(R.id.mapView);
                //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，实现地图生命周期管理
                mapView.onCreate(bundle);
                customInfoWindow = container.findViewById(R.id.custom_info_window);
                customInfoWindowOptions = container.findViewById(R.id.custom_info_window_options);
                ivFootprintBuildFragment.setBackground(null);
                ivFootprintBuildFragment.setImageDrawable(getResources().getDrawable(R.drawable.nav_icon_location));
                initView();
                initData();
                // The popup opens only while the map page is current, which isshow tracks.
                tvProjectBuildFragment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (!isshow) {
                            showPopuWindow();
                            ivIconDropDown.setImageResource(R.drawable.nav_icon_drop_down);
                        }

                    }
                });
            } else {

                // The list page's labels and views are found here first, since initViewFoot and
                // initDataFoot read them.
                tvCityFootPrintFragment = container.findViewById(R.id.tv_city_foot_print_fragment);
                rlvContentFootPrintFragment = container.findViewById(R.id.rlv_content_foot_print_fragment);
                tvIndustryFootPrintFragment = container.findViewById(R.id.tv_industry_foot_print_fragment);
                tvPeriodFootPrintFragment = container.findViewById(R.id.tv_period_foot_print_fragment);
                easyRefreshLayout = container.findViewById(R.id.easyrefreshlayout);
                ivFootprintBuildFragment.setImageDrawable(getResources().getDrawable(R.drawable.nav_icon_list));
                initViewFoot();
                initDataFoot();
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


            // Returns the same view that was just added, which isViewFromObject relies on.
            return views.get(position);
        }


    }


}
