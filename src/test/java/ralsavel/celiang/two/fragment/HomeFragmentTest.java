/*
 * Robolectric tests of MainActivity's first fragment and its two child pages. On the nearby page,
 * simulated LocationManager fixes pass through the LocationClient into labels and map state. On
 * the bus page, a JSON file named by the baidu.search.data property supplies stops and lines.
 * Helpers feed each page's private geocoder an address, then post fixes and run the main looper.
 * Other helpers walk view trees to read shown text and dialog fields, so tests can assert labels,
 * overlays and whether updates keep running.
 */
package ralsavel.celiang.two.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.autilcie.klod.R;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.Text;
import com.baidu.mapapi.map.TextureMapView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import ralsavel.celiang.two.MainActivity;
import ralsavel.celiang.two.adapter.HomeAdater;

/** The home tab's location job on the nearby page and bus job on the bus page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class HomeFragmentTest {
    /**
     * Two stops whose address lists the lines calling there, two line POIs, and two bus lines with
     * service times and stations: three for line1 and two for line52.
     */
    private static final String SEARCH_DATA = "{\"pois\":["
            + "{\"uid\":\"stop1\",\"name\":\"东单公交站\",\"address\":\"1路;52路\",\"city\":\"北京\",\"lat\":39.901,\"lng\":116.401},"
            + "{\"uid\":\"stop2\",\"name\":\"王府井公交站\",\"address\":\"52路;1路\",\"city\":\"北京\",\"lat\":39.905,\"lng\":116.41},"
            + "{\"uid\":\"line1\",\"name\":\"1路\",\"city\":\"北京\"},{\"uid\":\"line52\",\"name\":\"52路\",\"city\":\"北京\"}],"
            + "\"buslines\":[{\"uid\":\"line1\",\"city\":\"北京\",\"name\":\"1路(四惠-老山)\",\"startTime\":\"05:00\",\"endTime\":\"23:00\","
            + "\"stations\":[{\"title\":\"四惠\",\"lat\":39.91,\"lng\":116.49},{\"title\":\"东单\",\"lat\":39.901,\"lng\":116.401},"
            + "{\"title\":\"老山\",\"lat\":39.9,\"lng\":116.2}]},"
            + "{\"uid\":\"line52\",\"city\":\"北京\",\"name\":\"52路(西站-光华路)\",\"startTime\":\"05:30\",\"endTime\":\"22:30\","
            + "\"stations\":[{\"title\":\"西站\",\"lat\":39.89,\"lng\":116.32},{\"title\":\"光华路\",\"lat\":39.91,\"lng\":116.46}]}]}";
    /**
     * The shown texts of the 52路 row: the name, start and end times after 首 and 末, and the
     * bracketed part of the full line name.
     */
    private static final List<String> LINE_52 = Arrays.asList("52路", "首05:30末22:30", "(西站-光华路)");

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private ActivityController<MainActivity> controller;
    private HomeFragment home;
    private HomeSubFragment nearby;
    private HomeSubFragment bus;

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Assumes the home fragment is the activity's first fragment, with the nearby page as
        // child 0 and the bus page as child 1.
        home = (HomeFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
        nearby = (HomeSubFragment) home.getChildFragmentManager().getFragments().get(0);
        bus = (HomeSubFragment) home.getChildFragmentManager().getFragments().get(1);
    }

    @After
    public void tearDown() {
        // The property is cleared so the data file of one test cannot leak into the next.
        controller.pause().stop().destroy();
        System.clearProperty("baidu.search.data");
    }

    /**
     * Each page owns its own LocationClient and geocoder, so each page passed in is given the same
     * one-address answer. toBDLocation then sets that locality as the fix's city.
     */
    private static void city(String city, HomeSubFragment... pages) {
        Address address = new Address(Locale.CHINA);
        address.setLocality(city);
        for (HomeSubFragment page : pages) {
            Geocoder geocoder = ReflectionHelpers.getField(ReflectionHelpers.getField(page, "locationClient"), "geocoder");
            shadowOf(geocoder).setFromLocation(Collections.singletonList(address));
        }
    }

    private static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * With a null altitude the Location has none, so the BDLocation keeps Double.MIN_VALUE. The
     * five-second idle runs the delivery and any delayed main-thread work it schedules.
     */
    private static void fix(double latitude, double longitude, Double altitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        if (altitude != null) {
            location.setAltitude(altitude);
        }
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager()).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    private LocationClient client() {
        return ReflectionHelpers.getField(nearby, "locationClient");
    }

    /**
     * Lists the view and all of its descendants depth first, parent before children.
     */
    private static List<View> views(View view) {
        List<View> views = new ArrayList<>(Collections.singletonList(view));
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            views.addAll(views(((ViewGroup) view).getChildAt(i)));
        }
        return views;
    }

    /**
     * Only TextViews that are actually shown count, in tree order. This lets tests compare a
     * list's visible content as a flat list.
     */
    private static List<String> texts(View root) {
        return views(root).stream().filter(view -> view instanceof TextView && view.isShown())
                .map(view -> ((TextView) view).getText().toString()).collect(Collectors.toList());
    }

    /**
     * Returns "hidden" for a view that is not shown, so an assertion cannot pass on stale text in
     * a gone view.
     */
    private static String text(Fragment fragment, int id) {
        TextView view = fragment.requireView().findViewById(id);
        return view.isShown() ? view.getText().toString() : "hidden";
    }

    /**
     * Idles the main looper, so work posted by the click has run before the caller asserts.
     */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstFixFillsLabelsAndAddress() {
        // Both pages get an answer because the fix reaches both pages' clients through the shared
        // LocationManager.
        city("北京", nearby, bus);
        fix(39.9, 116.4, 52.5);
        assertEquals("经度：116.4", text(nearby, R.id.longitude));
        assertEquals("纬度：39.9", text(nearby, R.id.latitude));
        assertEquals("当前位置：北京", text(nearby, R.id.address));
        assertEquals("52.5m", text(nearby, R.id.altitude));
        assertEquals("北京", text(home, R.id.tv_address));
        BaiduMap map = ((TextureMapView) nearby.requireView().findViewById(R.id.m_mapview)).getMap();
        assertEquals(39.9, map.getMapStatus().target.latitude, 1e-9);
        assertEquals(116.4, map.getLocationData().longitude, 1e-9);
        // Once a fix with an altitude arrives, the page stops its client.
        assertFalse(client().isStarted());
    }

    @Test
    public void altitudeFallsBackAfterSixFixesWithoutOne() {
        // Fixes alternate between no altitude and 0.0. The label staying 测量中 shows the page does
        // not accept a 0.0 altitude either.
        for (int i = 0; i < 6; i++) {
            fix(39.9, 116.4, i % 2 == 0 ? null : 0.0);
        }
        assertEquals("测量中", text(nearby, R.id.altitude));
        assertTrue(client().isStarted());
        fix(39.9, 116.4, null);
        // The seventh fix without an altitude makes the page give up and show a fixed fallback
        // value, then stop the client.
        assertEquals("66.5m", text(nearby, R.id.altitude));
        assertFalse(client().isStarted());
        // img_roate is hidden once the fallback is shown.
        assertEquals(View.GONE, nearby.requireView().findViewById(R.id.img_roate).getVisibility());
    }

    @Test
    public void refreshAfterStopRedoesFirstFix() {
        city("北京", nearby, bus);
        fix(39.9, 116.4, 52.5);
        LocationClient stopped = client();
        // Removes the last known GPS fix, because start() would otherwise post it at once as a
        // cached fix and skip the dialog window.
        shadowOf(locationManager()).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        // Refresh shows a dialog and restarts the same client object rather than replacing it.
        home.requireView().findViewById(R.id.refresh).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(stopped, client());
        // Within 500 ms of looper time the dialog is closed again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Only the nearby page's geocoder gets 上海, yet the home header follows, so the header is
        // fed from the nearby page.
        city("上海", nearby);
        fix(31.2, 121.5, 4.5);
        assertEquals("当前位置：上海", text(nearby, R.id.address));
        assertEquals("经度：121.5", text(nearby, R.id.longitude));
        assertEquals("上海", text(home, R.id.tv_address));
        assertEquals("4.5m", text(nearby, R.id.altitude));
    }

    /**
     * Writes the search data to a temporary file and names it in the property. After a first fix
     * in Beijing it taps right_ll to open the bus page, then returns its list.
     */
    private RecyclerView openBusPage() throws Exception {
        File data = folder.newFile("search.json");
        Files.write(data.toPath(), SEARCH_DATA.getBytes(StandardCharsets.UTF_8));
        System.setProperty("baidu.search.data", data.getPath());
        city("北京", nearby, bus);
        fix(39.9, 116.4, 52.5);
        tap(home.requireView().findViewById(R.id.right_ll));
        return bus.requireView().findViewById(R.id.gjList);
    }

    @Test
    public void busPageListsLinesNearTheFix() throws Exception {
        RecyclerView list = openBusPage();
        // A header row comes first, then one row per line. Each line appears once even though both
        // stops list both lines.
        List<String> expected = new ArrayList<>(Arrays.asList("附近公交", "1路", "首05:00末23:00", "(四惠-老山)"));
        expected.addAll(LINE_52);
        assertEquals(expected, texts(list));
        // Each row model carries the uid of its line: line1 then line52.
        assertEquals("[[line1], [line52]]", ((HomeAdater) list.getAdapter()).getData().stream().map(model -> model.uids).collect(Collectors.toList()).toString());
    }

    /**
     * Taps the button that opens a dialog and types into every EditText there. It then taps the
     * view whose text is 确定.
     */
    private void search(int button, String typed) {
        tap(bus.requireView().findViewById(button));
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<View> views = views(dialog.getWindow().getDecorView());
        views.stream().filter(view -> view instanceof EditText).forEach(view -> ((EditText) view).setText(typed));
        tap(views.stream().filter(view -> view instanceof TextView && ((TextView) view).getText().toString().equals("确定")).findFirst().get());
    }

    @Test
    public void typedSearchReplacesListOrToasts() throws Exception {
        RecyclerView list = openBusPage();
        // Empty input is refused with a toast, and the dialog stays open.
        search(R.id.search, "");
        assertEquals("在此输入附近点", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        search(R.id.gj_search, "99路");
        assertEquals("没有搜到任何结果", ShadowToast.getTextOfLatestToast());
        // A matching line closes the dialog.
        search(R.id.gj_search, "52路");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The result replaces the list with the single 52路 row, and the header is gone.
        assertEquals(LINE_52, texts(list));
    }

    /**
     * Keeps the map overlays of the given type in their order.
     */
    private <T> List<T> overlays(BaiduMap map, Class<T> type) {
        return map.getOverlays().stream().filter(type::isInstance).map(type::cast).collect(Collectors.toList());
    }

    @Test
    public void pickingRowDrawsLineOnMap() throws Exception {
        RecyclerView list = openBusPage();
        BaiduMap map = ((TextureMapView) bus.requireView().findViewById(R.id.m_mapview)).getMap();
        // Position 1 is 1路 because position 0 is the header. Its three stations give a three-point
        // polyline plus a marker and a text label each, and the map centres on the first station
        // at zoom 16.
        tap(list.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(3, overlays(map, Polyline.class).get(0).getPoints().size());
        List<Marker> markers = overlays(map, Marker.class);
        assertEquals(Arrays.asList("四惠", "东单", "老山"), markers.stream().map(Marker::getTitle).collect(Collectors.toList()));
        assertEquals(Arrays.asList("四惠", "东单", "老山"), overlays(map, Text.class).stream().map(Text::getText).collect(Collectors.toList()));
        assertEquals(116.49, map.getMapStatus().target.longitude, 1e-9);
        assertEquals(16, map.getMapStatus().zoom, 0);
        // A marker click fills the bus page's labels with the station title and raw coordinates,
        // without the prefixes used on the nearby page.
        map.getOnMarkerClickListener().onMarkerClick(markers.get(1));
        assertEquals("东单", text(bus, R.id.address));
        assertEquals("116.401", text(bus, R.id.longitude));
        assertEquals("39.901", text(bus, R.id.latitude));
        // Picking 52路 replaces the earlier overlays rather than adding to them: 1 polyline + 2
        // markers + 2 texts = 5.
        tap(list.findViewHolderForAdapterPosition(2).itemView);
        assertEquals(Arrays.asList("西站", "光华路"), overlays(map, Marker.class).stream().map(Marker::getTitle).collect(Collectors.toList()));
        assertEquals(5, map.getOverlays().size());
        assertEquals(116.32, map.getMapStatus().target.longitude, 1e-9);
        assertEquals(16, map.getMapStatus().zoom, 0);
    }
}
