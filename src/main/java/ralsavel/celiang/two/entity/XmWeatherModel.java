package ralsavel.celiang.two.entity;

import java.util.List;

/**
 * The weather server's answer for one city, filled by Gson from fields of the same names:
 * current weather, an hourly and a daily forecast.
 */
public class XmWeatherModel {
    private CurrentModel current;
    private ForecastHourlyModel forecastHourly;
    private ForecastDaily forecastDaily;

    public CurrentModel getCurrent() {
        return current;
    }

    public ForecastHourlyModel getForecastHourly() {
        return forecastHourly;
    }

    public ForecastDaily getForecastDaily() {
        return forecastDaily;
    }

    /**
     * Weather now: temperature in °C, weather code (as WeatherUtils.getWeatherIcon takes it) and
     * wind.
     */
    public static class CurrentModel {
        private ValueModel temperature;
        private int weather;
        private WindModel wind;

        public ValueModel getTemperature() {
            return temperature;
        }

        public int getWeather() {
            return weather;
        }

        public WindModel getWind() {
            return wind;
        }
    }

    /**
     * Wind now; the direction value is an angle in degrees.
     */
    public static class WindModel {
        private ValueModel direction;

        public ValueModel getDirection() {
            return direction;
        }
    }

    /**
     * One value as the server sends it, e.g. "25".
     */
    public static class ValueModel {
        private String value;

        public String getValue() {
            return value;
        }
    }

    /**
     * Hourly forecast from the next hour on: temperatures and weather codes, index by index.
     */
    public static class ForecastHourlyModel {
        private TemperatureModel temperature;
        private WeatherModel weather;

        public TemperatureModel getTemperature() {
            return temperature;
        }

        public WeatherModel getWeather() {
            return weather;
        }

        public static class TemperatureModel {
            private List<String> value;

            public List<String> getValue() {
                return value;
            }
        }

        /**
         * Weather codes as numeric strings.
         */
        public static class WeatherModel {
            private List<String> value;

            public List<String> getValue() {
                return value;
            }
        }
    }
}
