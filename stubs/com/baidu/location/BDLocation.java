package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's BDLocation: one fix as LocationClient builds it from an
 * Android Location.
 */
public class BDLocation {
    /** A fix from the GPS provider. */
    public static final int TypeGpsLocation = 61;
    /** The last known fix, handed over at start. */
    public static final int TypeCacheLocation = 65;
    /** A fix from the network provider. */
    public static final int TypeNetWorkLocation = 161;

    int locType;
    double latitude;
    double longitude;
    /** Double.MIN_VALUE when the fix has no altitude. */
    double altitude = Double.MIN_VALUE;
    float radius;
    float direction;
    String city;
    String addrStr;

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getAltitude() {
        return altitude;
    }

    /** Accuracy in metres. */
    public float getRadius() {
        return radius;
    }

    /** Bearing in degrees. */
    public float getDirection() {
        return direction;
    }

    /** The city from the geocoder, or null when it gave none. */
    public String getCity() {
        return city;
    }

    /** The first address line from the geocoder, or null when it gave none. */
    public String getAddrStr() {
        return addrStr;
    }
}
