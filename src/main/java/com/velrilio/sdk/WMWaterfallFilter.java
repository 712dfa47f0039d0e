/*
 * Decides whether a waterfall ad entry for one placement should be filtered out. The inherited
 * stack holds groups of filter items, which are tried in order; the first group whose items all
 * match returns an error chosen by which keys matched. Each item compares a value read from the
 * data by key with its own value using an op code, and numeric ops convert strings and numbers to
 * doubles. Any exception is swallowed and means no filtering.
 */
package com.velrilio.sdk;

import android.text.TextUtils;

import com.velrilio.sdk.models.WMFilter;
import com.velrilio.sdk.models.WaterfallFilterData;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class WMWaterfallFilter extends WMFilter {

    /**
     * eCPM
     */
    public static final String KEY_E_CPM = "eCpm";

    /**
     * adn广告平台聚合广告位id
     */
    public static final String KEY_ADN_PLACEMENT_ID = "adnPlacementId";

    /**
     * 竞价类型
     */
    public static final String KEY_BIDDING_TYPE = "biddingType";
    public static final String C2S = "c2s";
    public static final String S2S = "s2s";
    public static final String NORMAL = "normal";

    /**
     * 渠道id
     */
    public static final String KEY_CHANNEL_ID = "channelId";

    /**
     * Only data for this placement is filtered; if it is empty, nothing is filtered.
     */
    private String placementID;

    public WMWaterfallFilter(String placementID) {
        this.placementID = placementID;
    }

    /**
     * 是否触发filter过滤
     */
    @Override
    public WindMillError doFilter(WaterfallFilterData data) {
        try {
            if (TextUtils.isEmpty(placementID)) {
                return null;
            }

            if (data == null || stack.isEmpty()) {
                return null;
            }

            if (!placementID.equals(data.getPlacementId())) {
                return null;
            }

            // Groups act as alternatives: the first non-null error wins and later groups are not
            // checked.
            for (int i = 0; i < stack.size(); i++) {
                List<WMFilterItem> items = stack.get(i);
                WindMillError errorCode = doFilter(data, items);
                if (errorCode != null) {
                    return errorCode;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 也就是说给定的条件都满足，才会触发filter
     */
    public WindMillError doFilter(WaterfallFilterData data, List<WMFilterItem> items) {
        try {
            Set<String> prioritySet = new HashSet<>();
            if (data == null || items.isEmpty()) {
                return null;
            }

            //所有过滤条件都触发，filter才生效
            for (WMFilterItem item : items) {
                // Items with a null key or value are skipped without failing the group. A group
                // made only of such items ends with an empty key set and returns null.
                if (item.key == null || item.value == null) {
                    continue;
                }

                boolean isFailQuery = false;
                String key = item.key;
                Object object = data.getWithKey(key);

                // Op codes are 1 equals, 2 membership, 4 >=, 5 <=, 6 > and 7 <. Code 3 or any
                // other code leaves isFailQuery false, which fails the group. Ops 5 and 7 and eCpm
                // equality also require a positive value, so 0 never matches.
                switch (item.op) {
                    case 1:
                        if (KEY_E_CPM.equals(key)) {
                            // eCpm equality compares doubles, so "1.50" matches 1.5.
                            isFailQuery = doubleValue(object) != null && doubleValue(item.value) != null && doubleValue(object) > 0 && doubleValue(object).equals(doubleValue(item.value));
                        } else {
                            // The raw object is compared with the value's string form, so only a
                            // String object can match. A null object throws, and the catch returns
                            // null.
                            isFailQuery = object.equals(String.valueOf(item.value));
                        }
                        break;
                    case 2:
                        if (item.value instanceof Collection) {
                            isFailQuery = ((Collection) item.value).contains(object);
                        }
                        break;
                    case 4:
                        isFailQuery = doubleValue(object) != null && doubleValue(item.value) != null && doubleValue(object) >= doubleValue(item.value);
                        break;
                    case 5:
                        isFailQuery = doubleValue(object) != null && doubleValue(item.value) != null && doubleValue(object) > 0 && doubleValue(object) <= doubleValue(item.value);
                        break;

                    case 6:
                        isFailQuery = doubleValue(object) != null && doubleValue(item.value) != null && doubleValue(object) > doubleValue(item.value);
                        break;
                    case 7:
                        isFailQuery = doubleValue(object) != null && doubleValue(item.value) != null && doubleValue(object) > 0 && doubleValue(object) < doubleValue(item.value);
                        break;
                }

                // One item that does not match cancels the whole group.
                if (!isFailQuery) {
                    return null;
                }

                prioritySet.add(key);
            }

            //优先级调整
            if (prioritySet.contains(KEY_E_CPM)) {
                return WindMillError.ERROR_AD_LOAD_NETWORK_PRICE_FILTER;
            } else if (prioritySet.contains(KEY_ADN_PLACEMENT_ID)) {
                return WindMillError.ERROR_AD_LOAD_NETWORK_SOURCE_FILTER;
            } else if (prioritySet.contains(KEY_BIDDING_TYPE)) {
                return WindMillError.ERROR_AD_LOAD_NETWORK_BIDDING_FILTER;
            } else if (prioritySet.contains(KEY_CHANNEL_ID)) {
                return WindMillError.ERROR_AD_LOAD_NETWORK_FILTER;
            }
        } catch (Throwable t) {
        }
        return null;
    }

    /**
     * Strings are parsed and other Numbers are widened. Null, unparsable text such as "abc" or any
     * other type yields null, which makes the numeric comparison false.
     */
    Double doubleValue(Object o) {
        if (o instanceof String) {
            try {
                return Double.parseDouble((String) o);
            } catch (Exception e) {
                return null;
            }
        } else if (o instanceof Number) {
            return ((Number) o).doubleValue();
        }
        return null;
    }
}
