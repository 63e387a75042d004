/* Stand-in for the Yandex Mobile Ads SDK's rewarded event callback (the SDK can't be had here). */
package com.yandex.mobile.ads.rewarded;

import com.yandex.mobile.ads.common.FullScreenAdEventListener;

public interface RewardedAdEventListener extends FullScreenAdEventListener {

    void onRewarded(Reward reward);
}
