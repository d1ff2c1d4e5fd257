/*
 * Process-wide static holder for the video cache: application context, cache configuration,
 * CacheStore and runtime flags. The fields are volatile so other threads see updates. init must
 * run before the getters return anything other than null. It stores the configuration once,
 * registers a listener that logs and deletes evicted keys from the CacheStore, and passes the
 * configuration and store to ProxyServer and PreloadManager.
 */
package com.bykv.vk.openvk.component.video.cache3;

import android.annotation.SuppressLint;
import android.content.Context;

import com.bykv.vk.openvk.component.video.cache.core.storage.CacheChecker;
import com.bykv.vk.openvk.component.video.cache.core.config.CacheConfig;
import com.bykv.vk.openvk.component.video.cache.db.CacheStore;

import java.util.Set;

import app.download.core.StringHelper;

public class VideoCacheManager {

  /**
   * Read once when the class loads, so later changes to the debug setting are not seen here.
   */
  public final static boolean debugEnabled = com.bytedance.sdk.component.utils.LogUtils.isDebug();
  public volatile static boolean enabled = true;
  public volatile static int logLevel = 0;
  public volatile static boolean initialized = false;
  public volatile static boolean preloadReady = false;
  @SuppressLint("StaticFieldLeak")
  /*上下文*/
  public volatile static Context appContext;
  public volatile static CacheChecker defaultConfig;
  /*缓存配置*/
  public volatile static CacheConfig config;
  public volatile static int maxConnections = 3;
  public volatile static CacheStore cacheHelper;
  public volatile static Integer maxSize;


  /**
   * The flag is written to initialized, not to preloadReady.
   */
  public static void setPreloadEnabled(boolean enabled) {
    VideoCacheManager.initialized = enabled;
  }


  public static void setLogLevel(int logLevel) {
    VideoCacheManager.logLevel = logLevel;
  }

  /**
   * 仅仅只需要第一次在初始化即可
   *
   * @param config 配置信息
   * @param appContext 全局上下文
   */
  public static void init(final CacheConfig config, final Context appContext) {
    // Both arguments are checked on every call, including calls made after setup has completed.
    if (config == null || appContext == null) {
      throw new IllegalArgumentException(StringHelper.getString(""));
    }

    // The context is replaced on every call, even when the early return below follows. Keeping the
    // application context avoids holding a shorter-lived component in a static field.
    VideoCacheManager.appContext = appContext.getApplicationContext();
    // Only the first successful configuration is kept; later configs are ignored.
    if (VideoCacheManager.config != null) {
      return;
    }
    CacheChecker checkerConfig = VideoCacheManager.defaultConfig;
    // When a defaultConfig exists, the new config may not use the same cache directory, compared
    // by absolute path.
    if (checkerConfig != null && checkerConfig.cacheDir.getAbsolutePath().equals(config.cacheDir.getAbsolutePath())) {
      throw new IllegalArgumentException(StringHelper.getString(""));
    }

    VideoCacheManager.config = config;
    // The store must exist before the listener and the server are set up, because both use it.
    VideoCacheManager.cacheHelper = CacheStore.getInstance(appContext);
    VideoCacheManager.config.setCacheListener(new CacheConfig.CacheListener() {
      @Override
      public void onLog(String tag) {
        if (debugEnabled) {
          com.bytedance.sdk.component.utils.LogUtils.d(StringHelper.getString(""), StringHelper.getString("") + tag);
        }
      }

      @Override
      public void onKeysChanged(Set<String> deletedKeys) {
        // Evicted keys are removed from the store with 0 as the second argument.
        getCacheHelper().deleteKeys(deletedKeys, 0);
        if (VideoCacheManager.debugEnabled) {
          com.bytedance.sdk.component.utils.LogUtils.d(StringHelper.getString(""), StringHelper.getString("") + deletedKeys);
        }
      }
    });

    // The proxy server and preload manager receive the same config and store instances held here.
    ProxyServer httpServer = ProxyServer.getInstance();
    httpServer.setCacheConfig(config);
    httpServer.setListener(cacheHelper);

    PreloadManager preloadManager = PreloadManager.getInstance();
    preloadManager.setRemoteCache(config);
    preloadManager.setCacheConfig(cacheHelper);

  }

  public static void setEnabled(boolean enabled) {
    VideoCacheManager.enabled = enabled;
  }


  /**
   * Each getter returns null until init (or, for defaultConfig, a separate assignment) has set the
   * field.
   */
  public static Context getContext() {
    return VideoCacheManager.appContext;
  }

  public static CacheChecker getDefaultConfig() {
    return VideoCacheManager.defaultConfig;
  }

  public static CacheConfig getConfig() {
    return VideoCacheManager.config;
  }

  public static CacheStore getCacheHelper() {
    return VideoCacheManager.cacheHelper;
  }
}
