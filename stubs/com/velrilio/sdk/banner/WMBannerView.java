// Part of the ad-serving stand-in of the ad SDK (an ad service is not rebuilt): a banner: a blue strip labelled
// "Banner ad" that reports shown once attached to a window after loading; once destroyed it calls back no more.
package com.velrilio.sdk.banner;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.base.StandInAds;

public class WMBannerView extends FrameLayout {
    private WMBannerAdRequest request;
    private WMBannerAdListener listener;
    private boolean ready;

    public WMBannerView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(30, 136, 229));
        TextView label = new TextView(context);
        label.setText("Banner ad");
        label.setTextColor(Color.WHITE);
        addView(label);
    }

    // the stand-in's banner does not animate
    public void setAutoAnimation(boolean autoAnimation) {
    }

    public void setAdListener(WMBannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(WMBannerAdRequest request) {
        this.request = request;
        StandInAds.load(request, () -> {
            if (listener != null) {
                ready = true;
                listener.onAdLoadSuccess(request.getPlacementId());
            }
        }, () -> {
            if (listener != null) {
                listener.onAdLoadError(WindMillError.ERROR_PLACEMENT_ID_EMPTY, request.getPlacementId());
            }
        });
    }

    public void destroy() {
        listener = null;
        ready = false;
    }

    public boolean isReady() {
        return ready;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (ready) {
            listener.onAdShown(StandInAds.countShow(request));
        }
    }
}
