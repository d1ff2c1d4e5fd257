// Stand-in for the ad SDK's CachedThreadPool: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.thread.pool;

public class CachedThreadPool {
}
