/*
 * Connects an app-download engine to a plugin-side controller (PluginBridge), keeping all shared
 * state in static fields. ensureInitialized does a one-time, lock-guarded setup through init. init
 * picks a Downloader, fills the static AppConfig and AppContext slots with the nested adapter
 * classes, builds the engine downloader through createDownloader and registers downloadListener.
 * The adapters and most helpers reach the controller through getController, which lazily caches it
 * in manager. When the controller is absent they return false or null, or do nothing. Public entry
 * points such as handleUri and syncDownloadState go through getDownloadService, which makes sure
 * initialization has run first.
 */
package com.bytedance.sdk.openadsdk.core.mk.bridge;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.TTAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.plugin.PluginDirs;
import com.bytedance.sdk.openadsdk.core.SdkConfig;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.appenv.AppEnvUtils;
import com.bytedance.sdk.openadsdk.core.download.ImageShowHelper;
import com.bytedance.sdk.openadsdk.core.download.bridge.callback.JsMessageCallback;
import com.bytedance.sdk.openadsdk.ext.download.ListenerWrapper;
import com.bytedance.sdk.openadsdk.ext.download.dialog.DialogCallback;
import com.ss.android.socialbase.downloader.remote.us;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.ActionResult;
import app.download.core.AdUtils;
import app.download.core.AppConfig;
import app.download.core.AppContext;
import app.download.core.AppJumper;
import app.download.core.ByteTransformer;
import app.download.core.CacheCleanupTask;
import app.download.core.ConfigProvider;
import app.download.core.DefaultDownloader;
import app.download.core.DialogFactory;
import app.download.core.DialogParams;
import app.download.core.DismissListener;
import app.download.core.DownloadCache;
import app.download.core.DownloadConfig;
import app.download.core.HostInfo;
import app.download.core.DownloadEventHandler;
import app.download.core.DownloadExtra;
import app.download.core.DownloadManager;
import app.download.core.Downloader;
import app.download.core.DownloadInfo;
import app.download.core.DownloadListenerAdapter;
import app.download.core.DownloadLogger;
import app.download.core.DownloadModel;
import app.download.core.DownloadPrompter;
import app.download.core.DownloadReporter;
import app.download.core.DownloadStarter;
import app.download.core.DownloadStatusListener2;
import app.download.core.EnvironmentChecker;
import app.download.core.InterceptorCallback;
import app.download.core.JsonSerializable;
import app.download.core.LogSink;
import app.download.core.MapConverter2;
import app.download.core.PackageIntentHelper;
import app.download.core.UiStringHelper;
import app.download.core.PendingDownload;
import app.download.core.PermissionHelper;
import app.download.core.UriResolver;
import app.download.core.ProxyInstallerRunnable;
import app.download.core.ReportConfig;
import app.download.core.ReportPayload;
import app.download.core.RequestSender;
import app.download.core.ResultListener;
import app.download.core.SettingsDownloadListener;
import app.download.core.StringHelper;
import app.download.core.DownloadTaskManager2;
import app.download.core.ThreadPools3;
import app.download.core.TrackingEvent;
import app.download.core.Validatable;

/**
 * Holds no instance state: every member is static or a static nested class, so these fields are
 * shared by all callers and threads.
 */
public class DownloadBridge {

  /**
   * Set by compareAndSet in ensureInitialized only after init has succeeded, and reset to false
   * when the controller offers no call function, so that a later call can try again.
   */
  public static final AtomicBoolean initializing = new AtomicBoolean(false);
  /**
   * Written only inside the class lock in ensureInitialized and holds init's result; while it
   * stays false, each ensureInitialized call runs init again.
   */
  public static final AtomicBoolean initialized = new AtomicBoolean(false);

  /**
   * Application context stored on the first successful pass of ensureInitialized; until then
   * getContext falls back to SdkContext.
   */
  public static Context appContext;
  /**
   * Can be written by the static initializer, by setDownloadDir (empty values ignored) or by the
   * controller's config string during ensureInitialized; the last writer wins.
   */
  public static volatile String downloadDir;
  /**
   * Created lazily by putListener as a synchronized WeakHashMap. Keys are boxed Integer ids held
   * weakly, so an entry can vanish once its key object is no longer strongly referenced elsewhere.
   */
  public static Map<Integer, JsMessageCallback> listeners;
  public static TTAdInteractionListener interactionListener;
  /**
   * Cache for getManager: once it is non-null it is never replaced.
   */
  public static PluginBridge manager;
  /**
   * Passed to the controller's getConfigString during initialization.
   */
  public static boolean debugEnabled = true;

  // 下载状态监听器
  public static final DownloadStatusListener2 downloadListener = new DownloadStatusListener2() {
    @Override
    public void notifyStatus(com.ss.android.socialbase.downloader.h.b downloadInfo, String status) {
      onEvent(status);
    }
  };

