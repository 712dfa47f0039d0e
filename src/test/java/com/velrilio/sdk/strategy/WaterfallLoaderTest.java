/*
 * Robolectric tests that drive WaterfallLoader through AppHarness against a StrategyServer, then
 * check what reached the server, what StrategyCache keeps and which log lines appeared. Before
 * each test the harness is launched and a fresh random splash placement id is set, so requestsFor
 * and logFor can pick out this test's traffic from requests and log lines that may also hold other
 * tests'. Each test first acts (shows an ad or queues a request) and then reads three sources: the
 * server's received requests, the cache entry for the placement, and ShadowLog lines under
 * WMLogUtil.TAG.
 */
package com.velrilio.sdk.strategy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.czhj.sdk.common.ClientMetadata;
import com.czhj.sdk.common.network.Networking;
import com.tl.hbxnypt.AppHarness;
import com.tl.hbxnypt.R;
import com.tl.hbxnypt.model.AdConfig;
import com.velrilio.sdk.WindMillAd;
import com.velrilio.sdk.base.WMLogUtil;
import com.velrilio.sdk.models.Waterfall;
import com.velrilio.sdk.models.WaterfallResponse;
import com.velrilio.sdk.privacy.PrivacyConfig;
import com.velrilio.sdk.splash.WMSplashAdRequest;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import standin.StrategyServer;

@RunWith(RobolectricTestRunner.class)
public class WaterfallLoaderTest {
    private StrategyServer server;
    private String placementId;

    @Before
    public void start() throws Exception {
        AppHarness.launch();
        server = AppHarness.server();
        // A random suffix makes the placement unique per test; every filter below matches on it,
        // exactly as adslot_id or as the substring placement_id=<id> in log text.
        placementId = "splash_" + UUID.randomUUID();
        AdConfig.setSigmobSplashAdId(placementId);
    }

    /** The strategy requests the server has read for this test's placement. */
    static List<JSONObject> requestsFor(StrategyServer server, String placementId) throws Exception {
        List<JSONObject> requests = new ArrayList<>();
        for (JSONObject request : server.received) {
            // Only the first slot is checked. A request without bidRequest or slots makes
            // getJSONObject throw, failing the test instead of skipping it. The list keeps the
            // server's receiving order, so index 1 is the second pull.
            if (placementId.equals(request.getJSONObject("bidRequest").getJSONArray("slots").getJSONObject(0).getString("adslot_id"))) {
                requests.add(request);
            }
        }
        return requests;
    }

