// Stand-in for the ad SDK's h: called members only; d is the template preload callback.
package com.bytedance.sdk.component.adexpress.cache;

public class h {
    public interface d {
        void hc();
    }
}
