/*
 * Fetches, parses and caches a remote advertising configuration and feeds each accepted result to
 * Prefs.initSdks. init stores the context and Helper, then registers a CachedDataLoader in
 * ConfigCenter under configKey with a half-hour cache and update interval, and starts loading.
 * Network fetches go through ConfigFetcher, which swaps the requested URL for one built by
 * buildRequestUrl from package and device data. The bundled fallback comes from
 * loader.loadDefault, which reads an asset. Both paths end in parseConfig, which may hex-decode
 * and gunzip the body, deserialises it with Gson, rejects invalid results and stores accepted ones
 * in cachedConfig. init must run before the fetcher or loader call getContext or getAdConfig.
 */
package app.download.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.AssetManager;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;

import ddw.paz.log.LocalLogTag;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.nio.charset.Charset;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@LocalLogTag("AdConfigManager")
@SuppressLint("StaticFieldLeak")
public final class AdConfigManager {

    /**
     * Set by init and read through getAdConfig, which reports an uninitialised property while this
     * is still null.
     */
    public static Helper adConfig;
    public static Context appContext;

    /**
     * Singleton passed to the static helpers; they do not read it, and only parseConfig checks it
     * for null.
     */
    public static final AdConfigManager INSTANCE;

    /**
     * Key under which the loader's entry is registered in ConfigCenter and later looked up by
     * getCachedConfig; init registers nothing when it is null or empty.
     */
    @NotNull
    public static final String configKey = StringHelper.getString(StringHelper.getString(""));

    /**
     * Last configuration that parseConfig accepted; getCachedConfig prefers it over the
     * ConfigCenter entry's data.
     */
    @Nullable
    public static AdConfig2 cachedConfig;

    /**
     * Notified by ConfigCenter after each refresh attempt.
     */
    public static final ConfigCenter.Listener listener;
    public static final ConfigLoader<AdConfig2> loader;


    /**
     * Fetcher handed to ConfigCenter; the url argument is only null-checked, and a new request URL
     * is built on every call, so the version code, install flag and cached config version are
     * current.
     */
    public static final class ConfigFetcher extends ConfigDataFetcher {
        @Nullable
        @Override
        public byte[] fetch(@NotNull String url) {
            KotlinChecks.checkArgumentNotNull(url, StringHelper.getString(StringHelper.getString("")));
            ScreenUtils instance = ScreenUtils.instance;
            // Relies on init having set the context and Helper.
            return super.fetch(buildRequestUrl(getContext(INSTANCE), getAdConfig(INSTANCE)));
        }
    }

    /**
     * Gives Gson a new AdConfig2 to fill, so fields missing from the JSON keep the values set by
     * AdConfig2's constructor.
     */
    public static final class AdConfigCreator implements InstanceCreator {

        @Override
        public Object createInstance(Type type) {
            KotlinChecks.checkArgumentNotNull(type, StringHelper.getString(StringHelper.getString("")));
            return new AdConfig2();
        }
    }

