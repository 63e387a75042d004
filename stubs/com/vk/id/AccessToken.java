/* Stand-in for the VK ID SDK's access token (the SDK can't be had here). */
package com.vk.id;

public record AccessToken(long userID, VKIDUser userData) {

    public long getUserID() {
        return userID;
    }

    public VKIDUser getUserData() {
        return userData;
    }
}
