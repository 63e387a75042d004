/*
 * Billing stand-in for the RuStore pay SDK's purchase interactor (the store and its payments
 * can't be had here). It answers unpaid: payments are unavailable, a purchase fails and nothing
 * is bought. Only test code may switch the private field paid on, to run the paid paths.
 */
package ru.rustore.sdk.pay;

import android.app.Activity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import ru.rustore.sdk.core.tasks.Task;
import ru.rustore.sdk.pay.model.AcknowledgementState;
import ru.rustore.sdk.pay.model.InvoiceId;
import ru.rustore.sdk.pay.model.PreferredPurchaseType;
import ru.rustore.sdk.pay.model.ProductId;
import ru.rustore.sdk.pay.model.ProductPurchase;
import ru.rustore.sdk.pay.model.ProductPurchaseParams;
import ru.rustore.sdk.pay.model.ProductPurchaseStatus;
import ru.rustore.sdk.pay.model.Purchase;
import ru.rustore.sdk.pay.model.PurchaseAvailabilityResult;
import ru.rustore.sdk.pay.model.PurchaseId;
import ru.rustore.sdk.pay.model.SdkTheme;

/**
 * Keeps purchases in memory, keyed by purchase id string and in the order they were made, so
 * getPurchases lists them oldest first. Each purchase gets random purchase and invoice ids, status
 * PAID, no acknowledgement state and the sandbox flag, ignoring type, theme and activity.
 * updateAcknowledgementState replaces the stored purchase with a copy, failing for unknown ids.
 */
public final class PurchaseInteractor {

    private static final String UNPAID = "the store app is not installed or its user has no payment method";

    private final Map<String, ProductPurchase> purchases = new LinkedHashMap<>();
    private boolean paid;

    PurchaseInteractor() {
    }

    public Task<PurchaseAvailabilityResult> getPurchaseAvailability() {
        if (!paid) return Task.success(new PurchaseAvailabilityResult.Unavailable(new IllegalStateException(UNPAID)));
        return Task.success(new PurchaseAvailabilityResult.Available());
    }

    public Task<ProductPurchase> purchase(ProductPurchaseParams params, PreferredPurchaseType type, SdkTheme theme,
                                          Activity activity) {
        if (!paid) {
            return Task.failure(new IllegalStateException("purchase of " + params.productId().getValue()
                    + " failed", new IllegalStateException(UNPAID)));
        }
        ProductPurchase purchase = new ProductPurchase(new PurchaseId(UUID.randomUUID().toString()),
                params.productId(), new InvoiceId(UUID.randomUUID().toString()), null,
                ProductPurchaseStatus.PAID, null, true);
        purchases.put(purchase.getPurchaseId().getValue(), purchase);
        return Task.success(purchase);
    }

    /** Each filter that is not null keeps only the purchases that match it. */
    public Task<List<Purchase>> getPurchases(ProductId productId, ProductPurchaseStatus status,
                                             AcknowledgementState acknowledgementState) {
        List<Purchase> result = new ArrayList<>();
        for (ProductPurchase purchase : purchases.values()) {
            if ((productId == null || productId.equals(purchase.getProductId()))
                    && (status == null || status == purchase.getStatus())
                    && (acknowledgementState == null || acknowledgementState == purchase.getAcknowledgementState())) {
                result.add(purchase);
            }
        }
        return Task.success(result);
    }

    public Task<AcknowledgementState> updateAcknowledgementState(PurchaseId purchaseId, AcknowledgementState state,
                                                                 String developerPayload) {
        ProductPurchase purchase = purchases.get(purchaseId.getValue());
        if (purchase == null) {
            return Task.failure(new IllegalArgumentException("no purchase " + purchaseId.getValue()));
        }
        purchases.put(purchaseId.getValue(), purchase.withAcknowledgementState(state));
        return Task.success(state);
    }
}
