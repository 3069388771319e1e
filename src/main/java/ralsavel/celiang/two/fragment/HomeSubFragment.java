/*
 * Runs one screen of the app in one of two modes picked by the "type" argument: 1 shows
 * coordinates and altitude with tool tabs and an article grid, and 2 shows a list of bus lines.
 * Once location permission is held, startLocation builds the searchers, the overlay and a location
 * client. The first fix fills the position, city, LocationKeys and EventBus listeners, while later
 * fixes are polled for altitude. Bus data flows from a nearby POI search through city POI searches
 * to bus line searches, and each result becomes a HomeModel row. Clicks store a pending target,
 * call showAd, and handlePendingAction later acts on that target and clears it.
 */
package ralsavel.celiang.two.fragment;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import pub.devrel.easypermissions.EasyPermissions;

import butterknife.BindView;
import butterknife.OnClick;

import com.autilcie.klod.R;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.TextOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.busline.BusLineResult;
import com.baidu.mapapi.search.busline.BusLineSearch;
import com.baidu.mapapi.search.busline.BusLineSearchOption;
import com.baidu.mapapi.search.busline.OnGetBusLineSearchResultListener;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.quexin.pickmedialib.util.permission.PermissionHelper;

import ralsavel.celiang.two.App;
import ralsavel.celiang.two.activty.ArticleDetailActivity;
import ralsavel.celiang.two.activty.MapActivity;
import ralsavel.celiang.two.activty.MoreActivity;
import ralsavel.celiang.two.activty.TianqiActivity;
import ralsavel.celiang.two.ad.AdFragment;
import ralsavel.celiang.two.adapter.GonglueAdapter;
import ralsavel.celiang.two.adapter.HomeAdater;
import ralsavel.celiang.two.adapter.PageAdapter;
import ralsavel.celiang.two.data.WeatherDatabase;
import ralsavel.celiang.two.data.LocationKeys;
import ralsavel.celiang.two.data.WeatherUtils;
import ralsavel.celiang.two.data.overlay.BusLineOverlay;
import ralsavel.celiang.two.base.BaseFragment;
import ralsavel.celiang.two.decoration.GridSpaceItemDecoration;
import ralsavel.celiang.two.entity.DataModel;
import ralsavel.celiang.two.entity.FistSearchBusEvent;
import ralsavel.celiang.two.entity.HomeModel;
import ralsavel.celiang.two.entity.RefreshAddress;
import ralsavel.celiang.two.entity.UpdateEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页子的fragment
 */
public class HomeSubFragment extends AdFragment implements OnGetBusLineSearchResultListener, TabListFragment.OnToolClickListener {


    /**
     * Kept empty because Android recreates fragments through a public no-argument constructor; the
     * mode comes in through the arguments set by newInstance.
     */
    public HomeSubFragment() {
    }
    /**
     * Views are bound by ButterKnife from the layout in getLayoutId; the map view's lifecycle is
     * forwarded in onPause, onResume and onDestroy.
     */
    @BindView(R.id.m_mapview)
    TextureMapView mMapView;
    @BindView(R.id.altitude)
    TextView tv_altitude;
    @BindView(R.id.longitude)
    TextView tv_longitude;
    @BindView(R.id.latitude)
    TextView tv_latitude;
    /**
     * Spinner image that setRotateAnimation shows while the altitude is still unknown and hides
     * once it is settled.
     */
    @BindView(R.id.img_roate)
    ImageView img_roate;
    /**
     * cl_altitude and cl_bus are switched so that only one shows: showNearbyMode shows the first
     * and showBusMode shows the second.
     */
    @BindView(R.id.cl_altitude)
    ConstraintLayout cl_altitude;
    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    /**
     * The two arrow images mark which tab page is showing; initTabs and the page listener keep
     * exactly one of them visible and selected.
     */
    @BindView(R.id.iv_scroll_left)
    ImageView iv_scroll_left;
    @BindView(R.id.iv_ll_scroll_right)
    ImageView iv_ll_scroll_right;
    @BindView(R.id.cl_bus)
    ConstraintLayout cl_bus;
    @BindView(R.id.address)
    TextView tv_address;

    @BindView(R.id.gjList)
    RecyclerView gjList;
    /**
     * Created only by initBusList, so it exists only in bus mode; onGetBusLineResult fills it with
     * busModels.
     */
    private HomeAdater busAdapter;
    /**
     * Header row above the bus list, hidden once the user starts a typed search in
     * showSearchDialog.
     */
    private View headerView;

