/*
 * Collects the static helpers the downloader shares. They build range request headers, read sizes
 * from HTTP responses, measure segment progress and check connectivity. They also create, copy,
 * move and clean up download files, find the current process name, and turn raw exceptions into
 * coded BaseException types. A few static fields act as process-wide caches filled on first use:
 * the connectivity manager, the process name and role flags, and compiled patterns.
 * processDownloadFile is the one stateful flow: runningTasks is both a per-download busy flag and
 * the lock for pendingListeners, and its validation and move branches report through
 * notifyAndClearListeners. The error helpers chain together: rethrowAsDownloadException classifies
 * by type and message text, then falls through rethrowDownloadError and rethrowIOException, so
 * callers receive a coded exception.
 */
package com.ss.android.socialbase.downloader.util;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.api.plugin.PluginDirs;
import com.ss.android.socialbase.downloader.constants.NetworkMode;
import com.ss.android.socialbase.downloader.downloader.DownloadDirConfig;
import com.ss.android.socialbase.downloader.downloader.TaskDispatcher;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.exception.DownloadHttpException;
import com.ss.android.socialbase.downloader.exception.TranslatedException;
import com.ss.android.socialbase.downloader.impls.ProcessServiceHandler;
import com.ss.android.socialbase.downloader.logger.Logger;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadSegment;
import com.ss.android.socialbase.downloader.model.FileOutputHandle;
import com.ss.android.socialbase.downloader.model.NameValuePair;
import com.ss.android.socialbase.downloader.network.HttpConnection;
import com.ss.android.socialbase.downloader.remote.FileCheckListener;
import com.ss.android.socialbase.downloader.remote.ReportCallback;
import com.ss.android.socialbase.downloader.report.DownloadStatsReporter;
import com.ss.android.socialbase.downloader.setting.DownloadSetting;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.ConnectException;
import java.net.HttpRetryException;
import java.net.MalformedURLException;
import java.net.NoRouteToHostException;
import java.net.PortUnreachableException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;

import okhttp3.internal.http2.StreamResetException;

import org.json.JSONObject;

import app.download.core.FileHasher;
import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

/**
 * Utility class for download operations.
 */
public class DownloadUtils {

    /**
     * Log tag passed to the Logger and LogUtils calls in this class.
     */
    public static final String TAG = "";

    // region Constants and Fields

    public static final Pattern contentRangePattern = Pattern.compile(StringHelper.getString(""));
    /**
     * Filled by getConnectivityManager from the first context that yields a service; later calls
     * reuse it and ignore their context argument.
     */
    public static ConnectivityManager connectivityManager;
    /**
     * Memoized result of isMainProcess, where null means not yet computed; a computed false is
     * cached as well as true.
     */
    public static Boolean mainProcessFlag;
    /**
     * Memoized result of isMainProcessStrict, filled the same way as mainProcessFlag.
     */
    public static Boolean subProcessFlag;
    /**
     * Holds the first non-empty name found by getProcessName so the lookup chain runs once; it may
     * hold null when every lookup failed, and then the next call runs the chain again.
     */
    public static String processNameCache = null;

    // Task tracking
    public static volatile SparseArray<Boolean> runningTasks = new SparseArray<>();
    /**
     * Listeners that asked for a file check while the same download id was already busy in
     * runningTasks. The list is guarded by the runningTasks monitor, not its own lock, and is
     * delivered by notifyAndClearListeners.
     */
    public static volatile SparseArray<List<FileCheckListener>> pendingListeners = new SparseArray<>();

    /**
     * Lowercase table indexed by a 4-bit value; toHexString looks up the high and the low nibble
     * of each byte here.
     */
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Compiled lazily by extractSizeFromText and then reused; secondaryPattern is compiled only
     * once a primary match has failed.
     */
    public static Pattern primaryPattern = null;
    public static Pattern secondaryPattern = null;

    // endregion

    // region Size and Offset Calculations

    public static List<NameValuePair> appendRangeHeaders(List<NameValuePair> headers, String etag, DownloadSegment segment) {
        // Resumes a segment from its current offset to its end offset, so a segment whose end
        // offset is 0 produces an open-ended range.
        return appendRangeHeaders(headers, etag, segment.getCurrentOffset(), segment.getEndOffset());
    }

    /**
     * Returns a new list and never modifies baseHeaders. Null entries in the caller's list are
     * dropped, order is kept, and the range-related headers are appended after them.
     */
    public static List<NameValuePair> appendRangeHeaders(List<NameValuePair> baseHeaders, String etag, long startOffset, long endOffset) {
        ArrayList<NameValuePair> headers = new ArrayList<>();
        if (baseHeaders != null && baseHeaders.size() > 0) {
            for (NameValuePair header : baseHeaders) {
                if (header != null) {
                    headers.add(header);
                }
            }
        }

        // The tag header is added only when a value is known, so a first request without a stored
        // tag sends just the fixed header and the range.
        if (!TextUtils.isEmpty(etag)) {
            headers.add(new NameValuePair(StringHelper.getString(""), etag));
        }
        headers.add(new NameValuePair(StringHelper.getString(""), StringHelper.getString("")));

        String rangeValue;
        // An end offset of zero or less means the end is unknown, so the one-argument format
        // carrying only the start is used. For example, start 1024 with end 0 uses the
        // single-value format, while start 0 with end 1023 uses the two-value format.
        if (endOffset <= 0) {
            rangeValue = String.format(StringHelper.getString(""), String.valueOf(startOffset));
        } else {
            rangeValue = String.format(StringHelper.getString(""), String.valueOf(startOffset), String.valueOf(endOffset));
        }
        headers.add(new NameValuePair(StringHelper.getString(""), rangeValue));
        Logger.info(TAG, StringHelper.getString("") + startOffset + StringHelper.getString("") + endOffset + StringHelper.getString("") + rangeValue);

        return headers;
    }

    /**
     * For a single-segment task the result is the task's own downloaded byte count. With more than
     * one cached segment it is the lowest qualifying segment progress from getMinSegmentOffset.
     * Any other case, such as a multi-segment task with one or no cached segment, yields 0, and a
     * null info yields -1.
     */
    public static long getTotalExpectedBytes(DownloadInfo info) {
        if (info == null) {
            return -1;
        }
        List<DownloadSegment> segments = TaskDispatcher.getSegmentCache().getSegments(info.getDownloadId());
        long totalBytes = 0;
        if (info.getSegmentCount() == 1) {
            totalBytes = info.getDownloadedBytes();
        } else if (segments != null && segments.size() > 1) {
            long minOffset = getMinSegmentOffset(segments);
            if (minOffset >= 0) {
                totalBytes = minOffset;
            }
        }
        return totalBytes;
    }

    /**
     * Counts bytes only once the task is ready to install, returning 0 before that. A
     * multi-segment task is summed only when the segment cache holds exactly getSegmentCount()
     * entries, so a partly loaded cache also gives 0.
     */
    public static long getDownloadedBytes(DownloadInfo info) {
        if (info == null) {
            return 0;
        }
        List<DownloadSegment> segments = TaskDispatcher.getSegmentCache().getSegments(info.getDownloadId());
        long downloadedBytes = 0;
        int segmentCount = info.getSegmentCount();
        boolean isMultiSegment = segmentCount > 1;

        if (info.isReadyToInstall()) {
            if (isMultiSegment) {
                if (segments != null && segmentCount == segments.size()) {
                    downloadedBytes = getTotalSegmentBytes(segments);
                }
            } else {
                downloadedBytes = info.getDownloadedBytes();
            }
        }
        return downloadedBytes;
    }

    /**
     * Sums each segment's downloaded bytes; the list must be non-null and hold no null entries.
     */
    public static long getTotalSegmentBytes(List<DownloadSegment> segments) {
        long totalBytes = 0;
        for (DownloadSegment segment : segments) {
            totalBytes += segment.getDownloadedBytes();
        }
        return totalBytes;
    }

    /**
     * A segment qualifies when its progress has not passed its end offset or its end offset is 0
     * (open-ended). Example: progresses 500 (end 999) and 1200 (end 1999) give 500, and a segment
     * at 2100 with end 1999 is skipped. Returns -1 for a null or empty list, or when no segment
     * qualifies.
     */
    public static long getMinSegmentOffset(List<DownloadSegment> segments) {
        long minOffset = -1;
        if (segments != null && !segments.isEmpty()) {
            for (DownloadSegment segment : segments) {
                if (segment != null && (segment.getProgress() <= segment.getEndOffset() || segment.getEndOffset() == 0L)
                        && (minOffset == -1 || minOffset > segment.getProgress())) {
                    minOffset = segment.getProgress();
                }
            }
        }
        return minOffset;
    }

    /**
     * When the length header is empty and feature flag 1 is on, the size comes from the range
     * header instead. Otherwise a missing or non-numeric value makes Long.parseLong throw
     * NumberFormatException, which is swallowed, so the method returns -1.
     */
    public static long getContentLength(HttpConnection response) {
        if (response == null) {
            return -1;
        }
        String contentLengthStr = getHeaderIgnoreCase(response, StringHelper.getString(""));
        long contentLength = -1;

        if (TextUtils.isEmpty(contentLengthStr) && FeatureFlags.isEnabled(1)) {
            contentLength = getRangeLength(response);
        } else {
            try {
                contentLength = Long.parseLong(contentLengthStr);
            } catch (NumberFormatException e) {
                // Ignore parse error
            }
        }
        return contentLength;
    }

    /**
     * With feature flag 8, one specific header value also marks the length unknown even when a
     * numeric length is present; without the flag, only a -1 from getContentLength does.
     */
    public static boolean hasUnknownContentLength(HttpConnection response) {
        if (response == null) {
            return false;
        }
        if (FeatureFlags.isEnabled(8)) {
            return StringHelper.getString("").equals(response.getResponseHeaderField(StringHelper.getString("")))
                    || getContentLength(response) == -1L;
        }
        return getContentLength(response) == -1L;
    }