    /**
     * Matches by substring over every message logged under the SDK tag at any level, so the count
     * assertions rely on the searched text appearing in no other line.
     */
    private List<String> logFor(String what) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(WMLogUtil.TAG)) {
            if (item.msg.contains(what)) {
                lines.add(item.msg);
            }
        }
        return lines;
    }

    private WaterfallResponse cached() {
        // A cache entry is a map whose "value" holds the WaterfallResponse; with no entry for the
        // placement this gives null, which the failure tests assert.
        Map<String, Object> entry = StrategyCache.getInstance().getCachedResponse(placementId);
        return entry == null ? null : (WaterfallResponse) entry.get("value");
    }

    @Test
    public void splashLoadFetchesCachesAndReportsItsStrategy() throws Exception {
        AppHarness.showAd(2);
        assertEquals(1, requestsFor(server, placementId).size());
        // The first pull for a new placement has no cached response, so the sign it sends is
        // empty.
        assertEquals("", requestsFor(server, placementId).get(0).getString("sign"));
        WaterfallResponse first = cached();
        assertEquals(placementId, first.waterfall.placement_id);
        // The uid the server hands out in its reply ends up in ClientMetadata.
        assertEquals(server.getUid(), ClientMetadata.getInstance().getUid());
        List<String> points = logFor("placement_id=" + placementId);
        // Each pull logs a pair of points, the request first and then the response; respond=1
        // marks a reply that arrived.
        assertEquals(2, points.size());
        assertTrue(points.get(0).startsWith("point {category=pull_waterfall"));
        assertTrue(points.get(1).startsWith("point {category=pull_respond") && points.get(1).contains("options={respond=1}"));

        // within the interval nothing is sent
        AppHarness.showAd(2);
        assertEquals(1, requestsFor(server, placementId).size());

        // past it the cached sign and strategy id go out; the server keeps that strategy
        StrategyConfig.getInstance().setLoadInterval(0);
        AppHarness.showAd(2);
        // Index 1 is the pull made by the third show, now that the interval is 0.
        JSONObject second = requestsFor(server, placementId).get(1);
        assertEquals(first.sign, second.getString("sign"));
        assertEquals(first.waterfall.strategy_id, second.getJSONObject("bidRequest").getJSONObject("strategy_req").getString("last_strategy_id"));
        assertEquals(first.sign, cached().sign);
        assertEquals(first.waterfall.strategy_id, cached().waterfall.strategy_id);
    }

    @Test
    public void nothingIsSentWithoutConsentOrBeforeTheSdkStarts() throws Exception {
        PrivacyConfig.setGdprConsent(PrivacyConfig.GDPR_DENIED);
        try {
            AppHarness.showAd(2);
        } finally {
            // Restored in finally so that a failure inside showAd does not leave consent denied
            // for the later steps and tests.
            PrivacyConfig.setGdprConsent(PrivacyConfig.GDPR_UNKNOWN);
        }
        // The denied load is dropped before any request is built, leaving exactly one
        // gdpr---filter line.
        assertEquals(1, logFor("gdpr---filter").size());

        // Clearing WindMillAd's static instance by reflection makes the SDK look not started;
        // loadWaterfall is then called directly rather than through the harness.
        Field instance = WindMillAd.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        WaterfallLoader.getInstance().loadWaterfall(new WMSplashAdRequest(placementId, "", new HashMap<>()));
        AppHarness.settle();
        assertEquals(1, logFor("init---filter").size());
        // Neither the denied load nor the uninitialised one reached the server or logged a point.
        assertTrue(requestsFor(server, placementId).isEmpty());
        assertTrue(logFor("placement_id=" + placementId).isEmpty());
    }

    @Test
    public void withNoServerThePullFails() throws Exception {
        // The configured URL is used only for its protocol, host and path.
        URL setting = new URL(AppHarness.context().getString(R.string.strategy_url));
        int port;
        // Binding port 0 gets a free port from the OS; closing the socket at once leaves nothing
        // listening there.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        StrategyConfig.getInstance().setStrategyUrl(new URL(setting.getProtocol(), setting.getHost(), port, setting.getPath()).toString());
        AppHarness.showAd(2);
        List<String> points = logFor("placement_id=" + placementId);
        // Even a failed pull logs both points; respond=0 marks the missing reply.
        assertTrue(points.get(1).startsWith("point {category=pull_respond") && points.get(1).contains("options={respond=0}"));
        assertNull(cached());
    }

    @Test
    public void serverErrorCodeReachesTheCallbackAndNothingIsCached() throws Exception {
        final List<Integer> errors = new ArrayList<>();
        // The request queue posts delivery to the main looper, so the list is read only after
        // settle.
        WaterfallRequest.WaterfallCallback callback = new WaterfallRequest.WaterfallCallback() {
            @Override
            public void onSuccess(Waterfall waterfall) {
            }

            @Override
            public void onError(int errorCode, String msg) {
                errors.add(errorCode);
            }
        };
        // a body the server can't read
        Networking.getRequestQueue().add(new WaterfallRequest(StrategyConfig.getInstance().getStrategyUrl(), "",
                new WMSplashAdRequest(placementId, "", new HashMap<>()), 2, callback) {
            // Overriding getBody replaces the built strategy request with plain text while keeping
            // the URL and callback of a real WaterfallRequest.
            @Override
            public byte[] getBody() {
                return "not a strategy request".getBytes(StandardCharsets.UTF_8);
            }
        });
        AppHarness.settle();
        // Exactly one error arrives, carrying the server's code for an unreadable request, and no
        // cache entry is made.
        assertEquals(List.of(StrategyServer.ERROR_UNREADABLE_REQUEST), errors);
        assertNull(cached());
    }
}
