/*
 * Builds one JSON report for an ad load record, merging device info with the record's slot, eCPM,
 * time, size, retry and error fields, and POSTs it to the given url through HttpPoster. Optional
 * numbers are added only when they pass their range checks, so an unset value is absent rather
 * than sent as zero. The response handler parses the reply for a status code and an optional
 * settings object. On code 1 it persists that object's enabled flag through
 * ConfigUtils.putBooleanPref.
 */
package app.download.core;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.ConfigData.Flags;
import app.download.core.ConfigData.Settings2;

public class AdReportRunnable implements Runnable {

    public final AdLoadRecord record;
    public final String url;

    public AdReportRunnable(AdLoadRecord record, String url) {
        this.record = record;
        this.url = url;
    }

    @Override
    public void run() {
        JSONObject json = new JSONObject();
        ConfigUtils.fillDeviceInfo(json);
        AdLoadRecord mAdReport = record;
        String slotId = mAdReport.slotId;
        ConfigUtils.putString2(json, StringHelper.getString(""), slotId);
        double ecpm = mAdReport.ecpm;
        // eCPM 0 is still sent because the test is >= 0, while a negative value such as -1 is left
        // out.
        if (ecpm >= 0) {
            ConfigUtils.putDouble(json, StringHelper.getString(""), ecpm);
        }
        long timestamp = mAdReport.timestamp;
        // The long timestamp goes through putDouble, so it is stored as a double; whole numbers
        // above 2^53 would lose precision.
        if (timestamp > 0) {
            ConfigUtils.putDouble(json, StringHelper.getString(""), timestamp);
        }
        if (!TextUtils.isEmpty(mAdReport.extra)) {
            String extra = mAdReport.extra;
            ConfigUtils.putString2(json, StringHelper.getString(""), extra);
        }
        int errorCode = mAdReport.errorCode;
        // errorCode, width, height and retryCount are written only when positive; for example,
        // errorCode 0 or width -1 leaves the key out entirely.
        if (errorCode > 0) {
            ConfigUtils.putDouble(json, StringHelper.getString(""), errorCode);
        }
        int width = mAdReport.width;
        if (width > 0) {
            ConfigUtils.putDouble(json, StringHelper.getString(""), width);
        }
        int height = mAdReport.height;
        if (height > 0) {
            ConfigUtils.putDouble(json, StringHelper.getString(""), height);
        }
        int retryCount = mAdReport.retryCount;
        if (retryCount > 0) {
            ConfigUtils.putDouble(json, StringHelper.getString(""), retryCount);
        }
        JSONObject dev = mAdReport.json;
        String key = StringHelper.getString("");
        // The record's nested JSON object is attached only when both it and the key are present.
        // If put fails, the trace is printed and the report still goes out without it.
        if (!TextUtils.isEmpty(key) && dev != null) {
            try {
                json.put(key, dev);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        String message = mAdReport.errorMessage;
        // errorMessage is written without the emptiness check that extra gets.
        ConfigUtils.putString2(json, StringHelper.getString(""), message);

        // The full body is logged before sending, and the same json.toString() is computed again
        // for the post.
        String requestBody = StringHelper.getString("") + json.toString();
        SdkHelper.logErrorIfEnabled(StringHelper.getString(""), requestBody);

        new HttpPoster().post(url, json.toString(), new ResultCallback5() {
            // The reply text is parsed as one JSON document. A reply that is not JSON throws
            // JSONException, which is caught below and logged, so it does not propagate.
            @Override
            public void onError(String error) {
                String responseErrorLog = UiStringHelper.appendDecodedStringAndBuild("", new StringBuilder(), error);
                SdkHelper.logErrorIfEnabled(StringHelper.getString(""), responseErrorLog);
                JSONException exception = null;
                try {
                    JSONObject root = new JSONObject(error);
                    int code = root.optInt(StringHelper.getString(""));
                    String errorMessage = root.optString(StringHelper.getString(""));
                    JSONObject options = root.optJSONObject(StringHelper.getString(""));
                    // When the options field is not an object, its string value is parsed as JSON
                    // instead. A parse failure there is ignored and leaves options null, so no
                    // settings are built.
                    if (options == null) {
                        String strObject = root.optString(StringHelper.getString(""));
                        if (!TextUtils.isEmpty(strObject)) {
                            try {
                                options = new JSONObject(strObject);
                            } catch (JSONException ignore) {
                            }
                        }
                    }
                    Settings2 settings2 = null;
                    if (options != null) {
                        settings2 = new Settings2();
                        settings2.name = options.optString(StringHelper.getString(""));
                        settings2.active = options.optBoolean(StringHelper.getString(""));
                        // enabled falls back to false when the nested object lacks that key. When
                        // the nested object is missing, enabled keeps whatever value Flags starts
                        // with.
                        Flags flags = settings2.options;
                        JSONObject jsonObject = options.optJSONObject(StringHelper.getString(""));
                        if (jsonObject != null) {
                            flags.enabled = jsonObject.optBoolean(StringHelper.getString(""), false);
                        }
                    }
                    // optInt returns 0 for a missing or non-numeric code, so such replies take the
                    // else branch and only log errorMessage.
                    if (1 == code) {
                        SdkHelper.logDebugIfEnabled(StringHelper.getString(""), StringHelper.getString("") + record.slotId);
                        // The flag is stored only for code 1 with a parsed options object; code 1
                        // without options only logs.
                        if (settings2 != null) {
                            ConfigUtils.putBooleanPref(settings2.options.enabled);
                        }
                    } else {
                        SdkHelper.logDebugIfEnabled(StringHelper.getString(""), StringHelper.getString("") + errorMessage);
                    }
                } catch (JSONException e) {
                    exception = e;
                }
                // Only a failure to parse the outer reply reaches here, because the nested parse
                // failure is swallowed above.
                if (exception != null) {
                    String exceptionLog = StringHelper.getString("") + exception.getMessage();
                    SdkHelper.logErrorIfEnabled(StringHelper.getString(""), exceptionLog);
                    exception.printStackTrace();
                }
            }

            // The success path only logs the reply and stores nothing.
            @Override
            public void onLoaded(AdData3 adReport) {
                String responseSuccessLog = StringHelper.getString("") + adReport;
                SdkHelper.logDebugIfEnabled(StringHelper.getString(""), responseSuccessLog);
            }
        });
    }
}
