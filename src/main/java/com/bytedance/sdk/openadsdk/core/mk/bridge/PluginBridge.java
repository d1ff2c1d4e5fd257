/*
 * Acts as the host-side endpoint of a numbered plugin call bridge for app downloads. applyFunction
 * and call receive a function number plus a value set, unwrap an argument map from slot 0, and
 * dispatch routes the number either to download components reached through DownloadBridge or to
 * per-id records kept here. Three record kinds share one integer id taken from the argument map: a
 * download material (DownloadConfig), a request config (RequestConfig2) and report metadata
 * (ReportConfigImpl), each stored as a builder plus the object it wraps. A builder function (23,
 * 25, 29, 32, 56 or 80) must run for an id before that id's setters change anything; until then
 * setters return silently and getters return fixed defaults, and functions 4 and 18 drop all of an
 * id's records. In the other direction, getCallFunction lazily obtains an outbound function from
 * the SDK settings, and the class sends numbered messages through it to fetch a Uri, a map or a
 * Notification.
 */
package com.bytedance.sdk.openadsdk.core.mk.bridge;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.TTAdInteractionListener;
import com.bytedance.sdk.openadsdk.core.SdkConfig;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.SdkSettings2;
import com.bytedance.sdk.openadsdk.core.appenv.AppEnvUtils;
import com.bytedance.sdk.openadsdk.core.bridge.PluginFunction;
import com.bytedance.sdk.openadsdk.core.download.ImageShowHelper;
import com.bytedance.sdk.openadsdk.core.download.bridge.callback.JsMessageCallback;
import com.bytedance.sdk.openadsdk.message.EventMessage;
import com.bytedance.sdk.openadsdk.plugin.wrapper.ListenerWrapper;
import com.bytedance.sdk.openadsdk.plugin.wrapper.function.FunctionWrapper;
import com.ss.android.socialbase.appdownloader.DownloadHandlerService;
import com.ss.android.socialbase.downloader.downloader.TaskDispatcher;
import com.ss.android.socialbase.downloader.c.sy;


import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.ItemClickListener;
import app.download.core.AdClickHandler;
import app.download.core.AdUtils;
import app.download.core.DownloadInfo;
import app.download.core.AppConfig;
import app.download.core.AppJumper;
import app.download.core.CancelDownloadTask;
import app.download.core.ChunkStrategy;
import app.download.core.ClearDownloadTask;
import app.download.core.ConfigProvider;
import app.download.core.DownloadActionTask;
import app.download.core.DownloadConfig;
import app.download.core.DownloadExtra;
import app.download.core.ReportConfigImpl;
import app.download.core.DownloadModel;
import app.download.core.DownloadManager;
import app.download.core.DownloadStarter;
import app.download.core.DownloadStatusListener;
import app.download.core.DownloadUtils;
import app.download.core.MapTransform;
import app.download.core.NotifyHelper;
import app.download.core.DownloadCache;
import app.download.core.PluginVersion;
import app.download.core.ReportConfig;
import app.download.core.ReportPayload;
import app.download.core.RequestConfig2;
import app.download.core.StringHelper;
import app.download.core.ThreadPools3;
import app.download.core.TokenInfo;
import app.download.core.ValueSetBuilder;

/**
 * 插件调用桥接：按 id 缓存下载素材、配置与上报信息，并把功能号分发到下载组件
 */
public final class PluginBridge extends PluginFunction {
    /**
     * Published through double-checked locking in getInstance; volatile so a thread that sees a
     * non-null reference also sees the fully constructed fields, including the context.
     */
    public static volatile PluginBridge instance;
    /**
     * Outbound function cached by getCallFunction; stays null until the SDK settings report ready,
     * then is reused for messages 155, 156, 159 and 161.
     */
    public Function<SparseArray<Object>, Object> callFunction;
    /**
     * One builder per id. Each builder's config is the same instance stored in materials under
     * that id, so updateMaterial can write through the builder and every getter sees the change.
     */
    public Map<Integer, DownloadConfig.Builder> materialBuilders = new ConcurrentHashMap<>();
    /**
     * Download material per id, read by every material getter and setter and preferred over map
     * arguments in the action cases of dispatch; concurrent maps let plugin calls on different
     * threads add and remove records.
     */
    public Map<Integer, DownloadConfig> materials = new ConcurrentHashMap<>();
    /**
     * Request config builders per id, filled by buildConfig and putConfigFromMap; each holds the
     * same instance that configs stores for that id.
     */
    public Map<Integer, RequestConfig2.Builder> configBuilders = new ConcurrentHashMap<>();
    /**
     * Request configs per id, read by the config getters and used as the DownloadExtra in dispatch
     * cases 12, 13, 16 and 17 in preference to a map value.
     */
    public Map<Integer, RequestConfig2> configs = new ConcurrentHashMap<>();
    /**
     * Report metadata builders per id, written together with metas by putMetaFromMap and
     * putMetaFromParams.
     */
    public Map<Integer, ReportConfigImpl.Builder> metaBuilders = new ConcurrentHashMap<>();
    /**
     * Report metadata per id, read by the meta getters and used as the ReportConfig in dispatch
     * cases 12, 13, 16 and 17 before falling back to the map.
     */
    public Map<Integer, ReportConfigImpl> metas = new ConcurrentHashMap<>();
    /**
     * Context from the first getInstance call; used for enqueueing downloads, URI handling,
     * package checks and the notification service.
     */
    public final Context context;

    public PluginBridge(Context context) {
        this.context = context;
    }

    /**
     * 通过反射读取插件版本字段判断是否支持
     */
    public static boolean isVersionSupported() {
        // Two attempts read the same static field of PluginVersion by reflection. If the first
        // read yields an Integer the answer is true without any range check, and if it yields some
        // other type the method falls through to false; the range check below runs only when the
        // first attempt throws.
        try {
            Field declaredField = PluginVersion.class.getDeclaredField(StringHelper.getString(""));
            declaredField.setAccessible(true);
            if (declaredField.get(null) instanceof Integer) {
                return true;
            }
        } catch (Exception e) {
            // Fallback path, entered only after the first attempt threw; it repeats the lookup and
            // applies a range check to the value instead of accepting any Integer.
            try {
                Field declaredField = PluginVersion.class.getDeclaredField(StringHelper.getString(""));
                declaredField.setAccessible(true);
                Object value = declaredField.get(null);
                if (value instanceof Integer) {
                    int versionCode = (Integer) value;
                    // Accepts codes above 107000925 or from 3000001 to 4061200: for example
                    // 4000000 passes the second clause, 5000000 fails both clauses, and 107000926
                    // passes the first.
                    return versionCode > 107000925 || versionCode <= 4061200 && versionCode > 3000000;
                }
            } catch (Exception e2) {
                //ignore
            }
        }
        // Reached when the field value is not an Integer or when both reflective attempts failed.
        return false;
    }

    public static PluginBridge getInstance(Context context) {
        // The unlocked check skips locking once the instance exists; the second check inside the
        // lock stops two racing threads from each constructing one. The context passed by any
        // later call is ignored.
        if (instance == null) {
            synchronized (PluginBridge.class) {
                if (instance == null) {
                    instance = new PluginBridge(context);
                }
            }
        }
        return instance;
    }

    @Override
    public <T> T applyFunction(int functionId, PluginValueSet valueSet, Class<T> typeClass) {
        // This single function number is answered locally with the default value set converted to
        // a sparse array, before any argument map is unpacked or the id lookup runs.
        if (functionId == -99999986) {
            return (T) buildDefaultValueSet().sparseArray();
        }
        return call(functionId, valueSet, typeClass);
    }

    public PluginValueSet buildDefaultValueSet() {
        // Slot 0 carries the download directory and slot 1 the debug flag, both read from
        // DownloadBridge statics at call time, so later changes through case 10 show up in the
        // next default set; key 10000 always carries the integer 3.
        ValueSetBuilder builder = ValueSetBuilder.create();
        String downloadDir = DownloadBridge.downloadDir;
        builder.values.put(0, downloadDir);
        Boolean debugEnabled = DownloadBridge.debugEnabled;
        builder.values.put(1, debugEnabled);
        builder.putInt(10000, 3);
        return builder.build();
    }

    /**
     * Makes sure DownloadBridge is initialized with this instance's context and then primes the
     * outbound call function; if the SDK settings are not ready yet, getCallFunction returns null
     * and the priming is retried by later outbound calls.
     */
    public void onBundle(Bundle bundle) {
        DownloadBridge.ensureInitialized(context);
        getCallFunction();
    }

    public <T> T call(int cmd, PluginValueSet valueSet, Class<T> typeClass) {
        // Function 20 takes a Bundle from slot 0 instead of a map and returns null; valueSet is
        // dereferenced here without a null check, so it must be present for this function.
        if (cmd == 20) {
            onBundle(valueSet.objectValue(0, Bundle.class));
            return null;
        }
        // Every other function reads its argument map from slot 0. A null value set or missing map
        // becomes an empty HashMap, which makes dispatch use id 0; cases that unbox a map value
        // then throw NullPointerException on that empty map.
        Map<String, Object> args = valueSet != null && valueSet.objectValue(0, Map.class) != null ? valueSet.objectValue(0, Map.class) : new HashMap<>();
        return dispatch(typeClass, cmd, args);
    }

    /**
     * Sets forceNew, the same field setRunning writes and isRunning reads; does nothing when no
     * material exists for the id.
     */
    public void markRunning(int id) {
        DownloadConfig config = getMaterial(id);
        if (config == null) return;
        config.forceNew = true;
    }

    /**
     * Material setters that return the config give null when no material exists for the id. This
     * one writes config.id, which getCreateTime returns and which dispatch cases 14, 16, 18 and 19
     * use as the DownloadCache key whenever a material exists.
     */
    public DownloadConfig setCreateTime(int id, long createTime) {
        DownloadConfig config = getMaterial(id);
        if (config == null) return null;
        config.id = createTime;
        return config;
    }

    /**
     * Pairs with getPriority, which falls back to 1 when no material exists.
     */
    public DownloadConfig setPriority(int id, int priority) {
        DownloadConfig config = getMaterial(id);
        if (config == null) return null;
        config.priority = priority;
        return config;
    }

    /**
     * Stored in taskName, the field getTitle returns.
     */
    public DownloadConfig setTitle(int id, String title) {
        DownloadConfig config = getMaterial(id);
        if (config == null) return null;
        config.taskName = title;
        return config;
    }

    /**
     * Stored in remark, the field getAppName returns.
     */
    public DownloadConfig setAppName(int id, String appName) {
        DownloadConfig config = getMaterial(id);
        if (config == null) return null;
        config.remark = appName;
        return config;
    }

    /**
     * Writes autoRetry, the field isReady returns; buildMaterial sets it to true and the map
     * builder copies it from its playable value.
     */
    public DownloadConfig setPlayable(int id, boolean app) {
        DownloadConfig config = getMaterial(id);
        if (config == null) return null;
        config.autoRetry = app;
        return config;
    }

    /**
     * Writes maxRetries, which getDisplayType returns.
     */
    public DownloadConfig setDisplayType(int id, int displayType) {
        DownloadConfig config = getMaterial(id);
        if (config == null) return null;
        config.maxRetries = displayType;
        return config;
    }

