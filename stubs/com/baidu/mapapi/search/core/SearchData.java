package com.baidu.mapapi.search.core;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Part of the stand-in for the Baidu search SDK: the places and bus lines its searches answer
 * from, read from the JSON file named by the system property baidu.search.data.
 */
public class SearchData {
    public static final String PROPERTY = "baidu.search.data";

    public List<Poi> pois = new ArrayList<>();
    public List<BusLine> buslines = new ArrayList<>();

    public static class Poi {
        public String uid;
        public String name;
        public String address;
        public String city;
        public double lat;
        public double lng;
    }

    public static class BusLine {
        public String uid;
        public String city;
        public String name;
        /** HH:mm */
        public String startTime;
        /** HH:mm */
        public String endTime;
        public List<Station> stations = new ArrayList<>();
    }

    public static class Station {
        public String title;
        public double lat;
        public double lng;
    }

    /** Reads the data file; null when the property is unset or the file is missing or unreadable. */
    public static SearchData load() {
        String path = System.getProperty(PROPERTY);
        if (path == null) {
            return null;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, SearchData.class);
        } catch (IOException | JsonParseException e) {
            return null;
        }
    }
}
