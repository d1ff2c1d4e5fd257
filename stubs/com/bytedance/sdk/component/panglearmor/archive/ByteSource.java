// Stand-in for the ad SDK's byte source: a readable run of bytes, such as a file or a part of one.
package com.bytedance.sdk.component.panglearmor.archive;

import java.io.IOException;
import java.nio.ByteBuffer;

public interface ByteSource {
    long size();

    ByteSource slice(long offset, long size);

    ByteBuffer read(long offset, int size) throws IOException;
}
