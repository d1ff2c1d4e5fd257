// Stand-in for the ad SDK's ad-material callback handed to the download plug-in; the plug-in alone calls it.
package com.bytedance.sdk.openadsdk.core.download.callback;

public interface AdDataCallback {
}
