/*
 * Keeps one process-wide configuration load in static state and reports each attempt. loadConfig
 * tries the encoded copy in SharedPreferences first, then a network fetch whose body is parsed,
 * applied and written back to that cache. Every network failure goes through handleTimeout, which
 * reports an error code and falls back to loadConfigFromSources: the cache keyed by the remote app
 * id, then the built-in default. Each successful path ends in applyConfig, which hands a nested
 * section to ConfigRegistry and sets loadStatus to 2, or sets 3 when that section is missing.
 * sendAdEvent re-runs the local load whenever loadStatus is not 2 before it issues its request and
 * logs an event.
 */
package com.bytedance.sdk.openadsdk.core.tt.config.cache;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bytedance.sdk.component.flow.callback.DispatchListener;
import com.bytedance.sdk.component.flow.callback.Dispatcher;
import com.bytedance.sdk.component.flow.callback.RequestListener;
import com.bytedance.sdk.component.flow.config.registry.ConfigRegistry;
import com.bytedance.sdk.component.mk.request.NetRequest;
import com.bytedance.sdk.component.mk.request.RequestExecutor;
import com.bytedance.sdk.component.tt.HttpResponse;
import com.bytedance.sdk.component.tt.cache.BaseRequest;
import com.bytedance.sdk.component.tt.cache.ByteRequest;
import com.bytedance.sdk.component.tt.callback.ResponseCallback;
import com.bytedance.sdk.component.utils.EncodeUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.api.plugin.PluginDirs;
import com.bytedance.sdk.openadsdk.core.config.ResponseParser;
import com.bytedance.sdk.openadsdk.core.appenv.AppEnvUtils;
import com.bytedance.sdk.openadsdk.core.monitor.AdStatsReporter;
import com.bytedance.sdk.openadsdk.core.jh.report.EventRequest;
import com.bytedance.sdk.openadsdk.core.jh.report.ReportParams;
import com.bytedance.sdk.openadsdk.core.request.AdCoreLoader;
import com.bytedance.sdk.openadsdk.core.settings.RemoteSettings;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.stats.EventLogger;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.event.task.EventTask;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * Loads the configuration from the local cache, the network or the built-in default
 * and reports how and how fast it was obtained.
 */
public class AdConfigManager {

   /**
    * Load state: 0 before any attempt, 2 once applyConfig registered a section, 3 when no usable
    * config or no request object was available; sendAdEvent reloads for any value other than 2.
    */
   public static AtomicInteger loadStatus = new AtomicInteger(0);
   /**
    * Evaluated once when the class is first initialized, with whatever context SdkContext returns
    * at that moment; both reads in loadCachedConfig and writes from the network callback use this
    * instance.
    */
   public static SharedPreferences prefs = PluginDirs.getSharedPreferences(SdkContext.getContext(), StringHelper.getString(""), 0);
   public static long startTime;
   /**
    * -1 means no error, in which case sendLoadReport leaves the code out of its detail;
    * handleTimeout sets 100008 and loadConfigFromSources resets it to -1.
    */
   public static int errorCode = -1;
   public static long elapsedTime;
   /**
    * Where the last config came from, as reported: 0 built-in default, 1 network, 2 cache, -1 not
    * yet set.
    */
   public static int sourceType = -1;
   public static String cacheKey;
   public static String configVersion;

   public static void onTimeout() {
      handleTimeout();
   }

   public static int getErrorCode() {
      return errorCode;
   }

   public static int getSourceType() {
      return sourceType;
   }

   /**
    * Setters return the stored value so the network callback can assign and use it in one
    * expression.
    */
   public static int setSourceType(int value) {
      sourceType = value;
      return value;
   }

   public static long setElapsedTime(long value) {
      elapsedTime = value;
      return value;
   }

   public static String setCacheKey(String value) {
      cacheKey = value;
      return value;
   }

   /**
    * Parses the built-in configuration string; any parse exception yields null, which
    * updateLoadStatus and loadConfigFromSources treat the same as an empty object.
    */
   public static JSONObject loadDefaultConfig() {
      JSONObject config;
      try {
         config = new JSONObject(StringHelper.getString(""));
      } catch (Exception e) {
         config = null;
      }

      return config;
   }

