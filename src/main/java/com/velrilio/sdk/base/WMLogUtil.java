/*
 * Thin wrappers over android.util.Log, with WindMill as the default tag.
 */
package com.velrilio.sdk.base;

import android.util.Log;

public class WMLogUtil {
    public static final String TAG = "WindMill";

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    // detail log: long request dumps
    public static void dd(String tag, String msg) {
        // For now it logs at debug level, just like d with an explicit tag.
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
