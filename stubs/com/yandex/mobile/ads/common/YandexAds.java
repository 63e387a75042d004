/*
 * Ad stand-in for the Yandex Mobile Ads SDK's entry point (the ad network can't be had here):
 * initialising needs no network, so the listener is called at once.
 */
package com.yandex.mobile.ads.common;

import android.content.Context;

public final class YandexAds {

    private YandexAds() {
    }

    public static void initialize(Context context, InitializationListener listener) {
        listener.onInitializationCompleted();
    }
}
