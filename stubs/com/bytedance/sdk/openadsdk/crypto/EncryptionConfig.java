// Stand-in for the ad SDK's EncryptionConfig: the key, IV and encrypted key that PublicKeyEncryptor makes.
package com.bytedance.sdk.openadsdk.crypto;

public class EncryptionConfig {
    public String key;
    public String iv;
    public String encryptedKey;
}
