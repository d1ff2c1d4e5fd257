/*
 * Trims a cache by file count only. Cleaning starts once the count exceeds maxCount and stops as
 * soon as it drops to targetCount, so the byte totals are tracked but never decide anything.
 * trimFiles picks one of two passes: deleting in the list's own order, or oldest-modified first.
 * The time-ordered pass runs once each time sortByTime is set.
 */
package com.bytedance.sdk.openadsdk.core.cache;

import com.bytedance.sdk.component.utils.Logger;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import app.download.core.StringHelper;

public class LimitedCacheCleaner extends CacheCleaner {
    public int maxCount = 15;
    /**
     * Read and cleared by trimFiles, possibly on a pool thread, hence volatile; setting it
     * requests one oldest-first pass.
     */
    public volatile boolean sortByTime;
    public int targetCount = 3;

    public LimitedCacheCleaner(int maxCount, int targetCount) {
        // Only maxCount is checked; targetCount is taken as given.
        if (maxCount <= 0) {
            throw new IllegalArgumentException(StringHelper.getString(""));
        }
        this.maxCount = maxCount;
        this.targetCount = targetCount;
    }

    private void trimInOrder(List<File> files) {
        long totalCapacity = totalSize(files);
        int totalCount = files.size();
        if (isWithinLimit(totalCapacity, totalCount)) {
            return;
        }
        // Example with maxCount 15 and targetCount 3: 16 files exceed 15, so files are deleted
        // from the front until 3 remain, which takes 13 deletions if every delete succeeds. A
        // failed delete leaves the counters unchanged and the loop moves on; if the list runs out
        // first, the method returns with more files than targetCount.
        Iterator<File> it = files.iterator();
        while (it.hasNext()) {
            File cacheFile = it.next();
            long cacheSize = cacheFile.length();
            if (cacheFile.delete()) {
                totalCount--;
                totalCapacity -= cacheSize;
                Logger.debug(StringHelper.getString(""), StringHelper.getString("") + cacheFile + StringHelper.getString(""));
            } else {
                Logger.debug(StringHelper.getString(""), StringHelper.getString("") + cacheFile + StringHelper.getString(""));
            }
            if (isFileWithinLimit(cacheFile, totalCapacity, totalCount)) {
                return;
            }
        }
    }

    /**
     * Any exception, including one from file access, is swallowed, so a failed pass just leaves
     * the remaining files in place.
     */
    private void trimByModifiedTime(List<File> files) {
        try {
            if (files == null || files.size() == 0) {
                return;
            }
            long totalCapacity = totalSize(files);
            int totalCount = files.size();
            boolean isLimit = isWithinLimit(totalCapacity, totalCount);
            if (isLimit) {
                Logger.debug(StringHelper.getString(""), StringHelper.getString("") + isLimit);
                return;
            }
            // Oldest files first
            TreeMap<Long, File> tableList = new TreeMap<>();
            // TreeMap iterates in ascending key order, so the oldest file comes first; files
            // sharing a lastModified value share one key, and only the last one put remains a
            // candidate.
            for (File cacheFile : files) {
                tableList.put(cacheFile.lastModified(), cacheFile);
            }
            Set<Map.Entry<Long, File>> set = tableList.entrySet();
            for (Map.Entry<Long, File> entry : set) {
                if (entry != null && !isLimit) {
                    long deleteKey = entry.getKey();
                    Logger.info(StringHelper.getString(""), StringHelper.getString("") + deleteKey);
                    File cacheFile = entry.getValue();
                    long fileLength = cacheFile.length();
                    if (cacheFile.delete()) {
                        totalCount--;
                        totalCapacity -= fileLength;
                        Logger.debug(StringHelper.getString(""), StringHelper.getString("") + totalCount);
                    } else {
                        Logger.info(StringHelper.getString(""), StringHelper.getString("") + cacheFile + StringHelper.getString(""));
                    }
                    if (isFileWithinLimit(cacheFile, totalCapacity, totalCount)) {
                        Logger.debug(StringHelper.getString(""), StringHelper.getString("") + totalCount + StringHelper.getString("") + this.maxCount + StringHelper.getString("") + this.targetCount);
                        return;
                    }
                }
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void trimFiles(List<File> cacheFiles) {
        if (this.sortByTime) {
            trimByModifiedTime(cacheFiles);
            // Cleared after the pass so later cleanings fall back to list order until the flag is
            // set again.
            this.sortByTime = false;
        } else {
            trimInOrder(cacheFiles);
        }
    }

    @Override
    public boolean isWithinLimit(long totalSize, int totalCount) {
        return totalCount <= this.maxCount;
    }

    @Override
    public boolean isFileWithinLimit(File fileRemoved, long totalSize, int totalCount) {
        return totalCount <= this.targetCount;
    }
}
