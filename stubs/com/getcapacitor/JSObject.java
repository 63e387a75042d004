/*
 * Stand-in for Capacitor's JSObject: a JSONObject whose put calls chain and never throw.
 */
package com.getcapacitor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * getString of a missing key throws here; Capacitor's JSObject returns null.
 */
public class JSObject extends JSONObject {

    public JSObject() {
        super();
    }

    public JSObject(String json) throws JSONException {
        super(json);
    }

    public static JSObject fromJSONObject(JSONObject obj) throws JSONException {
        return new JSObject(obj.toString());
    }

    @Override
    public JSObject put(String key, boolean value) {
        return put(key, (Object) value);
    }

    @Override
    public JSObject put(String key, long value) {
        return put(key, (Object) value);
    }

    @Override
    public JSObject put(String key, Object value) {
        try {
            super.put(key, value);
        } catch (JSONException ignored) {
        }
        return this;
    }
}
