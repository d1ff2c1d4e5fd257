/*
 * Holds process-wide SDK state behind a lazily created singleton: the initialised, test-mode and
 * force-refresh flags, an optional hook function, and one EventListener2. notifyEvent and onReady
 * forward to that listener. The other main job is merging the current session ID from SdkSettings2
 * into a JSON "extra" object. That object can be passed as a JSONObject, or as a string that is
 * parsed first; a null or unparsable string counts as no object. isAllowed decides whether a name
 * is allowed by checking test mode, then a key pattern, then an adapter lookup in AdManager.
 */
package com.bytedance.msdk.core.config2;

import android.text.TextUtils;
import android.util.SparseArray;

import com.bytedance.msdk.core.AdManager;
import com.bytedance.sdk.openadsdk.core.SdkSettings2;

import java.util.function.Function;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

public class ConfigManager {
    /**
     * The field is volatile so that a thread passing the unlocked check in getInstance cannot see
     * a partly constructed instance.
     */
    public static volatile ConfigManager instance;
    public Function<SparseArray<Object>, Object> hookFunction;
    public EventListener2 listener;
    public boolean initialized = false;
    public boolean testMode = false;
    public boolean forceRefresh = false;

    public static ConfigManager getInstance() {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                // The outer check avoids locking once the instance exists. This inner check, under
                // the class lock, stops two threads that both saw null from creating two
                // instances.
                if (instance == null) {
                    instance = new ConfigManager();
                }
            }
        }
        return instance;
    }

    public void enableForceRefresh() {
        forceRefresh = true;
    }

    /**
     * Parses content and merges the session through appendSession. With a null or bad string and a
     * non-empty session ID, the result is a new object holding only the session field. With no
     * session ID it is null.
     */
    public String appendSessionString(String content) {
        JSONObject json;
        if (content != null) {
            try {
                json = new JSONObject(content);
            } catch (JSONException nothing) {
                json = null;
            }
        } else {
            json = null;
        }
        JSONObject append = appendSession(json);
        return (append != null) ? append.toString() : null;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public boolean isTestMode() {
        return testMode;
    }

    /**
     * With no session ID the input is returned as is, even when null. A null input becomes a new
     * object holding only the session field. If the object already has a non-empty value under
     * that field, the current ID is appended after a separator; for example, old value "a" and
     * session "b" give "a", the separator, then "b". An empty or missing value is simply replaced.
     */
    public JSONObject attachSession(JSONObject extra) {
        String sessionId = SdkSettings2.getInstance().getSessionId();
        if (TextUtils.isEmpty(sessionId)) return extra;
        if (extra == null) {
            extra = new JSONObject();
            try {
                extra.put(StringHelper.getString(""), sessionId);
            } catch (JSONException ignored) {
                return null;
            }
        } else {
            // A JSONException from put is swallowed here, so the object comes back with whatever
            // it already held.
            try {
                if (extra.has(StringHelper.getString(""))) {
                    String oldId = extra.optString(StringHelper.getString(""));
                    if (!TextUtils.isEmpty(oldId)) {
                        sessionId = oldId + StringHelper.getString("") + sessionId;
                        extra.put(StringHelper.getString(""), sessionId);
                    } else {
                        extra.put(StringHelper.getString(""), sessionId);
                    }
                } else {
                    extra.put(StringHelper.getString(""), sessionId);
                }
            } catch (JSONException ignored) {
            }
        }
        return extra;
    }

    public void notifyEvent(int state, String desc) {
        // Reading the field into a local once means a concurrent setListener(null) between the
        // null check and the call cannot cause a NullPointerException.
        EventListener2 listener = this.listener;
        if (listener != null) {
            listener.onEvent(state, desc);
        }
    }

    public void setListener(EventListener2 listener) {
        this.listener = listener;
    }

    public void setHookFunction(Function<SparseArray<Object>, Object> hookFunction) {
        this.hookFunction = hookFunction;
    }

    public void setTestMode(boolean testMode) {
        this.testMode = testMode;
    }

    /**
     * A null or empty name is rejected. Otherwise the name passes if it equals one fixed key or if
     * String.matches finds that the whole name fits the pattern.
     */
    public boolean isValidKey(String name) {
        if (TextUtils.isEmpty(name)) return false;
        if (StringHelper.getString("").equals(name)) {
            return true;
        }
        return name.matches(StringHelper.getString(""));
    }

    /**
     * The checks run cheapest first: test mode allows every name, then the key check, and only
     * then is AdManager asked for an adapter of this name and type. A non-null adapter means
     * allowed.
     */
    public boolean isAllowed(String name, int type, boolean isTest) {
        if (isTest) return true;
        if (isValidKey(name)) return true;
        return AdManager.getInstance().getAdapter(name, type, 101) != null;
    }

    public Function<SparseArray<Object>, Object> getHookFunction() {
        return hookFunction;
    }

    /**
     * Parses the string the same way as appendSessionString but merges through attachSession,
     * which follows the same rules.
     */
    public String appendSessionToString(String content) {
        JSONObject json;
        if (content != null) {
            try {
                json = new JSONObject(content);
            } catch (JSONException nothing) {
                json = null;
            }
        } else {
            json = null;
        }
        JSONObject append = attachSession(json);
        return (append != null) ? append.toString() : null;
    }

    public JSONObject appendSession(JSONObject extra) {
        String sessionId = SdkSettings2.getInstance().getSessionId();
        if (TextUtils.isEmpty(sessionId)) return extra;
        if (extra == null) {
            extra = new JSONObject();
            try {
                extra.put(StringHelper.getString(""), sessionId);
            } catch (JSONException ignored) {
                return null;
            }
        } else {
            try {
                if (extra.has(StringHelper.getString(""))) {
                    String oldId = extra.optString(StringHelper.getString(""));
                    if (!TextUtils.isEmpty(oldId)) {
                        sessionId = oldId + StringHelper.getString("") + sessionId;
                        extra.put(StringHelper.getString(""), sessionId);
                    } else {
                        extra.put(StringHelper.getString(""), sessionId);
                    }
                } else {
                    extra.put(StringHelper.getString(""), sessionId);
                }
            } catch (JSONException ignored) {
            }
        }
        return extra;
    }

    public void markInitialized() {
        this.initialized = true;
    }

    public void onReady() {
        // The listener is copied to a local for the same reason as in notifyEvent; with no
        // listener set nothing happens.
        EventListener2 listener = this.listener;
        if (listener != null) {
            listener.onRefresh();
        }
    }
}