   public static void reportResult(int code, int source, long elapsed) {
      sendLoadReport(code, source, elapsed);
   }

   public static void sendAdEvent(AdModel adModel, final Map<String, Object> resultMap, String requestName, HashMap<String, Object> requestParams, String eventTag, HashMap<String, Object> extraData) {
      // Any state but 2, including a first call with state 0, restarts the timer and runs the
      // synchronous cache-then-default load, so the request below goes ahead whether or not a
      // config was registered.
      if (loadStatus.get() != 2) {
         startTime = System.currentTimeMillis();
         loadConfigFromSources();
      }

      if (adModel != null) {
         JSONObject data = adModel.toJson();

         try {
            // Extra entries overwrite same-named fields from adModel.toJson(); a JSONException
            // stops the copy at that entry but the request is still sent.
            for (Map.Entry<String, Object> entry : extraData.entrySet()) {
               data.put(entry.getKey(), entry.getValue());
            }
         } catch (JSONException e) {
            LogUtils.d(e);
         }

         final JSONArray results = new JSONArray();
         (new RequestExecutor.Builder(requestName)).setData(data).setParams(requestParams).setListener(new RequestListener() {
            @Override
            public void onRequest(NetRequest request) {
               // The dispatcher appends one object per callback to results: the source node name
               // with true from onBefore and false from onAfter, so a node that completes
               // contributes a true/false pair.
               request.attachDispatcher(new Dispatcher() {
                  @Override
                  public DispatchListener createDispatcher() {
                     return new DispatchListener() {
                        @Override
                        public void onBefore(NetRequest finishedRequest, Map<String, Object> info) {
                           try {
                              String nodeName = finishedRequest.getSourceNode().getNodeName();
                              JSONObject result = new JSONObject();
                              result.put(StringHelper.getString(""), nodeName);
                              result.put(StringHelper.getString(""), true);
                              results.put(result);
                           } catch (JSONException e) {
                              LogUtils.d(e);
                           }

                        }

                        @Override
                        public void onAfter(NetRequest finishedRequest, Map<String, Object> info) {
                           try {
                              String nodeName = finishedRequest.getSourceNode().getNodeName();
                              JSONObject result = new JSONObject();
                              result.put(StringHelper.getString(""), nodeName);
                              result.put(StringHelper.getString(""), false);
                              results.put(result);
                           } catch (JSONException e) {
                              LogUtils.d(e);
                           }

                        }
                     };
                  }
               });
            }
         }).build().start();
         JSONObject event = new JSONObject();
         // A fresh UUID ties the logged event to the caller, which receives the same id through
         // resultMap when it supplies one.
         UUID eventId = UUID.randomUUID();
         if (resultMap != null) {
            resultMap.put(StringHelper.getString(""), eventId);
         }

         try {
            event.put(StringHelper.getString(""), eventId);
            // The results array is stored by reference under the request name, so it holds
            // whatever dispatcher entries exist when the event is serialized.
            event.put(requestName, results);
            event.put(StringHelper.getString(""), AppEnvUtils.getAdStatusCode(adModel));
            EventLogger.reportJsonEvent2(adModel, eventTag, StringHelper.getString(""), event);
         } catch (JSONException e) {
         }
      }

   }

