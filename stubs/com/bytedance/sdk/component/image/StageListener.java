// Stand-in for the image loader's stage listener: told when each loading stage of a request starts and ends.
package com.bytedance.sdk.component.image;

public interface StageListener {
    void onStageStart(String stage, ImageRequest request);

    void onStageEnd(String stage, ImageRequest request);
}
