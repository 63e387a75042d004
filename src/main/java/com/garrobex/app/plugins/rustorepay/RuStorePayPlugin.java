/*
 * Exposes a "RuStorePay" Capacitor plugin that connects four web-callable methods to the purchase
 * interactor of the RuStore pay client singleton. Each method starts an asynchronous SDK task and
 * settles the PluginCall from its success or failure listener, and a surrounding try catches
 * exceptions thrown while the task is being started. purchase and consumePurchase reject on
 * errors. getPurchases and getAvailability always resolve, falling back to an empty list or to
 * available=false. The purchaseId returned by purchase or listed by getPurchases is the key
 * consumePurchase needs to mark a purchase as acknowledged.
 */
package com.garrobex.app.plugins.rustorepay;

import android.util.Log;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.rustore.sdk.pay.RuStorePayClient;
import ru.rustore.sdk.pay.model.AcknowledgementState;
import ru.rustore.sdk.pay.model.AppUserId;
import ru.rustore.sdk.pay.model.PreferredPurchaseType;
import ru.rustore.sdk.pay.model.ProductId;
import ru.rustore.sdk.pay.model.ProductPurchase;
import ru.rustore.sdk.pay.model.ProductPurchaseParams;
import ru.rustore.sdk.pay.model.Purchase;
import ru.rustore.sdk.pay.model.PurchaseAvailabilityResult;
import ru.rustore.sdk.pay.model.PurchaseId;
import ru.rustore.sdk.pay.model.SdkTheme;

@CapacitorPlugin(name = "RuStorePay")
public class RuStorePayPlugin extends Plugin {

    private static final String TAG = "RuStorePayPlugin";

    /**
     * Requires productId, and appUserId is optional. Resolves with purchaseId, productId and
     * invoiceId, plus orderId when the SDK returns one.
     */
    @PluginMethod
    public void purchase(PluginCall call) {
        String productId = call.getString("productId");
        // Only a missing key is rejected; an empty productId string still goes through to
        // ProductId.
        if (productId == null) {
            call.reject("productId is required");
            return;
        }
        try {
            String appUserIdRaw = call.getString("appUserId");
            // The parameters are positional: only the product ID and the app user ID are filled in
            // and every other slot stays null. An appUserId of "" counts as absent, so the SDK
            // receives null, not an empty id.
            ProductPurchaseParams params = new ProductPurchaseParams(
                    new ProductId(productId),
                    null,
                    null,
                    null,
                    (appUserIdRaw != null && !appUserIdRaw.isEmpty()) ? new AppUserId(appUserIdRaw) : null,
                    null
            );
            // A one-step purchase is requested and the payment screens use the light theme.
            RuStorePayClient.Companion.getInstance().getPurchaseInteractor()
                    .purchase(params, PreferredPurchaseType.ONE_STEP, SdkTheme.LIGHT, null)
                    .addOnSuccessListener(result -> {
                        JSONObject obj = new JSONObject();
                        try {
                            obj.put("purchaseId", result.getPurchaseId().getValue());
                            obj.put("productId", result.getProductId().getValue());
                            obj.put("invoiceId", result.getInvoiceId().getValue());
                            // orderId is optional, so the key is left out instead of being written
                            // as null.
                            if (result.getOrderId() != null) {
                                obj.put("orderId", result.getOrderId().getValue());
                            }
                            call.resolve(JSObject.fromJSONObject(obj));
                        } catch (Exception e) {
                            Log.e(TAG, "JSON error: " + e.getMessage());
                            call.reject(e.getMessage());
                        }
                    })
                    .addOnFailureListener(error -> {
                        Log.e(TAG, "purchase failed: " + error.getMessage());
                        if (error.getCause() != null) {
                            Log.e(TAG, "purchase cause: " + error.getCause().getMessage());
                            Log.e(TAG, Log.getStackTraceString(error.getCause()));
                        }
                        Log.e(TAG, Log.getStackTraceString(error));
                        // The second reject argument is the cause's message, or the error's own
                        // message when the error has no cause.
                        Throwable cause = error.getCause() != null ? error.getCause() : error;
                        call.reject(error.getMessage(), cause.getMessage());
                    });
        } catch (Exception e) {
            Log.e(TAG, "purchase exception: " + e.getMessage());
            Log.e(TAG, Log.getStackTraceString(e));
            call.reject(e.getMessage());
        }
    }

