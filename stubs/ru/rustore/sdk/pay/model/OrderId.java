/* Stand-in for the RuStore pay SDK's OrderId (the SDK can't be had here). */
package ru.rustore.sdk.pay.model;

public record OrderId(String value) {
    public String getValue() {
        return value;
    }
}
