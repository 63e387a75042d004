/* Stand-in for the VK ID SDK's sign-out parameters (the SDK can't be had here); the plugin sets none. */
package com.vk.id.logout;

public final class VKIDLogoutParams {

    private VKIDLogoutParams() {
    }

    public static final class Builder {

        public VKIDLogoutParams build() {
            return new VKIDLogoutParams();
        }
    }
}
