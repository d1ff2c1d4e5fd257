// Stand-in for the device-id SDK's storage cipher and storage folder: the bytes are kept unchanged.
package com.velbeno.kuaishou.addfp.android.util;

import android.content.Context;

import java.io.File;

public class StorageCrypto {

    public static byte[] encryptSafe(byte[] data, byte[] key) {
        return data;
    }

    public static byte[] decryptSafe(byte[] data, byte[] key) {
        return data;
    }

    public static File getStorageDirectory(Context context, boolean external) {
        File directory = external ? context.getExternalFilesDir(null) : null;
        return directory != null ? directory : context.getFilesDir();
    }
}
