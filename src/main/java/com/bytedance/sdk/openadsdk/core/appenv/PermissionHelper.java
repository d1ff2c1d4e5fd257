/*
 * Sends runtime permission requests to TTDelegateActivity and delivers each outcome to a callback
 * registered under a session id. In a single process, the callback waits in pendingCallbacks until
 * notifyGranted or notifyDenied removes it and calls it. In multi-process mode, registration and
 * results instead go to an IAdService binder, in tasks handed to TaskExecutor. The callback must
 * be registered before the outcome arrives, which is why requestPermissions registers it first.
 */
package com.bytedance.sdk.openadsdk.core.appenv;

import android.text.TextUtils;

import com.bytedance.sdk.component.threadpool.NamedTask;
import com.bytedance.sdk.component.threadpool.TaskExecutor;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.IAdService;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.activity.base.TTDelegateActivity;
import com.bytedance.sdk.openadsdk.core.multipro.MultiProcessChecker;
import com.bytedance.sdk.openadsdk.core.multipro.aidl.MultiProcessAidl;
import com.bytedance.sdk.openadsdk.core.multipro.aidl.callback2.PermissionCallbackStub;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.download.core.StringHelper;

public class PermissionHelper {

    /**
     * Keyed by session id. A second registration under the same id replaces the first, and each
     * entry is removed when its outcome is delivered.
     */
    public static final Map<String, PermissionCallback> pendingCallbacks = Collections.synchronizedMap(new HashMap<String, PermissionCallback>());
    /**
     * Binder proxy created on first use by getOrCreateStore and kept for later calls.
     */
    public static IAdService store;

    public static IAdService getStore() {
        return getOrCreateStore();
    }

    public interface PermissionCallback {

        void onGranted();

        void onDenied(String reason);
    }

    /**
     * With an empty session id, or with no permissions, nothing is requested and the callback is
     * never called.
     */
    public static void requestPermissions(String sessionId, String[] permissions, PermissionCallback callback) {
        if (TextUtils.isEmpty(sessionId) || permissions == null || permissions.length <= 0) {
            return;
        }

        // Registering before the activity is started ensures that even a very quick outcome finds
        // its callback.
        registerCallback(sessionId, callback);
        TTDelegateActivity.requestPermissions(sessionId, permissions);
    }

    /**
     * A null callback or an empty id is ignored.
     */
    public static void registerCallback(final String sessionId, final PermissionCallback callback) {
        if (TextUtils.isEmpty(sessionId) || callback == null) {
            return;
        }

        // In multi-process mode the callback is handed to the AIDL service instead of the local map
        if (MultiProcessChecker.isMultiProcess()) {
            // The binder call runs in a task, not on the caller. If it fails, the failure is only
            // logged, and the callback will not be called.
            TaskExecutor.submit(new NamedTask(StringHelper.getString("")) {
                @Override
                public void run() {
                    try {
                        LogUtils.log(StringHelper.getString(""), StringHelper.getString(""));
                        getStore().registerPermissionCallback(sessionId, new PermissionCallbackStub(callback));
                    } catch (Throwable e) {
                        LogUtils.printStackTrace(e);
                        LogUtils.log(StringHelper.getString(""), e.toString());
                    }
                }
            }, 5);
        } else {
            pendingCallbacks.put(sessionId, callback);
        }
    }


    /**
     * In multi-process mode this passes null where notifyDenied passes its text. Errors from the
     * binder call are swallowed.
     */
    public static void notifyGranted(final String sessionId) {
        if (TextUtils.isEmpty(sessionId)) {
            return;
        }
        if (MultiProcessChecker.isMultiProcess()) {
            TaskExecutor.getExecutor().execute(new NamedTask(StringHelper.getString(""), 5) {
                @Override
                public void run() {
                    try {
                        getStore().notifyPermissionResult(sessionId, null);
                    } catch (Throwable ignored) {
                    }
                }
            });
        } else {
            // takeCallback removes the entry, so a second outcome for the same id finds nothing
            // and returns.
            PermissionCallback callback = takeCallback(sessionId);
            if (callback == null) {
                return;
            }
            callback.onGranted();
        }
    }

    public static void notifyDenied(final String sessionId, final String deniedText) {
        if (TextUtils.isEmpty(sessionId)) {
            return;
        }
        if (MultiProcessChecker.isMultiProcess()) {
            TaskExecutor.getExecutor().execute(new com.bytedance.sdk.component.threadpool.NamedTask(StringHelper.getString(""), 5) {
                @Override
                public void run() {
                    try {
                        getStore().notifyPermissionResult(sessionId, deniedText);
                    } catch (Throwable ignored) {
                    }
                }
            });
        } else {
            PermissionCallback callback = takeCallback(sessionId);
            if (callback == null) {
                return;
            }
            callback.onDenied(deniedText);
        }
    }

    /**
     * Removes and returns the callback, so each callback is called at most once through this map.
     * An empty id gives null.
     */
    public static PermissionCallback takeCallback(String sessionId) {
        if (TextUtils.isEmpty(sessionId)) {
            return null;
        }
        return pendingCallbacks.remove(sessionId);
    }

    /**
     * Not synchronized. The query is repeated on each call for as long as the field stays null.
     */
    public static IAdService getOrCreateStore() {
        if (store == null) {
            store = IAdService.SdkManagerFactory.asInterface(MultiProcessAidl.getInstance(SdkContext.getContext()).queryBinder(4));
        }
        return store;
    }
}
