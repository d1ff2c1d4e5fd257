// Stand-in for the ad SDK's WrapperPool: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.thread.handler;

public class WrapperPool<T> {
    public static com.bytedance.sdk.component.thread.handler.WrapperPool<com.bytedance.sdk.component.thread.handler.HandlerWrapper> create(int p0) { return null; }
    public com.bytedance.sdk.component.thread.handler.HandlerWrapper obtain() { return null; }
    public boolean recycle(com.bytedance.sdk.component.thread.handler.HandlerWrapper p0) { return false; }
}
