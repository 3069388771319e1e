/*
 * Shows a Baidu map with the device's own position and, when the launching intent carries a bus
 * line, that line's route and station labels. initData sets up the title bar and calls initMap,
 * which applies the requested map type, starts repeating location updates and draws the bus line
 * if one is given. Each usable fix updates latitude and longitude, which the center button reuses
 * to move the map back to the user. onDestroy stops the location client before the map view is
 * destroyed.
 */
package ralsavel.celiang.two.activty;

import android.graphics.Color;
import android.view.View;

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
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.TextOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.busline.BusLineResult;
import com.baidu.mapapi.search.core.RouteNode;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import ralsavel.celiang.two.ad.AdActivity;
import ralsavel.celiang.two.data.overlay.BusLineOverlay;

public class MapActivity extends AdActivity {
    @BindView(R.id.m_mapview)
    TextureMapView mMapView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    private LocationClient locationClient;
    private BusLineOverlay busLineOverlayHelper;
    /**
     * The last usable fix; both stay 0 until the first network or GPS location arrives, so the
     * center button moves the map to 0,0 before then.
     */
    private double latitude = 0;
    private double longitude = 0;
    private BusLineResult busLine = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map;
    }

    @Override
    protected void initData() {
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        topbar.setTitle("地图");
        topbar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        initMap();
        loadBanner(findViewById(R.id.bannerView), findViewById(R.id.bannerView2));
    }

    private void initMap() {
        new BaiduMapOptions().zoomControlsEnabled(false);
        locationClient = new LocationClient(context);
        mMapView.getMap().setMyLocationEnabled(true);
        // The "type" extra goes straight to setMapType, defaulting to the normal map.
        int type = getIntent().getIntExtra("type", BaiduMap.MAP_TYPE_NORMAL);
        mMapView.getMap().setMapType(type);

        busLineOverlayHelper = new BusLineOverlay(mMapView.getMap());

        LocationClientOption option = new LocationClientOption();
        option.openGps = true;
        option.setCoorType("bd09ll");
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // Asks for a fix every 5000 ms, in bd09ll coordinates and high-accuracy mode, with
        // altitude included.
        option.setScanSpan(5000);
        option.setIsNeedAltitude(true);
        locationClient.setLocOption(option);

        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(final BDLocation location) {
                // Only network or GPS fixes are used; null and other location types leave the map
                // and the stored position as they are. Each accepted fix also moves the map
                // center, so the view follows the user on every update.
                if (location != null && (location.getLocType() == BDLocation.TypeNetWorkLocation || location.getLocType() == BDLocation.TypeGpsLocation)) {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    MyLocationData locationData = new MyLocationData.Builder()
                            .accuracy(location.getRadius())
                            .direction(location.getDirection())
                            .latitude(location.getLatitude())
                            .longitude(location.getLongitude())
                            .build();
                    // 当前为持续定位模式，sdk 会持续回调该函数，建议在这里更新位置；非持续定位模式下无需更新位置
                    mMapView.getMap().setMyLocationData(locationData);
                    MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(new LatLng(latitude, longitude));
                    mMapView.getMap().animateMapStatus(mapStatusUpdate);
                }
            }
        });

        locationClient.start();
        // The bus line comes as a Parcelable extra under "model"; without it the map only tracks
        // location.
        if (getIntent().hasExtra("model")) {
            busLine = getIntent().getParcelableExtra("model");
            if (null != busLine) {
                showBusLine();
            }
        }

    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Clears every overlay on the map, redraws the route through BusLineOverlay and zooms to fit
     * it, then adds a label rotated by -30 at z-index 10 for each station. It ends by centering on
     * the first station, so the line is expected to hold at least one station.
     */
    private void showBusLine() {
        mMapView.getMap().clear();
        busLineOverlayHelper.removeFromMap();
        busLineOverlayHelper.setData(busLine);
        busLineOverlayHelper.addToMap();
        busLineOverlayHelper.zoomToSpan();

        int size = busLine.getStations().size();
        for (int i = 0; i < size; i++) {
            RouteNode node = busLine.getStations().get(i);
            double stationLatitude = node.getLocation().latitude;
            double stationLongitude = node.getLocation().longitude;
            LatLng latLng = new LatLng(stationLatitude, stationLongitude);
            TextOptions options = new TextOptions()
                    .text(node.getTitle())
                    .bgColor(context.getResources().getColor(R.color.colorPrimary))
                    .fontSize(24)
                    .fontColor(Color.WHITE)
                    .rotate(-30)
                    .position(latLng);
            Overlay textMapOverlay = mMapView.getMap().addOverlay(options);
            textMapOverlay.setZIndex(10);
        }

        RouteNode firstNode = busLine.getStations().get(0);
        moveMapTo(firstNode.getLocation().latitude, firstNode.getLocation().longitude);
    }

    /**
     * Animates only the center, so the current zoom, for example the span set by zoomToSpan, is
     * kept.
     */
    private void moveMapTo(double latitude, double longitude) {
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(new LatLng(latitude, longitude));
        mMapView.getMap().animateMapStatus(mapStatusUpdate);
    }

    @OnClick(R.id.center)
    public void onClick() {
        moveMapTo(latitude, longitude);
    }

    /**
     * Stops location callbacks and the my-location layer before the map view is destroyed, so no
     * later fix is applied to a destroyed map.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        locationClient.stop();
        mMapView.getMap().setMyLocationEnabled(false);
        mMapView.onDestroy();
    }
}
