// Stand-in for the ad SDK's MD5 helper: the MD5 of bytes or of a file, in lower-case hex
package com.kwad.sdk.utils;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public final class Md5Utils {
    private Md5Utils() {
    }

    public static String md5(byte[] data) {
        try {
            return toHex(MessageDigest.getInstance("MD5").digest(data));
        } catch (Exception e) {
            return "";
        }
    }

    /** The MD5 of the file at the path, or "" when it can't be read. */
    public static String getFileMd5(String path) {
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            return toHex(digest.digest());
        } catch (Exception e) {
            return "";
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