  // 初始化下载目录
  static {
    try {
      downloadDir = PluginDirs.getDir(getContext(), Environment.DIRECTORY_DOWNLOADS).getPath();
    } catch (Throwable ignored) {
    }
  }

  /**
   * init uses this to decide whether to look up a named downloader or use the default one.
   */
  public static boolean isMainProcess() {
    return StringHelper.getString("").equals(SdkConfig.runtimeMode);
  }

  /**
   * Initialization comes first so that a directory from the controller's config is already in
   * downloadDir when it is pushed to the bridge below.
   */
  public static void syncDownloadState() {
    // makes sure the downloader is initialized
    getDownloadService();
    ThreadPools3 pools = ThreadPools3.Holder.INSTANCE;
    pools.executeMaybeSync(new CacheCleanupTask(pools), false);
    PluginBridge bridge = getManager();
    if (bridge != null) {
      bridge.setDownloadDirectory(downloadDir);
    }
  }

  public static void setDownloadDir(String dir) {
    if (!TextUtils.isEmpty(dir)) {
      downloadDir = dir;
    }
  }

  /**
   * For eventType 101, records either the result of opening the installed package or whether
   * download id is still running, reports the event and adds a fixed entry. Any other eventType
   * yields one entry with the id between two fixed strings, e.g. id 7 gives prefix + "7" + suffix.
   */
  public static Bundle buildResultBundle(int id, int eventType, String packageName, String adId, String tcId, String logExtra) {
    Bundle result = new Bundle();
    try {
      if (eventType == 101) {
        boolean installed = AppEnvUtils.isPackageInstalled(appContext, packageName);
        String status = StringHelper.getString(installed ? "" : "");

        String extraKey, extraValue;

        if (installed) {
          // Opening the app goes through AppConfig.getContext rather than appContext, and the
          // result message is appended to a fixed prefix.
          ActionResult res = AppJumper.openIntentUri(AppConfig.getContext(), packageName);
          extraKey = StringHelper.getString("");
          StringBuilder sb = new StringBuilder(StringHelper.getString(""));
          sb.append(res.message);
          extraValue = sb.toString();
        } else {
          // check dl status
          boolean running = DownloadStarter.isDownloadRunning(appContext, id);
          extraKey = StringHelper.getString("");
          extraValue = StringHelper.getString("").concat(String.valueOf(running));
        }

        result.putString(extraKey, extraValue);

        ImageShowHelper.reportEvent(adId, tcId, logExtra, status, packageName, StringHelper.getString(""), null, null);

        result.putString(StringHelper.getString(""), StringHelper.getString(""));
      } else {
        result.putString(StringHelper.getString(""), StringHelper.getString("").concat(String.valueOf(id)).concat(StringHelper.getString("")));
      }
    } catch (Exception e) {
      // Entries put before the exception stay in the returned bundle, and the exception message is
      // added alongside them.
      result.putString(StringHelper.getString(""), e.getMessage());
    }
    return result;
  }

  public static void onEvent(final String tag) {
    dispatchEvent(tag);
  }

  /**
   * A null context falls back to SdkContext, and the call does nothing when both are null.
   * Double-checked locking makes init run until it succeeds once. A failed init leaves initialized
   * false, so the next call retries from scratch.
   */
  public static void ensureInitialized(Context context) {
    if (context == null) {
      context = SdkContext.getContext();
    }
    if (context == null) return;

    if (!initialized.get()) {
      synchronized (DownloadBridge.class) {
        if (!initialized.get()) {
          // Stored before getManager and init run, so getContext already returns the application
          // context inside them.
          appContext = context.getApplicationContext();

          PluginBridge tmgr = getManager();
          if (tmgr != null) {
            // A non-empty config string from the controller replaces the directory computed at
            // class load.
            String config = tmgr.getConfigString(debugEnabled);
            if (!TextUtils.isEmpty(config)) {
              downloadDir = config;
            }
          }

          boolean ok = init(appContext);
          initialized.set(ok);
        }
      }
    }

    if (initialized.get()) {
      // Only the first caller after success can claim the flag; if the controller has no call
      // function, the flag is released so that a later call can claim it again.
      if (initializing.compareAndSet(false, true)) {
        PluginBridge tm = getManager();
        java.util.function.Function<android.util.SparseArray<Object>, Object> cb = (tm != null) ? tm.getCallFunction() : null;
        if (cb == null) {
          initializing.set(false);
        }
      }
    }
  }

  public static void setInteractionListener(TTAdInteractionListener tt) {
    interactionListener = tt;
  }

  public static TTAdInteractionListener getInteractionListener() {
    return interactionListener;
  }

