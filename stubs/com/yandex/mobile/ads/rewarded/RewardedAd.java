/* Ad stand-in for the Yandex Mobile Ads SDK's rewarded ad (the ad network can't be had here): it rewards before it closes. */
package com.yandex.mobile.ads.rewarded;

import com.yandex.mobile.ads.common.FullScreenAd;

public final class RewardedAd extends FullScreenAd<RewardedAdEventListener> {

    RewardedAd(String adUnitId) {
        super(adUnitId);
    }

    @Override
    protected void beforeDismissed(RewardedAdEventListener listener) {
        listener.onRewarded(new Reward(1, "reward"));
    }
}
