/*
 * Checks in Robolectric what MainActivity does when it starts and when it gets a new intent: the
 * plugins its bridge holds, the hidden system bars, and which intents reach the pay client. Those
 * intents are seen only as log lines under the tag RuStorePay that begin with proceedIntent.
 */
package com.garrobex.app;

import android.content.Intent;
import android.net.Uri;
import android.view.WindowInsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static List<String> intentsHandedToPayClient() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("RuStorePay")) {
            // Keeps the whole message so callers can compare complete lines; an empty list means
            // no intent was handed on.
            if (item.msg.startsWith("proceedIntent")) messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void startRegistersPluginsGoesFullscreenAndHandsOnOnlyAFreshLaunchIntent() {
        Intent launch = new Intent(Intent.ACTION_VIEW, Uri.parse("garrobex://launch"));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        MainActivity app = controller.get();

        // The bridge keeps plugins in a LinkedHashMap, so this order is the order in which
        // MainActivity registered them.
        assertEquals(List.of("Referrer", "VkId", "YandexAds", "RuStorePay"), new ArrayList<>(app.getPluginNames()));
        assertTrue(AppLauncher.barsHidden(app));
        app.getWindow().getInsetsController().show(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
        assertFalse(AppLauncher.barsHidden(app));
        // Showing the bars makes barsHidden false; regaining window focus must hide them again.
        controller.windowFocusChanged(true);
        assertTrue(AppLauncher.barsHidden(app));

        assertEquals(List.of("proceedIntent action=android.intent.action.VIEW data=garrobex://launch"),
                intentsHandedToPayClient());
        // A recreated activity must not hand the same launch intent on a second time, so the count
        // stays at one.
        controller.recreate();
        assertEquals(1, intentsHandedToPayClient().size());
    }

    @Test
    public void deepLinkToTheRunningActivityIsHandedToThePayClient() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("garrobex://pay/return")));

        List<String> intents = intentsHandedToPayClient();
        // Only the newest entry is checked, so anything logged at start before it does not matter.
        assertEquals("proceedIntent action=android.intent.action.VIEW data=garrobex://pay/return",
                intents.get(intents.size() - 1));
    }
}
