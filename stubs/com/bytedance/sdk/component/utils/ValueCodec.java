// Stand-in for the ad SDK's codec of the values it caches (addresses): values are kept as they are.
package com.bytedance.sdk.component.utils;

public class ValueCodec {
    public static String encode(String value) {
        return value;
    }

    public static String decode(String value) {
        return value;
    }
}
