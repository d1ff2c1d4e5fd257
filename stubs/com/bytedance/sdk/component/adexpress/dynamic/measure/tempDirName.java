// Stand-in for the ad SDK's measured size of a dynamic-template text, in dp.
package com.bytedance.sdk.component.adexpress.dynamic.measure;

public class tempDirName {
    public float width;
    public float height;

    public tempDirName() {
    }

    public tempDirName(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
