/*
 * Robolectric tests for AppActivity. They check start-up setup and receiver cleanup, the JS bridge
 * storing user and order and showing the ad for a position, a 1002 code that does nothing, power
 * cable logging with charging read from the sticky battery broadcast, and reading a system
 * property.
 */
package com.tl.hbxnypt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import com.tl.hbxnypt.common.PowerStateReceiver;
import com.tl.hbxnypt.common.SystemPropertyReader;
import com.tl.hbxnypt.model.AdConfig;
import com.velrilio.sdk.WindMillAd;
import com.velrilio.sdk.strategy.StrategyConfig;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /**
     * True when a registered receiver is a PowerStateReceiver whose filter has both the connected
     * and the disconnected actions.
     */
    private static boolean powerReceiverRegistered() {
        for (ShadowApplication.Wrapper wrapper : shadowOf(AppHarness.context()).getRegisteredReceivers()) {
            BroadcastReceiver receiver = wrapper.getBroadcastReceiver();
            if (receiver instanceof PowerStateReceiver && wrapper.getIntentFilter().hasAction(Intent.ACTION_POWER_CONNECTED)
                    && wrapper.getIntentFilter().hasAction(Intent.ACTION_POWER_DISCONNECTED)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void startSetsUpTheAppAndDestroyUndoesTheReceiver() throws Exception {
        ActivityController<?> controller = AppHarness.start();
        AppActivity app = AppHarness.app();
        // The static AppActivityThis must be the activity the controller created.
        assertSame(controller.get(), app);
        assertNotNull(AppActivity.wx_api);
        assertTrue(WindMillAd.sharedAds().isInit());
        assertEquals(AppHarness.context().getString(R.string.windmill_app_id), WindMillAd.sharedAds().getAppId());
        assertEquals(AppHarness.context().getString(R.string.strategy_url), StrategyConfig.getInstance().getStrategyUrl());
        assertTrue(powerReceiverRegistered());
        // Runs the work posted to the main looper, so the splash ad has filled its container
        // before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppHarness.describe(app.splashContainer).contains("Splash ad"));

        // Goes through the lifecycle to onDestroy, which must unregister the power receiver.
        controller.pause().stop().destroy();
        assertFalse(powerReceiverRegistered());
    }

    @Test
    public void jsBridgeSetsUserAndOrderThenShowsTheAdOfThePosition() throws Exception {
        AppHarness.launch();
        // The data value is a JSON string inside JSON, so its quotes are escaped twice. A banner
        // appearing in the container shows that the call reached position 7.
        AppHarness.js("{\"api_num\":\"1001-7-3\",\"data\":\"{\\\"user_id\\\":\\\"u42\\\",\\\"order_no\\\":\\\"o7\\\"}\"}");
        assertEquals("u42", AdConfig.getUserId());
        assertEquals("o7", AdConfig.getOrderNo());
        assertTrue(AppHarness.describe(AppHarness.app().bannerContainer).contains("WMBannerView"));

        // data without those keys, or no JSON at all, keeps them
        AppHarness.js("{\"api_num\":\"1001-7-3\",\"data\":\"not json\"}");
        AppHarness.js("{\"api_num\":\"1001-7-3\",\"data\":\"{}\"}");
        assertEquals("u42", AdConfig.getUserId());
        assertEquals("o7", AdConfig.getOrderNo());
    }

    @Test
    public void code1002DoesNothing() throws Exception {
        AppHarness.launch();
        // A 1002 code must send nothing to JS, add no banner and store no user id.
        AppHarness.js("{\"api_num\":\"1002-7-0\",\"data\":\"{\\\"user_id\\\":\\\"other\\\"}\"}");
        assertTrue(AppHarness.jsCalls().isEmpty());
        assertEquals(0, AppHarness.app().bannerContainer.getChildCount());
        // Checks only that "other" was not stored, since the earlier user id is not fixed by this
        // test.
        assertFalse("other".equals(AdConfig.getUserId()));
    }

    @Test
    public void powerCableIsLoggedAndChargingReadFromBattery() throws Exception {
        AppHarness.launch();
        AppHarness.context().sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        AppHarness.context().sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        // Runs the two broadcasts' receivers, which log under WX_CALLBACK in the order the
        // broadcasts were sent.
        shadowOf(Looper.getMainLooper()).idle();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("WX_CALLBACK");
        assertEquals("数据线插入", logs.get(logs.size() - 2).msg);
        assertEquals("数据线拔出", logs.get(logs.size() - 1).msg);

        // A sticky ACTION_BATTERY_CHANGED with wireless plugged counts as charging. The second
        // one, with plugged 0, does not.
        AppHarness.context().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_WIRELESS));
        assertTrue(PowerStateReceiver.isCharging(AppHarness.context()));
        AppHarness.context().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_PLUGGED, 0));
        assertFalse(PowerStateReceiver.isCharging(AppHarness.context()));
    }

    @Test
    public void systemPropertyIsRead() {
        // ro.build.version.sdk holds the API level; the test expects 35, the level this
        // Robolectric runtime emulates.
        assertEquals("35", SystemPropertyReader.getSystemProperty("ro.build.version.sdk"));
    }
}