    /**
     * Returns the inclusive span of the first match: a header whose groups give start 0 and end 99
     * yields 99 - 0 + 1 = 100. Groups 1 and 2 must be the numeric start and end; a missing header,
     * no match, or a parse failure yields -1.
     */
    public static long getRangeLength(HttpConnection response) {
        if (response == null) {
            return -1;
        }
        String contentRangeHeader = getHeaderIgnoreCase(response, StringHelper.getString(""));
        if (TextUtils.isEmpty(contentRangeHeader)) {
            return -1;
        }

        try {
            // Compiled on every call, unlike the patterns that extractSizeFromText caches in
            // static fields.
            Pattern pattern = Pattern.compile(StringHelper.getString(""));
            Matcher matcher = pattern.matcher(contentRangeHeader);
            if (matcher.find()) {
                long startByte = Long.parseLong(matcher.group(1));
                long endByte = Long.parseLong(matcher.group(2));
                return endByte - startByte + 1;
            }
        } catch (Exception e) {
            Logger.warn(TAG, StringHelper.getString("") + e);
        }
        return -1;
    }

    /**
     * Splits the value and parses the second piece. Fewer than two pieces, or a non-numeric second
     * piece, gives -1; extra pieces are ignored.
     */
    public static long parseResponseLong(String rangeHeader) {
        if (rangeHeader == null) {
            return -1;
        }
        String[] parts = rangeHeader.split(StringHelper.getString(""));
        if (parts.length >= 2) {
            try {
                return Long.parseLong(parts[1]);
            } catch (NumberFormatException e) {
                Logger.warn(TAG, StringHelper.getString("") + rangeHeader);
            }
        }
        return -1;
    }

    /**
     * -1 is the value the length helpers above return when no size could be found.
     */
    public static boolean isUnknownLength(long length) {
        return length == -1;
    }

    // endregion

    // region Network and Connectivity

