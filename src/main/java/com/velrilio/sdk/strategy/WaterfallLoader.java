/*
 * Sends throttled strategy requests for splash placements. loadWaterfall checks the placement id,
 * SDK init and GDPR permission, then a per-placement minimum interval from StrategyConfig. It
 * reuses the sign from any cached response and hands a WaterfallRequest to the shared network
 * queue. WaterfallRequest caches the responses itself; the callbacks here only report a
 * "pull_respond" point with respond "1" or "0". The throttle is stamped when a request is
 * dispatched, not when it answers, so a failed request still blocks the next load for the
 * interval.
 */
package com.velrilio.sdk.strategy;

import android.text.TextUtils;

import com.czhj.sdk.common.network.Networking;
import com.velrilio.sdk.WindMillAd;
import com.velrilio.sdk.WindMillAdRequest;
import com.velrilio.sdk.adapter.PointReporter;
import com.velrilio.sdk.base.WMLogUtil;
import com.velrilio.sdk.models.Waterfall;
import com.velrilio.sdk.models.WaterfallResponse;
import com.velrilio.sdk.point.PointEntityWind;
import com.velrilio.sdk.privacy.PrivacyConfig;
import com.velrilio.sdk.splash.WMSplashAdRequest;

import java.util.HashMap;
import java.util.Map;

public class WaterfallLoader {

    private static volatile WaterfallLoader instance;
    /**
     * Shared field set on every load call and read by markLoaded; loadWaterfall is synchronized, so
     * each call stamps its own placement's throttle.
     */
    private LoadThrottle throttle;
    /**
     * Only touched inside the synchronized loadWaterfall; the entries live for the whole process.
     */
    private static HashMap<String, LoadThrottle>  throttles = new HashMap<>();
    private WaterfallLoader() {

    }

    public static WaterfallLoader getInstance() {
        if (instance == null) {
            synchronized (WaterfallLoader.class) {
                if (instance == null) {
                    instance = new WaterfallLoader();
                }
            }
        }

        return instance;
    }

    private void requestWaterfall(String sign, final WindMillAdRequest adRequest) {
        try {
            WMLogUtil.d(WMLogUtil.TAG, "-----------loadWaterfall----sendBackStrategyRequest---------" + sign);

            // Without a request queue this returns quietly. The caller still reports
            // "pull_waterfall" and stamps the throttle as if a request had been sent.
            if (Networking.getRequestQueue() == null) {
                return;
            }
            // Request type 2 goes to the shared strategy URL. onSuccess and a server-side onError
            // run from WaterfallRequest.handleResponse after it has cached the result, and
            // transport failures arrive through deliverError.
            WaterfallRequest waterfallRequest = new WaterfallRequest(StrategyConfig.getInstance().getStrategyUrl(),
                    sign, adRequest, 2, new WaterfallRequest.WaterfallCallback() {
                        @Override
                        public void onError(int errorCode, String message) {

                            PointReporter.reportPoint("pull_respond", adRequest, null, new PointReporter.PointExtraCallback() {
                                @Override
                                public void onAddExtra(Object point) {
                                    if (point instanceof PointEntityWind) {
                                        PointEntityWind wind = (PointEntityWind) point;
                                        Map<String, String> options = new HashMap<String, String>();
                                        options.put("respond", "0");
                                        wind.setOptions(options);

                                    }
                                }
                            });
                        }

                        @Override
                        public void onSuccess(Waterfall waterfall) {
                            PointReporter.reportPoint("pull_respond", adRequest, null, new PointReporter.PointExtraCallback() {
                                @Override
                                public void onAddExtra(Object point) {
                                    if (point instanceof PointEntityWind) {
                                        PointEntityWind wind = (PointEntityWind) point;
                                        Map<String, String> options = new HashMap<String, String>();
                                        options.put("respond", "1");
                                        wind.setOptions(options);

                                    }
                                }
                            });
                        }
                    });
            Networking.getRequestQueue().add(waterfallRequest);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    private void markLoaded() {
        if (throttle != null) {
            throttle.recordLoadTime();
        }
    }

    /**
     * 拉取瀑布流
     */
    public synchronized void loadWaterfall(final WMSplashAdRequest adRequest) {
        try {
            if (adRequest == null || TextUtils.isEmpty(adRequest.getPlacementId())) {
                WMLogUtil.e("---------loadWaterfall------placementId---filter---");
                return;
            }
            if (!WindMillAd.sharedAds().isInit()) {
                WMLogUtil.e("---------loadWaterfall------init---filter---");
                return;
            }
            if (!PrivacyConfig.isGdprAllowed()) {
                WMLogUtil.e("---------loadWaterfall------gdpr---filter---");
                return;
            }
            // The first load for a placement creates its throttle with lastLoadTime 0, so the
            // elapsed time equals the current epoch millis and passes the check.
            throttle = throttles.get(adRequest.getPlacementId());
            if (throttle == null) {
                throttle = new LoadThrottle();
                throttles.put(adRequest.getPlacementId(), throttle);
            }
            long elapsedInterval = System.currentTimeMillis() - throttle.lastLoadTime;
            // For example, with a 30000 ms interval and a load 10000 ms ago, 10000 < 30000, so
            // this call is dropped and not retried later.
            if (elapsedInterval < StrategyConfig.getInstance().getLoadInterval()) {
                WMLogUtil.e("---------loadWaterfall------interval---filter---");
                return;
            }
            // The cached sign is sent with the request, or an empty string when nothing is cached.
            // handleResponse stores the new sign even when the server returns no waterfall.
            String sign = "";
            Map<String, Object> cachedResponseMap = StrategyCache.getInstance().getCachedResponse(adRequest.getPlacementId());
            WMLogUtil.d(WMLogUtil.TAG, "---------------loadWaterfall----cachedResponseMap---------" + cachedResponseMap);
            if (cachedResponseMap != null) {
                WaterfallResponse cachedResponse = (WaterfallResponse) cachedResponseMap.get("value");
                if (cachedResponse != null) {
                    sign = cachedResponse.sign;
                }
            }
            requestWaterfall(sign, adRequest);
            PointReporter.reportPoint("pull_waterfall", adRequest, null, null);
            // Runs after every dispatch attempt, because requestWaterfall catches its own errors
            // and never throws here.
            markLoaded();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static class LoadThrottle {
        /**
         * Zero means never loaded. It is written by recordLoadTime and read by loadWaterfall, both
         * under the loader's lock.
         */
        public long lastLoadTime = 0;

        public void recordLoadTime() {
            lastLoadTime = System.currentTimeMillis();
        }
    }

}
