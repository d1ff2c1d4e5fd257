/*
 * Keeps a process-wide map from string keys to one-shot callbacks. Completing a key takes its
 * entry out of the synchronized map and then fires either onFinished or onFinishedWith, so a
 * registered callback runs at most once for each registration. isAllowed passes the check to the
 * configured checker along with the app context.
 */
package app.download.core;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class CallbackRegistry {
    public static Map<String, Callback2> callbacks = Collections.synchronizedMap(new HashMap<>());

    public interface Callback2 {
        void onFinished();

        void onFinishedWith(String result);
    }

    public static boolean isAllowed(String key) {
        return AppConfig.getAppChecker().isAllowed(AppConfig.getContext(), key);
    }

    /**
     * Null, empty and unregistered keys are ignored without error.
     */
    public static void completeCallback(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        Callback2 callback;
        if (TextUtils.isEmpty(key)) {
            callback = null;
        } else {
            // remove is used rather than get, so two completions of the same key cannot both
            // receive the callback.
            callback = callbacks.remove(key);
        }
        if (callback == null) {
            return;
        }
        callback.onFinished();
    }

    public static void completeCallbackWith(String key, String result) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        Callback2 callback;
        if (TextUtils.isEmpty(key)) {
            callback = null;
        } else {
            callback = callbacks.remove(key);
        }
        if (callback == null) {
            return;
        }
        callback.onFinishedWith(result);
    }
}
