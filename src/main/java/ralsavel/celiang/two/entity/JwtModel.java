/*
 * Immutable holder for one forecast day. The constructor sets all five fields once and the getters
 * only return them, so a row is built complete and never changes.
 */
package ralsavel.celiang.two.entity;

/**
 * One row of the daily forecast: icon resource, weekday, date, high and low temperature.
 */
public class JwtModel {
    private final int icnum;
    private final String timeweek;
    private final String timedate;
    /**
     * The high and low temperatures are kept as strings, so no number parsing or unit conversion
     * happens here.
     */
    private final String zgwd;
    private final String zdwd;

    public JwtModel(int icnum, String timeweek, String timedate, String zgwd, String zdwd) {
        this.icnum = icnum;
        this.timeweek = timeweek;
        this.timedate = timedate;
        this.zgwd = zgwd;
        this.zdwd = zdwd;
    }

    public int getIcnum() {
        return icnum;
    }

    public String getTimeweek() {
        return timeweek;
    }

    public String getTimedate() {
        return timedate;
    }

    public String getZgwd() {
        return zgwd;
    }

    public String getZdwd() {
        return zdwd;
    }
}
