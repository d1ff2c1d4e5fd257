// Stand-in for the crash SDK's record files: saves a record as a file and deletes it again.
package com.bytedance.app.system;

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
}
