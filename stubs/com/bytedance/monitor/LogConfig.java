// Stand-in for the ad SDK's LogConfig: called members only, plain values (no ad, no fill).
package com.bytedance.monitor;

public class LogConfig {
    public boolean isEnabled() { return false; }
    public boolean isLogEnabled() { return false; }
}
