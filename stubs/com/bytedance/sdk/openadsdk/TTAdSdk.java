// Stand-in for the ByteDance (Pangle/CSJ) ad SDK's entry point: it initialises at once and its
// ads never fill, so every ad path of the app takes its no-ad branch.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdSdk {

    private static boolean initialised;

    private TTAdSdk() {
    }

    /**
     * The outcome of start: success, or fail with a code and a message.
     */
    public interface Callback {
        void success();

        void fail(int code, String message);
    }

    /**
     * Takes the app's ad configuration; this stand-in only notes that it was given.
     */
    public static void init(Context context, TTAdConfig config) {
        initialised = true;
    }

    /**
     * Reports success on the main thread after init, fail before it.
     */
    public static void start(Callback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (initialised) {
                callback.success();
            } else {
                callback.fail(4000, "init was not called");
            }
        });
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
