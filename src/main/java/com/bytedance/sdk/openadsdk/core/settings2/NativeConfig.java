/*
 * Reads an ad's native rendering settings from JSON: a display type, a render sub-object with
 * subtype, render mode, play mode and maximum percent, an optional creative block turned into
 * AdVideoInfo, optional template info and an optional extra object. Building from JSON has side
 * effects. A creative block triggers an express template check and, when it names a Ugeno
 * template, a Ugeno template load, and a template block starts a NativeExpressCache prefetch for
 * the given slot. The static getters reach the config through AdModel.getNativeConfig and fall
 * back to the field-initialiser defaults when the model or its config is null. toJson writes the
 * same groups back into a caller-supplied object.
 */
package com.bytedance.sdk.openadsdk.core.settings2;

import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.cache.ExpressCheckUtils;
import com.bytedance.sdk.component.adexpress.template.model.AdMeta;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.appenv.AppEnvUtils;
import com.bytedance.sdk.openadsdk.core.nativeexpress.cache.NativeExpressCache;
import com.bytedance.sdk.openadsdk.core.ugeno.UgenoTemplateLoader;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * 原生广告配置类
 * 用于管理原生广告的各种配置信息，包括渲染模式、展示类型等
 */
public class NativeConfig {
    // 基础配置
    public int displayType = 2;           // 展示类型
    public int subType = 0;               // 子类型
    public int renderMode = 1;            // 渲染模式
    public int playMode = 0;              // 播放模式
    public int maxPercent = 100;          // 最大百分比

    /**
     * 获取创意信息
     */
    public static AdVideoInfo getCreativeInfo(AdModel adm) {
        NativeConfig config = getConfig(adm);
        return config != null ? config.creativeInfo : null;
    }

    public static int getRenderMode(AdModel adModel) {
        NativeConfig config = getConfig(adModel);
        return config != null ? config.renderMode : 1;
    }

    public static int getPlayMode(AdModel adModel) {
        NativeConfig config = getConfig(adModel);
        return config != null ? config.playMode : 0;
    }

    public static int getDisplayType(AdModel adModel) {
        NativeConfig config = getConfig(adModel);
        return config != null ? config.displayType : 2;
    }

    /**
     * Has no effect when the model carries no native config; no config is created.
     */
    public static void setDisplayType(AdModel adModel, int displayType) {
        NativeConfig config = getConfig(adModel);
        if (config != null) {
            config.displayType = displayType;
        }
    }

    /**
     * 是否特殊交互渲染
     *
     * @param adm 广告数据模型
     * @return 有创意信息时看 jumpKey 是否非空，否则看子类型是否为 9 或 10
     */
    public static boolean isSpecialInteraction(AdModel adm) {
        NativeConfig config = getConfig(adm);
        if (config == null) {
            return false;
        }
        // 有创意信息时，以 jumpKey 为准
        if (config.creativeInfo != null) {
            // When a creative block exists its jump key alone decides and subtype is ignored, so
            // subtype 9 with an empty jump key still gives false. Subtypes 9 and 10 count only
            // without a creative block.
            return !TextUtils.isEmpty(config.creativeInfo.getJumpKey());
        }
        return config.subType == 9 || config.subType == 10;
    }

    public static TemplateInfo getTemplateInfo(AdModel adModel) {
        NativeConfig config = getConfig(adModel);
        return config != null ? config.templateInfo : null;
    }

    public static int getSubType(AdModel adModel) {
        NativeConfig config = getConfig(adModel);
        return config != null ? config.subType : 0;
    }

    /**
     * A null model gives null, and every static helper here relies on that for its fallback value.
     */
    public static NativeConfig getConfig(AdModel adModel) {
        if (adModel == null) {
            return null;
        }
        NativeConfig config = adModel.getNativeConfig();

        return config;
    }

