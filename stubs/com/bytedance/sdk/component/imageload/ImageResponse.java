// Stand-in for the ad SDK's ImageResponse: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.imageload;

public class ImageResponse<T> {
}
