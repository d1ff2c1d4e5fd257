// Stand-in for the ad SDK's VideoPanelChecker: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.model;

public class VideoPanelChecker {
}