    /**
     * Writes tempPath, which getIconUrl returns; buildMaterial fills the same field from its mime
     * argument and updateMaterial overwrites it with its icon argument.
     */
    public DownloadConfig setIconUrl(int id, String iconUrl) {
        DownloadConfig config = getMaterial(id);
        if (config == null) return null;
        config.tempPath = iconUrl;
        return config;
    }

    /**
     * Writes realUrl, which getVideoUrl returns; the builders set it only from a non-empty video
     * value.
     */
    public DownloadConfig setVideoCover(int id, String videoCover) {
        DownloadConfig config = getMaterial(id);
        if (config == null) return null;
        config.realUrl = videoCover;
        return config;
    }

    /**
     * Writes cleanOnFinish, returned by isCompleted; buildMaterial fills it from its paused
     * argument.
     */
    public DownloadConfig setCompleted(int id, boolean completed) {
        DownloadConfig config = getMaterial(id);
        if (config == null) return null;
        config.cleanOnFinish = completed;
        return config;
    }

    /**
     * Writes originalUrl, which getAppUrl returns.
     */
    public DownloadConfig setAppUrl(int id, String appUrl) {
        DownloadConfig config = getMaterial(id);
        if (config == null) return null;
        config.originalUrl = appUrl;
        return config;
    }

    /**
     * Writes allowRedirect, returned by isInstalled; both material builders also set it from their
     * last boolean argument.
     */
    public DownloadConfig setInstalled(int id, boolean installed) {
        DownloadConfig config = getMaterial(id);
        if (config == null) return null;
        config.allowRedirect = installed;
        return config;
    }

    /**
     * Writes retryCount, which getVersionCode returns.
     */
    public DownloadConfig setVersion(int id, int version) {
        DownloadConfig config = getMaterial(id);
        if (config == null) return null;
        config.retryCount = version;
        return config;
    }

    /**
     * Writes targetDirectory, which getFilePath returns and which dispatch cases 4, 6, 8, 16 and
     * 17 use as their url argument whenever a material exists.
     */
    public DownloadConfig setFilePath(int id, String filePath) {
        DownloadConfig config = getMaterial(id);
        if (config == null) return null;
        config.targetDirectory = filePath;
        return config;
    }

    /**
     * Writes ipList, which getTags returns.
     */
    public DownloadConfig setTags(int id, List<String> tags) {
        DownloadConfig config = getMaterial(id);
        if (config == null) return null;
        config.ipList = tags;
        return config;
    }

    /**
     * Writes backupUrls, which getImageUrls returns.
     */
    public DownloadConfig setImageUrls(int id, List<String> urls) {
        DownloadConfig config = getMaterial(id);
        if (config == null) return null;
        config.backupUrls = urls;
        return config;
    }

    /**
     * Writes mimeType, the field getVideoCover returns.
     */
    public DownloadConfig setAppIcon(int id, String iconUrl) {
        DownloadConfig config = getMaterial(id);
        if (config == null) return null;
        config.mimeType = iconUrl;
        return config;
    }

    /**
     * Writes signature, which getDownloadUrl returns and isPermissionGranted passes to AdUtils.
     */
    public DownloadConfig setDownloadUrl(int id, String url) {
        DownloadConfig config = getMaterial(id);
        if (config == null) return null;
        config.signature = url;
        return config;
    }

    /**
     * Writes fileName; updateMaterial can overwrite it later with its own fileName argument.
     */
    public DownloadConfig setFileName(int id, String fileName) {
        DownloadConfig config = getMaterial(id);
        if (config == null) return null;
        config.fileName = fileName;
        return config;
    }

    /**
     * Writes allowMobile, which isDownloadable returns and clearDownloadable resets to false.
     */
    public DownloadConfig setDownloadable(int id, boolean mobile) {
        DownloadConfig config = getMaterial(id);
        if (config == null) return null;
        config.allowMobile = mobile;
        return config;
    }

    /**
     * Sets the plain string header map returned by getHeaders; the JSON headers returned by
     * getExtraHeaders live in the separate extraHeaders field.
     */
    public DownloadConfig setHeaders(int id, Map<String, String> headers) {
        DownloadConfig config = getMaterial(id);
        if (config == null) return null;
        config.headers = headers;
        return config;
    }

    /**
     * Stores the TokenInfo as the request body; dispatch case 151 builds one from a key/value pair
     * before calling this.
     */
    public DownloadConfig setDownloadInfo(int id, TokenInfo info) {
        DownloadConfig config = getMaterial(id);
        if (config == null) return null;
        config.requestBody = info;
        return config;
    }

    /**
     * Returns config.id, written by setCreateTime and by both material builders; 0 when no
     * material exists.
     */
    public long getCreateTime(int id) {
        DownloadConfig config = getMaterial(id);
        if (config == null) return 0L;
        return config.id;
    }

    /**
     * Falls back to 2 when no material exists; otherwise returns the status the map builder or an
     * earlier write stored.
     */
    public int getStatus(int id) {
        DownloadConfig config = getMaterial(id);
        if (config == null) return 2;
        return config.status;
    }

    /**
     * Gives an empty string when no material exists; dispatch case 88 wraps the result in
     * String.valueOf, so a stored null reaches the caller as the text "null" instead.
     */
    public String getPackageName(int id) {
        DownloadConfig config = getMaterial(id);
        if (config == null) return "";
        return config.packageName;
    }

    /**
     * Returns totalBytes, the field setId writes; 0 when no material exists.
     */
    public long getId(int id) {
        DownloadConfig config = getMaterial(id);
        if (config == null) return 0L;
        return config.totalBytes;
    }

    public int getPriority(int id) {
        DownloadConfig config = getMaterial(id);
        if (config == null) return 1;
        return config.priority;
    }

    /**
     * Returns wifiOnly, which buildMaterial sets to true and the map builder copies from its valid
     * value; false when no material exists.
     */
    public boolean isValid(int id) {
        DownloadConfig config = getMaterial(id);
        if (config == null) return false;
        return config.wifiOnly;
    }

    /**
     * Falls back to true when no material exists, as do isShowing, isPaused, isAllowed and
     * isDownloadable, so a missing record reads as true for these flags.
     */
    public boolean isReady(int id) {
        DownloadConfig config = getMaterial(id);
        if (config == null) return true;
        return config.autoRetry;
    }

    /**
     * Returns retryCount, written by setVersion; 0 when no material exists.
     */
    public int getVersionCode(int id) {
        DownloadConfig config = getMaterial(id);
        if (config == null) return 0;
        return config.retryCount;
    }

    /**
     * Returns maxRetries, written by setDisplayType; 0 when no material exists.
     */
    public int getDisplayType(int id) {
        DownloadConfig config = getMaterial(id);
        if (config == null) return 0;
        return config.maxRetries;
    }

    public String getTitle(int id) {
        DownloadConfig config = getMaterial(id);
        if (config == null) return "";
        return config.taskName;
    }

    /**
     * Returns the material's extra JSON, or null both when no material exists and when none was
     * stored.
     */
    public JSONObject getExtra(int id) {
        DownloadConfig config = getMaterial(id);
        if (config == null) return null;
        return config.extraJson;
    }

    public boolean isCompleted(int id) {
        DownloadConfig config = getMaterial(id);
        if (config == null) return false;
        return config.cleanOnFinish;
    }

    /**
     * Returns checkMd5, which only the map builder sets from its showing value.
     */
    public boolean isShowing(int id) {
        DownloadConfig config = getMaterial(id);
        if (config == null) return true;
        return config.checkMd5;
    }

    /**
     * Returns paused, which only the map builder sets.
     */
    public boolean isPaused(int id) {
        DownloadConfig config = getMaterial(id);
        if (config == null) return true;
        return config.paused;
    }

    public String getAppUrl(int id) {
        DownloadConfig config = getMaterial(id);
        if (config == null) return "";
        return config.originalUrl;
    }

    /**
     * Returns supportsResume, which setAllowed and clearAllowed change; true when no material
     * exists.
     */
    public boolean isAllowed(int id) {
        DownloadConfig config = getMaterial(id);
        if (config == null) return true;
        return config.supportsResume;
    }

    public boolean isDownloadable(int id) {
        DownloadConfig config = getMaterial(id);
        if (config == null) return true;
        return config.allowMobile;
    }

    public boolean isInstalled(int id) {
        DownloadConfig config = getMaterial(id);
        if (config == null) return false;
        return config.allowRedirect;
    }

    /**
     * Returns forceNew, set by markRunning, setRunning and the map builder's running value.
     */
    public boolean isRunning(int id) {
        DownloadConfig config = getMaterial(id);
        if (config == null) return false;
        return config.forceNew;
    }

    /**
     * Returns the string header map, or null when no material exists.
     */
    public Map<String, String> getHeaders(int id) {
        DownloadConfig config = getMaterial(id);
        if (config == null) return null;
        return config.headers;
    }

    public List<String> getImageUrls(int id) {
        DownloadConfig config = getMaterial(id);
        if (config == null) return null;
        return config.backupUrls;
    }

    public List<String> getTags(int id) {
        DownloadConfig config = getMaterial(id);
        if (config == null) return null;
        return config.ipList;
    }

    public String getFileName(int id) {
        DownloadConfig config = getMaterial(id);
        if (config == null) return "";
        return config.fileName;
    }

    /**
     * Returns realUrl, which setVideoCover writes and the builders fill from a non-empty video
     * value.
     */
    public String getVideoUrl(int id) {
        DownloadConfig config = getMaterial(id);
        if (config == null) return "";
        return config.realUrl;
    }

    /**
     * Returns mimeType, the field setAppIcon writes and the map builder fills from its videoCover
     * value.
     */
    public String getVideoCover(int id) {
        DownloadConfig config = getMaterial(id);
        if (config == null) return "";
        return config.mimeType;
    }

    /**
     * Returns startTimeMillis, written by setTimestamp and by the map builder's timestamp value.
     */
    public long getTimestamp(int id) {
        DownloadConfig config = getMaterial(id);
        if (config == null) return 0L;
        return config.startTimeMillis;
    }

    /**
     * Reads lastError, the same field getLogUrl reads and setLogUrl writes.
     */
    public String getPendingUrl(int id) {
        DownloadConfig config = getMaterial(id);
        if (config == null) return "";
        return config.lastError;
    }

    public String getLogUrl(int id) {
        DownloadConfig config = getMaterial(id);
        if (config == null) return "";
        return config.lastError;
    }

    /**
     * Returns savePath, written by setDescription and by the map builder's description value.
     */
    public String getDescription(int id) {
        DownloadConfig config = getMaterial(id);
        if (config == null) return "";
        return config.savePath;
    }

    /**
     * Returns targetDirectory, the same value the action cases in dispatch use as their url when a
     * material exists.
     */
    public String getFilePath(int id) {
        DownloadConfig config = getMaterial(id);
        if (config == null) return "";
        return config.targetDirectory;
    }

    public String getIconUrl(int id) {
        DownloadConfig config = getMaterial(id);
        if (config == null) return "";
        return config.tempPath;
    }

    public String getAppName(int id) {
        DownloadConfig config = getMaterial(id);
        if (config == null) return "";
        return config.remark;
    }

    public String getDownloadUrl(int id) {
        DownloadConfig config = getMaterial(id);
        if (config == null) return "";
        return config.signature;
    }