  /**
   * Null callbacks are ignored, and a second put for the same id replaces the earlier callback.
   */
  public static void putListener(int id, JsMessageCallback cb) {
    if (cb == null) return;
    if (listeners == null) {
      listeners = Collections.synchronizedMap(new WeakHashMap<>());
    }
    listeners.put(id, cb);
  }

  /**
   * Does nothing if no listener was ever registered, because the map is then still null.
   */
  public static void removeListener(int id) {
    Map<Integer, JsMessageCallback> map = listeners;
    if (map != null) {
      map.remove(id);
    }
  }

  public static Map<Integer, JsMessageCallback> getListeners() {
    return listeners;
  }

  public static boolean isValidUri(Uri uri) {
    return AdUtils.isSupportedScheme(uri);
  }

  public static Context getContext() {
    return (appContext != null) ? appContext : SdkContext.getContext();
  }

  /**
   * Returns false for a null context or when no Downloader is found. Otherwise it fills the global
   * AppConfig and AppContext slots, configures the engine downloader and returns true unless a
   * step throws. A repeated call overwrites all of these slots.
   */
  public static boolean init(Context ctx) {
    if (ctx == null) return false;
    Context app = ctx.getApplicationContext();
    String pkg = app.getPackageName();
    if (TextUtils.isEmpty(pkg)) pkg = "";

    Downloader sc = null;
    // the default downloader is used only when the named one was not looked up
    boolean resolved = false;
    // If the named lookup throws, resolved stays false and the default downloader is used. If it
    // returns null without throwing, resolved is true and init returns false just below.
    if (isMainProcess()) {
      try {
        DownloadManager host0 = DownloadManager.getInstance(app);
        sc = host0.getDownloader(StringHelper.getString(""));
        resolved = true;
      } catch (Throwable ignored) {
      }
    }
    if (!resolved) {
      DownloadManager host1 = DownloadManager.getInstance(app);
      sc = host1.defaultDownloader;
    }
    if (sc == null) return false;

    HostInfo.Builder builder = new HostInfo.Builder();
    builder.name = StringHelper.getString("");
    builder.id = StringHelper.getString("");
    builder.appId = SdkConfig.appId;
    builder.version = String.valueOf(SdkConfig.sdkType);
    HostInfo sdkConfig = new HostInfo(builder);

    PermissionHandler permissionHandler = new PermissionHandler();
    // The resolved Downloader must be a DefaultDownloader, otherwise this cast throws
    // ClassCastException and init does not finish.
    DefaultDownloader settings = (DefaultDownloader) sc;

    AppConfig.permissionHelper = permissionHandler;
    AppConfig.resultListener = new AdEventListener();
    AppConfig.dialogFactory = new DialogFactoryImpl(app);
    AppConfig.requestSender = new JsRequestHandler();

    // Ignores the id and builds the Uri from the package name and url through
    // DownloadParamsProvider, using the context passed to init rather than the application
    // context.
    UriResolver resolver = new UriResolver() {
      @Override
      public Uri resolve(int id, String packageName, String url) {
        DownloadParamsProvider provider = DownloadParamsProvider.getInstance(ctx);
        return provider.buildUri(packageName, url);
      }
    };
    DownloadStarter.getInstance().observer = resolver;

    // Returns null whenever ListenerWrapper does not allow the current sdkType; otherwise the
    // provider builds the map from the download model.
    AppConfig.setMapConverter(new MapConverter2() {
      @Override
      public Map<String, Object> toMap(Object downloadModel) {
        if (!ListenerWrapper.isAllowed(SdkConfig.sdkType)) {
          return null;
        }
        DownloadParamsProvider provider = DownloadParamsProvider.getInstance(ctx);
        return provider.buildParams(downloadModel);
      }
    });
    // Calls getConfig on every request, so it reflects the controller's current settings rather
    // than a snapshot taken at init.
    AppConfig.jsonProvider = new JsonSerializable() {
      @Override
      public JSONObject toJson() {
        return getJsonConfig();
      }
    };
    AppConfig.interceptor = new DownloadInterceptor();

    // Checked on every call: the result is true only while a controller exists and reports itself
    // ready.
    Validatable sdk = new Validatable() {
      @Override
      public boolean isValid() {
        return getController() != null && getController().isReady();
      }
    };
    AppContext.validator = sdk;

    com.ss.android.socialbase.downloader.d.d.d().d(new DownloadListenerAdapter(settings, sdk));

    AppConfig.hostInfo = sdkConfig;

    AppConfig.byteTransformer = new ByteTransformer() {
      @Override
      public byte[] transform(byte[] data, int flags) {
        return new byte[0];
      }
    };

    // The app tag is the package name followed by a fixed suffix; an empty package name leaves
    // only the suffix.
    StringBuilder appTag = new StringBuilder();
    appTag.append(pkg);
    appTag.append(StringHelper.getString(""));
    AppConfig.setAppTag(appTag.toString());

    // A SettingsDownloadListener wrapping the downloader is attached only under the condition
    // below, while the DownloadEventHandler is attached every time, before the downloader is
    // handed on with a true flag.
    com.ss.android.socialbase.downloader.downloader.gb downloader = createDownloader(app, getConfig());
    if (downloader.np() == null) {
      downloader.d(new SettingsDownloadListener(settings));
    }
    downloader.d(new DownloadEventHandler(app));
    com.ss.android.socialbase.downloader.downloader.h.d(downloader, true);

    // Only logs when an adapter slot is null and does not stop initialization. It logs through
    // DownloadLogger.Holder directly because AppConfig.logger is assigned only afterwards.
    if (AppConfig.resultListener == null
            || AppConfig.requestSender == null
            || AppConfig.jsonProvider == null
            || AppContext.validator == null
            || AppConfig.byteTransformer == null) {
      DownloadLogger.Holder.INSTANCE.log(true, StringHelper.getString(""));
    }

    AppConfig.logger = DownloadLogger.Holder.INSTANCE;

    // Errors while applying the channel key are logged so that the remaining setup still runs.
    try {
      String channel = AppConfig.getConfigKey();
      com.ss.android.socialbase.downloader.downloader.h.hc(com.ss.android.socialbase.downloader.downloader.b.tr())
              .u(channel);
    } catch (Exception e) {
      LogUtils.logException(e);
    }

    DownloadStarter.getInstance().downloadOptions = DownloadReporter.getInstance();
    ThreadPools3.Holder.INSTANCE.executeOnWorker(new EnvironmentChecker(settings));

    // Only a setting value of exactly 1 schedules the installer runnable 10000 ms later; a missing
    // value defaults to 0 and skips it.
    int proxyMode = AppConfig.getSettings().optInt(StringHelper.getString(""), 0);
    if (proxyMode == 1) {
      ThreadPools3.Holder.INSTANCE.scheduleDelayed(new ProxyInstallerRunnable(), 10000L);
    }

    // Retry scheduling, listener registration and the launch hook happen only when runtimeMode
    // differs from the fixed string.
    if (!SdkConfig.runtimeMode.equals(StringHelper.getString(""))) {
      DownloadManager.getInstance(app).reporter.scheduleRetry(1);
      DownloadManager host3 = DownloadManager.getInstance(app);
      DownloadStatusListener2 statusListener = downloadListener;
      DownloadTaskManager2 store = host3.taskManager;
      if (statusListener != null) {
        // a setting decides whether the listener is only held softly
        boolean soft = com.ss.android.socialbase.downloader.uo.d.b().hc(StringHelper.getString(""), false);
        CopyOnWriteArrayList<Object> registered = store.items;
        if (soft) {
          registered.add(new SoftReference<>(statusListener));
        } else {
          registered.add(statusListener);
        }
      }
      // interceptLaunch always returns false, so this hook never intercepts a launch intent.
      DownloadStarter.getInstance().downloadSession = new com.ss.android.socialbase.downloader.c.z() {
        @Override
        public boolean interceptLaunch(Intent intent) {
          return false;
        }
      };
    }

    return true;
  }

