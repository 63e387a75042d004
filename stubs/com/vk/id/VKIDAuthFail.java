/* Stand-in for the VK ID SDK's sign-in failure (the SDK can't be had here). */
package com.vk.id;

public record VKIDAuthFail(String description) {

    public String getDescription() {
        return description;
    }
}
