// Stand-in for the plug-in host's dialog callback: told when the download dialog that the host asked for is dismissed.
package com.bytedance.sdk.openadsdk.ext.download.dialog;

public interface DialogCallback {
    void onDismiss();
}
