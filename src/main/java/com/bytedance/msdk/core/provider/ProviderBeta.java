/*
 * Provider that differs from the other two mainly in its enabled check,
 * SdkSwitchConfig.isPlaybackMode(), and in reading its SDK name through getBetaSdkName. Channel,
 * scene and label come from StringHelper, while key and converter are mutable fields that
 * ProviderUtils fills in while loading converters from config.
 */
package com.bytedance.msdk.core.provider;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.core.SdkSettings2;
import com.bytedance.sdk.openadsdk.core.settings2.SdkSwitchConfig;

import java.util.function.Function;

import app.download.core.StringHelper;

public class ProviderBeta implements Provider {
    public String key;
    public Function<SparseArray<Object>, Object> converter;

    @Override
    public Function<SparseArray<Object>, Object> getConverter() {
        return converter;
    }

    @Override
    public String getChannel() {
        return StringHelper.getString("");
    }

    @Override
    public String getScene() {
        return StringHelper.getString("");
    }

    @Override
    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public void setConverter(Function<SparseArray<Object>, Object> converter) {
        this.converter = converter;
    }

    @Override
    public boolean isEnabled() {
        // findConverter stops with null when this returns false, so no converter is found or
        // loaded for this provider while the mode is off.
        return SdkSwitchConfig.isPlaybackMode();
    }

    @Override
    public String getLabel() {
        return StringHelper.getString("");
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public Function<SparseArray<Object>, Object> createConverter() {
        // Goes through loadDefaultConverter, which applies the provider converter to a type 10000
        // message, instead of handing back the stored converter itself.
        return ProviderUtils.loadDefaultConverter(StringHelper.getString(""));
    }

    @Override
    public String getSdkName() {
        return SdkSettings2.getInstance().getBetaSdkName();
    }
}