    /**
     * Sets the given purchase's acknowledgement state to ACKNOWLEDGED and resolves with the enum
     * name of the state the SDK returns. Rejects when purchaseId is missing or the update fails.
     */
    @PluginMethod
    public void consumePurchase(PluginCall call) {
        String purchaseId = call.getString("purchaseId");
        if (purchaseId == null) {
            call.reject("purchaseId is required");
            return;
        }
        try {
            RuStorePayClient.Companion.getInstance().getPurchaseInteractor()
                    .updateAcknowledgementState(new PurchaseId(purchaseId), AcknowledgementState.ACKNOWLEDGED, null)
                    .addOnSuccessListener(state -> {
                        JSONObject obj = new JSONObject();
                        try {
                            obj.put("acknowledgementState", state.name());
                            call.resolve(JSObject.fromJSONObject(obj));
                        } catch (Exception e) {
                            Log.e(TAG, "JSON error: " + e.getMessage());
                            call.reject(e.getMessage());
                        }
                    })
                    .addOnFailureListener(error -> {
                        Log.e(TAG, "consumePurchase failed: " + error.getMessage());
                        call.reject(error.getMessage());
                    });
        } catch (Exception e) {
            Log.e(TAG, "consumePurchase exception: " + e.getMessage());
            call.reject(e.getMessage());
        }
    }

    /**
     * Lists the user's purchases with all three filters left null. The result key "purchases"
     * holds a JSON string, not an array, so the web side has to parse it. Every failure path
     * resolves with the string "[]".
     */
    @PluginMethod
    public void getPurchases(PluginCall call) {
        try {
            RuStorePayClient.Companion.getInstance().getPurchaseInteractor()
                    .getPurchases(null, null, null)
                    .addOnSuccessListener(list -> {
                        JSONArray arr = new JSONArray();
                        try {
                            for (Purchase purchase : list) {
                                // Only ProductPurchase entries are serialized, and any other
                                // Purchase subtype is skipped without notice.
                                if (purchase instanceof ProductPurchase) {
                                    ProductPurchase pp = (ProductPurchase) purchase;
                                    JSONObject obj = new JSONObject();
                                    obj.put("purchaseId", pp.getPurchaseId().getValue());
                                    obj.put("productId", pp.getProductId().getValue());
                                    obj.put("invoiceId", pp.getInvoiceId().getValue());
                                    obj.put("status", pp.getStatus().name());
                                    // acknowledgementState and orderId can be null, and when they
                                    // are, their keys are left out.
                                    if (pp.getAcknowledgementState() != null) {
                                        obj.put("acknowledgementState", pp.getAcknowledgementState().name());
                                    }
                                    obj.put("sandbox", pp.getSandbox());
                                    if (pp.getOrderId() != null) {
                                        obj.put("orderId", pp.getOrderId().getValue());
                                    }
                                    arr.put(obj);
                                }
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "JSON error: " + e.getMessage());
                        }
                        call.resolve(new JSObject().put("purchases", arr.toString()));
                    })
                    .addOnFailureListener(error -> {
                        Log.e(TAG, "getPurchases failed: " + error.getMessage());
                        call.resolve(new JSObject().put("purchases", "[]"));
                    });
        } catch (Exception e) {
            Log.e(TAG, "getPurchases exception: " + e.getMessage());
            call.resolve(new JSObject().put("purchases", "[]"));
        }
    }

    /**
     * Resolves with available=true only when the result is the Available subtype.
     */
    @PluginMethod
    public void getAvailability(PluginCall call) {
        try {
            RuStorePayClient.Companion.getInstance().getPurchaseInteractor()
                    .getPurchaseAvailability()
                    .addOnSuccessListener(result -> {
                        boolean available = result instanceof PurchaseAvailabilityResult.Available;
                        JSObject res = new JSObject().put("available", available);
                        // A result that is neither Available nor Unavailable gives available=false
                        // with no reason key.
                        if (!available && result instanceof PurchaseAvailabilityResult.Unavailable) {
                            Throwable cause = ((PurchaseAvailabilityResult.Unavailable) result).getCause();
                            // The reason falls back to "unavailable" both when there is no cause
                            // and, at the put below, when the cause has a null message.
                            String reason = cause != null ? cause.getMessage() : "unavailable";
                            Log.w(TAG, "payments unavailable: " + reason);
                            res.put("reason", reason != null ? reason : "unavailable");
                        }
                        call.resolve(res);
                    })
                    .addOnFailureListener(error -> {
                        // An asynchronous failure still resolves, with the error message as the
                        // reason, so the web layer sees the same shape as in the unavailable case.
                        Log.w(TAG, "getAvailability failed: " + error.getMessage());
                        call.resolve(new JSObject()
                                .put("available", false)
                                .put("reason", error.getMessage()));
                    });
        } catch (Exception e) {
            // A synchronous exception resolves with available=false and no reason.
            call.resolve(new JSObject().put("available", false));
        }
    }
}
