/*
 * Reads the last saved result from private SharedPreferences, parsing the JSON that OaidFetchTask
 * writes into an OaidResult.
 */
package com.bytedance.ads.convert.flat.session;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

public final class OaidStore {
    public final SharedPreferences prefs;

    @WorkerThread
    public OaidStore(final Context context) {
        prefs = context.getSharedPreferences(StringHelper.getString(""), Context.MODE_PRIVATE);
    }

    @Nullable
    @WorkerThread
    public OaidResult load() {
        OaidResult result = null;
        // A missing entry reads as "", so missing and empty entries both skip parsing and return
        // null.
        final String raw = prefs.getString(StringHelper.getString(""), "");
        if (!TextUtils.isEmpty(raw)) {
            try {
                final JSONObject o = new JSONObject(raw);
                // Absent keys become null. Numeric keys that are present but cannot be read as
                // numbers become -1; for example, an attempt of "x" becomes -1, which createResult
                // later turns into 1. optBoolean gives false for values that are not booleans.
                final String oaid = o.optString(StringHelper.getString(""), null);
                final String requestId = o.optString(StringHelper.getString(""), null);
                final Boolean limitTracking = o.has(StringHelper.getString("")) ? o.optBoolean(StringHelper.getString("")) : null;
                final Long costMs = o.has(StringHelper.getString("")) ? o.optLong(StringHelper.getString(""), -1) : null;
                final Long timestamp = o.has(StringHelper.getString("")) ? o.optLong(StringHelper.getString(""), -1) : null;
                final Integer attempt = o.has(StringHelper.getString("")) ? o.optInt(StringHelper.getString(""), -1) : null;
                final Long versionCode = o.has(StringHelper.getString("")) ? o.optLong(StringHelper.getString(""), -1) : null;
                result = new OaidResult(oaid, requestId, limitTracking, costMs, timestamp, attempt, versionCode);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
