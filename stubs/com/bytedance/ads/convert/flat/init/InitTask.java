// Stand-in for the ad SDK's InitTask: called members only, plain values (no ad, no fill).
package com.bytedance.ads.convert.flat.init;

public class InitTask {
    public InitTask(@org.jetbrains.annotations.NotNull android.content.Context p0) {}
    public InitTask() {}
}
