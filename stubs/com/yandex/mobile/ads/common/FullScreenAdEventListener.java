/* Stand-in: the events that the Yandex Mobile Ads SDK's interstitial and rewarded ads share (the SDK can't be had here). */
package com.yandex.mobile.ads.common;

public interface FullScreenAdEventListener {

    void onAdShown();

    void onAdFailedToShow(AdError error);

    void onAdDismissed();

    void onAdClicked();

    void onAdImpression(ImpressionData impressionData);
}
