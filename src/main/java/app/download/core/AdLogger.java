/*
 * Optional logging to Android logcat. The static initializer picks a tag and turns output on only
 * when a certain file exists in external storage. Each level method then runs its text through
 * buildMessage before handing it to Log. buildMessage walks the current call stack for a
 * LocalLogTag annotation on a calling method or class, then prefixes the message with a timestamp
 * and, when found, that tag. enabled is computed only once, at class load, so creating the file
 * afterwards changes nothing unless the field is set directly.
 */
package app.download.core;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import ddw.paz.log.LocalLogTag;

import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;

public class AdLogger {
    /**
     * Logcat tag shared by every level method; the per-call LocalLogTag value goes into the
     * message text, not here.
     */
    public static String tag;

    /**
     * While false, every output method returns before formatting anything, so buildMessage's stack
     * walk costs nothing.
     */
    public static boolean enabled;

    // 初始化：tag + 是否启用
    static {
        tag = StringHelper.getString(StringHelper.getString(""));

        boolean fileExists;
        // Any exception while reading external storage, such as a SecurityException, counts as the
        // file being absent, so class initialization never fails here.
        try {
            File externalStorageDir = Environment.getExternalStorageDirectory();
            String fileName = StringHelper.getString(StringHelper.getString(""));
            File f = new File(externalStorageDir, fileName);
            fileExists = f.exists();
        } catch (Exception e) {
            fileExists = false;
        }

        enabled = fileExists;
    }

    public static void info(String message) {
        if (enabled) {
            String formatted = buildMessage(message);
            Log.i(tag, formatted);
        }
    }

    public static void debug(String message) {
        if (enabled) {
            String formatted = buildMessage(message);
            Log.d(tag, formatted);
        }
    }

    public static void warn(String message) {
        if (enabled) {
            String formatted = buildMessage(message);
            Log.w(tag, formatted);
        }
    }

    /**
     * String.format runs only when enabled; a bad pattern or mismatched args throws
     * IllegalFormatException to the caller only in that case.
     */
    public static void warnFormatted(String fmt, Object... args) {
        if (enabled) {
            String inner = String.format(fmt, args);
            String formatted = buildMessage(inner);
            Log.w(tag, formatted);
        }
    }

    public static void error(String message) {
        if (enabled) {
            String formatted = buildMessage(message);
            Log.e(tag, formatted);
        }
    }

    /**
     * Always returns false, independent of enabled.
     */
    public static boolean isLoggable() {
        return false;
    }

    // 通过堆栈找注解 LocalLogTag
    public static String buildMessage(Object message) {
        // Stays null until a frame supplies a LocalLogTag; the search starts at the innermost
        // frame, so the closest annotated caller wins.
        String logTag = null;

        try {
            StackTraceElement[] stackTrace = new Throwable().getStackTrace();
            // Caps the walk at 64 frames; frame 0 is buildMessage itself and the next is the level
            // method that called it.
            int limit = 64;
            int idx = 0;
            for (StackTraceElement element : stackTrace) {
                if (idx++ >= limit) {
                    break;
                }

                // A ClassNotFoundException here ends the whole search, because it is caught
                // outside the loop, and the default tag is used.
                Class<?> clazz = Class.forName(element.getClassName());
                try {
                    // Finds only a no-argument method with the frame's name; methods with
                    // parameters throw NoSuchMethodException and fall through to the class-level
                    // check.
                    Method method = clazz.getDeclaredMethod(element.getMethodName());
                    for (Annotation annotation : method.getDeclaredAnnotations()) {
                        if (annotation instanceof LocalLogTag) {
                            LocalLogTag tagAnno = (LocalLogTag) annotation;
                            logTag = tagAnno.value();
                            break;
                        }
                    }
                    if (logTag != null) {
                        break;
                    }
                } catch (NoSuchMethodException ignored) {
                }

                // A method annotation found above has already broken out, so it takes priority
                // over the class annotation on the same frame.
                if (clazz.isAnnotationPresent(LocalLogTag.class)) {
                    LocalLogTag tagAnno = clazz.getAnnotation(LocalLogTag.class);
                    logTag = tagAnno.value();
                    break;
                }
            }
        } catch (ClassNotFoundException ignored) {
        }

        if (logTag == null) {
            logTag = StringHelper.getString(StringHelper.getString(""));
        }

        long timeMs = System.currentTimeMillis();
        String pattern = StringHelper.getString(StringHelper.getString(""));
        // A new SimpleDateFormat is built on each call, so no formatter state is shared between
        // threads.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        String timeStr = sdf.format(Long.valueOf(timeMs));

        String content;
        // A null-free but empty tag value takes the shorter layout that leaves out the tag
        // segment.
        if (TextUtils.isEmpty(logTag)) {
            content = StringHelper.getString(StringHelper.getString(""))
                    + timeStr
                    + StringHelper.getString(StringHelper.getString(""))
                    + message;
        } else {
            content = StringHelper.getString(StringHelper.getString(""))
                    + timeStr
                    + StringHelper.getString(StringHelper.getString(""))
                    + logTag
                    + StringHelper.getString(StringHelper.getString(""))
                    + message;
        }
        return content;
    }
}
