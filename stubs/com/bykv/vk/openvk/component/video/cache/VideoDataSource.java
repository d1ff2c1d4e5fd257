// Stand-in for the video component's player data source: the video's length and its bytes read at a position.
package com.bykv.vk.openvk.component.video.cache;

import java.io.IOException;

public interface VideoDataSource {
    long length() throws IOException;

    int read(long position, byte[] buffer, int offset, int length) throws IOException;

    void close();
}