    /**
     * Returns the JSON headers, which the builders store only when a non-null object was passed.
     */
    public JSONObject getExtraHeaders(int id) {
        DownloadConfig config = getMaterial(id);
        if (config == null) return null;
        return config.extraHeaders;
    }

    public TokenInfo getDownloadInfo(int id) {
        DownloadConfig config = getMaterial(id);
        if (config == null) return null;
        return config.requestBody;
    }

    /**
     * Returns the ChunkStrategy made by buildChunkStrategy during material construction; null when
     * no material exists.
     */
    public ChunkStrategy getSource(int id) {
        DownloadConfig config = getMaterial(id);
        if (config == null) return null;
        return config.chunkStrategy;
    }

    /**
     * Both branches pass the JSON headers and download url through the same AdUtils check. When no
     * material exists, the fallbacks in getExtraHeaders and getDownloadUrl supply null and an
     * empty string, so the check still runs with those values.
     */
    public boolean isPermissionGranted(int id) {
        DownloadConfig config = getMaterial(id);
        if (config == null) {
            return AdUtils.isDownloadEnabledFor(com.ss.android.socialbase.downloader.uo.d.d(getExtraHeaders(id)), getDownloadUrl(id));
        }
        return AdUtils.isDownloadEnabledFor(com.ss.android.socialbase.downloader.uo.d.d(config.extraHeaders), config.signature);
    }

    /**
     * Resets supportsResume to false (function 100); setAllowed and function 31 can set it back.
     */
    public void clearAllowed(int id) {
        DownloadConfig config = getMaterial(id);
        if (config == null) return;
        config.supportsResume = false;
    }

    /**
     * Resets allowMobile to false (function 101), the flag setDownloadable sets.
     */
    public void clearDownloadable(int id) {
        DownloadConfig config = getMaterial(id);
        if (config == null) return;
        config.allowMobile = false;
    }

    /**
     * Writes lastError, the field both getPendingUrl and getLogUrl read.
     */
    public void setLogUrl(int id, String logUrl) {
        DownloadConfig config = getMaterial(id);
        if (config == null) return;
        config.lastError = logUrl;
    }

    public void setRunning(int id, boolean running) {
        DownloadConfig config = getMaterial(id);
        if (config == null) return;
        config.forceNew = running;
    }

    /**
     * Writes supportsResume; reachable through dispatch function 31 as well as the map builder's
     * allowed value.
     */
    public void setAllowed(int id, boolean allowed) {
        DownloadConfig config = getMaterial(id);
        if (config == null) return;
        config.supportsResume = allowed;
    }

    public void setTimestamp(int id, long timestamp) {
        DownloadConfig config = getMaterial(id);
        if (config == null) return;
        config.startTimeMillis = timestamp;
    }

    /**
     * Writes savePath, returned by getDescription.
     */
    public void setDescription(int id, String description) {
        DownloadConfig config = getMaterial(id);
        if (config == null) return;
        config.savePath = description;
    }

    public void setPackageName(int id, String packageName) {
        DownloadConfig config = getMaterial(id);
        if (config == null) return;
        config.packageName = packageName;
    }

    /**
     * Writes expectedSignature; no getter in this class reads it back.
     */
    public void setExtraInfo(int id, String extraInfo) {
        DownloadConfig config = getMaterial(id);
        if (config == null) return;
        config.expectedSignature = extraInfo;
    }

    /**
     * Writes totalBytes, the field getId returns.
     */
    public void setId(int id, long downloadId) {
        DownloadConfig config = getMaterial(id);
        if (config == null) return;
        config.totalBytes = downloadId;
    }

    public void setExtra(int id, JSONObject extra) {
        DownloadConfig config = getMaterial(id);
        if (config == null) return;
        config.extraJson = extra;
    }

    public boolean isRuSupported(int id) {
        getMaterial(id);
        return false;
    }

    public boolean isYnSupported(int id) {
        getMaterial(id);
        return false;
    }

    /**
     * Only updateMaterial reads builders; every other accessor goes straight to the built records.
     */
    private DownloadConfig.Builder getMaterialBuilder(int id) {
        return materialBuilders.get(id);
    }

    /**
     * Returns null for an id with no record, which is the condition every material accessor tests
     * before touching fields.
     */
    private DownloadConfig getMaterial(int id) {
        return materials.get(id);
    }

    private RequestConfig2 getConfig(int id) {
        return configs.get(id);
    }

    private ReportConfigImpl getMeta(int id) {
        return metas.get(id);
    }

    /**
     * Drops all six entries for the id at once, so afterwards every getter for that id returns its
     * default and every setter does nothing until a builder function runs again.
     */
    private void removeEntries(int id) {
        materialBuilders.remove(Integer.valueOf(id));
        materials.remove(Integer.valueOf(id));
        configBuilders.remove(Integer.valueOf(id));
        configs.remove(Integer.valueOf(id));
        metaBuilders.remove(Integer.valueOf(id));
        metas.remove(Integer.valueOf(id));
    }

    /**
     * Any other type, including null, becomes null, which makes isSupported return false for that
     * call.
     */
    private ReportPayload toReportPayload(Object value) {
        if (value instanceof ReportPayload) {
            return (ReportPayload) value;
        }
        return null;
    }

    /**
     * Values that are not a DownloadExtra, including null, become null and are passed on to the
     * download components as null.
     */
    private DownloadExtra toDownloadExtra(Object value) {
        if (value instanceof DownloadExtra) {
            return (DownloadExtra) value;
        }
        return null;
    }

    /**
     * Values that are not an ItemClickListener become null; case 17 passes the result to
     * DownloadActionTask as is.
     */
    private ItemClickListener toActionConfig(Object value) {
        if (value instanceof ItemClickListener) {
            return (ItemClickListener) value;
        }
        return null;
    }

    /**
     * A null payload gives false. Otherwise the result hinges on comparing two StringHelper
     * values: when they are equal the reflective plugin version check decides, otherwise the
     * payload is accepted.
     */
    public static boolean isSupported(ReportPayload pd) {
        if (pd == null) return false;
        if (TextUtils.equals(StringHelper.getString(""), StringHelper.getString(""))) {
            return isVersionSupported();
        }
        return true;
    }

