// Stand-in for the ad SDK's native security decrypter: the native library is not here, so it decrypts nothing.
package com.bytedance.sdk.component.panglearmor;

public class SecurityDecoder {
    private static final SecurityDecoder INSTANCE = new SecurityDecoder();

    public static SecurityDecoder getInstance() {
        return INSTANCE;
    }

    public String decrypt(String data) {
        return null;
    }
}
