package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchData;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu search SDK's PoiSearch: answers from the places of the SearchData file
 * (read at each search) and posts the result to the main thread, to the listener set at that
 * time. After destroy() nothing is delivered.
 */
public class PoiSearch {
    private static final double EARTH_RADIUS_METRES = 6371000;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    private interface Matcher {
        boolean matches(SearchData.Poi poi);
    }

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /** Places whose name holds the keyword, within the radius of the location. */
    public void searchNearby(PoiNearbySearchOption option) {
        search(poi -> holdsKeyword(poi, option.keyword)
                && distanceMetres(option.location, poi.lat, poi.lng) <= option.radius);
    }

    /** Places of the city whose name holds the keyword. */
    public void searchInCity(PoiCitySearchOption option) {
        search(poi -> poi.city != null && poi.city.equals(option.city) && holdsKeyword(poi, option.keyword));
    }

    public void destroy() {
        destroyed = true;
    }

    private void search(Matcher matcher) {
        SearchData data = SearchData.load();
        List<PoiInfo> found = new ArrayList<>();
        if (data != null) {
            for (SearchData.Poi poi : data.pois) {
                if (matcher.matches(poi)) {
                    PoiInfo info = new PoiInfo();
                    info.uid = poi.uid;
                    info.name = poi.name;
                    info.address = poi.address;
                    info.location = new LatLng(poi.lat, poi.lng);
                    found.add(info);
                }
            }
        }
        PoiResult result = new PoiResult(found);
        mainHandler.post(() -> {
            if (!destroyed && listener != null) {
                listener.onGetPoiResult(result);
            }
        });
    }

    private static boolean holdsKeyword(SearchData.Poi poi, String keyword) {
        return keyword != null && poi.name != null && poi.name.contains(keyword);
    }

    /** Great-circle (haversine) distance. */
    private static double distanceMetres(LatLng from, double latitude, double longitude) {
        double deltaLatitude = Math.toRadians(latitude - from.latitude);
        double deltaLongitude = Math.toRadians(longitude - from.longitude);
        double a = Math.pow(Math.sin(deltaLatitude / 2), 2) + Math.cos(Math.toRadians(from.latitude))
                * Math.cos(Math.toRadians(latitude)) * Math.pow(Math.sin(deltaLongitude / 2), 2);
        return 2 * EARTH_RADIUS_METRES * Math.asin(Math.sqrt(a));
    }
}
