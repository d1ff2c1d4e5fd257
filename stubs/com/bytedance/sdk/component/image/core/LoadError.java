// Stand-in for the ad SDK image loader: why a load failed.
package com.bytedance.sdk.component.image.core;

public class LoadError {
    public final int code;
    public final String message;
    public final Throwable throwable;

    public LoadError(int code, String message, Throwable throwable) {
        this.code = code;
        this.message = message;
        this.throwable = throwable;
    }
}
