package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's LocationClientOption. LocationClient uses the scan span
 * and whether an address is wanted; the other choices are accepted and have no effect.
 */
public class LocationClientOption {

    /** Location modes; the stand-in always uses both GPS and network. */
    public enum LocationMode {
        Hight_Accuracy
    }

    public boolean openGps;
    public boolean location_change_notify;
    public boolean isNeedAptag;
    public boolean isNeedAptagd;
    public boolean isNeedPoiRegion;
    public boolean isNeedRegular;

    int scanSpan;
    boolean needAddress;

    public void setCoorType(String coorType) {
    }

    public void setLocationMode(LocationMode mode) {
    }

    /** Milliseconds between fixes. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAltitude(boolean needAltitude) {
    }

    /** Whether each fix gets a city and address from the geocoder. */
    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setIsNeedLocationDescribe(boolean needLocationDescribe) {
    }

    public void setEnableSimulateGps(boolean enableSimulateGps) {
    }

    public void setNeedDeviceDirect(boolean needDeviceDirect) {
    }
}
