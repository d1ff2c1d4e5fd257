/*
 * Tracks timing for one ad page and sends its lifecycle reports through EventLogger, tagged with
 * pageName and the ad. start records startTime and sessionStartTime once and sends an opening
 * event. reportExit, reportFinish and reportSession measure elapsed milliseconds from those stamps
 * or from the last resume, each capped at 600000. reportFinish sets the shared reported flag,
 * after which neither it nor reportSession sends again. Events that go through sendEvent are
 * dropped unless setEnabled(true) was called, but reportSession calls EventLogger directly and
 * does not check enabled.
 */
package com.bytedance.sdk.openadsdk.core.stats;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.ugeno.UgenoTemplateLoader;
import com.bytedance.sdk.openadsdk.stats.chain.JsonCallback;
import com.bytedance.sdk.openadsdk.view.ViewMaterialUtils;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

public class PageTimer {
    /**
     * May be null, in which case sendEvent sends nothing and the payload builders skip the ugeno
     * info.
     */
    public final AdModel ad;
    /**
     * Set by start and never reset; it stops a second start and allows reportSession to send.
     */
    public volatile boolean started = false;
    public String pageName = StringHelper.getString("");
    public long lastResume = 0;
    public long reportTime = 0;
    public long lastPause = 0;
    public long startTime = 0;
    public long endTime = 0;
    public long sessionStartTime = 0;
    /**
     * Its current value goes into the reportExit payload.
     */
    public AtomicInteger count = new AtomicInteger(0);
    public boolean enabled = false;
    /**
     * Set only by reportFinish; once it is true, reportFinish and reportSession both return at
     * once.
     */
    public AtomicBoolean reported = new AtomicBoolean(false);

    public PageTimer(AdModel ad) {
        this.ad = ad;
    }

    public static AdModel getAd(PageTimer timer) {
        return timer.ad;
    }

    /**
     * Both stamps get the current time, and reportExit measures from the later of the two.
     */
    public void markResume() {
        lastPause = System.currentTimeMillis();
        lastResume = System.currentTimeMillis();
    }

    private void sendEvent(String tag, JSONObject jsonObject) {
        // A duration of -1 fails the > 0 check below, so no duration is attached.
        sendEvent(tag, jsonObject, -1);
    }

    /**
     * Wraps jsonObject as a string under one key of a new object and adds duration only when it is
     * positive. A null jsonObject sends a null payload. A JSONException is logged, and the partly
     * filled wrapper is still sent.
     */
    private void sendEvent(String tag, JSONObject jsonObject, long duration) {
        if (!enabled) {
            return;
        }

        if (ad != null && !TextUtils.isEmpty(tag)) {
            JSONObject jsonObject1 = null;
            if (jsonObject != null) {
                try {
                    jsonObject1 = new JSONObject();
                    jsonObject1.put(StringHelper.getString(""), jsonObject.toString());
                    if (duration > 0) {
                        jsonObject1.put(StringHelper.getString(""), duration);
                    }
                } catch (JSONException e) {
                    LogUtils.logException(e);
                }
            }

            EventLogger.reportJsonEvent(ad, pageName, tag, jsonObject1);
        }
    }

    public static long getSessionStartTime(PageTimer timer) {
        return timer.sessionStartTime;
    }

    /**
     * Sends nothing before start, and it does not set reported, so it can send more than once
     * until reportFinish runs.
     */
    public void reportSession() {
        if (reported.get()) {
            return;
        }
        if (started) {
            EventLogger.reportWithCallback(ad, pageName, StringHelper.getString(""), new JsonCallback() {
                @Override
                public void call(JSONObject json) throws JSONException {
                    JSONObject value = new JSONObject();
                    value.putOpt(StringHelper.getString(""), StringHelper.getString(""));
                    if (ad != null
                            && UgenoTemplateLoader.isUgenoAd(ad)) {
                        json.putOpt(StringHelper.getString(""), ad.getUgenoInfo());
                    }
                    ViewMaterialUtils.putMaterialType(value, ad);
                    json.putOpt(StringHelper.getString(""), value);
                    // The elapsed time is computed when EventLogger runs this callback, not when
                    // reportSession is called. A session that started 15 minutes earlier reports
                    // the cap of 600000.
                    json.put(StringHelper.getString(""),
                            Math.min(System.currentTimeMillis() - sessionStartTime,
                                    600000L));
                }
            });
        }
    }

