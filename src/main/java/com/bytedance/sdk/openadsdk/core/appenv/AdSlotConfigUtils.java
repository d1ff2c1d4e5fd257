/*
 * Builds, copies and serializes AdSlotInfo ad slot configurations. createDefaultConfig and
 * createConfig extend the defaults from createDefaultConfigBuilder. createConfigFromValues instead
 * starts from a PluginValueSet, fills in the express size from the image size when needed, caps it
 * against the screen and wraps the result in WrappedAdSlotConfig. parseConfig and toJson convert
 * between AdSlotInfo and JSON using keys that StringHelper supplies. The get...OrDefault helpers
 * read a JSON value when its key is present and fall back to SDK settings otherwise.
 */
package com.bytedance.sdk.openadsdk.core.appenv;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.sdk.openadsdk.core.SdkConfig;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.settings2.WrappedAdSlotConfig;
import com.bytedance.sdk.openadsdk.adapter.slot.model.AdSlotInfo;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class AdSlotConfigUtils {

    /**
     * A present key always wins, even when its value is not numeric; in that case optInt returns
     * def and settings are not consulted. Only an absent key goes to SdkContext.getSettings(),
     * which receives def boxed as its fallback.
     */
    public static int getIntOrDefault(JSONObject jsonObject, String key, int def) {
        return jsonObject.has(key) ? jsonObject.optInt(key, def) : SdkContext.getSettings().getValue(key, Integer.valueOf(def)).intValue();
    }

    /**
     * Same lookup order as getIntOrDefault, using optLong for a present key.
     */
    public static long getLongOrDefault(JSONObject jsonObject, String key, long def) {
        return jsonObject.has(key) ? jsonObject.optLong(key, def) : SdkContext.getSettings().getValue(key, Long.valueOf(def)).longValue();
    }

    /**
     * Shared defaults are one ad, a 640x320 image, auto play on, display mode 2 and deep links
     * enabled. Callers chain further setters on the returned builder before build().
     */
    public static final AdSlotInfo.AdSlotConfigBuilder createDefaultConfigBuilder() {
        return (new AdSlotInfo.AdSlotConfigBuilder()).setAdCount(1).setImageHeight(320).setImageWidth(640).setAutoPlay(true).setRequestTag(StringHelper.getString("")).setDisplayMode(2).setDeepLinkEnabled(true);
    }

    public static AdSlotInfo createDefaultConfig(int adType) {
        return createDefaultConfigBuilder().setAdType(adType).build();
    }

    /**
     * A null valueSet gives an empty SparseArray, so every field starts at whatever AdSlotInfo
     * reads for a missing entry.
     */
    public static AdSlotInfo createConfigFromValues(int adType, PluginValueSet valueSet) {
        AdSlotInfo adModel = new AdSlotInfo(valueSet != null ? valueSet.sparseArray() : new SparseArray());
        AdSlotInfo.AdSlotConfigBuilder builder = new AdSlotInfo.AdSlotConfigBuilder(adModel);
        float mExpressViewWidth = adModel.getExpressWidth();
        float mExpressViewHeight = adModel.getExpressHeight();
        // An express width at or below zero counts as unset. Both express dimensions are then
        // replaced by the converted image size, so an express height that was already set is
        // overwritten as well.
        if (mExpressViewWidth <= 0.0F) {
            mExpressViewWidth = ViewUtils.pxToDp(SdkContext.getContext(), adModel.getImageWidth());
            mExpressViewHeight = ViewUtils.pxToDp(SdkContext.getContext(), adModel.getImageHeight());
        }

        // 将尺寸限制在屏幕尺寸的 1.3 倍以内
        if (mExpressViewWidth > 0.0F || mExpressViewHeight > 0.0F) {
            // The caps are 1.3 times the screen size after ViewUtils.pxToDp, truncated to int. For
            // example, if the converted screen is 360 wide and 640 high, the caps are 468 and 832,
            // so max is 832 and min is 468.
            int screenHeight = (int) (1.3D * (double) ViewUtils.pxToDp(SdkContext.getContext(), ViewUtils.getScreenHeight(SdkContext.getContext())));
            int screenWidth = (int) (1.3D * (double) ViewUtils.pxToDp(SdkContext.getContext(), ViewUtils.getScreenWidth(SdkContext.getContext())));
            int max = Math.max(screenHeight, screenWidth);
            int min = Math.min(screenHeight, screenWidth);
            // Only the longer side is tested. A landscape slot wider than max becomes max by min,
            // while a portrait or square slot taller than max becomes min by max. The aspect ratio
            // is replaced rather than kept: with max 832 and min 468, 1000x100 becomes 832x468.
            if (mExpressViewWidth > mExpressViewHeight) {
                if (screenWidth > 0 && mExpressViewWidth > (float) max) {
                    mExpressViewWidth = max;
                    mExpressViewHeight = min;
                }
            } else if (screenHeight > 0 && mExpressViewHeight > (float) max) {
                mExpressViewWidth = min;
                mExpressViewHeight = max;
            }
        }

        builder.setExpressWidth(mExpressViewWidth).setExpressHeight(mExpressViewHeight);
        adModel = builder.build();
        // adType is applied last, on a fresh builder copy of the slot whose express size is now
        // settled, and the built slot is wrapped in WrappedAdSlotConfig.
        return new WrappedAdSlotConfig(toBuilder(adModel).setAdType(adType).build());
    }

    /**
     * Width and height go straight into the express size without the screen cap that
     * createConfigFromValues applies.
     */
    public static AdSlotInfo createConfig(int adType, String slotId, float width, float height) {
        return createDefaultConfigBuilder().setSlotId(slotId).setAdType(adType).setExpressHeight(height).setExpressWidth(width).build();
    }

    /**
     * Any exception, including null or malformed data, returns null rather than a partly built
     * slot. Missing keys take the same defaults as createDefaultConfigBuilder for image size, ad
     * count, display mode, auto play and deep link.
     */
    public static AdSlotInfo parseConfig(String data) {
        try {
            JSONObject json = new JSONObject(data);
            AdSlotInfo.AdSlotConfigBuilder builder = new AdSlotInfo.AdSlotConfigBuilder();
            builder.setAdId(json.optString(StringHelper.getString(""), ""));
            builder.setCreativeId(json.optString(StringHelper.getString(""), ""));
            builder.setExtId(json.optString(StringHelper.getString(""), ""));
            builder.setSlotId(json.optString(StringHelper.getString(""), ""));
            // With no explicit default, optString returns an empty string for a missing key; the
            // same holds for the prime id below.
            builder.setUserId(json.optString(StringHelper.getString("")));
            builder.setDeepLinkEnabled(json.optBoolean(StringHelper.getString(""), true));
            int width = json.optInt(StringHelper.getString(""), 640);
            int height = json.optInt(StringHelper.getString(""), 320);
            builder.setImageHeight(height);
            builder.setImageWidth(width);
            double expressViewHeight = json.optDouble(StringHelper.getString(""), 0.0D);
            double expressViewWidth = json.optDouble(StringHelper.getString(""), 0.0D);
            builder.setExpressHeight((float) expressViewHeight);
            builder.setExpressWidth((float) expressViewWidth);
            builder.setAutoPlay(json.optBoolean(StringHelper.getString(""), true));
            builder.setAdCount(json.optInt(StringHelper.getString(""), 1));
            builder.setMediaExtra(json.optString(StringHelper.getString(""), ""));
            builder.setRequestTag(json.optString(StringHelper.getString(""), ""));
            builder.setDisplayMode(json.optInt(StringHelper.getString(""), 2));
            // optInt without a default gives 0 for a missing or non-numeric value.
            builder.setNativeType(json.optInt(StringHelper.getString("")));
            String orientation = json.optString(StringHelper.getString(""), "");
            // The orientation is stored as a single string and converted by
            // AppEnvUtils.parseIntArray; toJson writes it back with joinIntArray.
            builder.setOrientations(AppEnvUtils.parseIntArray(orientation));
            builder.setDurationType(json.optInt(StringHelper.getString(""), 0));
            builder.setBidPayload(json.optString(StringHelper.getString(""), ""));
            builder.setPrimeId(json.optString(StringHelper.getString("")));
            builder.setLoadSequence(json.optInt(StringHelper.getString(""), 0));
            builder.setExtraParams(json.optString(StringHelper.getString(""), ""));
            return builder.build();
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Copies the slot's values into a new builder, so changes made through it reach only the next
     * build() and never adModel.
     */
    public static final AdSlotInfo.AdSlotConfigBuilder toBuilder(AdSlotInfo adModel) {
        return new AdSlotInfo.AdSlotConfigBuilder(adModel);
    }

    /**
     * Same lookup order as getIntOrDefault: a present key uses optBoolean, an absent key uses
     * settings.
     */
    public static boolean getBooleanOrDefault(JSONObject jsonObject, String key, boolean def) {
        return jsonObject.has(key) ? jsonObject.optBoolean(key, def) : SdkContext.getSettings().getValue(key, Boolean.valueOf(def)).booleanValue();
    }

    public static JSONObject toJson(AdSlotInfo adModel) {
        // Passes the slot's own slot id as thirdUnitId.
        return toJson(adModel, adModel.getSlotId());
    }

    /**
     * thirdUnitId is written in place of the slot id, letting a caller put a different unit id
     * into the output. toJson also writes page type and, when SdkConfig.versionCode >= 5900,
     * extended type; parseConfig reads neither back.
     */
    public static JSONObject toJson(AdSlotInfo adModel, String thirdUnitId) {
        JSONObject json = new JSONObject();

        // A put that throws ends the writes, and the partly filled object is still returned. For
        // example, JSONObject.put rejects a NaN express width.
        try {
            json.put(StringHelper.getString(""), adModel.getAdId());
            json.put(StringHelper.getString(""), adModel.getCreativeId());
            json.put(StringHelper.getString(""), adModel.getExtId());
            json.put(StringHelper.getString(""), thirdUnitId);
            json.put(StringHelper.getString(""), adModel.getUserId());
            json.put(StringHelper.getString(""), adModel.isDeepLinkEnabled());
            json.put(StringHelper.getString(""), adModel.getImageWidth());
            json.put(StringHelper.getString(""), adModel.getImageHeight());
            json.put(StringHelper.getString(""), adModel.getExpressWidth());
            json.put(StringHelper.getString(""), adModel.getExpressHeight());
            json.put(StringHelper.getString(""), adModel.isAutoPlay());
            json.put(StringHelper.getString(""), adModel.getAdCount());
            if (SdkConfig.versionCode >= 5900) {
                json.put(StringHelper.getString(""), adModel.getExtendedType());
            }

            json.put(StringHelper.getString(""), adModel.getMediaExtra());
            json.put(StringHelper.getString(""), adModel.getRequestTag());
            json.put(StringHelper.getString(""), adModel.getDisplayMode());
            json.put(StringHelper.getString(""), adModel.getNativeType());
            json.put(StringHelper.getString(""), adModel.getPageType());
            json.put(StringHelper.getString(""), AppEnvUtils.joinIntArray(adModel.getOrientations()));
            json.put(StringHelper.getString(""), adModel.getDurationType());
            json.put(StringHelper.getString(""), adModel.getBidPayload());
            json.put(StringHelper.getString(""), adModel.getPrimeId());
            json.put(StringHelper.getString(""), adModel.getLoadSequence());
            json.put(StringHelper.getString(""), adModel.getExtraParams());
        } catch (Exception ignored) {
        }

        return json;
    }
    // Members that callers use and this piece lacks: plain values.
    public static org.json.JSONObject toJson(com.bytedance.sdk.openadsdk.store.api.model.StoreInfo p0) { return null; }
    // (end of added members)
}
