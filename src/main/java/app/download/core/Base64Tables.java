/*
 * Builds lookup tables that map a byte value to its Base64 digit, for the standard and the
 * URL-safe alphabet.
 */
package app.download.core;

import java.util.Arrays;

// -2 for the padding '=', -1 for a byte that is not part of the alphabet
public final class Base64Tables {
    /**
     * The two tables differ only in which characters give 62 and 63: '+' and '/' versus '-' and
     * '_'.
     */
    public static final int[] DECODE = table('+', '/');
    public static final int[] DECODE_WEBSAFE = table('-', '_');

    /**
     * Example: 'c' is 'a'+2, so it maps to 26+2=28, and '7' maps to 52+7=59.
     */
    private static int[] table(char value62, char value63) {
        int[] table = new int[256];
        Arrays.fill(table, -1);
        for (int i = 0; i < 26; i++) {
            table['A' + i] = i;
            table['a' + i] = 26 + i;
        }
        for (int i = 0; i < 10; i++) {
            table['0' + i] = 52 + i;
        }
        table[value62] = 62;
        table[value63] = 63;
        table['='] = -2;
        return table;
    }
}
