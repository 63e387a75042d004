/* Stand-in for the RuStore pay SDK's acknowledgement state of a purchase (the SDK can't be had here). */
package ru.rustore.sdk.pay.model;

public enum AcknowledgementState {
    ACKNOWLEDGED
}
