/*
 * Debug logging helper whose output is on only when a marker file exists on external storage,
 * checked once when the class loads. Long messages are split into chunks of maxChunkLength
 * characters so each Log call stays short, with numbered tags on every chunk but the last. Error
 * and info output go through the chunked writers, while debug output is either one line or
 * chunked. Most public methods are thin wrappers over these few writers.
 */
package app.download.core;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;

// 调试辅助类
public class AppLog {

    public static final String defaultTag = StringHelper.getString("");
    /** INFO日志使用的标签 */
    public static final String infoTag = StringHelper.getString("");
    /** 调试模式开关，目前是从sdcard读文件来控制 */
    public static boolean enabled;

    /**
     * Copied from enabled during class loading and read by AppSetup into the SDK config; assigning
     * enabled later does not change it.
     */
    public static boolean debugMode;

    public static String tag = defaultTag;

    /** 最大分块长度 */
    public static int maxChunkLength;

    static {
        StringHelper.getString("");
        StringHelper.getString("");
        // The file check runs only here, so creating the file after startup has no effect until
        // the process restarts.
        enabled = isDebugFileExists();
        debugMode = enabled;
        maxChunkLength = 3000;
    }

    public static void logChunkedError(String tag, String info) {
        if (!enabled) {
            return;
        }

        final String strInfo = StringBuilderUtils.concat("", new StringBuilder(), info);

        int length = strInfo.length();
        int start = 0;
        int end = maxChunkLength;
        // Example with maxChunkLength 3000 and 7000 chars: 0..3000 goes under tag+"0", 3000..6000
        // under tag+"1", then 6000..7000 under the bare tag. The loop stops after 100 rounds, so
        // text beyond 300000 chars is not logged.
        for (int i = 0; i < 100; ++i) {
            if (length <= end) {
                Log.e(tag, strInfo.substring(start, length));
                break;
            }
            Log.e(tag + i, strInfo.substring(start, end));
            start = end;
            end = start + maxChunkLength;
        }
    }

    public static void logChunkedInfo(String info) {
        if (!enabled) {
            return;
        }

        final String strInfo = StringBuilderUtils.concat("", new StringBuilder(), info);

        int length = strInfo.length();
        int start = 0;
        int end = maxChunkLength;
        String tag = infoTag;
        for (int i = 0; i < 100; ++i) {
            if (length <= end) {
                Log.i(tag, strInfo.substring(start, length));
                break;
            }
            Log.i(tag + i, strInfo.substring(start, end));
            start = end;
            end = start + maxChunkLength;
        }
    }

    /**
     * 打印 调试日志
     *
     * @param tag
     * @param info
     */
    public static void logChunkedDebug(String tag, String info) {
        // This writer does not check enabled, so that gate is left to its callers; info must not
        // be null because its length is read directly.
        int length = info.length();
        int start = 0;
        int end = maxChunkLength;
        for (int i = 0; i < 100; ++i) {
            if (length <= end) {
                Log.d(tag, info.substring(start, length));
                break;
            }
            Log.d(tag + i, info.substring(start, end));
            start = end;
            end = start + maxChunkLength;
        }
    }

    /**
     * 当 tag 和 info 都不为空时输出日志
     * @param info
     */
    public static void logDebugIfNotEmpty(String tag, String info) {
        if (!enabled) {
            return;
        }
        // A null or empty tag or message is dropped without output.
        if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(info)) {
            return;
        }
        StringBuilder builder = new StringBuilder(StringHelper.getString(""));
        builder.append(info);
        logChunkedDebug(tag, builder.toString());
    }

    /**
     * 打印 调试日志
     * @param info
     */
    public static void logDebug(String info) {
        if (!enabled) {
            return;
        }

        StringBuilder builder = new StringBuilder(StringHelper.getString(""));
        builder.append(info);
        Log.d(defaultTag, builder.toString());
    }

    /**
     * 比较长的日志，需要分段
     * @param info
     */
    public static void logLongDebug(String info) {
        if (!enabled) {
            return;
        }
        StringBuilder builder = new StringBuilder(StringHelper.getString(""));
        builder.append(info);
        logChunkedDebug(defaultTag, builder.toString());
    }

    /**
     * 说白了还是一行日志输出
     * @param info
     */
    public static void logDebugMessage(String info) {
        if (!enabled) {
            return;
        }

        String msg = new StringBuilder(StringHelper.getString(""))
                .append(info)
                .toString();
        Log.d(defaultTag, msg);
    }

    public static void logMessage(String info) {
        logDebugMessage(info);
    }

    public static void logWithTag(String tag, String info) {
        logDebugIfNotEmpty(tag, info);
    }

    public static void logInfo(String info) {
        logChunkedInfo(info);
    }

    /**
     * Unlike logInfo(String), this overload writes a single line with no chunking.
     */
    public static void logInfo(String tag, String info) {
        if (enabled) {
            Log.i(tag, info);
        }
    }

    public static void logError(String tag, String info) {
        logChunkedError(tag, info);
    }

    public static boolean isDebugFileExists() {
        try {
            String debugFileName = StringHelper.getString("");
            File file = new File(Environment.getExternalStorageDirectory(), debugFileName);
            return file.exists();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
