/*
 * Checks the YandexAds plugin's interstitial and rewarded calls and its start-up logging, reading
 * log lines under the tag YandexAdsPlugin. An ad fails when its ad unit id is blank, because
 * AdRequest.loadError returns an error for that, or when the activity is no longer live.
 */
package com.garrobex.app;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class YandexAdsPluginTest {

    private MainActivity app;

    @Before
    public void start() {
        app = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private boolean logged(String message) {
        return ShadowLog.getLogsForTag("YandexAdsPlugin").stream().anyMatch(item -> item.msg.startsWith(message));
    }

    @Test
    public void sdkIsInitialisedAtStartSoShowsDoNotWait() throws Exception {
        // YandexAds.initialize calls its listener at once, so the SDK is ready by the end of setup
        // and a show never has to wait.
        assertTrue(logged("initSdk: SDK initialized successfully"));
        AppLauncher.run(app, "YandexAds.showInterstitial {}");
        assertFalse(logged("waitForInit: waiting"));
    }

    @Test
    public void interstitialIsShownUnlessItFailsToLoad() throws Exception {
        assertTrue(AppLauncher.run(app, "YandexAds.showInterstitial {}").getResult().getBoolean("shown"));
        // The call without an id shows the ad; an id of a single space is blank, so loading fails
        // and shown is false.
        assertFalse(AppLauncher.run(app, "YandexAds.showInterstitial {\"adUnitId\":\" \"}")
                .getResult().getBoolean("shown"));
    }

    @Test
    public void rewardedGrantsTheRewardUnlessItFailsToLoad() throws Exception {
        assertTrue(AppLauncher.run(app, "YandexAds.showRewarded {\"adUnitId\":\"R-M-1\"}")
                .getResult().getBoolean("rewarded"));
        assertFalse(AppLauncher.run(app, "YandexAds.showRewarded {\"adUnitId\":\"\"}")
                .getResult().getBoolean("rewarded"));
    }

    @Test
    public void adsFailToShowWithoutALiveActivity() throws Exception {
        // finish() makes isFinishing true, so FullScreenAd.show reports a failed show instead of
        // showing the ad.
        app.finish();
        assertFalse(AppLauncher.run(app, "YandexAds.showInterstitial {}").getResult().getBoolean("shown"));
        assertFalse(AppLauncher.run(app, "YandexAds.showRewarded {}").getResult().getBoolean("rewarded"));
        assertTrue(logged("onAdFailedToShow: no live activity"));
    }
}
