/*
 * Shows construction projects as markers on an AMap map for the current city and district, with a
 * popup that filters them. onCreateView binds the views, starts the map, opens a loading dialog,
 * starts a one-shot location fix and requests the project list, then builds the filter popup,
 * whose type and period choices come from two more requests. Every project-list response replaces
 * the shared bean, and addMarkersToMap draws from it; info windows look a project up in bean by
 * marker title, show its pictures and text, and open ProjectDetailsActivity on tap. Confirming the
 * filter sends the chosen date range, periods and types and redraws the markers. Each time the
 * camera settles, the map centre is reverse-geocoded off the main thread, the shared city and
 * district in MyApplication are updated, and the list is loaded again.
 */
package com.weltedor.hbprojectnet.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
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
import com.google.gson.Gson;
import com.ihidea.multilinechooselib.MultiLineChooseLayout;
import com.weltedor.hbprojectnet.MyApplication;
import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.activity.ProjectDetailsActivity;
import com.weltedor.hbprojectnet.activity.SearchActivity;
import com.weltedor.hbprojectnet.adapter.CustomAdapter;
import com.weltedor.hbprojectnet.adapter.ImageAdapter;
import com.weltedor.hbprojectnet.adapter.MyAdapter;
import com.weltedor.hbprojectnet.adapter.MyAdapter2;
import com.weltedor.hbprojectnet.bean.Bean;
import com.weltedor.hbprojectnet.bean.BuildBean;
import com.weltedor.hbprojectnet.bean.Login;
import com.weltedor.hbprojectnet.bean.ProjectPeriodBean;
import com.weltedor.hbprojectnet.bean.ProjectTypeBean;
import com.weltedor.hbprojectnet.utils.Contants;
import com.weltedor.hbprojectnet.utils.HttpUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 项目
 */
public class BuildFragment extends SupportFragment implements LocationSource, AMapLocationListener, AMap.InfoWindowAdapter {

    /**
     * The search icon, project title and footprint icon are the three views whose clicks reach
     * onViewClicked.
     */
    @Bind(R.id.iv_search_build_fragment)
    ImageView ivSearchBuildFragment;
    @Bind(R.id.tv_project_build_fragment)
    TextView tvProjectBuildFragment;
    @Bind(R.id.iv_footprint_build_fragment)
    ImageView ivFootprintBuildFragment;
    /**
     * Arrow next to the title: set to nav_icon_drop_down when the popup opens and to
     * nav_icon_drop_up when it is dismissed.
     */
    @Bind(R.id.iv_icon_drop_down)
    ImageView ivIconDropDown;
    /**
     * Anchor below which the filter popup is shown.
     */
    @Bind(R.id.rl)
    RelativeLayout rl;

    /**
     * The fragment forwards its lifecycle to this view: onCreate, onResume, onPause and, in
     * onDestroyView, onDestroy.
     */
    @Bind(R.id.mapView)
    TextureMapView mapView;


    /**
     * Taken from mapView in initView; every marker, camera move and clear goes through it.
     */
    private AMap aMap;
    /**
     * Set by addMarkersToMap to the options of the last marker it drew, or left null when no
     * project had coordinates.
     */
    private MarkerOptions options;
    /**
     * A new instance is made on each view creation and swapped into fl_main when the footprint
     * icon is clicked.
     */
    private FootPrintFragment footPrintFragment;


    /**
     * render fills the info window only while this button is the checked one in
     * customInfoWindowOptions.
     */
    @Bind(R.id.custom_info_window)
    RadioButton customInfoWindow;
    @Bind(R.id.custom_info_window_options)
    RadioGroup customInfoWindowOptions;


