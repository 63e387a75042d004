/* Stand-in for the RuStore pay SDK's InvoiceId (the SDK can't be had here). */
package ru.rustore.sdk.pay.model;

public record InvoiceId(String value) {
    public String getValue() {
        return value;
    }
}
