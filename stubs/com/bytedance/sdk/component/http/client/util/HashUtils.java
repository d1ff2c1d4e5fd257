// Stand-in for the ad SDK's hash helper: the MD5 digest of a text, as okio bytes.
package com.bytedance.sdk.component.http.client.util;

import okio.ByteString;

public class HashUtils {
    public static ByteString hash(String text) {
        return ByteString.encodeUtf8(text).md5();
    }
}
