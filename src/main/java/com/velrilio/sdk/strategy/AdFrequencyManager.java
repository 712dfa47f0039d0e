/*
 * Keeps a per-day count of shown ads for five ad types and saves each count as a small JSON object
 * in SharedPreferences. loadFromPrefs must run first. It sets prefs and creates or restores each
 * type's object, zeroing a count whose stored time is on an earlier calendar day. After that,
 * recordAdShow increments the matching in-memory object and writes it back, and getAdShowCount
 * reads the same objects. WaterfallRequest sends that count as request_n. Before loadFromPrefs, or
 * for any type code other than 1, 2, 4, 5 and 7, recording does nothing and the count reads as 0.
 */
package com.velrilio.sdk.strategy;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.czhj.sdk.common.ClientMetadata;
import com.velrilio.sdk.WindMillAdRequest;
import com.velrilio.sdk.adapter.SpHelper;

import java.util.Calendar;

import org.json.JSONObject;

public class AdFrequencyManager {
    /**
     * The volatile field and the second null check inside the lock let getInstance create exactly
     * one instance, without taking the lock once it exists.
     */
    private static volatile AdFrequencyManager instance;
    /**
     * Each of the five objects holds two fields: numberKey for the count and timeKey for the epoch
     * millis of the last reset or show. They stay null until loadFromPrefs builds them, and every
     * method checks for that null.
     */
    private JSONObject splashData;       //splash
    private JSONObject bannerData;     //banner
    private JSONObject rewardData;       // 视频
    private JSONObject nativeData;       // 原生
    private JSONObject interstitialData; // 插屏

    /**
     * SharedPreferences keys, one per ad type, under which each object is stored as its JSON
     * string.
     */
    private String splashKey = "splash_num";
    private String bannerKey = "banner_num";
    private String rewardKey = "reward_num";
    private String nativeKey = "native_num";
    private String interstitialKey = "interstitial_num";

    /**
     * Field names used inside every stored JSON object.
     */
    private String timeKey = "time";
    private String numberKey = "number";
    /**
     * Assigned only by loadFromPrefs, which builds no object before it has read from prefs, so a
     * non-null data object in recordAdShow implies prefs was set.
     */
    private SharedPreferences prefs;

    private AdFrequencyManager(){

    }
    public static AdFrequencyManager getInstance(){
        if (instance == null) {
            synchronized (AdFrequencyManager.class) {
                if (instance == null) {
                    instance = new AdFrequencyManager();
                }
            }
        }
        return instance;
    }

    /**
     * True when the given epoch millis falls on today's date in the default time zone, comparing
     * year, month and day of month. A missing time read with optLong gives 0, which falls in 1970,
     * never matches and so forces a reset.
     */
    private boolean isSameDay(long time){
        Calendar calNew = Calendar.getInstance();
        Calendar calOld = Calendar.getInstance();
        calOld.setTimeInMillis(time);
        return calNew.get(Calendar.YEAR) == calOld.get(Calendar.YEAR) &&
                calNew.get(Calendar.MONTH) == calOld.get(Calendar.MONTH) &&
                calNew.get(Calendar.DATE) == calOld.get(Calendar.DATE);
    }

