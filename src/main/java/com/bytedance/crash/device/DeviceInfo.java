/*
 * Builds and sends a device report: uploadReport reads the config params and, when a required
 * entry is present, serializes buildPayload to bytes and posts them encrypted to the base URL plus
 * a param value. buildPayload wraps a header, built once and cached in a static field, with a send
 * time in seconds and a one-element event array holding a millisecond time, a fixed code, a random
 * UUID and a formatted date. The header merges Build fields, selected params, the reporter's
 * stored value, package and application names, and the config's cached params.
 */
package com.bytedance.crash.device;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.core.CoreSdk;
import com.bytedance.monitor.ParamsProvider;
import com.bytedance.report.FileUtils;
import com.bytedance.device.ReportData;
import com.bytedance.report.HttpRequest;
import com.bytedance.app.system.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public class DeviceInfo {
    // Built on first use and reused for every later payload.
    public static volatile JSONObject cachedHeader;

    public static String getOsVersion() {
        String release = Build.VERSION.RELEASE;
        // A release string containing a fixed substring is returned unchanged; any other gets a
        // further piece appended.
        if (release.contains(StringHelper.getString(""))) {
            return release;
        }
        return UiStringHelper.appendDecodedAndBuild("", UiStringHelper.newBuilderWithString(release));
    }

    public static JSONObject buildPayload(Map map) throws JSONException {
        JSONObject payload = new JSONObject();
        payload.put(StringHelper.getString(""), StringHelper.getString(""));
        // The header is filled once per process and reused, so params given to later calls do not
        // change it.
        if (cachedHeader == null) {
            Context context = CoreSdk.getContext();
            try {
                JSONObject header = new JSONObject();
                // The header is cached before it is filled, so an exception partway through keeps
                // the fields written so far in the reused header.
                cachedHeader = header;
                header.put(StringHelper.getString(""), StringHelper.getString(""));
                cachedHeader.put(StringHelper.getString(""), StringHelper.getString(""));
                cachedHeader.put(StringHelper.getString(""), StringHelper.getString(""));
                cachedHeader.put(StringHelper.getString(""), getOsVersion());
                cachedHeader.put(StringHelper.getString(""), Build.VERSION.SDK_INT);
                cachedHeader.put(StringHelper.getString(""), StringHelper.getString(""));
                cachedHeader.put(StringHelper.getString(""), 137);
                cachedHeader.put(StringHelper.getString(""), 137);
                cachedHeader.put(StringHelper.getString(""), StringHelper.getString(""));
                String model = Build.MODEL;
                String brand = Build.BRAND;
                // Prefix the model with the brand unless it already contains it.
                if (model == null) {
                    model = brand;
                } else if (brand != null && !model.contains(brand)) {
                    model = brand + " " + model;
                }
                cachedHeader.put(StringHelper.getString(""), model);
                cachedHeader.put(StringHelper.getString(""), Build.BRAND);
                cachedHeader.put(StringHelper.getString(""), Build.MANUFACTURER);
                if (map != null) {
                    // String.valueOf turns a missing entry into the text "null", while the later
                    // entries are stored raw and a null value leaves its key out.
                    String firstValue = String.valueOf(map.get(StringHelper.getString("")));
                    cachedHeader.put(StringHelper.getString(""), firstValue);
                    cachedHeader.put(StringHelper.getString(""), map.get(StringHelper.getString("")));
                    cachedHeader.put(StringHelper.getString(""), map.get(StringHelper.getString("")));
                    cachedHeader.put(StringHelper.getString(""), map.get(StringHelper.getString("")));
                    cachedHeader.put(StringHelper.getString(""), map.get(StringHelper.getString("")));
                    cachedHeader.put(StringHelper.getString(""), map.get(StringHelper.getString("")));
                }
                cachedHeader.put(StringHelper.getString(""), CoreSdk.getReporter().getStoredValue());
                cachedHeader.put(StringHelper.getString(""), context.getPackageName());
                cachedHeader.put(StringHelper.getString(""), context.getApplicationInfo().name);
                addExtraParams(cachedHeader);
            } catch (Exception e) {
            }
        }
        // Seconds here but milliseconds in the event time, so the two fields use different units.
        long nowSeconds = System.currentTimeMillis() / 1000;
        payload.put(StringHelper.getString(""), cachedHeader);
        payload.put(StringHelper.getString(""), nowSeconds);
        JSONArray events = new JSONArray();
        long now = System.currentTimeMillis();
        JSONObject event = new JSONObject();
        event.put(StringHelper.getString(""), now);
        event.put(StringHelper.getString(""), 10001);
        event.put(StringHelper.getString(""), UUID.randomUUID().toString());
        // Locale.US keeps the date text the same whatever the device locale.
        event.put(StringHelper.getString(""), new SimpleDateFormat(StringHelper.getString(""), Locale.US).format(new Date(now)));
        events.put(event);
        payload.put(StringHelper.getString(""), events);
        return payload;
    }

    public static void uploadReport(ReportData reportData) {
        Map<String, Object> params = CoreSdk.getConfig().getParams();
        // Nothing is sent unless params hold the required entry, and any failure while building or
        // uploading is swallowed.
        if (params != null && params.get(StringHelper.getString("")) != null) {
            try {
                byte[] bytes = buildPayload(params).toString().getBytes(StringHelper.getString(""));
                FileUtils.upload(new HttpRequest.RequestBuilder().setUrl(new StringBuilder(FileUtils.getBaseUrl(params)).append(StringHelper.getString("")).append(params.get(StringHelper.getString(""))).toString()).setEncrypted(true).setBody(bytes).build());
            } catch (Throwable th) {
            }
        }
    }

    /**
     * Copies only entries with a non-empty key and a non-null value into a nested object; a null
     * config, header or cached map adds nothing.
     */
    public static void addExtraParams(JSONObject header) {
        ParamsProvider config = CoreSdk.getConfig();
        if (config == null || header == null) {
            return;
        }
        Map<String, Object> cachedParams = config.getCachedParams();
        if (cachedParams != null) {
            try {
                JSONObject params = new JSONObject();
                for (String key : cachedParams.keySet()) {
                    if (!TextUtils.isEmpty(key)) {
                        Object value = cachedParams.get(key);
                        if (value != null) {
                            params.put(key, value);
                        }
                    }
                }
                header.put(StringHelper.getString(""), params);
                return;
            } catch (Exception e) {
                LogUtils.logErrorThrowable(e);
                return;
            }
        }
    }
}
