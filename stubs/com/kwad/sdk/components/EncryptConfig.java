// Stand-in for the ad SDK's encryption switch: encryption stays on
package com.kwad.sdk.components;

public final class EncryptConfig {
    private EncryptConfig() {
    }

    public static boolean encryptDisable() {
        return false;
    }
}