    // ad types: 2 splash, 7 banner, 1 reward, 4 interstitial, 5 native
    public void recordAdShow(WindMillAdRequest adRequest) {
        // Each branch takes the same steps: skip if that type's object was never loaded, add one
        // to the count, restamp the time and persist with apply(), which writes asynchronously.
        // For example, a splash object {number:3} becomes {number:4, time:now}. A null adRequest
        // or a JSON error is caught and logged.
        try {
            int adType = adRequest.getAdType();
            if (adType == 2) {
                if (splashData == null){
                    return;
                }
                // optInt falls back to 0 when the field is absent or not a number.
                int adNum = splashData.optInt(numberKey, 0);
                adNum++;
                splashData.put(numberKey, adNum);
                // Restamping on every show keeps the stored time on the current day, so a later
                // loadFromPrefs on the same day keeps the count instead of zeroing it.
                splashData.put(timeKey, System.currentTimeMillis());
                prefs.edit().putString(splashKey, splashData.toString()).apply();
            } else if (adType == 7) {
                if (bannerData == null){
                    return;
                }
                int adNum = bannerData.optInt(numberKey, 0);
                adNum++;
                bannerData.put(numberKey, adNum);
                bannerData.put(timeKey, System.currentTimeMillis());
                prefs.edit().putString(bannerKey, bannerData.toString()).apply();
            } else if (adType == 1) {
                if (rewardData == null){
                    return;
                }
                int adNum = rewardData.optInt(numberKey, 0);
                adNum++;
                rewardData.put(numberKey, adNum);
                rewardData.put(timeKey, System.currentTimeMillis());
                prefs.edit().putString(rewardKey, rewardData.toString()).apply();
            }else if (adType == 4) {
                if (interstitialData == null){
                    return;
                }
                int adNum = interstitialData.optInt(numberKey, 0);
                adNum++;
                interstitialData.put(numberKey, adNum);
                interstitialData.put(timeKey, System.currentTimeMillis());
                prefs.edit().putString(interstitialKey, interstitialData.toString()).apply();
            }else if (adType == 5) {
                if (nativeData == null){
                    return;
                }
                int adNum = nativeData.optInt(numberKey, 0);
                adNum++;
                nativeData.put(numberKey, adNum);
                nativeData.put(timeKey, System.currentTimeMillis());
                prefs.edit().putString(nativeKey, nativeData.toString()).apply();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads only the in-memory objects, not SharedPreferences. Unknown types, objects not yet
     * loaded and a null request all give 0.
     */
    public int getAdShowCount(WindMillAdRequest adRequest) {
        int result = 0;
        try {
            int adType = adRequest.getAdType();
            if (adType == 2) {
                if (splashData != null){
                    result = splashData.optInt(numberKey, 0);
                }
            } else if (adType == 7) {
                if (bannerData != null){
                    result = bannerData.optInt(numberKey, 0);
                }
            } else if (adType == 1) {
                if (rewardData != null){
                    result = rewardData.optInt(numberKey, 0);
                }
            }else if (adType == 4) {
                if (interstitialData != null){
                    result = interstitialData.optInt(numberKey, 0);
                }
            }else if (adType == 5) {
                if (nativeData != null){
                    result = nativeData.optInt(numberKey, 0);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The day check happens only here, so in a running process a count keeps growing past midnight
     * until this runs again. Types are handled in the order splash, banner, interstitial, reward,
     * native inside one try block. A stored string that fails to parse stops every later type,
     * leaving it at its previous value, which is null on a first run.
     */
    public void loadFromPrefs(){
        try {
            prefs = SpHelper.getSharedPreferences(ClientMetadata.getInstance().getContext());
            String splashStr = prefs.getString(splashKey, "");
            // With no stored entry, the count starts at zero with the current time and is saved at
            // once, so the next load finds a dated object.
            if (TextUtils.isEmpty(splashStr)) {
                splashData = new JSONObject();
                splashData.put(numberKey, 0);
                splashData.put(timeKey, System.currentTimeMillis());
                prefs.edit().putString(splashKey, splashData.toString()).apply();
            } else {

                // A stored entry is restored, and if its time is on another day the count is
                // zeroed and restamped. This reset happens only in memory and reaches
                // SharedPreferences with the next recordAdShow for that type. For example, stored
                // {number:7, time:yesterday} loads as {number:0, time:now}.
                splashData = new JSONObject(splashStr);
                long time = splashData.optLong(timeKey);
                if (!isSameDay(time)){
                    splashData.put(numberKey, 0);
                    splashData.put(timeKey, System.currentTimeMillis());
                }
            }

            String bannerStr = prefs.getString(bannerKey, "");
            if (TextUtils.isEmpty(bannerStr)) {
                bannerData = new JSONObject();
                bannerData.put(numberKey, 0);
                bannerData.put(timeKey, System.currentTimeMillis());
                prefs.edit().putString(bannerKey, bannerData.toString()).apply();
            } else {

                bannerData = new JSONObject(bannerStr);
                long time = bannerData.optLong(timeKey);
                if (!isSameDay(time)){
                    bannerData.put(numberKey, 0);
                    bannerData.put(timeKey, System.currentTimeMillis());
                }
            }


            String interstitialStr = prefs.getString(interstitialKey, "");
            if (TextUtils.isEmpty(interstitialStr)) {
                interstitialData = new JSONObject();
                interstitialData.put(numberKey, 0);
                interstitialData.put(timeKey, System.currentTimeMillis());
                prefs.edit().putString(interstitialKey, interstitialData.toString()).apply();
            } else {

                interstitialData = new JSONObject(interstitialStr);
                long time = interstitialData.optLong(timeKey);
                if (!isSameDay(time)){
                    interstitialData.put(numberKey, 0);
                    interstitialData.put(timeKey, System.currentTimeMillis());
                }
            }

            String rewardStr = prefs.getString(rewardKey, "");
            if (TextUtils.isEmpty(rewardStr)) {
                rewardData = new JSONObject();
                rewardData.put(numberKey, 0);
                rewardData.put(timeKey, System.currentTimeMillis());
                prefs.edit().putString(rewardKey, rewardData.toString()).apply();
            } else {
                rewardData = new JSONObject(rewardStr);
                long time = rewardData.optLong(timeKey);
                if (!isSameDay(time)){
                    rewardData.put(numberKey, 0);
                    rewardData.put(timeKey, System.currentTimeMillis());
                }
            }

            String nativeStr = prefs.getString(nativeKey, "");
            if (TextUtils.isEmpty(nativeStr)) {
                nativeData = new JSONObject();
                nativeData.put(numberKey, 0);
                nativeData.put(timeKey, System.currentTimeMillis());
                prefs.edit().putString(nativeKey, nativeData.toString()).apply();
            } else {
                nativeData = new JSONObject(nativeStr);
                long time = nativeData.optLong(timeKey);
                if (!isSameDay(time)){
                    nativeData.put(numberKey, 0);
                    nativeData.put(timeKey, System.currentTimeMillis());
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

}
