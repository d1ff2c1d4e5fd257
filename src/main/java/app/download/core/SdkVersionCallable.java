/*
 * When called, returns the SDK version reported by SDKStatus; the stored initializer is never
 * read.
 */
package app.download.core;

import com.qq.e.comm.managers.status.SDKStatus;

import java.util.concurrent.Callable;

public class SdkVersionCallable implements Callable {

    public final GdtInitializer sdkHolder;

    @Override
    public Object call() {
        return SDKStatus.getIntegrationSDKVersion();
    }

    public SdkVersionCallable(GdtInitializer gdtInitializer) {
        this.sdkHolder = gdtInitializer;
    }
}
