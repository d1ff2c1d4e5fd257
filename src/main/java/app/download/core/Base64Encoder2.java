/*
 * Maps three raw bytes to four output bytes by splitting their 24 bits into four 6-bit indexes
 * into a lookup table. The constructor builds that table from a string and rejects any character
 * above 127, so each entry fits in one byte.
 */
package app.download.core;

public class Base64Encoder2 {

    public final byte[] table;

    public Base64Encoder2() {
        String tableString = StringHelper.getString("");
        char[] tableChars = tableString.toCharArray();
        table = new byte[tableChars.length];
        for (int i = 0; i < table.length; i++) {
            if (tableChars[i] > 127) {
                throw new IllegalArgumentException(StringHelper.getString("") + i + StringHelper.getString("") + tableString);
            }
            table[i] = (byte) tableChars[i];
        }
    }

    /**
     * Reads raw[rawOffset..rawOffset+2] and writes encoded[encodedOffset..+3], and the table needs
     * at least 64 entries. The masks undo sign extension: bytes 0x4D 0x61 0x6E give indexes 19,
     * 22, 5 and 46.
     */
    public void encodeBlock(byte[] raw, int rawOffset, byte[] encoded, int encodedOffset) {
        encoded[encodedOffset++] = table[(raw[rawOffset] >>> 2) & 0x3F];
        encoded[encodedOffset++] = table[((raw[rawOffset] & 0x3) << 4) | ((raw[rawOffset + 1] >>> 4) & 0xF)];
        encoded[encodedOffset++] = table[((raw[rawOffset + 1] & 0xF) << 2) | ((raw[rawOffset + 2] >>> 6) & 0x3)];
        encoded[encodedOffset] = table[raw[rawOffset + 2] & 0x3F];
    }
}
