/*
 * Connects VK ID sign-in to the JavaScript side as a Capacitor plugin. load initialises the SDK
 * once with the application context, and each exposed method then fetches the shared VKID instance
 * and settles its PluginCall, either right away or from an SDK callback. getAuthState and
 * authorize both build their reply through authState, so a signed-in user comes back as authorized
 * true plus a user object, while logout resolves with no data on success. If init fails it is only
 * logged, and the methods rely on their own catch blocks.
 */
package com.garrobex.app.plugins.vkid;

import android.util.Log;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;
import com.vk.id.AccessToken;
import com.vk.id.VKID;
import com.vk.id.VKIDAuthFail;
import com.vk.id.VKIDUser;
import com.vk.id.auth.AuthCodeData;
import com.vk.id.auth.VKIDAuthCallback;
import com.vk.id.auth.VKIDAuthParams;
import com.vk.id.logout.VKIDLogoutCallback;
import com.vk.id.logout.VKIDLogoutFail;
import com.vk.id.logout.VKIDLogoutParams;

@CapacitorPlugin(name = "VkId")
public class VkIdPlugin extends Plugin {
    private static final String TAG = "VkIdPlugin";

    @Override
    public void load() {
        super.load();
        try {
            // The application context is used rather than the activity, so the SDK does not hold
            // on to a screen that can be destroyed.
            VKID.Companion.init(getContext().getApplicationContext());
        } catch (Exception e) {
            Log.e(TAG, "VKID.init failed: " + e.getMessage());
        }
    }

    @PluginMethod
    public void getAuthState(PluginCall call) {
        try {
            VKID vkid = VKID.Companion.getInstance();
            AccessToken token = vkid.getAccessToken();
            // A missing token is a normal signed-out state, so it resolves with authorized false
            // instead of rejecting.
            if (token == null) {
                call.resolve(new JSObject().put("authorized", false));
                return;
            }
            call.resolve(authState(token));
        } catch (Exception e) {
            Log.e(TAG, "getAuthState failed: " + e.getMessage());
            // Errors also resolve as unauthorized rather than rejecting, so callers see the same
            // shape as the no-token case.
            call.resolve(new JSObject().put("authorized", false));
        }
    }

    @PluginMethod
    public void authorize(PluginCall call) {
        try {
            VKID vkid = VKID.Companion.getInstance();

            // The callback captures call and settles it later: onAuth resolves with the user data,
            // and onFail rejects with the failure's description, or a fixed message when fail is
            // null.
            VKIDAuthCallback authCallback = new VKIDAuthCallback() {
                @Override
                public void onAuth(AccessToken token) {
                    call.resolve(authState(token));
                }

                @Override
                public void onFail(VKIDAuthFail fail) {
                    call.reject(fail != null ? fail.getDescription() : "auth failed");
                }

                // The auth-code callback does nothing, so the call is only settled through onAuth
                // or onFail.
                @Override
                public void onAuthCode(AuthCodeData data, boolean shouldExchange) {}
            };

            VKIDAuthParams authParams = new VKIDAuthParams.Builder().build();
            vkid.authorize(getActivity(), authCallback, authParams);
        } catch (Exception e) {
            Log.e(TAG, "authorize exception: " + e.getMessage());
            // Only exceptions thrown while starting the flow reach this catch; later failures
            // arrive through onFail.
            call.reject(e.getMessage());
        }
    }

    @PluginMethod
    public void logout(PluginCall call) {
        try {
            VKID vkid = VKID.Companion.getInstance();

            VKIDLogoutCallback logoutCallback = new VKIDLogoutCallback() {
                @Override
                public void onSuccess() {
                    call.resolve();
                }

                @Override
                public void onFail(VKIDLogoutFail fail) {
                    call.reject(fail != null ? fail.getDescription() : "logout failed");
                }
            };

            VKIDLogoutParams logoutParams = new VKIDLogoutParams.Builder().build();
            // The argument order differs from authorize: the callback comes first and the activity
            // second.
            vkid.logout(logoutCallback, getActivity(), logoutParams);
        } catch (Exception e) {
            Log.e(TAG, "logout exception: " + e.getMessage());
            call.reject(e.getMessage());
        }
    }

    /**
     * Picks the largest photo that is present: 200 first, then 100, then 50. For example, if
     * getPhoto200 is null and getPhoto100 is set, the 100 URL is used, and "photo" is left out
     * when all three are null.
     */
    private JSObject authState(AccessToken token) {
        VKIDUser userData = token.getUserData();
        String photo = userData.getPhoto200() != null
                ? userData.getPhoto200()
                : (userData.getPhoto100() != null ? userData.getPhoto100() : userData.getPhoto50());

        JSObject user = new JSObject();
        user.put("userId", token.getUserID());
        user.put("firstName", userData.getFirstName());
        user.put("lastName", userData.getLastName());
        if (photo != null) user.put("photo", photo);

        return new JSObject()
                .put("authorized", true)
                .put("user", user);
    }
}
