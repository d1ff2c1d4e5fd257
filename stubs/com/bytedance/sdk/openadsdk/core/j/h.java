// Stand-in for the ad SDK's settings section h: keeps the text it is made from; its two switches stay off.
package com.bytedance.sdk.openadsdk.core.j;

public class h {
    public boolean b;
    public boolean d;
    private String value = "";

    public static h d(String value) {
        h section = new h();
        section.value = value == null ? "" : value;
        return section;
    }

    @Override
    public String toString() {
        return value;
    }
}
