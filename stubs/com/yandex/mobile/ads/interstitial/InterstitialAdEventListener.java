/* Stand-in for the Yandex Mobile Ads SDK's interstitial event callback (the SDK can't be had here). */
package com.yandex.mobile.ads.interstitial;

import com.yandex.mobile.ads.common.FullScreenAdEventListener;

public interface InterstitialAdEventListener extends FullScreenAdEventListener {
}
