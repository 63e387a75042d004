/* Stand-in for the RuStore pay SDK's status of a product purchase (the SDK can't be had here). */
package ru.rustore.sdk.pay.model;

public enum ProductPurchaseStatus {
    PAID
}
