package ralsavel.celiang.two.entity;

/**
 * One weather row of WeatherAdapter: temperature, time and icon resource.
 */
public class WeatherModel {
    private String temperature;
    private String time;
    private int icon;

    public String getTemperature() {
        return temperature;
    }

    public String getTime() {
        return time;
    }

    public int getIcon() {
        return icon;
    }
}
