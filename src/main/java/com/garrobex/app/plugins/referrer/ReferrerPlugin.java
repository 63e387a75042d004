/*
 * Exposes a "Referrer" Capacitor plugin whose single method asks the RuStore install referrer
 * client for the install referrer and returns its referrerId to the web layer. The call never
 * rejects. A null referrer, a null id, an asynchronous failure or a synchronous exception all
 * resolve with referrerId set to an empty string, so callers only need to check for "".
 */
package com.garrobex.app.plugins.referrer;

import android.util.Log;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

import ru.rustore.sdk.install.referrer.InstallReferrerClient;

@CapacitorPlugin(name = "Referrer")
public class ReferrerPlugin extends Plugin {

    private static final String TAG = "ReferrerPlugin";

    @PluginMethod
    public void getInstallReferrer(PluginCall call) {
        // The try block only covers creating the client and registering the listeners; failures
        // reported later go through the failure listener instead.
        try {
            InstallReferrerClient client = new InstallReferrerClient(getContext());
            client.getInstallReferrer()
                    .addOnSuccessListener(referrer -> {
                        JSObject result = new JSObject();
                        // Both a null referrer object and a null id become "".
                        result.put("referrerId", referrer != null && referrer.getReferrerId() != null
                                ? referrer.getReferrerId() : "");
                        call.resolve(result);
                    })
                    .addOnFailureListener(error -> {
                        // A failure is logged only as a warning and is otherwise hidden from the
                        // caller.
                        Log.w(TAG, "getInstallReferrer failed: " + error.getMessage());
                        JSObject result = new JSObject();
                        result.put("referrerId", "");
                        call.resolve(result);
                    });
        } catch (Exception e) {
            Log.w(TAG, "getInstallReferrer error: " + e.getMessage());
            JSObject result = new JSObject();
            result.put("referrerId", "");
            call.resolve(result);
        }
    }
}
