// Stand-in for the ad SDK's Executable: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.flow.callback;

public class Executable {
    public void run() {}
}
