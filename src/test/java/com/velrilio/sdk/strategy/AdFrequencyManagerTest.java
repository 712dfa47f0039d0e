/*
 * Tests AdFrequencyManager's daily show counts per ad type. It covers how shows raise the counts
 * and how a count goes out as request_n in strategy requests. It also covers how counts stored in
 * shared preferences, as JSON with number and time, survive only on the same day.
 */
package com.velrilio.sdk.strategy;

import static org.junit.Assert.assertEquals;

import com.tl.hbxnypt.AppHarness;
import com.tl.hbxnypt.model.AdConfig;
import com.velrilio.sdk.adapter.SpHelper;
import com.velrilio.sdk.banner.WMBannerAdRequest;
import com.velrilio.sdk.interstitial.WMInterstitialAdRequest;
import com.velrilio.sdk.reward.WMRewardAdRequest;
import com.velrilio.sdk.splash.WMSplashAdRequest;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class AdFrequencyManagerTest {
    /**
     * A shared singleton, so its counts include the launch's splash.
     */
    private final AdFrequencyManager manager = AdFrequencyManager.getInstance();

    @Before
    public void start() throws Exception {
        // the start's splash is today's first show
        AppHarness.launch();
    }

    @Test
    public void showsAreCountedPerTypeAndSentAsRequestN() throws Exception {
        assertEquals(1, manager.getAdShowCount(new WMSplashAdRequest("any", "", null)));
        AppHarness.showAd(4);
        // Two interstitial calls load and then show one ad, so the interstitial count is one.
        AppHarness.showAd(4);
        assertEquals(1, manager.getAdShowCount(new WMInterstitialAdRequest("any", "", null)));
        assertEquals(0, manager.getAdShowCount(new WMRewardAdRequest("any", "", null)));

        // A fresh placement ID makes the server's requests for it this test's own.
        String placementId = "splash_" + UUID.randomUUID();
        AdConfig.setSigmobSplashAdId(placementId);
        AppHarness.showAd(2);
        // The request carries the count before this show, 1, and the stored count afterwards is 2.
        assertEquals(1, WaterfallLoaderTest.requestsFor(AppHarness.server(), placementId).get(0).getInt("request_n"));
        String stored = SpHelper.getSharedPreferences(AppHarness.context()).getString("splash_num", null);
        assertEquals(2, new JSONObject(stored).getInt("number"));
    }

    @Test
    public void countsSurviveARestartOnTheSameDayOnly() throws Exception {
        long now = System.currentTimeMillis();
        // The banner count stamped now survives, while the reward count stamped two days back
        // (172,800,000 ms) is dropped.
        SpHelper.getSharedPreferences(AppHarness.context()).edit()
                .putString("banner_num", new JSONObject().put("number", 3).put("time", now).toString())
                .putString("reward_num", new JSONObject().put("number", 5).put("time", now - 2 * 24 * 3600 * 1000L).toString())
                .commit();
        manager.loadFromPrefs();
        assertEquals(3, manager.getAdShowCount(new WMBannerAdRequest("any", "", null)));
        assertEquals(0, manager.getAdShowCount(new WMRewardAdRequest("any", "", null)));
    }
}
