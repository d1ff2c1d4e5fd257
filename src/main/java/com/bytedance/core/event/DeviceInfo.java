package com.bytedance.core.event;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.annotation.Nullable;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

import com.bytedance.core.CoreSdk;
import com.bytedance.monitor.ParamsProvider;
import com.bytedance.app.system.NetworkUtils;
import com.bytedance.app.system.RomChecker;
import com.bytedance.app.system.RomUtils;
import com.bytedance.sdk.component.utils.LogUtils;

import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Event device info for report.
 * 事件设备信息返回.
 */
public final class DeviceInfo {


    public static final String[] reservedKeys = {
            StringHelper.getString(""),
            StringHelper.getString(""),
            StringHelper.getString(""),
            StringHelper.getString("")
    };

    public Context context;
    public JSONObject params = new JSONObject();


    public DeviceInfo(Context context) {
        this.context = context;
    }


    private void putUniqueId(JSONObject targetParams) {
        try {
            String network = NetworkUtils.getNetworkTypeName(context);
            targetParams.put(StringHelper.getString(""), network);
        } catch (JSONException e) {
            LogUtils.d(e);
        }
    }


    private String getOsVersion() {
        String release = Build.VERSION.RELEASE;
        if (release.contains(StringHelper.getString(""))) {
            return release;
        }

        return UiStringHelper.appendDecodedAndBuild("", UiStringHelper.newBuilderWithString(release));
    }


    private void putScreenInfo(JSONObject targetParams) {
        try {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            int densityDpi = metrics.densityDpi;
            String resolution;
            switch (densityDpi) {
                case 240:
                    resolution = StringHelper.getString("");
                    break;
                case 320:
                    resolution = StringHelper.getString("");
                    break;
                case 120:
                    resolution = StringHelper.getString("");
                    break;
                default:
                    resolution = StringHelper.getString("");
            }
            targetParams.put(StringHelper.getString(""), densityDpi);
            targetParams.put(StringHelper.getString(""), resolution);
            targetParams.put(StringHelper.getString(""),
                    metrics.heightPixels + StringHelper.getString("") + metrics.widthPixels);
        } catch (Exception e) {
            // ignored
        }
    }


    private void putLocaleInfo(JSONObject targetParams) {
        try {
            Resources resources = context.getResources();
            Configuration configuration = resources.getConfiguration();

            String language = configuration.locale.getLanguage();
            if (!TextUtils.isEmpty(language))
                targetParams.put(StringHelper.getString(""), language);

            String country = Locale.getDefault().getCountry();
            if (!TextUtils.isEmpty(country))
                targetParams.put(StringHelper.getString(""), country);

            int timeZoneOffset =
                    TimeZone.getDefault().getRawOffset() / 3600000;
            if (timeZoneOffset < -12) {
                timeZoneOffset = -12;
            }
            if (timeZoneOffset > 12) {
                timeZoneOffset = 12;
            }
            targetParams.put(StringHelper.getString(""), timeZoneOffset);
        } catch (Exception e) {
            // ignored
        }
    }

    public static DeviceInfo create(Context context) {
        DeviceInfo builder = new DeviceInfo(context);
        JSONObject params = builder.getParams();

        builder.putAppAndDeviceInfo(params);
        builder.putScreenInfo(params);
        builder.putLocaleInfo(params);

        builder.putBuildInfo(params);
        builder.putUniqueId(params);
        builder.putCarrierInfo(params);
        builder.putExtraParams(params);

        return builder;
    }


    @SuppressLint("MissingPermission")
    private void putAppAndDeviceInfo(JSONObject targetParams) {
        try {
            String pkgName = context.getPackageName();
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(pkgName, 0);

            if (packageInfo.applicationInfo != null) {
                // Application Info
                int labelRes = packageInfo.applicationInfo.labelRes;
                if (labelRes > 0) {
                    targetParams.put(StringHelper.getString(""), context.getString(labelRes));
                }
            }

            String os = StringHelper.getString("");
            int hcCode = 137;

            targetParams.put(StringHelper.getString(""), hcCode);
            targetParams.put(StringHelper.getString(""), os);
            targetParams.put(StringHelper.getString(""), StringHelper.getString(""));
            targetParams.put(StringHelper.getString(""), getOsVersion());
            targetParams.put(StringHelper.getString(""), Build.VERSION.SDK_INT);
            targetParams.put(StringHelper.getString(""), Build.MODEL);
            targetParams.put(StringHelper.getString(""), Build.BRAND);
            targetParams.put(StringHelper.getString(""), Build.MANUFACTURER);
            targetParams.put(StringHelper.getString(""), getCpuAbi());

        } catch (Exception e) {
            // ignored
        }
    }


