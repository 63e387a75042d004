/* Stand-in for the VK ID SDK's signed-in user (the SDK can't be had here). */
package com.vk.id;

public record VKIDUser(String firstName, String lastName, String photo50, String photo100, String photo200) {

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhoto50() {
        return photo50;
    }

    public String getPhoto100() {
        return photo100;
    }

    public String getPhoto200() {
        return photo200;
    }
}
