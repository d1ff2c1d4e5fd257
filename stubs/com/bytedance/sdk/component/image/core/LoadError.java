// Stand-in for the ad SDK's LoadError: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.image.core;

public class LoadError {
    public LoadError(int p0, java.lang.String p1, java.lang.Throwable p2) {}
    public LoadError() {}
}
