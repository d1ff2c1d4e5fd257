// Stand-in for the ad SDK's saver of a page's file: writes the bytes into the app's files directory
package com.kwad.sdk.core.local;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class LocalFileWriter {
    private LocalFileWriter() {
    }

    public static LocalWriteResult write(Context context, String fileName, byte[] bytes, String time) {
        if (context == null || bytes == null) {
            return LocalWriteResult.INVALID;
        }
        String name = TextUtils.isEmpty(fileName) ? time : time + "_" + fileName;
        File file = new File(context.getFilesDir(), TextUtils.isEmpty(name) ? "ksad_file" : name.replace(File.separatorChar, '_'));
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
            return LocalWriteResult.SUCCESS;
        } catch (IOException e) {
            return LocalWriteResult.FAIL;
        }
    }
}
