// Stand-in for the ad SDK's FileCacheWriter: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.web.filecache;

public class FileCacheWriter {
}
