// Stand-in for the Cocos2d-x JS bridge (the engine is not rebuilt): logs each script that the real
// bridge would run in the game's JS, so a run shows what JS receives.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJsBridge";

    public static void evalString(String value) {
        Log.i(TAG, value);
    }
}
