/*
 * Lazily builds one ApiRequestManager from the global payment config and caches it. The method is
 * synchronized, so concurrent callers share a single instance.
 */
package app.download.core;

import com.sdk.globals.payment.bean.PaymentConfig;

public class UploadClientProvider {

    public static class Holder {
        public static final UploadClientProvider INSTANCE = new UploadClientProvider();
    }

    public ApiRequestManager requestManager;

    public synchronized ApiRequestManager getRequestManager() {
        if (requestManager == null) {
            SdkGlobals globals = SdkGlobals.Holder.INSTANCE;
            PaymentConfig config = globals.paymentConfig;
            // Without a payment config it returns null and caches nothing, so a later call builds
            // the manager once the config has been set.
            if (config == null) {
                return null;
            }
            DownloadRequest.DownloadRequestBuilder builder = new DownloadRequest.DownloadRequestBuilder();
            builder.alias = config.cosRegion;
            // Credentials take the config's app id, a string from StringHelper and the value 600
            // as a long.
            TokenProvider2 credentials = new TokenProvider2(config.getAppId(), StringHelper.getString(""), 600L);
            requestManager = new ApiRequestManager(globals.getContext(), new DownloadRequest(builder), credentials);
        }
        return requestManager;
    }
}
