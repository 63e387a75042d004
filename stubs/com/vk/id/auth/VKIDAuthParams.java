/* Stand-in for the VK ID SDK's sign-in parameters (the SDK can't be had here); the plugin sets none. */
package com.vk.id.auth;

public final class VKIDAuthParams {

    private VKIDAuthParams() {
    }

    public static final class Builder {

        public VKIDAuthParams build() {
            return new VKIDAuthParams();
        }
    }
}
