/*
 * Turns a finished download into an install or launch attempt, and offers the size, file-name,
 * version and notification helpers that path uses. startDownload either calls resolveAndStart
 * directly or hands the task to a registered TaskStateListener, whose callback stores its result
 * in the static pendingResult. resolveAndStart closes any activity held by JumpUnknownSourceGate,
 * then either lets that gate try a jump or calls installDownloadedFile. installDownloadedFile
 * checks the record and file at once, then runs the rest in a Runnable: it reads the archive's
 * package, builds a launch, vendor-service or install intent, and ends by calling
 * reportInstallResult. Result codes are 1 for started, 2 for not handled or intercepted, and 0 for
 * other outcomes.
 */
package app.download.core;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.bytedance.sdk.component.utils.mq;
import com.ss.android.socialbase.appdownloader.view.JumpUnknownSourceActivity;

import java.io.File;
import java.lang.ref.SoftReference;
import java.text.DecimalFormat;
import java.util.StringTokenizer;

import org.json.JSONException;
import org.json.JSONObject;
import com.bytedance.app.system.RomUtils;

public class NotifyHelper {
    /**
     * Shared by startDownload and its listener callback. Each call resets it to 1, and only the
     * callback overwrites it. If the listener runs onEvent inside onTaskUpdate, startDownload
     * returns resolveAndStart's code; if the listener defers or skips it, startDownload returns 1.
     * Concurrent calls all share this one field.
     */
    public static int pendingResult;
    /**
     * Cached by ensureNotificationChannel. It is assigned before the channel is registered, so
     * once set it is never rebuilt, even if the registration that followed threw.
     */
    public static NotificationChannel channel;

    /**
     * Returns the code from either JumpUnknownSourceGate.tryJump or installDownloadedFile, so
     * callers get the same 0, 1 or 2 scheme from both routes.
     */
    public static int resolveAndStart(Context context, int downloadId, boolean z) {
        int cancelFlag = com.ss.android.socialbase.downloader.uo.d.d(downloadId).hc(StringHelper.getString(""));
        // Only an exact value of 1 triggers the extra call on the notification helper. Any other
        // value skips it and goes straight to the activity cleanup.
        if (cancelFlag == 1) {
            com.ss.android.socialbase.downloader.notification.hc.d().an(downloadId);
        }
        // Close a still open "unknown sources" activity before going on
        JumpUnknownSourceGate gate = JumpUnknownSourceGate.SingletonHolder.instance;
        SoftReference<JumpUnknownSourceActivity> activityRef = gate.activityRef;
        JumpUnknownSourceActivity activity = activityRef == null ? null : activityRef.get();
        // The gate's reference is cleared before finishing, even when the referent was already
        // collected. A later call therefore never finishes the same activity twice. finishActivity
        // ignores the null that a missing or cleared reference yields.
        gate.activityRef = null;
        finishActivity(activity);
        // A value of exactly 1 hands the whole decision to the gate's tryJump, and
        // installDownloadedFile is then not called from here.
        if (com.ss.android.socialbase.downloader.uo.d.d(downloadId).d(StringHelper.getString(""), 0) == 1) {
            return JumpUnknownSourceGate.SingletonHolder.instance.tryJump(context, downloadId, z);
        }
        return installDownloadedFile(context, downloadId, z);
    }

    /**
     * Supplies the flags argument for every PackageManager.getPackageInfo call and every archive
     * read in this class, so version checks on installed and downloaded packages use the same
     * flags.
     */
    public static int getIntentFlags() {
        if (DownloadStarter.getInstance() == null) {
            throw null;
        }
        // JSONObject.optInt returns its fallback of 1 when the key is missing or not numeric. An
        // absent setting therefore selects 16384, and only an explicit other value selects 0.
        if (com.ss.android.socialbase.downloader.uo.d.hc().optInt(StringHelper.getString(""), 1) == 1) {
            return 16384;
        }
        return 0;
    }

    /**
     * Despite its name, this method starts no transfer here. It only routes to resolveAndStart,
     * either at once when no monitor is registered or through the monitor's callback.
     */
    public static int startDownload(final Context context, final int downloadId, final boolean z) {
        TaskStateListener taskStateListener = DownloadStarter.getInstance().monitor;
        if (taskStateListener == null) {
            return resolveAndStart(context, downloadId, z);
        }
        final com.ss.android.socialbase.downloader.h.b downloadInfo = com.ss.android.socialbase.downloader.downloader.h.hc(context).gb(downloadId);
        // Set before the listener is called, so a listener that delays or never fires onEvent
        // still leaves a defined result of 1.
        pendingResult = 1;
        taskStateListener.onTaskUpdate(downloadInfo, new LifecycleCallback() {
            @Override
            public void onEvent() {
                pendingResult = resolveAndStart(context, downloadId, z);
            }
        });
        return pendingResult;
    }

