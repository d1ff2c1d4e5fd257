/*
 * Returns the version string reported by KsAdSDK, or a fixed fallback string if that call throws
 * any Throwable, errors included.
 */
package app.download.core;

import com.kwad.sdk.api.KsAdSDK;

import java.util.concurrent.Callable;

public class SdkVersionCallable2 implements Callable {
    public final SdkVersionSource source;

    public Object call() {
        String version = null;
        try {
            version = KsAdSDK.getSDKVersion();
        } catch (Throwable th) {
            version = StringHelper.getString("XykA");
        }
        return version;
    }

    public SdkVersionCallable2(SdkVersionSource source) {

        this.source = source;
    }
}
