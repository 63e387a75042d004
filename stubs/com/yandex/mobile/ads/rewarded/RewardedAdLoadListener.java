/* Stand-in for the Yandex Mobile Ads SDK's rewarded load callback (the SDK can't be had here). */
package com.yandex.mobile.ads.rewarded;

import com.yandex.mobile.ads.common.AdRequestError;

public interface RewardedAdLoadListener {

    void onAdLoaded(RewardedAd ad);

    void onAdFailedToLoad(AdRequestError error);
}
