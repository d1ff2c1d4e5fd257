// Stand-in for the ad SDK's express ad view that holds its video's play state for the landing page.
package com.bytedance.sdk.openadsdk.core.nativeexpress;

import com.bytedance.sdk.openadsdk.core.multipro.state.AdStateRecord;

public interface ExpressStateHolder {
    AdStateRecord getExpressRecord();
}
