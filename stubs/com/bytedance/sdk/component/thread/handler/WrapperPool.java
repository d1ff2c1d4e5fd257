// Stand-in for the ad SDK's WrapperPool: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.thread.handler;

public class WrapperPool<T> {
}
