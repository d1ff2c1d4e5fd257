// Stand-in for the ad SDK's ChannelDownloadHandler: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.download.impl;

public class ChannelDownloadHandler {
}
