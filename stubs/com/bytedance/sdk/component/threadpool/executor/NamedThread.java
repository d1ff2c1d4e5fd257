// Stand-in for the ad SDK's NamedThread: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.threadpool.executor;

public class NamedThread {
}
