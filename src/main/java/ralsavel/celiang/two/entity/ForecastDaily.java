package ralsavel.celiang.two.entity;

import java.util.List;

/**
 * Daily forecast from today on: one weather code for all days and a temperature range per day.
 */
public class ForecastDaily {
    private WeatherStatus weather;
    private TemperatureRanges temperature;

    public WeatherStatus getWeather() {
        return weather;
    }

    public TemperatureRanges getTemperature() {
        return temperature;
    }

    public static class WeatherStatus {
        private int status;

        public int getStatus() {
            return status;
        }
    }

    public static class TemperatureRanges {
        private List<Range> value;

        public List<Range> getValue() {
            return value;
        }
    }

    /**
     * One day's temperatures in °C: from is the high, to the low.
     */
    public static class Range {
        private int from;
        private int to;

        public int getFrom() {
            return from;
        }

        public int getTo() {
            return to;
        }
    }
}
