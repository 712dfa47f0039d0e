// Part of the ad-serving stand-in of the ad SDK (an ad service is not rebuilt): the frame a self-render native ad
// is laid out in.
package com.velrilio.sdk.natives;

import android.content.Context;
import android.widget.FrameLayout;

public class WMNativeAdContainer extends FrameLayout {

    public WMNativeAdContainer(Context context) {
        super(context);
    }
}
