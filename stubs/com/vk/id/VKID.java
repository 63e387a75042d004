/*
 * Sign-in stand-in for the VK ID SDK (VK's sign-in service can't be had here). The account the
 * user signs in with comes from the system properties vkid.userId, vkid.firstName, vkid.lastName,
 * vkid.photo200, vkid.photo100 and vkid.photo50; the access token is kept in memory.
 */
package com.vk.id;

import android.app.Activity;
import android.content.Context;

import com.vk.id.auth.VKIDAuthCallback;
import com.vk.id.auth.VKIDAuthParams;
import com.vk.id.logout.VKIDLogoutCallback;
import com.vk.id.logout.VKIDLogoutFail;
import com.vk.id.logout.VKIDLogoutParams;

public final class VKID {

    public static final Companion Companion = new Companion();

    private static VKID instance;

    private AccessToken accessToken;

    private VKID() {
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }

    public void authorize(Activity activity, VKIDAuthCallback callback, VKIDAuthParams params) {
        String userId = System.getProperty("vkid.userId");
        if (userId == null) {
            callback.onFail(new VKIDAuthFail("no VK account to sign in with"));
            return;
        }
        accessToken = new AccessToken(Long.parseLong(userId), new VKIDUser(
                System.getProperty("vkid.firstName"), System.getProperty("vkid.lastName"),
                System.getProperty("vkid.photo50"), System.getProperty("vkid.photo100"),
                System.getProperty("vkid.photo200")));
        callback.onAuth(accessToken);
    }

    public void logout(VKIDLogoutCallback callback, Activity activity, VKIDLogoutParams params) {
        if (accessToken == null) {
            callback.onFail(new VKIDLogoutFail("nobody is signed in"));
            return;
        }
        accessToken = null;
        callback.onSuccess();
    }

    public static final class Companion {

        private Companion() {
        }

        public void init(Context context) {
            if (instance == null) instance = new VKID();
        }

        public VKID getInstance() {
            if (instance == null) throw new IllegalStateException("VKID is not initialized: call VKID.init first");
            return instance;
        }
    }
}