  /**
   * An empty tag, no cached record for it or a record without logExtra each end the call silently;
   * otherwise the record's JSON and the tag go to the controller's syncJson.
   */
  public static void dispatchEvent(String tag) {
    if (TextUtils.isEmpty(tag)) return;
    DownloadCache dc = DownloadCache.SingletonHolder.instance;
    DownloadInfo row = dc.findRecordByTag(tag);
    if (row == null) return;
    JSONObject payload = row.logExtra;
    if (payload == null) return;

    PluginBridge bridge = getManager();
    if (bridge != null) {
      bridge.syncJson(payload, tag);
    }
  }

  public static JSONObject buildJson(TrackingEvent event) {
    return toJson(event);
  }

  /**
   * Returns the controller's settings, and writes 0 under a key whenever another setting (default
   * 1) reads 0. With no controller, or if anything throws (for example on null settings), a new
   * empty JSONObject is returned instead.
   */
  public static JSONObject getConfig() {
    try {
      PluginBridge bridge = getManager();
      if (bridge != null) {
        JSONObject json = bridge.getSettings();
        int adLabelSetting = json.optInt(StringHelper.getString(""), 1);
        if (adLabelSetting == 0) {
          json.put(StringHelper.getString(""), 0);
        }
        return json;
      }
    } catch (Exception ignored) {
    }
    return new JSONObject();
  }

  public static JSONObject getJsonConfig() {
    return getConfig();
  }

  public static PluginBridge getController() {
    return getManager();
  }

