// Stand-in for the plug-in framework's resource chunk helper: skips a whole chunk of a compiled resource file.
package com.bytedance.pangle.res.decode;

import java.io.IOException;

public class ResChunkUtils {
    public static void skipChunk(ResDataInput reader) throws IOException {
        reader.readShort();
        reader.readShort();
        int chunkSize = reader.readInt();
        if (chunkSize > 8) {
            reader.skipBytes(chunkSize - 8);
        }
    }
}
