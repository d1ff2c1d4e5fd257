// Stand-in for the ad SDK's express-ad renderer that follows the host's activities: told when one is destroyed.
package com.bytedance.sdk.component.adexpress;

import android.app.Activity;

public interface ExpressLifecycle {
    void onActivityDestroyed(Activity activity);
}
