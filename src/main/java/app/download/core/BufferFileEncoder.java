/*
 * Encodes a resource by copying the raw byte buffer reached through its wrapped image's frame
 * loader decoder into the target file.
 */
package app.download.core;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;

public class BufferFileEncoder implements ResourceEncoder {
    public static final String TAG = StringHelper.getString("");

    public BufferFileEncoder() {
    }

    @Override
    public boolean encode(@NonNull Object resource, @NonNull File file, @NonNull Options options) {
        ImageWrapper image = (ImageWrapper)((Resource)resource).get();

        try {
            // The copy goes through a read-only view with its own position, so the decoder's
            // buffer keeps its position and cannot be written; an IOException gives false.
            ByteBufferUtil.toFile(image.state.frameLoader.decoder.getData().asReadOnlyBuffer(), file);
            return true;
        } catch (IOException e) {
            // Priority 5 is Log.WARN, so the failure is logged only when warnings are enabled for
            // the tag.
            if (Log.isLoggable(TAG, 5)) {
                Log.w(TAG, StringHelper.getString(""), e);
            }

            return false;
        }
    }

    @Override
    @NonNull
    public EncodeStrategy getEncodeStrategy(@NonNull Options options) {
        return EncodeStrategy.SOURCE;
    }
}
