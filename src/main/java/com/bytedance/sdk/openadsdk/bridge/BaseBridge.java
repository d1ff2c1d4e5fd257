/*
 * Dispatches integer-keyed calls to reflected methods on one target. register maps an ID to a
 * Method, setTarget fixes the receiver, and call looks up the ID and invokes it. A target that is
 * itself a Class object switches dispatch to static invocation. A missing method, a missing target
 * or any thrown error logs a warning and yields null.
 */
package com.bytedance.sdk.openadsdk.bridge;

import android.util.SparseArray;

import com.bytedance.sdk.component.utils.LogUtils;

import java.lang.reflect.Method;

import app.download.core.StringHelper;

/**
 * 基础Bridge
 */
public abstract class BaseBridge implements Bridge {
    public Object target;
    /**
     * Keyed by bridge ID; registering the same ID again replaces the earlier method.
     */
    public SparseArray<Method> methods = new SparseArray<>();

    public abstract String getName();

    @Override
    public void setTarget(Object obj) {
        target = obj;
    }

    @Override
    public void register(int bridgeID, Method method) {
        methods.put(bridgeID, method);
    }

    @Override
    public <T> T call(int bridgeID, Object... params) {
        Method method = methods.get(bridgeID);
        if (method == null || target == null) {
            LogUtils.warn(getName(), StringHelper.getString("")
                    .concat(String.valueOf(bridgeID)) + StringHelper.getString(""));
            return null;
        }
        try {
            // When the target is a Class, the receiver argument is null, so the registered method
            // must be static.
            if (target instanceof Class<?>) {
                //静态方法
                return (T) method.invoke(null, params);
            } else {
                return (T) method.invoke(target, params);
            }
        } catch (Throwable e) {
            // Reflection failures, wrong argument counts and exceptions from the invoked method
            // all land here, so callers cannot tell a failure from a genuine null return.
            LogUtils.warn(getName(), StringHelper.getString("") + bridgeID + StringHelper.getString("") + e.getMessage());
            return null;
        }
    }
}
