/*
 * Collects device, app and SDK details into a JSON object, encrypts it, posts it, and passes
 * plugin entries from a decrypted reply to PluginInstaller. upload() checks connectivity and
 * submits the single shared instance to TaskExecutor. run() then builds the payload through
 * buildReportPayload and buildLevelMap and enqueues the request. A successful reply with status 3
 * has its data decrypted and handed to installPlugins. A network failure reports event 1007 for
 * every configured plugin key.
 */
package com.bytedance.sdk.openadsdk.core.he.plugin;

import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.component.threadpool.TaskExecutor;
import com.bytedance.sdk.component.threadpool.NamedTask;
import com.bytedance.sdk.component.tt.cache.BaseRequest;
import com.bytedance.sdk.component.net.cache.PostRequest;
import com.bytedance.sdk.component.tt.callback.ResponseCallback;
import com.bytedance.sdk.component.tt.HttpResponse;
import com.bytedance.sdk.component.utils.EncryptUtils;
import com.bytedance.sdk.component.utils.DeviceUtils;
import com.bytedance.sdk.component.utils.FileHashUtils;
import com.bytedance.sdk.openadsdk.core.SdkSettings;
import com.bytedance.sdk.openadsdk.core.appenv.AppLogHelper;
import com.bytedance.sdk.openadsdk.core.appenv.AppEnvUtils;
import com.bytedance.sdk.openadsdk.core.DeviceInfo;
import com.bytedance.sdk.openadsdk.core.SdkConfig;
import com.bytedance.sdk.openadsdk.core.SdkSettings2;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.request.AdCoreLoader;

import java.io.IOException;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

public class DeviceInfoUploader extends NamedTask {
   /**
    * Private so that InstanceHolder creates the only instance, which is resubmitted on every
    * upload call.
    */
   private DeviceInfoUploader() {
      super(StringHelper.getString(""));
   }

   /**
    * One try block covers every put, so any Throwable stops the fill and returns the fields added
    * so far instead of throwing. For example, an empty SUPPORTED_ABIS array would skip the level
    * map and the flag.
    */
   private JSONObject buildReportPayload() {
      JSONObject payload = new JSONObject();

      try {
         payload.put(StringHelper.getString(""), AppLogHelper.getDeviceId(false));
         payload.put(StringHelper.getString(""), DeviceUtils.getNetworkType(SdkContext.getContext()));
         payload.put(StringHelper.getString(""), 1);
         payload.put(StringHelper.getString(""), Build.VERSION.SDK_INT);
         payload.put(StringHelper.getString(""), SdkConfig.version);
         payload.put(StringHelper.getString(""), StringHelper.getString(""));
         payload.put(StringHelper.getString(""), AppEnvUtils.getPackageName2());
         payload.put(StringHelper.getString(""), AppEnvUtils.getAppVersionName());
         payload.put(StringHelper.getString(""), AppEnvUtils.getAppVersionCode());
         payload.put(StringHelper.getString(""), Build.MANUFACTURER);
         // Seconds, not milliseconds: 12345678 ms becomes 12345.
         long timestamp = System.currentTimeMillis() / 1000L;
         String appId = SdkSettings2.getInstance().getAppId();
         payload.put(StringHelper.getString(""), timestamp);
         payload.put(StringHelper.getString(""), appId);
         String signSource;
         // The signing input is appId, then timestamp, then SDK version, joined with no separator.
         // For example, "5001", 12345 and "4.0" give "5001123454.0". A null appId hashes the empty
         // string instead.
         if(appId != null) {
            signSource = appId.concat(String.valueOf(timestamp)).concat(String.valueOf(SdkConfig.version));
         } else {
            signSource = "";
         }

         payload.put(StringHelper.getString(""), FileHashUtils.hash(signSource));
         payload.put(StringHelper.getString(""), SdkConfig.versionCode);
         payload.put(StringHelper.getString(""), SdkSettings.getInstance().getAppName());
         payload.put(StringHelper.getString(""), DeviceInfo.getModel());
         payload.put(StringHelper.getString(""), 1);
         // Index 0 is the device's preferred ABI.
         payload.put(StringHelper.getString(""), Build.SUPPORTED_ABIS[0]);
         // A JSONException from buildLevelMap lands in the catch below and leaves out this field
         // and the flag.
         payload.put(StringHelper.getString(""), this.buildLevelMap());
         int flag;
         if(SdkSettings2.getInstance().isFlagEnabled()) {
            flag = 1;
         } else {
            flag = 0;
         }

         payload.put(StringHelper.getString(""), flag);
      } catch (Throwable ignored) {
         ;
      }

      return payload;
   }

