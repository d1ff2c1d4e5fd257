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
        String str = Build.VERSION.RELEASE;
        if (str.contains(StringHelper.getString(""))) {
            return str;
        }
        return UiStringHelper.appendDecodedAndBuild("", UiStringHelper.newBuilderWithString(str));
    }

    public static JSONObject buildPayload(Map map) throws JSONException {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put(StringHelper.getString(""), StringHelper.getString(""));
        if (cachedHeader == null) {
            Context context = CoreSdk.getContext();
            try {
                JSONObject jSONObject2 = new JSONObject();
                cachedHeader = jSONObject2;
                jSONObject2.put(StringHelper.getString(""), StringHelper.getString(""));
                cachedHeader.put(StringHelper.getString(""), StringHelper.getString(""));
                cachedHeader.put(StringHelper.getString(""), StringHelper.getString(""));
                cachedHeader.put(StringHelper.getString(""), getOsVersion());
                cachedHeader.put(StringHelper.getString(""), Build.VERSION.SDK_INT);
                cachedHeader.put(StringHelper.getString(""), StringHelper.getString(""));
                cachedHeader.put(StringHelper.getString(""), 137);
                cachedHeader.put(StringHelper.getString(""), 137);
                cachedHeader.put(StringHelper.getString(""), StringHelper.getString(""));
                String str = Build.MODEL;
                String str2 = Build.BRAND;
                // Prefix the model with the brand unless it already contains it.
                if (str == null) {
                    str = str2;
                } else if (str2 != null && !str.contains(str2)) {
                    str = str2 + " " + str;
                }
                cachedHeader.put(StringHelper.getString(""), str);
                cachedHeader.put(StringHelper.getString(""), Build.BRAND);
                cachedHeader.put(StringHelper.getString(""), Build.MANUFACTURER);
                if (map != null) {
                    String valueOf = String.valueOf(map.get(StringHelper.getString("")));
                    cachedHeader.put(StringHelper.getString(""), valueOf);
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
        long currentTimeMillis = System.currentTimeMillis() / 1000;
        jSONObject.put(StringHelper.getString(""), cachedHeader);
        jSONObject.put(StringHelper.getString(""), currentTimeMillis);
        JSONArray jSONArray = new JSONArray();
        long currentTimeMillis2 = System.currentTimeMillis();
        JSONObject jSONObject3 = new JSONObject();
        jSONObject3.put(StringHelper.getString(""), currentTimeMillis2);
        jSONObject3.put(StringHelper.getString(""), 10001);
        jSONObject3.put(StringHelper.getString(""), UUID.randomUUID().toString());
        jSONObject3.put(StringHelper.getString(""), new SimpleDateFormat(StringHelper.getString(""), Locale.US).format(new Date(currentTimeMillis2)));
        jSONArray.put(jSONObject3);
        jSONObject.put(StringHelper.getString(""), jSONArray);
        return jSONObject;
    }

    public static void uploadReport(ReportData reportData) {
        Map<String, Object> params = CoreSdk.getConfig().getParams();
        if (params != null && params.get(StringHelper.getString("")) != null) {
            try {
                byte[] bytes = buildPayload(params).toString().getBytes(StringHelper.getString(""));
                FileUtils.upload(new HttpRequest.RequestBuilder().setUrl(new StringBuilder(FileUtils.getBaseUrl(params)).append(StringHelper.getString("")).append(params.get(StringHelper.getString(""))).toString()).setEncrypted(true).setBody(bytes).build());
            } catch (Throwable th) {
            }
        }
    }

    public static void addExtraParams(JSONObject jSONObject) {
        ParamsProvider config = CoreSdk.getConfig();
        if (config == null || jSONObject == null) {
            return;
        }
        Map<String, Object> cachedParams = config.getCachedParams();
        if (cachedParams != null) {
            try {
                JSONObject jSONObject2 = new JSONObject();
                for (String str : cachedParams.keySet()) {
                    if (!TextUtils.isEmpty(str)) {
                        Object obj = cachedParams.get(str);
                        if (obj != null) {
                            jSONObject2.put(str, obj);
                        }
                    }
                }
                jSONObject.put(StringHelper.getString(""), jSONObject2);
                return;
            } catch (Exception e) {
                LogUtils.logErrorThrowable(e);
                return;
            }
        }
    }
}
