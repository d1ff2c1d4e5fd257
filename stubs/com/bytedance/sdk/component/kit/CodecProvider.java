// Stand-in for the ad SDK's CodecProvider: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.kit;

public class CodecProvider {
}
