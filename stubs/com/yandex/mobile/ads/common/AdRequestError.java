/* Stand-in for the Yandex Mobile Ads SDK's load error (the SDK can't be had here). */
package com.yandex.mobile.ads.common;

public record AdRequestError(int code, String description) {

    public static final int INVALID_REQUEST = 2;

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
