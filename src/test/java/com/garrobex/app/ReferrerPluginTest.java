/*
 * Checks that Referrer.getInstallReferrer resolves with the referrerId taken from the system
 * property rustore.referrerId, and with an empty string once that property is unset.
 */
package com.garrobex.app;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ReferrerPluginTest {

    @Test
    public void installReferrerIsTheStoresIdOrEmptyWhenThereIsNone() throws Exception {
        MainActivity app = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.setProperty("rustore.referrerId", "campaign-7");
        try {
            assertEquals("campaign-7",
                    AppLauncher.run(app, "Referrer.getInstallReferrer {}").getResult().getString("referrerId"));
        } finally {
            // Cleared in finally so that a failed assertion does not leave the id set for the
            // check below or for other tests.
            System.clearProperty("rustore.referrerId");
        }
        assertEquals("", AppLauncher.run(app, "Referrer.getInstallReferrer {}").getResult().getString("referrerId"));
    }
}
