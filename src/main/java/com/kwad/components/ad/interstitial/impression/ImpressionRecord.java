/*
 * Keeps a persisted count of impressions within the current period, where two times share a period
 * when the shared dateFormat renders them as the same string. recordImpression reads the JSON
 * stored through SpHelper, bumps or resets the count and writes it back. getTodayCount reads the
 * same JSON and reports the count only while the stored time is still in the current period.
 */
package com.kwad.components.ad.interstitial.impression;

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
public class ImpressionRecord extends JsonParsable {
    public long lastTime = -1;
    public int count = 0;
    public static SimpleDateFormat dateFormat = new SimpleDateFormat(StringHelper.getString(""));

    public static boolean isSameDay(long lastTime, long nowTime) {
        // Non-positive times, including the initial -1, yield false, and so does any formatting
        // exception.
        boolean isSameDay = false;
        if (lastTime > 0 && nowTime > 0) {
            try {
                isSameDay = dateFormat.format(new Date(lastTime)).equals(dateFormat.format(new Date(nowTime)));
            } catch (Exception e) {
                Logger2.printStackTrace(e);
            }
        }
        return isSameDay;
    }

    public static int getTodayCount() {
        String impressionJson = SpHelper.getImpressionJson();
        if (TextUtils.isEmpty(impressionJson)) {
            return 0;
        }
        ImpressionRecord record = new ImpressionRecord();
        try {
            record.parseJson(new JSONObject(impressionJson));
            // A count saved in an earlier period reads as 0 here without rewriting storage.
            if (isSameDay(record.lastTime, System.currentTimeMillis())) {
                return record.count;
            }
            return 0;
        } catch (Exception e) {
            Logger2.printStackTrace(e);
            return 0;
        }
    }

    public static void recordImpression(Context context) {
        String impressionJson = SpHelper.getImpressionJson();
        ImpressionRecord record = new ImpressionRecord();
        // With no stored JSON yet, the fresh record goes from 0 to 1 and lastTime is set to now.
        if (TextUtils.isEmpty(impressionJson)) {
            record.count++;
            record.lastTime = System.currentTimeMillis();
            SpHelper.saveImpressionJson(context, record.toJson().toString());
            return;
        }
        try {
            record.parseJson(new JSONObject(impressionJson));
            // Within the same period lastTime stays at the first impression, so three impressions
            // in one period store count 3 and the first time; a new period restarts at 1 with the
            // current time.
            if (isSameDay(record.lastTime, System.currentTimeMillis())) {
                record.count++;
            } else {
                record.count = 1;
                record.lastTime = System.currentTimeMillis();
            }
            SpHelper.saveImpressionJson(context, record.toJson().toString());
        } catch (Exception e) {
            Logger2.printStackTrace(e);
        }
    }
}
