/*
 * Stand-in for the RuStore pay SDK's intent interactor (the store app that would answer the
 * intent can't be had here): it logs the intent it is handed.
 */
package ru.rustore.sdk.pay;

import android.content.Intent;
import android.util.Log;

import ru.rustore.sdk.pay.model.SdkTheme;

public final class IntentInteractor {

    static final String TAG = "RuStorePay";

    IntentInteractor() {
    }

    public void proceedIntent(Intent intent, SdkTheme theme) {
        Log.i(TAG, "proceedIntent action=" + intent.getAction() + " data=" + intent.getData());
    }
}
