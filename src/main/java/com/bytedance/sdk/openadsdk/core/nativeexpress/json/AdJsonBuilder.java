/*
 * Static helpers that turn an AdModel into the JSON objects used for express rendering: ad fields,
 * sizes, template data, video data and attributes. buildAdJson is the shared core. buildAdSizeJson
 * and buildExtendedJson both embed its result, and it in turn calls isVideoAd, buildVideoJson and
 * addExtraInfo. Every key comes from StringHelper.getString at run time rather than being written
 * out here. The methods keep no state of their own but read global settings and the context from
 * SdkContext. Most builders catch exceptions and return either a partly filled object or null, so
 * callers must handle null.
 */
package com.bytedance.sdk.openadsdk.core.nativeexpress.json;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.component.adexpress.cache.ExpressCheckUtils;
import com.bytedance.sdk.component.adexpress.template.model.TemplateRecord;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdRequestUtils;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.appenv.AppEnvUtils;
import com.bytedance.sdk.openadsdk.core.appenv.ViewUtils;
import com.bytedance.sdk.openadsdk.core.live.EventReporter;
import com.bytedance.sdk.openadsdk.core.nativeexpress.cache.NativeExpressCache;
import com.bytedance.sdk.openadsdk.core.settings2.AdAttribute;
import com.bytedance.sdk.openadsdk.core.settings2.AdExtra;
import com.bytedance.sdk.openadsdk.core.settings2.AdFeatureUtils;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.settings2.AdSettings;
import com.bytedance.sdk.openadsdk.core.settings2.ActionConfig;
import com.bytedance.sdk.openadsdk.core.settings2.TemplateInfo;
import com.bytedance.sdk.openadsdk.core.settings2.NativeConfig;
import com.bytedance.sdk.openadsdk.core.settings2.VideoPlayInfo;
import com.bytedance.sdk.openadsdk.core.settings2.VideoSettings;
import com.bytedance.sdk.openadsdk.core.video.metrics.LiveMetricsHelper;
import com.bytedance.sdk.openadsdk.view.ViewMaterialUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * 广告 JSON 构建器
 */
public class AdJsonBuilder {

    /**
     * 构建广告信息 JSON
     */
    public static JSONObject buildAdInfoJson(AdModel ad) {
        // Each entry is put only when its source is non-empty, so a missing title or description
        // leaves the key absent rather than null or empty. A JSONException stops filling, and the
        // entries already put are still returned.
        JSONObject jsonObject = new JSONObject();
        try {
            String title = ad.getTitle();
            if (!TextUtils.isEmpty(title)) {
                jsonObject.put(StringHelper.getString(""), title);
            }

            String description = ad.getDescription();
            if (!TextUtils.isEmpty(description)) {
                jsonObject.put(StringHelper.getString(""), description);
            }

            // The value from AppEnvUtils.getAdNameOrDesc goes under the third key, and only when
            // it is non-empty.
            String iconUrl = AppEnvUtils.getAdNameOrDesc(ad);
            if (!TextUtils.isEmpty(iconUrl)) {
                jsonObject.put(StringHelper.getString(""), iconUrl);
            }

            // The ad-type entry appears only for ads that AdExtra reports as interactive.
            if (AdExtra.isInteractiveAd(ad)) {
                jsonObject.put(StringHelper.getString(""), AdExtra.getAdType(ad));
            }
        } catch (JSONException e) {
            LogUtils.d(e);
        }
        return jsonObject;
    }

    /**
     * 判断交互类型是否为 2
     */
    public static boolean isVideoAd(AdModel adModel) {
        // A null model counts as not video instead of throwing.
        if (adModel == null) {
            return false;
        }
        // Interaction type 2 is the only value that maps to true.
        return AdSettings.getInteractionType(adModel) == 2;
    }

