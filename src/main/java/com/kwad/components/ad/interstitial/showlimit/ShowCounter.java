/*
 * Persists one JSON record through SpHelper holding a per-period show count, close count and the
 * time that started the period, where two times share a period when the shared dateFormat renders
 * them alike. recordShow and recordClose each read the record, increment their own counter or
 * start a new period, and write the whole record back, so both counters share lastShowTime.
 * getDailyShowCount and getDailyCloseCount read the stored counters directly.
 */
package com.kwad.components.ad.interstitial.showlimit;

import android.content.Context;
import android.text.TextUtils;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.json.JsonParsable;
import com.kwad.sdk.utils.SpHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

import app.download.core.StringHelper;

@KsJson
public class ShowCounter extends JsonParsable {
    /**
     * Set when a period starts, by whichever of recordShow or recordClose starts it, and not moved
     * by later increments in that period.
     */
    public long lastShowTime = -1;
    public int dailyShowCount = 0;
    public int dailyCloseCount = 0;
    public static SimpleDateFormat dateFormat = new SimpleDateFormat(StringHelper.getString(""));

    /**
     * Non-positive times and formatting errors yield false, so a record holding the initial -1
     * always starts a new period.
     */
    public static boolean isSameDay(long lastTime, long nowTime) {
        boolean isSameDay = false;
        if (lastTime > 0 && nowTime > 0) {
            try {
                isSameDay = dateFormat.format(new Date(lastTime)).equals(dateFormat.format(new Date(nowTime)));
            } catch (Exception e) {
                Logger2.printStackTraceOnly(e);
            }
        }
        return isSameDay;
    }

    public static int getDailyShowCount() {
        String showCounterJson = SpHelper.getShowCounterJson();
        if (TextUtils.isEmpty(showCounterJson)) {
            return 0;
        }
        ShowCounter record = new ShowCounter();
        try {
            record.parseJson(new JSONObject(showCounterJson));
            // No period check is made here: a count saved in an earlier period is returned as
            // stored until the next recordShow or recordClose resets it.
            return record.dailyShowCount;
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
            return 0;
        }
    }

    public static int getDailyCloseCount() {
        String showCounterJson = SpHelper.getShowCounterJson();
        if (TextUtils.isEmpty(showCounterJson)) {
            return 0;
        }
        ShowCounter record = new ShowCounter();
        try {
            record.parseJson(new JSONObject(showCounterJson));
            // Like getDailyShowCount, this returns the stored close count without comparing
            // lastShowTime to now.
            return record.dailyCloseCount;
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
            return 0;
        }
    }

    public static void recordShow(Context context) {
        String showCounterJson = SpHelper.getShowCounterJson();
        ShowCounter record = new ShowCounter();
        // The first record holds show count 1, close count 0 and a period starting now.
        if (TextUtils.isEmpty(showCounterJson)) {
            record.dailyShowCount++;
            record.lastShowTime = System.currentTimeMillis();
            SpHelper.saveShowCounterJson(context, record.toJson().toString());
            return;
        }
        try {
            record.parseJson(new JSONObject(showCounterJson));
            if (isSameDay(record.lastShowTime, System.currentTimeMillis())) {
                record.dailyShowCount++;
            } else {
                record.dailyShowCount = 1;
                record.dailyCloseCount = 0;
                record.lastShowTime = System.currentTimeMillis();
            }
            SpHelper.saveShowCounterJson(context, record.toJson().toString());
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
        }
    }

    public static void recordClose(Context context) {
        String showCounterJson = SpHelper.getShowCounterJson();
        ShowCounter record = new ShowCounter();
        // The first record here starts the period with one close and no shows, so a later
        // recordShow in the same period counts from that close time.
        if (TextUtils.isEmpty(showCounterJson)) {
            record.dailyCloseCount++;
            record.lastShowTime = System.currentTimeMillis();
            SpHelper.saveShowCounterJson(context, record.toJson().toString());
            return;
        }
        try {
            record.parseJson(new JSONObject(showCounterJson));
            if (isSameDay(record.lastShowTime, System.currentTimeMillis())) {
                record.dailyCloseCount++;
            } else {
                // Mirrors recordShow: a close in a new period stores close count 1 and show count
                // 0.
                record.dailyCloseCount = 1;
                record.dailyShowCount = 0;
                record.lastShowTime = System.currentTimeMillis();
            }
            SpHelper.saveShowCounterJson(context, record.toJson().toString());
        } catch (Exception e) {
            // A parse failure saves nothing, so this close is not counted.
            Logger2.printStackTraceOnly(e);
        }
    }
}
