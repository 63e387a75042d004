/* Stand-in for the RuStore pay SDK's answer whether payments can be made (the SDK can't be had here). */
package ru.rustore.sdk.pay.model;

public abstract class PurchaseAvailabilityResult {

    private PurchaseAvailabilityResult() {
    }

    public static final class Available extends PurchaseAvailabilityResult {
    }

    public static final class Unavailable extends PurchaseAvailabilityResult {

        private final Throwable cause;

        public Unavailable(Throwable cause) {
            this.cause = cause;
        }

        public Throwable getCause() {
            return cause;
        }
    }
}
