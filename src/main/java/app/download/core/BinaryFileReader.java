/*
 * Reads a file through SigningBlockParser into a map from integer ids to byte buffers, then pulls
 * out the first text value that passes a content check. readBuffers parses the id-value pairs and
 * closes the file even on failure. readStringFromFile builds on it and turns every read error into
 * null.
 */
package app.download.core;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

// 读取包含有效字符串的二进制文件
public final class BinaryFileReader {
    public static final Logger logger = Logger.getLogger(StringHelper.getString(""));

    /**
     * 读取包含string的二进制文件,如果有效则返回文字内容，否则返回null
     *
     * @param binaryFile
     * @param tags 搜索的tag列表
     * @return 如果有效则返回文字内容，否则返回null
     */
    public static String readStringFromFile(final File binaryFile, int[] tags) {
        Map<Integer, ByteBuffer> tlvMap = null;
        try {
            tlvMap = readBuffers(binaryFile);
        } catch (IOException | AdException e) {
            // Any read or validation failure is logged and returns null before any tag is tried.
            logger.log(Level.WARNING, StringHelper.getString(""));
            logger.log(Level.WARNING, e.getMessage());
            return null;
        }
        String s = null;
        // Tags are tried in the order given. The first decoded value that is non-empty and
        // contains the marker string wins; a missing tag or a failed decoding moves on to the next
        // tag.
        for(int tag : tags) {
            ByteBuffer buf = tlvMap.get(tag);
            if(buf != null) {
                try {
                    // Copies only the bytes between position and limit, allowing for the backing
                    // array offset, without moving the buffer's position.
                    byte[] bs = Arrays.copyOfRange(buf.array(), buf.arrayOffset() + buf.position(), buf.arrayOffset() + buf.limit());
                    s = new String(bs, StringHelper.getString(""));
                    if(!s.isEmpty() && s.contains(StringHelper.getString(""))) {
                        return s;
                    }
                } catch(UnsupportedEncodingException e) {
                    logger.log(Level.SEVERE, e.getMessage());
                }
            }
        }
        return null;
    }

    public static Map<Integer, ByteBuffer> readBuffers(File file) throws IOException, AdException {
        RandomAccessFile randomAccessFile = null;
        try {
            randomAccessFile = new RandomAccessFile(file, StringHelper.getString(""));
            // The first element of the pair returned by findSigningBlock is the buffer that holds
            // the id-value entries.
            Map<Integer, ByteBuffer> tlvMap = SigningBlockParser.parseIdValues((ByteBuffer) SigningBlockParser.findSigningBlock(randomAccessFile.getChannel()).first);
            // at least one of the two expected ids must be present
            if(tlvMap.get(1896449818) != null || tlvMap.get(-262969152) != null) {
                return tlvMap;
            } else {
                throw new AdException(StringHelper.getString(""));
            }
        } finally {
            if(randomAccessFile != null) {
                randomAccessFile.close();
            }
        }
    }
}
