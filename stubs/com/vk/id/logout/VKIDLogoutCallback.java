/* Stand-in for the VK ID SDK's sign-out callback (the SDK can't be had here). */
package com.vk.id.logout;

public interface VKIDLogoutCallback {

    void onSuccess();

    void onFail(VKIDLogoutFail fail);
}