    /**
     * 按功能号分发插件调用
     */
    public <T> T dispatch(Class<T> typeClass, int func, Map<String, Object> params) {
        // The record id comes from the argument map; a missing or non-Integer value becomes 0, so
        // all calls without an id share the records stored under 0.
        Object rawId = params.get(StringHelper.getString(""));
        int id = rawId instanceof Integer ? (Integer) rawId : 0;
        boolean handled = false;
        // model is the same object as material seen through its DownloadModel type; the action
        // cases below use it in preference to a model passed in the map.
        DownloadConfig material = getMaterial(id);
        DownloadModel model = material;
        switch (func) {
            case 0:
                // Non-Activity values become a null activity and non-Function values a null
                // wrapper; the dialog result is boxed as a Boolean.
                return (T) Boolean.valueOf(DownloadBridge.resumeDownloadDialog(getActivity(params.get(StringHelper.getString(""))),
                        toFunctionWrapper(params.get(StringHelper.getString("")))));
            case 1:
                DownloadBridge.getDownloadService();
                return (T) AppConfig.getVersion();
            case 2:
                // The third value is parsed as JSON; a string that is not valid JSON makes the
                // case return FALSE through the JSONException branch instead of reaching the
                // listeners.
                try {
                    String type = (String) params.get(StringHelper.getString(""));
                    String event = (String) params.get(StringHelper.getString(""));
                    String json = (String) params.get(StringHelper.getString(""));
                    return (T) Boolean.valueOf(DownloadBridge.dispatchToListeners(type, event, new JSONObject(json), new HashMap()));
                } catch (JSONException e) {
                    return (T) Boolean.FALSE;
                }
            case 3:
                // Unboxes an Integer from the map, so a missing value throws NullPointerException;
                // case 9 registers listeners under the same kind of integer.
                DownloadBridge.removeListener(((Integer) params.get(StringHelper.getString(""))).intValue());
                return null;
            case 4: {
                // With a material, its target directory stands in for the url argument. The cancel
                // runs later on a worker thread while the id's records are removed right away, so
                // the task works only from the url and id it captured here.
                String url = model == null ? (String) params.get(StringHelper.getString("")) : material.targetDirectory;
                DownloadManager service = DownloadBridge.getDownloadService();
                ThreadPools3.Holder.INSTANCE.executeOnWorker(new CancelDownloadTask(service, url, id));
                removeEntries(id);
                return null;
            }
            case 5: {
                // enqueue gets the cached material when one exists, otherwise the map's model, or
                // null when that value is not a DownloadModel; a non-listener value becomes a null
                // listener.
                DownloadModel downloadModel = model == null ? toDownloadModel(params.get(StringHelper.getString(""))) : model;
                DownloadStatusListener listener = toStatusListener(params.get(StringHelper.getString("")));
                DownloadBridge.getDownloadService().enqueue(this.context, id, listener, downloadModel);
                return null;
            }
            case 6: {
                // Reports whether DownloadBridge already knows a download for this url, taken from
                // the material when one exists.
                String url = model == null ? (String) params.get(StringHelper.getString("")) : material.targetDirectory;
                return (T) Boolean.valueOf(DownloadBridge.hasDownload(this.context, url));
            }
            case 7:
                DownloadBridge.syncDownloadState();
                return null;
            case 8: {
                String url = model == null ? (String) params.get(StringHelper.getString("")) : material.targetDirectory;
                // The clean flag is unboxed before any task is queued, so a missing value throws
                // and nothing is cleared.
                boolean clean = (Boolean) params.get(StringHelper.getString(""));
                DownloadManager service = DownloadBridge.getDownloadService();
                ThreadPools3.Holder.INSTANCE.executeOnWorker(new ClearDownloadTask(service, url, clean));
                return null;
            }
            case 9:
                // Registers the JsMessageCallback under the integer from the map; case 3 removes
                // it by the same integer.
                DownloadBridge.putListener(((Integer) params.get(StringHelper.getString(""))).intValue(),
                        (JsMessageCallback) params.get(StringHelper.getString("")));
                return null;
            case 10:
                DownloadBridge.setDownloadDir((String) params.get(StringHelper.getString("")));
                return null;
            case 12: {
                // Model, report config and extra each prefer the record cached for this id and
                // fall back to the map. isSupported on the payload picks the DownloadBridge entry:
                // with an accepted payload the callback variant also receives it, otherwise the
                // plain variant runs without it.
                Uri uri = (Uri) params.get(StringHelper.getString(""));
                DownloadModel downloadModel = model == null ? toDownloadModel(params.get(StringHelper.getString(""))) : model;
                ReportConfig meta = getMeta(id);
                ReportConfig reportConfig = meta == null ? toReportConfig(params.get(StringHelper.getString(""))) : meta;
                DownloadExtra config = getConfig(id);
                DownloadExtra downloadExtra = config == null ? toDownloadExtra(params.get(StringHelper.getString(""))) : config;
                ReportPayload rp = toReportPayload(params.get(StringHelper.getString("")));
                if (isSupported(rp)) {
                    return (T) Boolean.valueOf(DownloadBridge.handleUriWithCallback(this.context, uri, downloadModel, reportConfig, downloadExtra, rp));
                }
                return (T) Boolean.valueOf(DownloadBridge.handleUri(this.context, uri, downloadModel, reportConfig, downloadExtra));
            }
            case 13: {
                // Uses the same per-id fallbacks as case 12. The click handler is reached by
                // casting the service's ConfigProvider to AdClickHandler, which throws
                // ClassCastException for any other provider type; the payload is passed only when
                // isSupported accepts it, otherwise null, and the flag after the id is always
                // false.
                boolean appSetting = (Boolean) params.get(StringHelper.getString(""));
                String url = (String) params.get(StringHelper.getString(""));
                DownloadModel downloadModel = model == null ? toDownloadModel(params.get(StringHelper.getString(""))) : model;
                ReportConfig meta = getMeta(id);
                ReportConfig reportConfig = meta == null ? toReportConfig(params.get(StringHelper.getString(""))) : meta;
                DownloadExtra config = getConfig(id);
                DownloadExtra downloadExtra = config == null ? toDownloadExtra(params.get(StringHelper.getString(""))) : config;
                DownloadStatusListener listener = toStatusListener(params.get(StringHelper.getString("")));
                ReportPayload rp = toReportPayload(params.get(StringHelper.getString("")));
                if (isSupported(rp)) {
                    ConfigProvider provider = DownloadBridge.getDownloadService().getConfigProvider();
                    ((AdClickHandler) provider).showDialog(this.context, url, appSetting, downloadModel, reportConfig, downloadExtra, listener, id, false, rp);
                    return null;
                }
                ConfigProvider provider = DownloadBridge.getDownloadService().getConfigProvider();
                ((AdClickHandler) provider).showDialog(this.context, url, appSetting, downloadModel, reportConfig, downloadExtra, listener, id, false, null);
                return null;
            }
            case 14: {
                // The DownloadCache key is the material's id field when a material exists, else a
                // Long from the map, which throws when missing.
                long createTime;
                if (model == null) {
                    createTime = (Long) params.get(StringHelper.getString(""));
                } else {
                    createTime = material.id;
                }
                if (model == null) {
                    String url = (String) params.get(StringHelper.getString(""));
                }
                AdClickHandler handler = (AdClickHandler) DownloadBridge.getDownloadService().getConfigProvider();
                // A cached DownloadInfo record wins and is converted with toRequest; only when
                // none exists is a cached model tried. Returns TRUE only when one of them was
                // enqueued, in both cases without a status listener.
                DownloadInfo item = DownloadCache.SingletonHolder.instance.downloadRecords.get(createTime);
                if (item != null) {
                    handler.downloader.enqueue(this.context, id, null, item.toRequest());
                    handled = true;
                } else {
                    DownloadModel cached = DownloadCache.SingletonHolder.instance.models.get(createTime);
                    if (cached != null) {
                        handler.downloader.enqueue(this.context, id, null, cached);
                        handled = true;
                    }
                }
                return (T) Boolean.valueOf(handled);
            }
            case 15:
                return (T) Boolean.valueOf(DownloadBridge.isValidUri((Uri) params.get(StringHelper.getString(""))));
            case 16: {
                // Unlike case 17, this submits on the calling thread and takes createTime from the
                // material when one exists.
                String url = model == null ? (String) params.get(StringHelper.getString("")) : material.targetDirectory;
                long createTime = model == null ? ((Long) params.get(StringHelper.getString(""))).longValue() : material.id;
                int action = (Integer) params.get(StringHelper.getString(""));
                ReportConfig meta = getMeta(id);
                ReportConfig reportConfig = meta == null ? toReportConfig(params.get(StringHelper.getString(""))) : meta;
                RequestConfig2 config = getConfig(id);
                DownloadExtra downloadExtra = config == null ? toDownloadExtra(params.get(StringHelper.getString(""))) : config;
                DownloadBridge.getDownloadService().submitTask(url, createTime, action, reportConfig, downloadExtra);
                return null;
            }
            case 17: {
                // createTime always comes from the map here, even when a material exists. The work
                // runs on a worker thread through DownloadActionTask with the action listener and
                // payload, and the call returns null before it finishes.
                String url = model == null ? (String) params.get(StringHelper.getString("")) : material.targetDirectory;
                long createTime = (Long) params.get(StringHelper.getString(""));
                int action = (Integer) params.get(StringHelper.getString(""));
                ReportConfig meta = getMeta(id);
                ReportConfig reportConfig = meta == null ? toReportConfig(params.get(StringHelper.getString(""))) : meta;
                DownloadExtra config = getConfig(id);
                DownloadExtra downloadExtra = config == null ? toDownloadExtra(params.get(StringHelper.getString(""))) : config;
                ItemClickListener actionConfig = toActionConfig(params.get(StringHelper.getString("")));
                ReportPayload rp = toReportPayload(params.get(StringHelper.getString("")));
                DownloadManager service = DownloadBridge.getDownloadService();
                ThreadPools3.Holder.INSTANCE.executeOnWorker(new DownloadActionTask(service, url, createTime, action, reportConfig, downloadExtra, actionConfig, rp));
                return null;
            }
            case 18: {
                // Looks up the cached model by createTime and queues a cancel for its download
                // url; the id's records are removed whether or not a model was found, and the
                // result says only whether a cancel was queued.
                long createTime = model == null ? ((Long) params.get(StringHelper.getString(""))).longValue() : material.id;
                AdClickHandler handler = (AdClickHandler) DownloadBridge.getDownloadService().getConfigProvider();
                DownloadModel cached = DownloadCache.SingletonHolder.instance.models.get(createTime);
                if (cached != null) {
                    DownloadManager service = handler.downloader;
                    String url = cached.getDownloadUrl();
                    ThreadPools3.Holder.INSTANCE.executeOnWorker(new CancelDownloadTask(service, url, id));
                    handled = true;
                }
                Boolean result = handled;
                removeEntries(id);
                return (T) result;
            }
            case 19: {
                // Asks the click handler whether work is pending for the createTime resolved the
                // same way as in case 18.
                long createTime = model == null ? ((Long) params.get(StringHelper.getString(""))).longValue() : material.id;
                return (T) Boolean.valueOf(((AdClickHandler) DownloadBridge.getDownloadService().getConfigProvider()).hasPending(createTime));
            }
            case 23:
                // A true flag registers a fresh, empty material for the id, replacing any earlier
                // one; false builds it from the map through putMaterialFromArgs. A missing flag
                // throws when unboxed.
                if ((Boolean) params.get(StringHelper.getString(""))) {
                    DownloadConfig.Builder builder = new DownloadConfig.Builder();
                    materialBuilders.put(id, builder);
                    DownloadConfig config = builder.config;
                    materials.put(id, config);
                    return null;
                }
                putMaterialFromArgs(id, params);
                return null;
            case 24:
                // Has an effect only when the id already has a material builder; see
                // updateMaterial.
                updateMaterial(id, (String) params.get(StringHelper.getString("")), (String) params.get(StringHelper.getString("")),
                        (String) params.get(StringHelper.getString("")));
                return null;
            case 25:
                // All five values are unboxed before buildConfig runs, so any missing one throws
                // and leaves the earlier config for the id in place.
                buildConfig(id, ((Integer) params.get(StringHelper.getString(""))).intValue(),
                        ((Integer) params.get(StringHelper.getString(""))).intValue(),
                        ((Boolean) params.get(StringHelper.getString(""))).booleanValue(),
                        ((Boolean) params.get(StringHelper.getString(""))).booleanValue(),
                        ((Boolean) params.get(StringHelper.getString(""))).booleanValue());
                return null;
            case 26:
                // Functions 26 and 27 write and read actionType on the request config.
                setConfigBytes(id, ((Integer) params.get(StringHelper.getString(""))).intValue());
                return null;
            case 27:
                return (T) Integer.valueOf(getConfigBytes(id));
            case 28:
                // A value that is not a MapTransform is stored as a null policy.
                setConfigFlagAndTransform(id, ((Boolean) params.get(StringHelper.getString(""))).booleanValue(),
                        toMapTransform(params.get(StringHelper.getString(""))));
                return null;
            case 29:
                // Functions 29 and 56 both create a fresh report record; 56 also reads subtitle,
                // code, label, JSON and params values that 29 leaves at builder defaults.
                putMetaFromMap(id, params);
                return null;
            case 30:
                setMetaCode(id, ((Integer) params.get(StringHelper.getString(""))).intValue());
                return null;
            case 31:
                setAllowed(id, ((Boolean) params.get(StringHelper.getString(""))).booleanValue());
                return null;
            case 32:
                putConfigFromMap(id, params);
                return null;
            case 33:
                return (T) Integer.valueOf(getConfigType(id));
            case 34:
                return (T) Boolean.valueOf(isConfigAutoStart(id));
            case 35:
                return (T) Boolean.valueOf(isConfigSilent(id));
            case 36:
                return (T) getConfigRaw(id);
            case 37:
                return (T) Boolean.valueOf(isConfigSupported(id));
            case 38:
                return (T) Integer.valueOf(getConfigStatus(id));
            case 39:
                return (T) Boolean.valueOf(isConfigVisible(id));
            case 40:
                return (T) Integer.valueOf(getConfigFlags(id));
            case 41:
                return (T) getConfigExtra(id);
            case 42:
                return (T) getConfigObject(id);
            case 44:
                setConfigType(id, ((Integer) params.get(StringHelper.getString(""))).intValue());
                return null;
            case 45:
                return (T) Boolean.valueOf(isConfigHidden(id));
            case 46:
                setConfigHidden(id, ((Boolean) params.get(StringHelper.getString(""))).booleanValue());
                return null;
            case 47:
                return (T) Boolean.valueOf(isConfigOptional(id));
            case 48:
                return (T) Boolean.valueOf(isConfigRequired(id));
            case 49:
                setConfigOptional(id, ((Boolean) params.get(StringHelper.getString(""))).booleanValue());
                return null;
            case 50:
                setConfigRequired(id, ((Boolean) params.get(StringHelper.getString(""))).booleanValue());
                return null;
            case 51:
                return (T) Boolean.valueOf(isConfigActive(id));
            case 52:
                return (T) Boolean.valueOf(isConfigLocked(id));
            case 53:
                setConfigObject(id, params.get(StringHelper.getString("")));
                return null;
            case 54:
                setConfigExtra(id, (JSONObject) params.get(StringHelper.getString("")));
                return null;
            case 55:
                return (T) Boolean.valueOf(isConfigMarked(id));
            case 56:
                putMetaFromParams(id, params);
                return null;
            case 57:
                // String.valueOf turns a stored null into the text "null" while a missing record
                // gives an empty string, so the string getters in this switch can answer a caller
                // in three distinct ways.
                return (T) String.valueOf(getMetaLabel(id));
            case 58:
                return (T) String.valueOf(getMetaPath(id));
            case 59:
                return (T) String.valueOf(getMetaTitle(id));
            case 60:
                return (T) String.valueOf(getMetaSubtitle(id));
            case 61:
                return (T) String.valueOf(getMetaDesc(id));
            case 62:
                return (T) String.valueOf(getMetaVersion(id));
            case 63:
                return (T) String.valueOf(getMetaUrl(id));
            case 64:
                return (T) String.valueOf(getMetaDetailUrl(id));
            case 65:
                return (T) String.valueOf(getMetaIcon(id));
            case 66:
                return (T) getMetaObject(id);
            case 67:
                return (T) Integer.valueOf(getMetaCode(id));
            case 68:
                return (T) Boolean.valueOf(isMetaEnabled(id));
            case 69:
                return (T) Boolean.valueOf(isMetaVisible(id));
            case 70:
                return (T) getMetaJson(id);
            case 71:
                return (T) getMetaParams(id);
            case 72:
                setMetaObject(id, params.get(StringHelper.getString("")));
                return null;
            case 73:
                setMetaPath(id, (String) params.get(StringHelper.getString("")));
                return null;
            case 74:
                setMetaJson(id, (JSONObject) params.get(StringHelper.getString("")));
                return null;
            case 75:
                setMetaParams(id, (JSONObject) params.get(StringHelper.getString("")));
                return null;
            case 76:
                setMetaTitle(id, (String) params.get(StringHelper.getString("")));
                return null;
            case 78:
                setMetaLabel(id, (String) params.get(StringHelper.getString("")));
                return null;
            case 79:
                touchMeta(id, (String) params.get(StringHelper.getString("")));
                return null;
            case 80:
                putMaterialFromMap(id, params);
                return null;
            case 81:
                // Functions 81 to 122 read material fields through the getters above, each with
                // that getter's default when no material exists.
                return (T) Long.valueOf(getCreateTime(id));
            case 82:
                return (T) String.valueOf(getDescription(id));
            case 83:
                return (T) Long.valueOf(getTimestamp(id));
            case 84:
                return (T) Long.valueOf(getId(id));
            case 85:
                return (T) String.valueOf(getFilePath(id));
            case 86:
                return (T) getImageUrls(id);
            case 87:
                return (T) String.valueOf(getAppName(id));
            case 88:
                return (T) String.valueOf(getPackageName(id));
            case 89:
                return (T) String.valueOf(getDownloadUrl(id));
            case 90:
                return (T) getHeaders(id);
            case 91:
                return (T) Boolean.valueOf(isAllowed(id));
            case 92:
                return (T) Boolean.valueOf(isDownloadable(id));
            case 93:
                return (T) Boolean.valueOf(isRunning(id));
            case 94:
                return (T) Boolean.valueOf(isRuSupported(id));
            case 95:
                return (T) Boolean.valueOf(isYnSupported(id));
            case 96:
                return (T) String.valueOf(getVideoUrl(id));
            case 97:
                return (T) String.valueOf(getVideoCover(id));
            case 98:
                // Functions 98, 100 and 101 change one material flag each and return null.
                markRunning(id);
                return null;
            case 99:
                return (T) getExtraHeaders(id);
            case 100:
                clearAllowed(id);
                return null;
            case 101:
                clearDownloadable(id);
                return null;
            case 102:
                return (T) Boolean.valueOf(isInstalled(id));
            case 103:
                return (T) Integer.valueOf(getVersionCode(id));
            case 104:
                return (T) String.valueOf(getTitle(id));
            case 105:
                return (T) Boolean.valueOf(isReady(id));
            case 106:
                return (T) String.valueOf(getAppUrl(id));
            case 107:
                return (T) String.valueOf(getFileName(id));
            case 108:
                return (T) String.valueOf(getIconUrl(id));
            case 109:
                return (T) getSource(id);
            case 110:
                return (T) getTags(id);
            case 111:
                return (T) getExtra(id);
            case 112:
                return (T) Integer.valueOf(getDisplayType(id));
            case 113:
                return (T) getDownloadInfo(id);
            case 114:
                return (T) Boolean.valueOf(isCompleted(id));
            case 115:
                // Goes through isPermissionGranted, which still runs the AdUtils check when no
                // material exists.
                return (T) Boolean.valueOf(isPermissionGranted(id));
            case 116:
                return (T) Integer.valueOf(getStatus(id));
            case 117:
                return (T) Integer.valueOf(getPriority(id));
            case 118:
                return (T) String.valueOf(getPendingUrl(id));
            case 119:
                return (T) String.valueOf(getLogUrl(id));
            case 120:
                return (T) Boolean.valueOf(isPaused(id));
            case 121:
                return (T) Boolean.valueOf(isValid(id));
            case 122:
                return (T) Boolean.valueOf(isShowing(id));
            case 123:
                // Functions 123 to 153 write single material fields; each unboxes its map value
                // first, so a missing Long, Integer or Boolean throws even when no material
                // exists.
                setDescription(id, (String) params.get(StringHelper.getString("")));
                return null;
            case 124:
                setTimestamp(id, ((Long) params.get(StringHelper.getString(""))).longValue());
                return null;
            case 125:
                setRunning(id, ((Boolean) params.get(StringHelper.getString(""))).booleanValue());
                return null;
            case 127:
                setId(id, ((Long) params.get(StringHelper.getString(""))).longValue());
                return null;
            case 128:
                setPackageName(id, (String) params.get(StringHelper.getString("")));
                return null;
            case 129:
                setExtra(id, (JSONObject) params.get(StringHelper.getString("")));
                return null;
            case 130:
                setLogUrl(id, (String) params.get(StringHelper.getString("")));
                return null;
            case 131:
                setExtraInfo(id, (String) params.get(StringHelper.getString("")));
                return null;
            case 132:
                setCreateTime(id, ((Long) params.get(StringHelper.getString(""))).longValue());
                return null;
            case 133:
                setPlayable(id, ((Boolean) params.get(StringHelper.getString(""))).booleanValue());
                return null;
            case 134:
                setDisplayType(id, ((Integer) params.get(StringHelper.getString(""))).intValue());
                return null;
            case 135:
                setAppUrl(id, (String) params.get(StringHelper.getString("")));
                return null;
            case 136:
                setFileName(id, (String) params.get(StringHelper.getString("")));
                return null;
            case 137:
                setIconUrl(id, (String) params.get(StringHelper.getString("")));
                return null;
            case 139:
                setTags(id, (List<String>) params.get(StringHelper.getString("")));
                return null;
            case 140:
                setFilePath(id, (String) params.get(StringHelper.getString("")));
                return null;
            case 141:
                setImageUrls(id, (List<String>) params.get(StringHelper.getString("")));
                return null;
            case 142:
                setAppName(id, (String) params.get(StringHelper.getString("")));
                return null;
            case 143:
                setDownloadUrl(id, (String) params.get(StringHelper.getString("")));
                return null;
            case 144:
                setHeaders(id, (Map<String, String>) params.get(StringHelper.getString("")));
                return null;
            case 145:
                setDownloadable(id, ((Boolean) params.get(StringHelper.getString(""))).booleanValue());
                return null;
            case 146:
                setVideoCover(id, (String) params.get(StringHelper.getString("")));
                return null;
            case 147:
                setAppIcon(id, (String) params.get(StringHelper.getString("")));
                return null;
            case 148:
                setInstalled(id, ((Boolean) params.get(StringHelper.getString(""))).booleanValue());
                return null;
            case 149:
                setVersion(id, ((Integer) params.get(StringHelper.getString(""))).intValue());
                return null;
            case 150:
                setTitle(id, (String) params.get(StringHelper.getString("")));
                return null;
            case 151: {
                String k = (String) params.get(StringHelper.getString(""));
                String v = (String) params.get(StringHelper.getString(""));
                // Builds a TokenInfo from a key/value pair in the map and stores it as the
                // material's request body; with no material for the id the new object is dropped.
                TokenInfo.KeyPair tokenBuilder = new TokenInfo.KeyPair();
                tokenBuilder.key = k;
                tokenBuilder.value = v;
                setDownloadInfo(id, new TokenInfo(tokenBuilder));
                return null;
            }
            case 152:
                setCompleted(id, ((Boolean) params.get(StringHelper.getString(""))).booleanValue());
                return null;
            case 153:
                setPriority(id, ((Integer) params.get(StringHelper.getString(""))).intValue());
                return null;
            case 154:
                // Replaces only the policy of an existing request config; a non-MapTransform value
                // stores null.
                setConfigTransform(id, toMapTransform(params.get(StringHelper.getString(""))));
                return null;
            case 157: {
                Object cd = params.get(StringHelper.getString(""));
                // Only a Service instance is accepted as the application context for
                // TaskDispatcher; any other value is ignored without error.
                if (cd instanceof Service) {
                    TaskDispatcher.setAppContext((Context) cd);
                }
                return null;
            }
            case 158: {
                Object ci = params.get(StringHelper.getString(""));
                params.get(StringHelper.getString(""));
                // An Intent whose action equals the notification action string is handled here.
                // Any other Intent is redirected to DownloadHandlerService and started through
                // TaskDispatcher's application context, which case 157 sets.
                if (ci instanceof Intent) {
                    Intent i = (Intent) ci;
                    if (TextUtils.equals(i.getAction(), StringHelper.getString(""))) {
                        handleNotificationIntent(i);
                    } else {
                        i.setComponent(new ComponentName(TaskDispatcher.getAppContext(), DownloadHandlerService.class));
                        TaskDispatcher.getAppContext().startService(i);
                    }
                }
                return null;
            }
            case 160:
                // Builds and posts a notification through the outbound function; see
                // postNotification.
                postNotification(params);
                return null;
            case 162: {
                Object it = params.get(StringHelper.getString(""));
                // Only a TTAdInteractionListener is registered; other values are ignored.
                if (it instanceof TTAdInteractionListener) {
                    DownloadBridge.setInteractionListener((TTAdInteractionListener) it);
                }
                return null;
            }
            // Unassigned numbers, including those this class only sends outward such as 155, 156,
            // 159 and 161, return null.
            default:
                return null;
        }
    }

