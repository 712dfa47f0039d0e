// Part of the ad-serving stand-in of the ad SDK (an ad service is not rebuilt): one native ad. An express ad makes
// its own view (an amber card) on render(); a self-render ad is laid out by the app's renderer.
// Either view carries a close control that opens the dislike choice.
package com.velrilio.sdk.natives;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.base.StandInAds;

public class WMNativeAdData {
    private final Activity activity;
    private final WMNativeAdRequest request;
    private final boolean express;
    private View expressAdView;
    private DislikeInteractionCallback dislikeCallback;

    public interface DislikeInteractionCallback {
        void onSelected(int position, String value, boolean enforce);

        void onCancel();

        void onShow();
    }

    public interface NativeADMediaListener {
        void onVideoLoad();

        void onVideoError(WindMillError error);

        void onVideoStart();

        void onVideoPause();

        void onVideoResume();

        void onVideoCompleted();
    }

    WMNativeAdData(Activity activity, WMNativeAdRequest request, boolean express) {
        this.activity = activity;
        this.request = request;
        this.express = express;
    }

    public boolean isExpressAd() {
        return express;
    }

    public String getTitle() {
        return "Feed ad";
    }

    public String getDesc() {
        return "Placement " + request.getPlacementId();
    }

    public String getCTAText() {
        return "Open";
    }

    public void render() {
        TextView card = new TextView(activity);
        card.setText(getTitle() + "\n" + getDesc());
        card.setTextColor(Color.rgb(33, 33, 33));
        card.setBackgroundColor(Color.rgb(255, 224, 130));
        FrameLayout frame = new FrameLayout(activity);
        frame.addView(card);
        expressAdView = withCloseControl(frame);
    }

    public View getExpressAdView() {
        return expressAdView;
    }

    public void connectAdToView(Activity activity, WMNativeAdContainer container, WMNativeAdRender render) {
        View view = render.createView(activity);
        render.renderAdView(view, this);
        container.addView(view);
        withCloseControl(container);
    }

    private ViewGroup withCloseControl(ViewGroup adView) {
        TextView close = new TextView(activity);
        close.setText("Close");
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(Color.rgb(97, 97, 97));
        // Clicking Close here opens no dislike choice: the stub at once reports onShow, then picks
        // "Not interested" at position 0, while the SDK lets the user choose.
        close.setOnClickListener(v -> {
            if (dislikeCallback != null) {
                dislikeCallback.onShow();
                dislikeCallback.onSelected(0, "Not interested", false);
            }
        });
        adView.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        // A show is counted each time a close control is added, when render() or connectAdToView()
        // builds the view, not when the ad appears on screen.
        StandInAds.countShow(request);
        return adView;
    }

    public void setDislikeInteractionCallback(Activity activity, DislikeInteractionCallback callback) {
        this.dislikeCallback = callback;
    }

    // the stand-in's ads carry no video, so no media callback ever comes
    public void setMediaListener(NativeADMediaListener listener) {
    }

    public void destroy() {
        expressAdView = null;
        dislikeCallback = null;
    }
}
