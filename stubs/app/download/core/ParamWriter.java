// Stand-in for the ad SDK's bridged value writer: puts an event code and its value type under their keys.
package app.download.core;

import android.util.SparseArray;

public class ParamWriter {
    public static void put(int code, SparseArray<Object> array, int codeKey, int typeKey, Class<?> type) {
        array.put(codeKey, code);
        array.put(typeKey, type);
    }
}
