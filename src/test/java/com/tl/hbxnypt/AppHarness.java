package com.tl.hbxnypt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tl.hbxnypt.common.func;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.StrategyServer;

/**
 * Launches the app as Android launches it and runs its main looper, for the start and the tests.
 */
public class AppHarness {
    private static StrategyServer server;

    public static synchronized StrategyServer server() throws IOException {
        if (server == null) {
            server = StrategyServer.start(context().getString(R.string.strategy_url));
        }
        return server;
    }

    public static Application context() {
        return RuntimeEnvironment.getApplication();
    }

    /** The launcher activity, built from the launch intent and taken through create, start, resume. */
    public static ActivityController<? extends Activity> start() throws Exception {
        server();
        Intent launch = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, launch).setup();
    }

    /** start, then settle: the start's splash has been shown and closed. */
    public static ActivityController<? extends Activity> launch() throws Exception {
        ActivityController<? extends Activity> controller = start();
        settle();
        return controller;
    }

    /** The game's call to show the ad of an SDK ad type (1001-position), with no data, then settle. */
    public static void showAd(int position) throws InterruptedException {
        js("{\"api_num\":\"1001-" + position + "-0\",\"data\":\"{}\"}");
    }

    /** One JS-bridge call as the game makes it, then settle. */
    public static void js(String json) throws InterruptedException {
        func.inletFunc(json);
        settle();
    }

    /** Runs the main looper, waiting for network answers, until about five seconds have passed on its clock. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            for (int wait = 0; wait < 500 && networkBusy(); wait++) {
                Thread.sleep(10);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
    }

    private static boolean networkBusy() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("volley-network") && thread.isAlive()) {
                return true;
            }
        }
        return false;
    }

    /** What the app has sent to JS so far, one script each. */
    public static List<String> jsCalls() {
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG)) {
            calls.add(item.msg);
        }
        return calls;
    }

    /** A view tree as text: each view's class, a text view's text, and its children. */
    public static String describe(View view) {
        StringBuilder out = new StringBuilder(view.getClass().getSimpleName());
        if (view instanceof TextView) {
            out.append(" \"").append(((TextView) view).getText().toString().replace('\n', ' ')).append('"');
        }
        if (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0) {
            out.append(" [");
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(i > 0 ? ", " : "").append(describe(((ViewGroup) view).getChildAt(i)));
            }
            out.append(']');
        }
        return out.toString();
    }

    public static AppActivity app() {
        return AppActivity.AppActivityThis;
    }
}
