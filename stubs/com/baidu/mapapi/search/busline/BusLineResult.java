package com.baidu.mapapi.search.busline;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Stand-in for the Baidu search SDK's BusLineResult: a bus line's name, first and last bus times,
 * stations, and one step between each two consecutive stations.
 */
public class BusLineResult extends SearchResult implements Parcelable {
    /**
     * Holds only the name, times, stations and steps; the Baidu SDK's result also gives the line's
     * uid, prices and month-ticket status.
     */
    private String busLineName;
    private Date startTime;
    private Date endTime;
    private List<BusStation> stations = new ArrayList<>();
    private List<BusStep> steps = new ArrayList<>();

    /** A RESULT_NOT_FOUND result. */
    BusLineResult() {
        error = ERRORNO.RESULT_NOT_FOUND;
    }

    BusLineResult(String busLineName, Date startTime, Date endTime, List<BusStation> stations) {
        error = ERRORNO.NO_ERROR;
        this.busLineName = busLineName;
        this.startTime = startTime;
        this.endTime = endTime;
        this.stations = stations;
        for (int i = 0; i + 1 < stations.size(); i++) {
            steps.add(new BusStep(Arrays.asList(stations.get(i).getLocation(), stations.get(i + 1).getLocation())));
        }
    }

    protected BusLineResult(Parcel in) {
        error = ERRORNO.values()[in.readInt()];
        busLineName = in.readString();
        startTime = (Date) in.readSerializable();
        endTime = (Date) in.readSerializable();
        stations = in.createTypedArrayList(BusStation.CREATOR);
        steps = in.createTypedArrayList(BusStep.CREATOR);
    }

    public String getBusLineName() {
        return busLineName;
    }

    /** The first bus, as that time of day. */
    public Date getStartTime() {
        return startTime;
    }

    /** The last bus, as that time of day. */
    public Date getEndTime() {
        return endTime;
    }

    public List<BusStation> getStations() {
        return stations;
    }

    public List<BusStep> getSteps() {
        return steps;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(error.ordinal());
        dest.writeString(busLineName);
        dest.writeSerializable(startTime);
        dest.writeSerializable(endTime);
        dest.writeTypedList(stations);
        dest.writeTypedList(steps);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BusLineResult> CREATOR = new Creator<BusLineResult>() {
        @Override
        public BusLineResult createFromParcel(Parcel in) {
            return new BusLineResult(in);
        }

        @Override
        public BusLineResult[] newArray(int size) {
            return new BusLineResult[size];
        }
    };

    /** A station of the line. */
    public static class BusStation extends RouteNode {

        BusStation(LatLng location, String title) {
            super(location, title);
        }

        protected BusStation(Parcel in) {
            super(in);
        }

        public static final Creator<BusStation> CREATOR = new Creator<BusStation>() {
            @Override
            public BusStation createFromParcel(Parcel in) {
                return new BusStation(in);
            }

            @Override
            public BusStation[] newArray(int size) {
                return new BusStation[size];
            }
        };
    }

    /** The ride between two consecutive stations. */
    public static class BusStep implements Parcelable {
        private final List<LatLng> wayPoints;

        BusStep(List<LatLng> wayPoints) {
            this.wayPoints = wayPoints;
        }

        protected BusStep(Parcel in) {
            wayPoints = in.createTypedArrayList(LatLng.CREATOR);
        }

        /** The two stations' positions. */
        public List<LatLng> getWayPoints() {
            return wayPoints;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(wayPoints);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<BusStep> CREATOR = new Creator<BusStep>() {
            @Override
            public BusStep createFromParcel(Parcel in) {
                return new BusStep(in);
            }

            @Override
            public BusStep[] newArray(int size) {
                return new BusStep[size];
            }
        };
    }
}
