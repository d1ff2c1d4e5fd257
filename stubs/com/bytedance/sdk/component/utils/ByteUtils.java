// Stand-in for the ad SDK's byte helpers: tells an image's MIME type from its first bytes.
package com.bytedance.sdk.component.utils;

public class ByteUtils {
    private static final int HEADER_LENGTH = 12;

    public static int getHeaderLength() {
        return HEADER_LENGTH;
    }

    public static String detectType(byte[] header) {
        if (header == null || header.length < 4) {
            return null;
        }
        if (header[0] == 'G' && header[1] == 'I' && header[2] == 'F') {
            return "image/gif";
        }
        if ((header[0] & 0xFF) == 0x89 && header[1] == 'P' && header[2] == 'N' && header[3] == 'G') {
            return "image/png";
        }
        if ((header[0] & 0xFF) == 0xFF && (header[1] & 0xFF) == 0xD8) {
            return "image/jpeg";
        }
        if (header.length >= 12 && header[0] == 'R' && header[1] == 'I' && header[2] == 'F' && header[3] == 'F'
                && header[8] == 'W' && header[9] == 'E' && header[10] == 'B' && header[11] == 'P') {
            return "image/webp";
        }
        return null;
    }
}