    /**
     * Returns null for non-Activity values, which case 0 passes on to the resume dialog.
     */
    private Activity getActivity(Object value) {
        if (value instanceof Activity) {
            return (Activity) value;
        }
        return null;
    }

    /**
     * Packs title and message into a map, sends it as message 155 in slot 0 with Uri as the
     * expected type, and casts the reply. Returns null when no outbound function is available;
     * material download listeners reach this through their sy callback.
     */
    public Uri queryUri(String title, String message) {
        Map<String, Object> args = new HashMap<>();
        args.put(StringHelper.getString(""), title);
        args.put(StringHelper.getString(""), message);
        Function<SparseArray<Object>, Object> function = getCallFunction();
        if (function == null) return null;
        return (Uri) function.apply(EventMessage.create().withId(155).withType(Uri.class).put(0, args).build());
    }

    /**
     * Sends the key as message 156 and casts the reply to a map; null when the outbound function
     * is not yet available.
     */
    public Map<String, Object> queryMap(Object key) {
        Map<String, Object> args = new HashMap<>();
        args.put(StringHelper.getString(""), key);
        Function<SparseArray<Object>, Object> function = getCallFunction();
        if (function == null) return null;
        return (Map<String, Object>) function.apply(EventMessage.create().withId(156).withType(Map.class).put(0, args).build());
    }

