/*
 * The app's start: runs the real MainActivity in Robolectric, its host here, then sends each line
 * of the calls file through the Capacitor bridge. Surefire's default includes skip it; run it with
 * mvn -q test -Dtest=AppLauncher -Dcalls=FILE [-Dlaunch=URI] [-Ddeeplink=URI]
 */
package com.garrobex.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.InsetsController;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import com.getcapacitor.JSObject;
import com.getcapacitor.PluginCall;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Paths;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        String launch = System.getProperty("launch");
        Intent intent = launch != null
                ? new Intent(Intent.ACTION_VIEW, Uri.parse(launch))
                : new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("plugins: " + activity.getPluginNames());
        System.out.println("bars hidden: " + barsHidden(activity));

        String deeplink = System.getProperty("deeplink");
        if (deeplink != null) controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(deeplink)));

        String calls = System.getProperty("calls");
        if (calls == null) return;
        for (String line : Files.readAllLines(Paths.get(calls))) {
            if (line.isBlank() || line.startsWith("#")) continue;
            System.out.println(line);
            PluginCall call = run(activity, line.trim());
            System.out.println(call.getResult() != null ? "-> resolve " + call.getResult()
                    : "-> reject " + call.getErrorMessage());
        }
    }

    /** Runs one line "Plugin.method {json}" through the bridge and lets the main looper settle it. */
    static PluginCall run(MainActivity activity, String line) throws JSONException {
        int dot = line.indexOf('.');
        int space = line.indexOf(' ');
        String method = space < 0 ? line.substring(dot + 1) : line.substring(dot + 1, space);
        JSObject data = new JSObject(space < 0 ? "{}" : line.substring(space + 1));
        PluginCall call = activity.callPlugin(line.substring(0, dot), method, data);
        shadowOf(Looper.getMainLooper()).idle();
        return call;
    }

    /** Whether the window keeps the status and navigation bars hidden, shown only briefly by a swipe. */
    static boolean barsHidden(MainActivity activity) {
        InsetsController controller = (InsetsController) activity.getWindow().getInsetsController();
        return (controller.getRequestedVisibleTypes()
                & (WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars())) == 0
                && controller.getSystemBarsBehavior() == WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE;
    }
}
