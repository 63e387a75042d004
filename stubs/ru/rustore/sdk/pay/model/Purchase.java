/* Stand-in for the RuStore pay SDK's purchase of any kind (the SDK can't be had here). */
package ru.rustore.sdk.pay.model;

public interface Purchase {
    PurchaseId getPurchaseId();
}
