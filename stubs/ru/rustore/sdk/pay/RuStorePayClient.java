/*
 * Stand-in for the RuStore pay SDK's client (the SDK and the store app can't be had here): one
 * client for the app, with its intent and purchase interactors.
 */
package ru.rustore.sdk.pay;

public final class RuStorePayClient {

    public static final Companion Companion = new Companion();

    private static final RuStorePayClient INSTANCE = new RuStorePayClient();

    private final IntentInteractor intentInteractor = new IntentInteractor();
    private final PurchaseInteractor purchaseInteractor = new PurchaseInteractor();

    private RuStorePayClient() {
    }

    public IntentInteractor getIntentInteractor() {
        return intentInteractor;
    }

    public PurchaseInteractor getPurchaseInteractor() {
        return purchaseInteractor;
    }

    public static final class Companion {

        private Companion() {
        }

        public RuStorePayClient getInstance() {
            return INSTANCE;
        }
    }
}
