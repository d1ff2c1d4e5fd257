// Stand-in for the ad SDK's PostRequest: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.net.cache;

public class PostRequest {
}
