/* Stand-in for the VK ID SDK's sign-out failure (the SDK can't be had here). */
package com.vk.id.logout;

public record VKIDLogoutFail(String description) {

    public String getDescription() {
        return description;
    }
}
