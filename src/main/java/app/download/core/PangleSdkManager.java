/*
 * Process-wide manager that initializes the TTAdSdk ad SDK with mediation enabled. getInstance
 * creates the singleton lazily with double-checked locking. init builds the SDK config from appId
 * and the current app name, then starts the SDK. A successful start sets initialized and logs the
 * time elapsed since startTime.
 */
package app.download.core;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import java.util.HashMap;

import org.jetbrains.annotations.Nullable;

public final class PangleSdkManager extends AdEngineBase {
    @Nullable
    public static volatile PangleSdkManager instance;
    /**
     * Set only by the start success callback; a failed start leaves it false.
     */
    public boolean initialized;
    @Nullable
    public String appId;
    /**
     * When start succeeds, this is subtracted from System.currentTimeMillis() to log the startup
     * duration in milliseconds.
     */
    public long startTime;

    @Nullable
    public static final PangleSdkManager getInstance() {
        if (instance == null) {
            synchronized (PangleSdkManager.class) {
                if (instance == null) {
                    instance = new PangleSdkManager();
                }
            }
        }
        return instance;
    }

    public final void init() {
        Context context = ActivityTracker4.getCurrentContext();
        String adId;
        // With no tracked current context, the SDK is initialized with a null context and a null
        // app name.
        Context app = (context != null) ? context.getApplicationContext() : null;
        if (app != null) {
            adId = ScreenUtils.getAppName(app);
        } else {
            adId = null;
        }
        TTAdSdk.init(app, new TTAdConfig.Builder()
                .appId(appId)
                .appName(adId)
                .allowShowNotify(true)
                .debug(AppContextHolder.helper.debugMode)
                .useMediation(true)
                .supportMultiProcess(false)
                .directDownloadNetworkType(2)
                .build());
        // start is called right after init; its callback may arrive later, so initialized stays
        // false until success runs.
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                PangleSdkManager.this.initialized = true;
                StringBuilder logBuilder = new StringBuilder(StringHelper.getString(StringHelper.getString("")));
                logBuilder.append(appId);
                logBuilder.append(StringHelper.getString(StringHelper.getString("")));
                logBuilder.append(System.currentTimeMillis() - startTime);

                AdLogger.error(logBuilder.toString());
            }

            @Override
            public void fail(int code, @Nullable String message) {
                // A failure is only logged; no retry happens here, and initialized stays false.
                StringBuilder logBuilder = new StringBuilder(StringHelper.getString(StringHelper.getString("")));
                logBuilder.append(code);
                logBuilder.append(StringHelper.getString(StringHelper.getString("")));
                logBuilder.append(message);

                AdLogger.error(logBuilder.toString());
            }
        });
    }

    public PangleSdkManager() {
        new HashMap<>();
    }
}
