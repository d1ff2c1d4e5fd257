// Stand-in for the video engine SDK: no engine is loaded, so nothing is cached and no preload task runs.
package com.bykv.vk.component.ttvideo;

public class TTVideoEngine {
    public static DataLoaderHelper.DataLoaderCacheInfo getCacheInfoByFilePath(String key, String path) {
        return null;
    }

    public static void addTask(PreloaderURLItem item) {
    }
}
