// Stand-in for the ad SDK's ImageLoaderConfig: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.image;

public class ImageLoaderConfig {
}