    /**
     * A registered session gets the first chance at the intent. A true from interceptLaunch counts
     * as launched (1). Anything it throws is swallowed and the intent is started normally. A
     * failed startActivity, for example when no activity matches, yields 0 instead of an
     * exception.
     */
    public static int launchIntent(Context context, Intent intent) {
        try {
            if (DownloadStarter.getInstance().downloadSession != null && DownloadStarter.getInstance().downloadSession.interceptLaunch(intent)) {
                return 1;
            }
        } catch (Throwable th) {
        }
        try {
            context.startActivity(intent);
            return 1;
        } catch (Throwable th2) {
            return 0;
        }
    }

    /**
     * Resolution order: the per-download provider if one is given, otherwise the global
     * UriResolver. When either returns null or throws, the code falls back to FileProvider with
     * the authority, or to a file: URI when the authority is empty. The global resolver is not
     * consulted when a per-download provider exists. The result is null only when every step
     * failed.
     */
    public static Uri buildFileUri(int downloadId, com.ss.android.socialbase.downloader.c.sy uriProvider, Context context, String authority, File file) {
        Uri uri = null;
        if (uriProvider != null) {
            try {
                uri = uriProvider.d(authority, file.getAbsolutePath());
            } catch (Throwable th2) {
            }
        } else {
            UriResolver uriResolver = DownloadStarter.getInstance().observer;
            if (uriResolver != null) {
                try {
                    uri = uriResolver.resolve(downloadId, authority, file.getAbsolutePath());
                } catch (Throwable th3) {
                }
            }
        }
        // FileProvider.getUriForFile throws IllegalArgumentException when the file lies outside
        // the provider's configured paths. That case is caught here and leaves the result null.
        if (uri == null) {
            try {
                if (!TextUtils.isEmpty(authority)) {
                    return FileProvider.getUriForFile(context, authority, file);
                }
                return Uri.fromFile(file);
            } catch (Throwable th4) {
                mq.d(th4);
            }
        }
        return uri;
    }

    /**
     * unitSizes descends by powers of 1024, from 2^40 down to 1, and the first size not larger
     * than bytes picks the unit. For example, 1536 bytes fails the first three sizes and matches
     * 1024 at index 3, giving 1.5. Because the last size is 1, any positive input finds a unit, so
     * null is never returned for it.
     */
    public static String formatSize(long bytes, boolean z) {
        String formatted;
        long[] unitSizes = {1099511627776L, 1073741824, 1048576, 1024, 1};
        String[] unitNames = {StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString("")};
        // Zero and negative inputs skip the loop and are joined with the last unit name, so no
        // division happens for them.
        if (bytes < 1) {
            return new StringBuilder(StringHelper.getString("")).append(unitNames[4]).toString();
        }
        for (int i = 0; i < 5; i++) {
            if (bytes >= unitSizes[i]) {
                String unit = unitNames[i];
                // The smallest unit uses the raw count. Every larger unit divides as a double, so
                // fractions such as 1.5 survive into the format.
                double value = unitSizes[i] > 1 ? (double) bytes / unitSizes[i] : bytes;
                // z and the chosen unit decide which of the two DecimalFormat pattern strings
                // formats the value. The unit name is appended after a single space in both
                // branches.
                if (!z && !StringHelper.getString("").equals(unit) && !StringHelper.getString("").equals(unit)) {
                    formatted = new StringBuilder().append(new DecimalFormat(StringHelper.getString("")).format(value)).append(" ").append(unit).toString();
                } else {
                    formatted = new StringBuilder().append(new DecimalFormat(StringHelper.getString("")).format(value)).append(" ").append(unit).toString();
                }
                return formatted;
            }
        }
        return null;
    }

