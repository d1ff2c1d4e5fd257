/*
 * Base class for live-ad handlers. It provides checks that decide whether a model's link applies
 * (isValidCode, matchesEvent, isTargetType, checkOpenCondition), helpers that read a numeric id
 * from the model or its parameter URL, a JSON overlay of configured overrides, and empty defaults
 * for the lifecycle callbacks. Subclasses supply isReady, which recordEvent forwards to
 * EventLogger. The two shared fields are volatile so that a write on one thread is visible on
 * others.
 */
package com.bytedance.sdk.openadsdk.core.live.ad;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.appenv.AppEnvUtils;
import com.bytedance.sdk.openadsdk.core.appenv.UrlUtils;
import com.bytedance.sdk.openadsdk.core.live.EventReporter;
import com.bytedance.sdk.openadsdk.core.live.util.LiveUrlChecker;
import com.bytedance.sdk.openadsdk.core.monitor.AdStatsReporter;
import com.bytedance.sdk.openadsdk.core.settings2.AdConfigMap;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.settings2.ExtraInfo;
import com.bytedance.sdk.openadsdk.core.stats.EventLogger;

import java.util.Iterator;
import java.util.Map;
import java.util.function.Function;

import org.json.JSONObject;

import app.download.core.StringHelper;

public abstract class LiveHandler implements LiveAdHandler {
    public volatile String cachedUrl;
    /**
     * Null until setCallback receives a non-null function. A later null argument is ignored, so
     * the current callback stays.
     */
    public volatile Function<SparseArray<Object>, Object> resultCallback = null;

    @Override
    public boolean isValidCode(String id, int i) {
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        try {
            long dly = Long.parseLong(id);
            if (dly <= 0) {
                return false;
            }
            switch (i) {
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                    return true;
            }
        } catch (Exception e) {
            //ignore
        }
        return false;
    }

    public JSONObject extraJson;

    /**
     * Returns one query parameter only when the URL starts with one of two prefixes from
     * StringHelper. Any other URL, or missing info, gives null.
     */
    public String getParamFromUrl(ExtraInfo extraInfo) {
        if (extraInfo != null) {
            String url = extraInfo.getParamUrl();
            if (!TextUtils.isEmpty(url) && (url.startsWith(StringHelper.getString("")) || url.startsWith(StringHelper.getString("")))) {
                Map<String, String> map = UrlUtils.parseQueryParams(url);
                if (map != null) {
                    return map.get(StringHelper.getString(""));
                }
            }
        }
        return null;
    }

    /**
     * Uses the link id, falling back to the parameter URL. A null or unparseable value makes
     * parseLong throw, which is caught, so the result is 0.
     */
    public long getDurationMs(AdModel adModel) {
        if (adModel == null) {
            return 0;
        }
        String id = adModel.getLinkId();
        if (TextUtils.isEmpty(id)) {
            id = getParamFromUrl(adModel.getExtraInfo());
        }
        long duration = 0L;
        try {
            duration = Long.parseLong(id);
        } catch (Exception e) {
        }
        return duration;

    }

    /**
     * Delegates to isValidCode with the model's link id and link type.
     */
    public boolean matchesEvent(AdModel adModel) {
        if (adModel == null) {
            return false;
        }

        return isValidCode(adModel.getLinkId(), adModel.getLinkType());
    }

    /**
     * Either condition is enough: link type 7, or i equal to 103.
     */
    public boolean isTargetType(AdModel adModel, int i) {
        return adModel.getLinkType() == 7 || i == 103;
    }

    /**
     * Returns 0 when opening may proceed. Otherwise it returns the first failing check: 2 when the
     * open mode is not 1, 3 when LiveUrlChecker rejects the model, 4 when no activity resolves the
     * intent. The resolve check runs only with a non-null model, storage permission and a
     * non-empty URL.
     */
    public int checkOpenCondition(AdModel adModel) {
        if (1 != EventReporter.getInstance().getOpenMode()) {
            return 2;
        }
        if (!LiveUrlChecker.isExcludedModel(adModel)) {
            return 3;
        }
        if (adModel != null && AppEnvUtils.hasStoragePermission(SdkContext.getContext())) {
            ExtraInfo extraInfo = adModel.getExtraInfo();
            if (extraInfo != null) {
                String paramUrl = extraInfo.getParamUrl();
                if (!TextUtils.isEmpty(paramUrl)) {
                    Uri uri = Uri.parse(paramUrl);
                    Intent intent = new Intent(StringHelper.getString(""));
                    intent.setData(uri);
                    if (!AppEnvUtils.canResolveIntentCached(SdkContext.getContext(), intent, true)) {
                        return 4;
                    }
                }
            }
        }
        return 0;
    }


    public abstract boolean isReady();

    public void recordEvent(AdModel adModel, String str, int i, int i2, int i3) {
        EventLogger.reportVideoEvent(adModel, str, i, i2, i3, isReady());
    }

    @Override
    public void setCallback(Function<SparseArray<Object>, Object> f) {
        if (f == null) {
            return;
        }
        resultCallback = f;
    }

    /**
     * Overlays the JSON from AdConfigMap.getLabel onto str, with override keys winning. For
     * example, {"a":1,"b":2} with {"b":3} gives {"a":1,"b":3}. Returns str unchanged when map, key
     * or label is empty, or when either string fails to parse; parse errors are also logged and
     * reported.
     */
    public String mergeParams(AdModel adModel, String str, Map map) {
        if(map==null ){
            return str;
        }
        try {
        String configKey = (String) map.get(StringHelper.getString(""));
        if(TextUtils.isEmpty(configKey)){
            return str;
        }
        String labelDetail = AdConfigMap.getLabel(adModel, configKey);
        if(TextUtils.isEmpty(labelDetail) ){
            return str;
        }

        JSONObject merged = new JSONObject(str);
        JSONObject overrides = new JSONObject(labelDetail);
        for (Iterator<String> keys = overrides.keys(); keys.hasNext(); ) {
            String key = keys.next();
            merged.putOpt(key, overrides.opt(key));
        }
        return merged.toString();
        }catch (Exception e){
            LogUtils.logError(StringHelper.getString(""), e);
            AdStatsReporter.getInstance().reportException(StringHelper.getString(""), e);
        }

        return str;

    }

    @Override
    public long getDuration(){
        // Default when a subclass tracks no duration.
        return -1;
    }

    @Override
    public void onDispatch(AdModel adModel) {
    }

    @Override
    public void onStop() {

    }

    public void onMessage(String  from) {
    }

    @Override
    public void onProgress(String from, AdModel adModel,long progress) {

    }
}
