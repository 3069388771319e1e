package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

/**
 * Stand-in for the Baidu search SDK's PoiResult: the places a POI search found.
 */
public class PoiResult extends SearchResult {
    private final List<PoiInfo> allPoi;

    /** A null or empty list makes a RESULT_NOT_FOUND result. */
    PoiResult(List<PoiInfo> allPoi) {
        boolean found = allPoi != null && !allPoi.isEmpty();
        this.allPoi = found ? allPoi : null;
        error = found ? ERRORNO.NO_ERROR : ERRORNO.RESULT_NOT_FOUND;
    }

    /** The places found, or null when none were. */
    public List<PoiInfo> getAllPoi() {
        return allPoi;
    }
}
