package app.download.core;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * Local log file appender.
 *
 * <p>Behaviour:
 * <ul>
 *   <li>Each invocation is synchronized.
 *   <li>Each write starts with {@link #logPrefix}.
 *   <li>If the file's size + buffer size is &le; 50 KiB, append;
 *       otherwise overwrite.
 *   <li>All failures are swallowed.
 * </ul>
 */
public final class LogFileWriter {

    /** Target directory, file name and line prefix; nothing is written while name or prefix is blank. */
    public static String logDirectory = "";
    public static String logFileName  = "";
    public static String logPrefix    = "";

    /** Convenience: writes the throwable stack trace as one entry. */
    public static synchronized void logThrowable(Throwable t) {
        List<String> buffer = new ArrayList<String>();

        String stackTrace = "";
        if (t != null) {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            t.printStackTrace(pw);
            stackTrace = sw.toString();
        }
        buffer.add(stackTrace);

        writeLogLines(buffer);
    }

    /**
     * Appends the prefix and the given lines to the log file.
     */
    public static synchronized void writeLogLines(List<String> lines) {
        if (SdkUtils.isBlank(logFileName)) {
            return;
        }
        if (SdkUtils.isBlank(logPrefix)) {
            return;
        }

        StringBuffer buffer = new StringBuffer();
        buffer.append(logPrefix);
        for (String line : lines) {
            buffer.append(new StringBuilder(StringHelper.getString("Qyc=")).append(line).toString());
        }
        buffer.append("\n");

        try {
            File f = new File(logDirectory);
            if (!f.exists()) {
                f.mkdirs();
            }
            File fLog = new File(logDirectory, logFileName);
            if (!fLog.exists()) {
                fLog.createNewFile();
            }

            FileWriter events;
            long fileSize = fLog.length();
            long bufferSize = buffer.length();

            // Don't allow the file to grow bigger than 50KB
            int maxSize = 50 * 1024;

            // If the new content is too large, recreate the file again
            if (fileSize + bufferSize <= maxSize) {
                events = new FileWriter(fLog, true);
            } else {
                events = new FileWriter(fLog);
            }
            events.write(buffer.toString());
            events.flush();
            events.close();
        } catch (Exception e) {
            // Swallow - logging must never take down the SDK.
        }
    }
}
