// Stand-in for the crash SDK's directory helper: the report cache folder and fresh record ids.
package com.bytedance.app.system;

import android.content.Context;

import java.io.File;
import java.util.UUID;

public class DirUtils {
    public static File getCacheDir(Context context) {
        File dir = new File(context.getFilesDir(), "reports");
        dir.mkdirs();
        return dir;
    }

    public static String newUniqueId() {
        return UUID.randomUUID().toString();
    }

    public static String newTraceId() {
        return System.currentTimeMillis() + "_" + UUID.randomUUID();
    }
}
