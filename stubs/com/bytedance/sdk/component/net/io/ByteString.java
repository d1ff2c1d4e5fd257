// Stand-in for the ad SDK's ByteString: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.net.io;

public class ByteString {
}
