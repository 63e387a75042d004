/* Stand-in for the RuStore pay SDK's theme of its payment screens (the SDK can't be had here). */
package ru.rustore.sdk.pay.model;

public enum SdkTheme {
    LIGHT
}
