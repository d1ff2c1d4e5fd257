// Stand-in for the ad SDK's usual download interceptor: holds a download back for confirmation when forced, or when the
// network and size call for it, unless the check is skipped.
package com.bytedance.sdk.openadsdk.core.download.adclick.intercept;

import com.bytedance.sdk.openadsdk.core.mk.intercept.ConfigurableInterceptor;

public class DefaultInterceptor extends ConfigurableInterceptor {
    @Override
    public boolean shouldIntercept() {
        return !skipCheck && (forced || needsConfirm());
    }
}
