/*
 * Stand-in for the RuStore install referrer client (the SDK, and the store app that knows the
 * referrer, can't be had here): the referrer id comes from the system property rustore.referrerId.
 */
package ru.rustore.sdk.install.referrer;

import android.content.Context;

import ru.rustore.sdk.core.tasks.Task;

public final class InstallReferrerClient {

    public InstallReferrerClient(Context context) {
    }

    public Task<InstallReferrer> getInstallReferrer() {
        String referrerId = System.getProperty("rustore.referrerId");
        if (referrerId == null) {
            return Task.failure(new IllegalStateException("no install referrer for this app"));
        }
        return Task.success(new InstallReferrer(referrerId));
    }
}
