// Stand-in for the ad SDK's NetResponse: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.image.model;

public class NetResponse {
}
