// Stand-in for the ad SDK's init time record: when its init started and ended (elapsed-realtime), set by whoever inits it.
package com.bytedance.sdk.gromore.init;

public class InitTimeRecord {
    public static volatile long startTime;
    public static volatile long endTime;
}
