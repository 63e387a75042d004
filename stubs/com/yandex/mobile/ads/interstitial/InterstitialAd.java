/* Ad stand-in for the Yandex Mobile Ads SDK's interstitial ad (the ad network can't be had here). */
package com.yandex.mobile.ads.interstitial;

import com.yandex.mobile.ads.common.FullScreenAd;

public final class InterstitialAd extends FullScreenAd<InterstitialAdEventListener> {

    InterstitialAd(String adUnitId) {
        super(adUnitId);
    }
}