    /**
     * Returns the cached function when present. Otherwise, only once ListenerWrapper reports the
     * SDK settings ready, it fetches function 3 from SdkSettings2, stores it and sends message 159
     * carrying the host function so the other side can call back. Before readiness every caller
     * gets null and the setup is retried on the next call.
     */
    public Function<SparseArray<Object>, Object> getCallFunction() {
        Function<SparseArray<Object>, Object> current = this.callFunction;
        if (current != null) return current;
        if (!ListenerWrapper.isReady(SdkConfig.settings)) return null;
        // Stored before message 159 is sent, so a call back into getCallFunction during that send
        // gets the cached function instead of repeating the setup.
        this.callFunction = SdkSettings2.getInstance().getFunction(3);
        Map<String, Object> args = new HashMap<>();
        Function<SparseArray<Object>, Object> hostFunction = SdkSettings2.getInstance().getHostFunction();
        args.put(StringHelper.getString(""), hostFunction);
        this.callFunction.apply(EventMessage.create().withId(159).withType(Map.class).put(0, args).build());
        return this.callFunction;
    }

    /**
     * Values that are not a DownloadModel become null; the action cases use this only when no
     * material exists for the id.
     */
    private DownloadModel toDownloadModel(Object value) {
        if (value instanceof DownloadModel) {
            return (DownloadModel) value;
        }
        return null;
    }

    /**
     * Non-listener values become null, so enqueue and showDialog receive no listener.
     */
    private DownloadStatusListener toStatusListener(Object value) {
        if (value instanceof DownloadStatusListener) {
            return (DownloadStatusListener) value;
        }
        return null;
    }

    /**
     * Values that are not a ReportConfig become null; used only when no report record exists for
     * the id.
     */
    private ReportConfig toReportConfig(Object value) {
        if (value instanceof ReportConfig) {
            return (ReportConfig) value;
        }
        return null;
    }

    /**
     * Sends the caller's map as message 161 and expects a reply map holding a Notification. It is
     * posted under toNotificationId of the map's id, so id 5 becomes notification 6 and a missing
     * id becomes 1. Without an outbound function it only logs; a null reply posts nothing.
     */
    private void postNotification(Map<String, Object> params) {
        Function<SparseArray<Object>, Object> function = getCallFunction();
        if (function == null) {
            Logger.error(StringHelper.getString(""), StringHelper.getString(""));
            return;
        }
        EventMessage message = EventMessage.create().withId(161).withType(Map.class);
        Map<String, Object> result = (Map<String, Object>) function.apply(message.put(0, params).build());
        if (result != null) {
            Notification notification = (Notification) result.get(StringHelper.getString(""));
            NotificationManager notificationManager = (NotificationManager) SdkContext.getContext().getSystemService(StringHelper.getString(""));
            Object id = params.get(StringHelper.getString(""));
            // The id value is cast to Integer, so a non-Integer id throws ClassCastException
            // before anything is posted.
            notificationManager.notify(toNotificationId(id != null ? ((Integer) id).intValue() : 0), notification);
        }
    }

