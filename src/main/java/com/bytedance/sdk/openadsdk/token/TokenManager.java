/*
 * Holds one process-wide TokenManager, which wires up a token provider and tracks the latest
 * token. The constructor derives timeoutLevel from the config response, then calls init, which
 * builds the provider parameters and registers an observer that stores each loaded token. A true
 * result from init sets ready. request, report and setUserId do nothing until ready is set, and
 * they act only once ensureClient finds a handle. The static getters pick the name for the first
 * construction; later calls return the existing instance whatever name they pass.
 */
package com.bytedance.sdk.openadsdk.token;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.config.TypeHolder;
import com.bytedance.sdk.openadsdk.core.SdkConfig;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.SdkSettings2;
import com.bytedance.sdk.openadsdk.core.appenv.AppLogHelper;
import com.bytedance.sdk.openadsdk.core.config.SdkConfigStore;
import com.bytedance.sdk.openadsdk.wrapper.model.config.ConfigResponse;
import com.volcengine.mobsecBiz.metasec.listener.PglITokenObserver;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import app.download.core.ForwardingLogger;
import app.download.core.PgluWrapper;
import app.download.core.SdkHelper;
import app.download.core.StringHelper;

import ms.bz.bd.c.Pgl.n0;

public class TokenManager {
    public static volatile TokenManager instance;
    public static volatile TypeHolder config;
    public static volatile String token = "";
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public final String appId;
    public volatile boolean ready;
    public volatile int timeoutLevel = 99999;
    public ForwardingLogger client;
    public volatile String userId;

    /**
     * The name reaches the builder only when GDPR handling is enabled and personalisation is off.
     * Any Throwable is logged and returns false, which leaves ready false for the life of the
     * instance.
     */
    private boolean init(String name) {
        try {
            Context context = SdkContext.getContext();

            {
                PgluWrapper.PgluBuilder pgluBuilder = new PgluWrapper.PgluBuilder(StringHelper.getString(""), appId, StringHelper.getString(""), timeoutLevel);
                PglITokenObserver observer = new PglITokenObserver() {
                    public void onTokenLoaded(String t) {
                        // The token is always saved, but only a non-empty one is also written as
                        // the zone id, which fetchToken falls back to.
                        saveToken(t);
                        if (!TextUtils.isEmpty(t)) {
                            SdkConfigStore.getInstance().setZoneId(t);
                        }
                    }
                };
                pgluBuilder.observers.add(observer);
                if (!SdkSettings2.instance().isGdprEnabled()) {
                    pgluBuilder.headers.put(StringHelper.getString(""), StringHelper.getString(""));
                } else if (!SdkSettings2.instance().isPersonalized()) {
                    pgluBuilder.setName(name);
                }
                if (!SdkSettings2.instance().isDataCollectionAllowed()) {
                    pgluBuilder.headers.put(StringHelper.getString(""), StringHelper.getString(""));
                }
                if (!SdkSettings2.instance().isCustomLoadEnabled()) {
                    pgluBuilder.headers.put(StringHelper.getString(""), StringHelper.getString(""));
                }
                pgluBuilder.userId = userId;
                pgluBuilder.mode = 1;
                pgluBuilder.mode = 1;
                PgluWrapper pgluWrapper = new PgluWrapper(pgluBuilder, 0);
                // Both native calls hold the SdkHelper class lock, so concurrent initialisation
                // paths cannot run them at the same time.
                synchronized (SdkHelper.class) {
                    n0.d(context, pgluWrapper.base);
                }
            }

            {
                String param1 = StringHelper.getString("");
                synchronized (SdkHelper.class) {
                    n0.c(param1);
                }
                ensureClient();
                return true;
            }
        } catch (Throwable t) {
            LogUtils.error(StringHelper.getString(""), StringHelper.getString(""), t);
            return false;
        }
    }

    /**
     * Returns an empty mutable map when not ready or when no client handle could be found, never
     * null.
     */
    public Map<String, String> request(String others, byte[] vlist) {
        if (!ready) {
            return new HashMap<>();
        }
        ensureClient();
        if (client != null) {
            return client.delegate.load(others, vlist);
        }
        return new HashMap<>();
    }

    public void report(String user) {
        if (!ready) {
            return;
        }
        ensureClient();
        if (client != null) {
            client.delegate.onBegin(user);
        }
    }

    /**
     * Empty or unchanged ids are ignored. userId is updated only when a client exists, so without
     * one a later call with the same id is forwarded again.
     */
    public void setUserId(String u) {
        if (!ready) {
            return;
        }
        ensureClient();
        if (TextUtils.isEmpty(u)) {
            return;
        }
        if (u.equals(userId)) {
            return;
        }
        if (client != null) {
            userId = u;
            client.delegate.onEnd(u);
        }
    }

    /**
     * timeoutLevel starts at 99999. Missing any of the first three flags gives 290; otherwise a
     * missing fourth gives 810. A non-strict response with sdkVersion of at least 4600 then forces
     * 290. For example, all four flags present, not strict, version 4700 gives 290; strict gives
     * 99999. With a null response it stays 99999.
     */
    public TokenManager(String name) {
        String appId = SdkSettings2.instance().getAppId();
        {
            ConfigResponse cr = SdkSettings2.instance().getConfigResponse();
            if (cr != null) {
                if (!cr.hasPrimary() || !cr.hasSecondary() || !cr.hasTertiary()) {
                    timeoutLevel = 290;
                } else if (!cr.hasQuaternary()) {
                    timeoutLevel = 810;
                }
                if (SdkConfig.sdkVersion >= 4600 && !cr.isStrict()) {
                    timeoutLevel = 290;
                }
            }
        }
        userId = null;
        this.appId = appId;
        this.ready = init(name);
    }

    public static String saveToken(String t) {
        token = t;
        return t;
    }

    private void ensureClient() {
        if (client == null) {
            client = SdkHelper.findHandle(StringHelper.getString(""));
        }
    }

    /**
     * Double-checked locking on the volatile instance, so only the first caller's name is used.
     */
    public static TokenManager getInstance(String name) {
        if (instance == null) {
            synchronized (TokenManager.class) {
                if (instance == null) {
                    instance = new TokenManager(name);
                }
            }
        }
        return instance;
    }

    public static TokenManager getCurrent() {
        return instance;
    }

    /**
     * When settings are disabled, the instance is created with a null name. When enabled, a set
     * config supplies the user id as the name; without a config, an instance is created only if
     * createIfMissing is true, otherwise null is returned.
     */
    public static TokenManager getOrCreate(boolean createIfMissing) {
        if (SdkSettings2.instance().isEnabled()) {
            if (config != null) {
                if (instance != null) {
                    return instance;
                }
                return getInstance(AppLogHelper.getUserIdForEvent(config));
            }
            if (createIfMissing) {
                return getInstance(StringHelper.getString(""));
            }
            return null;
        }
        return getInstance(null);
    }

    /**
     * Stores the config before forcing creation, so an instance created here takes its name from
     * this config.
     */
    public static void setConfig(TypeHolder config) {
        TokenManager.config = config;
        getOrCreate(true);
    }

    /**
     * An empty cached token is refilled from the zone id that the token observer also stores.
     */
    public static String fetchToken() {
        if (TextUtils.isEmpty(token)) {
            token = SdkConfigStore.getInstance().getZoneId();
        }
        return token;
    }
}
