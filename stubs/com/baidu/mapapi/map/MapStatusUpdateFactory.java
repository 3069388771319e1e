package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

/**
 * Stand-in for the Baidu map SDK's MapStatusUpdateFactory.
 */
public class MapStatusUpdateFactory {

    /** Moves the centre to the point. */
    public static MapStatusUpdate newLatLng(LatLng point) {
        return new MapStatusUpdate(point, 0);
    }

    /** Changes the zoom level by the amount. */
    public static MapStatusUpdate zoomBy(float amount) {
        return new MapStatusUpdate(null, amount);
    }

    /** Moves the centre to the middle of the bounds. */
    public static MapStatusUpdate newLatLngBounds(LatLngBounds bounds) {
        return new MapStatusUpdate(bounds.getCenter(), 0);
    }
}
