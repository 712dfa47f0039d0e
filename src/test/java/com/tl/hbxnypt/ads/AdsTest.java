/*
 * Exercises the app's ad paths the way the game reaches them. Each test starts from a launched,
 * settled app, sends JS-bridge calls through AppHarness, then checks the scripts sent back to JS
 * and the views in the activity's splash, banner and native containers. The position in the 1001
 * call picks the ad type: 1 reward, 2 splash, 4 interstitial, 5 feed and 7 banner. Failure paths
 * are reached by setting that type's placement ID in AdConfig to an empty string before the call.
 * Some tests read SDK-side static fields by reflection to check what was requested or kept.
 */
package com.tl.hbxnypt.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tl.hbxnypt.AppHarness;
import com.tl.hbxnypt.R;
import com.tl.hbxnypt.common.func;
import com.tl.hbxnypt.model.AdConfig;
import com.velrilio.sdk.natives.WMNativeAdContainer;
import com.velrilio.sdk.natives.WMNativeAdData;
import com.velrilio.sdk.reward.WMRewardAdRequest;
import com.velrilio.sdk.splash.WMSplashAd;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDisplay;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Same call as showAd(2), but sent straight to func.inletFunc so the splash tests can idle the
     * looper without settle's five seconds of looper time, and still see the splash while it is
     * up.
     */
    private static final String SPLASH_CALL = "{\"api_num\":\"1001-2-0\",\"data\":\"{}\"}";
    private ActivityController<?> controller;

    @Before
    public void start() throws Exception {
        controller = AppHarness.launch();
    }

    /**
     * The null receiver in get means this reads static fields only, private ones included.
     */
    private static Object field(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    @Test
    public void rewardLoadsThenPlaysAndRewards() throws Exception {
        // The first reward call only loads the ad. Its data value is a JSON string inside the
        // JSON, so its quotes are escaped twice, and its user_id and order_no end up in the
        // request options checked below.
        AppHarness.js("{\"api_num\":\"1001-1-0\",\"data\":\"{\\\"user_id\\\":\\\"u1\\\",\\\"order_no\\\":\\\"o1\\\"}\"}");
        assertEquals(Arrays.asList("window.rewardLoadSuccess(\"sigmob\")"), AppHarness.jsCalls());
        WMRewardAdRequest request = (WMRewardAdRequest) field(RewardAd.class, "adRequest");
        assertEquals("u1", request.getOptions().get("user_id"));
        assertEquals("o1", request.getOptions().get("order_no"));

        // The second call plays the loaded ad, so the list grows from one script to four: the
        // earlier load success, then init, the eCPM report, and the reward with "1".
        AppHarness.showAd(1);
        List<String> calls = AppHarness.jsCalls();
        assertEquals(4, calls.size());
        assertEquals("window.callJsRewardInit()", calls.get(1));
        // Strips the callJsEcpmFunction wrapper so that its argument parses as JSON.
        JSONObject ecpm = new JSONObject(calls.get(2).replaceAll("^window\\.callJsEcpmFunction\\((.*)\\)$", "$1"));
        assertEquals("sigmob", ecpm.getString("sdk_type"));
        assertEquals(1, ecpm.getInt("video_type"));
        assertTrue(ecpm.has("transId") && ecpm.has("ecpm") && ecpm.has("SdkName"));
        assertEquals("window.callJsRewardFunction(\"1\")", calls.get(3));
    }

    @Test
    public void rewardThatFailsToLoadTellsJs() throws Exception {
        // With no reward placement, one call reports init and then a load failure with "0", and no
        // load success comes before them.
        AdConfig.setSigmobRewardAdId("");
        AppHarness.showAd(1);
        assertEquals(Arrays.asList("window.callJsRewardInit()", "window.callJsVideoLoadFail(\"0\")"), AppHarness.jsCalls());
    }

    @Test
    public void interstitialLoadsThenShowsAndCloses() throws Exception {
        // The first interstitial call loads quietly, and the second shows the ad, so JS hears of
        // it once.
        AppHarness.showAd(4);
        assertTrue(AppHarness.jsCalls().isEmpty());
        AppHarness.showAd(4);
        assertEquals(Arrays.asList("window.loadFullScreenAd(\"1\")"), AppHarness.jsCalls());
        // closed: the next call loads again
        AppHarness.showAd(4);
        assertEquals(1, AppHarness.jsCalls().size());
    }

    @Test
    public void interstitialThatFailsToLoadShowsNothing() throws Exception {
        // The load fails, so the second call has nothing to show and JS hears nothing.
        AdConfig.setSigmobInterstitialAdId("");
        AppHarness.showAd(4);
        AppHarness.showAd(4);
        assertTrue(AppHarness.jsCalls().isEmpty());
    }

    @Test
    public void bannerGoesIntoItsContainer() throws Exception {
        // A banner call puts one banner view into its container and reports status "1". Once the
        // ID is cleared, the next call adds a "0" status as the second script.
        AppHarness.showAd(7);
        RelativeLayout container = AppHarness.app().bannerContainer;
        assertEquals(1, container.getChildCount());
        assertTrue(AppHarness.describe(container).contains("WMBannerView"));
        assertEquals(Arrays.asList("window.feedLoadStatus(\"1\")"), AppHarness.jsCalls());

        AdConfig.setSigmobBannerAdId("");
        AppHarness.showAd(7);
        assertEquals("window.feedLoadStatus(\"0\")", AppHarness.jsCalls().get(1));
    }

    @Test
    public void splashShowsInItsContainerUntilClosed() throws Exception {
        func.inletFunc(SPLASH_CALL);
        // idle runs only tasks already due and does not move the looper clock, so the splash
        // countdown has not run yet.
        shadowOf(Looper.getMainLooper()).idle();
        RelativeLayout container = AppHarness.app().splashContainer;
        assertTrue(AppHarness.describe(container).contains("Splash ad"));
        // Moving the clock by the countdown closes the splash, which empties the container and
        // clears the static splashAd.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(WMSplashAd.COUNTDOWN_MILLIS));
        assertEquals(0, container.getChildCount());
        assertNull(SplashAd.splashAd);
    }

    @Test
    public void splashScreenResumedAfterASplashFinishesTheNextOne() throws Exception {
        RelativeLayout container = AppHarness.app().splashContainer;
        func.inletFunc(SPLASH_CALL);
        shadowOf(Looper.getMainLooper()).idle();
        // the start's splash has finished, so the screen's first resume finishes this one at once
        ActivityController<SplashAd> screen = Robolectric.buildActivity(SplashAd.class).setup();
        assertTrue(((ViewGroup) screen.get().findViewById(android.R.id.content)).getChildAt(0) instanceof RelativeLayout);
        assertEquals(0, container.getChildCount());
        assertNull(SplashAd.splashAd);

        // after a pause the next resume leaves a new splash alone
        screen.pause();
        func.inletFunc(SPLASH_CALL);
        shadowOf(Looper.getMainLooper()).idle();
        screen.resume();
        assertTrue(AppHarness.describe(container).contains("Splash ad"));
    }

    /**
     * Depth-first search that checks a view before its children and returns the first TextView
     * whose text equals the string. contentEquals accepts any CharSequence, styled text included.
     * It returns null when nothing matches, and the callers' performClick would then throw.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void expressFeedAdGoesIntoItsContainerUntilDisliked() throws Exception {
        AppHarness.showAd(5);
        RelativeLayout container = AppHarness.app().nativeContainer;
        assertEquals(1, container.getChildCount());
        // The express ad's text includes the placement ID it was requested with, and clicking its
        // Close text removes it.
        assertTrue(AppHarness.describe(container).contains("Feed ad Placement " + AdConfig.getSigmobFeedAdId()));
        withText(container, "Close").performClick();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void selfRenderFeedAdIsLaidOutByNativeAdRender() throws Exception {
        // no usable height: the request asks for no express size
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(0);
        AppHarness.showAd(5);
        RelativeLayout container = AppHarness.app().nativeContainer;
        // Without an express size, the single child is a WMNativeAdContainer, and its title and
        // call-to-action views hold the ad's texts.
        View ad = container.getChildAt(0);
        assertTrue(ad instanceof WMNativeAdContainer);
        assertEquals("Feed ad", ((TextView) ad.findViewById(R.id.native_ad_title)).getText().toString());
        assertEquals("Open", ((TextView) ad.findViewById(R.id.native_ad_cta)).getText().toString());
        withText(ad, "Close").performClick();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void feedAdThatFailsToLoadClearsTheContainer() throws Exception {
        // The first call fills the container. The second, with no placement, fails and leaves the
        // container empty.
        AppHarness.showAd(5);
        AdConfig.setSigmobFeedAdId("");
        AppHarness.showAd(5);
        assertEquals(0, AppHarness.app().nativeContainer.getChildCount());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void feedAdsAreDestroyedWhenTheAppEnds() throws Exception {
        AppHarness.showAd(5);
        WMNativeAdData ad = ((List<WMNativeAdData>) field(NativeAd.class, "adDataList")).get(0);
        controller.pause().stop().destroy();
        // Destroying the activity drops the express view of the ad taken from NativeAd's static
        // list.
        assertNull(ad.getExpressAdView());
    }
}
