/*
 * Turns animation JSON into AnimationConfig objects and converts their stored text into values for
 * Android animators and views. parseAnimations reads a JSON array text and calls parseAnimation
 * for each object. parseAnimation resolves each scalar field through ExpressionResolver against
 * extData, then builds the pivot and keyframe maps. AnimationRunner uses the other static helpers
 * later to map repeat mode, repeat count, pivot text and interpolator name. No state is kept
 * between calls.
 */
package com.bytedance.adsdk.ugeno.animation;

import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.bytedance.adsdk.ugeno.expr.ExpressionResolver;
import com.bytedance.adsdk.ugeno.parse.ArrayResolver;
import com.bytedance.adsdk.ugeno.parse.NumberParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

// 帮助类
public class AnimationParser {
    /**
     * Calls equals on repeatMode, so it must not be null; one keyword gives REVERSE and every
     * other text gives RESTART.
     */
    public static int toValueType(String repeatMode) {
        if (repeatMode.equals(StringHelper.getString(""))) {
            return ValueAnimator.REVERSE;
        }
        return ValueAnimator.RESTART;
    }

    /**
     * Returns a repeat count, not a mode: negative gives INFINITE, 0 gives 1, and n gives n - 1,
     * so a configured 3 becomes 2 repeats, three runs in all.
     */
    public static int toRepeatMode(int repeatCount) {
        return repeatCount < 0 ? ValueAnimator.INFINITE :
                repeatCount == 0 ? 1 :
                        repeatCount - 1;
    }

    /**
     * 基于目标尺寸的维度解析方法
     *
     * @param rawValue     原始值字符串
     * @param targetSize   参考尺寸（宽度或高度）
     * @return 实际像素值
     */
    public static int parseDimension(String rawValue, int targetSize) {
        // 空值处理：默认居中
        if (TextUtils.isEmpty(rawValue)) {
            // A null or empty value centers the pivot: a width of 300 gives 150, and an odd 301
            // also gives 150 through integer division.
            return targetSize / 2;
        }

        // 关键字处理
        if (rawValue.equals(StringHelper.getString(""))) {
            return targetSize / 2;
        }
        // Either of two keywords selects the full size, e.g. 300 for a width of 300.
        if (rawValue.equals(StringHelper.getString("")) || rawValue.equals(StringHelper.getString(""))) {
            return targetSize;
        }
        // Either of two other keywords selects the near edge, 0.
        if (rawValue.equals(StringHelper.getString("")) || rawValue.equals(StringHelper.getString(""))) {
            return 0;
        }

        // 百分比格式处理
        if (rawValue.endsWith(StringHelper.getString(""))) {
            try {
                // The last character is dropped and the rest parsed as a float; a number of 25
                // with size 300 gives 300 * 25 / 100 = 75, and the int cast truncates, so 33.3 of
                // 100 gives 33.
                float percentage = Float.parseFloat(rawValue.substring(0, rawValue.length() - 1));
                return (int) (targetSize * percentage / 100f);
            } catch (NumberFormatException e) {
                return targetSize / 2; // 默认居中
            }
        }

        // 直接数值处理（无单位统一视为像素）
        try {
            // Only whole numbers pass here; "12.5" fails Integer.parseInt and falls back to the
            // center.
            return Integer.parseInt(rawValue);
        } catch (NumberFormatException e) {
            return targetSize / 2; // 默认居中
        }
    }

    /**
     * name must be non-null because equals is called on it; three names pick accelerate,
     * accelerate-decelerate and decelerate, and any other text gets a linear curve.
     */
    public static Interpolator parseInterpolator(String name) {
        if (name.equals(StringHelper.getString(""))) {
            return new AccelerateInterpolator();
        }
        if (name.equals(StringHelper.getString(""))) {
            return new AccelerateDecelerateInterpolator();
        }
        if (name.equals(StringHelper.getString(""))) {
            return new DecelerateInterpolator();
        }
        return new LinearInterpolator();
    }

    /**
     * 解析 "[x, y]" 格式的数组为 float[] (存储结果)
     *
     * @param str 输入字符串
     * @return float[] 数组，长度为2
     */
    public static float[] parseFloatPair(String str) {
        float[] result = new float[2]; // 始终返回长度2的数组
        JSONArray jsonArray = ArrayResolver.parseArray(str, (JSONArray) null);  // 使用JSONArray解析
        // Any input that does not parse to exactly two elements leaves both entries at 0, so a
        // three-element array yields {0, 0}; a non-numeric element becomes NaN through optDouble.
        if (jsonArray != null && jsonArray.length() == 2) {
            result[0] = (float) jsonArray.optDouble(0);
            result[1] = (float) jsonArray.optDouble(1);
        }
        return result;
    }

    /**
     * Unlike parseFloatPair, a missing or malformed pair gives null instead of defaults, and the
     * elements stay text so keywords and suffixed values reach parseDimension unchanged.
     */
    public static AnimationConfig.Pivot parsePivot(String s) {
        if (TextUtils.isEmpty(s)) {
            return null;
        }
        JSONArray jsonArray = ArrayResolver.parseArray(s, (JSONArray) null);  // 使用JSONArray解析
        if (jsonArray != null && jsonArray.length() == 2) {
            AnimationConfig.Pivot p = new AnimationConfig.Pivot();
            p.pivotX = jsonArray.optString(0);
            p.pivotY = jsonArray.optString(1);
            return p;
        } else {
            return null;
        }
    }

