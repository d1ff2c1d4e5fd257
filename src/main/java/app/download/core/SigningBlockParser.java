package app.download.core;

import android.util.Pair;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Map;

import ms.bz.bd.c.Pgl.pblc;

/** The APK signing block reader of {@link SdkHelper}, in the shape that {@link BinaryFileReader} reads it. */
public final class SigningBlockParser {

    /** The signing block and its offset in the file. */
    public static Pair<ByteBuffer, Long> findSigningBlock(FileChannel channel) throws IOException, AdException {
        pblc.pgla<ByteBuffer, Long> block;
        try {
            block = SdkHelper.findApkSigningBlock(channel);
        } catch (pblc.pblb e) {
            throw new AdException(e.getMessage());
        }
        if (block == null) {
            throw new AdException("no APK signing block");
        }
        return new Pair<>(block.a, block.b);
    }

    /** The block's id-value pairs. */
    @SuppressWarnings("unchecked")
    public static Map<Integer, ByteBuffer> parseIdValues(ByteBuffer block) throws AdException {
        try {
            return SdkHelper.parseSigningBlockEntries(block);
        } catch (pblc.pblb e) {
            throw new AdException(e.getMessage());
        }
    }
}
