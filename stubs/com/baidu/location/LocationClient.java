package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu location SDK's LocationClient: asks Android's LocationManager for GPS and
 * network fixes every scan span and hands each to the listeners as a BDLocation, with city and
 * address from the Geocoder. The last known fix, if any, is handed over first as a cached one.
 * Without location permission there are simply no fixes.
 */
public class LocationClient {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final LocationManager locationManager;
    private final Geocoder geocoder;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location fix) {
            deliver(fix, LocationManager.GPS_PROVIDER.equals(fix.getProvider())
                    ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation);
        }

        // The three below are abstract before API 30.
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        geocoder = new Geocoder(context);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    /** True between start() and stop(). */
    public boolean isStarted() {
        return started;
    }

    /**
     * Posts the newest last known fix as a cached one, then asks both providers for updates on the
     * main looper.
     */
    public void start() {
        if (started) {
            return;
        }
        started = true;
        Location last = null;
        for (String provider : PROVIDERS) {
            try {
                Location known = locationManager.getLastKnownLocation(provider);
                if (known != null && (last == null || known.getTime() > last.getTime())) {
                    last = known;
                }
                locationManager.requestLocationUpdates(provider, option.scanSpan, 0, updates, Looper.getMainLooper());
            } catch (SecurityException | IllegalArgumentException e) {
                // No permission, or no such provider: it gives no fixes.
            }
        }
        if (last != null) {
            Location cached = last;
            mainHandler.post(() -> deliver(cached, BDLocation.TypeCacheLocation));
        }
    }

    public void stop() {
        started = false;
        locationManager.removeUpdates(updates);
    }

    private void deliver(Location fix, int type) {
        if (!started) {
            return;
        }
        BDLocation location = toBDLocation(fix, type);
        for (BDAbstractLocationListener listener : listeners) {
            listener.onReceiveLocation(location);
        }
    }

    private BDLocation toBDLocation(Location fix, int type) {
        BDLocation location = new BDLocation();
        location.locType = type;
        location.latitude = fix.getLatitude();
        location.longitude = fix.getLongitude();
        if (fix.hasAltitude()) {
            location.altitude = fix.getAltitude();
        }
        location.radius = fix.getAccuracy();
        location.direction = fix.getBearing();
        if (option.needAddress) {
            try {
                List<Address> addresses = geocoder.getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    location.city = addresses.get(0).getLocality();
                    location.addrStr = addresses.get(0).getAddressLine(0);
                }
            } catch (IOException | IllegalArgumentException e) {
                // The geocoder gave no answer: city and address stay null.
            }
        }
        return location;
    }
}
