package com.velrilio.sdk.adapter;

import android.content.Context;

import com.velrilio.sdk.WindMillAd;

/**
 * Gives the adapters and the strategy request the context that device information is read from.
 */
public class DeviceInfoProvider {
    private static final DeviceInfoProvider instance = new DeviceInfoProvider();

    public static DeviceInfoProvider getInstance() {
        return instance;
    }

    public Context getContext() {
        return WindMillAd.sharedAds().getContext();
    }
}
