package app.download.core;

import android.content.Context;

/**
 * 磁盘缓存所在目录: 应用缓存目录下的 dirName 子目录
 */
public class CacheDirectoryProvider {
    public final Context context;
    public final String dirName;

    public CacheDirectoryProvider(Context context, String dirName) {
        this.context = context;
        this.dirName = dirName;
    }
}
