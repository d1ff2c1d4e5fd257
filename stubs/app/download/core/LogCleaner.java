// Stand-in for the device-security SDK's log upload (renamed into this package): deletes the log files in its folder.
package app.download.core;

import java.io.File;

public class LogCleaner {

    public final String path;

    public final DataReporter reporter;

    public LogCleaner(String path, DataReporter reporter) {
        this.path = path;
        this.reporter = reporter;
    }

    public void clean() {
        File[] files = new File(path).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile()) {
                file.delete();
            }
        }
    }

    public static void cleanOldFiles(LogCleaner cleaner) {
        cleaner.clean();
    }
}
