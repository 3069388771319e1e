package ralsavel.celiang.two.ad;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import ralsavel.celiang.two.App;

/**
 * Starts the ad SDK and keeps the user's choice of personalised ads.
 */
public class AdManager {

    private static final String PREFS = "ad_settings";
    private static final String KEY_PERSONALIZED = "personalized";

    /**
     * Initialises the ad SDK with AdConfig's app id and starts it; callback hears the outcome.
     */
    public static void initSdk(TTAdSdk.Callback callback) {
        TTAdSdk.init(App.getContext(), new TTAdConfig.Builder().appId(AdConfig.getAdAppId()).build());
        TTAdSdk.start(callback);
    }

    public static TTAdManager getTTAdManager() {
        return TTAdSdk.getAdManager();
    }

    /**
     * Whether personalised ads are allowed; on until the user turns them off.
     */
    public static boolean isPersonalized() {
        return prefs().getBoolean(KEY_PERSONALIZED, true);
    }

    public static void setPersonalized(boolean personalized) {
        prefs().edit().putBoolean(KEY_PERSONALIZED, personalized).apply();
    }

    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
