/*
 * Holds the SDK's one shared instance, created lazily. init stores the app context and app id,
 * then readies the common library's client metadata and request queue and loads the saved
 * frequency counts. isInit turns true only after all of these steps have returned.
 */
package com.velrilio.sdk;

import android.content.Context;

import com.czhj.sdk.common.ClientMetadata;
import com.czhj.sdk.common.network.Networking;
import com.velrilio.sdk.base.WMLogUtil;
import com.velrilio.sdk.strategy.AdFrequencyManager;

/**
 * SDK entry: init keeps the app context and app id, prepares the common library (client metadata
 * and the request queue) and loads today's show counts.
 */
public class WindMillAd {
    /**
     * volatile, so that a thread skipping the lock in sharedAds never sees a half-built instance.
     */
    private static volatile WindMillAd instance;
    private Context context;
    private String appId;
    private boolean isInit;

    private WindMillAd() {

    }

    /**
     * Double-checked locking: the lock is taken only while instance is still null, and the second
     * check stops two threads from both creating one.
     */
    public static WindMillAd sharedAds() {
        if (instance == null) {
            synchronized (WindMillAd.class) {
                if (instance == null) {
                    instance = new WindMillAd();
                }
            }
        }
        return instance;
    }

    public void init(Context context, String appId) {
        // Only the application context is kept, so the activity passed in is not held beyond its
        // life.
        this.context = context.getApplicationContext();
        this.appId = appId;
        ClientMetadata.getInstance().init(this.context);
        Networking.initialize();
        AdFrequencyManager.getInstance().loadFromPrefs();
        // Set after the setup calls, so an exception in any of them leaves isInit false.
        isInit = true;
        WMLogUtil.i(WMLogUtil.TAG, "sdk init appId " + appId);
    }

    public boolean isInit() {
        return isInit;
    }

    public Context getContext() {
        return context;
    }

    public String getAppId() {
        return appId;
    }
}
