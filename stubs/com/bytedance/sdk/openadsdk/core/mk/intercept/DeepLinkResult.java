// Stand-in for the ad SDK's interceptor of downloads that the download plug-in runs itself: it holds none back.
package com.bytedance.sdk.openadsdk.core.mk.intercept;

public class DeepLinkResult extends BaseInterceptor {
    @Override
    public boolean shouldIntercept() {
        return false;
    }
}