    /**
     * Rebuilds a start request from an existing record. The record's values are copied field by
     * field into a new RequestConfig, which is handed to DownloadStarter.startDownload. Only
     * wifiOnly and forceSegmented come from the arguments.
     */
    public static void dispatchRequest(com.ss.android.socialbase.downloader.h.b downloadInfo, boolean wifiOnly, boolean forceSegmented) {
        RequestConfig requestConfig = new RequestConfig(com.ss.android.socialbase.downloader.downloader.b.tr(), downloadInfo.tc());
        requestConfig.downloadUrl = downloadInfo.tt();
        requestConfig.savePath = downloadInfo.gb();
        requestConfig.fileName = downloadInfo.mk();
        requestConfig.notifyEnabled = downloadInfo.ox();
        requestConfig.verifyChecksum = downloadInfo.p();
        // The request is segmented if either the record or the caller asks for it. The caller
        // cannot turn off a record's own setting.
        requestConfig.forceSegmented = downloadInfo.np() || forceSegmented;
        requestConfig.mimeType = downloadInfo.s();
        requestConfig.defaultLabel = downloadInfo.hg();
        requestConfig.headerList = downloadInfo.mt();
        // autoOpen is set to true whatever the record held.
        requestConfig.autoOpen = true;
        requestConfig.connectionCount = downloadInfo.hv();
        requestConfig.timeoutSeconds = downloadInfo.bc();
        requestConfig.mirrorUrls = downloadInfo.uq();
        requestConfig.bufferSize = downloadInfo.vs();
        requestConfig.failureCount = downloadInfo.dr();
        requestConfig.wifiOnly = wifiOnly;
        requestConfig.autoInstall = downloadInfo.gu();
        requestConfig.referrer = downloadInfo.us();
        requestConfig.sourceTag = downloadInfo.fs();
        requestConfig.totalBytes = downloadInfo.ba();
        requestConfig.keepPartial = downloadInfo.e();
        requestConfig.allowMobileData = downloadInfo.qy();
        requestConfig.forceRedownload = downloadInfo.nf();
        requestConfig.networkType = downloadInfo.yo();
        requestConfig.resumable = downloadInfo.fv();
        requestConfig.showNotification = downloadInfo.fy();
        requestConfig.cancelable = downloadInfo.ho();
        requestConfig.userAgent = downloadInfo.ic();
        JSONObject extraJson = null;
        String extraJsonText = downloadInfo.ru();
        // Empty or unparseable extra text leaves extraJson null instead of failing the dispatch.
        // The parse error is swallowed.
        if (!TextUtils.isEmpty(extraJsonText)) {
            try {
                extraJson = new JSONObject(extraJsonText);
            } catch (Throwable th) {
            }
        }
        requestConfig.extraJson = extraJson;
        requestConfig.channelName = downloadInfo.lv();
        requestConfig.maxRetries = downloadInfo.zg();
        requestConfig.allowResume = downloadInfo.hr();
        DownloadStarter.getInstance().startDownload(requestConfig);
    }

    /**
     * Returns true only when a color resource of the app equals the first attribute resolved
     * through a named style. A null context, a missing resource or any thrown error gives false.
     * The TypedArray is recycled on every path that obtained one.
     */
    public static boolean isThemeColorMatched(Context context) {
        if (context == null) {
            return false;
        }
        TypedArray typedArray = null;
        try {
            int appResourceId = PackageUtils2.getAppResourceId(StringHelper.getString(""));
            int color = context.getResources().getColor(appResourceId);
            // Two attribute ids are resolved, but only index 0 takes part in the comparison below.
            int[] attrs = {PackageUtils2.getResourceIdInPackage(StringHelper.getString(""), StringHelper.getString("")), PackageUtils2.getResourceIdInPackage(StringHelper.getString(""), StringHelper.getString(""))};
            String styleName = StringHelper.getString("");
            int styleId;
            try {
                // If the style lookup throws, the style id falls back to 0 and the comparison
                // still runs with it.
                styleId = com.ss.android.socialbase.downloader.downloader.b.tr().getResources().getIdentifier(styleName, StringHelper.getString(""), com.ss.android.socialbase.downloader.downloader.b.tr().getPackageName());
            } catch (Exception e) {
                mq.d(e);
                styleId = 0;
            }
            typedArray = context.obtainStyledAttributes(styleId, attrs);
            // getColor(0, 0) yields 0 when the attribute is undefined in the style. A missing
            // attribute therefore matches only a resource color of 0.
            if (color != typedArray.getColor(0, 0)) {
                try {
                    typedArray.recycle();
                    return false;
                } catch (Throwable th) {
                    return false;
                }
            }
            try {
                typedArray.recycle();
                return true;
            } catch (Throwable th2) {
                return true;
            }
        } catch (Throwable th3) {
            if (typedArray == null) {
                return false;
            }
            try {
                typedArray.recycle();
                return false;
            } catch (Throwable th4) {
                return false;
            }
        }
    }

