package com.baidu.mapapi.search.busline;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the Baidu search SDK's BusLineSearch: answers from the bus lines of the SearchData
 * file (read at each search) and posts the result to the main thread. After destroy() nothing is
 * delivered.
 */
public class BusLineSearch {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetBusLineSearchResultListener listener;
    private boolean destroyed;

    private BusLineSearch() {
    }

    public static BusLineSearch newInstance() {
        return new BusLineSearch();
    }

    public void setOnGetBusLineSearchResultListener(OnGetBusLineSearchResultListener listener) {
        this.listener = listener;
    }

    /** The line with the option's uid in the option's city. */
    public void searchBusLine(BusLineSearchOption option) {
        BusLineResult result = find(option);
        mainHandler.post(() -> {
            if (!destroyed && listener != null) {
                listener.onGetBusLineResult(result);
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }

    private static BusLineResult find(BusLineSearchOption option) {
        SearchData data = SearchData.load();
        if (data != null) {
            for (SearchData.BusLine line : data.buslines) {
                if (line.uid != null && line.uid.equals(option.uid) && line.city != null && line.city.equals(option.city)) {
                    List<BusLineResult.BusStation> stations = new ArrayList<>();
                    for (SearchData.Station station : line.stations) {
                        stations.add(new BusLineResult.BusStation(new LatLng(station.lat, station.lng), station.title));
                    }
                    SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.US);
                    try {
                        return new BusLineResult(line.name, format.parse(line.startTime), format.parse(line.endTime), stations);
                    } catch (ParseException e) {
                        // A line without readable times is unreadable data.
                        return new BusLineResult();
                    }
                }
            }
        }
        return new BusLineResult();
    }
}
