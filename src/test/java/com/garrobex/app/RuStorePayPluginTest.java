/*
 * Drives the RuStorePay plugin through the bridge with AppLauncher.run and checks how each call
 * resolves or rejects. Each test gets a fresh activity, but the pay client comes from
 * RuStorePayClient.Companion.getInstance(). Its paid flag is switched here only by setPaid, so a
 * test that sets it must set it back in finally.
 */
package com.garrobex.app;

import com.getcapacitor.JSObject;
import com.getcapacitor.PluginCall;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import ru.rustore.sdk.pay.PurchaseInteractor;
import ru.rustore.sdk.pay.RuStorePayClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RuStorePayPluginTest {

    private MainActivity app;

    @Before
    public void start() {
        app = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The one way to a paid billing stand-in: test code switching its private field. */
    private static void setPaid(boolean paid) throws Exception {
        Field field = PurchaseInteractor.class.getDeclaredField("paid");
        field.setAccessible(true);
        // The flag is set on the interactor of the client that getInstance() returns; the paid
        // test expects the plugin to see the change at once.
        field.setBoolean(RuStorePayClient.Companion.getInstance().getPurchaseInteractor(), paid);
    }

    private PluginCall run(String line) throws Exception {
        return AppLauncher.run(app, line);
    }

    @Test
    public void unpaidPurchaseRejectsWithTheErrorAndItsCause() throws Exception {
        PluginCall call = run("RuStorePay.purchase {\"productId\":\"coins\",\"appUserId\":\"u1\"}");
        assertNull(call.getResult());
        // The message names the product, and the cause goes into the error code rather than the
        // message.
        assertEquals("purchase of coins failed", call.getErrorMessage());
        assertEquals("the store app is not installed or its user has no payment method", call.getErrorCode());
    }

    @Test
    public void unpaidAvailabilityIsFalseWithAReason() throws Exception {
        JSObject result = run("RuStorePay.getAvailability {}").getResult();
        assertFalse(result.getBoolean("available"));
        // While unpaid, availability still resolves rather than rejects, and gives the cause as
        // its reason.
        assertEquals("the store app is not installed or its user has no payment method", result.getString("reason"));
    }

    @Test
    public void missingOrUnknownIdsReject() throws Exception {
        // A missing id rejects with the name of that id; consuming an id that was never bought
        // rejects and names that id, here p-1.
        assertEquals("productId is required", run("RuStorePay.purchase {}").getErrorMessage());
        assertEquals("purchaseId is required", run("RuStorePay.consumePurchase {}").getErrorMessage());
        assertEquals("no purchase p-1", run("RuStorePay.consumePurchase {\"purchaseId\":\"p-1\"}").getErrorMessage());
    }

    @Test
    public void paidPurchaseIsListedAndConsumed() throws Exception {
        // The list comes back as a string holding a JSON array; here it is empty because this runs
        // before anything is paid or bought.
        assertEquals("[]", run("RuStorePay.getPurchases {}").getResult().getString("purchases"));
        setPaid(true);
        try {
            assertTrue(run("RuStorePay.getAvailability {}").getResult().getBoolean("available"));
            JSObject bought = run("RuStorePay.purchase {\"productId\":\"coins\"}").getResult();
            assertEquals("coins", bought.getString("productId"));
            // No orderId key is present for a purchase made with only a productId.
            assertFalse(bought.has("orderId"));

            JSONObject listed = new JSONArray(run("RuStorePay.getPurchases {}").getResult().getString("purchases"))
                    .getJSONObject(0);
            assertEquals(bought.getString("purchaseId"), listed.getString("purchaseId"));
            assertEquals(bought.getString("invoiceId"), listed.getString("invoiceId"));
            // Listed purchases are flagged sandbox and carry no acknowledgementState until they
            // are consumed.
            assertTrue(listed.getBoolean("sandbox"));
            assertFalse(listed.has("acknowledgementState"));

            String consume = "RuStorePay.consumePurchase {\"purchaseId\":\"" + bought.getString("purchaseId") + "\"}";
            // Consuming resolves with ACKNOWLEDGED, and the listing then shows the same state.
            assertEquals("ACKNOWLEDGED", run(consume).getResult().getString("acknowledgementState"));
            assertEquals("ACKNOWLEDGED", new JSONArray(run("RuStorePay.getPurchases {}").getResult()
                    .getString("purchases")).getJSONObject(0).getString("acknowledgementState"));
        } finally {
            setPaid(false);
        }
    }
}
