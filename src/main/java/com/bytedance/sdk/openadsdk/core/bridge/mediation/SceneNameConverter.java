/*
 * Converts a scene value into a scene-name String. A String passes through unchanged unless it
 * equals one particular name, which normalizeSceneName rewrites. A TTAdConstant.RitScenes constant
 * yields its getScenesName result when the probed class is present; any other input, including
 * null, returns null.
 */
package com.bytedance.sdk.openadsdk.core.bridge.mediation;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConstant;

import app.download.core.StringHelper;

/**
 * 场景名转换器
 */
public class SceneNameConverter {

    public static Boolean supported = null;

    /**
     * 判断所需的类是否存在，结果会被缓存
     */
    public static boolean isSupported() {
        if (supported == null) {
            try {
                Class.forName(StringHelper.getString(""));
                supported = true;
            } catch (Throwable throwable) {
                supported = false;
            }
        }
        return supported;
    }

    public static String toSceneName(Object object) {
        if (object == null) {
            return null;
        }
        if (object instanceof String) {
            String sceneName = (String) object;
            // The match ignores case, so every casing of that name is normalized.
            if (StringHelper.getString("").equalsIgnoreCase(sceneName)) {
                return normalizeSceneName(sceneName);
            }
            return sceneName;
        }
        try {
            // A RitScenes value when the class is unavailable, or an object of any other type,
            // ends up as null below.
            if (isSupported()) {
                if (object instanceof TTAdConstant.RitScenes) {
                    return ((TTAdConstant.RitScenes) object).getScenesName();
                }
            }
        } catch (Throwable throwable) {
            //ignore
        }
        return null;
    }

    /**
     * Applies at most one substring replacement, the first whose search text occurs. If neither
     * occurs, the result is an empty string rather than the input; null or empty input also gives
     * an empty string.
     */
    public static String normalizeSceneName(String type) {
        if (TextUtils.isEmpty(type)) {
            return "";
        }
        String firstReplacement = StringHelper.getString("");
        String secondReplacement = StringHelper.getString("");
        String types = "";
        if (type.contains(StringHelper.getString(""))) {
            types = type.replace(StringHelper.getString(""), firstReplacement);
        } else if (type.contains(StringHelper.getString(""))) {
            types = type.replace(StringHelper.getString(""), secondReplacement);
        }
        return types;
    }
}
