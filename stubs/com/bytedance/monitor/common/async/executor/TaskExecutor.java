// Stand-in for the ad SDK's TaskExecutor: called members only, plain values (no ad, no fill).
package com.bytedance.monitor.common.async.executor;

public class TaskExecutor {
    public static java.lang.Object getInstance() { return null; }
}
