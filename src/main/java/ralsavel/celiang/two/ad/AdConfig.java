package ralsavel.celiang.two.ad;

/**
 * Ad settings of this run, filled by LauncherActivity from the server's answer. By default ads are
 * on, splash and video ads enabled, and every id empty.
 */
public class AdConfig {

    /**
     * True keeps every ad off for the rest of the run.
     */
    public static boolean closeAd = false;
    public static boolean splashEnabled = true;
    public static boolean videoEnabled = true;
    public static int adMode;
    public static String umengId = "";
    /**
     * The app's filing number, shown on the launcher and settings screens when not empty.
     */
    public static String recordNumber = "";

    private static String adAppId = "";
    private static String splashCodeId = "";
    private static String videoCodeId = "";
    private static String dialogCodeId = "";
    private static String bannerCodeId = "";
    private static String feedCodeId = "";
    private static String bannerCodeId600x150 = "";
    private static String splashCodeIdOther = "";

    public static String getAdAppId() {
        return adAppId;
    }

    public static void setAdAppId(String id) {
        adAppId = id;
    }

    public static String getSplashCodeId() {
        return splashCodeId;
    }

    public static void setSplashCodeId(String id) {
        splashCodeId = id;
    }

    public static String getVideoCodeId() {
        return videoCodeId;
    }

    public static void setVideoCodeId(String id) {
        videoCodeId = id;
    }

    public static void setDialogCodeId(String id) {
        dialogCodeId = id;
    }

    public static String getBannerCodeId() {
        return bannerCodeId;
    }

    public static void setBannerCodeId(String id) {
        bannerCodeId = id;
    }

    public static void setFeedCodeId(String id) {
        feedCodeId = id;
    }

    public static String getBannerCodeId600x150() {
        return bannerCodeId600x150;
    }

    public static void setBannerCodeId600x150(String id) {
        bannerCodeId600x150 = id;
    }

    public static void setSplashCodeIdOther(String id) {
        splashCodeIdOther = id;
    }
}