   public static void loadConfig(String key, String version) {
      // If either value is empty both are replaced together, so a valid key is never paired with a
      // fallback version or the reverse.
      if (TextUtils.isEmpty(key) || TextUtils.isEmpty(version)) {
         key = StringHelper.getString("");
         version = StringHelper.getString("");
      }

      cacheKey = key;
      configVersion = version;
      // startTime is the base for every elapsedTime computed later, including in the network
      // callback and handleTimeout. Example: start at 1000 ms, cache hit at 1040 ms, so the report
      // carries source 2 and elapsed 40.
      startTime = System.currentTimeMillis();
      JSONObject cached = loadCachedConfig(cacheKey, configVersion);
      if (cached != null && cached.length() > 0) {
         sourceType = 2;
         elapsedTime = System.currentTimeMillis() - startTime;
         sendLoadReport(errorCode, sourceType, elapsedTime);
         applyConfig(cached);
      } else {
         final BaseRequest request = AdCoreLoader.getInstance().getNetClient().newRequest();
         // Without a request object no fallback runs: the status becomes 3 and nothing is
         // reported.
         if (request == null) {
            loadStatus.set(3);
         } else {
            // The version string is used as the request URL.
            request.setUrl(configVersion);
            // Key and version are captured as finals and written back into the statics on
            // response, so a later loadConfig call cannot change which cache entry this response
            // is stored under.
            final String requestKey = cacheKey;
            final String requestVersion = configVersion;
            request.enqueue(new ResponseCallback() {
               @Override
               public void onResponse(BaseRequest call, HttpResponse response) {
                  AdConfigManager.setSourceType(1);
                  AdConfigManager.setCacheKey(requestKey);
                  AdConfigManager.setConfigVersion(requestVersion);

                  try {
                     if (response != null && response.isSuccess()) {
                        JSONObject config = ResponseParser.parseBytes(response.getBodyBytes(), StringHelper.getString(""));
                        AdConfigManager.setElapsedTime(System.currentTimeMillis() - AdConfigManager.getStartTime());
                        // An empty or unparsable body is reported with source 1 and then sent
                        // through onTimeout, so this path produces two reports: one with the
                        // current error code, then one with 100008.
                        if (config != null && config.length() > 0) {
                           AdConfigManager.reportResult(AdConfigManager.getErrorCode(), AdConfigManager.getSourceType(), AdConfigManager.getElapsedTime());
                           AdConfigManager.applyConfig(config);
                           String encoded = EncodeUtils.encode(config.toString());
                           // The config is stored encoded under the request key; loadCachedConfig
                           // decodes it on the next load, and apply() writes asynchronously.
                           AdConfigManager.getPrefs().edit().putString(requestKey, encoded).apply();
                        } else {
                           AdConfigManager.reportResult(AdConfigManager.getErrorCode(), AdConfigManager.getSourceType(), AdConfigManager.getElapsedTime());
                           AdConfigManager.onTimeout();
                        }
                     } else {
                        AdConfigManager.onTimeout();
                     }

                  } catch (Throwable e) {
                     AdConfigManager.onTimeout();
                  }
               }

               @Override
               public void onFailure(BaseRequest call, IOException e) {
                  AdConfigManager.setSourceType(1);
                  AdConfigManager.onTimeout();
               }
            });
         }
      }

   }

   public static void applyConfig(JSONObject config) {
      updateLoadStatus(config);
   }

   /**
    * True only when the entry exists and is a Boolean true; a null map, missing entry or value of
    * another type all give false.
    */
   public static boolean readBooleanFlag(Map<String, Object> map) {
      boolean flag = false;
      if (map != null) {
         Object value = map.get(StringHelper.getString(""));
         if (value instanceof Boolean) {
            flag = (Boolean)value;
         }
      }

      return flag;
   }

   public static String getConfigVersion() {
      return configVersion;
   }

   public static SharedPreferences getPrefs() {
      return prefs;
   }

   public static long getStartTime() {
      return startTime;
   }

   public static String setConfigVersion(String value) {
      configVersion = value;
      return value;
   }

   public static JSONObject loadCachedConfig(String key, String version) {
      JSONObject result;
      // Only the key decides: an empty key returns null whatever the version, and the version is
      // just recorded.
      if (TextUtils.isEmpty(version) && TextUtils.isEmpty(key)) {
         result = null;
      } else if (TextUtils.isEmpty(key)) {
         result = null;
      } else {
         try {
            String stored = prefs.getString(key, "");
            if (TextUtils.isEmpty(stored)) {
               return null;
            }

            String decoded = EncodeUtils.decode(stored);
            // Source, key and version are set before parsing, so a stored value that fails to
            // parse still leaves them changed even though null is returned.
            sourceType = 2;
            cacheKey = key;
            configVersion = version;
            JSONObject config = new JSONObject(decoded);
            return config;
         } catch (Exception e) {
            result = null;
         }
      }

      return result;
   }

