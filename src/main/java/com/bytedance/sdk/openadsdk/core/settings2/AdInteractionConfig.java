/*
 * Parses an ad's interaction settings from JSON into an enabled flag, a style number, a view-size
 * rule and a click rule with a primary and a secondary text item. The static helpers each take an
 * AdModel and read its AdInteractionConfig through getInteractionConfig. They return null, 0 or
 * false when the model or its config is absent, so callers need no null checks of their own. Only
 * isClickEnabled looks at the enabled flag; the size, URL, style and click-config helpers return
 * their values whether or not it is set. isSizeAllowed converts pixel sizes to dp through the SDK
 * context before testing them against the size rule.
 */
package com.bytedance.sdk.openadsdk.core.settings2;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.SdkConfig;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.appenv.ViewUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * 广告交互配置
 */
public class AdInteractionConfig {

    /**
     * 是否启用
     */
    public boolean enabled = false;

    /**
     * 视图尺寸配置
     */
    public ViewSizeConfig sizeConfig;

    /**
     * 点击配置
     */
    public ClickConfig clickConfig;

    /**
     * 样式
     */
    public int style;

    /**
     * A null object leaves enabled false, both sub-configs null and style 0. Each sub-config is
     * read from an object nested one level inside its wrapper object. A wrapper that is present
     * but lacks the inner object still yields a sub-config, built from null and holding only zero
     * and null fields.
     */
    public AdInteractionConfig(JSONObject json) {
        if (json == null) {
            return;
        }
        enabled = json.optBoolean(StringHelper.getString(""), false);

        JSONObject sizeObject = json.optJSONObject(StringHelper.getString(""));
        if (sizeObject != null) {
            sizeConfig = new ViewSizeConfig(sizeObject.optJSONObject(StringHelper.getString("")));
        }

        JSONObject clickObject = json.optJSONObject(StringHelper.getString(""));
        if (clickObject != null) {
            clickConfig = new ClickConfig(clickObject.optJSONObject(StringHelper.getString("")));
        }

        style = json.optInt(StringHelper.getString(""));
    }

    /**
     * 获取视图尺寸配置
     */
    public static ViewSizeConfig getSizeConfig(AdModel adModel) {
        if (adModel == null) {
            return null;
        }
        AdInteractionConfig config = adModel.getInteractionConfig();
        if (config == null) {
            return null;
        }
        return config.sizeConfig;
    }

    /**
     * 获取尺寸标识 (label)
     */
    public static String getSizeTag(AdModel adModel) {
        if (adModel == null) {
            return null;
        }
        AdInteractionConfig config = adModel.getInteractionConfig();
        if (config == null) {
            return null;
        }
        ViewSizeConfig sizeConfig = config.sizeConfig;
        if (sizeConfig != null) {
            return sizeConfig.getLabel();
        }
        return null;
    }

    /**
     * 获取样式
     */
    public static int getStyle(AdModel adModel) {
        if (adModel == null) {
            return 0;
        }
        AdInteractionConfig config = adModel.getInteractionConfig();
        if (config == null) {
            return 0;
        }
        return config.style;
    }

    /**
     * 是否支持的SDK版本
     */
    public static boolean isSupportedVersion() {
        int version = SdkConfig.versionCode;
        // True for version codes 6322 through 6399 and for 6406 and above; codes 6400 to 6405 and
        // anything below 6322 return false.
        return (version >= 6322 && version < 6400) || version >= 6406;
    }

    /**
     * 是否有URL
     */
    public static boolean hasUrl(AdModel adModel) {
        if (adModel == null) {
            return false;
        }
        AdInteractionConfig config = adModel.getInteractionConfig();
        if (config == null) {
            return false;
        }
        ViewSizeConfig sizeConfig = config.sizeConfig;
        return sizeConfig != null && sizeConfig.hasUrl();
    }

    /**
     * 是否启用点击功能
     */
    public static boolean isClickEnabled(AdModel adModel) {
        if (adModel == null) {
            return false;
        }
        AdInteractionConfig config = adModel.getInteractionConfig();
        if (config == null) {
            return false;
        }
        // Unlike the other helpers, click handling requires the enabled flag, and then at least
        // one click item with non-empty text.
        if (!config.enabled) {
            return false;
        }
        ClickConfig clickConfig = config.clickConfig;
        return clickConfig != null && clickConfig.hasValidItem();
    }

    /**
     * 获取点击配置
     */
    public static ClickConfig getClickConfig(AdModel adModel) {
        if (adModel == null) {
            return null;
        }
        AdInteractionConfig config = adModel.getInteractionConfig();
        if (config == null) {
            return null;
        }
        return config.clickConfig;
    }

    // ==================== 内部类 ====================

    /**
     * 视图尺寸配置
     */
    public static class ViewSizeConfig {

        /**
         * 类型
         */
        public int type;

        /**
         * 标题
         */
        public String title;

        /**
         * URL
         */
        public String url;

        /**
         * 模式 (1=全屏)
         */
        public int mode;

        /**
         * 最小高度 (dp)
         */
        public int minHeight;

