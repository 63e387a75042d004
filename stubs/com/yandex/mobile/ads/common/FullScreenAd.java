/*
 * Ad stand-in: what the Yandex Mobile Ads SDK's interstitial and rewarded ads share here (the ad
 * network can't be had). Shown in a live activity the ad is seen and closed at once; without one
 * it fails to show.
 */
package com.yandex.mobile.ads.common;

import android.app.Activity;

public abstract class FullScreenAd<L extends FullScreenAdEventListener> {

    private final String adUnitId;
    private L listener;

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdEventListener(L listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            listener.onAdFailedToShow(new AdError("no live activity to show the ad in"));
            return;
        }
        listener.onAdShown();
        listener.onAdImpression(new ImpressionData("{\"adUnitId\":\"" + adUnitId + "\"}"));
        beforeDismissed(listener);
        listener.onAdDismissed();
    }

    /** What the ad reports after it was seen and before it is closed. */
    protected void beforeDismissed(L listener) {
    }
}