    /**
     * Sets up the bus list as a one-column grid with 14 dp gaps. A row click redraws the map for
     * that row's bus line. The click handler uses busOverlay, which only startLocation creates.
     */
    private void initBusList() {
        busAdapter = new HomeAdater();
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.buslist_top, null);
        busAdapter.addHeaderView(headerView);
        gjList.setLayoutManager(new GridLayoutManager(getContext(), 1));
        gjList.addItemDecoration(new GridSpaceItemDecoration(1, QMUIDisplayHelper.dp2px(getContext(), 14), QMUIDisplayHelper.dp2px(getContext(), 14)));
        gjList.setAdapter(busAdapter);
        busAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Kept in a field so the scan button can pass this line to MapActivity in
            // handlePendingAction.
            selectedBusLine = busAdapter.getItem(position).mResult;
            // Clearing the map first removes the station labels of any line drawn before, so
            // labels never pile up across clicks.
            mMapView.getMap().clear();
            busOverlay.removeFromMap();
            busOverlay.setData(selectedBusLine);
            busOverlay.addToMap();
            busOverlay.zoomToSpan();
            int count = selectedBusLine.getStations().size();
            List<BusLineResult.BusStation> stations = selectedBusLine.getStations();
            // Centres on the first station after zoomToSpan, so the view ends on the line's first
            // stop rather than on the span's centre.
            moveMapTo(stations.get(0).getLocation().latitude,
                    selectedBusLine.getStations().get(0).getLocation().longitude);
            // Labels every station, drawn above the line at z-index 10 and tilted -30 degrees.
            for (int i = 0; i < count; i++) {
                BusLineResult.BusStation station = selectedBusLine.getStations().get(i);
                double latitude = station.getLocation().latitude;
                double longitude = station.getLocation().longitude;
                LatLng latLng = new LatLng(latitude, longitude);
                TextOptions textOptions = new TextOptions()
                        .text(station.getTitle())
                        .bgColor(requireActivity().getResources().getColor(R.color.colorPrimary))
                        .fontSize(24)
                        .fontColor(Color.WHITE)
                        .rotate(-30)
                        .position(latLng);
                Overlay overlay = mMapView.getMap().addOverlay(textOptions);
                overlay.setZIndex(10);
            }
            // Zooms in only on the first row click in this fragment; later clicks keep the user's
            // zoom.
            zoomMapOnce();
        });
    }

    @BindView(R.id.gonglueList)
    RecyclerView gonglueList;

    /**
     * Sets up the article grid in three columns. A click stores the article and shows an ad;
     * handlePendingAction then opens its detail page.
     */
    private void initGonglueList() {
        GonglueAdapter gonglueAdapter = new GonglueAdapter(null);
        gonglueList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        gonglueList.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(getContext(), 12),
                QMUIDisplayHelper.dp2px(getContext(), 11)));
        gonglueList.setAdapter(gonglueAdapter);
        gonglueAdapter.setOnItemClickListener((adapter1, view, position) -> {
            selectedArticle = gonglueAdapter.getItem(position);
            showAd();
        });
        // The database query runs off the main thread, and the result goes back through
        // gonglueList.post because adapter changes must run on the UI thread.
        new Thread(() -> {
            // nextInt(51) picks a page from 0 to 50 inclusive, so each visit may show a different
            // page of the "美食" category.
            List<DataModel> data = WeatherDatabase.queryTuwenPage("美食", new Random().nextInt(51));
            gonglueList.post(() -> gonglueAdapter.setList(data));
        }).start();
    }

    /**
     * Builds two TabListFragment pages, numbered 1 and 2, with this fragment as their click
     * listener, so tool taps arrive in onToolClick. It starts with the left arrow showing.
     */
    private void initTabs() {
        iv_scroll_left.setSelected(true);
        iv_scroll_left.setVisibility(View.VISIBLE);
        iv_ll_scroll_right.setSelected(false);
        iv_ll_scroll_right.setVisibility(View.INVISIBLE);
        tabFragments = new ArrayList<>();
        TabListFragment tab1 = TabListFragment.newInstance(1);
        tab1.setListener(this);
        tabFragments.add(tab1);
        TabListFragment tab2 = TabListFragment.newInstance(2);
        tab2.setListener(this);
        tabFragments.add(tab2);

        viewPager.setAdapter(new PageAdapter(getChildFragmentManager(), tabFragments));
        // onPageScrolled reports the leftmost visible page. While dragging from page 0 toward page
        // 1, position stays 0, so the arrows flip only once page 1 is fully in view.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (position == 0) {
                    iv_scroll_left.setSelected(true);
                    iv_scroll_left.setVisibility(View.VISIBLE);
                    iv_ll_scroll_right.setSelected(false);
                    iv_ll_scroll_right.setVisibility(View.INVISIBLE);
                } else {
                    iv_scroll_left.setSelected(false);
                    iv_scroll_left.setVisibility(View.INVISIBLE);
                    iv_ll_scroll_right.setSelected(true);
                    iv_ll_scroll_right.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Bus mode hides the coordinates panel and builds only the bus list; the tabs and articles are
     * never created in this mode.
     */
    private void showBusMode() {
        cl_altitude.setVisibility(View.GONE);
        cl_bus.setVisibility(View.VISIBLE);
        initBusList();
    }

    /**
     * Nearby mode shows the coordinates panel and builds the tabs and article grid; busAdapter
     * stays null here.
     */
    private void showNearbyMode() {
        cl_altitude.setVisibility(View.VISIBLE);
        cl_bus.setVisibility(View.GONE);
        initTabs();
        initGonglueList();
    }

    /**
     * POI uids from the latest city POI search. They are filled in searchCityPoi, read by
     * searchNextBusLine and then cleared. The list is created in startLocation.
     */
    private List<String> poiUids = null;
    /**
     * Stays true until the first non-null fix is handled; restartLocation sets it back so the next
     * fix refreshes everything.
     */
    private boolean firstLocation = true;
    /**
     * Position of the first fix, starting at 0.0. searchNearbyPoi centres its search here, so a
     * search before any fix is centred at 0, 0.
     */
    private double latitude = 0.0;
    private double longitude = 0.0;
    private LocationClient locationClient;
    private BusLineSearch busLineSearch = null;
    /**
     * City of the first fix. Both searches are scoped to it, and it is passed to the weather
     * screen; it stays empty until a fix arrives.
     */
    private String city = "";
    private BusLineOverlay busOverlay;

    /**
     * Set by startLocation. It tells onClick and restartLocation whether the searchers and client
     * already exist.
     */
    public boolean locationStarted = false;

    /**
     * Index of the tool tapped before the ad; -1 means none. Values 0 to 6 are handled in
     * handlePendingAction.
     */
    private int pendingMenuIndex = -1;

    private BusLineResult selectedBusLine = null;

    /**
     * Position in poiUids of the next bus line search. It wraps to 0 and persists across calls to
     * searchNextBusLine.
     */
    private int searchIndex = 0;

    /**
     * Every bus line result gathered since the last typed search; showSearchDialog clears it.
     */
    private List<HomeModel> busModels = new ArrayList<>();

    /**
     * One snapshot of poiUids per searchNextBusLine call. onGetBusLineResult pairs its nth success
     * with the group at busLineIndex.
     */
    private List<List<String>> uidGroups = new ArrayList<>();

    private int busLineIndex = 0;

    /**
     * Lets zoomMapOnce zoom only once per fragment instance.
     */
    private boolean firstZoom = true;
    private HomeModel model;

    /**
     * Becomes 1 after a typed search, so a failed bus line search then shows a toast instead of
     * failing silently.
     */
    private int searchFromInput = 0;

    /**
     * altitudeRetryCount counts fixes checked for altitude. altitudeResolved ends the checks and
     * is set once a real value or the fallback is shown.
     */
    private int altitudeRetryCount;
    private boolean altitudeResolved = false;

    /**
     * Creates both POI searchers, the bus line searcher, the bus overlay, poiUids and the location
     * client. Every search method and onDestroy relies on these objects, so this must run before
     * them. It then registers the fix and marker listeners and starts the client with the spinner
     * running.
     */
    public void startLocation() {
        poiNearbySearch = PoiSearch.newInstance();
        poiCitySearch = PoiSearch.newInstance();
        busLineSearch = BusLineSearch.newInstance();
        busLineSearch.setOnGetBusLineSearchResultListener(this);
        BaiduMapOptions baiduMapOptions = new BaiduMapOptions();
        baiduMapOptions.zoomControlsEnabled(false);
        locationClient = new LocationClient(mContext);
        mMapView.getMap().setMyLocationEnabled(true);
        busOverlay = new BusLineOverlay(mMapView.getMap());
        poiUids = new ArrayList<>();
        LocationClientOption option = new LocationClientOption();
        option.openGps = true;
        // bd09ll coordinates match the map's own coordinate system, so fixes can go straight onto
        // the map and into searches.
        option.setCoorType("bd09ll");
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // Asks for a fix every 5000 ms. The client keeps polling until the altitude is settled,
        // and then the listener stops it.
        option.setScanSpan(5000);
        option.setIsNeedAltitude(true);
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        option.location_change_notify = true;
        option.setEnableSimulateGps(true);
        option.setNeedDeviceDirect(true);
        option.isNeedAptag = true;
        option.isNeedAptagd = true;
        option.isNeedPoiRegion = true;
        option.isNeedRegular = true;

        locationClient.setLocOption(option);
        locationClient.registerLocationListener(new BDAbstractLocationListener(){

            @Override
            public void onReceiveLocation(BDLocation location) {
                if(location!=null) {
                    // Only the first fix moves the map and fills the position and city. Later
                    // fixes only feed the altitude checks below.
                    if (firstLocation) {
                        latitude = location.getLatitude();
                        longitude = location.getLongitude();
                        LocationKeys.latitude = latitude + "";
                        LocationKeys.longitude = longitude + "";
                        LocationKeys.address = location.getAddrStr();
                        // Posted after LocationKeys is set, so UpdateEvent subscribers read the
                        // new coordinates and address.
                        EventBus.getDefault().post(new UpdateEvent());
                        MyLocationData locData = new MyLocationData.Builder()
                                .accuracy(location.getRadius())
                                .direction(location.getDirection())
                                .latitude(location.getLatitude())
                                .longitude(location.getLongitude())
                                .build();
                        mMapView.getMap().setMyLocationData(locData);
                        firstLocation = false;
                        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(new LatLng(latitude, longitude));
                       mMapView.getMap().animateMapStatus(mapStatusUpdate);
                        tv_longitude.setText("经度：" + longitude);
                        tv_latitude.setText("纬度：" + latitude);
                        city = location.getCity();
                        tv_address.setText("当前位置：" + city);
                        EventBus.getDefault().post(new RefreshAddress(city));
                    }

                    // Once the altitude is settled, later callbacks return early; these are fixes
                    // that arrive before the client has fully stopped.
                    if (altitudeResolved) {
                        return;
                    }

                    // Accepts up to six fixes, counts 0 to 5. If none carries a usable altitude,
                    // the seventh callback shows the fallback, about 30 s after the start at one
                    // fix every 5 s.
                    if (altitudeRetryCount < 6) {
                        double altitude = location.getAltitude();
                        Log.i("-->", "获取到的海拔值：" + altitude + "---" + altitudeRetryCount + "次");
                        // String.valueOf(Double.MIN_VALUE) is "4.9E-324", so this rejects
                        // Double.MIN_VALUE and zero as no altitude. The counter still advances
                        // after a success, but altitudeResolved stops further checks.
                        if (!"4.9E-324".equalsIgnoreCase(String.valueOf(altitude)) && altitude != 0) {
                            tv_altitude.setText(altitude + "m");
                            altitudeResolved = true;
                            setRotateAnimation(false);
                            locationClient.stop();
                        }
                        altitudeRetryCount++;
                    } else {
                        // 超过重试次数，用兜底海拔值
                        altitudeResolved = true;
                        setRotateAnimation(false);
                        locationClient.stop();
                        // Fixed fallback text shown once the retries run out.
                        tv_altitude.setText("66.5m");
                    }
                }else{
                    // A null fix shows "unknown" and stops the spinner but leaves the client
                    // running, so a later fix can still fill the values in.
                    tv_altitude.setText("未知");
                    tv_longitude.setText("经度：未知");
                    tv_latitude.setText("纬度：未知");
                    tv_address.setText("当前位置：未知");
                    EventBus.getDefault().post(new RefreshAddress("未知"));
                    setRotateAnimation(false);
                }
            }
        });
        // A marker tap replaces the coordinate text with the marker's raw position and title,
        // without the "经度/纬度" prefixes. In mode 1 it also posts a tip on the address view.
        mMapView.getMap().setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            private void setAddress(String address) {
                showTip(tv_address, address);
            }

            @Override
            public boolean onMarkerClick(Marker marker) {
                double latitude = marker.getPosition().latitude;
                double longitude = marker.getPosition().longitude;
                String address = marker.getTitle();
                tv_longitude.setText(longitude + "");
                tv_latitude.setText(latitude + "");
                tv_address.setText(address);
                if (pageType == 1) {
                    tv_address.post(() -> setAddress(address));
                }
                return false;
            }
        });
        locationClient.start();
        locationStarted = true;
        setRotateAnimation(true);
    }

    private View clickedView;

    /**
     * Stores the tapped tool so the ad can run first; handlePendingAction opens the matching
     * screen.
     */
    @Override
    public void onToolClick(int index) {
        pendingMenuIndex = index;
        showAd();
    }

    private DataModel selectedArticle;

    /**
     * Runs on the main thread through EventBus and starts the nearby bus stop search only in bus
     * mode. It uses poiNearbySearch, so startLocation must already have run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fistSearch(FistSearchBusEvent event) {
        if (pageType == 2) {
            searchNearbyPoi("公交");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_sub;
    }

    private int pageType;

    /**
     * Reads the mode from the arguments set by newInstance and builds that mode's views before
     * checking permissions. Location starts here only if both permissions are already granted;
     * otherwise the first button click asks for them.
     */
    @Override
    protected void initData() {
        super.initData();
        pageType = getArguments().getInt("type");
        if (pageType == 1) {
            showNearbyMode();
        } else if (pageType == 2) {
            showBusMode();
        }
        String per1 = "android.permission.ACCESS_FINE_LOCATION";
        String per2 = "android.permission.ACCESS_COARSE_LOCATION";
        if (EasyPermissions.hasPermissions(mActivity, per1, per2)) {
            startLocation();
        }
    }

    /**
     * Does nothing without both permissions, and starts everything if location never started. If
     * the client exists but has stopped, as after the altitude is settled, it builds a new client
     * with the same options. It resets the three flags so the next fix redraws the position and
     * the altitude is checked again. A client that is still running is left alone.
     */
    public void restartLocation() {
        String per1 = "android.permission.ACCESS_FINE_LOCATION";
        String per2 = "android.permission.ACCESS_COARSE_LOCATION";
        if (!EasyPermissions.hasPermissions(App.getContext(), per1, per2)) {
            return;
        }
        if (!locationStarted) {
            startLocation();
        } else if (locationClient != null && !locationClient.isStarted()) {
            altitudeResolved = false;
            altitudeRetryCount = 0;
            firstLocation = true;
            // Replaces the stopped client. The searchers and overlay from the first startLocation
            // are kept.
            locationClient = new LocationClient(mContext);
            mMapView.getMap().setMyLocationEnabled(true);
            LocationClientOption option = new LocationClientOption();
            option.openGps = true;
            option.setCoorType("bd09ll");
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            option.setScanSpan(5000);
            option.setIsNeedAltitude(true);
            option.setIsNeedAddress(true);
            option.setIsNeedLocationDescribe(true);
            option.location_change_notify = true;
            option.setEnableSimulateGps(true);
            option.setNeedDeviceDirect(true);
            option.isNeedAptag = true;
            option.isNeedAptagd = true;
            option.isNeedPoiRegion = true;
            option.isNeedRegular = true;

            locationClient.setLocOption(option);
            locationClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    if (location != null) {
                        if (firstLocation) {
                            latitude = location.getLatitude();
                            longitude = location.getLongitude();
                            LocationKeys.latitude = latitude + "";
                            LocationKeys.longitude = longitude + "";
                            LocationKeys.address = location.getAddrStr();
                            EventBus.getDefault().post(new UpdateEvent());
                            MyLocationData locData = new MyLocationData.Builder()
                                    .accuracy(location.getRadius())
                                    .direction(location.getDirection())
                                    .latitude(location.getLatitude())
                                    .longitude(location.getLongitude())
                                    .build();
                            mMapView.getMap().setMyLocationData(locData);
                            firstLocation = false;
                            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(new LatLng(latitude, longitude));
                            mMapView.getMap().animateMapStatus(mapStatusUpdate);
                            tv_longitude.setText("经度：" + longitude);
                            tv_latitude.setText("纬度：" + latitude);
                            city = location.getCity();
                            tv_address.setText("当前位置：" + city);
                            EventBus.getDefault().post(new RefreshAddress(city));
                        }

                        if (altitudeResolved) {
                            return;
                        }

                        if (altitudeRetryCount < 6) {
                            double altitude = location.getAltitude();
                            Log.i("-->", "获取到的海拔值：" + altitude + "---" + altitudeRetryCount + "次");
                            if (!"4.9E-324".equalsIgnoreCase(String.valueOf(altitude)) && altitude != 0) {
                                tv_altitude.setText(altitude + "m");
                                altitudeResolved = true;
                                setRotateAnimation(false);
                                locationClient.stop();
                            }
                            altitudeRetryCount++;
                        } else {
                            // 超过重试次数，用兜底海拔值
                            altitudeResolved = true;
                            setRotateAnimation(false);
                            locationClient.stop();
                            tv_altitude.setText("66.5m");
                        }
                    } else {
                        tv_altitude.setText("未知");
                        tv_longitude.setText("经度：未知");
                        tv_latitude.setText("纬度：未知");
                        tv_address.setText("当前位置：未知");
                        EventBus.getDefault().post(new RefreshAddress("未知"));
                        setRotateAnimation(false);
                    }
                }
            });
            locationClient.start();
        }
    }

    /**
     * Asks for location permission on every click. If location already runs, the clicked view is
     * stored and the ad shown. If not, granting only starts location and the click itself is
     * dropped, so the user must tap again.
     */
    @OnClick({R.id.gj_search, R.id.search,
            R.id.scan})
    public void onClick(View view) {
        String per1 = "android.permission.ACCESS_FINE_LOCATION";
        String per2 = "android.permission.ACCESS_COARSE_LOCATION";
        PermissionHelper.request(requireActivity(), "需要位置权限，用于展示当前位置",
                new PermissionHelper.Callback() {
                    @Override
                    public void onDenied() {
                    }

                    @Override
                    public void onGranted() {
                        if (locationStarted) {
                            clickedView = view;
                            showAd();
                        } else {
                            startLocation();
                        }
                    }
                }, per1, per2);

    }

    /**
     * zoomBy(4) zooms four levels in from the current level, only on the first call; after that
     * firstZoom stays false.
     */
    private void zoomMapOnce() {
        if (firstZoom) {
            mMapView.getMap().animateMapStatus(MapStatusUpdateFactory.zoomBy(4));
        }
        firstZoom = false;
    }

    private PoiSearch poiNearbySearch;
    private PoiSearch poiCitySearch;


    /**
     * locationClient is created together with the three searchers in startLocation, so one null
     * check covers all four. The map view is destroyed in every case.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 未授权定位时这些对象从未创建
        if (locationClient != null) {
            locationClient.stop();
            poiNearbySearch.destroy();
            poiCitySearch.destroy();
            busLineSearch.destroy();
        }
        mMapView.getMap().setMyLocationEnabled(false);
        mMapView.onDestroy();
    }

    /**
     * Looks up POIs matching the keyword within 2000 m of the first fix, first page only. Each
     * result address is split into parts, and a city POI search runs for each part.
     */
    private void searchNearbyPoi(String keyword) {
        // Local to one call, so parts are de-duplicated only within this one nearby search.
        List<String> list = new ArrayList<>();
        poiNearbySearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                Log.i("提示：", "poiResult" + poiResult.toString());
                Log.i("提示：", "进入buspoi监听器");
                Log.i("提示：", "SearchResult.ERRORNO.NO_ERROR" +
                        poiResult.error);
                List<PoiInfo> allPoi = poiResult.getAllPoi();
                if (allPoi != null && !allPoi.isEmpty()) {
                    for (PoiInfo allPoiBean : allPoi) {
                        String address = allPoiBean.getAddress();
                        // An address such as "A;B" yields the parts A and B. Each is stripped by
                        // WeatherUtils, skipped if empty or already seen, and searched once. An
                        // address without ";" is searched directly, with no duplicate or empty
                        // check.
                        if (address.contains(";")) {
                            String[] split = address.split(";");
                            for (String str : split) {
                                String s = WeatherUtils.stripNonAlphanumeric(str);
                                if (!list.contains(s) && !TextUtils.isEmpty(s)) {
                                    list.add(s);
                                    searchCityPoi(s);
                                }
                            }
                        } else {
                            String s = WeatherUtils.stripNonAlphanumeric(allPoiBean.getAddress());
                            searchCityPoi(s);
                        }

                    }
                }
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }
        });
        LatLng latLng = new LatLng(latitude, longitude);
        poiNearbySearch.searchNearby(new PoiNearbySearchOption().location(latLng).radius(2000).keyword(keyword).pageNum(0));
    }

    /**
     * Runs a POI search for the keyword in the current city. Each call replaces the listener on
     * the single poiCitySearch. On NO_ERROR or RESULT_NOT_FOUND with POIs, it gathers their uids
     * and starts one bus line search. An empty result shows a toast, and any other error is
     * ignored.
     */
    private void searchCityPoi(String keyword) {
        poiCitySearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                Log.i("提示：", "进入poi监听器2");
                Log.i("提示：", "SearchResult.ERRORNO.NO_ERROR" + poiResult.error);
                List<PoiInfo> allPois = poiResult.getAllPoi();
                if (poiResult.error == SearchResult.ERRORNO.NO_ERROR || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                    if (allPois != null && !allPois.isEmpty()) {
                        for (PoiInfo allPoiBean : poiResult.getAllPoi()) {
                            poiUids.add(allPoiBean.uid);
                        }
                        // The order matters: searchNextBusLine must read and snapshot poiUids
                        // before it is cleared, or the search would have no uid and its group
                        // would be empty.
                        searchNextBusLine();
                        poiUids.clear();
                        selectedBusLine = null;
                    } else {
                        Toast.makeText(getContext(), "没有搜到任何结果", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }
        });
        poiCitySearch.searchInCity(new PoiCitySearchOption().city(city)
                .keyword(keyword).scope(2));
    }

    /**
     * Stores the mode in the "type" argument that initData reads; 1 is nearby mode and 2 is bus
     * mode.
     */
    public static HomeSubFragment newInstance(int idx) {
        HomeSubFragment fragment = new HomeSubFragment();
        Bundle args = new Bundle();
        args.putInt("type", idx);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Passing true shows the spinner and starts a new endless rotation; passing false hides it.
     */
    private void setRotateAnimation(boolean on) {
        if (!on) {
            img_roate.setVisibility(View.GONE);
            img_roate.clearAnimation();
        } else {
            img_roate.setVisibility(View.VISIBLE);
            ObjectAnimator rotate = ObjectAnimator.ofFloat(
                    img_roate,
                    "rotation",
                    0f, 359f
            );
            rotate.setDuration(1000);
            // One turn every 1000 ms until the view is hidden.
            rotate.setRepeatCount(ValueAnimator.INFINITE);
            rotate.start();
        }
    }

    private ArrayList<BaseFragment> tabFragments;

    /**
     * Handles each bus line reply. On success it clears the map and pairs the reply with the uid
     * group at busLineIndex, or shows a toast if no group is left. It then builds a HomeModel and
     * appends it to the list. On failure it shows a toast only after a typed search.
     */
    @Override
    public void onGetBusLineResult(BusLineResult busLineResult) {
        hideLoading();
        Log.i("BUS提示：", "进入BusLineResult回调");
        Log.i("BUS提示：", "进入BusLineResult回调" + busLineResult.toString());
        if (busLineResult != null && busLineResult.error == SearchResult.ERRORNO.NO_ERROR) {
            mMapView.getMap().clear();
            if (uidGroups.size() <= busLineIndex) {
                Toast.makeText(getContext(), "没有搜到任何结果", Toast.LENGTH_SHORT).show();
                return;
            }
            model = new HomeModel();
            model.uids = uidGroups.get(busLineIndex);
            // Moves to the next group, so the next reply is paired with the next searchNextBusLine
            // snapshot.
            busLineIndex++;

            String busLineName = busLineResult.getBusLineName();
            // A name such as "5路(A-B)" splits into busName "5路" and lineName "(A-B)". A name
            // without "(" fills both fields with the whole name.
            if (busLineName.contains("(")) {
                model.busName = busLineName.substring(0, busLineName.indexOf("("));
                model.lineName = busLineName.substring(busLineName.indexOf("("));
            } else {
                model.busName = busLineResult.getBusLineName();
                model.lineName = busLineResult.getBusLineName();
            }
            // Formats the first and last departure times as 24-hour HH:mm in the device's default
            // time zone.
            model.startTime = new SimpleDateFormat("HH:mm").format(busLineResult.getStartTime());
            model.endTime = new SimpleDateFormat("HH:mm").format(busLineResult.getEndTime());
            model.mBusSteps = busLineResult.getSteps();
            model.mResult = busLineResult;
            busModels.add(model);
            // The same busModels list is handed to the adapter each time, so it always shows every
            // result since the last reset.
            busAdapter.setList(busModels);
            busAdapter.notifyDataSetChanged();
            Log.d("tag", "mModels: " + busModels.size());
            Log.d("tag", "flag: " + busLineIndex);
            Log.d("hello", "mModels: " + busModels.size());
            Log.d("hello", "名字" + busLineResult.getBusLineName());
            Log.d("hello", "首班车" + busLineResult.getStartTime());
            Log.d("hello", "末班车" + busLineResult.getEndTime());
            Log.d("hello", "分段信息" + busLineResult.getSteps());
        } else {
            if (searchFromInput == 1) {
                Toast.makeText(getContext(), "没有搜到任何结果", Toast.LENGTH_SHORT).show();
            }
            Log.d("hello", "error: " + busLineResult.error);
        }

    }

    /**
     * Forwards the pause to the map view, which needs the host's lifecycle calls.
     */
    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    /**
     * Forwards the resume to the map view so it restarts drawing.
     */
    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    /**
     * Acts on the target stored before showAd, on the UI thread through tv_altitude.post. It
     * checks a clicked view first, then a tool index, then an article, and acts on only the first
     * one set. It clears all three afterwards, so a target is used once.
     */
    @Override
    protected void handlePendingAction() {
        tv_altitude.post(new Runnable() {
            @Override
            public void run() {
                if (clickedView != null) {
                    int id = clickedView.getId();
                    if (id == R.id.search) {
                        showSearchDialog("在此输入附近点");
                    } else if (id == R.id.gj_search) {
                        showSearchDialog("在此输入公交、地铁");
                    } else if (id == R.id.scan) {
                        // The scan button checks permissions again before opening the map. In bus
                        // mode it passes the line last drawn by a row click, if there is one.
                        String per1 = "android.permission.ACCESS_FINE_LOCATION";
                        String per2 = "android.permission.ACCESS_COARSE_LOCATION";
                        PermissionHelper.request(requireActivity(), "需要位置权限，用于展示当前位置",
                                new PermissionHelper.Callback() {
                                    @Override
                                    public void onDenied() {
                                    }

                                    @Override
                                    public void onGranted() {
                                        Intent intent = new Intent(getContext(), MapActivity.class);
                                        if (pageType == 2 && selectedBusLine != null) {
                                            intent.putExtra("model", selectedBusLine);
                                        }
                                        startActivity(intent);
                                    }
                                }, per1, per2);
                    }
                } else if (pendingMenuIndex != -1) {

                    Intent intent = null;
                    // Index 0 opens the weather screen for the current city and 1 opens a
                    // satellite map. Indexes 2 to 6 open MoreActivity with a category keyword;
                    // those start directly, so intent stays null. Any other index does nothing.
                    switch (pendingMenuIndex) {
                        case 0:
                            intent = new Intent(getContext(), TianqiActivity.class);
                            // 传递城市信息
                            intent.putExtra("city", city);
                            break;
                        case 1:
                            intent = new Intent(getContext(), MapActivity.class);
                            intent.putExtra("type", BaiduMap.MAP_TYPE_SATELLITE);
                            break;
                        case 2:
                            MoreActivity.start(getContext(), "酒店");
                            break;
                        case 3:
                            MoreActivity.start(getContext(), "景点");
                            break;
                        case 4:
                            MoreActivity.start(getContext(), "美食");
                            break;
                        case 5:
                            MoreActivity.start(getContext(), "购物");
                            break;
                        case 6:
                            MoreActivity.start(getContext(), "玩乐");
                            break;
                    }
                    if (intent != null) {
                        startActivity(intent);
                    }
                } else if (selectedArticle != null) {
                    ArticleDetailActivity.start(getContext(), selectedArticle.title, selectedArticle.content);
                }
                clickedView = null;
                pendingMenuIndex = -1;
                selectedArticle = null;
            }
        });


    }

    /**
     * Shows a text dialog with the given hint. On confirm with non-empty text, it clears the old
     * bus results and uid groups, resets busLineIndex, hides the header, destroys the nearby
     * searcher and marks the search as typed. It then runs the city POI search with that text.
     * Empty text keeps the dialog open and toasts the hint.
     */
    private void showSearchDialog(String msg) {
        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(getActivity()).setTitle("提示：")
                .setPlaceholder(msg).setInputType(InputType.TYPE_CLASS_TEXT);
        builder.addAction("取消", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        });
        builder.addAction("确定", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                CharSequence text = builder.getEditText().getText();
                if (text != null && text.length() > 0) {
                    busModels.clear();
                    uidGroups.clear();
                    busLineIndex = 0;
                    headerView.setVisibility(View.GONE);
                    poiNearbySearch.destroy();
                    searchFromInput = 1;
                    searchCityPoi(text.toString());
                    dialog.dismiss();
                } else {
                    Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                }
            }
        }).show();
    }

    /**
     * Animates the map centre to the point without changing the zoom.
     */
    private void moveMapTo(double latitude, double longitude) {
        LatLng latLng = new LatLng(latitude, longitude);
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(latLng);
        mMapView.getMap().animateMapStatus(mapStatusUpdate);
    }

    /**
     * Issues one bus line search for the uid at searchIndex and advances the index, wrapping past
     * the end. For example, searchIndex 3 with three uids resets to 0, searches uid 0 and becomes
     * 1; a later list of three uids then starts at uid 1. A copy of poiUids is always added to
     * uidGroups, even when it is empty.
     */
    public void searchNextBusLine() {
        if (searchIndex >= poiUids.size()) {
            searchIndex = 0;
        }
        if (searchIndex >= 0 && searchIndex < poiUids.size()) {
            busLineSearch.searchBusLine(new BusLineSearchOption().city(city).uid(poiUids.get(searchIndex)));
            searchIndex++;
        }
        uidGroups.add(new ArrayList<>(poiUids));
        Log.d("TAG", "searchButtonProcess: 设置公交路线uid");
    }

}
