// Stand-in for the ad SDK's Base64 codec: the Java one
package com.kwad.sdk.core.sign;

import java.util.Base64;

public final class Base64Codec {
    private Base64Codec() {
    }

    public static Base64.Encoder getEncoder() {
        return Base64.getEncoder();
    }

    public static Base64.Decoder getDecoder() {
        return Base64.getDecoder();
    }

    public static Base64.Decoder getInstance() {
        return Base64.getDecoder();
    }
}
