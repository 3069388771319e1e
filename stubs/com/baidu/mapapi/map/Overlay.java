package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK's Overlay: something added to a BaiduMap.
 */
public abstract class Overlay {
    BaiduMap map;

    /** Nothing is drawn, so the drawing order is accepted and has no effect. */
    public void setZIndex(int zIndex) {
    }

    /** Takes this overlay off its map. */
    public void remove() {
        map.overlays.remove(this);
    }
}
