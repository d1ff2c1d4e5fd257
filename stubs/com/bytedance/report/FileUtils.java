// Stand-in for the crash SDK's report store: appends records to the file of the day under the root folder; there is no report server, so uploads fail.
package com.bytedance.report;

import com.bytedance.app.system.IoUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtils {
    public static final int REPORT_FLAG = 1;
    public static final int CACHE_FLAG = 2;

    public static class Result {
        private final boolean success;

        public Result(boolean success) {
            this.success = success;
        }

        public boolean isSuccess() {
            return success;
        }
    }

    public static String toPath(Object rootPath) {
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        return new File(String.valueOf(rootPath), day).getPath();
    }

    public static Result write(String path, String content) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file, true);
            out.write((content + "\n").getBytes(StandardCharsets.UTF_8));
            return new Result(true);
        } catch (IOException e) {
            return new Result(false);
        } finally {
            IoUtils.closeQuietly(out);
        }
    }

    public static int getReportFlag() {
        return REPORT_FLAG;
    }

    public static int getCacheFlag() {
        return CACHE_FLAG;
    }

    /** The report server's address: there is none in this build. */
    public static String getBaseUrl(java.util.Map<String, Object> params) {
        return "";
    }

    /** Uploads a request to the report server: there is none, so the upload fails. */
    public static Result upload(HttpRequest request) {
        return new Result(false);
    }
}
