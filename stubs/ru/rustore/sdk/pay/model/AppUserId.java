/* Stand-in for the RuStore pay SDK's AppUserId (the SDK can't be had here). */
package ru.rustore.sdk.pay.model;

public record AppUserId(String value) {
    public String getValue() {
        return value;
    }
}
