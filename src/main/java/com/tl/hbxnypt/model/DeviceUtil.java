/*
 * Converts screen sizes from pixels to dp by dividing by the display density.
 */
package com.tl.hbxnypt.model;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

public class DeviceUtil {

    //屏幕宽度(dp)
    public static float getScreenWidthDp(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // For example, 1080 px at density 3.0 gives 360 dp.
        return metrics.widthPixels / metrics.density;
    }

    //可用高度(dp)：不含系统导航栏
    public static float getUsableHeightDp(Activity activity) {
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        // For example, 2160 px of usable height at density 3.0 gives 720 dp.
        return size.y / activity.getResources().getDisplayMetrics().density;
    }
}
