/*
 * Tests the BidInfoCache singleton. Saved bid info stays out of memory until it is loaded. Extra
 * options and slot groups are added to the strategy request sent to the server. The local strategy
 * asset path is set and listed.
 */
package com.velrilio.sdk.strategy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tl.hbxnypt.AppHarness;
import com.tl.hbxnypt.model.AdConfig;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class BidInfoCacheTest {
    private final BidInfoCache cache = BidInfoCache.getInstance();
    private String placementId;

    @Before
    public void start() throws Exception {
        AppHarness.launch();
        // A fresh placement per test keeps entries left in the singleton by other tests out of the
        // way.
        placementId = "p_" + UUID.randomUUID();
    }

    @Test
    public void savedBidInfoIsLoadedOnce() {
        cache.saveBidInfo(120, placementId, BidSource.C2S, "bid-1");
        // The later save replaces the first, and neither can be read until loadBidInfo moves it
        // into memory.
        cache.saveBidInfo(150, placementId, BidSource.S2S, "bid-2");
        assertNull(cache.getBidInfo(placementId));
        cache.loadBidInfo(placementId);
        assertEquals("{ecpm=150, bid_id=bid-2, source=S2S}", cache.getBidInfo(placementId).toString());

        // the stored entry moved into memory: loading again finds nothing new and keeps it
        cache.loadBidInfo(placementId);
        assertEquals("{ecpm=150, bid_id=bid-2, source=S2S}", cache.getBidInfo(placementId).toString());
        // An unknown key gives null.
        assertNull(cache.getBidInfo(""));
    }

    @Test
    public void extOptionsAndSlotGroupGoIntoTheStrategyRequest() throws Exception {
        cache.putExtOptions(Collections.singletonMap("channel", "store"));
        // A null map adds nothing and leaves the earlier options in place.
        cache.putExtOptions(null);
        cache.putSlotGroup(placementId, Collections.singletonMap("group", "g1"));
        AdConfig.setSigmobSplashAdId(placementId);
        AppHarness.showAd(2);
        JSONObject request = WaterfallLoaderTest.requestsFor(AppHarness.server(), placementId).get(0);
        JSONObject extOptions = request.getJSONObject("bidRequest").getJSONObject("ext_options");
        assertEquals("store", extOptions.getString("channel"));
        // The request also carries a load_id next to the given options.
        assertTrue(extOptions.has("load_id"));
        assertEquals("g1", request.getJSONObject("slot_group").getString("group"));
    }

    @Test
    public void strategyAssetListing() {
        cache.setLocalStrategyAssetPath(AppHarness.context(), "strategies");
        // A call without a context leaves the path set before it unchanged, and no asset is listed
        // under that path.
        cache.setLocalStrategyAssetPath(null, "elsewhere");
        assertEquals("strategies", cache.getAssetPath());
        assertTrue(cache.getAssetList().isEmpty());
    }
}
