/*
 * Runs the launch screen: it fetches per-package ad settings from the server, writes them into the
 * static fields of AdConfig, then starts the ad SDK and either shows a splash ad or goes straight
 * to MainActivity. Control goes initData → loadAdConfig (retried on network error) →
 * showSplashAfterDelay → initAdSdk after 500 ms → loadSplashAd, and every path that leaves the
 * screen goes through returnToMain. AdConfig is shared static state, and what loadAdConfig writes
 * decides whether initAdSdk starts ads at all, so it has to be filled before initAdSdk runs. The
 * record-number text view is filled from AdConfig once the config step ends.
 */
package ralsavel.celiang.two.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import io.reactivex.rxjava3.observers.DisposableObserver;

import com.autilcie.klod.R;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import rxhttp.RxHttp;
import rxhttp.RxHttpFormParam;

import ralsavel.celiang.two.App;
import ralsavel.celiang.two.MainActivity;
import ralsavel.celiang.two.ad.AdActivity;
import ralsavel.celiang.two.ad.AdConfig;
import ralsavel.celiang.two.ad.AdManager;
import ralsavel.celiang.two.ad.ScreenUtil;
import ralsavel.celiang.two.base.BaseActivity;
import ralsavel.celiang.two.data.NetworkConfig;
import ralsavel.celiang.two.entity.AdConfigModel;

public class LauncherActivity extends BaseActivity {
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    @BindView(R.id.tvRecordNumber)
    TextView tvRecordNumber;
    /**
     * Counts config requests, starting at 1; onError retries while it is at most 2, so one launch
     * makes at most three requests (1→2 retry, 2→3 retry, then 3 gives up and continues).
     */
    private int retryCount = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initData() {
        // When the launch intent only brings an already running task to the front, the activity
        // closes at once instead of rerunning the config and ad flow over the existing screens.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        // Resets AdActivity's static ad timing and enable state, so each fresh launch starts with
        // ads allowed and no recorded start or end time.
        AdActivity.adStartTime = 0;
        AdActivity.adEndTime = 0;
        AdActivity.adEnabled = true;
        loadAdConfig();
    }

    /**
     * Every exit from the launch flow passes through here, whether after a load failure, a render
     * failure or a closed splash: it opens MainActivity, drops any splash view left in the
     * container, then finishes. The null check covers a container that was never bound.
     */
    private void returnToMain() {
        startActivity(new Intent(this, MainActivity.class));
        if (null != mSplashContainer) {
            mSplashContainer.removeAllViews();
        }
        finish();
    }

