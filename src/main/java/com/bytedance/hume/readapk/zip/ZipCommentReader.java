/*
 * Reads a trailing comment from the end of a file laid out, reading backwards, as trailerMagic,
 * then a two-byte little-endian length, then that many comment bytes. readZipComment seeks to each
 * part in turn: matchesMagic checks the trailer and readLittleEndianShort decodes the length. It
 * returns an empty string when the trailer does not match or the length is not positive, null when
 * any exception is caught, and the decoded comment otherwise. The finally block closes the file on
 * every path, including the early returns.
 */
package com.bytedance.hume.readapk.zip;

import java.io.DataInput;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import app.download.core.StringHelper;

public class ZipCommentReader {

    /**
     * Bytes expected at the very end of the file; matchesMagic compares against them byte for
     * byte, and their length decides where the length field sits.
     */
    public static final byte[] trailerMagic = {};

    public static String readZipComment(File file) {
        String comment = null;

        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(file, StringHelper.getString(""));

            // 验证文件末尾数据的magic number
            long fileLength = raf.length();
            byte[] buf = new byte[trailerMagic.length];
            long trailerPos = fileLength - trailerMagic.length;
            raf.seek(trailerPos);
            raf.readFully(buf);
            if (!matchesMagic(buf)) {
                return "";
            }

            // magic number前两个字节是小端序的注释长度，注释内容紧挨在长度之前
            long commentLengthPos = trailerPos - 2;
            raf.seek(commentLengthPos);
            // The read is signed, so a stored length of 0x8000 or more comes back negative and,
            // like zero, takes the empty-string branch. Example: with trailerPos 90 and a stored
            // length of 10, the length occupies bytes 88-89 and the comment occupies bytes 78-87.
            short commentLength = readLittleEndianShort(raf);
            if (commentLength > 0) {
                long commentPos = commentLengthPos - commentLength;
                raf.seek(commentPos);
                byte[] commentBuf = new byte[commentLength];
                raf.readFully(commentBuf);
                comment = new String(commentBuf, StringHelper.getString(""));
            } else {
                return "";
            }
        }
        catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            if (raf != null) {
                try {
                    raf.close();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return comment;
    }

    public static short readLittleEndianShort (DataInput dataInput) throws IOException {
        byte [] b = new byte[2];
        dataInput.readFully(b);
        ByteBuffer byteBuffer = ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN);
        return byteBuffer.getShort(0);
    }

    public static boolean matchesMagic(byte[] buffer) {
        if (buffer.length != trailerMagic.length) {
            return false;
        }

        for (int i = 0; i < trailerMagic.length; ++i) {
            if (buffer[i] != trailerMagic[i]) {
                return false;
            }
        }

        return true;
    }
}
