/*
 * Measures how long an activity stays between a start mark and a later report, keyed by the
 * activity's class name. recordStart stores the current wall-clock time in the shared startTimes
 * map. reportDuration must come later for the same class; it computes the elapsed time and submits
 * a record through AdTask's reporter sink. Durations shorter than 3000 ms are only logged and
 * never submitted.
 */
package app.download.core;

import android.app.Activity;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class ActivityTracker3 {

    /**
     * Shared by all callers and keyed by fully qualified class name, so two instances of one
     * activity class overwrite each other's start time.
     */
    public static final Map<String, Long> startTimes = new HashMap<>();
    public static long lastTime = 0;

    public static void markTime() {
        lastTime = System.currentTimeMillis();
    }

    public static void reportDuration(Activity activity) {
        if (activity == null) {
            SdkHelper.logErrorIfEnabled(StringHelper.getString(""), StringHelper.getString(""));
            return;
        }
        String className = activity.getClass().getName();
        if (TextUtils.isEmpty(className)) {
            String message = UiStringHelper.appendDecodedStringAndBuild("", new StringBuilder(), className);
            SdkHelper.logErrorIfEnabled(StringHelper.getString(""), message);
            return;
        }
        // Without an earlier recordStart for this class there is nothing to measure, so only a
        // debug line is written.
        Long start = startTimes.get(className);
        if (start == null) {
            String message = UiStringHelper.appendDecodedStringAndBuild("", new StringBuilder(), className);
            SdkHelper.logDebugIfEnabled(StringHelper.getString(""), message);
            return;
        }
        long duration = System.currentTimeMillis() - start;
        // Example: started at 10000 and reported at 12500 gives 2500 ms, below the threshold, so
        // no record is built.
        if (duration < 3000) {
            SdkHelper.logDebugIfEnabled(StringHelper.getString(""), StringHelper.getString(""));
            return;
        }
        AdLoadRecord record = new AdLoadRecord(StringHelper.getString(""));
        // The record carries the elapsed milliseconds in its timestamp field, not an absolute
        // time.
        record.timestamp = duration;
        AdTask.instance.reporter.sink.submit(record);
    }

    public static void recordStart(Activity activity) {
        if (activity == null) {
            SdkHelper.logErrorIfEnabled(StringHelper.getString(""), StringHelper.getString(""));
            return;
        }
        String className = activity.getClass().getName();
        if (TextUtils.isEmpty(className)) {
            String message = UiStringHelper.appendDecodedStringAndBuild("", new StringBuilder(), className);
            SdkHelper.logErrorIfEnabled(StringHelper.getString(""), message);
        } else {
            // A later call for the same class replaces the earlier start time.
            startTimes.put(className, System.currentTimeMillis());
        }
    }
}