    /**
     * 获取创意 ID
     */
    public static String getCreativeId(AdModel adModel) {
        // Creative info is looked up twice. When it is null the id is null as well.
        if (NativeConfig.getCreativeInfo(adModel) == null) {
            return null;
        }
        return NativeConfig.getCreativeInfo(adModel).getCreativeId();
    }

    /**
     * 根据 key 获取广告属性值
     */
    public static String getAttrValue(AdModel adModel, String key) {
        if (adModel == null) {
            return null;
        }
        // A linear scan returns the value of the first attribute whose key matches and skips null
        // entries. TextUtils.equals lets a null key match an attribute with a null key. With
        // duplicate keys this returns the first one, while getAttrMap keeps the last.
        List<AdAttribute> list = adModel.getAttributes();
        if (list != null && list.size() > 0) {
            for (AdAttribute adAttribute : list) {
                if (adAttribute != null && TextUtils.equals(key, adAttribute.getKey())) {
                    return adAttribute.getValue();
                }
            }
        }
        return null;
    }

    /**
     * 构建广告尺寸 JSON（简化版）
     */
    public static JSONObject buildSizeJson(float width, float height, boolean isDislikeShow) {
        // Width and height are stored as the given floats. The dislike flag is added only when
        // true, so its absence means false. Any exception returns null, not a partial object.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringHelper.getString(""), width);
            jsonObject.put(StringHelper.getString(""), height);
            if (isDislikeShow) {
                jsonObject.put(StringHelper.getString(""), true);
            }
        } catch (Exception e) {
            LogUtils.d(e);
            return null;
        }
        return jsonObject;
    }

    /**
     * 构建广告尺寸 JSON（完整版）
     */
    public static JSONObject buildAdSizeJson(float width, float height, boolean isDislikeShow, AdModel adModel) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The outer object gets a constant string entry, then the nested size object, the ad
            // JSON, the template id, the experiment id and the render extra.
            jsonObject.put(StringHelper.getString(""), StringHelper.getString(""));
            JSONObject sizeJson = new JSONObject();
            // With density adaptation on, each dimension goes through ViewUtils.scaleRound with
            // the app context's density and then through divideRound with the system density. This
            // converts between the two density bases instead of passing the raw value.
            if (SdkContext.getSettings().isDensityAdaptEnabled()) {
                float screenDensity = SdkContext.getContext().getResources().getDisplayMetrics().density;
                float localDensity = Resources.getSystem().getDisplayMetrics().density;
                sizeJson.put(StringHelper.getString(""), ViewUtils.divideRound(localDensity, ViewUtils.scaleRound(screenDensity, width)));
                sizeJson.put(StringHelper.getString(""), ViewUtils.divideRound(localDensity, ViewUtils.scaleRound(screenDensity, height)));
            } else {
                sizeJson.put(StringHelper.getString(""), width);
                sizeJson.put(StringHelper.getString(""), height);
            }
            if (isDislikeShow) {
                sizeJson.put(StringHelper.getString(""), true);
            }
            jsonObject.put(StringHelper.getString(""), sizeJson);

            // buildAdJson returns null on its own failure. JSONObject.put with a null value
            // removes the mapping, so the ad entry is then simply absent.
            JSONObject adJson = buildAdJson(adModel);
            jsonObject.put(StringHelper.getString(""), adJson);

            String templateId = null;
            String experimentId = null;
            if (NativeConfig.getCreativeInfo(adModel) != null) {
                templateId = NativeConfig.getCreativeInfo(adModel).getTemplateId();
                experimentId = NativeConfig.getCreativeInfo(adModel).getExperimentId();
            }
            // The fallback applies only when creative info gives no template id. It asks
            // ExpressCheckUtils for a record keyed by creative id and leaves the id null when none
            // is found. The experiment id has no such fallback.
            if (TextUtils.isEmpty(templateId)) {
                if (NativeConfig.getCreativeInfo(adModel) != null) {
                    TemplateRecord templateRecord = ExpressCheckUtils.getTemplateRecord(NativeConfig.getCreativeInfo(adModel).getCreativeId());
                    if (templateRecord != null) {
                        templateId = templateRecord.getId();
                    } else {
                        templateId = null;
                    }
                } else {
                    templateId = null;
                }
            }
            // A null template or experiment id leaves its key absent, because put with null
            // removes the mapping.
            jsonObject.put(StringHelper.getString(""), templateId);
            jsonObject.put(StringHelper.getString(""), experimentId);
            jsonObject.put(StringHelper.getString(""), adModel.getRenderExtra());
            return jsonObject;
        } catch (Exception e) {
            // Any exception, including one from a null adModel, returns null instead of the partly
            // built object.
            return null;
        }
    }

    /**
     * 构建 View 尺寸 JSON
     */
    public static JSONObject buildViewSizeJson(View view) {
        // A null view returns null, not an empty object. Pixel sizes are converted to dp, and
        // multiplying by 1.0f keeps the stored value floating-point.
        JSONObject jsonObject = new JSONObject();
        if (view != null) {
            try {
                int viewWidth = view.getWidth();
                int viewHeight = view.getHeight();
                Context context = SdkContext.getContext();
                jsonObject.put(StringHelper.getString(""), ViewUtils.pxToDp(context, viewWidth) * 1.0f);
                jsonObject.put(StringHelper.getString(""), ViewUtils.pxToDp(context, viewHeight) * 1.0f);
                return jsonObject;
            } catch (Exception e) {
                LogUtils.d(e);
                return null;
            }
        }
        return null;
    }

    /**
     * 获取模板信息 JSON
     */
    public static JSONObject getTemplateInfoJson(AdModel adModel) {
        // Inline template data is preferred. Only when it is empty is the cache consulted, keyed
        // by the template URL and MD5 under a fixed category string. The result is null when
        // template info is missing, when neither source has content (which also writes a log
        // line), or when parsing fails.
        TemplateInfo templateInfo = NativeConfig.getTemplateInfo(adModel);
        if (templateInfo != null) {
            String templateData = templateInfo.getData();
            try {
                if (!TextUtils.isEmpty(templateData)) {
                    return new JSONObject(templateData);
                }
                String content = NativeExpressCache.getInstance().getContent(StringHelper.getString(""),
                        templateInfo.getUrl(), templateInfo.getMd5());
                if (!TextUtils.isEmpty(content)) {
                    return new JSONObject(content);
                }
                LogUtils.log(StringHelper.getString(""),
                        StringHelper.getString(""));
            } catch (Exception e) {
                LogUtils.d(e);
            }
        }
        return null;
    }

    /**
     * 构建完整的扩展 JSON
     */
    public static JSONObject buildExtendedJson(AdModel adModel, JSONObject adOhterJson, JSONObject webEngineJson,
                                               boolean isDarkDetectionEnable) {
        // The object starts from adModel.toJson and gains sections one by one. An exception stops
        // the sequence and returns what was added up to that point.
        JSONObject jsonObject = adModel.toJson();
        try {
            JSONObject appJson = AdRequestUtils.buildAppJson(adModel, null);
            jsonObject.put(StringHelper.getString(""), appJson);

            JSONObject adInfoJson = buildAdInfoJson(adModel);
            jsonObject.put(StringHelper.getString(""), adInfoJson);

            JSONObject deviceJson = new JSONObject();
            // fillDeviceInfo fills the object in place, then one constant entry is added on top.
            AdRequestUtils.fillDeviceInfo(deviceJson);
            deviceJson.put(StringHelper.getString(""), StringHelper.getString(""));
            jsonObject.put(StringHelper.getString(""), deviceJson);

            // This is a fresh buildAdJson call, independent of the one in buildAdSizeJson.
            JSONObject adJson = buildAdJson(adModel);
            jsonObject.put(StringHelper.getString(""), adJson);

            // Optional caller-supplied sections are added only when non-null.
            if (webEngineJson != null) {
                jsonObject.put(StringHelper.getString(""), webEngineJson);
            }

            if (adOhterJson != null) {
                jsonObject.put(StringHelper.getString(""), adOhterJson);
            }

            JSONObject extraJson = new JSONObject();
            JSONObject layoutJson = new JSONObject();
            Context context = SdkContext.getContext();
            // Screen width and height are converted from pixels to dp for the layout entry.
            layoutJson.put(StringHelper.getString(""), ViewUtils.pxToDp(context, ViewUtils.getScreenWidth(context)));
            layoutJson.put(StringHelper.getString(""), ViewUtils.pxToDp(context, ViewUtils.getScreenHeight(context)));
            extraJson.put(StringHelper.getString(""), layoutJson);
            // adOhterJson is copied into the extra object as well. When it is null, put removes
            // the key, so nothing appears there.
            extraJson.put(StringHelper.getString(""), adOhterJson);
            extraJson.put(StringHelper.getString(""), StringHelper.getString(""));
            jsonObject.put(StringHelper.getString(""), extraJson);

            // The dark-mode flag is true only when the caller enables detection and the global
            // settings enable dark mode too.
            boolean bannerDeepDarkMode = isDarkDetectionEnable && SdkContext.getSettings().isDarkModeEnabled();
            jsonObject.put(StringHelper.getString(""), bannerDeepDarkMode);
        } catch (Exception e) {
            LogUtils.d(e);
        }
        return jsonObject;
    }

    /**
     * 根据参数中的键列表过滤广告 JSON 字段
     */
    public static JSONObject filterJsonByKeys(JSONObject fullJson, JSONObject paramsJson) {
        // Null params means no filtering, and the same fullJson instance is returned. Null
        // fullJson with non-null params gives an empty object.
        if (paramsJson == null) {
            return fullJson;
        }
        JSONObject result = new JSONObject();
        if (fullJson == null) {
            return result;
        }
        try {
            // Filtering happens only for a non-empty key array. A missing or empty array falls
            // through to return fullJson. Listed keys absent from fullJson are skipped instead of
            // being added as null.
            JSONArray keys = paramsJson.optJSONArray(StringHelper.getString(""));
            if (keys != null && keys.length() > 0) {
                for (int i = 0; i < keys.length(); i++) {
                    String key = keys.optString(i);
                    if (fullJson.has(key)) {
                        result.put(key, fullJson.opt(key));
                    }
                }
                // These five fixed entries are copied whatever the key list holds. opt yields null
                // for a missing key, and put with null adds nothing, so missing fixed keys stay
                // absent.
                result.put(StringHelper.getString(""), fullJson.opt(StringHelper.getString("")));
                result.put(StringHelper.getString(""), fullJson.opt(StringHelper.getString("")));
                result.put(StringHelper.getString(""), fullJson.opt(StringHelper.getString("")));
                result.put(StringHelper.getString(""), fullJson.opt(StringHelper.getString("")));
                result.put(StringHelper.getString(""), fullJson.opt(StringHelper.getString("")));
                return result;
            }
        } catch (Exception e) {
            // 解析失败，返回原始全量 JSON
        }
        // Also reached after an exception, so parse failures give back the full unfiltered object.
        return fullJson;
    }

    /**
     * 构建广告 JSON
     */
    public static JSONObject buildAdJson(AdModel adModel) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Entries are built in a fixed order. Any exception, for example from a null adModel
            // or a null element in the attribute list, makes the whole method return null.
            jsonObject.put(StringHelper.getString(""), adModel.getImageMode());
            if (adModel.getIcon() != null) {
                jsonObject.put(StringHelper.getString(""), adModel.getIcon().getUrl());
            }
            // Attributes are serialized in list order, each as an object with id, name, key and
            // value. A null list still yields an empty array entry.
            JSONArray attributeArray = new JSONArray();
            if (adModel.getAttributes() != null) {
                for (int i = 0; i < adModel.getAttributes().size(); i++) {
                    AdAttribute feedBackInfo = adModel.getAttributes().get(i);
                    JSONObject feedBackJsonObj = new JSONObject();
                    feedBackJsonObj.put(StringHelper.getString(""), feedBackInfo.getId());
                    feedBackJsonObj.put(StringHelper.getString(""), feedBackInfo.getName());
                    feedBackJsonObj.put(StringHelper.getString(""), feedBackInfo.getKey());
                    feedBackJsonObj.put(StringHelper.getString(""), feedBackInfo.getValue());
                    attributeArray.put(feedBackJsonObj);
                }
            }
            jsonObject.put(StringHelper.getString(""), attributeArray);
            jsonObject.put(StringHelper.getString(""), adModel.getTargetUrl());
            jsonObject.put(StringHelper.getString(""), adModel.getButtonText());
            jsonObject.put(StringHelper.getString(""), isVideoAd(adModel));
            jsonObject.put(StringHelper.getString(""), adModel.getSource());
            jsonObject.put(StringHelper.getString(""), adModel.getCommentCount());
            jsonObject.put(StringHelper.getString(""), adModel.getAppSize());
            // App name, package, download URL and score are added only when app info is present.
            if (adModel.getAppInfo() != null) {
                jsonObject.put(StringHelper.getString(""),
                        adModel.getAppInfo().getAppName());
                jsonObject.put(StringHelper.getString(""),
                        adModel.getAppInfo().getPackageName());
                jsonObject.put(StringHelper.getString(""),
                        adModel.getAppInfo().getDownloadUrl());
                jsonObject.put(StringHelper.getString(""),
                        adModel.getAppInfo().getScore());

            }

            // The video section is added only when getOrCreateVideoInfo returns non-null, and it
            // is serialized from getVideoInfo.
            if (VideoPlayInfo.getOrCreateVideoInfo(adModel) != null) {
                JSONObject videoSettingsObject = VideoPlayInfo.getVideoInfo(adModel).toJson();
                // For slot type 2 with a duration over 60 seconds, an entry with value 60 is
                // added. A 75.0 s video gets it; exactly 60.0 s does not.
                if (adModel.getAdSlotType() == 2 && VideoPlayInfo.getDurationSeconds(adModel) > 60.0) {
                    videoSettingsObject.put(StringHelper.getString(""), 60);
                }
                // Width and height from getVideoSize are written only for video material whose
                // array has at least two values and whose aspect ratio ViewMaterialUtils does not
                // flag as mismatched. Index 0 goes under the first key and index 1 under the
                // second.
                if (ViewMaterialUtils.isVideoMaterial(adModel)){
                    int[] videoData = VideoPlayInfo.getVideoSize(adModel);
                    if (videoData!=null && videoData.length>=2&& !ViewMaterialUtils.isAspectRatioMismatch(adModel)){
                        videoSettingsObject.put(StringHelper.getString(""),videoData[0]);
                        videoSettingsObject.put(StringHelper.getString(""),videoData[1]);
                    }
                }
                jsonObject.put(StringHelper.getString(""), videoSettingsObject);
            }

            // The feature value and a constant 1 are added only when the ad has the feature, while
            // the feature flag on the next line is always written.
            if (AdFeatureUtils.hasFeature(adModel)) {
                jsonObject.put(StringHelper.getString(""), AdFeatureUtils.getFeatureValue(adModel));
                jsonObject.put(StringHelper.getString(""), 1);
            }

            jsonObject.put(StringHelper.getString(""), AdFeatureUtils.getFeatureFlag(adModel));

            // The dra entry needs creative info, and a null dra leaves the key absent.
            if (NativeConfig.getCreativeInfo(adModel) != null) {
                String dra = NativeConfig.getCreativeInfo(adModel).getDra();
                jsonObject.put(StringHelper.getString(""), dra);
            }

            // buildVideoJson never returns null, so this entry is always present, possibly as an
            // empty object.
            jsonObject.put(StringHelper.getString(""), buildVideoJson(adModel));

            // addExtraInfo writes straight into this object and does nothing unless its conditions
            // hold.
            addExtraInfo(adModel, jsonObject);
            // The value is 2 when EventReporter is enabled for this ad, otherwise 1.
            if (EventReporter.getInstance().isEnabled(adModel)) {
                jsonObject.put(StringHelper.getString(""), 2);
            } else{
                jsonObject.put(StringHelper.getString(""), 1);
            }
            jsonObject.put(StringHelper.getString(""), adModel.getPriority());
            jsonObject.put(StringHelper.getString(""), adModel.getExpressType());
            return jsonObject;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 构建视频信息 JSON
     */
    public static JSONObject buildVideoJson(AdModel adModel) {
        // A null model, or one for which LiveMetricsHelper.canShowLive is false, gets an empty
        // object. Failures inside the block are swallowed, keeping the entries already put.
        JSONObject jsonObject = new JSONObject();
        if (adModel == null) {
            return jsonObject;
        }
        if (LiveMetricsHelper.canShowLive(adModel)) {
            try {
                jsonObject.put(StringHelper.getString(""), VideoSettings.getHeight(adModel));
                jsonObject.put(StringHelper.getString(""), VideoSettings.getUrl(adModel));
                // The width and height-value entries are written only when positive, so 0 or
                // negative values leave their keys out.
                if (VideoSettings.getWidth(adModel) > 0) {
                    jsonObject.put(StringHelper.getString(""),
                            VideoSettings.getWidth(adModel));
                }
                if (VideoSettings.getHeightValue(adModel) > 0) {
                    jsonObject.put(StringHelper.getString(""), VideoSettings.getHeightValue(adModel));
                }
                jsonObject.put(StringHelper.getString(""), VideoSettings.getFileId(adModel));
                jsonObject.put(StringHelper.getString(""), VideoSettings.getFilePath(adModel));
                jsonObject.put(StringHelper.getString(""), VideoSettings.getTitle(adModel));
                jsonObject.put(StringHelper.getString(""), VideoSettings.getRetryCount(adModel));
                jsonObject.put(StringHelper.getString(""), VideoSettings.getBitrate(adModel));
                jsonObject.put(StringHelper.getString(""), VideoSettings.getFlag(adModel));
                jsonObject.put(StringHelper.getString(""), VideoSettings.getBufferSize(adModel));
                jsonObject.put(StringHelper.getString(""),
                        VideoSettings.getFrameRate(adModel));
            } catch (Exception e) {
            }
        }
        return jsonObject;
    }

    /**
     * 添加额外信息到 JSON
     */
    public static void addExtraInfo(AdModel adModel, JSONObject jsonObject) {
        // Only ads with status code 7 and an enabled ActionConfig are touched. ActionConfig.toJson
        // then writes into the caller's object, and every other ad leaves it unchanged.
        if (AppEnvUtils.getAdStatusCode(adModel) != 7) {
            return;
        }
        if (!ActionConfig.isEnabled(adModel)) {
            return;
        }
        adModel.getActionConfig().toJson(jsonObject);
    }

    /**
     * 获取属性映射
     */
    public static Map<String, String> getAttrMap(AdModel adModel) {
        // A null model returns null. So does a null or empty attribute list, instead of an empty
        // map, so callers must check for null.
        if (adModel == null) {
            return null;
        }
        Map<String, String> attrMap = null;
        List<AdAttribute> list = adModel.getAttributes();
        if (list != null && list.size() > 0) {
            attrMap = new HashMap<>();
            // Null entries are skipped. With duplicate keys the last attribute wins, and HashMap
            // accepts a null key.
            for (AdAttribute adAttribute : list) {
                if (adAttribute != null) {
                    attrMap.put(adAttribute.getKey(), adAttribute.getValue());
                }
            }
        }
        return attrMap;
    }
}
