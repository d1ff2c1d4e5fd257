// Stand-in for the ad SDK's DownloadModeResolver: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.download.impl;

public class DownloadModeResolver {
}
