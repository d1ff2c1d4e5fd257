// Stand-in for the video engine SDK's preload report: the state key of a preload task.
package com.bykv.vk.component.ttvideo;

public class PreLoaderItemCallBackInfo {
    private final int key;

    public PreLoaderItemCallBackInfo(int key) {
        this.key = key;
    }

    public int getKey() {
        return key;
    }
}
