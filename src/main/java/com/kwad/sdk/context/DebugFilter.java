/*
 * Decides whether an Android Context should be intercepted, using one process-wide filter config
 * that is loaded once in the background. init schedules a task that installs an empty config and
 * then fills it from the app config data. shouldIntercept reads that shared config and requires
 * three things: the context's class name matches a listed pattern, some frame of the calling
 * thread's stack matches a class-and-method rule, and both lists are non-empty.
 */
package com.kwad.sdk.context;

import android.content.Context;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.json.JsonParsable;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.kwad.sdk.utils.CollectionUtils;
import com.kwad.sdk.utils.ScheduledTask;
import com.kwad.sdk.utils.TaskScheduler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class DebugFilter {

    /**
     * Set by the first init call and never cleared here, so every later init call returns at once.
     */
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Stays null until the scheduled task runs, and shouldIntercept answers false during that
     * time.
     */
    public static FilterConfig config;

    @KsJson
    public static class FilterConfig extends JsonParsable {
        public List<String> classNames;
        public List<StackRule> stackRules;

        @KsJson
        public static class StackRule extends JsonParsable {
            public String className;
            public String methodName;
        }
    }

    public static void init() {
        // getAndSet lets exactly one caller through, even when several threads call init at the
        // same time.
        if (initialized.getAndSet(true)) {
            return;
        }
        TaskScheduler.execute(new ScheduledTask() {
            @Override
            public final void doTask() {
                // The empty config is installed before parsing so that getConfig returns an object
                // for parseJson to fill in place.
                setConfig(new FilterConfig());
                try {
                    final JSONObject appConfigData = ServiceProvider.get(ConfigService.class)
                            .getAppConfigData(null,
                                    jsonObject -> {
                                        if (jsonObject != null) {
                                            jsonObject.optJSONObject(StringHelper.getString(""));
                                        }
                                        return null;
                                    });
                    // If this parse or the config lookup throws, the catch below swallows it and
                    // leaves the empty config installed.
                    getConfig().parseJson(appConfigData);
                } catch (Throwable ignored) {

                }

            }
        });
    }

    public static FilterConfig getConfig() {
        return config;
    }

    public static FilterConfig setConfig(FilterConfig config) {
        DebugFilter.config = config;
        return config;
    }

    public static boolean isBlockedContext(Context context, FilterConfig config) {
        final String name = context.getClass().getName();
        // Loops over a copy of the list, so changes made to config.classNames during the loop
        // don't affect it. The first pattern that matches ends the search.
        for (String className : new CopyOnWriteArrayList<>(config.classNames)) {
            if (CollectionUtils.matches(className, name)) {
                Logger2.d(StringHelper.getString(""),
                        StringHelper.getString(""));
                return true;
            }
        }
        return false;
    }

    public static boolean matchesStackFrame(StackTraceElement element, FilterConfig config) {
        final String cName = element.getClassName();
        final String mName = element.getMethodName();
        for (FilterConfig.StackRule rule : new CopyOnWriteArrayList<>(config.stackRules)) {
            final String matchClass = rule.className;
            final String matchMethod = rule.methodName;
            // Class and method must both match within the same rule. A class match in one rule and
            // a method match in another doesn't count.
            if (CollectionUtils.matches(matchClass, cName)
                    && CollectionUtils.matches(matchMethod, mName)) {
                Logger2.d(StringHelper.getString(""),
                        StringHelper.getString(""));
                return true;
            }
        }
        return false;
    }

    // True only when the context class is listed and a frame of the current stack matches a rule.
    public static boolean shouldIntercept(Context context) {
        if (config == null) {
            return false;
        }
        if (CollectionUtils.isEmpty(config.classNames)
                || CollectionUtils.isEmpty(config.stackRules)) {
            return false;
        }

        if (!isBlockedContext(context, config)) {
            return false;
        }

        // The trace also holds frames for getStackTrace and for this method, so a rule naming them
        // would match.
        final StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();

        for (StackTraceElement element : stackTrace) {
            if (matchesStackFrame(element, config)) {
                return true;
            }
        }

        return false;
    }
}
