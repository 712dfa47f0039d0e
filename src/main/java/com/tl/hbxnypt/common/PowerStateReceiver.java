/*
 * Reports charging state in two ways: a static query reads the sticky battery-changed broadcast
 * and checks whether the device is plugged into USB, AC or wireless power, and the receiver logs a
 * message when external power is connected or disconnected. The receiver ignores any other action.
 */
package com.tl.hbxnypt.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.text.TextUtils;
import android.util.Log;

// 通过Receiver监听数据线插拔操作
public class PowerStateReceiver extends BroadcastReceiver {
    //判断是否是 充电状态
    public static boolean isCharging(Context context){
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // Registering a null receiver subscribes to nothing; it only returns the last sticky
        // battery broadcast, so nothing has to be unregistered.
        Intent batteryStatus = context.registerReceiver(null,intentFilter);
        assert batteryStatus != null;     //强制验证batteryStatus是否为空
        // The default of -1 is used when the extra is absent; it matches none of the three plug
        // types, so the method returns false.
        int chargePlug =  batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED,-1);
        boolean usbCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_USB;
        boolean acCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_AC;
        boolean wireCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_WIRELESS;
        return usbCharge || acCharge || wireCharge;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String message ="";
        if (TextUtils.equals(Intent.ACTION_POWER_CONNECTED, action)){
            message = "数据线插入";
        }else if (TextUtils.equals(Intent.ACTION_POWER_DISCONNECTED,action)){
            message = "数据线拔出";
        } else{
            return;
        }
        Log.i("WX_CALLBACK",message);
    }
}