    public static int getMaxPercent(AdModel adModel) {
        NativeConfig config = getConfig(adModel);
        return config != null ? config.maxPercent : 100;
    }

    // 创意信息
    public AdVideoInfo creativeInfo;

    // 模板信息
    public TemplateInfo templateInfo;

    public JSONObject extraJson;

    /**
     * 构造方法
     *
     * @param json            包含原生广告配置的JSON对象
     * @param slot            广告位ID
     * @param trackingSession 追踪会话对象
     */
    public NativeConfig(JSONObject json, String slot, TrackingSession trackingSession) {
        // Null JSON keeps all field defaults and skips every side effect below.
        if (json == null) {
            return;
        }

        // 初始化展示类型
        int defaultType = trackingSession != null ? trackingSession.version : 1;
        // When the key is missing the default comes from the tracking session's version, or 1
        // without a session. This differs from the field default of 2, which survives only for
        // null JSON.
        this.displayType = json.optInt(StringHelper.getString(""), defaultType);

        // 初始化配置参数
        JSONObject renderJson = json.optJSONObject(StringHelper.getString(""));
        // Without a render sub-object the four render fields keep their defaults of 0, 1, 0 and
        // 100.
        if (renderJson != null) {
            this.subType = renderJson.optInt(StringHelper.getString(""), 0);
            this.renderMode = renderJson.optInt(StringHelper.getString(""), 1);
            this.playMode = renderJson.optInt(StringHelper.getString(""), 0);
            this.maxPercent = renderJson.optInt(StringHelper.getString(""), 100);
        }

        // 初始化创意信息
        JSONObject creativeJson = json.optJSONObject(StringHelper.getString(""));
        if (creativeJson != null) {
            AdVideoInfo info = new AdVideoInfo();
            info.setTemplateId(creativeJson.optString(StringHelper.getString("")));
            info.setTemplateHash(creativeJson.optString(StringHelper.getString("")));
            info.setTemplateVersion(creativeJson.optString(StringHelper.getString("")));
            info.setTemplateUrl(creativeJson.optString(StringHelper.getString("")));
            info.setRenderData(creativeJson.optString(StringHelper.getString("")));
            info.setStyleData(creativeJson.optString(StringHelper.getString("")));
            info.setTemplateData(creativeJson.optString(StringHelper.getString("")));
            info.setLayoutData(creativeJson.optString(StringHelper.getString("")));
            info.setUgenoTemplate(creativeJson.optString(StringHelper.getString("")));
            info.setUgenoData(creativeJson.optString(StringHelper.getString("")));
            info.setUgenoVersion(creativeJson.optString(StringHelper.getString("")));
            info.setJumpKey(creativeJson.optString(StringHelper.getString("")));
            // creativeInfo must be assigned before buildAdMeta, which reads it and returns null
            // while it is unset.
            this.creativeInfo = info;

            // The meta is keyed here with the slot passed to the constructor, whereas getAdMeta
            // keys it with the ad type code.
            AdMeta adMeta = buildAdMeta(slot);
            if (adMeta != null) {
                ExpressCheckUtils.checkTemplate(adMeta);
            }
            // The Ugeno loader runs only for a non-empty Ugeno template string.
            if (!TextUtils.isEmpty(info.getUgenoTemplate())) {
                UgenoTemplateLoader.load(info);
            }
        }

        // 初始化模板信息
        JSONObject templateJson = json.optJSONObject(StringHelper.getString(""));
        if (templateJson != null) {
            this.templateInfo = TemplateInfo.fromJson(templateJson);
            TemplateInfo eventInfo = this.templateInfo;
            // The prefetch receives the parsed template info and the slot, and runs whenever the
            // template block exists.
            NativeExpressCache.getInstance().prefetch(eventInfo, slot, StringHelper.getString(""));
        }

        JSONObject extraObject = json.optJSONObject(StringHelper.getString(""));
        if (extraObject != null) {
            this.extraJson = extraObject;
        }
    }

