// Stand-in for the ad SDK's service registry: the SDK is not started here, so nothing is registered and no context is set until a caller does it
package com.kwad.sdk.service;

import android.content.Context;

import com.kwad.sdk.core.log.Logger2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ServiceProvider {
    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();
    private static Context context;

    private ServiceProvider() {
    }

    public static <T> void put(Class<T> type, T service) {
        SERVICES.put(type, service);
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Class<T> type) {
        return (T) SERVICES.get(type);
    }

    /** The SDK's start settings; the SDK is not started here, so its app id stays empty. */
    public static final class SdkConfig {
        public String appId = "";
    }

    private static final SdkConfig SDK_CONFIG = new SdkConfig();

    public static SdkConfig getSdkConfig() {
        return SDK_CONFIG;
    }

    public static String getSdkVersion() {
        return "";
    }

    public static void setContext(Context appContext) {
        context = appContext;
    }

    public static Context getContext() {
        return context;
    }

    public static void reportSdkCaughtException(Throwable throwable) {
        Logger2.printStackTraceOnly(throwable);
    }
}
