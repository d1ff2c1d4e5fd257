// Stand-in for the ad SDK's MessageDispatcher: called members only, plain values (no ad, no fill).
package com.bytedance.monitor;

public class MessageDispatcher {
    public static java.lang.Object getInstance() { return null; }
}
