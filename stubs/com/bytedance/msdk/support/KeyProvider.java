// Stand-in for the mediation SDK's cipher key source: no key is handed out.
package com.bytedance.msdk.support;

public class KeyProvider {
    public static String getKey() {
        return "";
    }
}
