// Stand-in for the crash SDK's record files: saves a record as a file and deletes it again, and logs each report in a file.
package com.bytedance.app.system;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class FileHelper {
    public static String saveRecord(File dir, String id, String day, JSONObject record, int flag) throws IOException {
        File file = new File(dir, id + "_" + flag);
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(record.toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            IoUtils.closeQuietly(out);
        }
        return file.getPath();
    }

    public static boolean deleteFile(String path) {
        return path != null && new File(path).delete();
    }

    /** Appends a line with the report kind, the thread and the time to the report log of the app's files. */
    public static void appendLog(Context context, String type, String threadName) {
        if (context == null) {
            return;
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(new File(context.getFilesDir(), "report_log"), true);
            String line = type + " " + threadName + " " + System.currentTimeMillis() + "\n";
            out.write(line.getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
        } finally {
            IoUtils.closeQuietly(out);
        }
    }
}
