package com.tl.hbxnypt;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 * The app's start under Robolectric (its host here), run by the README's start command:
 * mvn -B test -Dtest=AppStart -Dcalls=examples/calls.jsonl
 * It starts the stand-in strategy server, launches the launcher activity, passes each line of the
 * calls file (one JS-bridge JSON a line) to func.inletFunc, and prints what JS got back and what the
 * ad containers hold; the app's log goes to the output as it is written.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        ActivityController<?> controller = AppHarness.launch();
        report("launch");
        String calls = System.getProperty("calls");
        if (calls != null) {
            for (String line : Files.readAllLines(Paths.get(calls))) {
                if (!line.isBlank()) {
                    AppHarness.js(line);
                    report(line);
                }
            }
        }
        controller.pause().stop().destroy();
        AppHarness.server().stop();
    }

    private int reported;

    private void report(String step) {
        AppActivity app = AppHarness.app();
        List<String> js = AppHarness.jsCalls();
        System.out.println("==== " + step);
        for (String call : js.subList(reported, js.size())) {
            System.out.println("  JS <- " + call);
        }
        reported = js.size();
        System.out.println("  splash container: " + AppHarness.describe(app.splashContainer));
        System.out.println("  banner container: " + AppHarness.describe(app.bannerContainer));
        System.out.println("  native container: " + AppHarness.describe(app.nativeContainer));
    }
}