    /**
     * Starts analytics with AdConfig.umengId, which loadAdConfig may have replaced, and the
     * channel resource. It is only reached from initAdSdk after the closeAd check, so analytics is
     * not started when ads are closed.
     */
    private void initUmeng() {
        UMConfigure.init(this, AdConfig.umengId, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    private void initAdSdk() {
        // With ads closed, neither analytics nor the ad SDK is started and the user goes straight
        // to the main screen.
        if (AdConfig.closeAd) {
            returnToMain();
            return;
        }

        initUmeng();

        Log.i("广告TAG", "开始初始化");
        AdManager.initSdk(new TTAdSdk.Callback() {
            @Override
            public void fail(int code, String message) {
                Log.i("广告TAG", "初始化失败");
                // Sets the shared closeAd flag before leaving, so any later reader of AdConfig
                // sees that the SDK failed to start.
                AdConfig.closeAd = true;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        returnToMain();
                    }
                });

            }

            @Override
            public void success() {
                Log.i("广告TAG", "初始化成功");
                // 初始化成功，加载开屏广告
                if (AdConfig.splashEnabled) {
                    loadSplashAd();
                } else {
                    // When the server turned splash ads off, the SDK stays started but the launch
                    // goes straight to main, posted to the UI thread like the failure path.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            returnToMain();
                        }
                    });
                }
            }
        });
    }


    /**
     * Requests a full-screen splash sized to the device: the express size in dp (width from
     * ScreenUtil, height converted from pixels) and the image size in raw pixels. A load or render
     * failure goes to main; on render success the ad view is placed in the container and its close
     * callback goes to main.
     */
    private void loadSplashAd() {
        int screenWidth = ScreenUtil.getScreenWidth(this);
        int screenHeight = ScreenUtil.getScreenHeight(this);
        float widthDp = ScreenUtil.getScreenWidthDp(this);
        float heightDp = ScreenUtil.pxToDp(this, screenHeight);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getSplashCodeId())
                .setExpressViewAcceptedSize(widthDp, heightDp)
                .setImageAcceptedSize(screenWidth, screenHeight)
                .build();

        TTAdNative ttAdNative = AdManager.getTTAdManager().createAdNative(this);
        // The trailing 3500 passed to loadSplashAd is the load timeout in milliseconds.
        ttAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                returnToMain();
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                returnToMain();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                // A null ad shows nothing and does not call returnToMain, so in that case the
                // launcher stays on screen.
                if (ad == null) {
                    return;
                }
                mSplashContainer.setVisibility(View.VISIBLE);
                //把开屏广告View添加到容器
                ad.showSplashView(mSplashContainer);

                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdClick(CSJSplashAd ad) {
                        //开屏广告点击回调
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                        //开屏广告关闭回调
                        returnToMain();
                    }

                    @Override
                    public void onSplashAdShow(CSJSplashAd ad) {
                        //开屏广告展示回调
                        Log.d("广告TAG", "onAdShow");
                    }

                });

            }
        }, 3500);
    }

    /**
     * Posts the package name, built from a fixed prefix plus the channel string resource, to the
     * config endpoint. RxLife.toMain delivers the reply on the main thread and ties the
     * subscription to this activity's lifecycle. The success path and the final error path both
     * end in showSplashAfterDelay.
     */
    private void loadAdConfig() {
        RxHttpFormParam params = RxHttp.postForm(NetworkConfig.serverUrl() + "api/queryAdIdByPackage");
        params.add("packageName", "com.autilcie.klod." + App.getInstance().getString(R.string.channel));
        params.asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DisposableObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel model) {
                        // Only a 200 code with status 1 copies the ad ids and flags into AdConfig;
                        // any other reply sets only closeAd, from the model's closeAd field, and
                        // leaves the other settings as they were.
                        if (model.getCode() == 200 && 1 == model.getStatus()) {
                            AdConfig.setAdAppId(model.getAdAppId());
                            AdConfig.setSplashCodeId(model.getSplashCodeId());
                            AdConfig.setVideoCodeId(model.getVideoCodeId());
                            AdConfig.setDialogCodeId(model.getDialogCodeId());
                            AdConfig.setBannerCodeId(model.getBannerCodeId());
                            AdConfig.setFeedCodeId(model.getFeedCodeId());
                            AdConfig.setBannerCodeId600x150(model.getBannerCodeId_600x150());
                            AdConfig.setSplashCodeIdOther(model.getSplashCodeId_other());

                            String channel = App.getInstance().getString(R.string.channel);
                            // Each known channel closes ads when its own field in the reply equals
                            // the literal in its case, ignoring case; a channel that is not listed
                            // leaves closeAd as it was.
                            switch (channel) {
                                case "huawei":
                                    AdConfig.closeAd = "1.2.1".equalsIgnoreCase(model.getHuawei());
                                    break;
                                case "tecent":
                                    AdConfig.closeAd = "1.2.1".equalsIgnoreCase(model.getTencent());
                                    break;
                                case "xiaomi":
                                    AdConfig.closeAd = "1.2.1".equalsIgnoreCase(model.getXiaomi());
                                    break;
                                case "oppo":
                                    AdConfig.closeAd = "1.2.1".equalsIgnoreCase(model.getOppo());
                                    break;
                                case "vivo":
                                    AdConfig.closeAd = "1.2.1".equalsIgnoreCase(model.getVivo());
                                    break;
                                case "three":
                                    AdConfig.closeAd = "1.2.1".equalsIgnoreCase(model.getThree());
                                    break;
                                case "baidu":
                                    AdConfig.closeAd = "1.2.1".equalsIgnoreCase(model.getBaidu());
                                    break;
                                case "honor":
                                    AdConfig.closeAd = "1.2.1".equalsIgnoreCase(model.getHonor());
                                    break;
                            }

                            // A closeAd of 1 closes ads on every channel and overrides a false
                            // result from the switch.
                            if (model.getCloseAd() == 1) {
                                AdConfig.closeAd = true;
                            }

                            AdConfig.adMode = model.getVacation();
                            AdConfig.adMode = model.getAdMode();
                            // A value of 1 in either show flag turns that ad type off; any other
                            // value, including 0, leaves it on.
                            AdConfig.splashEnabled = model.getIsShowSplashAd() != 1;
                            AdConfig.videoEnabled = model.getIsShowVideoAd() != 1;
                            // The Umeng id is only taken when it is longer than five characters;
                            // otherwise the existing AdConfig.umengId is kept.
                            if (null != model.getUmengId() && model.getUmengId().length() > 5) {
                                AdConfig.umengId = model.getUmengId();
                            }
                            if (!TextUtils.isEmpty(model.getRecordNumber())) {
                                AdConfig.recordNumber = model.getRecordNumber();
                            }
                        } else {
                            AdConfig.closeAd = 1 == model.getCloseAd();
                        }

                        showSplashAfterDelay();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parse error reissues the whole request until retryCount
                        // passes 2; after that the flow goes on with whatever AdConfig already
                        // holds.
                        if (retryCount <= 2) {
                            retryCount++;
                            loadAdConfig();
                        } else {
                            showSplashAfterDelay();
                        }
                    }
                });
    }

    /**
     * Runs after the config step whatever its outcome. It shows the record number when one is
     * known, and it closes ads when no splash code id is set, because the splash request would
     * have no slot id. The 500 ms delay keeps the launch screen up before initAdSdk runs.
     */
    private void showSplashAfterDelay() {
        if (!TextUtils.isEmpty(AdConfig.recordNumber)) {
            tvRecordNumber.setText(AdConfig.recordNumber);
        }

        if (TextUtils.isEmpty(AdConfig.getSplashCodeId())) {
            AdConfig.closeAd = true;
        }

        new Handler().postDelayed(() -> {
            initAdSdk();
        }, 500);
    }

    /**
     * Every finish, including the one in returnToMain and the brought-to-front check, closes
     * without a transition animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Window features must be requested before any content view exists, so the no-title and
     * full-screen settings come ahead of super.onCreate.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
    }
}
