/*
 * Robolectric tests of MapActivity. One runs a bus line search against a temporary JSON file named
 * by the "baidu.search.data" property, passes the result as the "model" extra with type 2, and
 * checks map type, overlays, centre and hidden banners. The other starts with no extras and checks
 * that a fix simulated before launch is not used, while a new GPS fix sets both the location data
 * and the centre, and the center button returns to it. setUp switches ads on in both AdConfig and
 * AdActivity.
 */
package ralsavel.celiang.two.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Text;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.busline.BusLineResult;
import com.baidu.mapapi.search.busline.BusLineSearch;
import com.baidu.mapapi.search.busline.BusLineSearchOption;
import com.autilcie.klod.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ralsavel.celiang.two.ad.AdActivity;
import ralsavel.celiang.two.ad.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {
    /**
     * Set by launch and destroyed in tearDown, so every test must call launch.
     */
    private ActivityController<MapActivity> controller;

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AdConfig.closeAd = false;
        AdActivity.adEnabled = true;
        AdConfig.setBannerCodeId("banner");
        AdConfig.setBannerCodeId600x150("banner600");
        // Posted before any activity exists, so MapActivity can only meet it as an earlier fix.
        simulate(LocationManager.NETWORK_PROVIDER, 10, 20);
    }

    @After
    public void tearDown() {
        controller.destroy();
        // Clears the data path so later tests don't read this file.
        System.clearProperty("baidu.search.data");
    }

    @Test
    public void showsBusLineOnSatelliteMapCentredOnFirstStation() throws Exception {
        File data = File.createTempFile("search", ".json");
        Files.write(data.toPath(), ("{'buslines':[{'uid':'l1','city':'北京','name':'1路','startTime':'05:00','endTime':'23:00','stations':[{'title':'东站','lat':39.9,'lng':116.3},"
                + "{'title':'中站','lat':39.95,'lng':116.4},{'title':'西站','lat':40.0,'lng':116.5}]}]}").replace('\'', '"').getBytes(StandardCharsets.UTF_8));
        System.setProperty("baidu.search.data", data.getPath());
        List<BusLineResult> found = new ArrayList<>();
        BusLineSearch search = BusLineSearch.newInstance();
        // Collects results in found; the idle below delivers the answer, so found holds one result
        // before launch.
        search.setOnGetBusLineSearchResultListener(found::add);
        search.searchBusLine(new BusLineSearchOption().city("北京").uid("l1"));
        shadowOf(Looper.getMainLooper()).idle();

        BaiduMap map = launch(new Intent().putExtra("type", 2).putExtra("model", found.get(0))).mMapView.getMap();

        // Type 2 gives BaiduMap's satellite map type 2, while no extras give 1 in the other test.
        assertEquals(2, map.getMapType());
        List<String> kinds = new ArrayList<>();
        for (Overlay overlay : map.getOverlays()) {
            // Each overlay is recorded as its class name, with the label appended for Text
            // overlays.
            kinds.add(overlay.getClass().getSimpleName() + (overlay instanceof Text ? " " + ((Text) overlay).getText() : ""));
        }
        // The order is fixed: one polyline, one marker per station, then one label per station in
        // station order.
        assertEquals("[Polyline, Marker, Marker, Marker, Text 东站, Text 中站, Text 西站]", kinds.toString());
        // Centred on the first station, 东站 at 39.9, 116.3.
        assertCentre(map, 39.9, 116.3);
        // Both banners are hidden even though setUp switched ads on.
        assertEquals(View.GONE, controller.get().findViewById(R.id.bannerView).getVisibility());
        assertEquals(View.GONE, controller.get().findViewById(R.id.bannerView2).getVisibility());
    }

    @Test
    public void centresOnGpsFixAndIgnoresCachedFix() {
        BaiduMap map = launch(new Intent()).mMapView.getMap();
        assertEquals(1, map.getMapType());
        // No location data yet: the network fix from setUp was not applied.
        assertNull(map.getLocationData());

        simulate(LocationManager.GPS_PROVIDER, 31.2, 121.5);
        shadowOf(Looper.getMainLooper()).idle();
        // After the GPS fix and an idle, both the location data and the centre match it.
        assertEquals(31.2, map.getLocationData().latitude, 1e-9);
        assertCentre(map, 31.2, 121.5);

        // Moves the map elsewhere so the center button has to bring it back to the last fix.
        map.animateMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(1, 2)));
        controller.get().findViewById(R.id.center).performClick();
        // Checked right after the click with no idle, so the recentring is already in effect.
        assertCentre(map, 31.2, 121.5);
    }

    private MapActivity launch(Intent intent) {
        // setClass fills in the component of whatever intent the test built, leaving its extras as
        // they are.
        controller = Robolectric.buildActivity(MapActivity.class, intent.setClass(RuntimeEnvironment.getApplication(), MapActivity.class)).setup();
        // Idling runs posted setup work before the map is read.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static void assertCentre(BaiduMap map, double latitude, double longitude) {
        // Compares both coordinates as one string, so they must match exactly rather than within a
        // tolerance.
        assertEquals(latitude + "," + longitude, map.getMapStatus().target.latitude + "," + map.getMapStatus().target.longitude);
    }

    private static void simulate(String provider, double latitude, double longitude) {
        Location location = new Location(provider);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Stamped with the current elapsed realtime, so each fix's age is zero when posted.
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(location);
    }
}
