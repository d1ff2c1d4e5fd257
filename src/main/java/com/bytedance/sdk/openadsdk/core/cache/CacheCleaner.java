/*
 * Cleans a cache directory off the caller's thread. cleanInBackground wraps a CleanTask in a
 * PriorityTask and hands it to ThreadPool; the task calls cleanDirectory, which lists the files
 * beside the given one and passes them to the subclass's trimFiles. Subclasses set the limits
 * through isWithinLimit and isFileWithinLimit and choose the deletion order in trimFiles.
 */
package com.bytedance.sdk.openadsdk.core.cache;

import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.thread.PriorityTask;
import com.bytedance.sdk.component.thread.ThreadPool;
import com.bytedance.sdk.component.utils.FileUtils;
import com.bytedance.sdk.component.utils.Logger;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;

import app.download.core.StringHelper;

public abstract class CacheCleaner {

    /**
     * Inner class so the pool thread can reach the enclosing cleaner's private cleanDirectory.
     */
    public class CleanTask implements Callable<Void> {
        public final File file;

        private CleanTask(File file) {
            this.file = file;
        }

        @Override
        public Void call() {
            CacheCleaner.this.cleanDirectory(this.file);
            return null;
        }
    }

    /**
     * Failures from touch are swallowed so listing still runs; the list comes from the parent
     * directory, so the given file is itself a candidate for deletion.
     */
    private void cleanDirectory(File cacheRootDir) {
        try {
            FileUtils.touch(cacheRootDir);
        } catch (Throwable ignored) {
        }
        List<File> files = FileUtils.listFiles(cacheRootDir.getParentFile());
        Logger.info(StringHelper.getString(""), StringHelper.getString("") + files.size());
        trimFiles(files);
    }

    public abstract boolean isFileWithinLimit(File file, long totalSize, int totalCount);

    public abstract boolean isWithinLimit(long totalSize, int totalCount);

    public abstract void trimFiles(List<File> list);

    public void cleanInBackground(File cacheRootDir) {
        PriorityTask<Void> task = new PriorityTask<>(new CleanTask(cacheRootDir), 1, 2);
        ThreadPool.execute(new NamedRunnable(StringHelper.getString(""), task.getPriority()) {
            @Override
            public void run() {
                task.run();
            }
        });
    }

    /**
     * An empty list gives 0, and files that no longer exist add 0.
     */
    public long totalSize(List<File> files) {
        long totalSize = 0;
        for (File file : files) {
            totalSize += file.length();
        }
        return totalSize;
    }
}
