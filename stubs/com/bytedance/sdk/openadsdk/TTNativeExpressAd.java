// Stand-in for the ByteDance ad SDK's TTNativeExpressAd: a loaded banner (the stand-in never loads one).
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTNativeExpressAd {

    View getExpressAdView();

    void render();
}
