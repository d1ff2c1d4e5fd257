// Stand-in for the plug-in framework's file helpers: copies files and streams, reads and writes a text file.
package com.bytedance.pangle.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class FileCopier {
    public static void copy(String from, String to) throws IOException {
        copyStream(new FileInputStream(from), new FileOutputStream(to));
    }

    public static String readText(File file) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        copyStream(new FileInputStream(file), out);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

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

    public static boolean writeText(String text, File file, StringBuilder failReason) {
        try {
            copyStream(new java.io.ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)), new FileOutputStream(file));
            return true;
        } catch (IOException e) {
            if (failReason != null) {
                failReason.append(e.getMessage());
            }
            return false;
        }
    }
}
