package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu search SDK's PoiInfo: one place found by a POI search.
 */
public class PoiInfo {
    public String uid;
    public String name;
    public String address;
    public LatLng location;

    public String getAddress() {
        return address;
    }
}
