/* Stand-in for the Yandex Mobile Ads SDK's ad request (the SDK can't be had here). */
package com.yandex.mobile.ads.common;

public final class AdRequest {

    private final String adUnitId;

    private AdRequest(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /** The error that loading this request ends with, or null when its ad unit id is not blank. */
    public AdRequestError loadError() {
        return adUnitId == null || adUnitId.isBlank()
                ? new AdRequestError(AdRequestError.INVALID_REQUEST, "the ad unit id is blank") : null;
    }

    public static final class Builder {

        private final String adUnitId;

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public AdRequest build() {
            return new AdRequest(adUnitId);
        }
    }
}
