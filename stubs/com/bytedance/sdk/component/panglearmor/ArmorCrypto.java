// Stand-in for the ad SDK's native report cipher: the native library is not here, so it is not available and encrypts or decrypts nothing.
package com.bytedance.sdk.component.panglearmor;

public class ArmorCrypto {
    private static final ArmorCrypto INSTANCE = new ArmorCrypto();

    public static boolean isAvailable() {
        return false;
    }

    public static ArmorCrypto getInstance() {
        return INSTANCE;
    }

    public byte[] encrypt(byte[] bytes) {
        return null;
    }

    public byte[] decrypt(byte[] bytes) {
        return null;
    }
}