   /**
    * Builds one entry per non-empty plugin key. Before copying each config object, it writes that
    * key's level from LevelConfig.getLevelFor into the object, so the object returned by
    * getPluginConfigs is changed in place. Null configs give an empty object.
    */
   private JSONObject buildLevelMap() throws JSONException {
      JSONObject levels = new JSONObject();
      JSONObject pluginConfigs = SdkSettings2.getInstance().getPluginConfigs();
      boolean useAlternateKey = SdkContext.getConfig().useAlternateKey();
      if(pluginConfigs != null) {
         Iterator keys = pluginConfigs.keys();

         while(keys.hasNext()) {
            String key = (String)keys.next();
            if(!TextUtils.isEmpty(key)) {
               JSONObject pluginConfig = pluginConfigs.optJSONObject(key);
               if(pluginConfig != null) {
                  pluginConfig.put(StringHelper.getString(""), SdkSettings2.getInstance().getLevelConfig().getLevelFor(key));
               }

               String outputKey = key;
               // Only one key is renamed, and only when useAlternateKey is set; all other keys
               // keep their names.
               if(useAlternateKey) {
                  outputKey = key;
                  if(key.equals(StringHelper.getString(""))) {
                     outputKey = PluginInstaller.getAlternateKey();
                  }
               }

               // putOpt does nothing for a null value, so entries that are not JSON objects are
               // left out of the result.
               levels.putOpt(outputKey, pluginConfig);
            }
         }
      }

      return levels;
   }

   /**
    * The holder class is initialised by the JVM on first access, which creates INSTANCE exactly
    * once.
    */
   public static DeviceInfoUploader getInstance() {
      return DeviceInfoUploader.InstanceHolder.getInstance();
   }

   public void upload() {
      // Without a connection nothing is submitted, so neither callback runs.
      if(DeviceUtils.isNetworkConnected(SdkContext.getContext())) {
         TaskExecutor.submit(this);
      }
   }

   public void run() {
      PostRequest request = AdCoreLoader.getInstance().getNetClient().newPostRequest();
      request.setUrl(AppEnvUtils.buildDefaultUrl(StringHelper.getString("")));
      request.addHeader(StringHelper.getString(""), AppEnvUtils.getUserAgentOrLoad());
      // The body is the encrypted text of the whole payload, rebuilt on every run so the timestamp
      // and signature are fresh.
      request.setBody(EncryptUtils.encrypt(this.buildReportPayload().toString()));
      // enqueue returns at once; the callbacks run later, off this task.
      request.enqueue(new ResponseCallback() {
         @Override
         public void onResponse(BaseRequest call, HttpResponse response) {
            // Null, unsuccessful or empty-bodied responses are dropped without any event.
            if(response != null && response.isSuccess() && !TextUtils.isEmpty(response.getBody())) {
               try {
                  JSONObject body = new JSONObject(response.getBody());
                  // Only status 3 carries plugin data; every other value is ignored.
                  if(body.optInt(StringHelper.getString("")) == 3) {
                     String decrypted = EncryptUtils.decrypt(body.optString(StringHelper.getString("")));
                     if(!TextUtils.isEmpty(decrypted)) {
                        JSONObject data = new JSONObject(decrypted);
                        // optJSONArray yields null when the field is absent or not an array, and
                        // that null is passed on as is.
                        PluginInstaller.getInstance().installPlugins(data.optJSONArray(StringHelper.getString("")));
                     }
                  }
               } catch (JSONException ignored) {
                  ;
               }
            }

         }

         @Override
         public void onFailure(BaseRequest call, IOException error) {
            // Catching Throwable also covers a null plugin-config object.
            try {
               Iterator keys = SdkSettings2.getInstance().getPluginConfigs().keys();

               while(keys.hasNext()) {
                  // Every configured plugin key gets the same failure code 1007.
                  PluginInstaller.getInstance().notifyPluginEvent((String)keys.next(), 1007);
               }
            } catch (Throwable ignored) {
               ;
            }

         }
      });
   }

   public static class InstanceHolder {
      public static final DeviceInfoUploader INSTANCE = new DeviceInfoUploader();

      public static DeviceInfoUploader getInstance() {
         return INSTANCE;
      }
   }
}
