// Stand-in for the ad SDK's DownloadModel: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.adexpress;

public class DownloadModel {
}
