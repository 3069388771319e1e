package com.baidu.mapapi.search.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu search SDK's RouteNode: a named point of a route.
 */
public class RouteNode implements Parcelable {
    private final LatLng location;
    private final String title;

    protected RouteNode(LatLng location, String title) {
        this.location = location;
        this.title = title;
    }

    protected RouteNode(Parcel in) {
        location = in.readParcelable(LatLng.class.getClassLoader());
        title = in.readString();
    }

    public LatLng getLocation() {
        return location;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(location, flags);
        dest.writeString(title);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
