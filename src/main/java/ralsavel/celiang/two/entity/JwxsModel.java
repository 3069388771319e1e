package ralsavel.celiang.two.entity;

/**
 * One hour of the forecast: icon resource, hour label and temperature.
 */
public class JwxsModel {
    private final int icnum;
    private final String time;
    private final String wd;

    public JwxsModel(int icnum, String time, String wd) {
        this.icnum = icnum;
        this.time = time;
        this.wd = wd;
    }

    public int getIcnum() {
        return icnum;
    }

    public String getTime() {
        return time;
    }

    public String getWd() {
        return wd;
    }
}
