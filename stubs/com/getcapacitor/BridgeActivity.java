/*
 * Stand-in for Capacitor's BridgeActivity (the Capacitor Android runtime and its web view can't
 * be had here): a plain Activity that, as Capacitor does, builds its bridge in onCreate from the
 * plugins registered before it, keeps them by name and runs their @PluginMethod methods when the
 * web page, or the start, calls them. A plugin registered after onCreate is not on the bridge.
 */
package com.getcapacitor;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import com.getcapacitor.annotation.CapacitorPlugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BridgeActivity extends Activity {

    private static final String TAG = "Capacitor";

    private final List<Class<? extends Plugin>> initialPlugins = new ArrayList<>();
    private final Map<String, Plugin> plugins = new LinkedHashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Where Capacitor shows its web view.
        setContentView(new FrameLayout(this));
        for (Class<? extends Plugin> pluginClass : initialPlugins) load(pluginClass);
    }

    public void registerPlugin(Class<? extends Plugin> pluginClass) {
        initialPlugins.add(pluginClass);
    }

    private void load(Class<? extends Plugin> pluginClass) {
        try {
            Plugin plugin = pluginClass.getDeclaredConstructor().newInstance();
            plugin.attach(this);
            plugin.load();
            plugins.put(pluginClass.getAnnotation(CapacitorPlugin.class).name(), plugin);
        } catch (ReflectiveOperationException e) {
            Log.e(TAG, "cannot register " + pluginClass.getName(), e);
        }
    }

    public Set<String> getPluginNames() {
        return plugins.keySet();
    }

    /** Runs pluginName.methodName with the given arguments and returns the call it settled. */
    public PluginCall callPlugin(String pluginName, String methodName, JSObject data) {
        PluginCall call = new PluginCall(data);
        Plugin plugin = plugins.get(pluginName);
        if (plugin == null) {
            call.reject("\"" + pluginName + "\" plugin is not implemented on android", "UNIMPLEMENTED");
            return call;
        }
        try {
            Method method = plugin.getClass().getMethod(methodName, PluginCall.class);
            if (!method.isAnnotationPresent(PluginMethod.class)) throw new NoSuchMethodException(methodName);
            method.invoke(plugin, call);
        } catch (NoSuchMethodException e) {
            call.reject("\"" + pluginName + "." + methodName + "()\" is not implemented on android", "UNIMPLEMENTED");
        } catch (ReflectiveOperationException e) {
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            call.reject(String.valueOf(cause.getMessage()));
        }
        return call;
    }
}