        /**
         * 最小宽度 (dp)
         */
        public int minWidth;

        /**
         * 最小比例 (height/width)
         */
        public int maxRatio;

        /**
         * 标签
         */
        public String label;

        /**
         * 显示类型
         */
        public int displayType;

        /**
         * With null input the constructor returns before any field is read, so displayType stays 0
         * rather than the 2 used when the object is present but lacks that key.
         */
        public ViewSizeConfig(JSONObject json) {
            if (json == null) {
                return;
            }
            type = json.optInt(StringHelper.getString(""));
            title = json.optString(StringHelper.getString(""));
            url = json.optString(StringHelper.getString(""));
            mode = json.optInt(StringHelper.getString(""), 0);
            minHeight = json.optInt(StringHelper.getString(""), 0);
            minWidth = json.optInt(StringHelper.getString(""), 0);
            maxRatio = json.optInt(StringHelper.getString(""), 0);
            label = json.optString(StringHelper.getString(""));
            displayType = json.optInt(StringHelper.getString(""), 2);
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public boolean isFullScreen() {
            // Mode 1 is the only value treated as full screen.
            return mode == 1;
        }

        public String getLabel() {
            return label;
        }

        public int getDisplayType() {
            return displayType;
        }

        /**
         * 判断当前视图尺寸是否支持样式
         *
         * @param viewWidth  视图宽度(px)
         * @param viewHeight 视图高度(px)
         * @return true 支持, false 不支持
         */
        public boolean isSizeAllowed(int viewWidth, int viewHeight) {
            // Both sizes are converted to dp first because minWidth and minHeight are compared as
            // dp values.
            int widthDp = ViewUtils.pxToDp(SdkContext.getContext(), viewWidth);
            int heightDp = ViewUtils.pxToDp(SdkContext.getContext(), viewHeight);

            // A minimum of 0 turns that check off.
            if (minWidth != 0 && widthDp < minWidth) {
                return false;
            }
            if (minHeight != 0 && heightDp < minHeight) {
                return false;
            }
            // The ratio check is skipped when either dp size is 0, which also avoids dividing by
            // zero; such views pass if they cleared the minimums.
            if (widthDp != 0 && heightDp != 0) {
                float ratio = (float) heightDp / widthDp;
                // maxRatio acts as a lower bound on height divided by width. For a 360 by 640 dp
                // view the ratio is about 1.78, so a maxRatio of 1 allows it and 2 rejects it. The
                // default 0 allows any view that reaches here.
                return !(ratio < maxRatio);
            }
            return true;
        }

        /**
         * 是否有URL
         */
        public boolean hasUrl() {
            return !TextUtils.isEmpty(url);
        }
    }

    /**
     * 点击配置
     */
    public static class ClickConfig {

        /**
         * 主动作
         */
        public ItemConfig primary;

        /**
         * 次动作
         */
        public ItemConfig secondary;

        /**
         * Null input leaves both items null. Otherwise both are always created, each from possibly
         * null inner JSON, so an absent item becomes an ItemConfig with null text and type 0.
         */
        public ClickConfig(JSONObject json) {
            if (json == null) {
                return;
            }
            primary = new ItemConfig(json.optJSONObject(StringHelper.getString("")));
            secondary = new ItemConfig(json.optJSONObject(StringHelper.getString("")));
        }

        /**
         * 获取文案
         *
         * @param isHighlight true优先返回主动作文案，false优先次动作
         */
        public String getText(boolean isHighlight) {
            ItemConfig target;
            // Primary wins only when highlighting is asked for and it has text; otherwise
            // secondary is preferred, with primary as fallback. With both items texted, true
            // returns the primary text and false the secondary. With only primary texted both
            // calls return it, and with neither an empty string is returned.
            if (isHighlight && primary != null && primary.hasText()) {
                target = primary;
            } else if (secondary != null && secondary.hasText()) {
                target = secondary;
            } else if (primary != null && primary.hasText()) {
                target = primary;
            } else {
                return "";
            }
            return target.text;
        }

        /**
         * 是否有有效项
         */
        public boolean hasValidItem() {
            // True exactly when getText would return non-empty text.
            return (secondary != null && secondary.hasText())
                    || (primary != null && primary.hasText());
        }

        /**
         * 获取动作类型
         */
        public int getType() {
            // Primary's type is returned whenever the primary item exists, even when its text is
            // empty and getText would pick the secondary text; secondary's type is used only when
            // primary is null.
            if (primary != null) {
                return primary.type;
            }
            if (secondary != null) {
                return secondary.type;
            }
            return 0;
        }

        /**
         * 点击配置子项
         */
        public static class ItemConfig {
            public String text;
            public int type;

            /**
             * Null input leaves text null, so hasText is false and the item is passed over by
             * getText and hasValidItem.
             */
            public ItemConfig(JSONObject json) {
                if (json == null) {
                    return;
                }
                text = json.optString(StringHelper.getString(""));
                type = json.optInt(StringHelper.getString(""));
            }

            public boolean hasText() {
                return !TextUtils.isEmpty(text);
            }
        }
    }
}
