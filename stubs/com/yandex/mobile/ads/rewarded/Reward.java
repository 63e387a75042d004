/* Stand-in for the Yandex Mobile Ads SDK's reward of a rewarded ad (the SDK can't be had here). */
package com.yandex.mobile.ads.rewarded;

public record Reward(int amount, String type) {
}
