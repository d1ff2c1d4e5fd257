// Stand-in for the ad SDK's template manager: no SDK host hands in a provider, so it has none.
package com.bytedance.sdk.component.adexpress.template.manager;

import android.os.Handler;

public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public Provider getProvider() {
        return null;
    }

    public interface Provider {
        Handler getHandler();
    }
}
