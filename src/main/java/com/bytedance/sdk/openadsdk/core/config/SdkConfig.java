/*
 * Holds the SDK's remote switches and settings: a splash switch, a frequency, a host, a limit, a
 * count, a report switch and a log switch. Each value is cached in an atomic field that starts at
 * Integer.MAX_VALUE, meaning "not loaded yet", and is read lazily from one of two stores. The
 * localMode flag picks the store: ProviderStore when it is true, plugin SharedPreferences
 * otherwise. parseConfig takes a JSON payload, updates the cached fields and persists them.
 * scheduleFetch runs fetchConfig on a background task, which may send a request to a URL built
 * from the cached host and run device-info collection when the splash switch is on.
 */
package com.bytedance.sdk.openadsdk.core.config;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bytedance.sdk.component.storage.shared.provider.ProviderStore;
import com.bytedance.sdk.component.threadpool.TaskExecutor;
import com.bytedance.sdk.component.threadpool.NamedTask;
import com.bytedance.sdk.component.tt.HttpResponse;
import com.bytedance.sdk.component.tt.cache.BaseRequest;
import com.bytedance.sdk.component.tt.cache.UrlRequest;
import com.bytedance.sdk.component.tt.callback.ResponseCallback;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.api.plugin.PluginDirs;
import com.bytedance.sdk.openadsdk.core.DeviceInfo;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.component.splash.cache.SplashCacheLoader;
import com.bytedance.sdk.openadsdk.core.appenv.BooleanCache;
import com.bytedance.sdk.openadsdk.core.appenv.DeviceInfoCollector;
import com.bytedance.sdk.openadsdk.core.appenv.SoftDecManager;
import com.bytedance.sdk.openadsdk.core.plugin.AdGuard;
import com.bytedance.sdk.openadsdk.core.request.AdCoreLoader;
import com.bytedance.sdk.openadsdk.core.snapshot.DeviceSnapshot;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * Process-wide singleton; every accessor shares the fields below, so a value set by parseConfig is
 * seen by all later getters without rereading storage.
 */
public final class SdkConfig {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    public static volatile SdkConfig instance;

    /**
     * True once loadLocalMode has read the stored mode; later calls return the cached localMode
     * without touching ProviderStore.
     */
    public volatile boolean initialized;
    /**
     * Created lazily by whichever accessor first needs SharedPreferences; it is reused afterwards
     * and is never read when localMode is true.
     */
    public SharedPreferences prefs;

