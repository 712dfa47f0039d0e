package com.velrilio.sdk.strategy;

import android.text.TextUtils;

/**
 * One ad source of a waterfall: its channel, SDK ad type (with the sub ad type a reward slot is
 * filled with), render type and, for a custom adapter, its own class names.
 */
public class AdStrategy {
    private final int channelId;
    private final String channelName;
    private final int adType;
    private final int subAdType;
    private final int renderType;
    private final String customInitClassName;
    private final String customAdapterClassName;

    public AdStrategy(int channelId, String channelName, int adType, int subAdType, int renderType,
                      String customInitClassName, String customAdapterClassName) {
        this.channelId = channelId;
        this.channelName = channelName;
        this.adType = adType;
        this.subAdType = subAdType;
        this.renderType = renderType;
        this.customInitClassName = customInitClassName;
        this.customAdapterClassName = customAdapterClassName;
    }

    public boolean isCustomAdapter() {
        return !TextUtils.isEmpty(customAdapterClassName);
    }

    public String getCustomInitClassName() {
        return customInitClassName;
    }

    public String getCustomAdapterClassName() {
        return customAdapterClassName;
    }

    public int getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public int getAdType() {
        return adType;
    }

    public int getSubAdType() {
        return subAdType;
    }

    public int getRenderType() {
        return renderType;
    }
}
