// Stand-in for the ad SDK's NamedThreadFactoryImpl: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.threadpool.monitor;

public class NamedThreadFactoryImpl {
}
