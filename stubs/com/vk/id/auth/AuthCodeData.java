/* Stand-in for the VK ID SDK's authorization code (the SDK can't be had here); this stand-in never issues one. */
package com.vk.id.auth;

public record AuthCodeData(String code) {
}