    /**
     * Reads id (default -1), label, url and package from the extras and reports a click event
     * marked by whether the package is installed. An installed package is opened; otherwise the
     * download for id is restarted. Finally notification id + 1 is cancelled, matching
     * postNotification, so an intent without an id cancels notification 0.
     */
    private void handleNotificationIntent(Intent intent) {
        intent.getAction();
        int id = intent.getIntExtra(StringHelper.getString(""), -1);
        intent.getIntExtra(StringHelper.getString(""), -1);
        intent.getStringExtra(StringHelper.getString(""));
        String label = intent.getStringExtra(StringHelper.getString(""));
        String url = intent.getStringExtra(StringHelper.getString(""));
        String pkg = intent.getStringExtra(StringHelper.getString(""));
        boolean installed = AppEnvUtils.isPackageInstalled(context, pkg);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringHelper.getString(""));
        ImageShowHelper.reportEvent(StringHelper.getString(""), label, url, StringHelper.getString(installed ? "" : ""), pkg, StringHelper.getString(""), null, null);
        if (installed) {
            AppJumper.openIntentUri(AppConfig.getContext(), pkg);
        } else {
            NotifyHelper.startDownload(context, id, true);
        }
        notificationManager.cancel(toNotificationId(id));
    }

    /**
     * Shifts by one so record id 0 maps to notification 1; Integer.MAX_VALUE wraps to
     * Integer.MIN_VALUE. Posting and cancelling both use it so they address the same notification.
     */
    private int toNotificationId(int id) {
        return id + 1;
    }

    /**
     * Wraps any java.util.function.Function for case 0; other values give null.
     */
    private FunctionWrapper toFunctionWrapper(Object value) {
        if (value instanceof Function) {
            return new FunctionWrapper(value);
        }
        return null;
    }

    /**
     * Values that are not a MapTransform become null, which functions 28 and 154 store as the
     * policy.
     */
    private MapTransform toMapTransform(Object value) {
        if (value instanceof MapTransform) {
            return (MapTransform) value;
        }
        return null;
    }

    /**
     * Ignores null or empty maps. All fifteen arguments are read and unboxed before buildMaterial
     * runs, so a missing Long or Boolean throws NullPointerException and the earlier record for
     * the id stays in place; on success builder and config replace any previous entries.
     */
    private void putMaterialFromArgs(int id, Map<String, Object> params) {
        if (params != null && params.size() > 0) {
            DownloadConfig.Builder builder = buildMaterial(
                    ((Long) params.get(StringHelper.getString(""))).longValue(),
                    (String) params.get(StringHelper.getString("")),
                    ((Boolean) params.get(StringHelper.getString(""))).booleanValue(),
                    ((Boolean) params.get(StringHelper.getString(""))).booleanValue(),
                    (String) params.get(StringHelper.getString("")),
                    (JSONObject) params.get(StringHelper.getString("")),
                    (JSONObject) params.get(StringHelper.getString("")),
                    (String) params.get(StringHelper.getString("")),
                    (String) params.get(StringHelper.getString("")),
                    (String) params.get(StringHelper.getString("")),
                    (String) params.get(StringHelper.getString("")),
                    ((Boolean) params.get(StringHelper.getString(""))).booleanValue(),
                    (String) params.get(StringHelper.getString("")),
                    (String) params.get(StringHelper.getString("")),
                    (String) params.get(StringHelper.getString(""))
            );
            materialBuilders.put(id, builder);
            DownloadConfig config = builder.config;
            materials.put(id, config);
        }
    }

    /**
     * Maps its arguments onto a fresh DownloadConfig: the first long becomes config.id, the key
     * used for DownloadCache in dispatch, mime goes to tempPath, paused to cleanOnFinish and
     * supportResume to allowRedirect. wifiOnly and autoRetry are set to true, so isValid and
     * isReady report true for materials built here until a setter changes autoRetry.
     */
    private DownloadConfig.Builder buildMaterial(
            long bytes,
            String mime,
            boolean mobile,
            boolean paused,
            String url,
            JSONObject eJson,
            JSONObject headers,
            String video,
            String dir,
            String pkg,
            String filename,
            boolean supportResume,
            String chunkType,
            String chunkAmount,
            String chunkSize
    ) {
        DownloadConfig.Builder builder = new DownloadConfig.Builder();
        DownloadConfig config = builder.config;
        config.id = bytes;
        config.tempPath = mime;
        config.allowMobile = mobile;
        config.cleanOnFinish = paused;
        config.originalUrl = url;
        config.extraJson = eJson;
        config.wifiOnly = true;
        config.autoRetry = true;
        // The download listener answers Uri requests by calling queryUri on this instance, so
        // those requests go through the outbound function.
        sy provider = new sy() {
            @Override
            public Uri d(String title, String message) {
                return PluginBridge.this.queryUri(title, message);
            }
        };
        DownloadConfig built = builder.config;
        built.downloadListener = provider;
        // Optional values are applied only when present (non-null JSON, non-empty strings);
        // otherwise the builder's defaults remain.
        if (headers != null) {
            built.extraHeaders = headers;
        }
        if (!TextUtils.isEmpty(video)) {
            builder.config.realUrl = video;
        }
        if (!TextUtils.isEmpty(dir)) {
            builder.config.targetDirectory = dir;
        }
        if (!TextUtils.isEmpty(pkg)) {
            builder.config.packageName = pkg;
        }
        if (!TextUtils.isEmpty(filename)) {
            builder.config.fileName = filename;
        }
        builder.config.allowRedirect = supportResume;
        // The chunk strategy is built from the same long that went into config.id.
        ChunkStrategy chunkStrategy = buildChunkStrategy(bytes, chunkType, chunkAmount, chunkSize);
        builder.config.chunkStrategy = chunkStrategy;
        return builder;
    }

    /**
     * Full variant used by function 80: reads every value first and only then builds. Each Long,
     * Integer or Boolean value is unboxed, so a missing one throws before the record is replaced;
     * unlike buildMaterial, wifiOnly and autoRetry come from the map's valid and playable values.
     */
    private void putMaterialFromMap(int id, Map<String, Object> params) {
        if (params != null && params.size() > 0) {
            long timestamp = (Long) params.get(StringHelper.getString(""));
            String description = (String) params.get(StringHelper.getString(""));
            long downloadId = (Long) params.get(StringHelper.getString(""));
            boolean playable = (Boolean) params.get(StringHelper.getString(""));
            int displayType = (Integer) params.get(StringHelper.getString(""));
            List<String> tags = (List<String>) params.get(StringHelper.getString(""));
            List<String> imageUrls = (List<String>) params.get(StringHelper.getString(""));
            String appName = (String) params.get(StringHelper.getString(""));
            String downloadUrl = (String) params.get(StringHelper.getString(""));
            Map<String, String> headers = (Map<String, String>) params.get(StringHelper.getString(""));
            boolean allowed = (Boolean) params.get(StringHelper.getString(""));
            boolean running = (Boolean) params.get(StringHelper.getString(""));
            String videoCover = (String) params.get(StringHelper.getString(""));
            int versionCode = (Integer) params.get(StringHelper.getString(""));
            String title = (String) params.get(StringHelper.getString(""));
            String tokenKey = (String) params.get(StringHelper.getString(""));
            String tokenValue = (String) params.get(StringHelper.getString(""));
            TokenInfo.KeyPair tokenBuilder = new TokenInfo.KeyPair();
            tokenBuilder.key = tokenKey;
            tokenBuilder.value = tokenValue;
            // The token pair becomes the request body, also when both key and value are null.
            TokenInfo downloadInfo = new TokenInfo(tokenBuilder);
            int status = (Integer) params.get(StringHelper.getString(""));
            String logUrl = (String) params.get(StringHelper.getString(""));
            String extraInfo = (String) params.get(StringHelper.getString(""));
            boolean paused = (Boolean) params.get(StringHelper.getString(""));
            boolean valid = (Boolean) params.get(StringHelper.getString(""));
            boolean showing = (Boolean) params.get(StringHelper.getString(""));
            long createTime = (Long) params.get(StringHelper.getString(""));
            String iconUrl = (String) params.get(StringHelper.getString(""));
            boolean downloadable = (Boolean) params.get(StringHelper.getString(""));
            boolean completed = (Boolean) params.get(StringHelper.getString(""));
            String appUrl = (String) params.get(StringHelper.getString(""));
            JSONObject extra = (JSONObject) params.get(StringHelper.getString(""));
            JSONObject extraHeaders = (JSONObject) params.get(StringHelper.getString(""));
            String video = (String) params.get(StringHelper.getString(""));
            String dir = (String) params.get(StringHelper.getString(""));
            String pkg = (String) params.get(StringHelper.getString(""));
            String filename = (String) params.get(StringHelper.getString(""));
            boolean installed = (Boolean) params.get(StringHelper.getString(""));
            String chunkType = (String) params.get(StringHelper.getString(""));
            String chunkAmount = (String) params.get(StringHelper.getString(""));
            String chunkSize = (String) params.get(StringHelper.getString(""));
            DownloadConfig.Builder builder = new DownloadConfig.Builder();
            DownloadConfig config = builder.config;
            config.startTimeMillis = timestamp;
            config.savePath = description;
            // config.id takes createTime and startTimeMillis takes timestamp, so getCreateTime and
            // getTimestamp return these two values respectively.
            config.id = createTime;
            config.totalBytes = downloadId;
            config.autoRetry = playable;
            config.maxRetries = displayType;
            config.originalUrl = appUrl;
            config.tempPath = iconUrl;
            config.backupUrls = imageUrls;
            config.remark = appName;
            config.ipList = tags;
            config.signature = downloadUrl;
            config.headers = headers;
            config.supportsResume = allowed;
            config.allowMobile = downloadable;
            config.forceNew = running;
            config.mimeType = videoCover;
            config.retryCount = versionCode;
            config.taskName = title;
            config.requestBody = downloadInfo;
            config.cleanOnFinish = completed;
            config.status = status;
            config.lastError = logUrl;
            config.expectedSignature = extraInfo;
            config.paused = paused;
            config.wifiOnly = valid;
            config.checkMd5 = showing;
            config.extraJson = extra;
            sy provider = new sy() {
                @Override
                public Uri d(String title, String message) {
                    return PluginBridge.this.queryUri(title, message);
                }
            };
            // Optional values below follow the same rule as in buildMaterial: JSON only when
            // non-null, strings only when non-empty.
            DownloadConfig built = builder.config;
            built.downloadListener = provider;
            if (extraHeaders != null) {
                built.extraHeaders = extraHeaders;
            }
            if (!TextUtils.isEmpty(video)) {
                builder.config.realUrl = video;
            }
            if (!TextUtils.isEmpty(dir)) {
                builder.config.targetDirectory = dir;
            }
            if (!TextUtils.isEmpty(pkg)) {
                builder.config.packageName = pkg;
            }
            if (!TextUtils.isEmpty(filename)) {
                builder.config.fileName = filename;
            }
            builder.config.allowRedirect = installed;
            // Uses createTime, the value just stored in config.id, matching what buildMaterial
            // passes.
            ChunkStrategy chunkStrategy = buildChunkStrategy(createTime, chunkType, chunkAmount, chunkSize);
            builder.config.chunkStrategy = chunkStrategy;
            materialBuilders.put(id, builder);
            DownloadConfig result = builder.config;
            materials.put(id, result);
        }
    }

    /**
     * Copies chunkType into type and chunkSize into value of a new strategy.
     */
    private ChunkStrategy buildChunkStrategy(long bytes, String chunkType, String chunkAmount, String chunkSize) {
        ChunkStrategy chunkStrategy = new ChunkStrategy();
        chunkStrategy.type = chunkType;
        chunkStrategy.value = chunkSize;
        return chunkStrategy;
    }

    /**
     * Needs a builder from function 23 or 80; otherwise nothing happens. Writes through the
     * builder's config and puts it into materials again, so the material entry matches the builder
     * afterwards.
     */
    private void updateMaterial(int id, String iconUrl, String packageName, String fileName) {
        DownloadConfig.Builder builder = getMaterialBuilder(id);
        if (builder == null) return;
        DownloadConfig config = builder.config;
        config.tempPath = iconUrl;
        config.packageName = packageName;
        config.fileName = fileName;
        materials.put(id, config);
    }

    /**
     * Creates a fresh request config for the id with mode and actionType from the arguments;
     * autoStart is set to true and silent to false whatever the arguments say. Only when callback
     * is true are enabled and deferred copied from autoStart and silent; with callback false, both
     * keep the builder defaults.
     */
    private void buildConfig(int id,
                             int configType,
                             int dbConfig,
                             boolean callback,
                             boolean autoStart,
                             boolean silent) {
        RequestConfig2.Builder builder = new RequestConfig2.Builder();
        RequestConfig2 config = builder.instance;
        config.mode = configType;
        config.actionType = dbConfig;
        config.autoStart = true;
        config.silent = false;
        // The builder is stored before configs is updated; both hold the same instance, so the
        // flag writes below are visible through either map once configs is set.
        configBuilders.put(id, builder);
        if (callback) {
            RequestConfig2 flagged = builder.instance;
            flagged.enabled = autoStart;
            flagged.deferred = silent;
        }
        RequestConfig2 result = builder.instance;
        configs.put(id, result);
    }

    /**
     * Function 32: reads and unboxes all values first, so a missing Integer or Boolean throws and
     * leaves the earlier config untouched, then replaces builder and config for the id. The policy
     * field is not set here; functions 28 and 154 set it afterwards.
     */
    private void putConfigFromMap(int id, Map<String, Object> params) {
        if (params != null && params.size() > 0) {
            int configType = (Integer) params.get(StringHelper.getString(""));
            int configBytes = (Integer) params.get(StringHelper.getString(""));
            boolean autoStart = (Boolean) params.get(StringHelper.getString(""));
            boolean silent = (Boolean) params.get(StringHelper.getString(""));
            params.get(StringHelper.getString(""));
            boolean visible = (Boolean) params.get(StringHelper.getString(""));
            int flags = (Integer) params.get(StringHelper.getString(""));
            JSONObject extras = (JSONObject) params.get(StringHelper.getString(""));
            Object configObject = params.get(StringHelper.getString(""));
            boolean hidden = (Boolean) params.get(StringHelper.getString(""));
            boolean optional = (Boolean) params.get(StringHelper.getString(""));
            boolean required = (Boolean) params.get(StringHelper.getString(""));
            boolean active = (Boolean) params.get(StringHelper.getString(""));
            boolean locked = (Boolean) params.get(StringHelper.getString(""));
            boolean marked = (Boolean) params.get(StringHelper.getString(""));
            RequestConfig2.Builder configBuilder = new RequestConfig2.Builder();
            RequestConfig2 config = configBuilder.instance;
            config.mode = configType;
            config.actionType = configBytes;
            config.autoStart = autoStart;
            config.silent = silent;
            config.showDialog = visible;
            config.retries = flags;
            config.extras = extras;
            config.payload = configObject;
            config.hidden = hidden;
            config.cacheEnabled = optional;
            config.retryEnabled = required;
            config.enabled = active;
            config.deferred = locked;
            config.reportEnabled = marked;
            configBuilders.put(id, configBuilder);
            RequestConfig2 result = configBuilder.instance;
            configs.put(id, result);
        }
    }

    /**
     * Report setters need a record from function 29 or 56 and otherwise return silently. This one
     * writes token, which getMetaPath returns.
     */
    public void setMetaPath(int id, String path) {
        ReportConfigImpl meta = getMeta(id);
        if (meta == null) return;
        meta.token = path;
    }

    /**
     * Writes titleText, returned by getMetaTitle.
     */
    public void setMetaTitle(int id, String title) {
        ReportConfigImpl meta = getMeta(id);
        if (meta == null) return;
        meta.titleText = title;
    }

    /**
     * Writes status, returned by getMetaCode; putMetaFromParams fills it from its code value.
     */
    public void setMetaCode(int id, int code) {
        ReportConfigImpl meta = getMeta(id);
        if (meta == null) return;
        meta.status = code;
    }

    /**
     * Writes the headers JSON, which getMetaJson returns.
     */
    public void setMetaJson(int id, JSONObject json) {
        ReportConfigImpl meta = getMeta(id);
        if (meta == null) return;
        meta.headers = json;
    }

    /**
     * Stores the JSON as its text, or null; getMetaParams returns it through
     * ReportConfigImpl.getExtras.
     */
    public void setMetaParams(int id, JSONObject params) {
        ReportConfigImpl meta = getMeta(id);
        if (meta == null) return;
        meta.extras = params == null ? null : params.toString();
    }

    /**
     * Writes target, which getMetaObject returns; the builders set it only from a non-null JSON
     * object.
     */
    public void setMetaObject(int id, Object object) {
        ReportConfigImpl meta = getMeta(id);
        if (meta == null) return;
        meta.target = object;
    }

    /**
     * Function 29: reads the ten values first (the two Boolean unboxings throw when missing), then
     * replaces builder and record. status, tag, deviceId, headers and extras keep builder
     * defaults, and target is set only when a JSON object was passed.
     */
    private void putMetaFromMap(int id, Map<String, Object> params) {
        if (params != null && params.size() > 0) {
            String path = (String) params.get(StringHelper.getString(""));
            String title = (String) params.get(StringHelper.getString(""));
            String desc = (String) params.get(StringHelper.getString(""));
            String version = (String) params.get(StringHelper.getString(""));
            String url = (String) params.get(StringHelper.getString(""));
            String icon = (String) params.get(StringHelper.getString(""));
            String detailUrl = (String) params.get(StringHelper.getString(""));
            boolean enabled = (Boolean) params.get(StringHelper.getString(""));
            boolean visible = (Boolean) params.get(StringHelper.getString(""));
            JSONObject object = (JSONObject) params.get(StringHelper.getString(""));
            ReportConfigImpl.Builder builder = new ReportConfigImpl.Builder();
            ReportConfigImpl meta = builder.meta;
            meta.token = path;
            meta.titleText = title;
            meta.channel = desc;
            // version is stored in brand and url in host.
            meta.brand = version;
            meta.host = url;
            meta.userId = icon;
            meta.guid = detailUrl;
            meta.enabled = enabled;
            meta.clickable = visible;
            metaBuilders.put(id, builder);
            if (object != null) {
                builder.meta.target = object;
            }
            ReportConfigImpl result = builder.meta;
            metas.put(id, result);
        }
    }

    /**
     * Function 56: fills everything putMetaFromMap fills plus tag, status, deviceId, headers and
     * extras; the Integer code and two Booleans throw when missing, before anything is replaced.
     */
    private void putMetaFromParams(int id, Map<String, Object> params) {
        if (params != null && params.size() > 0) {
            String path = (String) params.get(StringHelper.getString(""));
            String title = (String) params.get(StringHelper.getString(""));
            String subtitle = (String) params.get(StringHelper.getString(""));
            int code = (Integer) params.get(StringHelper.getString(""));
            String label = (String) params.get(StringHelper.getString(""));
            JSONObject json = (JSONObject) params.get(StringHelper.getString(""));
            JSONObject params2 = (JSONObject) params.get(StringHelper.getString(""));
            String desc = (String) params.get(StringHelper.getString(""));
            String version = (String) params.get(StringHelper.getString(""));
            String url = (String) params.get(StringHelper.getString(""));
            String icon = (String) params.get(StringHelper.getString(""));
            String detailUrl = (String) params.get(StringHelper.getString(""));
            boolean enabled = (Boolean) params.get(StringHelper.getString(""));
            boolean visible = (Boolean) params.get(StringHelper.getString(""));
            JSONObject object = (JSONObject) params.get(StringHelper.getString(""));
            ReportConfigImpl.Builder builder = new ReportConfigImpl.Builder();
            ReportConfigImpl meta = builder.meta;
            meta.token = path;
            meta.titleText = title;
            meta.tag = subtitle;
            meta.channel = desc;
            meta.brand = version;
            meta.host = url;
            meta.userId = icon;
            meta.guid = detailUrl;
            meta.enabled = enabled;
            meta.status = code;
            meta.clickable = visible;
            meta.deviceId = label;
            meta.headers = json;
            meta.extras = params2 == null ? null : params2.toString();
            metaBuilders.put(id, builder);
            if (object != null) {
                builder.meta.target = object;
            }
            ReportConfigImpl result = builder.meta;
            metas.put(id, result);
        }
    }

    /**
     * Writes deviceId, the field getMetaLabel returns.
     */
    public void setMetaLabel(int id, String label) {
        ReportConfigImpl meta = getMeta(id);
        if (meta == null) return;
        meta.deviceId = label;
    }

    public void touchMeta(int id, String title) {
        getMeta(id);
    }

    /**
     * Request config setters need a record from function 25 or 32 and otherwise do nothing. This
     * one writes mode, returned by getConfigType.
     */
    public void setConfigType(int id, int configType) {
        RequestConfig2 config = getConfig(id);
        if (config == null) return;
        config.mode = configType;
    }

    /**
     * Writes actionType, the field getConfigBytes returns; reached through function 26.
     */
    private void setConfigBytes(int id, int configBytes) {
        RequestConfig2 config = getConfig(id);
        if (config == null) return;
        config.actionType = configBytes;
    }

    /**
     * Writes hidden, returned by isConfigHidden.
     */
    public void setConfigHidden(int id, boolean hidden) {
        RequestConfig2 config = getConfig(id);
        if (config == null) return;
        config.hidden = hidden;
    }

    /**
     * Replaces the policy; a null transform is stored as is.
     */
    private void setConfigTransform(int id, MapTransform transform) {
        RequestConfig2 config = getConfig(id);
        if (config == null) return;
        config.policy = transform;
    }

    /**
     * Writes payload, returned by getConfigObject.
     */
    public void setConfigObject(int id, Object configObject) {
        RequestConfig2 config = getConfig(id);
        if (config == null) return;
        config.payload = configObject;
    }

    /**
     * Writes extras, returned by getConfigExtra.
     */
    public void setConfigExtra(int id, JSONObject extras) {
        RequestConfig2 config = getConfig(id);
        if (config == null) return;
        config.extras = extras;
    }

    /**
     * Sets policy and reportEnabled together for function 28; reportEnabled is the flag
     * isConfigMarked returns.
     */
    private void setConfigFlagAndTransform(int id, boolean flag, MapTransform transform) {
        RequestConfig2 config = getConfig(id);
        if (config == null) return;
        try {
            config.policy = transform;
            config.reportEnabled = flag;
        } catch (Throwable tr) {
            //ignore
        }
    }

    /**
     * Writes retryEnabled, returned by isConfigRequired.
     */
    public void setConfigRequired(int id, boolean required) {
        RequestConfig2 config = getConfig(id);
        if (config == null) return;
        config.retryEnabled = required;
    }

    /**
     * Writes cacheEnabled, returned by isConfigOptional.
     */
    public void setConfigOptional(int id, boolean optional) {
        RequestConfig2 config = getConfig(id);
        if (config == null) return;
        config.cacheEnabled = optional;
    }

    public int getConfigStatus(int id) {
        getConfig(id);
        return 1;
    }

    /**
     * Config getters fall back to false, 0 or null when no config exists for the id. This one
     * returns reportEnabled.
     */
    public boolean isConfigMarked(int id) {
        RequestConfig2 config = getConfig(id);
        if (config == null) return false;
        return config.reportEnabled;
    }

    private int getConfigBytes(int id) {
        RequestConfig2 config = getConfig(id);
        if (config == null) return 0;
        return config.actionType;
    }

    /**
     * Returns silent, which buildConfig always sets to false and putConfigFromMap copies from the
     * map.
     */
    public boolean isConfigSilent(int id) {
        RequestConfig2 config = getConfig(id);
        if (config == null) return false;
        return config.silent;
    }

    /**
     * Returns autoStart, which buildConfig always sets to true.
     */
    public boolean isConfigAutoStart(int id) {
        RequestConfig2 config = getConfig(id);
        if (config == null) return false;
        return config.autoStart;
    }

    /**
     * Returns showDialog, set only by putConfigFromMap from its visible value.
     */
    public boolean isConfigVisible(int id) {
        RequestConfig2 config = getConfig(id);
        if (config == null) return false;
        return config.showDialog;
    }

    public int getConfigType(int id) {
        RequestConfig2 config = getConfig(id);
        if (config == null) return 0;
        return config.mode;
    }

    /**
     * Returns retries, set by putConfigFromMap from its flags value.
     */
    public int getConfigFlags(int id) {
        RequestConfig2 config = getConfig(id);
        if (config == null) return 0;
        return config.retries;
    }

    public boolean isConfigHidden(int id) {
        RequestConfig2 config = getConfig(id);
        if (config == null) return false;
        return config.hidden;
    }

    public Object getConfigRaw(int id) {
        getConfig(id);
        return null;
    }

    public Object getConfigObject(int id) {
        RequestConfig2 config = getConfig(id);
        if (config == null) return null;
        return config.payload;
    }

    public JSONObject getConfigExtra(int id) {
        RequestConfig2 config = getConfig(id);
        if (config == null) return null;
        return config.extras;
    }

    /**
     * Returns deferred, which buildConfig sets from silent only when callback is true.
     */
    public boolean isConfigLocked(int id) {
        RequestConfig2 config = getConfig(id);
        if (config == null) return false;
        return config.deferred;
    }

    /**
     * Returns enabled, which buildConfig sets from autoStart only when callback is true.
     */
    public boolean isConfigActive(int id) {
        RequestConfig2 config = getConfig(id);
        if (config == null) return false;
        return config.enabled;
    }

    public boolean isConfigOptional(int id) {
        RequestConfig2 config = getConfig(id);
        if (config == null) return false;
        return config.cacheEnabled;
    }

    public boolean isConfigRequired(int id) {
        RequestConfig2 config = getConfig(id);
        if (config == null) return false;
        return config.retryEnabled;
    }

    public boolean isConfigSupported(int id) {
        getConfig(id);
        return false;
    }

    /**
     * Report getters fall back to an empty string, null, 0 or false when no record exists, with
     * isMetaEnabled the one that gives true.
     */
    public String getMetaPath(int id) {
        ReportConfigImpl meta = getMeta(id);
        if (meta == null) return "";
        return meta.token;
    }

    public String getMetaTitle(int id) {
        ReportConfigImpl meta = getMeta(id);
        if (meta == null) return "";
        return meta.titleText;
    }

    public String getMetaSubtitle(int id) {
        ReportConfigImpl meta = getMeta(id);
        if (meta == null) return "";
        return meta.tag;
    }

    public String getMetaDesc(int id) {
        ReportConfigImpl meta = getMeta(id);
        if (meta == null) return "";
        return meta.channel;
    }

    /**
     * Reads host, the same field getMetaUrl reads; brand, where putMetaFromMap stores version, has
     * no getter in this class.
     */
    public String getMetaVersion(int id) {
        ReportConfigImpl meta = getMeta(id);
        if (meta == null) return "";
        return meta.host;
    }

    public String getMetaUrl(int id) {
        ReportConfigImpl meta = getMeta(id);
        if (meta == null) return "";
        return meta.host;
    }

    public String getMetaDetailUrl(int id) {
        ReportConfigImpl meta = getMeta(id);
        if (meta == null) return "";
        return meta.guid;
    }

    /**
     * Returns userId, where both report builders store the icon value.
     */
    public String getMetaIcon(int id) {
        ReportConfigImpl meta = getMeta(id);
        if (meta == null) return "";
        return meta.userId;
    }

    public Object getMetaObject(int id) {
        ReportConfigImpl meta = getMeta(id);
        if (meta == null) return null;
        return meta.target;
    }

    public int getMetaCode(int id) {
        ReportConfigImpl meta = getMeta(id);
        if (meta == null) return 0;
        return meta.status;
    }

    /**
     * Falls back to true when no record exists, unlike the other report flags.
     */
    public boolean isMetaEnabled(int id) {
        ReportConfigImpl meta = getMeta(id);
        if (meta == null) return true;
        return meta.enabled;
    }

    /**
     * Returns clickable, which the builders fill from their visible value.
     */
    public boolean isMetaVisible(int id) {
        ReportConfigImpl meta = getMeta(id);
        if (meta == null) return false;
        return meta.clickable;
    }

    public JSONObject getMetaJson(int id) {
        ReportConfigImpl meta = getMeta(id);
        if (meta == null) return null;
        return meta.headers;
    }

    /**
     * Delegates to ReportConfigImpl.getExtras, which reads the text stored by setMetaParams or
     * putMetaFromParams.
     */
    public JSONObject getMetaParams(int id) {
        ReportConfigImpl meta = getMeta(id);
        if (meta == null) return null;
        return meta.getExtras();
    }

    public String getMetaLabel(int id) {
        ReportConfigImpl meta = getMeta(id);
        if (meta == null) return "";
        return meta.deviceId;
    }
    // Members that callers use and this piece lacks: plain values.
    public boolean canHandle(app.download.core.DownloadModel p0) { return false; }
    /**
     * This member and every one after it ignore their arguments and return false, null or nothing;
     * isReady() here is a separate overload from isReady(int id).
     */
    public boolean canHandleTask(app.download.core.DownloadModel p0, com.ss.android.socialbase.downloader.h.b p1) { return false; }
    public boolean shouldIntercept(app.download.core.DownloadModel p0, com.ss.android.socialbase.downloader.h.b p1) { return false; }
    public void dispatchEvent(com.bytedance.sdk.openadsdk.core.mk.bridge.EventBuilder p0, boolean p1) {}
    public java.lang.String getConfigString(boolean p0) { return null; }
    public org.json.JSONObject getSettings() { return null; }
    public boolean hasPermission(android.content.Context p0, java.lang.String p1) { return false; }
    public boolean isReady() { return false; }
    public void requestPermissions(android.app.Activity p0, java.lang.String[] p1, com.bytedance.sdk.openadsdk.core.mk.bridge.PermissionCallback p2) {}
    public void sendBytes(java.lang.String p0, byte[] p1, java.lang.String p2, com.bytedance.sdk.openadsdk.core.mk.bridge.JsCallback p3) {}
    public void sendWithParams(int p0, java.lang.String p1, java.util.Map p2, com.bytedance.sdk.openadsdk.core.mk.bridge.JsCallback p3) {}
    public void setDownloadDirectory(java.lang.String p0) {}
    public boolean shouldBlock(java.lang.String p0) { return false; }
    public android.app.AlertDialog showDialog(android.app.Activity p0, boolean p1, com.bytedance.sdk.openadsdk.core.mk.bridge.DialogBuilder p2) { return null; }
    public void showDialog(java.lang.ref.WeakReference p0, boolean p1, com.bytedance.sdk.openadsdk.core.mk.bridge.DialogBuilder p2) {}
    public void syncJson(org.json.JSONObject p0, java.lang.String p1) {}
    // (end of added members)
}
