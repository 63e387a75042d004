/* Stand-in for the RuStore pay SDK's purchase parameters, six positional slots (the SDK can't be had here). */
package ru.rustore.sdk.pay.model;

public record ProductPurchaseParams(ProductId productId, Integer quantity, OrderId orderId,
                                    String developerPayload, AppUserId appUserId, String appUserEmail) {
}
