/* Stand-in for the RuStore pay SDK's purchase of a product (the SDK can't be had here). */
package ru.rustore.sdk.pay.model;

/**
 * Holds one purchase's ids, status, acknowledgement state and sandbox flag, fixed once built;
 * withAcknowledgementState yields a new object that keeps every other field.
 */
public final class ProductPurchase implements Purchase {

    private final PurchaseId purchaseId;
    private final ProductId productId;
    private final InvoiceId invoiceId;
    private final OrderId orderId;
    private final ProductPurchaseStatus status;
    private final AcknowledgementState acknowledgementState;
    private final boolean sandbox;

    public ProductPurchase(PurchaseId purchaseId, ProductId productId, InvoiceId invoiceId, OrderId orderId,
                           ProductPurchaseStatus status, AcknowledgementState acknowledgementState, boolean sandbox) {
        this.purchaseId = purchaseId;
        this.productId = productId;
        this.invoiceId = invoiceId;
        this.orderId = orderId;
        this.status = status;
        this.acknowledgementState = acknowledgementState;
        this.sandbox = sandbox;
    }

    /** The same purchase in the given acknowledgement state. */
    public ProductPurchase withAcknowledgementState(AcknowledgementState state) {
        return new ProductPurchase(purchaseId, productId, invoiceId, orderId, status, state, sandbox);
    }

    @Override
    public PurchaseId getPurchaseId() {
        return purchaseId;
    }

    public ProductId getProductId() {
        return productId;
    }

    public InvoiceId getInvoiceId() {
        return invoiceId;
    }

    public OrderId getOrderId() {
        return orderId;
    }

    public ProductPurchaseStatus getStatus() {
        return status;
    }

    public AcknowledgementState getAcknowledgementState() {
        return acknowledgementState;
    }

    public boolean getSandbox() {
        return sandbox;
    }
}
