/* Stand-in for the Yandex Mobile Ads SDK's impression report (the SDK can't be had here). */
package com.yandex.mobile.ads.common;

public record ImpressionData(String rawData) {
}
