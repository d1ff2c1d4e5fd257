// Stand-in for the ad SDK's interface through which the download plug-in asks to show a downloaded app's image, at once
// or after a delay.
package com.bytedance.sdk.openadsdk.core.download;

public interface ImageShowHandler {
    boolean showImage(String downloadUrl, String fileName, String packageName, String extraJson, int id, String tag,
            String subTag);

    boolean showImageDelayed(String downloadUrl, String fileName, String packageName, int id, String appName,
            String extraJson, int version, String tag, String subTag);
}
