/*
 * Tests WMWaterfallFilter, which holds groups of filter items for one placement and checks that
 * placement's waterfall values against them. It answers with a WindMillError when a group matches
 * and null otherwise. The first test traces how the error returned follows the kind of item in the
 * matching group. The second pins the result of each op code on eCPM values.
 */
package com.velrilio.sdk;

import static com.velrilio.sdk.WMWaterfallFilter.KEY_ADN_PLACEMENT_ID;
import static com.velrilio.sdk.WMWaterfallFilter.KEY_BIDDING_TYPE;
import static com.velrilio.sdk.WMWaterfallFilter.KEY_CHANNEL_ID;
import static com.velrilio.sdk.WMWaterfallFilter.KEY_E_CPM;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.velrilio.sdk.models.WMFilter.WMFilterItem;
import com.velrilio.sdk.models.WaterfallFilterData;
import com.velrilio.sdk.strategy.BidInfoCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WMWaterfallFilterTest {

    /**
     * Builds waterfall data for a placement, putting its eCPM, ADN placement ID, bidding type and
     * channel ID under the filter's keys.
     */
    private static WaterfallFilterData data(String placementId, Object eCpm, String source, String bidding, String channel) {
        Map<String, Object> values = new HashMap<>();
        values.put(KEY_E_CPM, eCpm);
        values.put(KEY_ADN_PLACEMENT_ID, source);
        values.put(KEY_BIDDING_TYPE, bidding);
        values.put(KEY_CHANNEL_ID, channel);
        return new WaterfallFilterData(placementId, values);
    }

    /**
     * Filter for placement p1 with one group holding a single eCPM item. The other fields are
     * fixed, so a non-null result means the eCPM item alone matched.
     */
    private static boolean priceMatches(int op, Object value, Object eCpm) {
        WMWaterfallFilter filter = new WMWaterfallFilter("p1");
        filter.addFilterGroup(new WMFilterItem(KEY_E_CPM, op, value));
        return filter.doFilter(data("p1", eCpm, "s", WMWaterfallFilter.C2S, "9")) != null;
    }

    @Test
    public void firstFullyMatchingGroupAnswersByPriority() {
        WMWaterfallFilter filter = new WMWaterfallFilter("p1");
        filter.addFilterGroup(new WMFilterItem(KEY_CHANNEL_ID, 1, 9), new WMFilterItem(KEY_E_CPM, 6, 100));
        filter.addFilterGroup(new WMFilterItem(KEY_CHANNEL_ID, 1, 9), new WMFilterItem(KEY_BIDDING_TYPE, 2,
                Arrays.asList(WMWaterfallFilter.C2S, WMWaterfallFilter.S2S)));
        filter.addFilterGroup(new WMFilterItem(KEY_CHANNEL_ID, 1, 9), new WMFilterItem(KEY_ADN_PLACEMENT_ID, 1, "adn-1"));
        filter.addFilterGroup(new WMFilterItem(KEY_CHANNEL_ID, 1, 7));
        // The cache keeps a registered filter and ignores a null one.
        BidInfoCache.getInstance().addFilter(filter);
        BidInfoCache.getInstance().addFilter(null);
        assertTrue(BidInfoCache.getInstance().getFilters().contains(filter));
        assertFalse(BidInfoCache.getInstance().getFilters().contains(null));

        // Values that fit each of the first three groups give the price error of the first group.
        assertEquals(WindMillError.ERROR_AD_LOAD_NETWORK_PRICE_FILTER, filter.doFilter(data("p1", 150, "adn-1", "c2s", "9")));
        // An eCPM of 50 fails the first group, so the second, on bidding type, gives the bidding
        // error. With bidding type normal, the third, on ADN placement, gives the source error,
        // and channel 7 reaches the channel-only group.
        assertEquals(WindMillError.ERROR_AD_LOAD_NETWORK_BIDDING_FILTER, filter.doFilter(data("p1", 50, "adn-1", "s2s", "9")));
        assertEquals(WindMillError.ERROR_AD_LOAD_NETWORK_SOURCE_FILTER, filter.doFilter(data("p1", 50, "adn-1", "normal", "9")));
        assertEquals(WindMillError.ERROR_AD_LOAD_NETWORK_FILTER, filter.doFilter(data("p1", 50, "adn-2", "normal", "7")));
        // Channel 9 with nothing else matching, another placement, or a filter with no groups all
        // give null.
        assertNull(filter.doFilter(data("p1", 50, "adn-2", "normal", "9")));
        assertNull(filter.doFilter(data("p2", 150, "adn-1", "c2s", "9")));
        assertNull(new WMWaterfallFilter("p1").doFilter(data("p1", 150, "adn-1", "c2s", "9")));
    }

    @Test
    public void opCodesCompareAsTheirRulesSay() {
        // Each pair checks one op code with a matching and a failing eCPM; op 1 with value 10
        // matches the string "10".
        assertTrue(priceMatches(1, 10, "10"));
        assertFalse(priceMatches(1, 0, 0));
        assertTrue(priceMatches(4, 10, 10));
        assertFalse(priceMatches(6, 10, 10));
        assertTrue(priceMatches(5, 10, 10));
        assertFalse(priceMatches(5, 10, 0));
        assertTrue(priceMatches(7, 10, 5));
        assertFalse(priceMatches(7, 10, -1));
        // A non-numeric eCPM fails op 4.
        assertFalse(priceMatches(4, 10, "not a number"));
        // With a list value, op 2 matches 5 from [5, 6] but not the string "5".
        assertTrue(priceMatches(2, Arrays.asList(5, 6), 5));
        assertFalse(priceMatches(2, Arrays.asList(5, 6), "5"));
    }
}
