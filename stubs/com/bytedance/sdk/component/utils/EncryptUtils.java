// Stand-in for the ad SDK's EncryptUtils: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.utils;

public class EncryptUtils {
}