    static {
        StringHelper.getString(StringHelper.getString(""));
        INSTANCE = new AdConfigManager();
        listener = ConfigCallback.INSTANCE;
        // loadDefault supplies the bundled fallback from an asset, and parse handles downloaded
        // bytes; both return null on any failure.
        loader = new ConfigLoader<AdConfig2>() {
            @Nullable
            @Override
            public Tag loadDefault() {
                byte[] data = null;
                DebugLog2.debug(StringHelper.getString(StringHelper.getString("")));

                AdConfig2 adConfig2 = null;
                // Without a defaultAssetPath there is no fallback, and null is returned.
                if (AdConfigManager.getAdConfig(AdConfigManager.INSTANCE).defaultAssetPath != null) {
                    try {
                        String config;
                        ScreenUtils instance = ScreenUtils.instance;
                        Context context = AdConfigManager.getContext(INSTANCE);
                        config = AdConfigManager.getAdConfig(AdConfigManager.INSTANCE).defaultAssetPath;

                        try {
                            if (context != null) {
                                AssetManager assets = context.getAssets();
                                InputStream input;
                                if (config != null) {
                                    input = assets.open(config);
                                    ByteArrayOutputStream output = new ByteArrayOutputStream();
                                    // Copies in 4096-byte chunks until read returns -1; for
                                    // example, a 10000-byte asset takes reads of 4096, 4096 and
                                    // 1808 bytes, and then a final -1.
                                    byte[] buffer = new byte[4096];

                                    while(true) {
                                        int readBytes = input.read(buffer, 0, 4096);
                                        if (readBytes < 0) {
                                            output.flush();
                                            input.close();
                                            data = output.toByteArray();
                                            break;
                                        }

                                        output.write(buffer, 0, readBytes);
                                    }
                                } else {
                                    KotlinChecks.throwJavaNpe();
                                }
                            } else {
                                KotlinChecks.throwJavaNpe();
                            }
                        } catch (IOException e) {
                            // A read error is only printed; data stays null because it is assigned
                            // only after the loop completes.
                            e.printStackTrace();
                        }
                        // With null data parseConfig fails, and the outer catch logs the message
                        // so that null is returned.
                        Tag parsedConfig = AdConfigManager.parseConfig(INSTANCE, data);
                        adConfig2 = (AdConfig2) parsedConfig;
                        DebugLog2.debug(StringHelper.getString(StringHelper.getString("")) + parsedConfig);
                    } catch (Exception e) {
                        e.printStackTrace();
                        DebugLog2.debug(StringHelper.getString(StringHelper.getString("")) + e.getMessage());
                    }
                }

                return adConfig2;
            }

            @Nullable
            @Override
            public Tag parse(@NotNull byte[] data) {
                KotlinChecks.checkArgumentNotNull(data, StringHelper.getString(StringHelper.getString("")));
                DebugLog2.debug(StringHelper.getString(StringHelper.getString("")));

                Tag parsedConfig = null;
                try {
                    parsedConfig = AdConfigManager.parseConfig(AdConfigManager.INSTANCE, data);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return parsedConfig;
            }
        };
    }

    /**
     * Builds the query URL as baseUrl followed by fixed separators and values: appKey, version
     * code, package name, SDK level, first-install flag, first install time in seconds, the
     * constant 66, channel and tag when present, and finally the cached config's version or a
     * fixed fallback.
     */
    private static String buildRequestUrl(Context context, Helper adConfig) {
        KotlinChecks.checkArgumentNotNull(context, StringHelper.getString(StringHelper.getString("")));
        KotlinChecks.checkArgumentNotNull(adConfig, StringHelper.getString(StringHelper.getString("")));
        StringBuilder builder = new StringBuilder();
        builder.append(adConfig.baseUrl);

        builder.append(StringHelper.getString(StringHelper.getString(TextUtils.isEmpty(adConfig.variant) ? "" : "")));
        builder.append(StringHelper.getString(StringHelper.getString("")));
        builder.append(adConfig.appKey);

        builder.append(StringHelper.getString(StringHelper.getString("")));

        // Stays -1 when the package lookup throws.
        int versionCode = -1;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {

        }

        builder.append(versionCode);

        builder.append(StringHelper.getString(StringHelper.getString("")));
        builder.append(context.getPackageName());

        builder.append(StringHelper.getString(StringHelper.getString("")));
        builder.append(Build.VERSION.SDK_INT);

        builder.append(StringHelper.getString(StringHelper.getString("")));

        int isFirstInstall = 0;

        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (packageInfo != null) {
                // The flag is 1 when the app has not been updated since install; for example,
                // firstInstallTime 5000 and lastUpdateTime 5000 give 1, and lastUpdateTime 9000
                // gives 0.
                isFirstInstall = packageInfo.firstInstallTime == packageInfo.lastUpdateTime ? 1 : 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        builder.append(isFirstInstall);

        builder.append(StringHelper.getString(StringHelper.getString("")));

        builder.append(StringHelper.getString(StringHelper.getString("")));

        builder.append(StringHelper.getString(StringHelper.getString("")));

        long firstInstallTime = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

            if (packageInfo != null) {
                firstInstallTime = packageInfo.firstInstallTime;
            }
        } catch (Exception e) {

        }

        // Milliseconds truncated to whole seconds; for example, 1234567 becomes 1234.
        builder.append(firstInstallTime / 1000);

        builder.append(StringHelper.getString(StringHelper.getString("")));
        builder.append(66);

        builder.append(StringHelper.getString(StringHelper.getString("")));

        builder.append(StringHelper.getString(StringHelper.getString("")));

        builder.append(StringHelper.getString(StringHelper.getString("")));

        builder.append(StringHelper.getString(StringHelper.getString("")));

        // Empty channel and tag values are omitted together with their separators.
        if (!TextUtils.isEmpty(adConfig.channel)) {
            builder.append(StringHelper.getString(StringHelper.getString("")));
            builder.append(adConfig.channel);
        }

        if (!TextUtils.isEmpty(adConfig.tag)) {
            builder.append(StringHelper.getString(StringHelper.getString("")));
            builder.append(adConfig.tag);
        }

        builder.append(StringHelper.getString(StringHelper.getString("")));

        // This can fall back to the ConfigCenter entry when nothing has been parsed in this
        // process yet.
        AdConfig2 config = getCachedConfig();

        builder.append(config != null ? config.version : StringHelper.getString(StringHelper.getString("")));
        String requestUrl = builder.toString();

        KotlinChecks.checkStateNotNull(requestUrl, StringHelper.getString(StringHelper.getString("")));

        DebugLog2.debug(StringHelper.getString(StringHelper.getString("")) + requestUrl);

        return requestUrl;
    }

    /**
     * Turns raw bytes into an accepted config. A body that starts with the marker checked by
     * startsWithText is treated as encoded: markers are stripped, then it is hex-decoded,
     * gunzipped and URL-decoded. Any failure in that chain leaves an empty string, and null is
     * returned without touching cachedConfig.
     */
    public static final AdConfig2 parseConfig(AdConfigManager manager, byte[] data) {
        AdConfig2 adConfig2 = null;
        if (manager == null) throw null;
        if (data == null) KotlinChecks.throwJavaNpe();

        Charset charset = AppCharsets.defaultCharset;
        String json = new String(data, charset);

        DebugLog2.debug(StringHelper.getString(StringHelper.getString("")) + json);
        if (!TextUtils.isEmpty(json) && SdkHelper.startsWithText(json, StringHelper.getString(StringHelper.getString("")), false, 2)) {
            byte[] deflaterData = null;

            try {
                if (!TextUtils.isEmpty(json)) {
                    deflaterData = DataUtils.hexToBytes(DataUtils.stripMarkers(json));
                    deflaterData = DataUtils.gunzip(deflaterData);
                }

                if (deflaterData != null) {
                    json = new String(deflaterData, AppCharsets.defaultCharset);
                    json = URLDecoder.decode(json);
                    KotlinChecks.checkStateNotNull(json, StringHelper.getString(StringHelper.getString("")));
                } else {
                    json = "";
                }
            } catch (Exception e) {
                json = "";
            }
        }

        DebugLog2.debug(StringHelper.getString(StringHelper.getString("")) + json);

        if (!TextUtils.isEmpty(json)) {
            try {
                GsonBuilder builder = new GsonBuilder();
                builder.registerTypeAdapter(AdConfig2.class, new AdConfigCreator());
                Gson gson = builder.create();
                // Gson builds the object through AdConfigCreator; a JSON or cast error is caught
                // below and yields null.
                adConfig2 = gson.fromJson(json, AdConfig2.class);
                KotlinChecks.checkStateNotNull(adConfig2, StringHelper.getString(StringHelper.getString("")));

                // An invalid config is rejected before caching, so cachedConfig keeps the previous
                // accepted value.
                if (!adConfig2.isValid()) {
                    adConfig2 = null;
                    DebugLog2.debug(StringHelper.getString(StringHelper.getString("")));
                    return adConfig2;
                }
            } catch (Exception e) {
                e.printStackTrace();
                adConfig2 = null;
                DebugLog2.debug(StringHelper.getString(StringHelper.getString("")));
                return adConfig2;
            }

            DebugLog2.debug(StringHelper.getString(StringHelper.getString("")) + adConfig2);
            // Only this path updates cachedConfig, and it always initialises the SDKs with the new
            // value right afterwards.
            cachedConfig = adConfig2;

            Prefs.initSdks(adConfig2, StringHelper.getString(StringHelper.getString("")));
        } else {
            adConfig2 = null;
        }

        return adConfig2;
    }

    /**
     * The manager argument is unused; if init has not run, this reports an uninitialised property
     * through KotlinChecks.
     */
    public static final Helper getAdConfig(AdConfigManager manager) {
        if (adConfig == null) KotlinChecks.throwUninitializedProperty(StringHelper.getString(StringHelper.getString("")));
        return adConfig;
    }

    public static final Context getContext(AdConfigManager manager) {
        if (appContext == null) KotlinChecks.throwUninitializedProperty(StringHelper.getString(StringHelper.getString("")));
        return appContext;
    }

    @Nullable
    public static final AdConfig2 getCachedConfig() {
        if (cachedConfig != null) {
            return cachedConfig;
        }

        ConfigEntry entry = ConfigCenter.getInstance().getEntry(configKey);
        return (AdConfig2) (entry != null ? (AdConfig2) entry.getData() : null);
    }

    @JvmStatic
    public static final void init(@NotNull Context context, @NotNull Helper config) {
        KotlinChecks.checkArgumentNotNull(context, StringHelper.getString(StringHelper.getString("")));
        KotlinChecks.checkArgumentNotNull(config, StringHelper.getString(StringHelper.getString("")));
        appContext = context;
        adConfig = config;
        ConfigCenter.Options builder = new ConfigCenter.Options();
        // 3600000 ms / 2 gives 1800000 ms, or 30 minutes, for both cache and update interval;
        // ConfigCallback may later replace updateInterval with the value the server sends.
        builder.cacheDuration = 3600000L / 2L;
        builder.updateInterval = builder.cacheDuration;
        builder.url = config.baseUrl;
        builder.context = context.getApplicationContext();
        builder.fetcher = (ConfigDataFetcher) (new ConfigFetcher());
        builder.loader = loader;
        builder.listener = listener;
        ConfigCenter aibumConfig = ConfigCenter.getInstance();
        String configKey = AdConfigManager.configKey;

        ConfigEntry res = null;
        // Locking the center makes concurrent init calls share one entry; a repeat call reuses the
        // existing entry, whose earlier options stay in force.
        synchronized(aibumConfig){
            ConfigCenter center = aibumConfig;
            if (configKey != null && !configKey.isEmpty() && builder.getContext() != null && builder.loader != null && builder.url != null && !builder.url.isEmpty()) {
                if (center.entries.containsKey(configKey)) {
                    res = (ConfigEntry) center.entries.get(configKey);
                } else {
                    res = new CachedDataLoader<AdConfig2>(configKey, center.executor, builder);
                    center.entries.put(configKey, res);
                }
            }
        }

        // Loads the entry, whether it was created just now or registered by an earlier call.
        res.load();
        DebugLog2.debug(StringHelper.getString(StringHelper.getString("")));
    }
}
