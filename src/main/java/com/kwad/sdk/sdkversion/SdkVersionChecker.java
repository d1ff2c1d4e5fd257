/*
 * On a background task, reads a sub-object of the app config and, when its enabled field is 1,
 * uses reflection to load a class named in that config. If the class loads, it calls named methods
 * on it to get a version string and an app id. It also records whether a second named class
 * exists. The result is reported through CommercialReporter with a rate of 0.01. Each step returns
 * without reporting when the config section is missing, fails to parse, is not enabled, or the
 * class does not load.
 */
package com.kwad.sdk.sdkversion;

import androidx.annotation.Nullable;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.model.CommercialCallback;
import com.kwad.sdk.core.config.AppConfigManager;
import com.kwad.sdk.function.JsonFieldExtractor;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.ReflectUtils;
import com.kwad.sdk.utils.ScheduledTask;
import com.kwad.sdk.utils.TaskScheduler;
import com.kwai.adclient.kscommerciallogger.model.CommercialLogType;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class SdkVersionChecker {

    /**
     * Moves the check onto TaskScheduler so the config read and the reflection run off the calling
     * thread.
     */
    public static void scheduleCheck() {
        TaskScheduler.execute(new ScheduledTask() {
            @Override
            public final void doTask() {
                SdkVersionChecker.runCheck();
            }
        });
    }

    public static void runCheck() {
        checkConfig();
    }

    public static void checkConfig() {
        // The extractor pulls one named child object out of the config JSON; a null result means
        // the section is absent and the check stops.
        JSONObject configJson = AppConfigManager.getInstance().getAppConfigData(null, new JsonFieldExtractor() {
            @Override
            public final Object apply(Object input) {
                return ((JSONObject) input).optJSONObject(StringHelper.getString(""));
            }
        });
        if (configJson == null) {
            return;
        }
        SdkVersionConfig config = new SdkVersionConfig();
        // Any Throwable from parsing ends the check without a report.
        try {
            config.parseJson(configJson);
        } catch (Throwable ignored) {
            return;
        }

        // Any value other than exactly 1 stops the check here.
        if (config.enabled != 1) {
            return;
        }
        SdkVersionInfo versionInfo = probeSdk(ServiceProvider.getContext().getClassLoader(), config);
        if (versionInfo != null) {
            // A report is built only when probeSdk found the class; the probe result is attached
            // as the event data.
            CommercialReporter.report(CommercialEventBuilder.create()
                    .setAction(StringHelper.getString(""))
                    .setRate(0.01)
                    .addParam(StringHelper.getString(""), StringHelper.getString(""))
                    .setData(versionInfo)
                    .build(CommercialLogType.DEFAULT));
        }
    }

    @Nullable
    public static SdkVersionInfo probeSdk(ClassLoader classLoader, SdkVersionConfig config) {
        // Loaded through the app context's class loader; a null class means that code is not
        // present, and nothing is reported.
        Class<?> clazz = ReflectUtils.loadClass(config.sdkClassName, classLoader);
        if (clazz == null) {
            return null;
        }
        SdkVersionInfo info = new SdkVersionInfo();
        // The second class is checked without the given class loader, and the result is stored as
        // 1 or 0.
        info.classExists = ReflectUtils.classExists(config.probeClassName) ? 1 : 0;

        // The instance comes from a named static method, and the version and app id are read from
        // it; each result is cast to String, so a return of another type throws ClassCastException
        // out of the task.
        Object sdkInstance = ReflectUtils.callStaticMethod(clazz, config.instanceMethodName);
        info.sdkVersion = (String) ReflectUtils.callMethod(sdkInstance, config.versionMethodName);
        info.appId = (String) ReflectUtils.callMethod(sdkInstance, config.appIdMethodName);
        return info;
    }

    /**
     * Filled by parseJson from the config section, so every class and method name used by probeSdk
     * comes from config.
     */
    @KsJson
    public static class SdkVersionConfig extends CommercialCallback {
        public int enabled;
        public String sdkClassName;
        public String probeClassName;
        public String instanceMethodName;
        public String versionMethodName;
        public String appIdMethodName;
    }

    /**
     * Payload attached to the report through setData, with classExists as 1 or 0.
     */
    @KsJson
    public static class SdkVersionInfo extends CommercialCallback {
        public int classExists;
        public String sdkVersion;
        public String appId;
    }
}
