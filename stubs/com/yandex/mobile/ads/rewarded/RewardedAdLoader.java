/*
 * Ad stand-in for the Yandex Mobile Ads SDK's rewarded loader (the ad network can't be had
 * here): a request with an ad unit id loads at once, a blank one fails.
 */
package com.yandex.mobile.ads.rewarded;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;

public final class RewardedAdLoader {

    public RewardedAdLoader(Context context) {
    }

    public void loadAd(AdRequest request, RewardedAdLoadListener listener) {
        AdRequestError error = request.loadError();
        if (error != null) listener.onAdFailedToLoad(error);
        else listener.onAdLoaded(new RewardedAd(request.getAdUnitId()));
    }
}
