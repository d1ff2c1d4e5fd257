/*
 * Reports ad events to the host app's interaction listener, throttled by a rolling log of call
 * times that persists across runs. reportEvent checks the config switch, then asks tryAcquire
 * whether a one-day window still has room under the config limit. Only then does it post a delayed
 * task, which builds an extras map, encodes a JSON payload and calls onAdEvent with 102 or 101.
 * The timestamp log is one delimited string in the feature-switch key-value store, and the two
 * static helpers read and rewrite it on each attempt.
 */
package com.bytedance.sdk.openadsdk.core.download;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.EncodeUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.ThreadUtils;
import com.bytedance.sdk.openadsdk.TTAdInteractionListener;
import com.bytedance.sdk.openadsdk.core.FeatureSwitches;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.appenv.AppEnvUtils;
import com.bytedance.sdk.openadsdk.core.mk.bridge.DownloadBridge;

import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONObject;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public class AdEventReporter implements EventReporter {

    public AdConfig config;

    public AdEventReporter(AdConfig config) {
        this.config = config;
    }

    /**
     * Returns the stored delimited timestamp string, or an empty string when nothing has been
     * saved yet.
     */
    public static String getRecentTimestamps() {
        return FeatureSwitches.getStore().getString(StringHelper.getString(""), "");
    }

    /**
     * Overwrites the whole log; callers always pass the complete list they want to keep.
     */
    public static void saveTimestamps(String timestamps) {
        FeatureSwitches.getStore().putString(StringHelper.getString(""), timestamps);
    }

    /**
     * Records the current time and allows the call when the oldest of the last
     * countLimit recorded times lies outside the given window.
     */
    public boolean tryAcquire(long perMinutesLimit, int countLimit) {
        try {
            long seconds = -1L;
            // Converts the window from minutes to milliseconds; reportEvent passes 1440, which
            // gives 86,400,000 ms, or one day.
            long windowMillis = perMinutesLimit * 60L * 1000L;
            try {
                seconds = windowMillis;
            } catch (Exception e) {
                LogUtils.warn(StringHelper.getString(""), StringHelper.getString(""), e.getMessage());
                countLimit = -1;
            }
            // A window or count of zero or below denies the call without touching the stored log.
            if (seconds < 0 || countLimit < 0 || seconds == 0 || countLimit == 0) {
                return false;
            }

            String times = getRecentTimestamps();
            StringBuilder stringBuilder = new StringBuilder();
            long nowTimeStamp = System.currentTimeMillis();
            // On the first recorded call, only the current time is stored and the call is allowed.
            if (TextUtils.isEmpty(times)) {
                saveTimestamps(stringBuilder.append(nowTimeStamp).toString());
                return true;
            }

            String[] timeStrings = times.split(StringHelper.getString(""));
            int timesLength = timeStrings.length;
            // When fewer than countLimit times are logged, the call is allowed and the current
            // time is appended to the full log. For example, with a limit of 3 and two logged
            // times, the log grows to three entries.
            if (timesLength < countLimit) {
                // fails on a malformed last entry
                Long.parseLong(timeStrings[timesLength - 1]);
                for (int i = 0; i < timeStrings.length; i++) {
                    stringBuilder.append(timeStrings[i]).append(StringHelper.getString(""));
                }

                stringBuilder.append(nowTimeStamp);
                saveTimestamps(stringBuilder.toString());
                return true;
            }

            // With at least countLimit entries, the check uses the entry countLimit places from
            // the end. For example, with a limit of 3 and logged times a, b, c, d, e, it compares
            // against c and allows the call only if now minus c exceeds the window.
            int pos = timesLength - countLimit;
            Long beforeTimeStamp = Long.valueOf(Long.parseLong(timeStrings[pos]));
            boolean isAllowed = nowTimeStamp - beforeTimeStamp > seconds;
            // Keeps the last countLimit entries, drops the first of them and any empty ones, then
            // appends now, so the log stays at countLimit entries whether or not the call was
            // allowed. In the example the log becomes d, e, now.
            String[] toSaveArr = Arrays.copyOfRange(timeStrings, pos, timesLength);

            for (int i = 0; i < toSaveArr.length; i++) {
                String timesString = toSaveArr[i];
                if (i == 0 || TextUtils.isEmpty(timesString)) {
                    continue;
                }
                stringBuilder.append(timesString).append(StringHelper.getString(""));
            }

            stringBuilder.append(nowTimeStamp);
            saveTimestamps(stringBuilder.toString());
            return isAllowed;
        } catch (Exception e) {
            LogUtils.error(e);
        }

        return false;
    }

    /**
     * Returns true only when the event was scheduled; the result says nothing about whether the
     * listener later receives it.
     */
    @Override
    public boolean reportEvent(final String tag, final String label, final String adId, final int source, final String label1,
                               final String extraValue, final int count, final String label2, final String status) {
        if (!config.isEnabled()) {
            return false;
        }

        long delaySeconds = config.getIntervalSeconds();
        final TTAdInteractionListener mAdInteractionListener = DownloadBridge.getInteractionListener();

        // Without a listener the method returns false before tryAcquire runs, so no timestamp is
        // recorded.
        if (mAdInteractionListener != null) {
            // Limits events to config.getLimit() per 1440 minutes. A denied attempt still writes
            // its time into the log.
            if (!tryAcquire(1440, config.getLimit())) {
                return false;
            }

            // Runs on the main looper after the configured number of seconds, converted to
            // milliseconds.
            ThreadUtils.getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    HashMap extras = new HashMap<>();
                    extras.put(StringHelper.getString(""), tag);
                    extras.put(StringHelper.getString(""), label);
                    // adId is stored under whatever key putIntHashMapEntry returns; that call is
                    // also given source and the map.
                    extras.put(UiStringHelper.putIntHashMapEntry(source, extras, StringHelper.getString(""), ""), adId);

                    JSONObject extraObj = new JSONObject();
                    // putOpt skips label2 when it is null, while put with a null value removes the
                    // key. JSON errors are swallowed, so the event is still sent with whatever
                    // fields were added.
                    try {
                        extraObj.put(StringHelper.getString(""), status);
                        extraObj.put(StringHelper.getString(""), label1);
                        extraObj.putOpt(StringHelper.getString(""), label2);
                    } catch (Exception ignored) {
                    }

                    boolean isInstalled = AppEnvUtils.isPackageInstalled(SdkContext.getContext(), adId);
                    String encodedExtraObj = EncodeUtils.encode(extraObj.toString());
                    extras.put(StringHelper.getString(""), encodedExtraObj);

                    // The type is 102 when adId names an installed package and 101 otherwise.
                    int eventType = isInstalled ? 102 : 101;
                    mAdInteractionListener.onAdEvent(eventType, extras);
                }
            }, delaySeconds * 1000);

            return true;
        }

        return false;
    }

    /**
     * Always returns false; only reportEvent does any work in this reporter.
     */
    @Override
    public boolean reportEventLegacy(String label, String label1, String adId, String label2, int extras, String label3, String label4) {
        return false;
    }
}
