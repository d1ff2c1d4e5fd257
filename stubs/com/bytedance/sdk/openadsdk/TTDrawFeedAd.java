// Stand-in for the ad SDK's draw feed ad: never loaded, since the SDK stand-in fills no request.
package com.bytedance.sdk.openadsdk;

public interface TTDrawFeedAd extends TTFeedAd {
    interface DrawVideoListener {
        void onClick();

        void onClickRetry();
    }
}
