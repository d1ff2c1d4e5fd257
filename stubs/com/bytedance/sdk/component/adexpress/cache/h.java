// Stand-in for the ad SDK's template cache (obfuscated name): only its preload callback d, told when a template preload ends.
package com.bytedance.sdk.component.adexpress.cache;

public class h {
    public interface d {
        void hc();
    }
}
