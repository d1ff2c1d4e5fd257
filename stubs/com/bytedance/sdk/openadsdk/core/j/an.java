// Stand-in for the ad SDK's settings section an: keeps the text it is made from.
package com.bytedance.sdk.openadsdk.core.j;

public class an {
    private String value = "";

    public static an d(String value) {
        an section = new an();
        section.value = value == null ? "" : value;
        return section;
    }

    @Override
    public String toString() {
        return value;
    }
}
