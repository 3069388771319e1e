package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the Baidu map SDK's TextureMapView: a blank view (nothing is drawn) that holds one
 * BaiduMap keeping the map state.
 */
public class TextureMapView extends View {
    private final BaiduMap map = new BaiduMap();

    public TextureMapView(Context context) {
        super(context);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    /** Nothing is rendered, so the lifecycle calls have nothing to do. */
    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }
}
