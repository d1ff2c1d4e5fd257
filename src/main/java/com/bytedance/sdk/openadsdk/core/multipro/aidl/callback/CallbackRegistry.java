/*
 * Keeps one RemoteCallbackList of ad event listeners for each string token and sends named events
 * to it. register stores a fresh list under the token. broadcast hands off to dispatch, which
 * looks up the list and calls the listener method whose name constant matches the event string.
 * For one terminal event, dispatch also removes the token and kills its list. register and
 * dispatch both lock the singleton, and the static map is wrapped as synchronized as well.
 */
package com.bytedance.sdk.openadsdk.core.multipro.aidl.callback;

import android.os.RemoteCallbackList;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdEventListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.download.core.StringHelper;

public class CallbackRegistry extends BaseRegistry {

    /**
     * Static, so every instance shares the same token table; the synchronized wrapper guards each
     * individual put, get and remove.
     */
    public static Map<String, RemoteCallbackList<AdEventListener>> callbacks = Collections.synchronizedMap(new HashMap<String, RemoteCallbackList<AdEventListener>>());

    /**
     * Volatile so the double-checked lock in getInstance publishes a fully built instance.
     */
    public static volatile CallbackRegistry instance;

    public static CallbackRegistry getInstance() {
        if (instance == null) {
            synchronized (CallbackRegistry.class) {
                if (instance == null) {
                    instance = new CallbackRegistry();
                }
            }
        }
        return instance;
    }

    @Override
    public synchronized void register(String token, AdEventListener event) {
        // Each call builds a new list, so registering a token twice replaces the earlier list
        // instead of adding a second listener to it.
        RemoteCallbackList<AdEventListener> rc = new RemoteCallbackList<>();
        rc.register(event);
        callbacks.put(token, rc);
    }

    @Override
    public void broadcast(String token, String method) {
        dispatch(token, method);
    }

    // Invokes the callback named by the event on every listener registered under the token.
    private synchronized void dispatch(String token, String method) {
        try {
            if (callbacks != null){
                // When the event matches the removal constant, the entry is taken out of the map
                // in the same step, so later broadcasts for this token find nothing.
                RemoteCallbackList<AdEventListener> cl = StringHelper.getString("").equals(method) ? callbacks.remove(token) : callbacks.get(token);
                if (cl != null){
                    // beginBroadcast returns the live listener count and must be paired with
                    // finishBroadcast below; the per-listener try keeps one failing callback from
                    // skipping that call or the rest of the loop.
                    int lens = cl.beginBroadcast();
                    for (int i = 0; i < lens; ++i) {
                        try {
                            AdEventListener callBack = cl.getBroadcastItem(i);
                            if (callBack != null) {
                                if (StringHelper.getString("").equals(method)) {
                                    callBack.onShow();
                                } else if (StringHelper.getString("").equals(method)) {
                                    callBack.onClick();
                                } else if (StringHelper.getString("").equals(method)) {
                                    callBack.onClose();
                                } else if (StringHelper.getString("").equals(method)) {
                                    callBack.onComplete();
                                } else if (StringHelper.getString("").equals(method)) {
                                    callBack.onSkip();
                                } else if (StringHelper.getString("").equals(method)) {
                                    callBack.onError();
                                }
                            }
                        } catch (Throwable e) {
                            LogUtils.logError(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(method).append(StringHelper.getString("")).toString(),e);
                        }
                    }
                    cl.finishBroadcast();
                    // Only for the event that removed the token is the list, no longer in the map,
                    // killed, which drops its remote registrations.
                    if (StringHelper.getString("").equals(method)){
                        cl.kill();
                    }
                }
            }
        } catch (Throwable e) {
            LogUtils.logError(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(method).append(StringHelper.getString("")).toString(),e);
        }
    }
}