    public PageTimer setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public void reportEvent() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt(StringHelper.getString(""), StringHelper.getString(""));
            if (ad != null && UgenoTemplateLoader.isUgenoAd(ad)) {
                jsonObject.putOpt(StringHelper.getString(""), ad.getUgenoInfo());
            }
        } catch (JSONException e) {
            LogUtils.logException(e);
        }
        sendEvent(StringHelper.getString(""), jsonObject);
    }

    public void reportExit(int exitCode) {
        reportTime = System.currentTimeMillis();
        // This local shadows the field and holds the time since the later of the two resume
        // stamps. For example, markResume at 1000 and an exit at 4500 give 3500. If markResume
        // never ran, both stamps are 0, so the raw value is the whole epoch time, which then caps
        // to 600000.
        long reportTime = this.reportTime - Math.max(lastResume, lastPause);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringHelper.getString(""), 2);
            jsonObject.put(StringHelper.getString(""), count.get());
            jsonObject.put(StringHelper.getString(""), exitCode);
            jsonObject.putOpt(StringHelper.getString(""),
                    StringHelper.getString(""));
            if (ad != null && UgenoTemplateLoader.isUgenoAd(ad)) {
                jsonObject.putOpt(StringHelper.getString(""),
                        ad.getUgenoInfo());
            }
        } catch (JSONException e) {
            LogUtils.logException(e);
        }
        sendEvent(StringHelper.getString(""), jsonObject,
                Math.min(reportTime,
                        600000L));
    }

    /**
     * putOpt skips null values, so a null msg leaves its key out.
     */
    public void reportStatus(int code, String msg) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt(StringHelper.getString(""), StringHelper.getString(""));
            if (ad != null && UgenoTemplateLoader.isUgenoAd(ad)) {
                jsonObject.putOpt(StringHelper.getString(""), ad.getUgenoInfo());
            }
            jsonObject.putOpt(StringHelper.getString(""), code);
            jsonObject.putOpt(StringHelper.getString(""), msg);
        } catch (JSONException e) {
            LogUtils.logException(e);
        }
        sendEvent(StringHelper.getString(""), jsonObject);
    }

    public void reportFinish(long finishCode) {
        if (reported.get()) {
            return;
        }
        // The flag is set before the event is built, so a call whose event sendEvent later drops,
        // for example while disabled, still counts as reported and is never retried.
        reported.set(true);
        endTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        // Measured from start's startTime; if start never ran, startTime is 0 and the duration
        // caps at 600000.
        long reportTime = endTime - startTime;
        try {
            jsonObject.putOpt(StringHelper.getString(""), StringHelper.getString(""));
            jsonObject.put(StringHelper.getString(""), finishCode);
            if (ad != null && UgenoTemplateLoader.isUgenoAd(ad)) {
                jsonObject.putOpt(StringHelper.getString(""),
                        ad.getUgenoInfo());
            }
        } catch (JSONException e) {
            LogUtils.logException(e);
        }
        sendEvent(StringHelper.getString(""), jsonObject,
                Math.min(reportTime, 600000L));
    }

    public void start() {
        // Only the first call records times and sends an event; later calls do nothing.
        if (!started) {
            startTime = System.currentTimeMillis();
            sessionStartTime = System.currentTimeMillis();
            started = true;
            JSONObject extJsonObject = new JSONObject();
            try {
                extJsonObject.putOpt(StringHelper.getString(""), StringHelper.getString(""));
                if (ad != null
                        && UgenoTemplateLoader.isUgenoAd(ad)) {
                    extJsonObject.putOpt(StringHelper.getString(""), ad.getUgenoInfo());
                }
            } catch (Exception ignored) {
            }
            // Any exception while building the payload is swallowed above, and the partly filled
            // object is still sent.
            sendEvent(StringHelper.getString(""), extJsonObject);
        }
    }
}
