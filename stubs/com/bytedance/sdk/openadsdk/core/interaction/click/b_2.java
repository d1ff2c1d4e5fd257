// Stand-in for the ad SDK's click service provider (obfuscated name b_2): it offers no service.
package com.bytedance.sdk.openadsdk.core.interaction.click;

public class b_2 {
    public <T> T d(Class<T> type) {
        return null;
    }
}
