// Stand-in for the ad SDK's web resource file writer: writes text, or the files kept per content type, into one file.
package com.bytedance.sdk.openadsdk.web.filecache;

import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class FileCacheWriter {
    public static void write(String path, String data) throws IOException {
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(data == null ? new byte[0] : data.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Writes each kept file as its content type, its name, its length and its bytes. */
    public static boolean writeMap(Map<String, HashMap<String, byte[]>> fileMaps, String path) {
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(path))) {
            for (Map.Entry<String, HashMap<String, byte[]>> group : fileMaps.entrySet()) {
                for (Map.Entry<String, byte[]> file : group.getValue().entrySet()) {
                    byte[] bytes = file.getValue() == null ? new byte[0] : file.getValue();
                    out.writeUTF(group.getKey());
                    out.writeUTF(file.getKey());
                    out.writeInt(bytes.length);
                    out.write(bytes);
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
