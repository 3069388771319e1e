/*
 * Turns weather forecast data into the row models the lists display and formats the labels they
 * need. buildDailyForecast and buildHourlyForecast each make five rows, pairing an icon from
 * getWeatherIcon with labels built from the current time by formatNow, formatDate, getWeekdayAfter
 * or formatHour. Times use the device's default time zone and locale. The remaining helpers clean
 * up region names and strings.
 */
package ralsavel.celiang.two.data;

import android.text.TextUtils;

import com.autilcie.klod.R;

import ralsavel.celiang.two.entity.ForecastDaily;
import ralsavel.celiang.two.entity.JwtModel;
import ralsavel.celiang.two.entity.JwxsModel;
import ralsavel.celiang.two.entity.XmWeatherModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WeatherUtils {

    /**
     * Returns the Chinese weekday name of dateString plus dateNum days.
     */
    public static String getWeekdayAfter(String dateString, int dateNum) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        // If dateString doesn't parse as yyyy-MM-dd, the calendar keeps the current time and
        // dateNum is not added, so today's weekday is returned.
        try {
            cal.setTime(sdf.parse(dateString));
            cal.add(Calendar.DATE, dateNum);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        switch (cal.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.MONDAY:
                return "星期一";
            case Calendar.TUESDAY:
                return "星期二";
            case Calendar.WEDNESDAY:
                return "星期三";
            case Calendar.THURSDAY:
                return "星期四";
            case Calendar.FRIDAY:
                return "星期五";
            case Calendar.SATURDAY:
                return "星期六";
            case Calendar.SUNDAY:
                return "星期日";
            default:
                throw new IllegalArgumentException("Illegal date format");
        }
    }

    /**
     * Builds five daily rows; forecast must hold at least five temperature values or get(i)
     * throws.
     */
    public static List<JwtModel> buildDailyForecast(ForecastDaily forecast) {

        List<JwtModel> jwtModels = new ArrayList<>();

        for (int i = 0; i < 5; i++) {
            // The icon comes from the one status value, so all five rows share it; only labels and
            // temperatures vary by i.
            int weatherIcon = getWeatherIcon(forecast.getWeather().getStatus());
            final JwtModel jwtModel = new JwtModel(weatherIcon, getWeekdayAfter(formatNow("yyyy-MM-dd"), i), formatDate(i),
                    forecast.getTemperature().getValue().get(i).getFrom() + "", forecast.getTemperature().getValue().get(i).getTo() + "");
            jwtModels.add(jwtModel);
        }
        return jwtModels;
    }

    public static List<JwxsModel> buildHourlyForecast(XmWeatherModel.ForecastHourlyModel.TemperatureModel temperature, XmWeatherModel.ForecastHourlyModel.WeatherModel weather) {

        List<JwxsModel> models = new ArrayList<>();
        // Starts from the current hour of the day, 0 to 23.
        int hour = Integer.parseInt(formatNow("HH"));
        for (int i = 0; i < 5; i++) {
            // The hour is advanced before use, so the first row is the next hour: at 22 the labels
            // are 11PM, 12AM, 1AM, 2AM and 3AM.
            hour = hour + 1;
            // Weather values are strings that must parse as integers, and at least five are
            // needed.
            int weatherIcon = getWeatherIcon(Integer.parseInt(weather.getValue().get(i)));
            models.add(new JwxsModel(weatherIcon, formatHour(hour), temperature.getValue().get(i)));
        }
        return models;
    }

    /**
     * Values above 24 are reduced by 24 first, so 26 gives "2AM"; 12 gives "12PM", 24 "12AM".
     */
    public static String formatHour(int dataHour) {
        String rs = null;
        if (dataHour < 12) {
            rs = dataHour + "AM";
        } else if (dataHour > 24) {
            // Hours past midnight wrap around to the next day
            rs = formatHour(dataHour - 24);
        } else {
            // 13 gives "1PM"; 0 reaches the first branch and gives "0AM".
            rs = (dataHour == 12 ? 12 : dataHour - 12) + (dataHour == 24 ? "AM" : "PM");
        }
        return rs;
    }

    /**
     * Removes every character other than ASCII letters and digits, so "ab-1 2" becomes "ab12".
     */
    public static String stripNonAlphanumeric(String orginString) {
        String pattern = "[^a-zA-Z0-9]";

        // 创建Pattern对象
        Pattern r = Pattern.compile(pattern);

        // 创建Matcher对象
        Matcher m = r.matcher(orginString);

        // 替换非字母数字及空格为空字符串
        String strippedString = m.replaceAll("");

        return strippedString.trim();
    }

    /**
     * Maps the Macau and Hong Kong full names to short names; any other input, null included,
     * yields "台北".
     */
    public static String normalizeRegion(String originRegion) {
        String region = "台北";
        if (TextUtils.equals(originRegion, "澳门特别行政区")) {
            region = "澳门";
        }
        if (TextUtils.equals(originRegion, "香港特别行政区")) {
            region = "香港";
        }
        if (TextUtils.equals(originRegion, "台湾省")) {
            region = "台北";
        }
        return region;
    }

    /**
     * Maps a weather status code to an icon resource; codes are grouped so several share one icon.
     */
    public static int getWeatherIcon(int weather) {
        int code = R.mipmap.tq_dy_;
        switch (weather) {
            case 0:
                code = R.mipmap.tq_q;
                break;
            case 1:
            case 2:
            case 18:
                code = R.mipmap.tq_dy_;
                break;
            case 3:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
                code = R.mipmap.tq_xy;
                break;
            case 4:
            case 5:
                code = R.mipmap.tq_lzy;
                break;
            case 6:
                code = R.mipmap.tq_x;
                break;
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 26:
            case 27:
            case 28:
                code = R.mipmap.tq_b;
                break;
            // Any code outside 0 to 28 gets the same icon as 1, 2 and 18.
            default:
                code = R.mipmap.tq_dy_;
                break;
        }
        return code;
    }

    /**
     * A new formatter is built each call from the given pattern, such as "HH" or "yyyy-MM-dd".
     */
    public static String formatNow(String formation) {
        SimpleDateFormat sdf = new SimpleDateFormat(formation);
        return sdf.format(new Date(System.currentTimeMillis()));
    }

    /**
     * Adds day to today before formatting, so the month rolls over as needed on the last day of a
     * month.
     */
    public static String formatDate(int day) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd");
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, day);
        return sdf.format(cal.getTime());
    }
}