    private Context context;
    /**
     * Latest project list, replaced whole by each successful response from initData or initHttp;
     * marker positions and info-window lookups both index into its msg list.
     */
    private BuildBean bean;
    private String image;
    private ImageView imageView;
    private ImageView imageView2;
    /**
     * Project passed to the most recent render; id below is that project's id.
     */
    private BuildBean.MsgBean msgBean;
    private RecyclerView recyclerViewPic;
    private String id;
    private CustomAdapter customAdapter;
    private CenterScrollListener centerScrollListener;
    private AlertDialog.Builder builder;
    private AlertDialog alertDialog;
    /**
     * Read from MyApplication when the fragment is constructed; set to null and saved back when
     * the share task answers with status 9.
     */
    private Login login = MyApplication.getLogin();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_build, container, false);
        // Must run before any field use below, since mapView and the other views are null until
        // bound.
        ButterKnife.bind(this, view);

        context = getContext();
        // The map view needs onCreate with the saved state before initView calls getMap on it.
        mapView.onCreate(savedInstanceState);
        // Must exist before initView registers it as the camera listener.
        centerScrollListener = new CenterScrollListener();

        // The loading dialog opens before any request starts. initData dismisses it once the first
        // project list has been drawn or the request has failed, and the footprint button stays
        // blocked until then.
        initDialog();
        initView();
        initData();

        // Builds the filter popup and starts the type and period requests; this does not wait for
        // the project list.
        initView2();

        // A fresh footprint fragment for each created view, so a recreated view never reuses the
        // previous instance.
        footPrintFragment = new FootPrintFragment();


        return view;
    }

    /**
     * Requests the project list for the current city and district, draws it as markers and closes
     * the loading dialog; for a logged-in user it also sends a daily share task with causeid 1. It
     * runs once from onCreateView and again from CenterScrollListener whenever the settled camera
     * resolves to an address.
     */
    private void initData() {
        HttpUtils httpUtils = new HttpUtils(Contants.HOME_BUILD) {
            @Override
            public void onError(Call call, Exception e, int id) {

                // A network failure still closes the dialog, which unblocks the footprint button.
                Toast.makeText(context, "网络异常", Toast.LENGTH_SHORT).show();
                alertDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("status");
                    // Only status "1" is parsed and drawn; any other status just closes the dialog
                    // and leaves the map as it was.
                    if (status.equals("1")) {
                        Gson gson = new Gson();
                        bean = gson.fromJson(response, BuildBean.class);

                        addMarkersToMap();
                        alertDialog.dismiss();
                    } else {
                        alertDialog.dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
        // Without a located city the request falls back to a fixed city and district.
        if (MyApplication.mLocation == null || MyApplication.mLocation.length() == 0 || MyApplication.mLocation.equals("")) {
            httpUtils.addParam("city", "石家庄");
            httpUtils.addParam("area", "裕华区");
        } else {
            // The last character of the located city is cut off before sending; a 4-character city
            // string is sent as its first 3 characters.
            String city = MyApplication.mLocation.substring(0, MyApplication.mLocation.length() - 1);
            httpUtils.addParam("city", city);
            httpUtils.addParam("area", MyApplication.mLocationDistrict);
            Log.i("====city====", city);
            Log.i("====area====", MyApplication.mLocationDistrict);
        }
        // Sends the request; the result arrives later through onResponse or onError above.
        httpUtils.clicent();

        // Only a logged-in user reports the share task; the token goes along with the user id.
        if (login != null) {
            HttpUtils httpUtils2 = new HttpUtils(Contants.MINE_SHARE_DAY_TASK) {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // Status 1 needs no action; 9 means the login has expired, 2 means the
                        // task was already shared today, and any other value means the share
                        // failed. Only 9 changes state.
                        if (jsonObject.getInt("status") == 1) {

                        } else if (jsonObject.getInt("status") == 9) {
                            // Clearing the login here and in MyApplication stops later runs of
                            // initData from sending this request again.
                            login = null;
                            MyApplication.saveLogin(login);
                            Log.e("TAG", "onResponse: 登陆已过期，请重新登录");
                        } else if (jsonObject.getInt("status") == 2) {
                            Log.e("TAG", "onResponse: 不能重复分享");
                        } else {
                            Log.e("TAG", "onResponse:分享失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            };
            httpUtils2.addParam("userid", login.UserId);
            httpUtils2.addParam("token", login.token);
            httpUtils2.addParam("causeid", "1");
            httpUtils2.clicent();
        }
    }

    /**
     * Makes this fragment the map's location source, turns on the my-location layer and its
     * button, styles the location marker, and registers centerScrollListener for camera moves
     * before starting the location client.
     */
    private void initView() {
        aMap = mapView.getMap();
        UiSettings uiSettings = aMap.getUiSettings();

        aMap.setLocationSource(this);//设置定位监听
        uiSettings.setMyLocationButtonEnabled(true);//设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);

        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.radiusFillColor(R.color.colorWordsBlue);
        myLocationStyle.strokeColor(R.color.colorWordsBlue);
        myLocationStyle.strokeWidth(2f);

        aMap.setMyLocationStyle(myLocationStyle);
        // centerScrollListener was created in onCreateView before this call, so a non-null
        // listener is registered.
        aMap.setOnCameraChangeListener(centerScrollListener);

        initLoc();

    }

    /**
     * Created in initLoc and released in onDestroyView.
     */
    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption = null;

    /**
     * Starts a high-accuracy location request that also asks for address details; each result
     * arrives in onLocationChanged.
     */
    private void initLoc() {
        //初始化定位
        mLocationClient = new AMapLocationClient(getActivity());
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置仅定位一次
        //true是只定位一次,false是连续定位
        mLocationOption.setOnceLocation(true);
        //设置是否强制刷新wifi
        mLocationOption.setWifiActiveScan(true);
        //禁止模拟定位
        mLocationOption.setMockEnable(false);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);

        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    private AMapLocation aMapLocation;
    /**
     * Date-range labels for the filter, filled by initData2.
     */
    private List<String> mDataList = new ArrayList<>();
    /**
     * Set at most once per initType response and read by the filter confirm button and by
     * initHttp.
     */
    private List<String> mTypeList = new ArrayList<>();
    private List<String> mTypeListIndex = new ArrayList<>();
    private List<String> mPeriodList = new ArrayList<>();
    /**
     * Project types from initType, each with its own selected flag; the adapter in rlvType shows
     * these objects, and the filter reads their flags.
     */
    private List<Bean> datas = new ArrayList<>();
    /**
     * Project periods from initPeriod, kept like datas and shown through myAdapter2.
     */
    private List<Bean> datasPeriod = new ArrayList<>();

    private List<String> mPeriodListIndex = new ArrayList<>();
    private List<String> multiChooseResult = new ArrayList<>();
    private List<String> flowLayoutResult = new ArrayList<>();

    /**
     * On a fix with error code 0, stores city and district in MyApplication for the next requests,
     * moves the camera to the fix at zoom 17, installs this fragment as info window adapter,
     * passes the fix to the map's location listener and toasts the address. Any other error code
     * is logged and toasted, and a null fix is ignored.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                aMapLocation.getLatitude();//获取纬度
                aMapLocation.getLongitude();//获取经度
                aMapLocation.getAccuracy();//获取精度信息
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(aMapLocation.getTime());
                df.format(date);//定位时间
                aMapLocation.getAddress();//地址，如果选择了逆地址解析就可以获取地址
                aMapLocation.getCountry();//国家信息
                aMapLocation.getProvince();//省信息
                aMapLocation.getCity();//城市信息
                aMapLocation.getDistrict();//城区信息
                aMapLocation.getStreet();//街道信息
                aMapLocation.getStreetNum();//街道门牌号信息
                aMapLocation.getCityCode();//城市编码
                aMapLocation.getAdCode();//地区编码

                // These shared values decide the city and area that initData and initHttp send.
                MyApplication.mLocation = aMapLocation.getCity();
                MyApplication.mLocationDistrict = aMapLocation.getDistrict();

                // Zoom is applied first and the centre second, so the map ends on the fix at level
                // 17.
                aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude())));
                // The custom info windows are installed only once a fix has succeeded.
                aMap.setInfoWindowAdapter(this);
                // mListener is the callback the map handed to activate; it draws the my-location
                // point.
                mListener.onLocationChanged(aMapLocation);
                StringBuffer buffer = new StringBuffer();
                buffer.append(aMapLocation.getCountry() + "" + aMapLocation.getProvince() + "" + aMapLocation.getCity() + "" + aMapLocation.getProvince() + "" + aMapLocation.getDistrict() + "" + aMapLocation.getStreet() + "" + aMapLocation.getStreetNum());
                Toast.makeText(getActivity(), buffer.toString(), Toast.LENGTH_LONG).show();
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
                Toast.makeText(getActivity(), "定位失败", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Adds a marker to the map for each project whose two coordinate strings are both non-null and
     * non-empty, skipping the rest. mapmarker2 is parsed as latitude and mapmarker1 as longitude,
     * so mapmarker1 "114.5" with mapmarker2 "38.0" gives LatLng(38.0, 114.5). Existing markers
     * stay; initHttp clears the map first. A coordinate that cannot be parsed throws to the
     * caller, and the markers added before it remain on the map.
     */
    private void addMarkersToMap() throws Exception {
        List<MarkerOptions> optionsList = new ArrayList<>();
        optionsList.clear();
        // Reset so that after the loop options holds only a marker drawn by this call.
        options = null;
        for (int i = 0; i < bean.getMsg().size(); i++) {
            if (bean.getMsg() != null
                    && bean.getMsg().get(i) != null
                    && ((bean.getMsg().get(i).getMapmarker2() != null
                    && bean.getMsg().get(i).getMapmarker1() != null) && (!bean.getMsg().get(i).getMapmarker2().equals("") && !bean.getMsg().get(i).getMapmarker1().equals("")))) {
                options = new MarkerOptions();
                options.icon(BitmapDescriptorFactory.fromResource(R.drawable.map_icon_location));
                options.position(new LatLng(Double.parseDouble(bean.getMsg().get(i).getMapmarker2()), Double.parseDouble(bean.getMsg().get(i).getMapmarker1())));
                // The title doubles as the key that getInfoWindow uses to find the project again,
                // so two projects with the same full title both match one marker.
                options.title(bean.getMsg().get(i).getFulltitle());
                options.snippet(bean.getMsg().get(i).getIntro())
                        .period(60);
                optionsList.add(options);
                aMap.addMarker(options);
            }
        }
    }


    private MarkerOptions getMarkerOptions(AMapLocation aMapLocation) {
        List<MarkerOptions> optionsList = new ArrayList<>();
        MarkerOptions options = null;
        for (int i = 0; i < bean.getMsg().size(); i++) {
            options = new MarkerOptions();
            options.icon(BitmapDescriptorFactory.fromResource(R.drawable.map_icon_location));
            options.position(new LatLng(Double.parseDouble(bean.getMsg().get(i).getMapmarker1()), Double.parseDouble(bean.getMsg().get(i).getMapmarker2())));
            options.title(bean.getMsg().get(i).getFulltitle());
            options.snippet(bean.getMsg().get(i).getIntro());
            optionsList.add(options);
        }
        return options;
    }

    //自定义InfoWindow
    public void render(Marker marker, View view, int postion) {
        // postion indexes bean.getMsg(); getInfoWindow passes each index whose title matches the
        // marker.
        if (customInfoWindowOptions.getCheckedRadioButtonId() == R.id.custom_info_window) {
            // Projects without pictures hide the picture strip. id and msgBean follow the project
            // rendered, with or without pictures.
            id = bean.getMsg().get(postion).getId();
            msgBean = bean.getMsg().get(postion);
            if (bean.getMsg().get(postion).getPic() == null || bean.getMsg().get(postion).getPic().size() == 0) {
                recyclerViewPic = (RecyclerView) view.findViewById(R.id.rlv_pic);
                recyclerViewPic.setVisibility(View.GONE);
            } else {
                recyclerViewPic = (RecyclerView) view.findViewById(R.id.rlv_pic);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerViewPic.setLayoutManager(linearLayoutManager);
                ImageAdapter imageAdapter = new ImageAdapter(context, msgBean);
                recyclerViewPic.setAdapter(imageAdapter);
            }

            // The listener reads the id field when tapped, so it opens the project from the most
            // recent render.
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_custom_info);
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ProjectDetailsActivity.class);
                    intent.putExtra("id", id);
                    context.startActivity(intent);
                }
            });
            // A non-null title is shown in blue at size 15 and a non-null snippet in black at size
            // 12; a null one clears its text view.
            String title = marker.getTitle();
            TextView titleUi = ((TextView) view.findViewById(R.id.title));
            if (title != null) {
                SpannableString titleText = new SpannableString(title);
                titleText.setSpan(new ForegroundColorSpan(Color.BLUE), 0,
                        titleText.length(), 0);
                titleUi.setTextSize(15);
                titleUi.setText(titleText);

            } else {
                titleUi.setText("");
            }
            String snippet = marker.getSnippet();
            TextView snippetUi = ((TextView) view.findViewById(R.id.snippet));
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
            // When the other option is checked, the view comes back from getInfoWindow without
            // project content.
            Log.d("TAG", "render: ");
        }
    }


    //激活定位
    private OnLocationChangedListener mListener = null;
    private boolean isFirstLoc = true;

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // The map calls this when the location layer is enabled; onLocationChanged forwards fixes
        // to the stored listener.
        mListener = onLocationChangedListener;
    }

    @Override
    public void deactivate() {
        // After this call mListener is null until the map activates the source again.
        mListener = null;
    }

    private PopupWindow mPopupWindow;
    /**
     * Inflated once in initView2; each PopupWindow from showPopuWindow wraps this same view, so
     * the selections inside it persist between openings.
     */
    private View viewPopup;
    private RadioGroup radiogroup;
    private TextView multiChooseP;
    private MultiLineChooseLayout multiChoose;
    private MultiLineChooseLayout multiChoosePeriod;
    private MultiLineChooseLayout singleChoose;
    private TextView singleChooseTv;
    private TextView textViewCance;
    private TextView textViewEnsure;
    private TextView multiChooseTv;
    private WindowManager windowManager;

    @Override
    public void onResume() {

        super.onResume();
        // The map view pauses and resumes together with the fragment.
        mapView.onResume();
    }

    @Override
    public void onPause() {

        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    @Override
    public void onDestroy() {

        super.onDestroy();
    }


    /**
     * The map and the location client are released before unbind, because unbind sets mapView to
     * null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mapView.onDestroy();
        mLocationClient.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * Touches outside do not close the dialog. It is closed by initData's first answer, or by the
     * filter's confirm button.
     */
    private void initDialog() {
        builder = new AlertDialog.Builder(getContext());
        View view1 = LayoutInflater.from(getContext()).inflate(R.layout.progress_loading_view, null);
        builder.setView(view1);
        alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        // Shown right away, so it is already open when initData sends its request.
        alertDialog.show();
    }

    @OnClick({R.id.iv_search_build_fragment, R.id.tv_project_build_fragment, R.id.iv_footprint_build_fragment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search_build_fragment:
                context.startActivity(new Intent(context, SearchActivity.class));
                break;
            case R.id.tv_project_build_fragment:
                // The arrow turns to drop_down when the popup opens; the popup's dismiss listener
                // turns it back to drop_up.
                showPopuWindow();
                ivIconDropDown.setImageResource(R.drawable.nav_icon_drop_down);
                break;
            case R.id.iv_footprint_build_fragment:
                // The footprint screen opens only once the loading dialog is gone, after the first
                // list has loaded or failed, or after a filter was confirmed.
                if (alertDialog.isShowing()) {
                    Toast.makeText(context, "请先加载完", Toast.LENGTH_SHORT).show();
                } else {
                    // addToBackStack lets the back key return from the footprint fragment to this
                    // map.
                    getFragmentManager()
                            .beginTransaction()
                            .addToBackStack(null)
                            .replace(R.id.fl_main, footPrintFragment)
                            .commit();
                }
                break;
        }
    }

    private RecyclerView rlvType;
    private RecyclerView rlvPeriod;
    private MyAdapter myAdapter;
    private MyAdapter2 myAdapter2;
    private String textSelect = "";
    private String textSelectType = "";
    private String textSingle = "";

    /**
     * Inflates the popup content once, gives both choice lists a 3-column grid, starts the type
     * and period requests and fills the date labels.
     */
    private void initView2() {
        viewPopup = LayoutInflater.from(context).inflate(R.layout.new_popup_build_fragment, null);
        radiogroup = (RadioGroup) viewPopup.findViewById(R.id.radiogroup);
        rlvType = (RecyclerView) viewPopup.findViewById(R.id.rlv_type_popup_build);
        rlvPeriod = (RecyclerView) viewPopup.findViewById(R.id.rlv_period_popup_build);
        textViewCance = (TextView) viewPopup.findViewById(R.id.tv_cancel_popup);
        textViewEnsure = (TextView) viewPopup.findViewById(R.id.tv_ensure_popup);

        //设置排列方式
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getContext(), 3);
        rlvType.setLayoutManager(gridLayoutManager2);
        GridLayoutManager gridLayoutManager3 = new GridLayoutManager(getContext(), 3);
        rlvPeriod.setLayoutManager(gridLayoutManager3);

        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        int width = windowManager.getDefaultDisplay().getWidth();
        int height = windowManager.getDefaultDisplay().getHeight();
        initType();
        initPeriod();
        initData2();
    }

    /**
     * Loads the project periods into datasPeriod, all unselected, and sets a new MyAdapter2 on
     * rlvPeriod for every response.
     */
    private void initPeriod() {
        HttpUtils httpUtils = new HttpUtils(Contants.HOME_PROJECT_PERIOD) {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Gson gson = new Gson();
                ProjectPeriodBean projectPeriodBean = gson.fromJson(response, ProjectPeriodBean.class);
                // Cleared first, so a recreated view does not list the periods twice.
                datasPeriod.clear();
                for (int i = 0; i < projectPeriodBean.getMsg().size(); i++) {
                    datasPeriod.add(new Bean(projectPeriodBean.getMsg().get(i).getTypename(), false));
                }
                myAdapter2 = new MyAdapter2(getContext(), datasPeriod);
                rlvPeriod.setAdapter(myAdapter2);
            }
        };
        httpUtils.clicent();
    }

    /**
     * Loads the project types into datas the same way initPeriod loads periods; clearing first
     * keeps a recreated view from listing each type twice.
     */
    private void initType() {
        HttpUtils httpUtils = new HttpUtils(Contants.HOME_PROJECT_TYPE) {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("=========", response);
                Gson gson = new Gson();
                ProjectTypeBean projectTypeBean = gson.fromJson(response, ProjectTypeBean.class);
                datas.clear();
                for (int i = 0; i < projectTypeBean.getMsg().size(); i++) {
                    datas.add(new Bean(projectTypeBean.getMsg().get(i).getFoldername(), false));
                }
                myAdapter = new MyAdapter(getContext(), datas);
                rlvType.setAdapter(myAdapter);
            }
        };
        httpUtils.clicent();

    }

    /**
     * Builds a new focusable popup around the shared viewPopup, shows it below rl and sets the
     * listeners again; they replace those from the previous opening because the views are the
     * same.
     */
    private void showPopuWindow() {
        mPopupWindow = new PopupWindow(viewPopup, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        // A background drawable is set so that touches outside the popup can dismiss it.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        mPopupWindow.getContentView().setFocusableInTouchMode(true);
        mPopupWindow.getContentView().setFocusable(true);
        mPopupWindow.showAsDropDown(rl);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivIconDropDown.setImageResource(R.drawable.nav_icon_drop_up);
            }
        });


        // Whenever the checked date button changes, its label is stored in textSingle; the button
        // labelled 不限 stores an empty string, which sends no date limit.
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                int radioButtonId = radioGroup.getCheckedRadioButtonId();
                RadioButton rb = (RadioButton) radioGroup.findViewById(radioButtonId);
                String s = rb.getText().toString();
                if (s.equals("不限")) {
                    textSingle = "";
                } else {
                    textSingle = s;
                }
            }
        });

        //取消筛选
        textViewCance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });

        //确定筛选
        textViewEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The request runs only when at least one of these selection strings is non-empty:
                // the date, or the names of the chosen types and periods.
                textSelect = "";
                textSelectType = "";
                for (Bean b : datasPeriod) {
                    // Names are joined with no separator, because the strings are only tested for
                    // emptiness; selected "A" and "B" give "AB".
                    textSelect += b.isFlag() ? b.getName() : "";
                }
                for (Bean b : datas) {
                    textSelectType += b.isFlag() ? b.getName() : "";
                }
                if (textSingle.equals("") && textSelectType.equals("") && textSelect.equals("")) {
                    Toast.makeText(context, "请先选择标签", Toast.LENGTH_SHORT).show();
                } else {
                    // The request starts, then the loading dialog and the popup close without
                    // waiting for the answer.
                    initHttp();
                    alertDialog.dismiss();
                    mPopupWindow.dismiss();
                }
            }
        });
    }

    /**
     * Sends the filter request for the chosen date range, periods and types in the current city
     * and area. On status "1" with at least one project it clears the map and draws the new
     * markers; an empty result only shows a toast and keeps the old markers.
     */
    private void initHttp() {
        HttpUtils httpUtils = new HttpUtils(Contants.HOME_PROJECT_FILTER) {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("status");
                    if (status.equals("1")) {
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


        httpUtils.addParam("date_time", textSingle);
        for (int i = 0; i < datasPeriod.size(); i++) {
            if (datasPeriod.get(i).isFlag() == true) {
                // The key uses the position in the whole list, not the count of selected items:
                // choosing periods at positions 0 and 2 sends pubsh_arr[0] and pubsh_arr[2].
                httpUtils.addParam("pubsh_arr[" + i + "]", datasPeriod.get(i).getName() + "");
                String period = datasPeriod.get(i).getName() + "";
            }
        }
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).isFlag() == true) {
                // Types follow the same indexing, as class_arr[i].
                httpUtils.addParam("class_arr[" + i + "]", datas.get(i).getName() + "");
            }
        }

        // Unlike initData, an empty district here also makes the request fall back to the fixed
        // city and district.
        if (MyApplication.mLocation == null || MyApplication.mLocation.length() == 0 || MyApplication.mLocation.equals("") || MyApplication.mLocationDistrict == null || MyApplication.mLocationDistrict.length() == 0 || MyApplication.mLocationDistrict.equals("")) {
            httpUtils.addParam("city", "石家庄");
            httpUtils.addParam("area", "裕华区");
        } else {
            // The city is trimmed the same way as in initData.
            String city = MyApplication.mLocation.substring(0, MyApplication.mLocation.length() - 1);
            httpUtils.addParam("city", city);
            httpUtils.addParam("area", MyApplication.mLocationDistrict);
        }

        httpUtils.clicent();
    }


    /**
     * Fills the four date-range labels; clearing first keeps a repeated call from adding them
     * twice.
     */
    private void initData2() {

        mDataList.clear();
        mDataList.add("一周内");
        mDataList.add("一个月内");
        mDataList.add("三个月内");
        mDataList.add("六个月内");
    }

    //自定义点点击弹出
    @Override
    public View getInfoWindow(Marker marker) {
        // A new layout is inflated for every call; render runs for each project whose title equals
        // the marker's title, and the view is returned even when none matches.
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

    /**
     * Reloads the projects when the map settles over a new area; onCameraChange does nothing.
     */
    class CenterScrollListener implements AMap.OnCameraChangeListener {

        @Override
        public void onCameraChange(CameraPosition cameraPosition) {

        }

        @Override
        public void onCameraChangeFinish(CameraPosition cameraPosition) {
            //可以获取中间地图上的为位置
            final LatLng latLng = cameraPosition.target;

            //由经纬度获取城市或商圈
            new Thread(new Runnable() {
                // The loop body runs once: a found address sets exit, and a null address breaks
                // out.
                public volatile boolean exit = false;

                @Override
                public void run() {
                    while (!exit) {

                        // getFromLocation returns the address directly rather than through a
                        // callback, which is why the lookup runs on this worker thread.
                        GeocodeSearch geocoderSearch = new GeocodeSearch(getActivity());
                        LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
                        // Reverse-geocode query for the map centre, with a search radius of 1000
                        // and AMap coordinates.
                        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 1000, GeocodeSearch.AMAP);

                        RegeocodeAddress address = null;
                        try {
                            address = geocoderSearch.getFromLocation(query);
                        } catch (AMapException e) {
                            e.printStackTrace();
                        }
                        if (address != null) {

                            // Markers are cleared, on the main thread that draws them, only when the
                            // city changes (or none was located yet). initData below then loads and
                            // draws the projects for the new city and district.
                            if (address.getCity().equals(MyApplication.mLocation)) {
                            } else {
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        aMap.clear();
                                    }
                                });
                            }
                            // The new city and district become the values that initData, called
                            // next, and later filter requests send.
                            MyApplication.mLocation = address.getCity();
                            MyApplication.mLocationDistrict = address.getDistrict();
                            Log.i("====city====", MyApplication.mLocation);
                            Log.i("====area====", MyApplication.mLocationDistrict);
                            // Each settled camera move that resolves to an address reloads the
                            // projects, and for a logged-in user it sends the share-task request
                            // again.
                            initData();
                            exit = true;

                        } else {
                            break;
                        }

                    }
                }
            }).start();
        }
    }


}
