// Stand-in for the ad SDK's size provider: the size a bridged page is shown at.
package com.bytedance.sdk.openadsdk.core.webbridge;

public interface SizeProvider {
    int getHeight();

    int getWidth();
}