    /**
     * Integer.MAX_VALUE here and in the fields below marks "not loaded"; the first getter call
     * replaces it with the stored value or a default.
     */
    public AtomicInteger splashSwitch = new AtomicInteger(Integer.MAX_VALUE);
    public AtomicInteger frequency = new AtomicInteger(Integer.MAX_VALUE);
    /**
     * Stays null until getCachedHost or parseConfig fills it; getCachedHost rereads storage
     * whenever it is empty.
     */
    public volatile String cachedHost = null;
    public AtomicInteger limit = new AtomicInteger(Integer.MAX_VALUE);
    public AtomicInteger count = new AtomicInteger(Integer.MAX_VALUE);
    public AtomicInteger reportSwitch = new AtomicInteger(Integer.MAX_VALUE);
    public AtomicInteger logSwitch = new AtomicInteger(Integer.MAX_VALUE);
    /**
     * Double-checked locking, so the class lock is taken only while the instance is still null.
     */
    public static SdkConfig getInstance() {
        if (instance == null) {
            synchronized (SdkConfig.class) {
                if (instance == null) {
                    instance = new SdkConfig();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null when no host can be resolved, and callers such as fetchConfig skip the request
     * in that case; otherwise the host and the feature are substituted into a format template.
     */
    public static String buildUrl(String feature) {
        String host = getInstance().getCachedHost();
        if (TextUtils.isEmpty(host)) {
            return null;
        }
        return String.format(StringHelper.getString(""), host, feature);
    }

    /**
     * Creates a fresh DeviceSnapshot and passes it through DeviceInfo's calls in a fixed order,
     * from attach to flush; each call receives the same snapshot object.
     */
    private void initComponents() {
        DeviceSnapshot deviceSnapshot = new DeviceSnapshot();
        DeviceInfo.attach(deviceSnapshot);
        DeviceInfo.prepare();
        DeviceInfo.load(deviceSnapshot);
        DeviceInfo.fill(deviceSnapshot);
        DeviceInfo.sync(deviceSnapshot);
        DeviceInfo.update(deviceSnapshot);
        DeviceInfo.flush();
    }

    /**
     * Opens the plugin-scoped preferences file in mode 0, which is Context.MODE_PRIVATE.
     */
    private SharedPreferences getPrefs() {
        return PluginDirs.getSharedPreferences(SdkContext.getContext(), StringHelper.getString(""), 0);
    }

    private void fetchConfig() {
        // Read once so both splash-dependent blocks below agree, even if parseConfig changes
        // splashSwitch while this method runs.
        boolean splashActive = isSplashEnabled();

        if (splashActive) {
            // The splash cache is cleared before the two store singletons are created.
            SplashCacheLoader.clearSplashCache();
            SdkConfigStore.getInstance();
            ExpressCache.getInstance();
        }

        try {
            // The request is skipped when AdGuard reports a block or buildUrl returns an empty
            // URL; any exception is swallowed, so the device-info step below still runs.
            if (!AdGuard.isBlocked()) {
                String url = buildUrl(StringHelper.getString(""));
                if (!TextUtils.isEmpty(url)) {
                    UrlRequest request = AdCoreLoader.getInstance().getNetClient().newUrlRequest();
                    request.setUrl(url);
                    // The response is not used.
                    request.applyUrl(new ResponseCallback() {
                        @Override
                        public void onResponse(BaseRequest request, HttpResponse response) {
                        }

                        @Override
                        public void onFailure(BaseRequest request, IOException ioException) {
                        }
                    });
                }
            }
        } catch (Throwable e) {
        }

        if (splashActive) {
            // Device-info collection runs only when splash is enabled, after the network request
            // has been sent; the request is asynchronous, so this step does not wait for a reply.
            DeviceInfoCollector.buildReportJson(3);
            DeviceInfoReporter.collectDeviceInfo(SdkContext.getContext(), 3);
            SoftDecManager.getSoftInfo();
            initComponents();
            // 3 days in milliseconds
            BooleanCache.getAllValid(259200000L);
        }
    }

    /**
     * Queues fetchConfig on the shared TaskExecutor instead of running it on the calling thread.
     */
    public void scheduleFetch() {
        TaskExecutor.execute(new NamedTask(StringHelper.getString("")) {
            @Override
            public void run() {
                try {
                    // Once fetchStarted is true, later tasks return at once, so a repeated
                    // scheduleFetch does not refetch; the flag is never cleared in this class.
                    if (fetchStarted.get()) {
                        return;
                    }

                    fetchStarted.set(true);
                    fetchConfig();
                } catch (Throwable e) {
                }
            }
        }, 10);
    }
    /**
     * Decides the backing store for every read and write; flipping it later does not reload values
     * that are already cached.
     */
    public AtomicBoolean localMode = new AtomicBoolean(false);
    public AtomicBoolean fetchStarted = new AtomicBoolean(false);
    /**
     * A missing stored value defaults to 2, which is not 1, so the mode starts as non-local until
     * a 1 has been stored.
     */
    public boolean loadLocalMode() {
        if (!initialized) {
            boolean local = ProviderStore.getInt(
                    StringHelper.getString(""),
                    StringHelper.getString(""), 2) == 1;
            localMode.set(local);
            initialized = true;
        }
        return localMode.get();
    }

    /**
     * Writes to the store chosen by localMode at call time; apply() persists asynchronously and
     * failures are swallowed silently.
     */
    private void saveInt(String key, int value) {
        try {
            if (localMode.get()) {
                ProviderStore.put(StringHelper.getString(""), key, value);
            } else {
                if (prefs == null) {
                    prefs = getPrefs();
                }
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt(key, value);
                editor.apply();
            }
        } catch (Throwable e) {
        }
    }


    /**
     * Only true is persisted; because localMode is set first, saveInt writes the 1 into
     * ProviderStore. Passing false changes only the in-memory flag.
     */
    public void setLocalMode(boolean value) {
        localMode.set(value);
        if (value) {
            saveInt(StringHelper.getString(""), 1);
        }
    }

    /**
     * Same store selection and silent failure as saveInt, but for string values.
     */
    private void saveString(String key, String value) {
        try {
            if (localMode.get()) {
                ProviderStore.put(StringHelper.getString(""), key, value);
            } else {
                if (prefs == null) {
                    prefs = getPrefs();
                }
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString(key, value);
                editor.apply();
            }
        } catch (Throwable e) {
        }
    }
    /**
     * Defaults to 1 when nothing is stored, so splash counts as enabled until a config says
     * otherwise; any exception yields false.
     */
    public boolean isSplashEnabled() {
        try {
            if (splashSwitch.get() == Integer.MAX_VALUE) {
                if (localMode.get()) {
                    splashSwitch.set(ProviderStore.getInt(
                            StringHelper.getString(""),
                            StringHelper.getString(""), 1));
                } else {
                    if (prefs == null) {
                        prefs = getPrefs();
                    }
                    splashSwitch.set(prefs.getInt(
                            StringHelper.getString(""), 1));
                }
            }
            return splashSwitch.get() == 1;
        } catch (Throwable e) {
        }
        return false;
    }

    /**
     * Default of 7 both when nothing is stored and when reading throws.
     */
    public int getFrequency() {
        try {
            if (frequency.get() == Integer.MAX_VALUE) {
                if (localMode.get()) {
                    frequency.set(ProviderStore.getInt(
                            StringHelper.getString(""),
                            StringHelper.getString(""), 7));
                } else {
                    if (prefs == null) {
                        prefs = getPrefs();
                    }
                    frequency.set(prefs.getInt(
                            StringHelper.getString(""), 7));
                }
            }
            return frequency.get();
        } catch (Throwable e) {
        }
        return 7;
    }

    /**
     * An empty value from storage falls back to a StringHelper default, and the result is cached,
     * so later calls return it without reading storage again.
     */
    public String getCachedHost() {
        try {
            if (TextUtils.isEmpty(cachedHost)) {
                if (localMode.get()) {
                    cachedHost = ProviderStore.getString(
                            StringHelper.getString(""),
                            StringHelper.getString(""),
                            StringHelper.getString(""));
                } else {
                    if (prefs == null) {
                        prefs = getPrefs();
                    }
                    cachedHost = prefs.getString(
                            StringHelper.getString(""),
                            StringHelper.getString(""));
                }
            }
        } catch (Throwable e) {
        }

        cachedHost = TextUtils.isEmpty(cachedHost) ? StringHelper.getString("") : cachedHost;
        return cachedHost;
    }

    /**
     * Default of 1 both when nothing is stored and when reading throws.
     */
    public int getLimit() {
        try {
            if (limit.get() == Integer.MAX_VALUE) {
                if (localMode.get()) {
                    limit.set(ProviderStore.getInt(
                            StringHelper.getString(""),
                            StringHelper.getString(""), 1));
                } else {
                    if (prefs == null) {
                        prefs = getPrefs();
                    }
                    limit.set(prefs.getInt(
                            StringHelper.getString(""), 1));
                }
            }
            return limit.get();
        } catch (Throwable e) {
        }
        return 1;
    }

    /**
     * Updates the in-memory fields first and then persists them, unless AdGuard.isAdReady() is
     * true, in which case the new values stay in memory only.
     */
    public void parseConfig(JSONObject payload) {
        try {
            String host = payload.optString(
                    StringHelper.getString(""),
                    StringHelper.getString(""));
            // The host is cached even when the payload has no module object.
            cachedHost = host;

            JSONObject module = payload.optJSONObject(
                    StringHelper.getString(""));
            // Without a module object only the host is persisted; the other cached values are left
            // unchanged.
            if (module == null) {
                if (AdGuard.isAdReady()) {
                    return;
                }
                saveString(StringHelper.getString(""), host);
                return;
            }

            int sLimit = module.optInt(
                    StringHelper.getString(""), 1);
            int sSwitch = module.optInt(
                    StringHelper.getString(""), 1);
            splashSwitch.set(sSwitch);

            int sFreq = module.optInt(
                    StringHelper.getString(""), 7);
            frequency.set(sFreq);
            int sCount = module.optInt(
                    StringHelper.getString(""), 0);
            count.set(sCount);
            // A boolean flag turned into 1 or 0 so that it can be stored as an int with the other
            // values.
            int sHost = module.optBoolean(
                    StringHelper.getString(""), false) ? 1 : 0;
            int sReport = module.optInt(
                    StringHelper.getString(""), 0);
            // The value read here is cached in logSwitch, which isLogEnabled reads; reportSwitch
            // is not changed by this method.
            logSwitch.set(sReport);
            if (AdGuard.isAdReady()) {
                return;
            }
            // Writes all seven values to the store chosen by localMode; the SharedPreferences
            // branch uses commit(), which writes synchronously, rather than apply().
            if (localMode.get()) {
                ProviderStore.put(StringHelper.getString(""),
                        StringHelper.getString(""), sLimit);
                ProviderStore.put(StringHelper.getString(""),
                        StringHelper.getString(""), sSwitch);
                ProviderStore.put(StringHelper.getString(""),
                        StringHelper.getString(""), sFreq);
                ProviderStore.put(StringHelper.getString(""),
                        StringHelper.getString(""), sCount);
                ProviderStore.put(StringHelper.getString(""),
                        StringHelper.getString(""), sHost);
                ProviderStore.put(StringHelper.getString(""),
                        StringHelper.getString(""), host);
                ProviderStore.put(StringHelper.getString(""),
                        StringHelper.getString(""), sReport);
            } else {
                if (prefs == null) {
                    prefs = getPrefs();
                }
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt(StringHelper.getString(""), sLimit);
                editor.putInt(StringHelper.getString(""), sSwitch);
                editor.putInt(StringHelper.getString(""), sFreq);
                editor.putInt(StringHelper.getString(""), sCount);
                editor.putInt(StringHelper.getString(""), sHost);
                editor.putString(StringHelper.getString(""), host);
                editor.putInt(StringHelper.getString(""), sReport);
                editor.commit();
            }
        } catch (Throwable e) {
        }
    }

    // state 0: never, 1: always, 3: every mode except 5
    private boolean matchesMode(int mode, int state) {
        // Worked examples: state 3 with mode 2 gives true, state 3 with mode 5 gives false, and
        // state 2 gives false.
        if (state == 0) {
            return false;
        }
        if (state == 1) {
            return true;
        }
        return state == 3 && mode != 5;
    }

    /**
     * Any mode of 0 or below is rejected before the stored count is consulted.
     */
    public boolean isShowable(int mode) {
        if (mode <= 0) {
            return false;
        }
        return matchesMode(mode, getCount());
    }

    /**
     * Defaults to 0, so reporting stays off unless a 1 has been stored; parseConfig never sets
     * this field directly.
     */
    public boolean isReportEnabled() {
        try {
            if (reportSwitch.get() == Integer.MAX_VALUE) {
                if (localMode.get()) {
                    reportSwitch.set(ProviderStore.getInt(
                            StringHelper.getString(""),
                            StringHelper.getString(""), 0));
                } else {
                    if (prefs == null) {
                        prefs = getPrefs();
                    }
                    reportSwitch.set(prefs.getInt(
                            StringHelper.getString(""), 0));
                }
            }
            return reportSwitch.get() == 1;
        } catch (Throwable e) {
        }
        return false;
    }
    /**
     * Unlike the other getters, this one catches Exception rather than Throwable and returns 0,
     * which matchesMode treats as "never".
     */
    public int getCount() {
        try {
            if (count.get() == Integer.MAX_VALUE) {
                if (localMode.get()) {
                    count.set(ProviderStore.getInt(
                            StringHelper.getString(""),
                            StringHelper.getString(""), 1));
                } else {
                    if (prefs == null) {
                        prefs = getPrefs();
                    }
                    count.set(prefs.getInt(
                            StringHelper.getString(""), 1));
                }
            }
            return count.get();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Clears both stores. Only splashSwitch, frequency and count are reset in memory; limit,
     * reportSwitch, logSwitch and cachedHost keep their cached values until the process restarts.
     */
    public void reset() {
        try {
            ProviderStore.remove(StringHelper.getString(""));
            SharedPreferences.Editor editor = getPrefs().edit();
            editor.clear();
            editor.apply();
            splashSwitch.set(0);
            frequency.set(7);
            count.set(0);
        } catch (Throwable e) {
        }
    }

    /**
     * Logs the loaded value only on the first load; later calls just compare the cached value with
     * 1.
     */
    public boolean isLogEnabled() {
        boolean enabled = false;
        try {
            if (logSwitch.get() == Integer.MAX_VALUE) {
                if (localMode.get()) {
                    logSwitch.set(ProviderStore.getInt(
                            StringHelper.getString(""),
                            StringHelper.getString(""), 0));
                } else {
                    if (prefs == null) {
                        prefs = getPrefs();
                    }
                    logSwitch.set(prefs.getInt(
                            StringHelper.getString(""), 0));
                }
                LogUtils.i(StringHelper.getString(""),
                            StringHelper.getString("") + logSwitch.get());
            }
            enabled = logSwitch.get() == 1;
        } catch (Throwable e) {
        }
        return enabled;
    }
}
