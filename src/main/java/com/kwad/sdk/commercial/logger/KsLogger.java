/*
 * Implements the Logger interface by passing each debug, error, info, verbose and warning message
 * to the shared SampleManager's recordEvent, with a constant level key per method. One instance is
 * reached through getInstance and added to Logger2 by register. init sets SampleManager up with
 * device and app details and a listener that routes its HTTP requests through AppContextService.
 * It also registers an activity lifecycle callback that refreshes samples after the app returns to
 * the foreground. The initialized flag makes later init calls return at once.
 */
package com.kwad.sdk.commercial.logger;

import android.content.Context;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.sdk.components.EncryptConfig;
import com.kwad.sdk.core.lifecycle.ActivityLifecycleCallback;
import com.kwad.sdk.core.lifecycle.ActivityLifecycleRegistry;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.log.api.Logger;
import com.kwad.sdk.report.DeviceInfo;
import com.kwad.sdk.report.SampleListener;
import com.kwad.sdk.report.SampleManager;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AppContextService;
import com.kwad.sdk.utils.DeviceUtils;
import com.kwad.sdk.utils.ScheduledTask;
import com.kwad.sdk.utils.TaskScheduler;

import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import app.download.core.StringHelper;

public final class KsLogger implements Logger {
    /**
     * Set only at the end of a successful init; a throw anywhere in init leaves it false, so the
     * next init call runs every step again.
     */
    public final AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * INSTANCE is created when SingletonHolder is first initialized, and class initialization runs
     * at most once, so a single KsLogger exists.
     */
    public static final class SingletonHolder {
        public static final KsLogger INSTANCE = new KsLogger();

        public static KsLogger getInstance() {
            return INSTANCE;
        }
    }

    public static KsLogger getInstance() {
        return SingletonHolder.getInstance();
    }

    @InvokeBy(
            invokerClass = Logger2.class,
            methodId = "registerLogger"
    )
    public static void register() {
        // Adds the shared instance rather than a new one, so the logger Logger2 holds is the same
        // object that init configures.
        Logger2.addLogger(KsLogger.getInstance());
    }

    public final void init(String configKey) {
        try {
            // Returning early keeps a second init from setting SampleManager up again or adding a
            // second lifecycle callback.
            if (initialized.get()) {
                return;
            }
            Context context = ServiceProvider.getContext();
            // The listener methods below keep a reference to this same service instance, so user
            // id, headers and network calls all come from one source.
            AppContextService appContextService = ServiceProvider.get(AppContextService.class);
            // Device identifiers, SDK config, the encryption setting and host app details are each
            // read once, at this call.
            SampleManager.getInstance().init(configKey,
                    DeviceInfo.create()
                            .setAppId(ServiceProvider.getSdkConfig().appId)
                            .setSdkVersion(ServiceProvider.getSdkVersion())
                            .setOaid(DeviceUtils.getOaid())
                            .setAndroidId(DeviceUtils.getAndroidId(context))
                            .setDeviceId(DeviceUtils.getDeviceId())
                            .setHardwareId(DeviceUtils.getHardwareId(context))
                            .setUserId(appContextService.getUserId())
                            .setEncryptDisable(EncryptConfig.encryptDisable())
                            .setAppVersion(appContextService.getAppVersion())
                            .setHeaders(appContextService.getHeaders())
                            .setExtras(appContextService.getExtras()),
                    new SampleListener() {
                        @Override
                        public final void doPost(String url, Map<String, String> headers, String body) {
                            // SampleManager's posts are passed to AppContextService.doPost with
                            // url, headers and body unchanged.
                            appContextService.doPost(url, headers, body);
                        }

                        @Override
                        public final String doGet(String url) {
                            // GET results come back from AppContextService.doGet as they are.
                            return appContextService.doGet(url);
                        }
                    });
            // The registry is initialized before the callback below is registered with it.
            ActivityLifecycleRegistry.init();
            ActivityLifecycleRegistry.register(new ActivityLifecycleCallback() {
                @Override
                public final void onBackToBackground() {
                    super.onBackToBackground();
                }

                @Override
                public final void onBackToForeground() {
                    super.onBackToForeground();
                    // Refresh a few seconds after the app returns to the foreground.
                    TaskScheduler.schedule(new ScheduledTask() {
                        @Override
                        public final void doTask() {
                            SampleManager.getInstance().refreshSamples();
                        }
                    }, 3L, TimeUnit.SECONDS);
                }
            });
            initialized.set(true);
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    @Override
    public final void d(String tag, String msg) {
        // Each level method passes its own constant level key with the tag and message to
        // recordEvent; this method writes nothing anywhere else.
        SampleManager.getInstance().recordEvent(StringHelper.getString("Cw=="), tag, msg);
    }

    @Override
    public final void e(String tag, String msg) {
        SampleManager.getInstance().recordEvent(StringHelper.getString("Cg=="), tag, msg);
    }

    @Override
    public final void i(String tag, String msg) {
        SampleManager.getInstance().recordEvent(StringHelper.getString("Bg=="), tag, msg);
    }

    @Override
    public final void printStackTraceOnly(Throwable th) {

    }

    @Override
    public final void v(String tag, String msg) {
        SampleManager.getInstance().recordEvent(StringHelper.getString("GQ=="), tag, msg);
    }

    @Override
    public final void v(String tag, String msg, boolean flag) {
        // The flag argument does not change the call: this overload records exactly as the
        // two-argument v does.
        SampleManager.getInstance().recordEvent(StringHelper.getString("GQ=="), tag, msg);
    }

    @Override
    public final void w(String tag, String msg) {
        SampleManager.getInstance().recordEvent(StringHelper.getString("GA=="), tag, msg);
    }

    @Override
    public final void w(String tag, String msg, boolean flag) {
        // As with v, the flag does not change the call; this records exactly as the two-argument w
        // does.
        SampleManager.getInstance().recordEvent(StringHelper.getString("GA=="), tag, msg);
    }
}
