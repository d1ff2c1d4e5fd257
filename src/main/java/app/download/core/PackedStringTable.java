/*
 * Reads strings stored as 16-bit units packed two to an int. stringIndex holds a byte offset per
 * string; the unit at that offset is the length and the units that follow are its chars.
 */
package app.download.core;

public class PackedStringTable
{
    public int[] stringIndex;
    public int[] stringData;

    public String readString(int index) {
        // A negative or out-of-range index, or a missing index array, returns null; a stored
        // length of 0 gives an empty string.
        if (index < 0 || stringIndex == null || index >= stringIndex.length) {
            return null;
        }
        int offset = stringIndex[index];
        int currentData;
        // offset/4 picks the int, and offset%4 of 0–1 reads the low half while 2–3 reads the high
        // half. Example: offset 6 reads the high half of stringData[1], and the first char is the
        // low half of stringData[2].
        currentData = stringData[offset / 4];
        int length;
        int mod = offset % 4;

        // 每个 int 存放两个 16 位的值，先读出字符串长度
        if (mod / 2 == 0) {
            length = currentData & 0x0000ffff;
        } else {
            length = currentData >>> 16;
        }

        StringBuilder sb = new StringBuilder(length);
        while (length != 0) {
            offset += 2;
            currentData = stringData[offset / 4];
            mod = offset % 4;
            if (mod / 2 == 0) {
                int charInt = currentData & 0x0000ffff;
                sb.append((char) charInt);
            } else {
                int charInt = currentData >>> 16;
                sb.append((char) charInt);
            }
            length--;
        }
        return sb.toString();
    }
}
