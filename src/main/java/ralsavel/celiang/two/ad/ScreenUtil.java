/*
 * Reads the display metrics of the context's resources. Width in dp is the pixel width divided by
 * density; for example, 1080 px at density 3.0 gives 360 dp.
 */
package ralsavel.celiang.two.ad;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size in pixels and dp, from the context's display metrics.
 */
public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static float getScreenWidthDp(Context context) {
        return pxToDp(context, getScreenWidth(context));
    }

    public static float pxToDp(Context context, float px) {
        return px / metrics(context).density;
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
