// Stand-in for the ad SDK's ExecutorFactory: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.threadpool;

public class ExecutorFactory {
}
