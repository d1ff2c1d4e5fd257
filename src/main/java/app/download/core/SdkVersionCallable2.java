package app.download.core;

import com.kwad.sdk.api.KsAdSDK;

import java.util.concurrent.Callable;

public class SdkVersionCallable2 implements Callable {
    public final SdkVersionSource source;

    public Object call() {
        String str = null;
        try {
            str = KsAdSDK.getSDKVersion();
        } catch (Throwable th) {
            str = StringHelper.getString("XykA");
        }
        return str;
    }

    public SdkVersionCallable2(SdkVersionSource source) {

        this.source = source;
    }
}
