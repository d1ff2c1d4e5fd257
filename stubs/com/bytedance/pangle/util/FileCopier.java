// Stand-in for the plug-in framework's file copy.
package com.bytedance.pangle.util;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileCopier {
    public static void copy(String from, String to) throws IOException {
        FileDeleter.copyStream(new FileInputStream(from), new FileOutputStream(to));
    }
}
