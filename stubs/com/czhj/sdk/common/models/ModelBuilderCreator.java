// Part of the stand-in for the ad SDK maker's common library (com.czhj): builders of the bid request's
// parts, filled from the device that the context belongs to.
package com.czhj.sdk.common.models;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

public class ModelBuilderCreator {

    public static App.Builder createApp() {
        return new App.Builder();
    }

    public static Device.Builder createDevice(Context context) {
        Device.Builder builder = new Device.Builder();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        builder.os_version = Build.VERSION.RELEASE;
        builder.model = Build.MODEL;
        builder.screen_width = metrics.widthPixels;
        builder.screen_height = metrics.heightPixels;
        return builder;
    }

    public static DeviceId.Builder createDeviceId(Context context) {
        return new DeviceId.Builder().android_id(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    public static Network.Builder createNetwork(Context context) {
        Network.Builder builder = new Network.Builder();
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        builder.connection_type = info == null ? -1 : info.getType();
        return builder;
    }

    public static AdSlot.Builder createAdSlot() {
        return new AdSlot.Builder();
    }

    public static WXProgramReq.Builder createWXProgramReq() {
        return new WXProgramReq.Builder();
    }
}
