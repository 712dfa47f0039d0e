/*
 * Opens the app-private SharedPreferences file the SDK uses, by default the one named
 * wind_mill_sdk.
 */
package com.velrilio.sdk.adapter;

import android.content.Context;
import android.content.SharedPreferences;

public class SpHelper {
    public static final String DEFAULT_PREFS_NAME = "wind_mill_sdk";

    public static SharedPreferences getSharedPreferences(Context context) {
        return getSharedPreferences(context, DEFAULT_PREFS_NAME);
    }

    public static SharedPreferences getSharedPreferences(Context context, String name) {
        // MODE_PRIVATE: only this app can read or write the file.
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