    private void putCarrierInfo(JSONObject targetParams) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager)
                    context.getSystemService(StringHelper.getString(""));
            if (telephonyManager == null) return;

            String carrierName = telephonyManager.getNetworkOperatorName();
            if (!TextUtils.isEmpty(carrierName)) {
                targetParams.put(StringHelper.getString(""), carrierName);
            }

            String mccMnc = telephonyManager.getNetworkOperator();
            if (!TextUtils.isEmpty(mccMnc)) {
                targetParams.put(StringHelper.getString(""), mccMnc);
            }
        } catch (Exception e) {
            LogUtils.d(e);
        }
    }


    private String getCpuAbi() {
        try {
            StringBuilder abiStr = new StringBuilder();
            if (Build.SUPPORTED_ABIS.length > 0) {
                for (int i = 0; i < Build.SUPPORTED_ABIS.length; i++) {
                    abiStr.append(Build.SUPPORTED_ABIS[i]);
                    if (i != Build.SUPPORTED_ABIS.length - 1) {
                        abiStr.append(StringHelper.getString(""));
                    }
                }
            } else {
                abiStr = new StringBuilder(Build.CPU_ABI);
            }
            if (TextUtils.isEmpty(abiStr.toString())) {
                return StringHelper.getString("");
            }
            return abiStr.toString();
        } catch (Exception e) {
            com.bytedance.app.system.LogUtils.logErrorThrowable(e);
            return StringHelper.getString("");
        }
    }


    private void putExtraParams(JSONObject targetParams) {
        ParamsProvider config = CoreSdk.getConfig();
        if (config == null) return;

        if (targetParams == null) return;

        Map<String, Object> extraParams = config.getCachedParams();
        if (extraParams == null) return;

        try {
            JSONObject extra = new JSONObject();
            for (String key : extraParams.keySet()) {
                if (TextUtils.isEmpty(key))
                    continue;

                Object value = extraParams.get(key);
                if (value != null) {
                    extra.put(key, value);
                }
            }
            targetParams.put(StringHelper.getString(""), extra);
        } catch (Exception e) {
            com.bytedance.app.system.LogUtils.logErrorThrowable(e);
        }
    }

    /**
     * 获取本机内置软件版本号和Android版本号
     */
    private void putBuildInfo(JSONObject targetParams) {
        StringBuilder sb = new StringBuilder();

        try {

            if (RomChecker.isHooked()) {
                sb.append(StringHelper.getString(""));
            } else if (RomChecker.isTestBuild()) {
                sb.append(StringHelper.getString(""));
            } else {
                String buildProp = RomChecker.getBuildProp();
                if (RomChecker.isVendor(buildProp)) {
                    sb.append(StringHelper.getString(""));
                }

                if (!TextUtils.isEmpty(buildProp)) {
                    sb.append(buildProp);
                    sb.append(StringHelper.getString(""));
                }
            }

            sb.append(Build.VERSION.INCREMENTAL);
            if (sb.length() > 0) {
                targetParams.put(StringHelper.getString(""), sb.toString());
            }

            targetParams.put(StringHelper.getString(""), RomUtils.getRomVersion());
        } catch (Throwable e) {
            // ignored
        }
    }

    public JSONObject getParams() {
        return params;
    }


    public JSONObject putProcessName(String name) {
        try {
            params.put(StringHelper.getString(""), name);
        } catch (JSONException e) {
            LogUtils.d(e);
        }
        return params;
    }


    public JSONObject addParams(@Nullable Map<String, Object> params) {
        try {
            if (params == null) return this.params;

            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (!this.params.has(entry.getKey())) {
                    this.params.put(entry.getKey(), entry.getValue());
                }
            }

            for (String key : reservedKeys) {
                if (params.containsKey(key)) {
                    try {
                        int aid = Integer.parseInt((String) params.get(key));
                        this.params.put(key, aid);
                    } catch (Exception e) {
                        this.params.put(key, params.get(key));
                    }
                }
            }

            if (params.containsKey(StringHelper.getString("")) && !params.containsKey(StringHelper.getString(""))) {
                int aid = Integer.parseInt((String) params.get(StringHelper.getString("")));
                this.params.put(StringHelper.getString(""), aid);
            }
            if (params.containsKey(StringHelper.getString(""))) {
                this.params.put(StringHelper.getString(""), params.get(StringHelper.getString("")));
                this.params.remove(StringHelper.getString(""));
            }
        } catch (Throwable ignore) {

        }
        return this.params;
    }


    public JSONObject putNonEmptyString(String str) {
        try {
            if (!TextUtils.isEmpty(str)) {
                params.put(StringHelper.getString(""), str);
            }
        } catch (JSONException e) {
            LogUtils.d(e);
        }
        return params;
    }
}
