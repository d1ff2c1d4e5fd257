/*
 * Provides the byte-level steps for wrapping request and response bodies: symmetric encryption and
 * decryption through javax.crypto.Cipher, and gzip compression and decompression between byte
 * arrays. encrypt and decrypt both go through runCipher, passing Cipher.ENCRYPT_MODE (1) or
 * Cipher.DECRYPT_MODE (2). The array-based gzip methods wrap their input in in-memory streams and
 * delegate to the stream-based versions, which copy in 1024-byte chunks. A cipher failure comes
 * back as an empty array, while a gzip failure is thrown as an IOException.
 */
package com.kwad.sdk.core.sign;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.download.core.StringHelper;
import com.kwad.sdk.utils.IoUtils;

public final class CryptoUtils {
    /**
     * Charset that decrypt uses to turn its String key into bytes.
     */
    public static final Charset UTF_8 = Charset.forName(StringHelper.getString(""));

    // Returns an empty array when the cipher operation fails.
    public static byte[] runCipher(byte[] key, byte[] data, int mode) {
        try {
            // A null or empty key makes SecretKeySpec throw IllegalArgumentException, which the
            // catch below turns into the empty result.
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, StringHelper.getString(""));
            Cipher cipher = Cipher.getInstance(StringHelper.getString(""));
            // init also throws when the key length does not suit the algorithm, and that too ends
            // in the empty array.
            cipher.init(mode, secretKeySpec);
            return cipher.doFinal(data);
        } catch (Exception e) {
            return new byte[0];
        }
    }

    public static byte[] gzipCompress(byte[] data) throws IOException {
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(data);
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            gzipCompressTo(byteArrayInputStream, byteArrayOutputStream);
            // Read only after gzipCompressTo has returned, by which time finish() has written the
            // gzip trailer; closing a ByteArrayOutputStream does not discard its bytes.
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            byteArrayOutputStream.flush();
            IoUtils.closeQuietly(byteArrayOutputStream);
            IoUtils.closeQuietly(byteArrayInputStream);
            return byteArray;
        } catch (Throwable th) {
            IoUtils.closeQuietly(byteArrayOutputStream);
            IoUtils.closeQuietly(byteArrayInputStream);
            // Both streams are closed on the failure path as well, and the original throwable is
            // rethrown so the caller still sees the IOException.
            throw th;
        }
    }

    public static void gzipCompressTo(InputStream inputStream, OutputStream outputStream) throws IOException {
        GZIPOutputStream gzipOutputStream = null;
        try {
            gzipOutputStream = new GZIPOutputStream(outputStream);
            byte[] buffer = new byte[1024];
            while (true) {
                int read = inputStream.read(buffer, 0, 1024);
                if (read == -1) {
                    // finish() writes the gzip trailer; without it the output would lack the
                    // checksum and length fields and would fail to decompress.
                    gzipOutputStream.finish();
                    gzipOutputStream.flush();
                    return;
                }
                gzipOutputStream.write(buffer, 0, read);
            }
        } finally {
            // Closing the gzip stream also closes the wrapped outputStream, so callers cannot
            // write to it afterwards.
            IoUtils.closeQuietly(gzipOutputStream);
        }
    }

    public static byte[] decrypt(String key, byte[] data) {
        // The key string is encoded as UTF-8 here, while encrypt takes raw key bytes, so both
        // sides must produce the same bytes for the round trip to work.
        return runCipher(key.getBytes(UTF_8), data, 2);
    }

    public static byte[] gzipDecompress(byte[] data) throws IOException {
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(data);
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            gzipDecompressTo(byteArrayInputStream, byteArrayOutputStream);
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            byteArrayOutputStream.flush();
            IoUtils.closeQuietly(byteArrayOutputStream);
            IoUtils.closeQuietly(byteArrayInputStream);
            return byteArray;
        } catch (Throwable th) {
            IoUtils.closeQuietly(byteArrayOutputStream);
            IoUtils.closeQuietly(byteArrayInputStream);
            throw th;
        }
    }

    public static void gzipDecompressTo(InputStream inputStream, OutputStream outputStream) throws IOException {
        GZIPInputStream gzipInputStream = null;
        try {
            // The constructor reads the gzip header at once, so empty or non-gzip input fails here
            // with an IOException, for example when decrypt has returned an empty array.
            gzipInputStream = new GZIPInputStream(inputStream);
            byte[] buffer = new byte[1024];
            while (true) {
                int read = gzipInputStream.read(buffer, 0, 1024);
                if (read != -1) {
                    outputStream.write(buffer, 0, read);
                } else {
                    return;
                }
            }
        } finally {
            IoUtils.closeQuietly(gzipInputStream);
        }
    }

    public static byte[] encrypt(byte[] key, byte[] data) {
        // Takes the key as bytes, unlike decrypt.
        return runCipher(key, data, 1);
    }
}
