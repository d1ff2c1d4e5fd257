// Stand-in for the ad SDK's SenderConfig: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.reporting.config;

public class SenderConfig {
    public static class Builder {
    }
}
