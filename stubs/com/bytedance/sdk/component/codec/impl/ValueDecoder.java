// Stand-in for the ad SDK's ValueDecoder: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.codec.impl;

public class ValueDecoder {
}
