package app.download.core;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportRunnable implements Runnable {

    public final AdLoadRecord record;
    public final String url;

    public ReportRunnable(AdLoadRecord record, String url) {
        this.record = record;
        this.url = url;
    }

    @Override
    public void run() {
        JSONObject json = new JSONObject();
        ConfigUtils.fillDeviceInfo(json);
        AdLoadRecord mAdReport = record;
        String slotId = mAdReport.slotId;
        ConfigUtils.putString2(json, RootCheck.decode(""), slotId);
        double ecpm = mAdReport.ecpm;
        if (ecpm >= 0) {
            ConfigUtils.putDouble(json, RootCheck.decode(""), ecpm);
        }
        long timestamp = mAdReport.timestamp;
        if (timestamp > 0) {
            ConfigUtils.putDouble(json, RootCheck.decode(""), timestamp);
        }
        if (!TextUtils.isEmpty(mAdReport.extra)) {
            String extra = mAdReport.extra;
            ConfigUtils.putString2(json, RootCheck.decode(""), extra);
        }
        int errorCode = mAdReport.errorCode;
        if (errorCode > 0) {
            ConfigUtils.putDouble(json, RootCheck.decode(""), errorCode);
        }
        int width = mAdReport.width;
        if (width > 0) {
            ConfigUtils.putDouble(json, RootCheck.decode(""), width);
        }
        int height = mAdReport.height;
        if (height > 0) {
            ConfigUtils.putDouble(json, RootCheck.decode(""), height);
        }
        int retryCount = mAdReport.retryCount;
        if (retryCount > 0) {
            ConfigUtils.putDouble(json, RootCheck.decode(""), retryCount);
        }
        JSONObject dev = mAdReport.json;
        String key = RootCheck.decode("");
        if (!TextUtils.isEmpty(key) && dev != null) {
            try {
                json.put(key, dev);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        String message = mAdReport.errorMessage;
        ConfigUtils.putString2(json, RootCheck.decode(""), message);

        String requestBody = RootCheck.decode("") + json.toString();
        SdkHelper.logErrorIfVerbose(RootCheck.decode(""), requestBody);

        new HttpPoster().post(url, json.toString(), new ResultCallback5() {
            @Override
            public void onError(String error) {
                String responseErrorLog = UiStringHelper.appendDecodedStringAndBuild("", new StringBuilder(), error);
                SdkHelper.logErrorIfVerbose(RootCheck.decode(""), responseErrorLog);
                JSONException exception = null;
                try {
                    JSONObject root = new JSONObject(error);
                    int code = root.optInt(RootCheck.decode(""));
                    String errorMessage = root.optString(RootCheck.decode(""));
                    JSONObject options = root.optJSONObject(RootCheck.decode(""));
                    if (options == null) {
                        String strObject = root.optString(RootCheck.decode(""));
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
                        settings2.name = options.optString(RootCheck.decode(""));
                        settings2.active = options.optBoolean(RootCheck.decode(""));
                        Flags flags = settings2.options;
                        JSONObject jsonObject = options.optJSONObject(RootCheck.decode(""));
                        if (jsonObject != null) {
                            flags.enabled = jsonObject.optBoolean(RootCheck.decode(""), false);
                        }
                    }
                    if (1 == code) {
                        SdkHelper.logDebugIfEnabled(RootCheck.decode(""), RootCheck.decode("") + record.slotId);
                        ConfigUtils.putBooleanPref(settings2.options.enabled);
                    } else {
                        SdkHelper.logDebugIfEnabled(RootCheck.decode(""), RootCheck.decode("") + errorMessage);
                    }
                } catch (JSONException e) {
                    exception = e;
                }
                if (exception != null) {
                    String exceptionLog = RootCheck.decode("") + exception.getMessage();
                    SdkHelper.logErrorIfVerbose(RootCheck.decode(""), exceptionLog);
                    exception.printStackTrace();
                }
            }

            @Override
            public void onLoaded(AdData3 adReport) {
                String responseSuccessLog = RootCheck.decode("") + adReport;
                SdkHelper.logDebugIfEnabled(RootCheck.decode(""), responseSuccessLog);
            }
        });
    }
}
