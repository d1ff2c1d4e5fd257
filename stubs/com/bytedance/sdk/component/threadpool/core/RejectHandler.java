// Stand-in for the ad SDK's RejectHandler: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.threadpool.core;

public class RejectHandler {
    public static java.lang.Object INSTANCE;
}
