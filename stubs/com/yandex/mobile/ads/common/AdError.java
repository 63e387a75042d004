/* Stand-in for the Yandex Mobile Ads SDK's show error (the SDK can't be had here). */
package com.yandex.mobile.ads.common;

public record AdError(String description) {

    public String getDescription() {
        return description;
    }
}
