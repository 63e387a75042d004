/* Stand-in for the RuStore pay SDK's ProductId (the SDK can't be had here). */
package ru.rustore.sdk.pay.model;

public record ProductId(String value) {
    public String getValue() {
        return value;
    }
}
