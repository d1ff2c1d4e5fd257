// Stand-in for the ad SDK's DownloadStatusListener: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.download.callback;

public class DownloadStatusListener {
}
