// Stand-in for the ad SDK's express-template host (obfuscated name): no host settings are installed here, so b() is null.
package com.bytedance.sdk.component.adexpress.d.d;

public class d {
    private static final d INSTANCE = new d();

    public static d d() {
        return INSTANCE;
    }

    public HostSettings b() {
        return null;
    }

    public interface HostSettings {
        String an();
    }
}
