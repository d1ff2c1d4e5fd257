// Stand-in for the ad SDK image loader: raw image bytes by key.
package com.bytedance.sdk.component.image;

import java.io.InputStream;

public interface BytesCache {
    Object readObject(Object key);

    boolean put(String key, byte[] value);

    InputStream openStream(String key);

    void resize(double sizeRatio);

    boolean containsObject(Object key);
}
