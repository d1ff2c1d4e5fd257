// Stand-in for the ad SDK's Transaction: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.net.core;

public class Transaction {
    public java.lang.Object request() { return null; }
}
