// Part of the ad-serving stand-in of the ad SDK (an ad service is not rebuilt): what its ads share. A load
// answers later on the main looper, never inside the load call: an empty placement id fails, any
// other loads. A show is counted for the day's show count.
package com.velrilio.sdk.base;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.velrilio.sdk.WindMillAdRequest;
import com.velrilio.sdk.models.AdInfo;
import com.velrilio.sdk.strategy.AdFrequencyManager;

public final class StandInAds {

    public static void post(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }

    public static void load(WindMillAdRequest request, Runnable onLoaded, Runnable onFailed) {
        post(TextUtils.isEmpty(request.getPlacementId()) ? onFailed : onLoaded, 0);
    }

    public static AdInfo countShow(WindMillAdRequest request) {
        AdFrequencyManager.getInstance().recordAdShow(request);
        return new AdInfo(request);
    }
}