   public static void sendLoadReport(final int code, final int source, long elapsed) {
      AdStatsReporter.getInstance().submit(new EventTask() {
         @Override
         public EventRequest buildRequest() {
            JSONObject detail = new JSONObject();

            try {
               // The code is omitted when it is -1, so successful loads report no error field.
               if (code != -1) {
                  detail.put(StringHelper.getString(""), code);
               }

               // Version and key are read through the getters when buildRequest runs, not when
               // sendLoadReport was called, while code, source and elapsed are the captured
               // arguments.
               detail.put(StringHelper.getString(""), AdConfigManager.getConfigVersion());
               detail.put(StringHelper.getString(""), AdConfigManager.getCacheKey());
               detail.put(StringHelper.getString(""), source);
               detail.put(StringHelper.getString(""), elapsed);
               detail.put(StringHelper.getString(""), UUID.randomUUID());
            } catch (Throwable e) {
            }

            return ReportParams.create().setType(StringHelper.getString("")).setDetail(detail.toString());
         }

      }, StringHelper.getString(""), false);
   }

   public static void updateLoadStatus(JSONObject config) {
      JSONObject current = config;
      // The default replaces the input only when the whole config is null or empty; a non-empty
      // config lacking the nested section is not retried with the default and ends in state 3.
      if (config == null || config.length() <= 0) {
         current = loadDefaultConfig();
      }

      AtomicInteger status;
      if (current != null && current.length() > 0) {
         // Only the nested section is registered with ConfigRegistry; its absence or emptiness
         // leaves state 3.
         current = current.optJSONObject(StringHelper.getString(""));
         if (current != null && current.length() > 0) {
            ConfigRegistry.update(current);
            status = loadStatus;
            status.set(2);
            return;
         }

         status = loadStatus;
      } else {
         status = loadStatus;
      }

      status.set(3);
   }

   public static void loadConfigFromSources() {
      // Clears any error from handleTimeout, so the report from this fallback carries no error
      // code even when it follows a failed fetch.
      errorCode = -1;
      RemoteSettings settings = SdkContext.getRemoteSettings();
      JSONObject config;
      if (settings != null) {
         // The remote app id serves as the cache key and the app secret is recorded as the
         // version; with no remote settings the cache is skipped and the default is tried
         // directly.
         String key = settings.getAppId();
         String version = settings.getAppSecret();
         config = loadCachedConfig(key, version);
         if (config != null && config.length() > 0) {
            sourceType = 2;
            cacheKey = key;
            configVersion = version;
            elapsedTime = System.currentTimeMillis() - startTime;
            sendLoadReport(errorCode, sourceType, elapsedTime);
            applyConfig(config);
            return;
         }
      }

      config = loadDefaultConfig();
      if (config != null && config.length() > 0) {
         sourceType = 0;
         configVersion = StringHelper.getString("");
         elapsedTime = System.currentTimeMillis() - startTime;
         sendLoadReport(errorCode, sourceType, elapsedTime);
         applyConfig(config);
      } else {
         // Neither source gave a config: the state becomes 3 and the report reuses the previous
         // sourceType and elapsedTime without recomputing them.
         loadStatus.set(3);
         sendLoadReport(errorCode, sourceType, elapsedTime);
      }

   }

   public static void handleTimeout() {
      // Example: the fetch fails 300 ms after startTime, so a report goes out with code 100008,
      // source 1, elapsed 300; the fallback then reports again with source 2 or 0 and no code.
      errorCode = 100008;
      elapsedTime = System.currentTimeMillis() - startTime;
      sendLoadReport(errorCode, sourceType, elapsedTime);
      loadConfigFromSources();
   }

   public static String getCacheKey() {
      return cacheKey;
   }

   public static long getElapsedTime() {
      return elapsedTime;
   }
}
