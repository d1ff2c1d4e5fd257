// Stand-in for the ad SDK's DialogCallback: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.ext.download.dialog;

public class DialogCallback {
}
