/*
 * Wraps SdkHelper's APK signing block routines so callers see only AdException. findSigningBlock
 * returns the block buffer together with the long value SdkHelper pairs with it, and parseIdValues
 * splits a block into entries keyed by integer id.
 */
package app.download.core;

import android.util.Pair;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Map;

import ms.bz.bd.c.Pgl.pblc;

public final class SigningBlockParser {

    public static Pair<ByteBuffer, Long> findSigningBlock(FileChannel channel) throws IOException, AdException {
        pblc.pgla<ByteBuffer, Long> block;
        try {
            block = SdkHelper.findApkSigningBlock(channel);
        } catch (pblc.pblb e) {
            throw new AdException(e.getMessage());
        }
        // A null result is turned into an exception, so callers never receive a null pair.
        if (block == null) {
            throw new AdException(StringHelper.getString(""));
        }
        return new Pair<>(block.a, block.b);
    }

    @SuppressWarnings("unchecked")
    public static Map<Integer, ByteBuffer> parseIdValues(ByteBuffer block) throws AdException {
        try {
            return SdkHelper.parseSigningBlockEntries(block);
        } catch (pblc.pblb e) {
            throw new AdException(e.getMessage());
        }
    }
}