    /**
     * Returns true when the package named by the record is installed with a version code at least
     * as high as the record's. A setting value of 1 makes the test strict: with a record version
     * of 100, an installed 100 returns true by default and false under the strict rule. A null
     * record gives false.
     */
    public static boolean isUpgradeNeeded(Context context, com.ss.android.socialbase.downloader.h.b downloadInfo, boolean z) {
        if (downloadInfo == null) {
            return false;
        }
        String packageName = downloadInfo.us();
        int versionCode = downloadInfo.ed();
        // A record version of 0 or less leads to the archive on disk only when z is set. Without
        // z, that version is compared directly, so any installed copy whose version code is not
        // below it passes.
        if (versionCode <= 0 && z) {
            // The record's mk() and gb() are the directory and file name, the same pair
            // installDownloadedFile joins into the archive path.
            return context != null && !TextUtils.isEmpty(downloadInfo.mk()) && !TextUtils.isEmpty(downloadInfo.gb())
                    && isInstalledNewer(context, downloadInfo, findExistingPackage(context, downloadInfo, downloadInfo.mk(), downloadInfo.gb()));
        }
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, getIntentFlags());
        } catch (PackageManager.NameNotFoundException e) {
        }
        if (packageInfo == null) {
            return false;
        }
        return com.ss.android.socialbase.downloader.uo.d.d(downloadInfo.h()).d(StringHelper.getString(""), 0) == 1 ? versionCode < packageInfo.versionCode : versionCode <= packageInfo.versionCode;
    }

    /**
     * Takes the package info read from a downloaded archive. It stores the archive's version code
     * into the record, then checks whether the same package name is installed at an equal or
     * higher version. Under the strict setting the installed version must be higher. For example,
     * archive 5 with installed 7 gives true, and with installed 5 gives true unless strict. A null
     * package or no installed copy gives false.
     */
    public static boolean isInstalledNewer(Context context, com.ss.android.socialbase.downloader.h.b downloadInfo, PackageInfo packageInfo) {
        if (packageInfo != null) {
            String packageName = packageInfo.packageName;
            int fileVersionCode = packageInfo.versionCode;
            if (downloadInfo != null) {
                // The archive version is written to the record before the installed lookup, so the
                // record keeps it even when the method returns false.
                downloadInfo.gb(fileVersionCode);
            }
            PackageInfo installedInfo = null;
            try {
                installedInfo = context.getPackageManager().getPackageInfo(packageName, getIntentFlags());
            } catch (PackageManager.NameNotFoundException e) {
            }
            if (installedInfo != null) {
                int installedVersionCode = installedInfo.versionCode;
                // The strict-comparison setting is read only when a record is given. With a null
                // record, the inclusive rule applies.
                if (downloadInfo != null && com.ss.android.socialbase.downloader.uo.d.d(downloadInfo.h()).d(StringHelper.getString(""), 0) == 1) {
                    if (fileVersionCode < installedVersionCode) {
                        return true;
                    }
                    return false;
                } else if (fileVersionCode <= installedVersionCode) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isSpecialValue(String str) {
        // Null and empty inputs never match. Any other input must equal the fixed StringHelper
        // string exactly.
        return !TextUtils.isEmpty(str) && str.equals(StringHelper.getString(""));
    }

    /**
     * Maps a status code to a small category: 0 to 0, -2 to 2, 1 to 4, 11 or an.hc matches to 1,
     * an.d matches to 3, and anything else to 0. The an.hc test runs before an.d, so a code
     * accepted by both maps to 1.
     */
    public static int mapErrorCode(int i) {
        if (i == 0) {
            return 0;
        }
        if (i == -2) {
            return 2;
        }
        if (i == 1) {
            return 4;
        }
        if (com.ss.android.socialbase.downloader.hc.an.hc(i) || i == 11) {
            return 1;
        }
        if (com.ss.android.socialbase.downloader.hc.an.d(i)) {
            return 3;
        }
        return 0;
    }

    /**
     * Both path parts must be non-empty and the joined file must exist, or null is returned
     * without reading anything. Otherwise the package comes from getPackageInfoForFile, which may
     * use the record's cached value.
     */
    public static PackageInfo findExistingPackage(Context context, com.ss.android.socialbase.downloader.h.b downloadInfo, String dirPath, String fileName) {
        if (!TextUtils.isEmpty(dirPath) && !TextUtils.isEmpty(fileName)) {
            File file = new File(dirPath, fileName);
            if (!file.exists()) {
                return null;
            }
            mq.c(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(file.getPath()).append(StringHelper.getString("")).append(file.length()).toString());
            return getPackageInfoForFile(downloadInfo, file);
        }
        return null;
    }

    /**
     * The package info is cached on the record. A cached value is returned without touching the
     * file. Otherwise the archive is read through PackageUtils2 and stored back on the record. A
     * null read is stored too, and since a null cache counts as empty, the next call reads the
     * file again. Without a record, nothing is cached.
     */
    public static PackageInfo getPackageInfoForFile(com.ss.android.socialbase.downloader.h.b downloadInfo, File file) {
        if (downloadInfo == null) {
            return PackageUtils2.getArchivePackageInfo(com.ss.android.socialbase.downloader.downloader.b.tr(), file, getIntentFlags());
        }
        PackageInfo packageInfo = downloadInfo.ji();
        if (packageInfo != null) {
            return packageInfo;
        }
        PackageInfo archivePackageInfo = PackageUtils2.getArchivePackageInfo(com.ss.android.socialbase.downloader.downloader.b.tr(), file, getIntentFlags());
        downloadInfo.d(archivePackageInfo);
        return archivePackageInfo;
    }

    /** The package of a record's downloaded file, or null when the library holds no such download or file. */
    public static PackageInfo getPackageInfo(DownloadInfo record) {
        com.ss.android.socialbase.downloader.h.b info = com.ss.android.socialbase.downloader.downloader.h.hc(AppConfig.getContext()).gb(record.downloadId);
        return info == null ? null : findExistingPackage(AppConfig.getContext(), info, info.mk(), info.gb());
    }

    public static String formatSizeDefault(long bytes) {
        // Passes true for z, so the caller always gets the pattern used for the z case.
        return formatSize(bytes, true);
    }

    /**
     * Picks a file name for a URL. An empty URL gives "". With z, the given name comes first, then
     * the URL's last path segment, then a fixed fallback. Without z, the segment comes first, then
     * the name, then the fallback. A segment that is empty or contains the marker string is never
     * used. For example, with name "Game" and a segment "app.apk" that passes the marker check, z
     * yields "Game" and no z yields "app.apk".
     */
    public static String resolveFileName(String url, String name, String str3, boolean z) {
        String fileName;
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        Uri uri = Uri.parse(url);
        if (z) {
            if (!TextUtils.isEmpty(name)) {
                fileName = name;
            } else if (TextUtils.isEmpty(uri.getLastPathSegment()) || uri.getLastPathSegment().contains(StringHelper.getString(""))) {
                fileName = StringHelper.getString("");
            } else {
                fileName = uri.getLastPathSegment();
            }
        } else {
            String lastPathSegment = (TextUtils.isEmpty(uri.getLastPathSegment()) || uri.getLastPathSegment().contains(StringHelper.getString(""))) ? "" : uri.getLastPathSegment();
            if (TextUtils.isEmpty(lastPathSegment)) {
                if (TextUtils.isEmpty(name)) {
                    fileName = StringHelper.getString("");
                } else {
                    fileName = name;
                }
            } else {
                fileName = lastPathSegment;
            }
        }
        // When str3 matches isSpecialValue and the name lacks the fixed ending, a suffix from
        // UiStringHelper is appended. Names that already end with it are returned unchanged.
        if (isSpecialValue(str3) && !fileName.endsWith(StringHelper.getString(""))) {
            return UiStringHelper.appendDecodedAndBuild("", UiStringHelper.newBuilderWithString(fileName));
        }
        return fileName;
    }

    /**
     * Splits the prefix on StringTokenizer's default whitespace and appends the path as one final
     * element, so spaces inside the path are never split. For example, prefix "a b" with path "/x
     * y" gives ["a", "b", "/x y"], and an empty prefix gives just [path].
     */
    private static String[] buildCommand(String prefix, String path) {
        StringTokenizer tokenizer = new StringTokenizer(prefix);
        String[] command = new String[tokenizer.countTokens() + 1];
        for (int k = 0; tokenizer.hasMoreTokens(); k++) {
            command[k] = tokenizer.nextToken();
        }
        command[command.length - 1] = path;
        return command;
    }

    /**
     * Null activities and ones already finishing are left alone. Any exception from finish is
     * passed to mq.d rather than thrown, so resolveAndStart always goes on.
     */
    public static void finishActivity(Activity activity) {
        try {
            if (activity != null) {
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        } catch (Exception e) {
            mq.d(e);
        }
    }

    /**
     * Empty text, malformed JSON and a missing or non-boolean key all yield false, because
     * optBoolean falls back to false.
     */
    public static boolean parseBooleanFlag(String json) {
        if (TextUtils.isEmpty(json)) {
            return false;
        }
        try {
            if (new JSONObject(json).optBoolean(StringHelper.getString(""), false)) {
                return true;
            }
        } catch (JSONException e) {
            mq.d(e);
        }
        return false;
    }

    /**
     * Checks at once that the record exists, that hg() equals the fixed string, and that the
     * directory, the name and the joined file are present. Any failure reports 2 and returns 2. On
     * success the Runnable below does the actual work, and the method returns 1 straight away.
     * That 1 means the work was handed off, not that anything was installed. The Runnable's real
     * outcome goes to reportInstallResult.
     */
    public static int installDownloadedFile(final Context context, final int downloadId, final boolean z) {
        final com.ss.android.socialbase.downloader.h.b downloadInfo = com.ss.android.socialbase.downloader.downloader.h.hc(context).gb(downloadId);
        if (downloadInfo != null) {
            if (StringHelper.getString("").equals(downloadInfo.hg())) {
                if (!TextUtils.isEmpty(downloadInfo.mk())) {
                    if (!TextUtils.isEmpty(downloadInfo.gb())) {
                        final File file = new File(downloadInfo.mk(), downloadInfo.gb());
                        if (file.exists()) {
                            com.ss.android.socialbase.downloader.downloader.b.hc(new Runnable() {
                                @Override
                                public void run() {
                                    // The secondary receiver is registered before the package is
                                    // read, so it is in place before any install or launch intent
                                    // is sent.
                                    DownloadStarter.getInstance().registerSecondaryReceiver();
                                    // Files in the app's data directory must be opened up before the installer can read them
                                    if (file.getPath().startsWith(Environment.getDataDirectory().getAbsolutePath())) {
                                        Process process = null;
                                        try {
                                            process = Runtime.getRuntime().exec(NotifyHelper.buildCommand(StringHelper.getString(""), file.getAbsolutePath()));
                                            // waitFor blocks this Runnable until the command
                                            // finishes. Failures are passed to mq.d and the
                                            // install still goes on. The finally block destroys
                                            // the process on every path.
                                            process.waitFor();
                                        } catch (Throwable th) {
                                            mq.d(th);
                                        } finally {
                                            if (process != null) {
                                                process.destroy();
                                            }
                                        }
                                    }
                                    PackageInfo packageInfo = null;
                                    Throwable readError = null;
                                    try {
                                        // An exception here is kept as readError rather than
                                        // thrown, so the callback below can report it as the
                                        // cause.
                                        packageInfo = NotifyHelper.getPackageInfoForFile(downloadInfo, file);
                                        if (packageInfo != null) {
                                            downloadInfo.hc(packageInfo.packageName);
                                        }
                                    } catch (Throwable error) {
                                        readError = error;
                                    }
                                    // The callback receives error 2001, with the read failure as
                                    // its cause, when no package could be read. Otherwise it
                                    // receives status 11 with no error.
                                    if (DownloadStarter.getInstance().callback != null) {
                                        if (packageInfo == null) {
                                            com.ss.android.socialbase.downloader.u.d downloadError = new com.ss.android.socialbase.downloader.u.d(2001, readError);
                                            DownloadStarter.getInstance().callback.onDownloadStatus(downloadInfo, downloadError, downloadError.d());
                                        } else {
                                            DownloadStarter.getInstance().callback.onDownloadStatus(downloadInfo, null, 11);
                                        }
                                    }
                                    // The archive holds another package than the one the task was created for
                                    boolean handledByHandler = false;
                                    // Runs only when the archive's package name differs from the
                                    // record's us() value. A null package skips the block, so
                                    // nothing here dereferences a missing package.
                                    if (packageInfo != null && !packageInfo.packageName.equals(downloadInfo.us())) {
                                        DownloadEventHandler downloadEventHandler = DownloadStarter.getInstance().handler;
                                        if (downloadEventHandler != null) {
                                            int downloadId = downloadInfo.h();
                                            downloadInfo.us();
                                            String newPackageName = packageInfo.packageName;
                                            Context handlerContext = downloadEventHandler.context;
                                            if (handlerContext != null) {
                                                com.ss.android.socialbase.downloader.h.b existingInfo = com.ss.android.socialbase.downloader.downloader.h.hc(handlerContext).gb(downloadId);
                                                // Only a stored record whose w() returns -3 is
                                                // changed. It is given the archive's package name,
                                                // and when ConfigManager is enabled its file is
                                                // deleted, tc is called with its id, and a
                                                // DownloadCompletionTask is posted.
                                                if (existingInfo != null && existingInfo.w() == -3) {
                                                    existingInfo.h(newPackageName);
                                                    ConfigManager configManager = ConfigManager.getInstance();
                                                    Context cleanupContext = downloadEventHandler.context;
                                                    if (configManager.isEnabled()) {
                                                        try {
                                                            File existingFile = new File(existingInfo.mk(), existingInfo.gb());
                                                            // Only an existing regular file is deleted. A delete
                                                            // error goes to mq.d and does not stop the
                                                            // completion task from being posted.
                                                            if (existingFile.isFile() && existingFile.exists()) {
                                                                existingFile.delete();
                                                            }
                                                        } catch (Exception e) {
                                                            mq.d(e);
                                                        }
                                                        // The main-thread Handler is created on first use
                                                        // and kept on ConfigManager, so
                                                        // DownloadCompletionTask always runs on the main
                                                        // looper.
                                                        if (configManager.mainHandler == null) {
                                                            configManager.mainHandler = new Handler(Looper.getMainLooper());
                                                        }
                                                        String url = existingInfo.tc();
                                                        com.ss.android.socialbase.downloader.downloader.h.hc(cleanupContext).tc(existingInfo.h());
                                                        configManager.mainHandler.post(new DownloadCompletionTask(configManager, url));
                                                    }
                                                }
                                            }
                                            // ConfigManager is read again here. Whenever a handler
                                            // is registered and ConfigManager is enabled, the
                                            // install is treated as handled, even if the handler's
                                            // context was null or the record was not at -3.
                                            if (ConfigManager.getInstance().isEnabled()) {
                                                handledByHandler = true;
                                            }
                                        }
                                        // When no enabled handler took the mismatch, the remote
                                        // task, if any, is told with code 8, the record and the
                                        // archive's package name.
                                        if (!handledByHandler) {
                                            com.ss.android.socialbase.downloader.c.s remoteTask = com.ss.android.socialbase.downloader.downloader.h.hc(context).tt(downloadInfo.h());
                                            if (remoteTask != null) {
                                                remoteTask.d(8, downloadInfo, packageInfo.packageName, "");
                                                DownloadHandlerFactory config = DownloadStarter.getInstance().config;
                                                if (config instanceof DownloadHandlerFactory && config == null) {
                                                    throw null;
                                                }
                                            }
                                        }
                                    }
                                    // Keeps 0 unless a later branch sets 1 for started or 2 for
                                    // handled or intercepted. A null launch intent that was not
                                    // intercepted therefore reports 0.
                                    int result = 0;
                                    if (!handledByHandler) {
                                        boolean[] zArr = new boolean[1];
                                        // When the setting allows it, the archive's package name
                                        // and version are written into the record's a() map under
                                        // two keys.
                                        if (packageInfo != null && com.ss.android.socialbase.downloader.uo.d.d(downloadInfo.h()).d(StringHelper.getString(""))) {
                                            downloadInfo.a().put(StringHelper.getString(""), packageInfo.packageName);
                                            downloadInfo.a().put(StringHelper.getString(""), packageInfo.versionCode);
                                        }
                                        Intent intent = null;
                                        boolean startedByService = false;
                                        // If an equal or newer copy is already installed, the
                                        // installed app is launched instead of the archive.
                                        // getLaunchIntentForPackage returns null when the package
                                        // has no launcher activity, and the result then stays 0.
                                        if (NotifyHelper.isInstalledNewer(context, downloadInfo, packageInfo)) {
                                            intent = context.getPackageManager().getLaunchIntentForPackage(packageInfo.packageName);
                                        } else {
                                            // The vendor service is tried only when z is false and
                                            // the setting is not 1. In every other case the code
                                            // goes straight to the standard install intent.
                                            if (!z) {
                                                boolean vendorServiceStarted = false;
                                                if (com.ss.android.socialbase.downloader.uo.d.d(downloadId).d(StringHelper.getString(""), 1) != 1) {
                                                    boolean vendorMatched;
                                                    // initRomVendor runs before each read of
                                                    // romVendorProp, and the property is compared with
                                                    // two vendor strings in turn.
                                                    RomUtils.initRomVendor();
                                                    if (StringHelper.getString("").equals(RomUtils.romVendorProp)) {
                                                        vendorMatched = true;
                                                    } else {
                                                        RomUtils.initRomVendor();
                                                        vendorMatched = StringHelper.getString("").equals(RomUtils.romVendorProp);
                                                    }
                                                    if (vendorMatched && com.ss.android.socialbase.downloader.e.tc.d(context, StringHelper.getString(""), StringHelper.getString(""))) {
                                                        Intent vendorIntent = new Intent();
                                                        vendorIntent.setComponent(new ComponentName(StringHelper.getString(""), StringHelper.getString("")));
                                                        Bundle bundle = new Bundle();
                                                        bundle.putInt(StringHelper.getString(""), 0);
                                                        bundle.putInt(StringHelper.getString(""), 256);
                                                        bundle.putString(StringHelper.getString(""), file.getPath());
                                                        bundle.putString(StringHelper.getString(""), StringHelper.getString(""));
                                                        vendorIntent.putExtras(bundle);
                                                        try {
                                                            // A startService failure leaves vendorServiceStarted
                                                            // false, so the code falls back to the standard
                                                            // install intent below.
                                                            context.startService(vendorIntent);
                                                            vendorServiceStarted = true;
                                                        } catch (Exception e) {
                                                            mq.d(e);
                                                            vendorServiceStarted = false;
                                                        }
                                                    }
                                                }
                                                if (vendorServiceStarted) {
                                                    // The record's a() map is marked TRUE so that later
                                                    // steps can tell that the vendor service took the
                                                    // install.
                                                    downloadInfo.a().put(StringHelper.getString(""), Boolean.TRUE);
                                                    startedByService = true;
                                                }
                                            }
                                            if (!startedByService) {
                                                com.ss.android.socialbase.downloader.c.sy uriProvider = com.ss.android.socialbase.downloader.downloader.h.hc(context).mq(downloadInfo.h());
                                                String authority = DownloadStarter.getInstance().name;
                                                // Uses the per-download URI provider and
                                                // DownloadStarter's name as the authority, with
                                                // buildFileUri's fallbacks. A null URI means no
                                                // intent and a result of 0.
                                                Uri fileUri = NotifyHelper.buildFileUri(downloadInfo.h(), uriProvider, context, authority, file);
                                                if (fileUri != null) {
                                                    intent = new Intent(StringHelper.getString(""));
                                                    intent.addFlags(1);
                                                    intent.setDataAndType(fileUri, StringHelper.getString(""));
                                                    if (DownloadStarter.getInstance().handler != null) {
                                                        downloadInfo.h();
                                                        AppContext.onInstallIntentCreated();
                                                    }
                                                    com.ss.android.socialbase.downloader.c.s remoteTask2 = com.ss.android.socialbase.downloader.downloader.h.hc(context).tt(downloadInfo.h());
                                                    boolean interceptedByTask = false;
                                                    if (remoteTask2 != null) {
                                                        // The remote task may claim the install. If d(z)
                                                        // returns true, the intent is dropped and the result
                                                        // becomes 2.
                                                        interceptedByTask = remoteTask2.d(z);
                                                    }
                                                    // A one-element array records whether the remote
                                                    // task claimed the install, and the result selection
                                                    // below reads it.
                                                    zArr[0] = interceptedByTask;
                                                    if (zArr[0]) {
                                                        intent = null;
                                                    }
                                                } else {
                                                    intent = null;
                                                }
                                            }
                                        }
                                        // Result selection: the vendor service gives 1, a claimed
                                        // install with no intent gives 2, an unclaimed null intent
                                        // keeps 0, and an intent goes on to be launched.
                                        if (startedByService) {
                                            result = 1;
                                        } else if (intent == null) {
                                            if (zArr[0]) {
                                                result = 2;
                                            }
                                        } else {
                                            // Android requires FLAG_ACTIVITY_NEW_TASK to start an
                                            // activity from a Context that is not an Activity,
                                            // such as the one this Runnable holds.
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            // The boolean extra is added only when fu() is
                                            // positive and the per-download setting equals 1.
                                            if (downloadInfo.fu() > 0 && com.ss.android.socialbase.downloader.uo.d.d(downloadInfo.h()).d(StringHelper.getString(""), 0) == 1) {
                                                intent.putExtra(StringHelper.getString(""), true);
                                            }
                                            // If UnknownSourceGuard.processDownloadAction returns
                                            // true, it took the intent, the result counts as 1 and
                                            // launchIntent is not called. Otherwise launchIntent
                                            // decides between 1 and 0.
                                            if (zArr[0] || !UnknownSourceGuard.processDownloadAction(context, downloadInfo, intent, z)) {
                                                result = NotifyHelper.launchIntent(context, intent);
                                            } else {
                                                result = 1;
                                            }
                                        }
                                    } else {
                                        result = 2;
                                    }
                                    // downloadOptions is notified only after a success code of 1.
                                    // Codes 0 and 2 skip it.
                                    if (result == 1 && DownloadStarter.getInstance().downloadOptions != null) {
                                        DownloadStarter.getInstance().downloadOptions.d(downloadInfo, null);
                                    }
                                    // Every path through the Runnable ends here, so each scheduled
                                    // install reports exactly one result.
                                    NotifyHelper.reportInstallResult(downloadInfo, z, result);
                                }
                            });
                            return 1;
                        }
                    }
                }
            }
        }
        // A null record also reaches this line. reportInstallResult skips a null record, so the
        // caller still gets 2 but nothing is reported.
        reportInstallResult(downloadInfo, z, 2);
        return 2;
    }

    /**
     * Needs API 26 or later for NotificationChannel. The channel is created silent, with no sound
     * and no badge, and registered only on the first call. Errors go to mq.d. The fixed
     * StringHelper string is returned whether or not creation succeeded.
     */
    @TargetApi(26)
    public static String ensureNotificationChannel(@NonNull Context context) {
        try {
            if (channel == null) {
                channel = new NotificationChannel(StringHelper.getString(""), StringHelper.getString(""), NotificationManager.IMPORTANCE_DEFAULT);
                channel.setSound(null, null);
                channel.setShowBadge(false);
                ((NotificationManager) context.getSystemService(StringHelper.getString(""))).createNotificationChannel(channel);
            }
        } catch (Throwable th) {
            mq.d(th);
        }
        return StringHelper.getString("");
    }

    /**
     * Builds a JSON object with z encoded as 1 or 2, the result code and the record's z() value,
     * then passes it, the record id and an event key to b.y().d. A failed put is caught, and the
     * object is still sent with the fields added before it. A null record sends nothing.
     */
    public static void reportInstallResult(com.ss.android.socialbase.downloader.h.b downloadInfo, boolean z, int result) {
        if (downloadInfo != null) {
            JSONObject params = new JSONObject();
            try {
                params.put(StringHelper.getString(""), z ? 1 : 2);
                params.put(StringHelper.getString(""), result);
                params.put(StringHelper.getString(""), downloadInfo.z());
            } catch (Exception e) {
                mq.d(e);
            }
            com.ss.android.socialbase.downloader.downloader.b.y().d(downloadInfo.h(), StringHelper.getString(""), params);
        }
    }
}
