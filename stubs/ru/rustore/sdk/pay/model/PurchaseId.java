/* Stand-in for the RuStore pay SDK's PurchaseId (the SDK can't be had here). */
package ru.rustore.sdk.pay.model;

public record PurchaseId(String value) {
    public String getValue() {
        return value;
    }
}
