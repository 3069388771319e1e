package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's BDAbstractLocationListener: receives the fixes of a
 * LocationClient on the main thread.
 */
public abstract class BDAbstractLocationListener {

    /** Called with each fix. */
    public abstract void onReceiveLocation(BDLocation location);
}
