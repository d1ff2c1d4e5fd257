// Stand-in for the ad SDK's BridgeException: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.bridge;

public class BridgeException extends java.lang.RuntimeException {
    public int code;
    public BridgeException(int p0, java.lang.String p1) {}
    public BridgeException(int p0) {}
    public BridgeException() {}
}
