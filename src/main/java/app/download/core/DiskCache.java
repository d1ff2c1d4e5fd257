package app.download.core;

import java.io.File;

/**
 * 图片加载的磁盘缓存: 按缓存键取文件, 或把一项内容写入缓存
 */
public interface DiskCache {
    File getCacheFile(CacheKey2 key);

    void write(CacheKey2 key, Writer writer);

    /** 待写入磁盘缓存的内容 (实际为 EncoderEntry: 编码器、数据与选项) */
    interface Writer {
    }

    /** 磁盘缓存的建立方式 (实际为 DiskCacheFactory: 目录与大小上限) */
    interface ReadCallback {
    }
}