    public static boolean isNetworkAvailable(Context context) {
        // Counts as connected only when an active network exists and reports isConnected; a
        // missing ConnectivityManager or any exception counts as offline.
        try {
            ConnectivityManager cm = getConnectivityManager(context);
            if (cm == null) {
                return false;
            }
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            return networkInfo != null && networkInfo.isConnected();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * True for any connected active network that is not Wi-Fi, so transports other than cellular
     * count too; false when the dispatcher has no app context.
     */
    public static boolean isMobileConnected() {
        Context context = TaskDispatcher.getAppContext();
        return context != null && !isWifiConnected(context) && isNetworkAvailable(context);
    }

    /**
     * Uses isAvailable rather than isConnected, unlike isNetworkAvailable, so an available Wi-Fi
     * network that is not yet connected still counts as Wi-Fi.
     */
    public static boolean isWifiConnected(Context context) {
        try {
            ConnectivityManager cm = getConnectivityManager(context);
            if (cm == null) {
                return false;
            }
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            return networkInfo != null && networkInfo.isAvailable() && ConnectivityManager.TYPE_WIFI == networkInfo.getType();
        } catch (Exception e) {
            // Ignore
        }
        return false;
    }

    /**
     * Maps 1 to PRIMARY and 2 to SECONDARY; every other value, including 0 and negatives, maps to
     * DEFAULT.
     */
    public static NetworkMode toNetworkType(int type) {
        NetworkMode result = NetworkMode.DEFAULT;
        if (type == 1) {
            result = NetworkMode.PRIMARY;
        } else if (type == 2) {
            result = NetworkMode.SECONDARY;
        }
        return result;
    }

    /**
     * Fetches the service once and stores it in the static field, with no locking. If
     * getSystemService returns null, nothing is cached and the next call fetches again.
     */
    public static ConnectivityManager getConnectivityManager(Context context) {
        ConnectivityManager cm = connectivityManager;
        if (cm == null) {
            cm = (ConnectivityManager) context.getSystemService(StringHelper.getString(""));
            connectivityManager = cm;
        }
        return cm;
    }

    // endregion

    // region File Operations

    public static boolean fileExists(String directory, String filename) {
        // Both parts must be non-empty; otherwise the file is reported absent without touching the
        // file system.
        if (TextUtils.isEmpty(directory) || TextUtils.isEmpty(filename)) {
            return false;
        }
        return new File(directory, filename).exists();
    }

    /**
     * Makes sure directory/filename exists as a regular file and wraps it in a FileOutputHandle
     * with retryCount. An existing regular file skips all creation steps, and an existing
     * directory with that name fails with 1035.
     */
    public static FileOutputHandle createOutputFile(DownloadInfo info, String directory, String filename, int retryCount) throws BaseException {
        if (TextUtils.isEmpty(directory) || TextUtils.isEmpty(filename)) {
            throw new BaseException(1021, new IOException(StringHelper.getString("")));
        }

        File file = new File(directory, filename);
        if (file.exists() && file.isDirectory()) {
            throw new BaseException(1035, new IOException(String.format(StringHelper.getString(""), directory, file.isDirectory())));
        }

        if (!file.exists()) {
            try {
                File dir = new File(directory);
                if (!dir.exists() || !dir.isDirectory()) {
                    // A non-directory entry occupying the directory path is deleted, but both
                    // branches then throw 1031, so the caller receives an error and has to retry
                    // once the path is clear.
                    if (dir.exists()) {
                        dir.delete();
                        if (!dir.mkdirs() && !dir.exists()) {
                            throw new BaseException(1031, new StringBuilder(StringHelper.getString("")).append(directory).toString());
                        } else {
                            throw new BaseException(1031, new StringBuilder(StringHelper.getString("")).append(directory).toString());
                        }
                    }

                    if (!dir.mkdirs() && !dir.exists()) {
                        // Unless this per-task option is 1, a failed mkdirs fails at once with
                        // 1030. When it is 1, mkdirs is retried with a 10 ms pause before each
                        // try.
                        if (DownloadSetting.obtain(info).optInt(StringHelper.getString(""), 0) != 1) {
                            throw new BaseException(1030, new StringBuilder(StringHelper.getString("")).append(directory).toString());
                        }

                        boolean mkSuccess = false;
                        int tryCount = 0;
                        // The check tryCount++ < 3 allows exactly three attempts (counts 0, 1 and
                        // 2). An interrupt ends the loop early and counts as a failed creation.
                        while (!mkSuccess && tryCount++ < 3) {
                            try {
                                Thread.sleep(10);
                            } catch (InterruptedException e) {
                                break;
                            }
                            mkSuccess = dir.mkdirs();
                        }

                        if (!mkSuccess) {
                            // Less than 16384 bytes (16 KiB) free in the task's save directory
                            // reports 1006, otherwise 1030; getAvailableSpace may itself throw
                            // 1050 or 1052 here.
                            if (getAvailableSpace(info.getSaveDir()) < 16384) {
                                throw new BaseException(1006, new StringBuilder(StringHelper.getString("")).append(directory).toString());
                            } else {
                                throw new BaseException(1030, new StringBuilder(StringHelper.getString("")).append(directory).toString());
                            }
                        }
                    }
                }
                // A false return from createNewFile is not checked; only an IOException is mapped
                // to 1036.
                file.createNewFile();
            } catch (IOException e) {
                throw new BaseException(1036, e);
            }
        }
        return new FileOutputHandle(file, retryCount);
    }

    /**
     * Defaults to copying the source's last-modified time onto the target.
     */
    public static boolean copyFile(File source, File target) {
        return copyFile(source, target, true);
    }

    /**
     * Returns false without copying for a null argument, a missing or directory source, or a
     * source and target with the same canonical path; opening the target for writing would
     * otherwise empty the source. Other failures are thrown rather than returned: BaseException as
     * is, and anything else after classification by rethrowAsDownloadException.
     */
    public static boolean copyFile(File source, File target, boolean preserveLastModified) {
        try {
            try {
                if (source == null || target == null || !source.exists() || source.isDirectory()
                        || source.getCanonicalPath().equals(target.getCanonicalPath())) {
                    return false;
                }

                File targetParent = target.getParentFile();
                // mkdirs returns false when the parent already exists, so the isDirectory check
                // keeps an existing parent from counting as a failure. Only a parent that is
                // neither created nor a directory throws 1053.
                if (targetParent != null && !targetParent.mkdirs() && !targetParent.isDirectory()) {
                    throw new BaseException(1053, new StringBuilder(StringHelper.getString("")).append(targetParent).append(StringHelper.getString("")).toString());
                }

                LogUtils.info(TAG, StringHelper.getString("") + source.getPath() + StringHelper.getString("") + target.getPath());
                // A read-only existing target is rejected before opening it; the IOException is
                // then classified by the Throwable handler below.
                if (target.exists() && !target.canWrite()) {
                    throw new IOException(StringHelper.getString("") + target + StringHelper.getString(""));
                }

                copyFileChannel(source, target, preserveLastModified);
                return true;
            } catch (BaseException e) {
                throw e;
            } catch (Throwable t) {
                // Non-coded failures are classified into a BaseException or one of its subtypes,
                // with the given context prefixed to the message.
                rethrowAsDownloadException(t, StringHelper.getString(""));
                return false;
            }
        } catch (Throwable throwable) {
            // sneakyThrow lets checked exceptions leave a method that declares none. Callers such
            // as processDownloadFile therefore catch Exception to see the BaseException.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Copies through FileChannel.transferFrom in bounded chunks, checks that both lengths match,
     * and optionally copies the timestamp. Any failure, checked or not, is rethrown unchecked.
     */
    @TargetApi(19)
    public static void copyFileChannel(File source, File target, boolean preserveTimestamp) {
        try {
            // FileOutputStream cannot open a directory, so this case fails early with its own
            // message.
            if (target.exists() && target.isDirectory()) {
                throw new IOException(UiStringHelper.appendFileAndDecodedBuild(new StringBuilder(StringHelper.getString("")), target, ""));
            }

            try (FileInputStream fis = new FileInputStream(source);
                 FileChannel inChannel = fis.getChannel();
                 FileOutputStream fos = new FileOutputStream(target);
                 FileChannel outChannel = fos.getChannel()) {
                // Each transferFrom moves at most 31457280 bytes (30 × 1024 × 1024), and the last
                // chunk shrinks to what remains; a 70 MiB file copies as 30, 30 and 10 MiB.
                long fileSize = inChannel.size();
                long transferred = 0;
                long count = 31457280; // 30MB
                while (transferred < fileSize) {
                    if (fileSize - transferred < count) {
                        count = fileSize - transferred;
                    }
                    long bytesTransferred = outChannel.transferFrom(inChannel, transferred, count);
                    // A zero-byte transfer ends the loop so it cannot spin; a copy cut short this
                    // way is caught by the length check below.
                    if (bytesTransferred == 0) {
                        break;
                    }
                    transferred += bytesTransferred;
                }
            }

            // Lengths are compared after the try-with-resources block has closed all four streams
            // and channels, so the target length includes everything written.
            long sourceLength = source.length();
            long targetLength = target.length();
            if (sourceLength != targetLength) {
                throw new IOException(UiStringHelper.appendDecodedLongAndBuild("", new StringBuilder(StringHelper.getString("")).append(source).append(StringHelper.getString("")).append(target).append(StringHelper.getString("")).append(sourceLength), targetLength));
            }

            // The boolean result of setLastModified is ignored, so a file system that refuses
            // timestamps does not fail the copy.
            if (preserveTimestamp) {
                target.setLastModified(source.lastModified());
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Tries a rename first; if that fails, for example across file systems, the file is copied and
     * then the source is deleted. An exception from copyFile propagates before the delete step.
     */
    public static boolean moveFile(File source, File target) {
        LogUtils.info(TAG, StringHelper.getString("") + source.getPath() + StringHelper.getString("") + target.getPath());
        boolean success = source.renameTo(target);
        if (!success) {
            success = copyFile(source, target);
            try {
                LogUtils.info(TAG, StringHelper.getString("") + source.getPath() + StringHelper.getString("") + target.getPath());
                source.delete();
            } catch (Throwable t) {
                LogUtils.printStackTrace(t);
            }
        }
        return success;
    }

    /**
     * Picks the first usable directory: the preferred one, then a downloads directory chosen by
     * storage mode, then the app's internal directory. isDirectoryUsable creates missing
     * candidates, so this call may create directories.
     */
    public static String getDownloadDir(File preferredDir, boolean isPublicDir) {
        Context context = TaskDispatcher.getAppContext();
        if (isDirectoryUsable(preferredDir)) {
            return preferredDir.getAbsolutePath();
        }

        int targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
        // Scoped storage applies on Android 10 and later when the app targets 10 without legacy
        // storage, or targets above 10. In that case the shared public downloads directory is
        // skipped even when isPublicDir is true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                (targetSdkVersion == Build.VERSION_CODES.Q && !Environment.isExternalStorageLegacy() || targetSdkVersion > Build.VERSION_CODES.Q)) {
            // A positive value of this global option disables the PluginDirs external downloads
            // directory, leaving only the internal fallback.
            if (DownloadSetting.obtainGlobal().optInt(StringHelper.getString("")) <= 0) {
                File downloadsDir = PluginDirs.getExternalDir(context, Environment.DIRECTORY_DOWNLOADS);
                if (isDirectoryUsable(downloadsDir)) {
                    return downloadsDir.getAbsolutePath();
                }
            }
        } else {
            if (isPublicDir) {
                File extDir = getExternalDownloadDir();
                if (isDirectoryUsable(extDir)) {
                    return extDir.getAbsolutePath();
                }
            }
            if (DownloadSetting.obtainGlobal().optInt(StringHelper.getString("")) <= 0) {
                File downloadsDir = PluginDirs.getExternalDir(context, Environment.DIRECTORY_DOWNLOADS);
                if (isDirectoryUsable(downloadsDir)) {
                    return downloadsDir.getAbsolutePath();
                }
            }
        }
        // Final fallback, which is returned without a usability check.
        return PluginDirs.getInternalDir(context).getAbsolutePath();
    }

    /**
     * Starts from the configured default save directory and never considers the shared public
     * downloads directory.
     */
    public static String getDefaultDownloadDir() {
        return getDownloadDir(DownloadDirConfig.getInstance(TaskDispatcher.getAppContext()).getDefaultSaveDir(), false);
    }

    /**
     * Starts from the configured public save directory and, on devices without scoped storage, may
     * fall back to the shared downloads directory.
     */
    public static String getDefaultDownloadPath() {
        return getDownloadDir(DownloadDirConfig.getInstance(TaskDispatcher.getAppContext()).getPublicSaveDir(), true);
    }

    /**
     * Creates the directory when missing; since exists and mkdirs are separate steps, the final
     * isDirectory check decides. Any exception, such as a SecurityException, counts as unusable.
     */
    public static boolean isDirectoryUsable(File dir) {
        if (dir == null) {
            return false;
        }
        try {
            if (!dir.exists() && !dir.mkdirs()) {
                return false;
            }
            return dir.isDirectory();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns the shared public downloads directory when the storage state equals the expected
     * string, and null otherwise.
     */
    public static File getExternalDownloadDir() {
        String state = "";
        try {
            state = Environment.getExternalStorageState();
        } catch (Exception e) {
            // Ignore
        }
        if (StringHelper.getString("").equals(state)) {
            return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        }
        return null;
    }

    /**
     * Builds a name from a per-task JSON option. One leading character is removed when the name
     * starts with the configured prefix. Then the default name is either appended, or substituted
     * with String.format when the template contains the format token. Returns an empty string when
     * there is no option, and the custom value itself when it is empty.
     */
    public static String resolveFileName(String defaultName, DownloadSetting setting) {
        if (setting != null) {
            JSONObject json = setting.optJSONObject(StringHelper.getString(""));
            if (json != null) {
                String customName = json.optString(StringHelper.getString(""));
                if (!TextUtils.isEmpty(customName) && customName.startsWith(StringHelper.getString(""))) {
                    customName = customName.substring(1);
                }

                if (!TextUtils.isEmpty(customName)) {
                    if (!customName.contains(StringHelper.getString(""))) {
                        customName = UiStringHelper.concatStrings(customName, defaultName);
                    } else {
                        try {
                            // A template that String.format rejects keeps the unformatted custom
                            // name instead of failing.
                            customName = String.format(customName, defaultName);
                        } catch (Throwable t) {
                            // Ignore formatting error
                        }
                    }
                    // Keeps the last 255 characters, so a 300-character name loses its first 45
                    // and keeps its end, where any file extension sits.
                    if (customName.length() > 255) {
                        customName = customName.substring(customName.length() - 255);
                    }
                    return customName;
                }
                return customName;
            }
        }
        return "";
    }

    /**
     * Nests the directory one level deeper, in a subdirectory named by the filename's hex digest,
     * unless the path already contains that digest; a second call therefore does not nest twice.
     * An empty filename gives no digest and returns the directory unchanged.
     */
    public static String resolveFilePath(String directory, String filename) {
        if (!TextUtils.isEmpty(directory)) {
            String hash = md5Hex(filename);
            if (!TextUtils.isEmpty(hash) && !directory.contains(hash)) {
                directory = new File(directory, hash).getAbsolutePath();
            }
        }
        return directory;
    }

    /**
     * Returns null for an empty path; otherwise the path is inserted into a fixed format string.
     */
    public static String formatPath(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        return String.format(StringHelper.getString(""), filePath);
    }

    /**
     * Joins with File.separator through a format string; if either part is empty, the result is
     * null rather than a partial path.
     */
    public static String joinPath(String directory, String filename) {
        if (!TextUtils.isEmpty(directory) && !TextUtils.isEmpty(filename)) {
            return String.format(StringHelper.getString(""), directory, File.separator, filename);
        }
        return null;
    }

    /**
     * Returns quietly for empty arguments; the result of File.delete is not checked, so a failed
     * delete goes unreported.
     */
    public static void deleteFileIfExists(String directory, String filename) {
        if (!TextUtils.isEmpty(directory) && !TextUtils.isEmpty(filename)) {
            File file = new File(directory, filename);
            if (file.exists()) {
                LogUtils.info(TAG, StringHelper.getString("") + directory + StringHelper.getString("") + filename);
                file.delete();
            }
        }
    }

    /**
     * Does nothing for a null task, an empty name, or a name equal to the current file name. A
     * read-only existing current file raises 1001 before any copy; a copy returning false raises
     * 1001 with both paths in the message.
     */
    public static void renameTaskFile(DownloadInfo info, String newName) throws BaseException {
        if (info == null || TextUtils.isEmpty(newName) || newName.equals(info.getFileName())) {
            return;
        }

        File newFile = new File(info.getSaveDir(), newName);
        File oldFile = new File(info.getSaveDir(), info.getFileName());

        LogUtils.info(TAG, StringHelper.getString("") + newFile.getPath() + StringHelper.getString("") + oldFile.getPath());
        if (oldFile.exists() && !oldFile.canWrite()) {
            throw new BaseException(1001, StringHelper.getString(""));
        }

        if (!copyFile(newFile, oldFile)) {
            throw new BaseException(1001, String.format(StringHelper.getString(""), info.getSaveDir(), newName, info.getSaveDir(), info.getFileName()));
        }
    }

    /**
     * Full cleanup, including the file at saveDir/fileName.
     */
    public static void cleanupTask(DownloadInfo info) {
        cleanupTaskFiles(info, true);
    }

    /**
     * Always deletes the file at fullSavePath/safeFileName. The file at saveDir/fileName and a
     * digest-named save directory are removed only when deleteTempFile is true. Errors are logged
     * and never thrown, so cleanup cannot replace the caller's own failure.
     */
    public static void cleanupTaskFiles(DownloadInfo info, boolean deleteTempFile) {
        if (info == null) {
            return;
        }
        try {
            if (deleteTempFile) {
                deleteFileIfExists(info.getSaveDir(), info.getFileName());
            }
            deleteFileIfExists(info.getFullSavePath(), info.getSafeFileName());

            if (info.getJsonBooleanValue()) {
                cleanupEmptyDirs(info);
            }

            if (deleteTempFile) {
                String urlHash = md5Hex(info.getUrl());
                // Only a save directory whose path contains the URL's digest is removed, and
                // deleteDirectory removes it only if it is empty.
                if (!TextUtils.isEmpty(urlHash) && !TextUtils.isEmpty(info.getSaveDir()) && info.getSaveDir().contains(urlHash)) {
                    deleteDirectory(info.getSaveDir());
                }
            }
        } catch (Throwable t) {
            LogUtils.printStackTrace(t);
        }
    }

    /**
     * Deletes an extra per-task file named in the JSON option. Then it walks up from the save
     * directory, deleting each level whose name matches the same level of the custom file name.
     * Example: custom name a/b with save directory /x/a/b deletes /x/a/b, then /x/a, and stops
     * when a/b has no more parents.
     */
    public static void cleanupEmptyDirs(DownloadInfo info) {
        if (info == null) {
            return;
        }
        DownloadSetting setting = DownloadSetting.obtain(info.getDownloadId());
        JSONObject customJson = setting.optJSONObject(StringHelper.getString(""));
        if (customJson != null) {
            String keepFile = customJson.optString(StringHelper.getString(""));
            if (!TextUtils.isEmpty(keepFile)) {
                deleteFileIfExists(info.getSaveDir(), keepFile);
            }

            String displayName = info.getDisplayName();
            if (TextUtils.isEmpty(displayName)) {
                displayName = info.getFileName();
            }
            String customFileName = resolveFileName(displayName, setting);
            String saveDir = info.getSaveDir();

            if (!TextUtils.isEmpty(customFileName) && !TextUtils.isEmpty(saveDir)) {
                File customFile = new File(customFileName);
                File saveDirFile = new File(saveDir);

                // Compares only the last path component at each level, from the bottom up. The
                // walk stops at the first mismatch, at a non-directory, or when either path runs
                // out of parents; it continues upward whether or not each delete succeeded.
                while (customFile != null && saveDirFile != null && saveDirFile.isDirectory() && TextUtils.equals(customFile.getName(), saveDirFile.getName())) {
                    deleteDirectory(saveDirFile.getPath());
                    customFile = customFile.getParentFile();
                    saveDirFile = saveDirFile.getParentFile();
                }
            }
        }
    }

    /**
     * File.delete removes a directory only when it is empty, so a non-empty directory returns
     * false and stays. A regular file or an empty path also returns false.
     */
    public static boolean deleteDirectory(String directoryPath) {
        LogUtils.debug(TAG, StringHelper.getString("") + Thread.currentThread());
        if (!TextUtils.isEmpty(directoryPath)) {
            File directory = new File(directoryPath);
            if (directory.isDirectory()) {
                if (!directory.delete()) {
                    LogUtils.debug(TAG, StringHelper.getString(""));
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Hashes the string's bytes with the algorithm and charset named by the two string constants,
     * and returns lowercase hex with two characters per digest byte. Null or empty input, and any
     * failure, return null.
     */
    public static String md5Hex(String input) {
        try {
            if (input != null && input.length() != 0) {
                MessageDigest md = MessageDigest.getInstance(StringHelper.getString(""));
                md.update(input.getBytes(StringHelper.getString("")));
                return toHexString(md.digest());
            }
        } catch (Exception e) {
            // Ignore
        }
        return null;
    }

    /**
     * Delegates to FileHasher, which checks the file against the expected digest and returns a
     * status code; isCompletedCode treats 0 and 2 as passing.
     */
    public static int getFileHashCode(File file, String md5) {
        return FileHasher.checkFileStatus(md5, file);
    }

    public static int getFileHashCode(String directory, String filename, String md5) {
        return FileHasher.checkFileStatus(md5, new File(directory, filename));
    }

    /**
     * True when the file's hash status is 0 or 2.
     */
    public static boolean isFileValid(String directory, String filename, String md5) {
        return isCompletedCode(getFileHashCode(directory, filename, md5));
    }

    /**
     * Passes the task's own completed flag, so a task already marked completed returns false here.
     */
    public static boolean canResume(DownloadInfo info) {
        return isFileComplete(info, info.isCompleted(), info.getRedirectUrl());
    }

    /**
     * Checks only unfinished tasks that have a save path and an existing file; the redirectUrl
     * argument is the value handed to the hash check as the expected digest. An OutOfMemoryError
     * during hashing is logged and treated as not complete.
     */
    public static boolean isFileComplete(DownloadInfo info, boolean isCompleted, String redirectUrl) {
        if (!isCompleted && !TextUtils.isEmpty(info.getSaveDir()) && !TextUtils.isEmpty(info.getFileName())) {
            try {
                if (new File(info.getSaveDir(), info.getFileName()).exists()) {
                    return isFileValid(info.getSaveDir(), info.getFileName(), redirectUrl);
                }
            } catch (OutOfMemoryError e) {
                LogUtils.printStackTrace(e);
            }
        }
        return false;
    }

    /**
     * StatFs rejects an invalid path with IllegalArgumentException, mapped to 1050; every other
     * failure maps to 1052, so callers always receive a BaseException.
     */
    public static long getAvailableSpace(String directory) throws BaseException {
        try {
            StatFs stat = new StatFs(directory);
            return stat.getAvailableBytes();
        } catch (IllegalArgumentException e) {
            throw new BaseException(1050, e);
        } catch (Throwable t) {
            throw new BaseException(1052, t);
        }
    }

    /**
     * Extracts a value from a response header with extractSizeFromText. When nothing matches, the
     * digest of defaultPath is used, which is itself null for an empty defaultPath.
     */
    public static String getResponseHeader(HttpConnection response, String defaultPath) {
        String path = extractSizeFromText(response.getResponseHeaderField(StringHelper.getString("")));
        if (TextUtils.isEmpty(path)) {
            path = md5Hex(defaultPath);
        }
        return path;
    }

    // endregion

    // region Hex Encoding/Decoding

    public static String toHexString(byte[] bytes) {
        // Null input is rejected here, before bytes.length is read for the range overload.
        if (bytes == null) {
            throw new NullPointerException(StringHelper.getString(""));
        }
        return toHexString(bytes, 0, bytes.length);
    }

    public static String toHexString(byte[] bytes, int offset, int length) {
        if (bytes == null) {
            throw new NullPointerException(StringHelper.getString(""));
        }
        // The range must lie inside the array; offset + length equal to bytes.length is accepted.
        if (offset < 0 || offset + length > bytes.length) {
            throw new IndexOutOfBoundsException();
        }
        // The output holds two characters per input byte.
        char[] chars = new char[length * 2];
        int index = 0;
        for (int i = 0; i < length; i++) {
            // Masking with 0xff keeps negative bytes from producing negative indexes. Example:
            // byte 0xAB becomes 171; 171 >> 4 = 10 gives 'a' and 171 & 0x0f = 11 gives 'b'.
            int byteVal = bytes[i + offset] & 0xff;
            chars[index++] = HEX_DIGITS[byteVal >> 4];
            chars[index++] = HEX_DIGITS[byteVal & 0x0f];
        }
        return new String(chars, 0, chars.length);
    }

    /**
     * Reads pairs of hex digits into bytes and decodes them with the named charset. An odd
     * trailing digit is ignored, an unparseable pair leaves a zero byte, and if charset decoding
     * fails the hex input itself is returned.
     */
    public static String hexDecode(String hexString) {
        if (TextUtils.isEmpty(hexString)) {
            return null;
        }
        int len = hexString.length() / 2;
        byte[] bytes = new byte[len];
        for (int i = 0; i < len; i++) {
            try {
                bytes[i] = (byte) (Integer.parseInt(hexString.substring(i * 2, i * 2 + 2), 16) & 0xff);
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }
        }
        try {
            hexString = new String(bytes, StringHelper.getString(""));
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
        return hexString;
    }

    /**
     * Keeps printable ASCII (codes 32 to 126) and replaces every other char with its numeric code
     * in a fixed format, so tabs, newlines and non-ASCII letters are all escaped. Null input
     * throws NullPointerException.
     */
    public static String escapeNonPrintable(String input) {
        StringBuilder result = new StringBuilder();
        int len = input.length();

        for (int i = 0; i < len; ++i) {
            char ch = input.charAt(i);
            if (ch > 31 && ch < 127) {
                result.append(ch);
            } else {
                result.append(String.format(StringHelper.getString(""), (int) ch));
            }
        }

        return result.toString();
    }

    // endregion

    // region Process and Thread Utilities

    public static boolean isCurrentProcess(String processName) {
        // An empty name matches any process. Otherwise the current process name must equal it
        // exactly, and an unknown current name never matches.
        if (TextUtils.isEmpty(processName)) {
            return true;
        }
        String currentProcessName = getProcessName(TaskDispatcher.getAppContext());
        return currentProcessName != null && currentProcessName.equals(processName);
    }

    /**
     * Compares the current process name with the package name plus a fixed suffix, and caches the
     * outcome in mainProcessFlag.
     */
    public static boolean isMainProcess() {
        Boolean flag = mainProcessFlag;
        if (flag != null) {
            return flag;
        }
        String processName = getProcessName(TaskDispatcher.getAppContext());
        mainProcessFlag = processName != null && processName.equals(TaskDispatcher.getAppContext().getPackageName() + StringHelper.getString(""));
        return mainProcessFlag;
    }

    /**
     * True only when the process name equals the package name exactly and does not contain a fixed
     * marker string; the outcome is cached in subProcessFlag after the first call.
     */
    public static boolean isMainProcessStrict() {
        Boolean flag = subProcessFlag;
        if (flag != null) {
            return flag;
        }
        String processName = getProcessName(TaskDispatcher.getAppContext());
        subProcessFlag = (processName == null || !processName.contains(StringHelper.getString("")))
                && processName != null && processName.equals(TaskDispatcher.getAppContext().getPackageName());
        return subProcessFlag;
    }

    /**
     * True only outside the process matched by isMainProcess, when independent-process mode is on
     * and the process service handler reports a connection.
     */
    public static boolean canDownloadInBackground() {
        return !isMainProcess() && TaskDispatcher.isIndependentProcessEnabled() && ProcessServiceHandler.getInstance(true).isConnected();
    }

    /**
     * Tries four sources in order: the API 28 Application call, reflection, the running-process
     * list, then a file named from the pid. The first non-empty result is cached. The last
     * source's result is stored even when null or empty, so a later call retries the chain.
     */
    public static String getProcessName(Context context) {
        String name = processNameCache;
        if (!TextUtils.isEmpty(name)) {
            return name;
        }

        name = getProcessNameFromApi();
        if (!TextUtils.isEmpty(name)) {
            processNameCache = name;
            return name;
        }

        name = getProcessNameViaReflection();
        if (!TextUtils.isEmpty(name)) {
            processNameCache = name;
            return name;
        }

        name = getCurrentProcessName(context);
        if (!TextUtils.isEmpty(name)) {
            processNameCache = name;
            return name;
        }

        name = readProcessCmdline();
        processNameCache = name;
        return name;
    }

    /**
     * Application.getProcessName exists only from API 28 (P); older versions return null so that
     * the next source is tried.
     */
    public static String getProcessNameFromApi() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                String name = Application.getProcessName();
                if (!TextUtils.isEmpty(name) && Logger.isDebugEnabled()) {
                    Logger.info(StringHelper.getString(""), StringHelper.getString("") + name);
                }
                return name;
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }
        }
        return null;
    }

    /**
     * Loads a framework class by a configured name without initializing it, and invokes a static
     * no-argument method by reflection. Any failure is logged and gives null.
     */
    public static String getProcessNameViaReflection() {
        String name = null;
        try {
            Class<?> activityThreadClass = Class.forName(StringHelper.getString(""), false, Application.class.getClassLoader());
            Method currentProcessNameMethod = activityThreadClass.getDeclaredMethod(StringHelper.getString(""));
            currentProcessNameMethod.setAccessible(true);
            Object result = currentProcessNameMethod.invoke(null);
            if (result instanceof String) {
                name = (String) result;
                if (!TextUtils.isEmpty(name) && Logger.isDebugEnabled()) {
                    Logger.info(StringHelper.getString(""), StringHelper.getString("") + name);
                }
            }
        } catch (Throwable t) {
            LogUtils.printStackTrace(t);
        }
        return name;
    }

    /**
     * Finds the running-process entry whose pid equals this process's pid; a null context, a
     * missing service or no match gives null. A null process list causes a NullPointerException,
     * which the catch turns into null.
     */
    public static String getCurrentProcessName(Context context) {
        if (context == null) {
            return null;
        }
        try {
            int pid = android.os.Process.myPid();
            ActivityManager activityManager = (ActivityManager) context.getSystemService(StringHelper.getString(""));
            if (activityManager != null) {
                for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
                    if (appProcess.pid == pid) {
                        if (Logger.isDebugEnabled()) {
                            Logger.info(StringHelper.getString(""), StringHelper.getString("") + appProcess.processName);
                        }
                        return appProcess.processName;
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
        return null;
    }

    /**
     * Reads the pid-specific file with the named charset. Any failure returns null, and the reader
     * is closed in every case.
     */
    public static String readProcessCmdline() {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(
                    new InputStreamReader(
                            new FileInputStream(StringHelper.getString("") + android.os.Process.myPid() + StringHelper.getString("")),
                            StringHelper.getString("")
                    )
            );
            StringBuilder cmdline = new StringBuilder();
            int c;
            // read returns 0 for a NUL character and -1 at end of stream, so only the text before
            // the first NUL is kept.
            while ((c = reader.read()) > 0) {
                cmdline.append((char) c);
            }
            if (Logger.isDebugEnabled()) {
                Logger.info(StringHelper.getString(""), StringHelper.getString("") + cmdline.toString());
            }
            return cmdline.toString();
        } catch (Throwable t) {
            // continue
        } finally {
            closeQuietly(reader);
        }
        return null;
    }

    // endregion

    // region Task and Download Management

    public static void processDownloadFile(DownloadInfo info, ReportCallback reportCallback, FileCheckListener listener) {
        // Validates one finished download and moves it into place, allowing at most one check per
        // download id at a time. A second caller for a busy id only queues its listener and
        // returns; the first caller's outcome reaches the queue through notifyAndClearListeners.
        Logger.info(TAG, StringHelper.getString("") + info.getRealFilePath());
        try {
            // Checking and marking happen under one monitor so two threads cannot both see the id
            // as idle; the file work below runs outside the lock.
            synchronized (runningTasks) {
                // Compares references; the only value this class stores is the Boolean.TRUE
                // constant, so its own entries match.
                boolean isDownloading = runningTasks.get(info.getDownloadId()) == Boolean.TRUE;
                if (isDownloading) {
                    Logger.info(TAG, StringHelper.getString(""));
                    if (listener != null) {
                        List<FileCheckListener> listeners = pendingListeners.get(info.getDownloadId());
                        if (listeners == null) {
                            listeners = new ArrayList<>();
                            pendingListeners.put(info.getDownloadId(), listeners);
                        }
                        listeners.add(listener);
                    }
                    return;
                }
                Logger.info(TAG, StringHelper.getString("") + info.getDownloadId());
                runningTasks.put(info.getDownloadId(), Boolean.TRUE);
            }

            // The source of the move is fullSavePath/safeFileName and the destination is
            // saveDir/fileName.
            File tempFile = new File(info.getFullSavePath(), info.getSafeFileName());
            File finalFile = new File(info.getSaveDir(), info.getFileName());
            // isPathAllowed decides whether an invalid final file may be deleted below, and
            // whether a hash failure also cleans the final location.
            boolean isCustomPath = isPathAllowed(info.getSaveDir());
            boolean needsMove;

            if (finalFile.exists()) {
                Logger.info(TAG, StringHelper.getString(""));
                // A final file that already passes the hash check (status 0 or 2) is accepted as
                // is, and the temp file is left alone.
                int validationStatus = getFileHashCode(finalFile, info.getRedirectUrl());
                if (isCompletedCode(validationStatus)) {
                    Logger.info(TAG, StringHelper.getString(""));
                    info.putIntField(validationStatus);
                    if (listener != null) {
                        listener.onSuccess();
                    }
                    notifyAndClearListeners(info.getDownloadId(), true, null);
                    needsMove = false;
                } else {
                    // A failing final file with no temp file to replace it is a 1005 failure, with
                    // the hash status text in the message.
                    if (!tempFile.exists()) {
                        BaseException error = new BaseException(1005, String.format(StringHelper.getString(""), info.getFullSavePath(), info.getSafeFileName(), info.getSaveDir(), info.getFileName(), getStatusMessage(validationStatus)));
                        if (listener != null) {
                            listener.onFailed(error);
                        }
                        notifyAndClearListeners(info.getDownloadId(), false, error);
                        needsMove = false;
                    } else {
                        needsMove = true;
                    }

                    // The invalid final file is deleted only when the path is allowed. If that
                    // delete fails and no move was planned, the failure has already been reported,
                    // so only a 1038 stats report is sent. If a move was planned, it is cancelled
                    // with 1037.
                    if (isCustomPath && !finalFile.delete()) {
                        if (!needsMove) {
                            if (reportCallback != null) {
                                DownloadStatsReporter.sendReport(reportCallback, info, new BaseException(1038, StringHelper.getString("")), info.getStatusCode());
                            }
                        } else {
                            BaseException deleteError = new BaseException(1037, StringHelper.getString("") + getStatusMessage(validationStatus));
                            if (listener != null) {
                                listener.onFailed(deleteError);
                            }
                            notifyAndClearListeners(info.getDownloadId(), false, deleteError);
                            needsMove = false;
                        }
                    }
                }
            } else if (tempFile.exists()) {
                // No final file yet but a temp file exists: the usual first-completion case.
                needsMove = true;
            } else {
                BaseException error = new BaseException(1005, String.format(StringHelper.getString(""), info.getFullSavePath(), info.getSafeFileName(), info.getSaveDir(), info.getFileName()));
                if (listener != null) {
                    listener.onFailed(error);
                }
                notifyAndClearListeners(info.getDownloadId(), false, error);
                needsMove = false;
            }

            if (needsMove) {
                boolean moveFailed;
                BaseException moveError;
                try {
                    // The per-task check level defaults to 2. At 0 the temp file is not hashed. At
                    // 1 it is hashed and the status stored, but the move happens anyway. At 2 or
                    // more a failing file is rejected with 1034 and the task's files are cleaned.
                    int checkLevel = DownloadSetting.obtain(info.getDownloadId()).optInt(StringHelper.getString(""), 2);
                    if (checkLevel > 0) {
                        int validationStatus = getFileHashCode(tempFile, info.getRedirectUrl());
                        info.putIntField(validationStatus);
                        if (checkLevel >= 2 && !isCompletedCode(validationStatus)) {
                            BaseException error = new BaseException(1034, getStatusMessage(validationStatus));
                            if (listener != null) {
                                listener.onFailed(error);
                            }
                            notifyAndClearListeners(info.getDownloadId(), false, error);
                            // isCustomPath decides whether the file at the final location is
                            // deleted as well.
                            cleanupTaskFiles(info, isCustomPath);
                            return;
                        }
                    }
                    // moveFile returns false when both rename and copy fail.
                    moveFailed = !moveFile(tempFile, finalFile);
                    moveError = null;
                } catch (Exception e) {
                    // copyFile may rethrow a BaseException without declaring it
                    if (!(e instanceof BaseException)) {
                        // Anything other than a BaseException goes on to the outer handler, which
                        // reports 1038 to the direct listener.
                        throw e;
                    }
                    moveError = (BaseException) e;
                    // A per-task boolean option decides whether a caught copy error counts as
                    // failure; when it is false, the move is treated as successful.
                    moveFailed = DownloadSetting.obtain(info.getDownloadId()).optBoolean(StringHelper.getString(""));
                }

                if (moveFailed) {
                    if (moveError == null) {
                        // A plain false from moveFile carries no exception, so a 1038 error naming
                        // both paths is built here.
                        moveError = new BaseException(1038, String.format(StringHelper.getString(""), info.getFullSavePath(), info.getSafeFileName(), info.getSaveDir(), info.getFileName()));
                    }
                    if (listener != null) {
                        listener.onFailed(moveError);
                    }
                    notifyAndClearListeners(info.getDownloadId(), false, moveError);
                    return;
                }
                if (listener != null) {
                    listener.onSuccess();
                }
                notifyAndClearListeners(info.getDownloadId(), true, null);
            }
        } catch (Throwable t) {
            // Last-resort handler; only the direct listener is told, with the exception text
            // prefixed into a 1038 message.
            Logger.info(TAG, StringHelper.getString("") + t.getMessage());
            if (listener != null) {
                listener.onFailed(new BaseException(1038, prefixedErrorMessage(t, StringHelper.getString(""))));
            }
        }
    }

    /**
     * Delivers one result to each queued listener for the id and then clears the busy flag, under
     * the same monitor processDownloadFile uses, so a new check for that id cannot begin in
     * between. Listener callbacks run while that monitor is held.
     */
    public static void notifyAndClearListeners(int downloadId, boolean isSuccess, BaseException error) {
        synchronized (runningTasks) {
            List<FileCheckListener> listeners = pendingListeners.get(downloadId);
            if (listeners != null) {
                for (FileCheckListener listener : listeners) {
                    if (listener != null) {
                        if (isSuccess) {
                            listener.onSuccess();
                        } else {
                            listener.onFailed(error);
                        }
                    }
                }
            }
            Logger.info(TAG, StringHelper.getString("") + downloadId);
            runningTasks.remove(downloadId);
        }
    }

    /**
     * Expiry is checked when the expire flag is set or an expire setting string is present. The
     * task is then expired once the current wall-clock time in milliseconds passes
     * getExpireTimestamp.
     */
    public static boolean isDownloadExpired(DownloadInfo info) {
        boolean expired = false;
        if (!info.isExpireEnabled() && TextUtils.isEmpty(info.getExpireSetting())) {
            Logger.info(TAG, StringHelper.getString(""));
        } else {
            Logger.info(TAG, StringHelper.getString("") + System.currentTimeMillis() + StringHelper.getString("") + info.getExpireTimestamp());
            if (System.currentTimeMillis() > info.getExpireTimestamp()) {
                expired = true;
            }
        }
        Logger.info(TAG, StringHelper.getString("") + info.getFileName() + StringHelper.getString("") + expired);
        return expired;
    }

    /**
     * Based on wall-clock time, so a system clock change between start and now shifts the result,
     * which can even be negative.
     */
    public static long elapsedSince(long startTime) {
        return System.currentTimeMillis() - startTime;
    }

    /**
     * When the global option is positive, a path is allowed if it starts with a fixed prefix or
     * contains a fixed string followed by the package name. With the option off, or without a
     * context or path, every path is allowed.
     */
    public static boolean isPathAllowed(String path) {
        if (DownloadSetting.obtainGlobal().optInt(StringHelper.getString("")) > 0) {
            Context context = TaskDispatcher.getAppContext();
            if (context != null && !TextUtils.isEmpty(path)) {
                return path.startsWith(StringHelper.getString("")) || path.contains(StringHelper.getString("") + context.getPackageName());
            }
        }
        return true;
    }

    /**
     * Asks the dispatcher's exception translator whether it recognizes the throwable.
     */
    public static boolean isRetryHandled(Throwable throwable) {
        return TaskDispatcher.getExceptionTranslator().matches(throwable);
    }

    // endregion

    // region Error Handling and Exception Rethrowing

    public static boolean isSuccessCode(int statusCode) {
        // 0 is accepted alongside HTTP 200 and 201.
        return statusCode == 200 || statusCode == 201 || statusCode == 0;
    }

    /**
     * Used in this class to judge FileHasher status codes, where 0 and 2 pass.
     */
    public static boolean isCompletedCode(int statusCode) {
        return statusCode == 0 || statusCode == 2;
    }

    /**
     * With feature flag 16777216 (bit 24), only 206 or 1 count. Otherwise the code must be below
     * 400 and be 206 or 1, or the content range must equal a fixed string, so a 200 response can
     * count as partial when that value matches.
     */
    public static boolean isPartialResponse(int responseCode, String contentRange) {
        if (FeatureFlags.isEnabled(16777216)) {
            return responseCode == 206 || responseCode == 1;
        }
        return responseCode < 400 && (responseCode == 206 || responseCode == 1 || StringHelper.getString("").equals(contentRange));
    }

    /**
     * Accepts 200 as well as 206, unlike isPartialResponse.
     */
    public static boolean isPartialContentCode(int statusCode) {
        return statusCode == 206 || statusCode == 200;
    }

    /**
     * Status -3 counts as missing only when the file is really absent on disk.
     */
    public static boolean isFileMissing(int validationStatus, String directory, String filename) {
        return validationStatus == -3 && !fileExists(directory, filename);
    }

    public static boolean hasErrorCode1051(BaseException error) {
        return error != null && error.getErrorCode() == 1051;
    }

    /**
     * 1011 is the code rethrowIOException and rethrowAsDownloadException give SSL failures; an
     * SSLHandshakeException cause also matches exceptions built elsewhere.
     */
    public static boolean isSslHandshakeFailure(BaseException error) {
        if (error == null) {
            return false;
        }
        return error.getErrorCode() == 1011 || (error.getCause() != null && error.getCause() instanceof SSLHandshakeException);
    }

    /**
     * Tests membership in a fixed set of 19 codes. Of the codes rethrowIOException produces, 1006
     * and 1062 to 1066 are outside the set. Malformed URLs, missing files, interrupted I/O,
     * unsupported encodings and EOF are therefore not recoverable here.
     */
    public static boolean isRecoverableDownloadError(Throwable throwable) {
        if (!(throwable instanceof BaseException)) {
            return false;
        }
        int code = ((BaseException) throwable).getErrorCode();
        return code == 1055 || code == 1023 || code == 1041 || code == 1022 || code == 1048 || code == 1056 || code == 1057
                || code == 1058 || code == 1059 || code == 1060 || code == 1061 || code == 1067 || code == 1049 || code == 1047
                || code == 1051 || code == 1004 || code == 1011 || code == 1002 || code == 1013;
    }

    /**
     * An HTTP exception with status 403 always qualifies; otherwise the result depends on the text
     * containing one of two fixed strings. The text comes from toString, so the class name is
     * searched as well as the message.
     */
    public static boolean isForbiddenError(Throwable throwable) {
        if (throwable == null) {
            return false;
        }
        String message = getThrowableMessage(throwable);
        if (throwable instanceof DownloadHttpException && (((DownloadHttpException) throwable).getHttpStatusCode() == 403
                || (!TextUtils.isEmpty(message) && message.contains(StringHelper.getString(""))))) {
            return true;
        }
        return !TextUtils.isEmpty(message) && message.contains(StringHelper.getString(""));
    }

    /**
     * 412 and 416 are the statuses rethrowAsDownloadException attaches to its two message-matched
     * DownloadHttpException cases.
     */
    public static boolean isRangeNotSatisfiable(BaseException error) {
        if (error instanceof DownloadHttpException) {
            DownloadHttpException httpError = (DownloadHttpException) error;
            return httpError.getHttpStatusCode() == 412 || httpError.getHttpStatusCode() == 416;
        }
        return false;
    }

    /**
     * Matches on text from getThrowableMessage, which uses toString, so the class name can produce
     * a match as well as the message.
     */
    public static boolean isNoSpaceError(Throwable throwable) {
        if (throwable == null) {
            return false;
        }
        String message = getThrowableMessage(throwable);
        return !TextUtils.isEmpty(message) && message.contains(StringHelper.getString(""));
    }

    /**
     * Same text test with its own fixed string; rethrowAsDownloadException maps a match to 1049.
     */
    public static boolean isFileLockedError(Throwable throwable) {
        if (throwable == null) {
            return false;
        }
        String message = getThrowableMessage(throwable);
        return !TextUtils.isEmpty(message) && message.contains(StringHelper.getString(""));
    }

    /**
     * Same text test; rethrowAsDownloadException maps a match to 1041, the code ConnectException
     * also receives.
     */
    public static boolean isNetworkUnreachable(Throwable throwable) {
        if (throwable == null) {
            return false;
        }
        String message = getThrowableMessage(throwable);
        return !TextUtils.isEmpty(message) && message.contains(StringHelper.getString(""));
    }

    /**
     * A SocketTimeoutException qualifies by type; any other throwable qualifies when its text
     * contains either of two fixed strings.
     */
    public static boolean isSocketTimeoutError(Throwable throwable) {
        if (throwable == null) {
            return false;
        }
        String message = getThrowableMessage(throwable);
        return throwable instanceof SocketTimeoutException ||
                (!TextUtils.isEmpty(message) && (message.contains(StringHelper.getString("")) || message.contains(StringHelper.getString(""))));
    }

    /**
     * Text test whose match becomes a DownloadHttpException with status 412 in
     * rethrowAsDownloadException.
     */
    public static boolean isProxyError(Throwable throwable) {
        if (throwable == null) {
            return false;
        }
        String message = getThrowableMessage(throwable);
        return !TextUtils.isEmpty(message) && message.contains(StringHelper.getString(""));
    }

    /**
     * Code 1006 qualifies outright. Codes 1023, 1039, 1040, 1054 and 1064 qualify only when their
     * message contains a fixed string, and a plain IOException only when its toString does. Any
     * other throwable is false.
     */
    public static boolean isRetryableIoError(Throwable throwable) {
        if (throwable == null) {
            return false;
        }
        if (throwable instanceof BaseException) {
            BaseException downloadException = (BaseException) throwable;
            if (downloadException.getErrorCode() == 1006) {
                return true;
            }
            boolean isRetryableCode = downloadException.getErrorCode() == 1023 || downloadException.getErrorCode() == 1039 ||
                    downloadException.getErrorCode() == 1040 || downloadException.getErrorCode() == 1054 || downloadException.getErrorCode() == 1064;
            if (isRetryableCode) {
                String message = downloadException.getMessage();
                return !TextUtils.isEmpty(message) && message.contains(StringHelper.getString(""));
            }
        } else if (throwable instanceof IOException) {
            String message = getThrowableMessage(throwable);
            return !TextUtils.isEmpty(message) && message.contains(StringHelper.getString(""));
        }
        return false;
    }

    /**
     * Decided by the task's retry flag and current connectivity.
     */
    public static boolean canRetryOnNetwork(BaseException error, DownloadInfo info) {
        return info != null && info.isAllowRetry() && isNetworkAvailable(TaskDispatcher.getAppContext());
    }

    /**
     * Returns normally when the translator recognizes neither the throwable nor its cause, so the
     * caller can continue with its own mapping. A recognized error is rethrown as a new
     * TranslatedException with the context prefixed and the extra code carried over.
     */
    public static void rethrowDownloadError(Throwable throwable, String context) throws TranslatedException {
        TranslatedException downloadError = TaskDispatcher.getExceptionTranslator().translate(throwable, null);
        if (downloadError == null) {
            downloadError = TaskDispatcher.getExceptionTranslator().translate(throwable.getCause(), null);
        }
        if (downloadError != null) {
            String errorMessage = prefixedErrorMessage(downloadError, context);
            throw new TranslatedException(downloadError.getErrorCode(), errorMessage).withExtraCode(downloadError.getExtraCode());
        }
    }

    /**
     * Always throws. Subclasses are tested before their parent types: ConnectException,
     * NoRouteToHostException and PortUnreachableException extend SocketException, and
     * SocketTimeoutException extends InterruptedIOException. Moving those parent checks higher
     * would absorb the subclasses. Anything unmatched ends as 1006 when isRetryableIoError
     * matches, else 1023.
     */
    public static void rethrowIOException(IOException ioException, String context) throws BaseException {
        if (context == null) {
            context = "";
        }
        String errorMessage = prefixedErrorMessage(ioException, context);

        if (ioException instanceof ConnectException) {
            throw new BaseException(1041, errorMessage);
        }
        if (ioException instanceof UnknownHostException) {
            throw new BaseException(1055, errorMessage);
        }
        if (ioException instanceof NoRouteToHostException) {
            throw new BaseException(1056, errorMessage);
        }
        if (ioException instanceof UnknownServiceException) {
            throw new BaseException(1057, errorMessage);
        }
        if (ioException instanceof PortUnreachableException) {
            throw new BaseException(1058, errorMessage);
        }
        if (ioException instanceof SocketTimeoutException) {
            throw new BaseException(1048, errorMessage);
        }
        if (ioException instanceof SocketException) {
            throw new BaseException(1059, errorMessage);
        }
        if (ioException instanceof HttpRetryException) {
            throw new BaseException(1060, errorMessage);
        }
        if (ioException instanceof ProtocolException) {
            throw new BaseException(1061, errorMessage);
        }
        if (ioException instanceof MalformedURLException) {
            throw new BaseException(1062, errorMessage);
        }
        if (ioException instanceof FileNotFoundException) {
            throw new BaseException(1063, errorMessage);
        }
        if (ioException instanceof InterruptedIOException) {
            throw new BaseException(1064, errorMessage);
        }
        if (ioException instanceof UnsupportedEncodingException) {
            throw new BaseException(1065, errorMessage);
        }
        if (ioException instanceof EOFException) {
            throw new BaseException(1066, errorMessage);
        }
        if (ioException instanceof StreamResetException) {
            throw new BaseException(1067, errorMessage);
        }
        if (ioException instanceof SSLException) {
            // SSLException also covers SSLHandshakeException, so all TLS failures here share code
            // 1011.
            throw new BaseException(1011, errorMessage);
        }
        if (isRetryableIoError(ioException)) {
            throw new BaseException(1006, errorMessage);
        }
        throw new BaseException(1023, errorMessage);
    }

    /**
     * Never returns normally: every branch throws, the IOException branch ends in
     * rethrowIOException, and the catch rethrows unchecked through sneakyThrow. The checks run in
     * order, so a text matching several tests gets the earliest code.
     */
    public static void rethrowAsDownloadException(Throwable throwable, String context) {
        try {
            String errorContext = TextUtils.isEmpty(context) ? "" : context;
            // An existing BaseException keeps its code and identity; only its message gains the
            // context prefix.
            if (throwable instanceof BaseException) {
                BaseException downloadError = (BaseException) throwable;
                String newMessage = UiStringHelper.newBuilderWithString(errorContext).append(StringHelper.getString("")).append(downloadError.getErrorMessage()).toString();
                downloadError.setErrorMessage(newMessage);
                throw downloadError;
            } else if (throwable instanceof SSLHandshakeException) {
                throw new BaseException(1011, prefixedErrorMessage(throwable, errorContext));
            } else if (isSocketTimeoutError(throwable)) {
                throw new BaseException(1048, prefixedErrorMessage(throwable, errorContext));
            } else if (isProxyError(throwable)) {
                throw new DownloadHttpException(1004, 412, prefixedErrorMessage(throwable, errorContext));
            } else if (isNoSpaceError(throwable)) {
                throw new DownloadHttpException(1004, 416, prefixedErrorMessage(throwable, errorContext));
            } else if (isForbiddenError(throwable)) {
                throw new BaseException(1047, prefixedErrorMessage(throwable, errorContext));
            } else if (isFileLockedError(throwable)) {
                throw new BaseException(1049, prefixedErrorMessage(throwable, errorContext));
            } else if (isNetworkUnreachable(throwable)) {
                throw new BaseException(1041, prefixedErrorMessage(throwable, errorContext));
            } else if (throwable instanceof IOException) {
                // The translator gets first chance at an IOException; the type-based mapping
                // applies only when it declines.
                rethrowDownloadError(throwable, context);
                rethrowIOException((IOException) throwable, context);
            } else {
                throw new BaseException(1000, prefixedErrorMessage(throwable, errorContext));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // endregion

    // region Helper Methods

    public static void closeQuietly(Cursor... cursors) {
        // Closes each non-null cursor, logging failures and carrying on so one failing cursor does
        // not leave the rest open.
        if (cursors == null) {
            return;
        }
        for (Cursor cursor : cursors) {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable t) {
                    LogUtils.printStackTrace(t);
                }
            }
        }
    }

    /**
     * Same pattern for Closeable; a null array or null entries are skipped.
     */
    public static void closeQuietly(Closeable... closeables) {
        if (closeables == null) {
            return;
        }
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (Throwable t) {
                    LogUtils.printStackTrace(t);
                }
            }
        }
    }

    /**
     * maxLength 0 gives an empty string even for null input; otherwise null, empty or short input
     * comes back unchanged.
     */
    public static String truncateString(String input, int maxLength) {
        if (maxLength == 0) {
            return "";
        }
        if (!TextUtils.isEmpty(input) && input.length() > maxLength) {
            input = input.substring(0, maxLength);
        }
        return input;
    }

    /**
     * Starts from a fixed prefix plus the numeric code. Codes 0 to 6 and 99 get an extra
     * description appended; any other code returns just the prefix and number.
     */
    public static String getStatusMessage(int statusCode) {
        String message = UiStringHelper.appendIntAndDecodedBuild(new StringBuilder(StringHelper.getString("")), statusCode, "");
        StringBuilder builder;
        String suffix;
        if (statusCode != 99) {
            switch (statusCode) {
                case 0:
                    builder = UiStringHelper.newBuilderWithString(message);
                    suffix = "";
                    break;
                case 1:
                    builder = UiStringHelper.newBuilderWithString(message);
                    suffix = "";
                    break;
                case 2:
                    builder = UiStringHelper.newBuilderWithString(message);
                    suffix = "";
                    break;
                case 3:
                    builder = UiStringHelper.newBuilderWithString(message);
                    suffix = "";
                    break;
                case 4:
                    builder = UiStringHelper.newBuilderWithString(message);
                    suffix = "";
                    break;
                case 5:
                    builder = UiStringHelper.newBuilderWithString(message);
                    suffix = "";
                    break;
                case 6:
                    builder = UiStringHelper.newBuilderWithString(message);
                    suffix = "";
                    break;
                default:
                    return message;
            }
        } else {
            builder = UiStringHelper.newBuilderWithString(message);
            suffix = "";
        }
        message = UiStringHelper.appendDecodedAndBuild(suffix, builder);
        return message;
    }

    /**
     * Prefers the second argument when it is non-empty and falls back to the first; both empty
     * gives null. Example: ("a", "b") returns "b" and ("a", "") returns "a".
     */
    public static String firstNonEmpty(String primary, String fallback) {
        if (TextUtils.isEmpty(primary) && TextUtils.isEmpty(fallback)) {
            return null;
        }
        return TextUtils.isEmpty(fallback) ? primary : fallback;
    }

    /**
     * Divides by 1048576, so 5242880 bytes gives 5.0.
     */
    public static double bytesToMb(long bytes) {
        return bytes / (double) (1024 * 1024);
    }

    /**
     * The nine listed codes always return true. Any other code returns true only when it is not
     * 1049, 1055 or 1006 and the task has downloaded fewer than 8388608 bytes (8 MiB); a null task
     * gives false. Example: code 1023 with 1 MiB downloaded is true, with 10 MiB false.
     */
    public static boolean isInsufficientSpace(BaseException error, DownloadInfo info) {
        if (error == null) {
            return false;
        }
        int code = error.getErrorCode();
        switch (code) {
            case 1000:
            case 1008:
            case 1020:
            case 1026:
            case 1027:
            case 1032:
            case 1033:
            case 1034:
            case 1044:
                return true;
            default:
                return code != 1049 && code != 1055 && code != 1006 && info != null && info.getDownloadedBytes() < 8388608L;
        }
    }

    /**
     * A null context or empty permission name counts as not granted.
     */
    public static boolean hasPermission(Context context, String permission) {
        return context != null && !TextUtils.isEmpty(permission) && context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * With the global option on (it defaults to true), an empty lookup is retried with the name
     * fully lower-cased, then fully upper-cased; other mixed-case forms are not tried. With the
     * option off, only the exact name is used.
     */
    public static String getHeaderIgnoreCase(HttpConnection response, String headerName) {
        if (response == null || TextUtils.isEmpty(headerName)) {
            return null;
        }
        String headerValue = response.getResponseHeaderField(headerName);
        if (!DownloadSetting.obtainGlobal().optBoolean(StringHelper.getString(""), true)) {
            return headerValue;
        }

        if (TextUtils.isEmpty(headerValue)) {
            headerValue = response.getResponseHeaderField(headerName.toLowerCase());
        }
        if (TextUtils.isEmpty(headerValue)) {
            headerValue = response.getResponseHeaderField(headerName.toUpperCase());
        }
        return headerValue;
    }

    /**
     * Adds the header only when the value exceeds 300.
     */
    public static void addChunkHeader(List<NameValuePair> headers, DownloadInfo info) {
        long ttlMillis = info.getTtlMillis();
        if (ttlMillis > 300) {
            headers.add(new NameValuePair(StringHelper.getString(""), String.valueOf(ttlMillis)));
        }
    }

    /**
     * Only a positive last-modified value is sent.
     */
    public static void addIdHeader(List<NameValuePair> headers, DownloadInfo info) {
        long lastModified = info.getLastModified();
        if (lastModified > 0) {
            headers.add(new NameValuePair(StringHelper.getString(""), String.valueOf(lastModified)));
        }
    }

    /**
     * True when any non-null pair has exactly the fixed name and the fixed value; the comparison
     * is case-sensitive.
     */
    public static boolean hasHeaderPair(List<NameValuePair> headers) {
        if (headers != null && headers.size() != 0) {
            for (NameValuePair header : headers) {
                if (header != null && !TextUtils.isEmpty(header.getName()) && !TextUtils.isEmpty(header.getValue())
                        && StringHelper.getString("").equals(header.getName())
                        && StringHelper.getString("").equals(header.getValue())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Compares as sets after an equal-size check, relying on NameValuePair's equals and hashCode.
     * Duplicates are not counted, so [a, a, b] and [a, b, b] both have size 3 and the same set,
     * and compare as equal.
     */
    public static boolean isSameSet(List<NameValuePair> list1, List<NameValuePair> list2) {
        if (list1 == list2) {
            return true;
        }
        if (list1 == null || list2 == null) {
            return false;
        }
        if (list1.size() != list2.size()) {
            return false;
        }
        return new HashSet<>(list1).equals(new HashSet<>(list2));
    }

    /**
     * True when the calling thread's Looper is the main Looper; a thread without a Looper gives
     * false.
     */
    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    /**
     * A null prefix returns the bare text; otherwise the prefix, a fixed separator and the
     * throwable's toString are joined.
     */
    public static String prefixedErrorMessage(Throwable throwable, String prefix) {
        if (prefix == null) {
            return getThrowableMessage(throwable);
        }
        return UiStringHelper.newBuilderWithString(prefix).append(StringHelper.getString("")).append(getThrowableMessage(throwable)).toString();
    }

    /**
     * Returns group 1 of the first primary-pattern match, else group 1 of the first
     * secondary-pattern match, else null. The lazy compilation has no lock, so concurrent first
     * calls may each compile a pattern; Pattern objects are immutable.
     */
    public static String extractSizeFromText(String input) {
        if (input == null) {
            return null;
        }
        try {
            if (primaryPattern == null) {
                primaryPattern = Pattern.compile(StringHelper.getString(""));
            }
            Matcher primaryMatcher = primaryPattern.matcher(input);
            if (primaryMatcher.find()) {
                return primaryMatcher.group(1);
            }
            if (secondaryPattern == null) {
                secondaryPattern = Pattern.compile(StringHelper.getString(""));
            }
            Matcher secondaryMatcher = secondaryPattern.matcher(input);
            if (secondaryMatcher.find()) {
                return secondaryMatcher.group(1);
            }
        } catch (Exception e) {
            // Ignore
        }
        return null;
    }

    /**
     * Returns group 1 parsed as a long; empty input, no match, or a value too large for a long
     * gives 0.
     */
    public static long parseLongFromText(String input) {
        if (TextUtils.isEmpty(input)) {
            return 0;
        }
        String regex = StringHelper.getString("");
        long result = 0;
        try {
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(input);
            if (matcher.find()) {
                try {
                    result = Long.parseLong(matcher.group(1));
                } catch (Throwable t) {
                    LogUtils.printStackTrace(t);
                }
            }
        } catch (Throwable t) {
            LogUtils.printStackTrace(t);
        }
        return result;
    }

    /**
     * Uses toString, which puts the class name before the message, so the text checks above see
     * both parts.
     */
    public static String getThrowableMessage(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        try {
            return throwable.toString();
        } catch (Throwable t) {
            LogUtils.printStackTrace(t);
        }
        // Reached only when toString itself throws.
        return StringHelper.getString("");
    }

    /**
     * A null value casts successfully and is returned as null, not as defaultValue.
     */
    public static String castToStringOr(Object value, String defaultValue) {
        try {
            return (String) value;
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    /**
     * Only a value of another type produces the default.
     */
    public static int castToIntOr(Object value, int defaultValue) {
        try {
            return (Integer) value;
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public static boolean castToBoolOr(Object value, boolean defaultValue) {
        try {
            return (Boolean) value;
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    /**
     * Null keys are skipped because SparseArray keys are primitive ints; an existing entry with
     * the same key is overwritten.
     */
    public static <K> void putAll(SparseArray<K> sparseArray, Map<Integer, K> map) {
        if (map != null && sparseArray != null) {
            for (Integer key : map.keySet()) {
                if (key != null) {
                    K value = map.get(key);
                    sparseArray.put(key, value);
                }
            }
        }
    }

    /**
     * Walks by index with keyAt and valueAt; null input gives null, and an empty array gives an
     * empty map.
     */
    public static <K> HashMap<Integer, K> toHashMap(SparseArray<K> sparseArray) {
        if (sparseArray == null) {
            return null;
        }
        HashMap<Integer, K> hashMap = new HashMap<>();
        int size = sparseArray.size();
        for (int i = 0; i < size; ++i) {
            int key = sparseArray.keyAt(i);
            K value = sparseArray.valueAt(i);
            hashMap.put(key, value);
        }
        return hashMap;
    }

    /**
     * Groups segments under roots: a root is keyed by getState(), and a child finds its root
     * through getCode(). Children seen before their root wait in childMap and are attached when
     * the root arrives, so input order does not matter. Example: [child code 5, root state 5,
     * child code 5] gives root 5 with both children.
     */
    public static List<DownloadSegment> buildSegmentTree(List<DownloadSegment> segments) {
        SparseArray<DownloadSegment> parentMap = new SparseArray<>();
        SparseArray<List<DownloadSegment>> childMap = new SparseArray<>();

        for (DownloadSegment segment : segments) {
            if (segment != null) {
                if (segment.isRoot()) {
                    // A later root with the same state replaces the earlier one in the map.
                    parentMap.put(segment.getState(), segment);
                    List<DownloadSegment> children = childMap.get(segment.getState());
                    if (children != null) {
                        for (DownloadSegment child : children) {
                            child.setListener(segment);
                        }
                        segment.setChildren(children);
                    }
                } else {
                    DownloadSegment parent = parentMap.get(segment.getCode());
                    if (parent != null) {
                        List<DownloadSegment> children = parent.getChildren();
                        if (children == null) {
                            children = new ArrayList<>();
                            parent.setChildren(children);
                        }
                        segment.setListener(parent);
                        children.add(segment);
                    } else {
                        List<DownloadSegment> siblings = childMap.get(segment.getCode());
                        if (siblings == null) {
                            siblings = new ArrayList<>();
                            childMap.put(segment.getCode(), siblings);
                        }
                        siblings.add(segment);
                    }
                }
            }
        }

        List<DownloadSegment> rootSegments = new ArrayList<>();
        for (int i = 0; i < parentMap.size(); ++i) {
            int key = parentMap.keyAt(i);
            DownloadSegment root = parentMap.get(key);
            rootSegments.add(root);
        }

        // Roots come back in ascending key order; a list with no roots is returned unchanged.
        return rootSegments.isEmpty() ? segments : rootSegments;
    }

    /**
     * The cast to T is unchecked and erased at runtime, so any throwable, checked or not, leaves
     * unwrapped. The RuntimeException return type exists only so callers can write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    // endregion
}
