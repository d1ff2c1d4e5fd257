// Stand-in for the ad SDK's EncryptionConfig: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.crypto;

public class EncryptionConfig {
}
