// Stand-in for the ad SDK's init durations not yet reported: cold start and later start, set by whoever inits it.
package com.bytedance.sdk.gromore.init;

public class u {
    public static volatile long an;
    public static volatile long h;
}
