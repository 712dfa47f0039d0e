// Part of the ad-serving stand-in of the ad SDK (an ad service is not rebuilt): how the app lays out a self-render
// native ad: it makes the ad's view and fills it from the ad's data.
package com.velrilio.sdk.natives;

import android.content.Context;
import android.view.View;

public interface WMNativeAdRender {
    View createView(Context context);

    void renderAdView(View view, WMNativeAdData adData);
}
