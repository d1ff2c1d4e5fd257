// Stand-in for the ad SDK's DataLoaderHelper: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.video.cache;

public class DataLoaderHelper {
}
