/*
 * Builds readable text for HTTP/2 frame headers in logs. The static block fills binaryNames with a
 * zero-padded binary string for each byte value. It fills flagNames for flag values 0 to 63 by
 * naming a few bits and their combinations and falling back to binary for the rest. formatFlags
 * picks a naming rule by frame type, and frameLog formats direction, stream id, length, type and
 * flags.
 */
package com.bytedance.sdk.component.net.http2.frame;

import okhttp3.internal.Util;
import okio.ByteString;

import java.io.IOException;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public final class Http2FrameLogger {

    public static final String[] frameTypeNames = new String[]{
            StringHelper.getString(""),
            StringHelper.getString(""),
            StringHelper.getString(""),
            StringHelper.getString(""),
            StringHelper.getString(""),
            StringHelper.getString(""),
            StringHelper.getString(""),
            StringHelper.getString(""),
            StringHelper.getString(""),
            StringHelper.getString("")
    };

    /**
     * Indexed by flag value; the last loop of the static block fills every slot left null.
     */
    public static final String[] flagNames = new String[64];

    public static final String[] binaryNames = new String[256];

    static {
        int i;
        for (i = 0; i < binaryNames.length; ++i) {
            // Spaces from the format become '0'; for i = 5, Integer.toBinaryString gives 101, and
            // any left padding turns into zeros.
            binaryNames[i] = Util.format(StringHelper.getString(""), new Object[]{Integer.toBinaryString(i)}).replace(' ', '0');
        }

        flagNames[0] = "";
        flagNames[1] = StringHelper.getString("");
        int[] prefixFlags = new int[]{1};
        flagNames[8] = StringHelper.getString("");

        int prefixFlag;
        int combined;
        // Runs once, as prefixFlags has one element: entry 9 gets the name of 1 plus an extra
        // piece.
        for (i = 0; i <= 0; ++i) {
            prefixFlag = prefixFlags[i];
            flagNames[prefixFlag | 8] = UiStringHelper.appendStringAndDecodedBuild(new StringBuilder(), flagNames[prefixFlag], "");
        }

        flagNames[4] = StringHelper.getString("");
        flagNames[32] = StringHelper.getString("");
        flagNames[32 | 4] = StringHelper.getString("");
        int[] suffixFlags = new int[]{4, 32, 36};

        int suffixFlag;
        int j;
        // combine every prefix flag with every suffix flag, with and without flag 8
        for (i = 0; i < suffixFlags.length; ++i) {
            suffixFlag = suffixFlags[i];

            // Again a single pass: suffixes 4, 32 and 36 fill entries 5, 33 and 37, and with bit 8
            // set, entries 13, 41 and 45.
            for (j = 0; j <= 0; ++j) {
                prefixFlag = prefixFlags[j];
                combined = prefixFlag | suffixFlag;
                flagNames[combined] = flagNames[prefixFlag] + "|" + flagNames[suffixFlag];
                flagNames[combined | 8] = UiStringHelper.appendStringAndDecodedBuild(new StringBuilder().append(flagNames[prefixFlag]).append('|'), flagNames[suffixFlag], "");
            }
        }

        // unnamed flag combinations fall back to their binary form
        for (i = 0; i < flagNames.length; ++i) {
            // For example, 12 (8 with 4) is never named above, so it shows as binaryNames[12].
            if (flagNames[i] == null) {
                flagNames[i] = binaryNames[i];
            }
        }

    }

    public static final ByteString empty = ByteString.encodeUtf8(StringHelper.getString(""));

    /**
     * Declared to return an exception but always throws, so a caller can write throw
     * illegalArgument(...).
     */
    public static IllegalArgumentException illegalArgument(String message, Object... args) {
        throw new IllegalArgumentException(Util.format(message, args));
    }

    public static IOException ioException(String message, Object... args) throws IOException {
        throw new IOException(Util.format(message, args));
    }

    public static String formatFlags(byte type, byte flags) {
        // Flags 0 give an empty string. Types 2, 3, 7 and 8 always show binary, and types 4 and 6
        // name only flag 1. Types 5 and 0 rewrite part of the name when bit 4 or bit 32,
        // respectively, is set.
        if (flags == 0) {
            return "";
        } else {
            if (type != 2 && type != 3) {
                if (type == 4 || type == 6) {
                    return flags == 1 ? StringHelper.getString("") : binaryNames[flags];
                }

                if (type != 7 && type != 8) {
                    // Values 64 and above are outside flagNames and fall back to binary.
                    String result = flags < flagNames.length ? flagNames[flags] : binaryNames[flags];
                    if (type == 5 && (flags & 4) != 0) {
                        return result.replace(StringHelper.getString(""), StringHelper.getString(""));
                    }

                    if (type == 0 && (flags & 32) != 0) {
                        return result.replace(StringHelper.getString(""), StringHelper.getString(""));
                    }

                    return result;
                }
            }

            return binaryNames[flags];
        }
    }

    public static String frameLog(boolean inbound, int streamId, int length, byte type, byte flags) {
        // Types beyond the table are shown by number through a format string.
        String formattedType = type < frameTypeNames.length ? frameTypeNames[type] : Util.format(StringHelper.getString(""), new Object[]{type});
        String formattedFlags = formatFlags(type, flags);
        return Util.format(StringHelper.getString(""), new Object[]{StringHelper.getString(inbound ? "" : ""), streamId, length, formattedType, formattedFlags});
    }
}
