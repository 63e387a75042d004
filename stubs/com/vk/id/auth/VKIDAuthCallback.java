/* Stand-in for the VK ID SDK's sign-in callback (the SDK can't be had here). */
package com.vk.id.auth;

import com.vk.id.AccessToken;
import com.vk.id.VKIDAuthFail;

public interface VKIDAuthCallback {

    void onAuth(AccessToken accessToken);

    void onFail(VKIDAuthFail fail);

    void onAuthCode(AuthCodeData data, boolean isCompletion);
}
