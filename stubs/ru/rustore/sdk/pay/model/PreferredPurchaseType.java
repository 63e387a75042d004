/* Stand-in for the RuStore pay SDK's purchase flow choice (the SDK can't be had here). */
package ru.rustore.sdk.pay.model;

public enum PreferredPurchaseType {
    ONE_STEP
}
