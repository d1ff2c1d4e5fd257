// Stand-in for the mediation SDK's pending-config decoder: the config is stored plain here, so it reads as it is.
package com.bytedance.msdk.support;

public class ConfigDecoder {
    public static String decode(String text) {
        return text;
    }
}