  /**
   * Writes fifteen event fields under fixed keys. A JSONException stops at the failing field and
   * keeps the ones already written, and org.json drops any field whose value is null.
   */
  public static JSONObject toJson(TrackingEvent event) {
    JSONObject json = new JSONObject();
    try {
      json.put(StringHelper.getString(""), event.eventName);
      json.put(StringHelper.getString(""), event.appId);
      json.put(StringHelper.getString(""), event.tag);
      json.put(StringHelper.getString(""), event.isRealTime);
      json.put(StringHelper.getString(""), event.duration);
      json.put(StringHelper.getString(""), event.priority);
      json.put(StringHelper.getString(""), event.path);
      json.put(StringHelper.getString(""), event.extras);
      json.put(StringHelper.getString(""), event.label);
      json.put(StringHelper.getString(""), event.extraParams);
      json.put(StringHelper.getString(""), event.payload);
      json.put(StringHelper.getString(""), event.isFlushed);
      json.put(StringHelper.getString(""), event.pendingJson);
      json.put(StringHelper.getString(""), event.tags);
      json.put(StringHelper.getString(""), event.timestamp);
    } catch (JSONException e) {
      LogUtils.logException(e);
    }
    return json;
  }

  /**
   * Lazy and unsynchronized: if PluginBridge.getInstance returns null, the lookup is repeated on
   * the next call, and a non-null result is cached for good.
   */
  public static PluginBridge getManager() {
    if (manager == null) {
      manager = PluginBridge.getInstance(getContext());
    }
    return manager;
  }

  /**
   * Every call runs ensureInitialized first, so callers of this method trigger initialization.
   */
  public static DownloadManager getDownloadService() {
    ensureInitialized(getContext());
    return DownloadManager.getInstance(getContext());
  }

  /**
   * The config provider must be a ConfigProvider; this variant passes a null payload, while
   * handleUriWithCallback forwards the caller's payload.
   */
  public static boolean handleUri(Context context, Uri uri, DownloadModel model, ReportConfig config, DownloadExtra extra) {
    ConfigProvider provider = (ConfigProvider) DownloadBridge.getDownloadService().getConfigProvider();
    return provider.handleUri(context, uri, model, config, extra, null);
  }

  public static boolean handleUriWithCallback(Context context, Uri uri, DownloadModel model, ReportConfig config, DownloadExtra extra, ReportPayload payload) {
    ConfigProvider provider = (ConfigProvider) DownloadBridge.getDownloadService().getConfigProvider();
    return provider.handleUri(context, uri, model, config, extra, payload);
  }

