// Stand-in for the ad SDK's stored-value decoder: like EncodeUtils, stored keys and values are plain text, so they come back as they are.
package com.bytedance.sdk.component.codec.impl;

public class ValueDecoder {
    public Object decodeValue(Object value) {
        return value;
    }

    public String decodeText(String text) {
        return text;
    }
}
