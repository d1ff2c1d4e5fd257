package app.download.core;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Compares a file against an expected hash. The hash is either a plain
 * digest of the whole file or a digest of sampled blocks prefixed with
 * a header carrying the block count and block size.
 */
public class FileHasher {

    public static class FileHeader {
        public int version;
        public int variant;
        public int blockCount;
        public long blockSize;
        public String hash;
    }

    /* ============================================================
     * Public surface
     * ============================================================ */

    /**
     * Returns {@code 0} on match, {@code 1} on mismatch, {@code 2} if the
     * expected hash is empty, {@code 3} for an unsupported header version,
     * {@code 4} if the header cannot be parsed, {@code 5} if the file is
     * missing, {@code 6} if no local hash could be computed and {@code 99}
     * on exception.
     *
     * @param remoteHash the expected hash
     * @param origin     the file to check
     */
    public static int checkFileStatus(String remoteHash, File origin) {
        if (remoteHash == null || remoteHash.length() == 0) {
            return 2;
        }
        if (origin == null) {
            return 5;
        }
        try {
            if (!origin.exists()) {
                return 5;
            }
            FileHeader metaList = null;
            FileHeader remoteList;
            try {
                remoteList = parseFileHeader(remoteHash);
            } catch (Throwable t) {
                return 4;
            }
            if (remoteList != null && remoteList.version > 1) {
                return 3;
            }
            int blockCount = remoteList == null ? -1 : remoteList.blockCount;
            long blockSize = remoteList == null ? -1L : remoteList.blockSize;

            String localHash = null;
            try {
                localHash = computeSampledHash(
                        new FileHandle(origin), blockCount, blockSize);
            } catch (Throwable e) {
                com.bytedance.sdk.component.utils.mq.d(e);
            }

            if (localHash == null || localHash.length() == 0) {
                return 6;
            }

            if (remoteList == null || (remoteList.version == 1
                    && remoteList.variant == 1)) {
                if (localHash.equals(remoteHash)) {
                    return 0;
                }
                return 1;
            }

            if (remoteList.hash != null) {
                try {
                    metaList = parseFileHeader(localHash);
                } catch (Throwable t) {
                }
                if (metaList != null
                        && remoteList.blockCount == metaList.blockCount
                        && remoteList.blockSize == metaList.blockSize
                        && remoteList.hash.equals(metaList.hash)) {
                    return 0;
                }
            }
            return 1;
        } catch (Throwable t) {
            return 99;
        }
    }

    /* ============================================================
     * Internals - header parsing
     * ============================================================ */

    /**
     * Parses a hash string into a {@link FileHeader}; returns null when
     * the string carries no header. For versions above 1 only the
     * version is filled in.
     */
    public static FileHeader parseFileHeader(String tag) {
        if (!tag.startsWith(StringHelper.getString(""))) {
            return null;
        }
        String[] split = tag.split(StringHelper.getString(""));

        // first chunk holds version, variant and block dimensions
        String[] metaFields = split[0].split(StringHelper.getString(""));

        FileHeader result = new FileHeader();
        result.version = Integer.parseInt(metaFields[1]);
        if (result.version > 1) {
            return result;
        }
        result.variant = Integer.parseInt(metaFields[2]);

        String blockInfo = metaFields[3];
        String[] dimension = blockInfo.split(StringHelper.getString(""));
        result.blockCount = (int) parseHexLong(dimension[0]);
        result.blockSize = parseHexLong(dimension[1]);

        result.hash = split[1];
        return result;
    }

    /* ============================================================
     * Internals - digest helpers
     * ============================================================ */

    /**
     * Digests the first block, evenly spaced blocks in between and the
     * last block of the file. Without valid sampling values, or when the
     * blocks would cover more than 80% of the file, the whole file is
     * digested and returned without a header.
     *
     * @param fh           file handle (size + random-access)
     * @param blockCount   number of sample blocks
     * @param blockSize    bytes per block
     */
    public static String computeSampledHash(
            FileHandle fh, int blockCount, long blockSize) throws IOException, NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance(StringHelper.getString(""));
        if (digest == null) return "";

        try {
            long fileSize = fh.raf.length();
            if (blockCount <= 0 || blockSize <= 0 || blockCount * blockSize > (fileSize * 8L / 10L)) {
                blockSize = fileSize;
                blockCount = 1;
            }

            byte[] data = new byte[8 * 1024];
            long offset1 = 0;
            // first block
            offset1 = 0;
            updateDigestRange(fh, digest, data, offset1, blockSize);
            // blocks in between
            if (blockCount > 2) {
                long restSize = fileSize - blockCount * blockSize;
                restSize /= blockCount - 1;
                for (int i = 1; i < blockCount - 1; ++i) {
                    offset1 += blockSize + restSize;
                    updateDigestRange(fh, digest, data, offset1, blockSize);
                }
            }
            if (blockCount > 1) {
                // last block
                offset1 = fileSize - blockSize;
                updateDigestRange(fh, digest, data, offset1, blockSize);
            }
            String digestHex = toHexString(digest.digest());
            if (blockCount == 1 && blockSize == fileSize) {
                // A whole-file digest is returned without header.
                return digestHex;
            }
            return new StringBuilder(StringHelper.getString(""))
                    .append(Long.toHexString(((long) blockCount << 4) + 31L))
                    .append(StringHelper.getString(""))
                    .append(Long.toHexString(((long) blockSize << 4) + 31L)).toString()
                    + StringHelper.getString("") + digestHex;
        } finally {
            try {
                fh.raf.close();
            } catch (Throwable t) {
            }
        }
    }

    /** Feeds a contiguous range of file bytes into the running digest. */
    public static void updateDigestRange(
            FileHandle fh, MessageDigest sha, byte[] data, long offset, long remain) throws IOException {
        fh.raf.seek(offset);
        long pos = 0;
        while (pos < remain) {
            int len = (int) Math.min(remain - pos, data.length);
            int idx = fh.raf.read(data, 0, len);
            if (idx <= 0) {
                throw new IOException(
                        new StringBuilder(StringHelper.getString(""))
                                .append(idx).append(StringHelper.getString("")).append(pos)
                                .append(StringHelper.getString("")).append(remain)
                                .toString());
            }
            sha.update(data, 0, idx);
            pos += idx;
        }
    }

    /** Hex-encodes a byte array with lowercase digits. */
    public static String toHexString(byte[] input) {
        if (input == null) {
            throw new NullPointerException(StringHelper.getString(""));
        }
        int offset = 0;
        int len = input.length;
        char[] value = new char[len * 2];
        int index = 0;
        for (; index < len; ++index) {
            byte b = input[index + offset];
            value[index * 2] = HEX_DIGITS[(b >> 4) & 0x0F];
            value[index * 2 + 1] = HEX_DIGITS[b & 0x0F];
        }
        return new String(value, 0, value.length);
    }

    public static final char[] HEX_DIGITS =
            {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Parses a hex token encoded as {@code (val << 4) + 31}.
     *
     * <p>Returns {@code (parsed - 31) >> 4}; a parse failure is rethrown
     * as RuntimeException.
     */
    public static long parseHexLong(String tag) {
        long val;
        try {
            val = Long.parseLong(tag, 16);
        } catch (Throwable t) {
            throw new RuntimeException(
                    StringHelper.getString("").concat(String.valueOf(tag)));
        }
        val -= 31L;
        val >>= 4;
        return val;
    }
}
