package ralsavel.celiang.two.ad;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import ralsavel.celiang.two.base.BaseActivity;

/**
 * An activity that can show banner ads. Also holds the ad state of the run, reset by
 * LauncherActivity.
 */
public abstract class AdActivity extends BaseActivity {

    /**
     * When the last full-screen ad was shown and closed, in ms since the epoch (0 before any).
     */
    public static long adStartTime;
    public static long adEndTime;
    /**
     * False keeps the banners and full-screen ads of this run off.
     */
    public static boolean adEnabled = true;

    /**
     * Fills each slot (a ViewGroup) with a banner, the first with the banner id and the second with
     * the 600x150 one; a slot stays hidden when ads are off or no ad comes.
     */
    public void loadBanner(View bannerView, View bannerView2) {
        loadBannerInto(bannerView, AdConfig.getBannerCodeId());
        loadBannerInto(bannerView2, AdConfig.getBannerCodeId600x150());
    }

    private void loadBannerInto(View slot, String codeId) {
        slot.setVisibility(View.GONE);
        if (AdConfig.closeAd || !adEnabled || TextUtils.isEmpty(codeId)) {
            return;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(ScreenUtil.getScreenWidthDp(this), 0)
                .build();
        AdManager.getTTAdManager().createAdNative(this).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    return;
                }
                ViewGroup container = (ViewGroup) slot;
                container.removeAllViews();
                container.addView(ads.get(0).getExpressAdView());
                container.setVisibility(View.VISIBLE);
                ads.get(0).render();
            }
        });
    }
}
