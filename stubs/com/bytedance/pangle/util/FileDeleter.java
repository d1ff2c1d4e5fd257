// Stand-in for the plug-in framework's stream helper: copies a stream into another and closes both.
package com.bytedance.pangle.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileDeleter {
    public static void copyStream(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
        } finally {
            try {
                in.close();
            } finally {
                out.close();
            }
        }
    }
}
