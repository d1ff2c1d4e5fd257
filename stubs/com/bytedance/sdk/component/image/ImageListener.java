// Stand-in for the ad SDK image loader: progress events of a load.
package com.bytedance.sdk.component.image;

public interface ImageListener {
    void onEvent(int event, Object value);
}
