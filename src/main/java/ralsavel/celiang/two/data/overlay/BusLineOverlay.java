package ralsavel.celiang.two.data.overlay;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.busline.BusLineResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a bus line on a map: the route as a polyline through its stations and a marker titled
 * with each station's name.
 */
public class BusLineOverlay {
    private final BaiduMap map;
    private final List<Overlay> overlays = new ArrayList<>();
    private BusLineResult busLine;

    public BusLineOverlay(BaiduMap map) {
        this.map = map;
    }

    /** Sets the line that addToMap draws and zoomToSpan frames. */
    public void setData(BusLineResult busLine) {
        this.busLine = busLine;
    }

    /** Adds the route polyline and one marker per station. */
    public void addToMap() {
        if (busLine == null) {
            return;
        }
        List<LatLng> points = new ArrayList<>();
        for (BusLineResult.BusStation station : busLine.getStations()) {
            points.add(station.getLocation());
        }
        overlays.add(map.addOverlay(new PolylineOptions().points(points)));
        for (BusLineResult.BusStation station : busLine.getStations()) {
            overlays.add(map.addOverlay(new MarkerOptions().position(station.getLocation()).title(station.getTitle())));
        }
    }

    /** Removes what addToMap added. */
    public void removeFromMap() {
        for (Overlay overlay : overlays) {
            overlay.remove();
        }
        overlays.clear();
    }

    /** Centres the map on the box holding every station. */
    public void zoomToSpan() {
        if (busLine == null || busLine.getStations().isEmpty()) {
            return;
        }
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        for (BusLineResult.BusStation station : busLine.getStations()) {
            bounds.include(station.getLocation());
        }
        map.animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds.build()));
    }
}
