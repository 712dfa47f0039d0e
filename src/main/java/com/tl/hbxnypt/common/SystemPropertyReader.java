/*
 * Reads an Android system property by calling the hidden SystemProperties.get(String) through
 * reflection. Any failure in the lookup or the call is logged and yields null instead of throwing.
 */
package com.tl.hbxnypt.common;

import android.util.Log;

import java.lang.reflect.Method;

public class SystemPropertyReader {
    public static String getSystemProperty(String key){
        String value = null;
        try{
            //读取系统属性
            Class<?> spClass = Class.forName("android.os.SystemProperties");
            Method method = spClass.getMethod("get", String.class);
            // get is static, so the receiver argument is null.
            value = (String)method.invoke(null, key);
            Log.i("SystemProperties","value："+value );
        }catch (Exception e){
            Log.e("SystemProperties","read SystemProperties error",e);
        }
        return value;
    }
}
