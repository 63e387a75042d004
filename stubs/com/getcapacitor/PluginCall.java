/*
 * Stand-in for Capacitor's PluginCall: the JSON arguments of one bridge call and what the plugin
 * settled it with.
 */
package com.getcapacitor;

public class PluginCall {

    private final JSObject data;
    private JSObject result;
    private String errorMessage;
    private String errorCode;

    public PluginCall(JSObject data) {
        this.data = data;
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        Object value = data.opt(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public void resolve() {
        resolve(new JSObject());
    }

    public void resolve(JSObject data) {
        result = data;
    }

    public void reject(String message) {
        reject(message, null);
    }

    public void reject(String message, String code) {
        errorMessage = message;
        errorCode = code;
    }

    /** What resolve handed back, or null when the call was rejected or is still open. */
    public JSObject getResult() {
        return result;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
