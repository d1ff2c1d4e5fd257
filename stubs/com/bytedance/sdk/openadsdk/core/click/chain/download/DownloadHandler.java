// Stand-in for the ad SDK's DownloadHandler: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.click.chain.download;

public class DownloadHandler {
}
