/*
 * Turns an image resource into a byte-array resource by copying the GIF decoder's data; the
 * read-only view has its own position, so the copy leaves the decoder's buffer position unchanged.
 */
package app.download.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.ByteBuffer;

public class ByteBufferTranscoder implements ResourceTransformer<ImageWrapper, byte[]> {
    @Override
    @Nullable
    public Resource<byte[]> transform(@NonNull Resource<ImageWrapper> resource, @NonNull Options options) {
        ByteBuffer buffer = resource.get().state.frameLoader.gifDecoder.getData().asReadOnlyBuffer();
        return new BytesResource(ByteBufferUtil.toBytes(buffer));
    }
}