  /**
   * Returns false for a null context or an empty token. Otherwise it scans the engine's task list
   * for a fixed key and returns true on the first non-null entry whose tc() value equals
   * downloadToken.
   */
  public static boolean hasDownload(Context context, String downloadToken) {
    if (context == null || TextUtils.isEmpty(downloadToken)) {
      return false;
    }
    List<com.ss.android.socialbase.downloader.h.b> list =
            com.ss.android.socialbase.downloader.downloader.h.hc(context).hc(StringHelper.getString(""));
    if (!list.isEmpty()) {
      for (com.ss.android.socialbase.downloader.h.b info : list) {
        if (info != null && downloadToken.equals(info.tc())) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Returns true only when a prompt was shown. It does nothing if a setting equals 1 or a prompt
   * is already showing. Otherwise it picks between the newest finished, not-installed task since
   * launch and the newest usable pending download, and prompts for whichever file is newer.
   */
  public static boolean resumeDownloadDialog(Activity activity, final DialogCallback callback) {
    DownloadPrompter prompter = DownloadPrompter.getInstance();
    // Forwards only dismissal, and only when the caller supplied a callback.
    DownloadPrompter.PromptCallback uiCallback = new DownloadPrompter.PromptCallback() {
      @Override
      public void onDismiss() {
        if (callback != null) {
          callback.onDismiss();
        }
      }
    };
    boolean shown = false;
    int mode = AppConfig.getSettings().optInt(StringHelper.getString(""));
    if (mode == 1 || prompter.dialogShowing) {
      return shown;
    }

    // newest finished download since launch that is not installed yet
    com.ss.android.socialbase.downloader.h.b task = null;
    try {
      // Files last modified before the manager's creation time are excluded, e.g. with createdAt
      // 1000, a file at 900 is skipped while files at 1200 and 1500 stay candidates.
      long launchTs = DownloadManager.getInstance(activity).createdAt;
      JSONObject cfg0 = AppConfig.getSettings();
      // With this setting missing or 0 no scan happens, task stays null and only the pending list
      // can produce a prompt.
      int enabled = cfg0.optInt(StringHelper.getString(""), 0);
      if (enabled != 0) {
        com.ss.android.socialbase.downloader.downloader.h dm = com.ss.android.socialbase.downloader.downloader.h.hc(activity);
        List<com.ss.android.socialbase.downloader.h.b> tasks = dm.hc(StringHelper.getString(""));
        if (tasks != null && !tasks.isEmpty()) {
          long lastMod = 0L;
          for (com.ss.android.socialbase.downloader.h.b candidate : tasks) {
            if (candidate == null) continue;
            if (PackageIntentHelper.isInstalled(activity, candidate.us())) continue;
            if (!UiStringHelper.fileExists(candidate.k())) continue;
            long modified = new File(candidate.k()).lastModified();
            if (modified < launchTs) continue;
            String extra = candidate.s();
            if (extra == null) continue;
            // A bad extra string on one candidate is logged and skipped without ending the loop.
            try {
              JSONObject payload = new JSONObject(extra);
              if (payload.has(StringHelper.getString(""))) {
                // Keeps the strictly newest candidate: with files at 1200 and 1500 the one at 1500
                // wins, and on equal times the first one seen is kept.
                if (lastMod == 0L || modified > lastMod) {
                  lastMod = modified;
                  task = candidate;
                }
              }
            } catch (Exception ex) {
              LogUtils.logException(ex);
            }
          }
        }
      }
    } catch (Exception ex) {
      LogUtils.logException(ex);
    }

    try {
      if ((task == null && prompter.pendingDownloads.isEmpty())
              || activity == null || activity.isFinishing()) {
        return shown;
      }
      // With no pending downloads, the scanned task is prompted directly, with both numeric fields
      // set to 0.
      if (task != null && prompter.pendingDownloads.isEmpty()) {
        PendingDownload pd = new PendingDownload(task.h(), 0L, 0L,
                task.us(), task.tt(), null, task.k());
        prompter.showPrompt(activity, pd, false, uiCallback);
        shown = true;
        return shown;
      }
      // baseline stays 0 when there is no task, so any usable pending download passes the
      // comparison below and task is never dereferenced there.
      long baseline = 0L;
      if (task != null) {
        File taskFile = new File(task.k());
        baseline = taskFile.lastModified();
      }

      CopyOnWriteArrayList<PendingDownload> pending = prompter.pendingDownloads;
      // Starting the iterator at size and walking backwards visits the most recently added pending
      // downloads first.
      int idx = prompter.pendingDownloads.size();
      ListIterator<PendingDownload> it = pending.listIterator(idx);

      // the newest pending download that is not installed and still has its file
      PendingDownload match = null;
      while (it.hasPrevious()) {
        PendingDownload pd1 = it.previous();
        if (pd1 == null) continue;
        if (PackageIntentHelper.isInstalled(AppConfig.getContext(), pd1.packageName)) continue;
        if (!UiStringHelper.fileExists(pd1.filePath)) continue;
        match = pd1;
        break;
      }

      if (match != null) {
        long dlTime = new File(match.filePath).lastModified();
        // A tie goes to the pending download. With a task file at 1500, a pending file at 1600 is
        // prompted, while one at 1400 yields a prompt for the task instead.
        if (dlTime >= baseline) {
          prompter.showPrompt(activity, match, false, uiCallback);
        } else {
          PendingDownload pd2 = new PendingDownload(task.h(), 0L, 0L,
                  task.us(), task.tt(), null, task.k());
          prompter.showPrompt(activity, pd2, false, uiCallback);
        }
        shown = true;
      }
      StringHelper.getString("").concat(String.valueOf(shown));
      AppConfig.getLogger();
      return shown;
    } catch (Exception ex) {
      LogUtils.logException(ex);
    }
    return shown;
  }

  /**
   * Calls every non-null listener, even after one has returned false. Returns true if at least one
   * listener did not handle the message, and false when all did or none exist. For example,
   * listeners answering true and false give true.
   */
  public static boolean dispatchToListeners(String event, String tag, JSONObject params, Object payload) {
    if (TextUtils.isEmpty(event) || TextUtils.isEmpty(tag) || params == null) {
      return false;
    }
    boolean missing = false;
    Map<Integer, JsMessageCallback> cb = getListeners();
    if (cb != null) {
      for (Map.Entry<Integer, JsMessageCallback> entry : cb.entrySet()) {
        int id = entry.getKey();
        JsMessageCallback l = entry.getValue();
        if (l == null) continue;
        boolean handled = l.onMessage(id, params.toString(), event, tag, payload);
        if (!missing && !handled) {
          missing = true;
        }
      }
    }
    return missing;
  }

  /**
   * Keeps the application context only weakly; it is the fallback target when a dialog request has
   * no Activity.
   */
  public static class DialogFactoryImpl implements DialogFactory {

    public final WeakReference<Context> contextRef;

    public DialogFactoryImpl(Context context) {
      contextRef = new WeakReference<>(context);
    }

    @Override
    public void showDialog(int actionType, Context context, DownloadModel m, String msg, Drawable icon, int requestCode) {
      try {
        if (!TextUtils.isEmpty(msg)) {
          Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
      } catch (Exception e) {
        StringBuilder sb = new StringBuilder();
        sb.append(StringHelper.getString(""));
        sb.append(e.getMessage());
        LogUtils.log(StringHelper.getString(""), sb.toString());
      }
    }

    @Override
    public Dialog createDialog(DialogParams sd) {
      return createDialog2(sd);
    }

    /**
     * Returns null for null params or when there is no controller. An Activity context gets the
     * controller's dialog returned; any other context shows it through the weak reference and
     * still returns null. dialogType 1 is passed on as true.
     */
    public AlertDialog createDialog2(final DialogParams params) {
      if (params == null) return null;
      if (getController() != null) {
        Context ctx = params.context;
        if (ctx != null && ctx instanceof Activity) {
          return getController().showDialog((Activity) params.context, params.dialogType == 1,
                  buildDialogListener(params));
        }
        getController().showDialog(contextRef, params.dialogType == 1,
                buildDialogListener(params));
      }
      return null;
    }

    /**
     * The callback is read from params each time an event fires, so one assigned after building is
     * still honored; only exceptions from dismissal are caught and logged.
     */
    private DialogBuilder buildDialogListener(final DialogParams params) {
      return DialogBuilder.create().setTitle(params.title).setMessage(params.message)
              .setNegativeText(params.negativeText).setPositiveText(params.positiveText).setIcon(params.icon)
              .setListener(new DialogListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                  DialogParams.Callback cb = params.callback;
                  if (cb != null) {
                    cb.onShow(dialog);
                  }
                }

                @Override
                public void onClick(DialogInterface dialog) {
                  DialogParams.Callback cb = params.callback;
                  if (cb != null) {
                    cb.onClick(dialog);
                  }
                }

                @Override
                public void onDismiss(DialogInterface dialog) {
                  DialogParams.Callback cb = params.callback;
                  if (cb != null) {
                    try {
                      cb.onDismiss(dialog);
                    } catch (Exception e) {
                      LogUtils.logException(e);
                    }
                  }
                }
              });
    }
  }

  /**
   * onResult and onError both go through dispatchEvent, and onError additionally forwards the
   * event through handleEventClick.
   */
  public static class AdEventListener implements ResultListener {

    @Override
    public void onResult(TrackingEvent event) {
      dispatchEvent(event, true);
    }

    @Override
    public void onError(TrackingEvent event) {
      dispatchEvent(event, false);
      handleEventClick(event);
    }

    /**
     * Stops when there is no controller, no call function or no event, or when the controller
     * blocks the event's string form; otherwise the event is converted by buildJson.
     */
    private void dispatchEvent(TrackingEvent event, boolean success) {
      java.util.function.Function<android.util.SparseArray<Object>, Object> cb = null;
      if (getController() != null) {
        cb = getController().getCallFunction();
      }
      if (cb == null || event == null) return;
      if (getController().shouldBlock(event.toString())) return;
      DownloadBridge.buildJson(event);
    }

    /**
     * The payload is kept only when it is a JSONObject. The flag is true only when appId equals
     * one of two fixed strings, so a null appId gives false.
     */
    private void handleEventClick(TrackingEvent evt) {
      if (evt == null) return;
      Object rawPayload = evt.payload;
      JSONObject jsonPayload = (rawPayload instanceof JSONObject) ? (JSONObject) rawPayload : null;
      EventBuilder builder = EventBuilder.create()
              .setAppId(evt.appId)
              .setExtras(evt.extras)
              .setPayload(jsonPayload)
              .setTag(evt.tag);
      boolean apkFlag = StringHelper.getString("").equals(evt.appId)
              || StringHelper.getString("").equals(evt.appId);
      if (getController() != null) {
        getController().dispatchEvent(builder, apkFlag);
      }
    }
  }

  /**
   * The private constructor means only DownloadBridge and its nested classes can create it; init
   * creates the single instance.
   */
  public static class JsRequestHandler implements RequestSender {

    private JsRequestHandler() {
    }

    @Override
    public void sendWithParams(String method, String endpoint,
                               Map<String, Object> params,
                               LogSink callback) {
      // The hash check comes first and equals confirms the match, giving flag 0, 1 or -1; both 0
      // and -1 lead to request type 0.
      int flag;
      if (method.hashCode() == 70454) {
        flag = method.equals(StringHelper.getString("")) ? 0 : -1;
      } else if (method.hashCode() == 2461856 && method.equals(StringHelper.getString(""))) {
        flag = 1;
      } else {
        flag = -1;
      }
      // only the second method name selects request type 1
      int requestType = flag == 1 ? 1 : 0;
      // Without a controller the request is dropped and the callback is never called; replies are
      // passed on only when a callback was given.
      if (getController() != null) {
        getController().sendWithParams(requestType, endpoint, params, new JsCallback() {
          @Override
          public void onSuccess(String json) {
            if (callback != null) {
              callback.onMessage(json);
            }
          }

          @Override
          public void onError(Throwable cause) {
            if (callback != null) {
              callback.onError(cause);
            }
          }
        });
      }
    }

    @Override
    public void sendBytes(String path, byte[] payload, String charset,
                          int timeout, LogSink callback) {
      // Only path, payload and charset reach the controller; without a controller neither callback
      // method is called.
      if (getController() != null) {
        getController().sendBytes(path, payload, charset, new JsCallback() {
          @Override
          public void onSuccess(String json) {
            if (callback != null) {
              callback.onMessage(json);
            }
          }

          @Override
          public void onError(Throwable cause) {
            if (callback != null) {
              callback.onError(cause);
            }
          }
        });
      }
    }
  }

  /**
   * Each method defers to the controller; without one, hasPermission answers false and
   * requestPermissions never calls the listener.
   */
  public static class PermissionHandler implements PermissionHelper {

    @Override
    public boolean hasPermission(Context context, String permission) {
      if (getController() != null) {
        return getController().hasPermission(context, permission);
      }
      return false;
    }

    @Override
    public void requestPermissions(final Activity activity, final String[] permissions,
                                   final DismissListener listener) {
      // Maps the controller's success to onDismiss and its error to onDismissWithMessage, carrying
      // the error text.
      PermissionCallback opCallback = new PermissionCallback() {
        @Override
        public void onSuccess() {
          if (listener != null) {
            listener.onDismiss();
          }
        }

        @Override
        public void onError(String errMsg) {
          if (listener != null) {
            listener.onDismissWithMessage(errMsg);
          }
        }
      };
      if (getController() != null) {
        getController().requestPermissions(activity, permissions, opCallback);
      }
    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
    }
  }

  /**
   * Each check defers to the controller and answers false when there is none.
   */
  public static class DownloadInterceptor implements InterceptorCallback {

    private DownloadInterceptor() {
    }

    @Override
    public boolean canHandle(DownloadModel model) {
      PluginBridge controller = getController();
      if (controller != null) {
        return controller.canHandle(model);
      } else {
        return false;
      }
    }

    @Override
    public boolean canHandleTask(DownloadModel model, com.ss.android.socialbase.downloader.h.b info) {
      PluginBridge controller = getController();
      if (controller != null) {
        return controller.canHandleTask(model, info);
      } else {
        return false;
      }
    }

    @Override
    public boolean shouldIntercept(DownloadModel model, com.ss.android.socialbase.downloader.h.b info) {
      PluginBridge controller = getController();
      if (controller != null) {
        return controller.shouldIntercept(model, info);
      } else {
        return false;
      }
    }
  }

  /**
   * The supplier's d() calls getJsonConfig on every call, so the downloader sees current settings;
   * connections are opened through ConnectionFactory.
   */
  public static com.ss.android.socialbase.downloader.downloader.gb createDownloader(Context context, JSONObject cfg) {
    us configSupplier = new us() {
      @Override
      public JSONObject d() {
        return getJsonConfig();
      }
    };
    return new com.ss.android.socialbase.downloader.downloader.gb(context).d(configSupplier).d(new ConnectionFactory());
  }

  /**
   * Wraps the result of HttpConnector.connect and returns null when it yields nothing. d() gives
   * the stream, hc() the status code and d(name) a header looked up by exact key, or null without
   * headers. b() does nothing, and c() disconnects while swallowing any error.
   */
  public static class ConnectionFactory implements com.ss.android.socialbase.downloader.tt.tc {

    @Override
    public com.ss.android.socialbase.downloader.tt.tt d(int taskId, String url,
            List<com.ss.android.socialbase.downloader.model.u> headers) throws IOException {
      final HttpConnector.ConnectionResult resp = HttpConnector.connect(url, headers);
      if (resp != null) {
        return new com.ss.android.socialbase.downloader.tt.tt() {
          @Override
          public InputStream d() {
            return resp.stream;
          }

          @Override
          public int hc() {
            return resp.statusCode;
          }

          @Override
          public String d(String name) {
            Map<String, String> responseHeaders = resp.headers;
            if (responseHeaders != null) {
              return responseHeaders.get(name);
            }
            return null;
          }

          @Override
          public void b() {
          }

          @Override
          public void c() {
            try {
              resp.connection.disconnect();
            } catch (Exception e) {
              // ignore
            }
          }
        };
      } else {
        return null;
      }
    }
  }
}
