/*
 * Asks the settings side for values through the bridge function in slot 4 of SdkSettings2. Each
 * getter builds a message holding a numeric message type, a return-type class and the key at index
 * 0, passes it through the bridge and casts the result. A missing bridge, a null result or any
 * throwable gives the default: false, 0 or null. A few keys are answered locally before the bridge
 * is used. notifyOption sends a Void message, but below version code 5500 it calls a static method
 * by reflection instead.
 */
package com.bytedance.sdk.openadsdk.device;

import android.text.TextUtils;
import android.util.SparseArray;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.SdkConfig;
import com.bytedance.sdk.openadsdk.core.SdkSettings2;
import com.bytedance.sdk.openadsdk.message.EventMessage;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class SdkMethodBridge {

    public static Map<String, Field> fieldCache = new HashMap<>();

    /**
     * A key matching the local string returns SdkConfig.versionCode; any other key is queried as
     * message type 102.
     */
    public static int getSdkVersion(String method) {
        if (TextUtils.equals(StringHelper.getString(""), method)) {
            return SdkConfig.versionCode;
        }
        return getIntOption(method, 102);
    }

    /**
     * A key matching the local string returns the constant 7012; any other key is queried as type
     * 103.
     */
    public static int getMinVersion(String method) {
        if (TextUtils.equals(StringHelper.getString(""), method)) {
            return 7012;
        }
        return getIntOption(method, 103);
    }

    /**
     * An empty or null key returns false without touching settings. A non-Boolean result throws
     * ClassCastException, which is caught and logged, giving false.
     */
    public static boolean isFeatureEnabled(String method) {
        if (TextUtils.isEmpty(method)) {
            return false;
        }
        try {
            SdkSettings2 settings = SdkSettings2.getInstance();
            Function<SparseArray<Object>, Object> bridge = settings.getBridgeFunction(4);
            if (bridge != null) {
                EventMessage.Builder root = EventMessage.create();
                SparseArray<Object> values = root.setMessageType(104).setReturnType(Boolean.class).put(0, method).build();
                Object result = bridge.apply(values);
                if (result != null) {
                    return (Boolean) result;
                }
            }
        } catch (Throwable e) {
            LogUtils.logException(StringHelper.getString(""), e);
        }
        return false;
    }

    /**
     * Works like isFeatureEnabled but sends message type 105.
     */
    public static boolean getBooleanOption(String method) {
        if (TextUtils.isEmpty(method)) {
            return false;
        }
        try {
            SdkSettings2 settings = SdkSettings2.getInstance();
            Function<SparseArray<Object>, Object> bridge = settings.getBridgeFunction(4);
            if (bridge != null) {
                EventMessage.Builder root = EventMessage.create();
                SparseArray<Object> values = root.setMessageType(105).setReturnType(Boolean.class).put(0, method).build();
                Object result = bridge.apply(values);
                if (result != null) {
                    return (Boolean) result;
                }
            }
        } catch (Throwable e) {
            LogUtils.logException(StringHelper.getString(""), e);
        }
        return false;
    }

    /**
     * A key matching the local string returns SdkConfig.versionCode; any other key is queried as
     * type 101.
     */
    public static int getAppVersion(String method) {
        if (TextUtils.equals(StringHelper.getString(""), method)) {
            return SdkConfig.versionCode;
        }
        return getIntOption(method, 101);
    }

    /**
     * optionType goes straight in as the message type. There is no empty-key check, and the
     * default 0 cannot be told apart from a real 0.
     */
    public static int getIntOption(String method, int optionType) {
        try {
            SdkSettings2 settings = SdkSettings2.getInstance();
            Function<SparseArray<Object>, Object> bridge = settings.getBridgeFunction(4);
            if (bridge != null) {
                EventMessage.Builder root = EventMessage.create();
                SparseArray<Object> values = root.setMessageType(optionType).setReturnType(Integer.class).put(0, method).build();
                Object result = bridge.apply(values);
                if (result != null) {
                    return (Integer) result;
                }
            }
        } catch (Throwable e) {
            LogUtils.logException(StringHelper.getString(""), e);
        }
        return 0;
    }

    /**
     * Uses message type 13. The instanceof check makes a result of any other type return null
     * instead of throwing.
     */
    public static JSONObject getJsonOption(String method) {
        if (TextUtils.isEmpty(method)) {
            return null;
        }
        try {
            SdkSettings2 settings = SdkSettings2.getInstance();
            Function<SparseArray<Object>, Object> bridge = settings.getBridgeFunction(4);
            if (bridge != null) {
                EventMessage.Builder root = EventMessage.create();
                SparseArray<Object> values = root.setMessageType(13).setReturnType(JSONObject.class).put(0, method).build();
                Object result = bridge.apply(values);
                if (result instanceof JSONObject) {
                    return (JSONObject) result;
                }
            }
        } catch (Throwable e) {
            LogUtils.logException(StringHelper.getString(""), e);
        }
        return null;
    }

    /**
     * Below version code 5500 it returns right after the reflective call. From 5500 on it sends
     * message type 100 and discards the result.
     */
    public static void notifyOption(String method) {
        try {
            if (SdkConfig.versionCode < 5500) {
                invokeStaticMethod(method);
                return;
            }
            SdkSettings2 settings = SdkSettings2.getInstance();
            Function<SparseArray<Object>, Object> bridge = settings.getBridgeFunction(4);
            if (bridge != null) {
                EventMessage.Builder root = EventMessage.create();
                SparseArray<Object> values = root.setMessageType(100).setReturnType(Void.class).put(0, method).build();
                bridge.apply(values);
            }
        } catch (Throwable t) {
            LogUtils.logThrowable(t);
        }
    }

    /**
     * Looks up the class and method by name on each call; every failure is silently ignored.
     */
    public static void invokeStaticMethod(final String method) {
        try {
            Class<?> tt = Class.forName(StringHelper.getString(""));
            Method proc = tt.getDeclaredMethod(StringHelper.getString(""), String.class);
            proc.invoke(null, method);
        } catch (Throwable t) {
        }
    }
}