    // JSON 解析
    public static AnimationConfig parseAnimation(JSONObject animationJson, JSONObject extData) {
        if (animationJson == null) {
            return null;
        }

        AnimationConfig AnimationConfig = new AnimationConfig();
        // Each scalar field is read as text, resolved against extData, then parsed with a
        // fallback: start delay 0, enabled 1, duration 0, repeat count 1.
        AnimationConfig.setStartDelay(NumberParser.parseLong(ExpressionResolver.resolve(animationJson.optString(StringHelper.getString(""))
                , extData), 0L));
        AnimationConfig.setAnimationType(ExpressionResolver.resolve(animationJson.optString(StringHelper.getString("")), extData));
        AnimationConfig.setEnabled(NumberParser.parseInt(ExpressionResolver.resolve(animationJson.optString(StringHelper.getString(""))
                , extData), 1));
        AnimationConfig.setDuration(NumberParser.parseLong(ExpressionResolver.resolve(animationJson.optString(StringHelper.getString(""))
                , extData), 0L));
        AnimationConfig.setRepeatCount(NumberParser.parseInt(ExpressionResolver.resolve(animationJson.optString(StringHelper.getString(""))
                , extData), 1));
        AnimationConfig.setRepeatMode(ExpressionResolver.resolve(animationJson.optString(StringHelper.getString(""))
                , extData));
        // The pivot text is passed on without expression resolution, unlike the scalar fields.
        AnimationConfig.setPivot(parsePivot(animationJson.optString(StringHelper.getString(""))));
        // The second optString argument supplies the text used when the key is absent.
        AnimationConfig.setInterpolator(ExpressionResolver.resolve(animationJson.optString(StringHelper.getString(""), StringHelper.getString(""))
                , extData));
        // Bindings are kept as raw JSON; the runner later hands them to the effect factory.
        AnimationConfig.setBindings(animationJson.optJSONObject(StringHelper.getString("")));
        AnimationConfig.setKeyframes(parseKeyframes(animationJson.optJSONArray(StringHelper.getString("")), extData));
        return AnimationConfig;
    }

    /**
     * Returns null for empty text or an empty array, and skips non-object entries, so the list can
     * be shorter than the array; malformed JSON is rethrown as an unchecked RuntimeException.
     */
    public static List<AnimationConfig> parseAnimations(String keyframes, JSONObject extData) {
        if (TextUtils.isEmpty(keyframes)) {
            return null;
        }
        List<AnimationConfig> AnimationConfigs = new ArrayList<>();
        try {
            JSONArray animationsJson = new JSONArray(keyframes);
            if (animationsJson.length() <= 0) {
                return null;
            }
            for (int i = 0; i < animationsJson.length(); i++) {
                JSONObject animationJson = animationsJson.optJSONObject(i);
                if (animationJson != null) {
                    AnimationConfigs.add(parseAnimation(animationJson, extData));
                }
            }
            return AnimationConfigs;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 解析关键帧数据，按属性名汇总各时间点的取值。
     *
     * @param keyframes 关键帧JSON数组，每个元素包含一个时间点字段和若干属性字段。
     * @return 属性名到（时间点 → 取值）的映射；数组为空时返回 null。
     */
    public static Map<String, TreeMap<Float, String>> parseKeyframes(JSONArray keyframes, JSONObject extData) {
        if (keyframes == null || keyframes.length() <= 0) {
            return null;
        }
        Map<String, TreeMap<Float, String>> propertyMap = new HashMap<>();
        for (int i = 0; i < keyframes.length(); i++) {
            JSONObject keyframe = keyframes.optJSONObject(i);
            if (keyframe == null) {
                continue;
            }
            // A missing or non-numeric offset reads as NaN through optDouble.
            float offset = (float) keyframe.optDouble(StringHelper.getString(""));

            Iterator<String> keys = keyframe.keys();
            while (keys.hasNext()) {
                String propertyName = keys.next();
                TreeMap<Float, String> timeStampMap = propertyMap.get(propertyName);
                // One reserved key is skipped instead of being stored as a property.
                if (TextUtils.equals(propertyName, StringHelper.getString(""))) {
                    continue;
                }
                // The first frame that names a property creates its map and later frames add to
                // it; two frames with the same offset keep the later value because put replaces.
                if (!propertyMap.containsKey(propertyName) || timeStampMap == null) {
                    timeStampMap = new TreeMap<>();
                    String propertyValue = ExpressionResolver.resolve(keyframe.optString(propertyName), extData);
                    timeStampMap.put(offset, propertyValue);
                    propertyMap.put(propertyName, timeStampMap);
                } else {
                    String propertyValue = ExpressionResolver.resolve(keyframe.optString(propertyName), extData);
                    timeStampMap.put(offset, propertyValue);
                }
            }
        }
        return propertyMap;
    }
}
