/*
 * Stand-in for the RuStore install referrer SDK's referrer (the SDK can't be had here).
 */
package ru.rustore.sdk.install.referrer;

public final class InstallReferrer {

    private final String referrerId;

    InstallReferrer(String referrerId) {
        this.referrerId = referrerId;
    }

    public String getReferrerId() {
        return referrerId;
    }
}
