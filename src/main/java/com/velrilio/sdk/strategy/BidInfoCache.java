/*
 * Holds process-wide strategy settings in memory: extension options, per-slot group and waterfall
 * maps, filters, the list of local strategy assets, and bid records per placement. Bid records
 * take a two-step path. saveBidInfo merges a new bid into a SharedPreferences entry keyed by
 * BID_KEY_PREFIX plus the placement id. loadBidInfo later moves that entry into memory and deletes
 * it, after which getBidInfo serves it. The stored value is BidInfo.toString(), which parseBidInfo
 * reads back as a map.
 */
package com.velrilio.sdk.strategy;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.velrilio.sdk.WindMillAd;
import com.velrilio.sdk.adapter.SpHelper;
import com.velrilio.sdk.base.WMLogUtil;
import com.velrilio.sdk.models.BidInfo;
import com.velrilio.sdk.models.WMFilter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BidInfoCache {
    private static volatile BidInfoCache instance;
    /**
     * Both saveBidInfo and loadBidInfo build their keys from this prefix, so changing it at
     * runtime leaves entries saved under the old prefix unreachable.
     */
    public static String BID_KEY_PREFIX = "bid_";
    public static final String BID_PREFS_NAME = "wm_bid_info";
    private String strategyAssetPath;
    private List<String> assetList;
    // 扩展参数
    private Map<String, String> extOptions = new HashMap<>();
    // 广告位分组参数
    private Map<String, Map<String, String>> slotGroups = new HashMap<>();

    /**
     * Waterfall lists per slot, replaced whole by putSlotWaterfall and handed out live by
     * getSlotWaterfalls.
     */
    private Map<String, List<String>> slotWaterfalls = new HashMap<>();

    /**
     * Filled only by loadBidInfo. An entry is replaced only when a later loadBidInfo for the same
     * placement finds a stored record.
     */
    private Map<String, BidInfo> bidInfos = new HashMap<>();

    // 过滤参数
    private List<WMFilter> filters = new ArrayList<>();

    private BidInfoCache() {

    }

    public static BidInfoCache getInstance() {
        if (instance == null) {
            synchronized (BidInfoCache.class) {
                if (instance == null) {
                    instance = new BidInfoCache();
                }
            }
        }
        return instance;
    }

    // parses a Map.toString() form such as "{k1=v1, k2=v2}"; an empty value such as "k1=" is kept, and
    // a form that does not parse, such as "{}", gives null
    private Map<String, String> parseBidInfo(String bidInfo) {
        Map<String, String> map = null;
        try {
            if (!TextUtils.isEmpty(bidInfo)) {
                // Drops the first and last characters as the braces without checking them. For
                // example, "{a=1, b=x=y}" becomes "a=1, b=x=y", splits into "a=1" and "b=x=y", and
                // the limit of 2 keeps "x=y" whole as b's value.
                String source = bidInfo.substring(1, bidInfo.length() - 1);
                String[] items = source.split(", ");
                // split always yields at least one element, so this check never fails.
                if (items.length > 0) {
                    map = new HashMap<>();
                    for (String item : items) {
                        // An item with no '=' has no kv[1]. The exception leaves the loop, so the
                        // whole result is null rather than a partial map.
                        String[] kv = item.split("=", 2);
                        map.put(kv[0], kv[1]);
                    }
                    return map;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public Map<String, String> getSlotGroup(String placementId) {
        try {
            if (!TextUtils.isEmpty(placementId)) {
                return slotGroups.get(placementId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads the stored entry for the placement, builds or updates a BidInfo and writes it back, for
     * loadBidInfo to pick up.
     */
    public void saveBidInfo(int eCpm, String placementId, BidSource bidSource, String bidId) {
        try {
            if (!TextUtils.isEmpty(placementId)) {
                SharedPreferences sp = SpHelper.getSharedPreferences(WindMillAd.sharedAds().getContext(), BID_PREFS_NAME);
                Map<String, String> oldBidInfo = parseBidInfo(sp.getString(BID_KEY_PREFIX + placementId, null));
                BidInfo bidInfo;
                // A parsable earlier record is updated with the new eCpm, bid id and source. An
                // absent or unparsable one is replaced by a fresh BidInfo.
                if (oldBidInfo != null) {
                    bidInfo = new BidInfo(oldBidInfo);
                    bidInfo.update(eCpm, bidId, bidSource);
                }else {
                    bidInfo = new BidInfo(eCpm, bidId, bidSource);
                }
                sp.edit().putString(BID_KEY_PREFIX + placementId, bidInfo.toString()).apply();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void setLocalStrategyAssetPath(Context context, String strategyAssetPath) {
        if (context == null || TextUtils.isEmpty(strategyAssetPath)) {
            WMLogUtil.e("setLocalStrategyAssetPath failed: path is null or context");
            return;
        }

        try {
            // The path is stored before listing, so if listing fails the path changes while
            // assetList keeps its previous value, null if it was never set.
            this.strategyAssetPath = strategyAssetPath;
            AssetManager manager = context.getAssets();
            String[] names = manager.list(strategyAssetPath);
            assetList = new ArrayList<>(Arrays.asList(names));
            WMLogUtil.d(strategyAssetPath + "-----------setLocalStrategyAssetPath--------" + assetList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addFilter(WMFilter filter) {
        if (filter == null) {
            return;
        }

        // Duplicates are allowed and kept in insertion order; only clearFilters removes entries.
        filters.add(filter);
    }

    public void putSlotWaterfall(String slot, List<String> waterfall) {
        try {
            if (!TextUtils.isEmpty(slot) && waterfall != null) {
                // Replaces any earlier list for the slot. The list is stored by reference, so
                // later changes by the caller show through.
                slotWaterfalls.put(slot, waterfall);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void putSlotGroup(String slot, Map<String, String> slotGroup) {
        try {
            if (!TextUtils.isEmpty(slot) && slotGroup != null) {
                slotGroups.put(slot, slotGroup);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void putExtOptions(Map<String, String> exts) {
        try {
            // Merges into the existing options, with later values overwriting equal keys. A null
            // map raises an exception that is caught and logged, leaving the options unchanged.
            extOptions.putAll(exts);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public Map<String, String> getExtOptions() {
        // Returned live. WaterfallRequest.getHeaders copies its entries into every strategy
        // request.
        return extOptions;
    }

    public void loadBidInfo(String placementId) {
        try {
            if (!TextUtils.isEmpty(placementId)) {
                SharedPreferences sp = SpHelper.getSharedPreferences(WindMillAd.sharedAds().getContext(), BID_PREFS_NAME);
                Map<String, String> bidInfo = parseBidInfo(sp.getString(BID_KEY_PREFIX + placementId, null));
                if (bidInfo != null) {
                    // The stored entry is removed after reading, so each saved record is loaded
                    // once. A second loadBidInfo for the same placement finds nothing and keeps
                    // the in-memory record.
                    bidInfos.put(placementId, new BidInfo(bidInfo));

                    SharedPreferences.Editor editor = sp.edit();
                    editor.remove(BID_KEY_PREFIX + placementId);
                    editor.apply();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Looks only in memory, so it returns null until loadBidInfo has found a record for the
     * placement.
     */
    public BidInfo getBidInfo(String placementId) {
        try {
            if (!TextUtils.isEmpty(placementId)) {
                return bidInfos.get(placementId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public List<String> getAssetList() {

        return assetList;
    }

    public String getAssetPath() {
        return strategyAssetPath;
    }

    public Map<String, List<String>> getSlotWaterfalls() {
        return slotWaterfalls;
    }

    public List<WMFilter> getFilters() {
        return filters;
    }

    public void clearFilters() {
        if (filters != null) {
            filters.clear();
        }
    }
}