    /**
     * Builds template metadata from the creative's id, hash, version, URL and template data; a
     * null slot becomes the text "null" through String.valueOf.
     */
    private AdMeta buildAdMeta(String entranceCode) {
        if (creativeInfo == null) {
            return null;
        }

        String templateId = creativeInfo.getTemplateId();
        String templateVersion = creativeInfo.getTemplateVersion();

        return AdMeta.create().setId(templateId).setHash(creativeInfo.getTemplateHash())
                .setVersion(templateVersion).setUrl(creativeInfo.getTemplateUrl())
                .setData(creativeInfo.getTemplateData()).setSlotCode(String.valueOf(entranceCode));
    }

    public static AdMeta getAdMeta(AdModel adModel) {
        NativeConfig config = getConfig(adModel);
        if (config == null) {
            return null;
        }

        // The ad type code stands in the slot-code position here.
        return config.buildAdMeta(String.valueOf(AppEnvUtils.getAdTypeCode(adModel)));
    }

    /**
     * 转换为JSON对象
     */
    public void toJson(JSONObject json) {
        // The render sub-object is written every time, even with default values, while creative
        // and template blocks are written only when present.
        try {
            // 写入基础配置
            json.put(StringHelper.getString(""), displayType);

            // 写入渲染配置
            JSONObject renderJson = new JSONObject();
            renderJson.put(StringHelper.getString(""), subType);
            renderJson.put(StringHelper.getString(""), renderMode);
            renderJson.put(StringHelper.getString(""), playMode);
            renderJson.put(StringHelper.getString(""), maxPercent);
            json.put(StringHelper.getString(""), renderJson);

            // 写入创意信息
            if (creativeInfo != null) {
                JSONObject creativeJson = new JSONObject();
                creativeJson.put(StringHelper.getString(""), creativeInfo.getTemplateId());
                creativeJson.put(StringHelper.getString(""), creativeInfo.getTemplateHash());
                creativeJson.put(StringHelper.getString(""), creativeInfo.getTemplateVersion());
                creativeJson.put(StringHelper.getString(""), creativeInfo.getTemplateUrl());
                creativeJson.put(StringHelper.getString(""), creativeInfo.getRenderData());
                creativeJson.put(StringHelper.getString(""), creativeInfo.getTemplateData());

                creativeJson.put(StringHelper.getString(""), creativeInfo.getStyleData());

                creativeJson.put(StringHelper.getString(""), creativeInfo.getLayoutData());
                creativeJson.put(StringHelper.getString(""), creativeInfo.getUgenoTemplate());
                creativeJson.put(StringHelper.getString(""), creativeInfo.getUgenoData());
                creativeJson.put(StringHelper.getString(""), creativeInfo.getJumpKey());
                creativeJson.put(StringHelper.getString(""), creativeInfo.getUgenoVersion());
                json.put(StringHelper.getString(""), creativeJson);
            }

            // With org.json, putting a null extraJson removes that key rather than storing a null.
            json.put(StringHelper.getString(""), extraJson);

            // 写入模板信息
            if (templateInfo != null) {
                json.put(StringHelper.getString(""), templateInfo.toJson());
            }

        } catch (JSONException e) {
            // A failure part way through leaves the keys written so far in the caller's object.
            LogUtils.logError(e);
        }
    }
    // Members that callers use and this piece lacks: plain values.
    public static Object getCoverImage(com.bytedance.sdk.openadsdk.core.settings2.AdModel p0) { return null; }
    public static Object getLiveInfo(com.bytedance.sdk.openadsdk.core.settings2.AdModel p0) { return null; }
    public static int getMode(com.bytedance.sdk.openadsdk.core.settings2.AdModel p0) { return 0; }
    public static int getSkipType(com.bytedance.sdk.openadsdk.core.settings2.AdModel p0) { return 0; }
    // (end of added members)
}
