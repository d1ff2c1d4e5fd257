/*
 * Refreshes the server payment configuration held in the shared SdkGlobals payment config. When a
 * server config address is set, a call within five seconds of the last accepted one is skipped
 * unless forced, and the caller's callback is told about the skip. Otherwise the refresh time is
 * recorded. If price or guide config is missing, those settings are restored from a stored copy
 * that is decoded and parsed from JSON. An HTTP GET is then queued, and its response is parsed as
 * ServerConfigInfo and passed to a PaymentConfigCallback that wraps the caller's callback.
 */
package app.download.core;

import android.text.TextUtils;

import com.sdk.globals.payment.bean.PaymentConfig;
import com.sdk.globals.payment.bean.ServerConfigInfo;

import org.jetbrains.annotations.Nullable;

public final class ConfigRefresher {

   public static final ConfigRefresher INSTANCE = new ConfigRefresher();
   /**
    * Milliseconds of the last accepted refresh, shared by all calls; it starts at zero, so the
    * first call with a real clock is not throttled.
    */
   public static long lastRefreshTime;

   public final void refreshConfig(boolean force, @Nullable ResponseHandler2<ServerConfigInfo> callback) {
      SdkGlobals globals = SdkGlobals.Holder.INSTANCE;
      PaymentConfig config = globals.paymentConfig;
      // With no server config address nothing is fetched or throttled, but server time is still
      // requested at the end.
      if(!TextUtils.isEmpty(config.getServerConfig())) {
         // Math.abs also treats a clock set backwards as recent: last 10000, now 7000 gives 3000,
         // under 5000, so the call is skipped.
         long now = System.currentTimeMillis();
         // requests within 5 seconds of the last one are skipped unless forced
         if(Math.abs(now - lastRefreshTime) < (long)5000 && !force) {
            Logger2.info(StringHelper.getString(""));
            if(callback != null) {
               new AdException2(111, StringHelper.getString(""));
               ((PaymentController.ConfigCallback) callback).owner.onConfigResult();
               ToastUtils.showLongToast(StringHelper.getString(""));
            }
         } else {
            // The time is stored before the request is sent, so a request that later fails still
            // blocks unforced retries for five seconds.
            lastRefreshTime = now;

            try {
               config = SdkGlobals.Holder.INSTANCE.paymentConfig;
               // The stored copy is read only when price or guide config is absent, so it never
               // replaces config already in memory.
               if(config.getPriceConfig() == null || config.getGuideConfig() == null) {
                  PreferenceStore store = PreferenceStore.Holder.INSTANCE;
                  String cached = store.get(SdkGlobals.Holder.INSTANCE.getContext(),
                        StringHelper.getString(""), StringHelper.getString(""), "");
                  if(!TextUtils.isEmpty(cached)) {
                     // Any exception while decoding, parsing or applying the copy, including a
                     // null parse result, is caught below and only logged, so the network request
                     // still goes out.
                     Object parsed = DeviceIdUtils.fromJson2(DeviceIdUtils.decodeString(cached), ServerConfigInfo.class);
                     ServerConfigInfo info = (ServerConfigInfo) parsed;
                     SdkGlobals.Holder.INSTANCE.paymentConfig.setPriceConfig(info.getPriceConfig());
                     SdkGlobals.Holder.INSTANCE.paymentConfig.setGuideConfig(info.getGuideConfig());
                     SdkGlobals.Holder.INSTANCE.paymentConfig.setRedPackageConfig(info.getRedPackageConfig());
                     Logger2.debug(StringHelper.getString(""));
                  }
               }
            } catch (Exception e) {
               Logger2.debug(StringHelper.getString("") + e.getMessage());
            }

            Logger2.info(StringHelper.getString(""));
            String serverConfig = SdkGlobals.Holder.INSTANCE.paymentConfig.getServerConfig();
            PaymentConfigCallback configCallback = new PaymentConfigCallback(callback);
            // The request runs asynchronously; ServiceBinding parses the body as ServerConfigInfo
            // before configCallback gets it.
            HttpUtil.enqueue(
                  HttpRequestFactory.buildGetRequest(serverConfig, null),
                  new ResponseCallback(new ServiceBinding(configCallback, ServerConfigInfo.class, true))
            );
         }
      }
      // Reached on every call that does not throw, whether or not a refresh was sent.
      AdUtils.requestServerTime(null);
   }
}
