// Stand-in for the ad SDK's KeyCodec: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.service.codec;

public class KeyCodec {
}
