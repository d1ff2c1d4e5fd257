// Stand-in for MMKV (native memory-mapped key-value store, no native library here): holds nothing.
package com.tencent.mmkv;

import android.content.Context;

public class MMKV {

    public final String id;

    MMKV(String id) {
        this.id = id;
    }

    public static String initialize(Context context) {
        return context.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV mmkvWithID(String id, int mode) {
        return new MMKV(id);
    }
}
