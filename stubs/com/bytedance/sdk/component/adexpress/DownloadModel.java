// Stand-in for the ad SDK's express-ad download info that an action carries: no download is described here.
package com.bytedance.sdk.component.adexpress;

public class DownloadModel {
}
