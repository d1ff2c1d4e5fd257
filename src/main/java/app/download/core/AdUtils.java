/*
 * Static helpers for a download and ad layer. They turn download state, per-download config and
 * device settings into JSON and hand it to the DownloadEventReporter singleton, often together
 * with a snapshot taken from DownloadCache. They decide whether a dialog is started through
 * TTDelegateActivity, and they remove stale downloaded files by age. Other helpers decode, scale,
 * rotate and save bitmaps, and send payment data over HTTP or as uploads. State shared between
 * calls sits in four static fields: prefs must be assigned before the preference helpers run, and
 * the loading dialog and two callbacks are set here for later use.
 */
package app.download.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.bytedance.msdk.adapter.ks.base.MediationAdLoaderBaseFunction;
import com.bytedance.msdk.adapter.ks.base.config.MApiIMediationViewBinderReversal;
import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;
import com.bytedance.msdk.adapter.ks.base.config.MediationViewBinder;
import com.bytedance.msdk.adapter.ks.base.utils.MediationApiLog;
import com.bytedance.app.system.RomUtils;
import com.bytedance.sdk.component.utils.mq;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.model.AdExposureFailedReason;
import com.qq.e.comm.constants.CustomPkgConstants;
import com.qq.e.comm.constants.Sig;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.util.GDTLogger;
import com.sdk.globals.payment.bean.HistoryOrderListBean;
import com.sdk.globals.payment.bean.ServerTimeDataBean;
import com.sdk.globals.payment.bean.UserInfo;
import com.ss.android.downloadlib.activity.TTDelegateActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static members, so the four static fields act as process-wide state that every caller
 * shares.
 */
@SuppressLint("AnnotateVersionCheck")
public final class AdUtils {

    /**
     * Must be assigned before the preference helpers run. The two getters catch any exception,
     * including the one from a null field, and putLongPref catches too; putStringPref has no
     * catch.
     */
    public static SharedPreferences prefs;

    /**
     * Holds the dialog created by the most recent showLoadingDialog call. dismissLoadingDialog
     * dismisses it and sets the field back to null.
     */
    public static LoadingDialog loadingDialog;

    /**
     * Replaced with a new DownloadStopTask each time tryStartBidding gets as far as starting a
     * dialog.
     */
    public static PromptCallback clientBiddingCallback;

    /**
     * Assigned only when tryStartBidding runs in optional-dialog mode with a non-null listener. In
     * any other case it keeps whatever value it held before.
     */
    public static DialogActionListener biddingCallback;

    /**
     * The event JSON carries a single status field. If putting that field fails, the error is
     * logged and the event is still dispatched, with an empty object.
     */
    public static void reportStatusById(int status, long downloadId) {
        JSONObject json = new JSONObject();
        try {
            json.putOpt(StringHelper.getString(""), status);
        } catch (Exception e) {
            mq.d(e);
        }
        // Resolves the task from DownloadCache by id at dispatch time, so the event carries the
        // cached snapshot for that download.
        DownloadEventReporter.SingletonHolder.instance.dispatchEvent(
                null,
                StringHelper.getString(""),
                json,
                DownloadCache.SingletonHolder.instance.getSnapshot(downloadId)
        );
    }

    /**
     * Same as reportStatusById, except the caller supplies the task, so there is no cache lookup.
     */
    public static void reportStatusWithCallback(int status, DownloadRequest2 task) {
        JSONObject json = new JSONObject();
        try {
            json.putOpt(StringHelper.getString(""), status);
        } catch (Exception e) {
            mq.d(e);
        }
        DownloadEventReporter.SingletonHolder.instance.dispatchEvent(
                null,
                StringHelper.getString(""),
                json,
                task
        );
    }

    /**
     * Writes allowSilent as 1 or 0, then flagValue. If the first put throws, the second is skipped
     * and the object is left partly filled.
     */
    public static void putDownloadFlags(DownloadInfo downloadInfo, JSONObject json) {
        try {
            json.put(StringHelper.getString(""), downloadInfo.allowSilent ? 1 : 0);
            json.put(StringHelper.getString(""), downloadInfo.flagValue);
        } catch (Throwable e) {
            mq.d(e);
        }
    }

    /**
     * The cached snapshot is used directly, so getSnapshot must not return null. Invalid tasks
     * produce no event.
     */
    public static void reportFailure(String errorReason, long downloadId) {
        DownloadRequest2 task = DownloadCache.SingletonHolder.instance.getSnapshot(downloadId);
        if (!task.isInvalid()) {
            // The reason is stored on the task's model before dispatch, because this event passes
            // no JSON of its own and the reporter reads the message from the task.
            task.nativeModel.errorMessage = errorReason;
            DownloadEventReporter.SingletonHolder.instance.dispatchEvent(
                    null,
                    StringHelper.getString(""),
                    null,
                    task
            );
        }
    }

    /**
     * Each system property read by reflection is cached in a static field of PackageUtils2 on
     * first use and reused on later calls. Every boolean is written as 1 for true and 2 for false.
     * If any put throws, the keys after it are not written.
     */
    public static void putDeviceInfo(@NonNull JSONObject json) {
        try {
            json.putOpt(StringHelper.getString(""), PackageUtils2.getCachedSystemPropertyA());
            // Lazy initialisation: the reflection lookup runs only while the cached value is still
            // null.
            if (PackageUtils2.cachedConfigValue == null) {
                PackageUtils2.cachedConfigValue = PackageUtils2.getSystemPropertyByReflection(StringHelper.getString(""));
            }
            json.putOpt(StringHelper.getString(""), PackageUtils2.cachedConfigValue);
            if (PackageUtils2.cachedFallbackValue == null) {
                PackageUtils2.cachedFallbackValue = PackageUtils2.getSystemPropertyByReflection(StringHelper.getString(""));
            }
            json.putOpt(StringHelper.getString(""), PackageUtils2.cachedFallbackValue);
            Context context = AppContext.getContext();
            // With no application context this flag stays false and is written as 2.
            boolean unknownSourceVerification = false;
            if (context != null) {
                boolean matchResult = PackageUtils2.isMatchingPrefix(PackageUtils2.getCachedSystemPropertyB(), PackageUtils2.getCachedSystemPropertyA());
                ContentResolver cr = context.getContentResolver();
                // The default for a missing setting depends on whether the property prefix
                // matches: 1 when it matches, 0 otherwise. So with no match, a missing setting
                // reads as 0 and can set the flag.
                int verifyApps = matchResult ? Settings.Secure.getInt(cr, StringHelper.getString(""), 1) : Settings.Secure.getInt(cr, StringHelper.getString(""), 0);
                // The flag needs both the setting read as 0 and the process check passing.
                if (verifyApps == 0 && PackageUtils2.isProcessCheckPassed()) {
                    unknownSourceVerification = true;
                }
            }
            json.putOpt(StringHelper.getString(""), unknownSourceVerification ? 1 : 2);
            json.putOpt(StringHelper.getString(""), PackageUtils2.isProcessCheckPassed() ? 1 : 2);
            json.putOpt(StringHelper.getString(""), PackageUtils2.getCachedSystemPropertyB());
            // Reset so that the second setting check starts from false and cannot reuse the first
            // result.
            unknownSourceVerification = false;
            Context context2 = AppContext.getContext();
            if (context2 != null) {
                ContentResolver cr2 = context2.getContentResolver();
                // Here a missing setting always reads as 1, which keeps the flag at 2 unless the
                // setting is present and set to 0.
                int globalVerifyApps = Settings.Secure.getInt(cr2, StringHelper.getString(""), 1);
                if (globalVerifyApps == 0 && PackageUtils2.isTrustedProcess()) {
                    unknownSourceVerification = true;
                }
            }
            json.putOpt(StringHelper.getString(""), unknownSourceVerification ? 1 : 2);
            json.putOpt(StringHelper.getString(""), PackageUtils2.isTrustedProcess() ? 1 : 2);
        } catch (Exception e) {
            mq.d(e);
        }
    }

    /**
     * Returns at once on null JSON. Otherwise it adds one entry per listed package that resolves
     * to app info, then an install-permission flag.
     */
    public static void putInstalledApps(JSONObject json, int downloadId) {
        if (json == null) {
            return;
        }
        // Package names come from a JSON array in the per-download config for this id. A null
        // array skips the loop but still writes the flag.
        JSONArray siblingApps = com.ss.android.socialbase.downloader.uo.d.d(downloadId).u(StringHelper.getString(""));
        if (siblingApps != null) {
            try {
                for (int index = 0; index < siblingApps.length(); index++) {
                    String packageName = siblingApps.getString(index);
                    AppInfo info = AppInfoHelper.getAppInfoOrNull(packageName);
                    if (info != null) {
                        // The key is the package name rewritten by replaceAll. The value joins
                        // info.code and info.summary around a separator string.
                        json.put(packageName.replaceAll(StringHelper.getString(""), StringHelper.getString("")),
                                info.code + StringHelper.getString("") + info.summary);
                    }
                }
            } catch (Throwable e) {
                mq.d(e);
            }
        }
        try {
            // Written as 1 when an install request is allowed and 2 otherwise. Errors here are
            // ignored, so the key may be missing.
            boolean canRequestInstall = UnknownSourceGuard.canRequestInstall(com.ss.android.socialbase.downloader.downloader.b.tr());
            json.put(StringHelper.getString(""), canRequestInstall ? 1 : 2);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Returns true only when a dialog was actually started. The gating event is reported before
     * most checks, so it is sent even when a later check returns false. Only a null sdkInfo
     * returns before any event.
     */
    public static boolean tryStartBidding(DownloadInfo downloadInfo,
                                          com.ss.android.socialbase.downloader.h.b sdkInfo,
                                          int status,
                                          RecordCallback activityCallback,
                                          boolean dialogOptional,
                                          DialogActionListener dialogCallback) {
        if (sdkInfo == null) {
            DownloadLogger.Holder.INSTANCE.log(true, StringHelper.getString(""));
            return false;
        }
        int id = sdkInfo.h();
        boolean isActive;
        // In both modes, active means the resolved config value is exactly 1 and
        // downloadInfo.isActive is set.
        if (dialogOptional) {
            isActive = (PackageUtils2.resolveDownloadConfig(downloadInfo).d(StringHelper.getString(""), 0) == 1) && downloadInfo.isActive;
        } else {
            isActive = (PackageUtils2.resolveDownloadConfig(downloadInfo).d(StringHelper.getString(""), 0) == 1) && downloadInfo.isActive;
        }
        JSONObject eventJson = new JSONObject();
        try {
            eventJson.putOpt(StringHelper.getString(""), isActive ? 1 : 0);
        } catch (Exception e) {
            mq.d(e);
        }
        // The event name depends on the mode, but the payload is the same isActive flag, written
        // as 1 or 0.
        if (dialogOptional) {
            DownloadEventReporter.SingletonHolder.instance.reportEventWithExtra(StringHelper.getString(""), eventJson, downloadInfo);
        } else {
            DownloadEventReporter.SingletonHolder.instance.reportEventWithExtra(StringHelper.getString(""), eventJson, downloadInfo);
        }
        if (!isActive) {
            return false;
        }
        // Statuses outside 1 to 5, 7 and 8 never open a dialog.
        if (!isValidStatus(status)) {
            return false;
        }
        if (com.ss.android.socialbase.downloader.e.an.hc(AppContext.getContext())) {
            return false;
        }
        // Only the mandatory mode is blocked by sdkInfo.to(). Optional mode skips this check.
        if (!dialogOptional && sdkInfo.to()) {
            return false;
        }
        // The callbacks are stored in static fields before the activity starts, so they are
        // already in place when the dialog later looks for them.
        clientBiddingCallback = new DownloadStopTask(id, dialogOptional, downloadInfo, activityCallback);
        if (dialogOptional && dialogCallback != null) {
            biddingCallback = new TrackedFile(downloadInfo, dialogCallback);
        }
        // Optional mode uses dialog type 19 with one string argument. Mandatory mode uses type 5
        // with all strings empty.
        if (dialogOptional) {
            TTDelegateActivity.startDialog(downloadInfo, 19, "", "", "", StringHelper.getString(""));
        } else {
            TTDelegateActivity.startDialog(downloadInfo, 5, "", "", "", "");
        }
        return true;
    }

    /**
     * Builds a VipInfo with a random password, serialises and encodes it, then uploads it under a
     * random file name. PayGuideCallback receives the file name, the info and the listener once
     * the upload finishes.
     */
    public static void submitVipInfo(PayGuideListener guideListener) {
        String fileName = DeviceIdUtils.randomString();
        String encryptedUrl = DeviceIdUtils.randomString();
        UserInfo.VipInfo vipInfo = new UserInfo.VipInfo();
        vipInfo.setVipPwd(encryptedUrl);
        vipInfo.setVipType(VipConfig.getVipType());
        // Valid days by type: 1 gives 99999, 2 gives 365, 3 gives 31, and any other type gives 0.
        switch (VipConfig.getVipType()) {
            case 1 -> vipInfo.setVipValidDays(99999);
            case 2 -> vipInfo.setVipValidDays(365);
            case 3 -> vipInfo.setVipValidDays(31);
            default -> vipInfo.setVipValidDays(0);
        }
        String originalUrl = DeviceIdUtils.encodeString(DeviceIdUtils.toJsonObject(vipInfo).toString());
        // The remote path comes from a format pattern with the random file name put in.
        uploadFile(String.format(StringHelper.getString(""), fileName), originalUrl, new PayGuideCallback(fileName, vipInfo, guideListener));
    }

    /**
     * Returns null when no size can be found or the target size is not positive. Otherwise it
     * returns a new bitmap scaled to fit inside maxWidth by maxHeight with the aspect ratio kept,
     * then turned by the EXIF orientation.
     */
    public static Bitmap decodeScaledBitmap(Context context, Uri uri, float maxWidth, float maxHeight, Bitmap.Config config) {
        String pathName = UriUtils.getFileName(context, uri);
        Bitmap originalBitmap;
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // Bounds-only decoding fills opt.outWidth and opt.outHeight without allocating pixels.
        // They read -1 when the decoder cannot read the header.
        opt.inJustDecodeBounds = true;
        originalBitmap = BitmapFactory.decodeFile(pathName, opt);
        if (originalBitmap == null) {
            try {
                InputStream inputStream = new FileInputStream(pathName);
                BitmapFactory.decodeStream(inputStream, null, opt);
                inputStream.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        int srcWidth = opt.outWidth;
        int srcHeight = opt.outHeight;
        // A fallback for headers the decoder cannot read. The two EXIF attributes default to 1
        // when missing.
        if (srcWidth == -1 || srcHeight == -1) {
            try {
                ExifInterface exifInterface = new ExifInterface(pathName);
                srcHeight = exifInterface.getAttributeInt(StringHelper.getString(""), 1);
                srcWidth = exifInterface.getAttributeInt(StringHelper.getString(""), 1);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // 宽高仍无效时完整解码一次以获取尺寸，失败则返回空
        if (srcWidth <= 0 || srcHeight <= 0) {
            Bitmap fullBitmap = BitmapFactory.decodeFile(pathName);
            if (fullBitmap == null) {
                return null;
            }
            srcWidth = fullBitmap.getWidth();
            srcHeight = fullBitmap.getHeight();
        }
        // Example: a 4000x3000 source with a 1080x1920 limit gives a source ratio of 1.33 against
        // 0.5625.
        float srcAspect = (float) srcWidth / (float) srcHeight;
        float dstAspect = (float) maxWidth / (float) maxHeight;
        //如果原尺寸大于设定的尺寸
        if (srcHeight > maxHeight || srcWidth > maxWidth) {
            // A narrower source is limited by height and a wider one by width. For 4000x3000 into
            // 1080x1920 the width wins: height = 1080/4000*3000 = 810 and width = 1080.
            if (srcAspect < dstAspect) {
                //如果比例小于设定比例
                srcWidth = (int) (maxHeight / srcHeight * srcWidth);
                srcHeight = (int) maxHeight;
            } else if (srcAspect > dstAspect) {
                //如果比例大于设定比例
                srcHeight = (int) (maxWidth / srcWidth * srcHeight);
                srcWidth = (int) maxWidth;
            } else {
                //如果等于设定比例
                srcWidth = (int) maxWidth;
                srcHeight = (int) maxHeight;
            }
        }
        // The first sample estimate is the smaller rounded ratio between the decoded bounds and
        // the target. For 3000/810 = 3.70 and 4000/1080 = 3.70, both round to 4, so the rate is 4.
        int sideSampleRate = 1;
        if (opt.outHeight > srcHeight || opt.outWidth > srcWidth) {
            int heightRatio = Math.round((float) opt.outHeight / (float) srcHeight);
            int widthRatio = Math.round((float) opt.outWidth / (float) srcWidth);
            sideSampleRate = Math.min(heightRatio, widthRatio);
        }
        // maxWidth and maxHeight are reused here as pixel counts: the source area, and twice the
        // target area.
        maxWidth = (float) (opt.outWidth * opt.outHeight);
        maxHeight = (float) (srcWidth * srcHeight * 2);
        //逐步增大采样率，直到像素数不超过目标尺寸的两倍
        while (maxWidth / (float) (sideSampleRate * sideSampleRate) > maxHeight) {
            ++sideSampleRate;
        }
        opt.inSampleSize = sideSampleRate;
        // Bounds mode is turned off so that the next decode allocates pixels at the chosen sample
        // size, and a 16 KB scratch buffer is given to the decoder.
        opt.inJustDecodeBounds = false;
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        int MIN_WRITE_BUFF_SIZE = 16384;
        opt.inTempStorage = new byte[MIN_WRITE_BUFF_SIZE];
        //解码图片
        try {
            originalBitmap = BitmapFactory.decodeFile(pathName, opt);
            if (originalBitmap == null) {
                InputStream inputStream = new FileInputStream(pathName);
                BitmapFactory.decodeStream(inputStream, null, opt);
                inputStream.close();
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // 原始图片宽度
        int originalWidth = opt.outWidth;
        // 原始图片高度
        int originalHeight = opt.outHeight;
        Bitmap resizedBitmap = null;
        if (srcHeight > 0 && srcWidth > 0) {
            try {
                resizedBitmap = Bitmap.createBitmap(srcWidth, srcHeight, config);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
            // The sampled bitmap is drawn through a matrix that stretches it to the exact target.
            // In the example both scales are 1080/1000 = 810/750 = 1.08.
            Canvas canvas = new Canvas(resizedBitmap);
            // 缩放宽度比率
            float scaleRateWidth = (float) srcWidth / originalWidth;
            // 缩放高度比率
            float scaleRateHeight = (float) srcHeight / originalHeight;
            Matrix matrix = new Matrix();
            matrix.setScale(scaleRateWidth, scaleRateHeight, 0, 0);
            canvas.setMatrix(matrix);
            Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
            canvas.drawBitmap(originalBitmap, 0, 0, paint);
            try {
                ExifInterface exifInterface = new ExifInterface(pathName);
                // Only 90, 180 and 270 add a rotation. Any other orientation uses the identity
                // matrix, which still copies the bitmap, with filtering on.
                int attribute = exifInterface.getAttributeInt(StringHelper.getString(""), ExifInterface.ORIENTATION_UNDEFINED);
                Matrix rotationMatrix = new Matrix();
                if (attribute == ExifInterface.ORIENTATION_ROTATE_90) {
                    rotationMatrix.postRotate(90f);
                } else if (attribute == ExifInterface.ORIENTATION_ROTATE_180) {
                    rotationMatrix.postRotate(180f);
                } else if (attribute == ExifInterface.ORIENTATION_ROTATE_270) {
                    rotationMatrix.postRotate(270f);
                }
                resizedBitmap = Bitmap.createBitmap(resizedBitmap, 0, 0, resizedBitmap.getWidth(), resizedBitmap.getHeight(), rotationMatrix, true);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return resizedBitmap;
    }

    /**
     * Sends an asynchronous GET to a fixed URL. ServiceBinding parses the reply into
     * ServerTimeDataBean, and ServerTimeCallback passes the result on to the caller's handler.
     */
    public static void requestServerTime(ResponseHandler2<ServerTimeDataBean> callback) {
        String url = StringHelper.getString("");
        ServerTimeCallback wrappedCallback = new ServerTimeCallback(callback);
        HttpUtil.enqueue(HttpRequestFactory.buildGetRequest(url, null),
                new ResponseCallback(new ServiceBinding(wrappedCallback, ServerTimeDataBean.class)));
    }

    /**
     * Walks the downloader's records for one key. A file is deleted once it is older than its
     * retention time. A younger file is deleted only when the same or a newer version of its
     * package is already installed.
     */
    public static void cleanExpiredPackages() {
        List<com.ss.android.socialbase.downloader.h.b> appDownloadsList =
                com.ss.android.socialbase.downloader.downloader.h.hc(AppContext.getContext())
                        .hc(StringHelper.getString(""));

        if (appDownloadsList != null && appDownloadsList.size() > 0) {
            for (int i = 0; i < appDownloadsList.size(); i++) {
                com.ss.android.socialbase.downloader.h.b info = appDownloadsList.get(i);
                if (info != null) {
                    // The file path is the record's directory plus its file name. Records whose
                    // file no longer exists are skipped.
                    String filePath = info.mk() + File.separator + info.gb();

                    File file = new File(filePath);
                    if (file.exists()) {
                        long fileM = System.currentTimeMillis() - file.lastModified();

                        int time = com.ss.android.socialbase.downloader.uo.d.d(info.h())
                                .d(StringHelper.getString(""), 0);
                        // Retention is configured in hours per download id. Zero or a missing
                        // value falls back to 7 days, so 24 gives 86,400,000 ms and 0 gives
                        // 604,800,000 ms.
                        long saveTimeMs = time * DateUtils.HOUR_IN_MILLIS;
                        if (saveTimeMs <= 0) {
                            saveTimeMs = 7 * DateUtils.DAY_IN_MILLIS;
                        }
                        // Files at or past the retention age take this default and are deleted
                        // without the install check.
                        boolean shouldDelete = true;
                        if (fileM < saveTimeMs) {
                            // 未过期时，仅当已安装相同或更高版本才删除
                            boolean isValid = false;
                            Context context = AppContext.getContext();
                            try {
                                if (context == null || filePath == null || TextUtils.isEmpty(filePath)) {
                                    isValid = false;
                                } else {
                                    File apk = new File(filePath);
                                    if (!apk.exists()) {
                                        isValid = false;
                                    } else {
                                        // Reads the package name and versionCode from inside the
                                        // archive. An archive that cannot be parsed yields null
                                        // and the file is kept.
                                        PackageInfo newApkInfo = context.getPackageManager().getPackageArchiveInfo(apk.getAbsolutePath(), 0);
                                        if (newApkInfo == null) {
                                            isValid = false;
                                        } else {
                                            String pkgName = newApkInfo.packageName;
                                            int versionCode = newApkInfo.versionCode;
                                            PackageInfo appPkgInfo = null;
                                            try {
                                                appPkgInfo = context.getPackageManager().getPackageInfo(pkgName, 0);
                                            } catch (PackageManager.NameNotFoundException ignore) {
                                            }
                                            // Example: archive version 5 with version 7 installed
                                            // means delete. If the package is not installed, or
                                            // only version 4 is, the file is kept.
                                            isValid = appPkgInfo != null && versionCode <= appPkgInfo.versionCode;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                mq.d(e);
                                isValid = false;
                            }
                            if (!isValid) {
                                shouldDelete = false;
                            }
                        }
                        if (shouldDelete) {
                            clearFile(file);
                        }
                    }
                }
            }
        }
    }

    /**
     * True only when the package manager returns info for a fixed package name. A missing package
     * throws NameNotFoundException, which counts as not installed.
     */
    public static boolean isAppInstalled(Context context) {
        boolean installed = false;
        String pkgName = StringHelper.getString("");
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(pkgName, 0);
            if (info == null) {
                installed = false;
            } else {
                installed = true;
            }
        } catch (Exception e) {
        }
        return installed;
    }

    /**
     * 复制asset文件当插件文件
     */
    public static void copyAssetPlugin(Context context, File destPluginFile, File v2File) throws Exception {
        // Fails with an exception when the expected asset is missing. Otherwise it writes a
        // version-and-signature line to v2File, then copies the plugin asset into destPluginFile,
        // decoding it on the way when a key is configured. It throws if the final step returns
        // false.
        final AssetManager assetManager = context.getAssets();
        InputStream inputStream = null;
        FileOutputStream fos = null;
        boolean result = false;
        try {
            String existedFiles[] = assetManager.list(com.qq.e.comm.managers.plugin.h.a());
            // Arrays.binarySearch returns a negative value when the name is absent. The exception
            // message then lists the directory contents, or a fixed text when the directory is
            // empty.
            if (Arrays.binarySearch(existedFiles, StringHelper.getString("")) < 0) {
                String assetsStr = existedFiles == null || existedFiles.length <= 0 ? StringHelper.getString("") : TextUtils.join(StringHelper.getString(""), existedFiles);
                GDTLogger.e(StringHelper.getString("") + assetsStr);
                throw new Exception(StringHelper.getString("") + assetsStr);
            }
            //复制插件文件
            final String assetPluginPath = StringHelper.getString("") + File.separator + StringHelper.getString("");
            String signature = Sig.ASSET_PLUGIN_SIG == null ? "" : Sig.ASSET_PLUGIN_SIG;
            //写签名到文件
            com.qq.e.comm.managers.plugin.h.c(context);
            // The line written is the built-in plugin version, a separator and the signature,
            // which is empty when Sig.ASSET_PLUGIN_SIG is null.
            com.qq.e.comm.managers.plugin.h.e(SDKStatus.getBuildInPluginVersion() + StringHelper.getString("") + signature, v2File);

            // With no key the asset is copied by the plugin helper as it is. With a key, the
            // stream is decoded here while it is copied.
            if (TextUtils.isEmpty(CustomPkgConstants.getAssetPluginXorKey())) {
                result = com.qq.e.comm.managers.plugin.h.a(assetManager.open(assetPluginPath), destPluginFile);
            } else {
                inputStream = assetManager.open(assetPluginPath);
                if (!destPluginFile.canWrite()) {
                    destPluginFile.setWritable(true);
                }
                fos = new FileOutputStream(destPluginFile);
                byte[] buffer = CustomPkgConstants.getAssetPluginXorKey().getBytes(Charset.forName(StringHelper.getString("")));
                byte[] b = new byte[1024];
                int len;
                // totalWrite counts bytes across all 1024-byte reads, so the skip of the first 64
                // bytes holds even if the first read is short.
                int totalWrite = 0;
                int keyIndex = 0;
                while ((len = inputStream.read(b)) > 0) {
                    for (int i = 0; i < len; i++) {
                        if (totalWrite++ < 64) {
                            continue;
                        }
                        // 跳过前64字节，其余字节与密钥循环异或
                        b[i] = (byte) (b[i] ^ buffer[keyIndex % buffer.length]);
                        // keyIndex advances only for transformed bytes, so byte 64 uses key[0] and
                        // byte 65 uses key[1]. With a 3-byte key, byte 67 wraps back to key[0].
                        keyIndex++;
                    }
                    fos.write(b, 0, len);
                }
                result = true;
            }
            if (result) {
                // Success depends on what the helper returns for the written file, not only on the
                // copy finishing.
                result = com.qq.e.comm.managers.plugin.h.f(destPluginFile, context);
            }
        } catch (Throwable t) {
            GDTLogger.e(StringHelper.getString(""), t);
            // The error is logged and rethrown unchanged. The finally block still closes both
            // streams, whichever branch opened them.
            throw t;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }

            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
        if (!result) {
            throw new Exception(StringHelper.getString(""));
        }
    }

    /**
     * True in two cases. One is when the slot's extra object asks for client bidding with an
     * Integer 1 and the loader reports client bidding. The other is when it asks for server
     * bidding with an Integer 1 and the loader's bidding type is 0. Null inputs give false.
     */
    public static boolean isClientBiddingEnabled(MediationAdLoaderBaseFunction mediationAdLoadBase,
                                                 MediationAdSlotValueSet slotValueSet) {
        if (mediationAdLoadBase == null || slotValueSet == null) {
            return false;
        }
        boolean isClientBiddingRequest = false;
        // Values that are not Integer, such as Long or String, are ignored and count as not
        // requested.
        if (slotValueSet.getExtraObject() != null &&
                slotValueSet.getExtraObject().get(StringHelper.getString("")) instanceof Integer) {
            int isAdClientBidding = (int) slotValueSet.getExtraObject().get(StringHelper.getString(""));
            if (isAdClientBidding == 1) {
                isClientBiddingRequest = true;
            }
        }
        boolean isRemoteClientBinding = mediationAdLoadBase.isClientBidding();
        boolean isServerBiddingRequest = false;
        if (slotValueSet.getExtraObject() != null &&
                slotValueSet.getExtraObject().get(StringHelper.getString("")) instanceof Integer) {
            int isAdServerBidding = (int) slotValueSet.getExtraObject().get(StringHelper.getString(""));
            if (isAdServerBidding == 1) {
                isServerBiddingRequest = true;
            }
        }
        boolean isRemoteServerBinding = false;
        // If getBiddingType throws, server bidding counts as not available rather than failing the
        // whole check.
        try {
            if (mediationAdLoadBase.getBiddingType() == 0) {
                isRemoteServerBinding = true;
            }
        } catch (Throwable e) {
        }
        return (isClientBiddingRequest && isRemoteClientBinding) || (isServerBiddingRequest && isRemoteServerBinding);
    }

    /**
     * If reading the SDK version throws, a fixed fallback string is used. Either string being
     * empty gives false. The comparison uses String.compareTo, which compares character by
     * character.
     */
    public static boolean isSdkVersionAtLeast(String minVersion) {
        String sdkVersion;
        try {
            sdkVersion = KsAdSDK.getSDKVersion();
        } catch (Throwable e) {
            sdkVersion = StringHelper.getString("");
        }
        return !TextUtils.isEmpty(sdkVersion) && !TextUtils.isEmpty(minVersion) && sdkVersion.compareTo(minVersion) >= 0;
    }

    /**
     * Same lookup as isAppInstalled, against the package name fixed in this method: non-null
     * package info means installed, and any exception means not installed.
     */
    public static boolean isPackageInstalled(Context context) {
        boolean installed = false;
        String pkgName = StringHelper.getString("");
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(pkgName, 0);
            if (info == null) {
                installed = false;
            } else {
                installed = true;
            }
        } catch (Exception e) {
        }
        return installed;
    }

    /**
     * Writes eight download fields, then two extra fields from the first cached DownloadInfo with
     * the same download id, then three device flags as 1 or 2. The three flags are written even
     * when downloadInfo is null.
     */
    public static void putDownloadInfo(com.ss.android.socialbase.downloader.h.b downloadInfo, JSONObject json) {
        try {
            if (downloadInfo != null) {
                json.putOpt(StringHelper.getString(""), downloadInfo.mb());
                json.putOpt(StringHelper.getString(""), downloadInfo.js());
                json.putOpt(StringHelper.getString(""), downloadInfo.fj());
                json.putOpt(StringHelper.getString(""), downloadInfo.tt());
                json.putOpt(StringHelper.getString(""), downloadInfo.f());
                json.putOpt(StringHelper.getString(""), downloadInfo.mk());
                json.putOpt(StringHelper.getString(""), downloadInfo.gb());
                json.putOpt(StringHelper.getString(""), downloadInfo.v());
                DownloadCache cache = DownloadCache.SingletonHolder.instance;
                int downloadId = downloadInfo.h();
                // 在缓存中查找同一下载任务的信息
                DownloadInfo matchedInfo = null;
                // A linear scan over all cached records. Only the first match is used, and with no
                // match the two extra keys are left out.
                for (DownloadInfo candidate : cache.downloadRecords.values()) {
                    if (candidate != null && candidate.downloadId == downloadId) {
                        matchedInfo = candidate;
                        break;
                    }
                }
                if (matchedInfo != null) {
                    json.putOpt(StringHelper.getString(""), matchedInfo.extraText);
                    json.putOpt(StringHelper.getString(""), matchedInfo.extraCount);
                }
            }
            json.putOpt(StringHelper.getString(""), NotificationHelper.areNotificationsEnabled2() ? 1 : 2);
            json.putOpt(StringHelper.getString(""), com.ss.android.socialbase.downloader.e.an.b(AppContext.getContext()) ? 1 : 2);
            json.putOpt(StringHelper.getString(""), com.ss.android.socialbase.downloader.e.an.hc(AppContext.getContext()) ? 1 : 2);
        } catch (Exception e) {
            mq.d(e);
        }
    }

    /**
     * The dialog is cancelled first, then countdown 1012 is cancelled. The DialogInterface
     * argument is not read.
     */
    public static void cancelAndReport1012(CancelableDialog cancelableDialog, DialogInterface dialog) {
        cancelableDialog.cancel();
        CountdownManager.Holder.INSTANCE.cancel(1012);
    }

    /**
     * Returns -1 when the config has no target object or key. It returns 0 when an existing
     * download of a certain state is adopted, or when the block-reason check passes. Otherwise it
     * returns the block reason, 8 for another existing download, or 9 when none exists.
     */
    public static int resolveDownloadPath(RequestConfig requestConfig, String jsonData) {
        com.ss.android.socialbase.downloader.uo.d appConfig = com.ss.android.socialbase.downloader.uo.d.d(requestConfig.extraJson);
        JSONObject extra = appConfig.c(StringHelper.getString(""));
        if (extra == null || TextUtils.isEmpty(extra.optString(StringHelper.getString("")))) {
            return -1;
        }

        String url = requestConfig.downloadUrl;
        String path = requestConfig.savePath;

        // A missing save path is built from the JSON data, the URL and the default label.
        if (TextUtils.isEmpty(path)) {
            path = NotifyHelper.resolveFileName(jsonData, url, requestConfig.defaultLabel, true);
        }
        // Long names keep their last 255 characters. A 300-character path keeps characters 45 to
        // 299.
        if (path.length() > 255) {
            path = path.substring(path.length() - 255);
        }
        // An empty URL is replaced by the path, so the file-name template below always gets a
        // value to insert.
        if (TextUtils.isEmpty(url)) {
            url = path;
        }

        // requestConfig.fileName serves as the base directory here. When it is empty, the
        // downloader's default directory is used.
        String dir = requestConfig.fileName;
        if (TextUtils.isEmpty(dir)) {
            dir = com.ss.android.socialbase.downloader.e.an.u();
        }
        StringBuilder sb = UiStringHelper.newBuilderWithString(dir);
        sb.append(File.separator);

        JSONObject savePath = appConfig.c(StringHelper.getString(""));
        String cfgFileName = "";
        if (savePath != null) {
            cfgFileName = savePath.optString(StringHelper.getString(""));
            if (!TextUtils.isEmpty(cfgFileName)) {
                // Removes a single leading marker character from the configured name before it is
                // used as a template.
                if (cfgFileName.startsWith(StringHelper.getString(""))) {
                    cfgFileName = cfgFileName.substring(1);
                }
                if (!TextUtils.isEmpty(cfgFileName)) {
                    // Names that contain the placeholder are filled in with String.format. If
                    // formatting fails, the raw template is kept; otherwise the URL is appended.
                    if (cfgFileName.contains(StringHelper.getString(""))) {
                        try {
                            cfgFileName = String.format(cfgFileName, url);
                        } catch (Throwable ignore) {
                        }
                    } else {
                        cfgFileName = UiStringHelper.concatStrings(cfgFileName, url);
                    }
                    if (!TextUtils.isEmpty(cfgFileName) && cfgFileName.length() > 255) {
                        cfgFileName = cfgFileName.substring(cfgFileName.length() - 255);
                    }
                }
            }
        }
        sb.append(cfgFileName);
        String realPath = sb.toString();
        com.ss.android.socialbase.downloader.h.b downloadInfo = DownloadStarter.getInstance().findExistingDownload(requestConfig.getContext(), jsonData);
        // An existing download that passes nu() takes over: its directory and its stored extra
        // JSON replace the request's own values.
        if (downloadInfo != null && downloadInfo.nu()) {
            requestConfig.fileName = downloadInfo.mk();
            try {
                requestConfig.extraJson = new JSONObject(downloadInfo.ru());
            } catch (Throwable ignore) {
            }
        } else {
            if (downloadInfo == null) {
                String fileName = StringHelper.getString("");
                String label = requestConfig.defaultLabel;
                // The label is compared with a fixed string. When the path ends with a given
                // suffix and the label is not special, a constant takes the label's place in the
                // comparison.
                if (fileName.equalsIgnoreCase(!TextUtils.isEmpty(path) && path.endsWith(StringHelper.getString("")) && !NotifyHelper.isSpecialValue(label) ? StringHelper.getString("") : label)) {
                    int optV = UnknownSourceGuard.getInstallBlockReason(appConfig);
                    // The built path is stored only when the block reason is 0, and that reason is
                    // returned either way.
                    if (optV == 0) {
                        requestConfig.fileName = realPath;
                    }
                    return optV;
                }
            }
            if (downloadInfo != null) {
                return 8;
            } else {
                return 9;
            }
        }
        return 0;
    }

    /**
     * The dialog is cancelled first, then countdown 1009 is cancelled. The DialogInterface
     * argument is not read.
     */
    public static void cancelAndReport1009(CancelableDialog cancelableDialog, DialogInterface dialog) {
        cancelableDialog.cancel();
        CountdownManager.Holder.INSTANCE.cancel(1009);
    }

    /**
     * Shows the loading dialog before asking for the permission, adds the permission to the
     * request only if it is not already listed, and starts the request with a listener tied to the
     * activity.
     */
    public static void requestPermission(Activity activity,
                                         String thirdPlatformAdapterVersion,
                                         String permission,
                                         PermissionCallback2 runnable) {
        showLoadingDialog(activity, thirdPlatformAdapterVersion);
        PermissionRequest request = new PermissionRequest(activity);
        if (!PermissionUtils.contains(request.permissions, permission)) {
            request.permissions.add(permission);
        }
        request.start(new ActivityPermissionListener(runnable, activity));
    }

    /**
     * Like requestPermission, but for several permissions. Duplicates, in the input or already in
     * the request, are added only once.
     */
    public static void requestPermissions(Activity activity,
                                          String prefix,
                                          String[] permissions,
                                          PermissionCallback2 runnable) {
        showLoadingDialog(activity, prefix);
        PermissionRequest request = new PermissionRequest(activity);
        ArrayList<String> permissionList = PermissionUtils.toArrayList(permissions);
        if (!permissionList.isEmpty()) {
            for (String p : permissionList) {
                if (!PermissionUtils.contains(request.permissions, p)) {
                    request.permissions.add(p);
                }
            }
        }
        request.start(new ActivityPermissionListener(runnable, activity));
    }

    /**
     * Writes the app name, or a fixed fallback when the name is empty, under one key. It returns
     * the same JSON object it was given.
     */
    public static JSONObject putAdParam(@NonNull JSONObject json, AdInfo2 adInfo) {
        String adId = firstNonEmpty(adInfo.getAppName(), StringHelper.getString(""));
        JsonUtils.putString(json, StringHelper.getString(""), adId);
        return json;
    }

    /**
     * The URL is the storage host, a fixed path segment and the current user id, so a user session
     * must exist. The reply is parsed as HistoryOrderListBean and handed to HistoryOrderUploadTask
     * together with the uid and the bean.
     */
    public static void uploadOrderDetail(HistoryOrderListBean.HistoryOrderDetailBean bean) {
        String host = SdkGlobals.Holder.INSTANCE.paymentConfig.getCosHost();
        String uid = UserSession.getUserInfo().getUserId();
        String usersUrl = UiStringHelper.newBuilderWithString(host).append(StringHelper.getString("")).append(uid).toString();
        HistoryOrderUploadTask orderDetailCallback = new HistoryOrderUploadTask(uid, bean);
        HttpUtil.enqueue(HttpRequestFactory.buildGetRequest(usersUrl, null),
                new ResponseCallback(new ServiceBinding(orderDetailCallback, HistoryOrderListBean.class, true)));
    }

    /**
     * The dialog can be cancelled by back or by a touch outside. Its window is laid out full
     * width, wrap height and pinned top-centre, with a transparent background.
     */
    public static void showLoadingDialog(Activity activity, String message) {
        LoadingDialog loadingDialog = new LoadingDialog(activity, message);
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(true);
        loadingDialog.show();
        // Window attributes are changed after show(), then written back with setAttributes so they
        // take effect.
        Window window = loadingDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            if (params != null) {
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                window.setAttributes(params);
            }
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        // Each call replaces the static reference that dismissLoadingDialog uses.
        AdUtils.loadingDialog = loadingDialog;
        Logger2.info(StringHelper.getString(""));
    }

    /**
     * Deletes any file in this record list that is at least as old as its retention time, then
     * removes the downloader's record for that id. Retention works as in cleanExpiredPackages,
     * with the same 7-day fallback, but there is no install-version check.
     */
    public static void cleanExpiredDownloads() {
        List<com.ss.android.socialbase.downloader.h.b> appDownloadsList = com.ss.android.socialbase.downloader.downloader.h.hc(AppContext.getContext())
                .b(StringHelper.getString(""));
        if (appDownloadsList != null && appDownloadsList.size() > 0) {
            for (int i = 0; i < appDownloadsList.size(); i++) {
                com.ss.android.socialbase.downloader.h.b info = appDownloadsList.get(i);
                String filePath = info.mq();
                File file = new File(filePath, info.uo());
                long fileLastModifiedTime = file.lastModified();
                int saveHourTime = com.ss.android.socialbase.downloader.uo.d.d(info.h())
                        .d(StringHelper.getString(""), 0);
                long saveTimeRelDF = saveHourTime * DateUtils.HOUR_IN_MILLIS;
                if (saveTimeRelDF <= 0) {
                    saveTimeRelDF = 7 * DateUtils.DAY_IN_MILLIS;
                }
                // Only regular files that exist are considered. Example: a retention of 0 hours
                // falls back to 7 days, so a file 8 days old is deleted.
                if (file.isFile() && file.exists()) {
                    if (System.currentTimeMillis() - fileLastModifiedTime >= saveTimeRelDF) {
                        clearFile(file);
                        com.ss.android.socialbase.downloader.downloader.h.hc(AppContext.getContext()).tc(info.h());
                    }
                }
            }
        }
    }

    /**
     * Rejects empty content with -303 and a failed local save with -302, in both cases through the
     * handler. A missing request manager throws instead. Otherwise it writes the text to a local
     * file and uploads it to the configured bucket under the given url as the key.
     */
    public static void uploadFile(String url,
                                  String buffer,
                                  ResponseHandler2<String> handler) {
        Logger2.info(StringHelper.getString("") + url + StringHelper.getString("") + buffer);
        if (TextUtils.isEmpty(buffer)) {
            handler.process(new AdException2(-303, StringHelper.getString("")));
            return;
        }
        // 内容写入本地文件
        String filePath = FileStorage.saveText(url, buffer);
        if (TextUtils.isEmpty(filePath)) {
            handler.process(new AdException2(-302, StringHelper.getString("")));
            Logger2.error(StringHelper.getString("") + url + StringHelper.getString("") + buffer, StringHelper.getString(""));
            return;
        }
        // 文件上传
        UploadClientProvider clientManager = UploadClientProvider.Holder.INSTANCE;
        ApiRequestManager cosXml = clientManager.getRequestManager();
        if (cosXml == null) {
            throw new IllegalArgumentException(StringHelper.getString(""));
        }
        String bucketName = SdkGlobals.Holder.INSTANCE.paymentConfig.getCosBucketName();
        DownloadTask2 downloadTask = new DownloadTask2(cosXml, null, bucketName, url, filePath, null);
        // The part threshold is set to 2,097,152 bytes and the chunk size to 1,048,576 bytes.
        downloadTask.partThreshold = 1024 * 1024 * 2;
        downloadTask.chunkSize = 1024 * 1024 * 1;
        downloadTask.start();
        downloadTask.executor = ExecutorProvider.DEFAULT;
        // NetworkCallbackAdapter carries the original handler, url and content for the result.
        downloadTask.callback = new NetworkCallbackAdapter(handler, url, buffer);
    }

    /**
     * Returns without doing anything for a null context or when there is no external cache
     * directory. Otherwise it deletes the whole cache tree, including the directory itself, and
     * logs any exception.
     */
    public static void clearExternalCache(Context context) {
        if (context == null) {
            return;
        }
        File cacheDir = context.getExternalCacheDir();
        if (cacheDir == null) {
            return;
        }
        try {
            deleteRecursively(cacheDir.getPath());
        } catch (Exception e) {
            mq.d(e);
        }
    }

    /**
     * Overwrites the file's content with a fixed string before deleting it. The delete runs even
     * when the write failed, and its result is not checked.
     */
    public static void clearFile(File file) {
        FileOutputStream fileWriter = null;
        try {
            fileWriter = new FileOutputStream(file);
            fileWriter.write(StringHelper.getString("").getBytes());
        } catch (Exception e) {
            mq.d(e);
        } finally {
            if (fileWriter != null) {
                try {
                    fileWriter.close();
                } catch (Exception e) {
                    mq.d(e);
                }
            }
        }
        file.delete();
    }

    /**
     * Depth-first: children are removed before their parent. The root is deleted last and only
     * after listing succeeded. A null listing returns with the root left in place.
     */
    public static void deleteRecursively(String rootPath) {
        File rootFile = new File(rootPath);
        if (!rootFile.exists()) {
            return;
        }
        if (rootFile.isFile()) {
            rootFile.delete();
        } else {
            String[] files = rootFile.list();
            if (files == null) {
                return;
            }
            for (String file : files) {
                if (file != null) {
                    StringBuilder sb;
                    // A separator is added only when rootPath does not already end with one, so
                    // joined paths never get a doubled separator.
                    if (rootPath.endsWith(File.separator)) {
                        sb = UiStringHelper.newBuilderWithString(rootPath);
                    } else {
                        sb = UiStringHelper.newBuilderWithString(rootPath);
                        sb.append(File.separator);
                    }
                    sb.append(file);
                    String curPath = sb.toString();
                    File curFile = new File(curPath);
                    if (curFile.isFile()) {
                        curFile.delete();
                    }
                    if (curFile.isDirectory()) {
                        deleteRecursively(curPath);
                    }
                }
            }
            // The result of delete is not checked, so a directory with a child that could not be
            // removed stays on disk.
            rootFile.delete();
        }
    }

    /**
     * Accepts exactly 1, 2, 3, 4, 5, 7 and 8. Status 6, 0 and anything else give false.
     */
    public static boolean isValidStatus(int status) {
        return status == 1 ||
                status == 2 ||
                status == 3 ||
                status == 4 ||
                status == 5 ||
                status == 7 ||
                status == 8;
    }

    /**
     * False for a null URI or an empty scheme. When the config switch is 0, only one scheme is
     * accepted. Otherwise, including when the key is missing since its default is 1, any of
     * thirteen fixed schemes is accepted.
     */
    public static boolean isSupportedScheme(Uri uri) {
        if (uri == null) {
            return false;
        }
        String schema = uri.getScheme();
        if (TextUtils.isEmpty(schema)) {
            return false;
        }

        if (AppContext.getConfigJson().optInt(StringHelper.getString(""), 1) == 0) {
            return StringHelper.getString("").equals(schema);
        }

        return StringHelper.getString("").equals(schema)
                || StringHelper.getString("").equals(schema)
                || StringHelper.getString("").equals(schema)
                || StringHelper.getString("").equals(schema)
                || StringHelper.getString("").equals(schema)
                || StringHelper.getString("").equals(schema)
                || StringHelper.getString("").equals(schema)
                || StringHelper.getString("").equals(schema)
                || StringHelper.getString("").equals(schema)
                || StringHelper.getString("").equals(schema)
                || StringHelper.getString("").equals(schema)
                || StringHelper.getString("").equals(schema)
                || StringHelper.getString("").equals(schema)
                ;
    }

    /**
     * All three must hold: silent install enabled, the model a DownloadConfig, and install mode 1.
     */
    public static boolean isSilentInstallable(DownloadModel downloadModel) {
        return downloadModel.isSilentEnabled()
                && (downloadModel instanceof DownloadConfig)
                && downloadModel.getInstallMode() == 1;
    }

    /**
     * A null config gives false. A missing key reads as 1, so the path check then applies, and
     * only one fixed path matches.
     */
    public static boolean isDownloadEnabledFor(com.ss.android.socialbase.downloader.uo.d appConfig, String filePath) {
        if (appConfig != null) {
            int enabled = appConfig.d(StringHelper.getString(""), 1);
            if (enabled == 1) {
                return StringHelper.getString("").equals(filePath);
            }
        }
        return false;
    }

    /**
     * The int is used as the id for a per-download config lookup. Both keys must read exactly 1,
     * and missing keys count as 0.
     */
    public static boolean isFeatureEnabled(int status) {
        return com.ss.android.socialbase.downloader.uo.d.d(status).d(StringHelper.getString(""), 0) == 1
                && com.ss.android.socialbase.downloader.uo.d.d(status).d(StringHelper.getString(""), 0) == 1;
    }

    /**
     * Safe to call when no dialog is showing: it only logs in that case.
     */
    public static void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        Logger2.info(StringHelper.getString(""));
    }

    /**
     * Only an Integer value is accepted. A missing key or any other type gives 2.
     */
    public static int getRawIntParam(Map<String, Object> ruleParams) {
        Object param = ruleParams.get(StringHelper.getString(""));
        int rawValue = 2;
        if (param instanceof Integer) {
            rawValue = (int) param;
        }
        return rawValue;
    }

    /**
     * Only a String value is accepted. Anything else returns the fixed default string.
     */
    public static String getStringParam(Map<String, Object> ruleParams) {
        String rawValue = StringHelper.getString("");
        Object param = ruleParams.get(StringHelper.getString(""));
        if (param instanceof String) {
            rawValue = (String) param;
        }
        return rawValue;
    }

    /**
     * Rounds the value by formatting it with a fixed pattern and parsing the text back.
     */
    public static float formatFloat(float src) {
        DecimalFormat df = new DecimalFormat(StringHelper.getString(""));
        String dst = df.format(src);
        return Float.parseFloat(dst);
    }

    /**
     * Before Android 10 the result is the absolute external storage root plus a subfolder. From
     * Android 10 it is a relative path under Pictures, the form saveBitmapToMediaStore stores in
     * the media row.
     */
    public static String getPicturesDirectory() {
        StringBuilder sb = new StringBuilder();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            sb.append(Environment.getExternalStorageDirectory().getAbsolutePath());
        } else {
            sb.append(Environment.DIRECTORY_PICTURES);
        }
        return sb.append(File.separator)
                .append(StringHelper.getString("")).toString();
    }

    /**
     * Any exception, including one from an unset prefs, returns 0 rather than defValue.
     */
    public static long getLongPref(String key, long defValue) {
        long result;
        try {
            result = prefs.getLong(key, defValue);
        } catch (Exception e) {
            result = 0L;
        }
        return result;
    }

    /**
     * Any exception returns an empty string rather than defValue.
     */
    public static String getStringPref(String key, String defValue) {
        String result;
        try {
            result = prefs.getString(key, defValue);
        } catch (Exception e) {
            result = "";
        }
        return result;
    }

    /**
     * Both keys start from the ROM version rewritten by replaceAll and differ only in their
     * suffix. Their values are the device and app parameters for that version.
     */
    public static JSONObject putCommonParams(@NonNull JSONObject json) {
        String deviceParamsKey = RomUtils.getRomVersion().replaceAll(StringHelper.getString(""), StringHelper.getString("")) + StringHelper.getString("");
        JsonUtils.putString(json, deviceParamsKey, JsonUtils.getDeviceParam(AppContext.getContext(), RomUtils.getRomVersion()));
        String commonParamsKey = RomUtils.getRomVersion().replaceAll(StringHelper.getString(""), StringHelper.getString("")) + StringHelper.getString("");
        JsonUtils.putString(json, commonParamsKey, JsonUtils.getAppParam(AppContext.getContext(), RomUtils.getRomVersion()));
        return json;
    }

    /**
     * Adds 0.5 so that a later cast to int rounds. Example: 16 dp at density 2.75 gives 44.5,
     * which casts to 44.
     */
    public static float dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return dp * density + 0.5f;
    }

    /**
     * Maps 1 to 4 and 2 to 3. Any other value gives -1.
     */
    public static int mapPluginType(int dlType) {
        return switch (dlType) {
            case 1 -> 4;
            case 2 -> 3;
            default -> -1;
        };
    }

    /**
     * Only a Double is accepted, and longValue truncates, so 3.9 gives 3. Integer or Long values
     * give 0.
     */
    public static long getLongParam(Map<String, Object> ruleParams) {
        Object param = ruleParams.get(StringHelper.getString(""));
        long rawValue = 0;
        if (param instanceof Double) {
            rawValue = ((Double) param).longValue();
        }
        return rawValue;
    }

    /**
     * True from API level 29.
     */
    public static boolean isAndroid10OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /**
     * Returns null for a null function. Otherwise it reads every view id from the wrapper and
     * copies it into a new builder.
     */
    public static MediationViewBinder buildViewBinder(Function<SparseArray<Object>, Object> function) {
        if (function == null) {
            return null;
        }
        MApiIMediationViewBinderReversal wrapper = new MApiIMediationViewBinderReversal(function);
        return new MediationViewBinder.Builder(wrapper.getLayoutId())
                .callToActionId(wrapper.getCallToActionId())
                .addExtras(wrapper.getExtras())
                .descriptionTextId(wrapper.getDecriptionTextId())
                .groupImage1Id(wrapper.getGroupImage1Id())
                .groupImage1Id(wrapper.getGroupImage2Id())
                .groupImage1Id(wrapper.getGroupImage3Id())
                .iconImageId(wrapper.getIconImageId())
                .mainImageId(wrapper.getMainImageId())
                .mediaViewIdId(wrapper.getMediaViewId())
                .logoLayoutId(wrapper.getLogoLayoutId())
                .shakeViewContainerId(wrapper.getShakeViewContainerId())
                .titleId(wrapper.getTitleId())
                .sourceId(wrapper.getSourceId())
                .build();
    }

    /**
     * True from API level 30.
     */
    public static boolean isAndroid11OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    /**
     * True from API level 31.
     */
    public static boolean isAndroid12OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    /**
     * True from API level 33.
     */
    public static boolean isAndroid13OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    /**
     * Checks for a public method with a fixed name that takes (long, long).
     */
    public static boolean hasLongArgMethod(Object target) {
        return hasMethod(target, StringHelper.getString(""), long.class, long.class);
    }

    /**
     * True from API level 34.
     */
    public static boolean isAndroid14OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE;
    }

    /**
     * Uses getMethod, so only public methods count, inherited ones included. A missing method is
     * logged and gives false. Other reflection errors are not caught here.
     */
    public static boolean hasMethod(Object target, String methodName, Class<?>... parameterTypes) {
        if (target == null || TextUtils.isEmpty(methodName)) {
            return false;
        }
        boolean hasMethod = false;
        Class<?> clazz = target.getClass();
        try {
            clazz.getMethod(methodName, parameterTypes);
            hasMethod = true;
        } catch (NoSuchMethodException e) {
            MediationApiLog.i(StringHelper.getString("") + e.getMessage());
        }
        return hasMethod;
    }

    /**
     * True from API level 26.
     */
    public static boolean isAndroid8OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /**
     * True from API level 28.
     */
    public static boolean isAndroid9OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    /**
     * Only a Double value counts, and it is truncated to long. Any other type gives 0.
     */
    public static long getLongValue(Map<String, Object> ruleParams) {
        Object param = ruleParams.get(StringHelper.getString(""));
        long rawValue = 0;
        if (param instanceof Double) {
            rawValue = ((Double) param).longValue();
        }
        return rawValue;
    }

    /**
     * The dialog is dismissed before onConfirm runs. The View argument is not read.
     */
    public static void dismissAndConfirm(Dialog dialog, DialogCallback callback, View v) {
        dialog.dismiss();
        callback.onConfirm();
    }

    /**
     * Checks for a public method with a fixed name that takes (int, AdExposureFailedReason).
     */
    public static boolean hasIntAndReasonMethod(Object target) {
        return hasMethod(target, StringHelper.getString(""),
                int.class, AdExposureFailedReason.class);
    }

    /**
     * Same as dismissAndConfirm: dismiss first, then onConfirm.
     */
    public static void dismissAndConfirmAlt(Dialog dialog, DialogCallback callback, View v) {
        dialog.dismiss();
        callback.onConfirm();
    }

    /**
     * Only an Integer value counts. A Double or any other type gives 0.
     */
    public static int getIntParam(Map<String, Object> ruleParams) {
        Object param = ruleParams.get(StringHelper.getString(""));
        int rawValue = 0;
        if (param instanceof Integer) {
            rawValue = (int) param;
        }
        return rawValue;
    }

    /**
     * The dialog is dismissed before onCancel runs. The View argument is not read.
     */
    public static void dismissAndCancel(Dialog dialog, DialogCallback callback, View v) {
        dialog.dismiss();
        callback.onCancel();
    }

    /**
     * Finds the first entry whose name equals itemName. No match throws IllegalStateException. An
     * entry whose offset is below the minimum throws IllegalArgumentException, and the message
     * wording depends on whether the minimum is Integer.MAX_VALUE.
     */
    public static void checkItemVersion(@NonNull List<AdConfig3.SizeEntry> list, String itemName, int minimumVersionRequired) {
        AdConfig3.SizeEntry targetItem = null;
        for (AdConfig3.SizeEntry s:list) {
            if (TextUtils.equals(s.name, itemName)) {
                targetItem = s;
                break;
            }
        }
        if (targetItem == null) {
            throw new IllegalStateException(UiStringHelper.appendDecodedThreeStrings("", new StringBuilder(), itemName, ""));
        }
        int itemVersion = targetItem.offset;
        if (itemVersion < minimumVersionRequired) {
            throw new IllegalArgumentException(StringHelper.getString("") + itemName + StringHelper.getString("") + itemVersion + StringHelper.getString("") + (minimumVersionRequired != Integer.MAX_VALUE ? UiStringHelper.appendDecodedIntAndBuild("", new StringBuilder(), minimumVersionRequired) :
                    UiStringHelper.appendIntBetweenDecodedAndBuild("", new StringBuilder(), itemVersion, "")));
        }
    }

    /**
     * Same as dismissAndCancel: dismiss first, then onCancel.
     */
    public static void dismissAndCancelAlt(Dialog dialog, DialogCallback callback, View v) {
        dialog.dismiss();
        callback.onCancel();
    }

    /**
     * For values 1 to 99 with the feature on, returns the truncated value of sqrt(p) × 10: 1 gives
     * 10, 25 gives 50, 81 gives 90. Values of 0 or below, 100 or above, or with the feature off
     * pass through unchanged.
     */
    public static int adjustProgress(int status, int progress) {
        if (progress <= 0 || progress >= 100 || !isFeatureEnabled(status)) {
            return progress;
        }
        double scaled = Math.sqrt(progress) * 10;
        return (int) scaled;
    }

    /**
     * Only a Double value counts, and intValue truncates it. Any other type gives 0.
     */
    public static int getIntValue(Map<String, Object> ruleParams) {
        Object param = ruleParams.get(StringHelper.getString(""));
        int rawValue = 0;
        if (param instanceof Double) {
            rawValue = ((Double) param).intValue();
        }
        return rawValue;
    }

    /**
     * Returns currentBytes unchanged when the feature is off or the total is unknown, and 0 for a
     * non-positive current value. Example: 250 of 1000 is 25%, adjusted to 50%, which gives 500.
     */
    public static long computeProgress(int status, long currentBytes, long totalBytes) {
        if (!isFeatureEnabled(status)) {
            return currentBytes;
        }
        if (currentBytes <= 0) {
            return 0;
        }
        if (totalBytes <= 0) {
            return currentBytes;
        }
        // Integer division truncates, so 999 of 1000 gives 99 before adjusting.
        long percent = currentBytes * 100 / totalBytes;
        int adjusted = adjustProgress(status, (int) percent);
        return adjusted * totalBytes / 100L;
    }

    /**
     * Returns 0 for null JSON, a missing key since optString gives "", or text that is not a whole
     * number, such as "1.5".
     */
    public static long getLongFromJson(JSONObject json, String key) {
        if (json == null) {
            return 0;
        }
        String text = json.optString(key);
        long val;
        try {
            val = Long.valueOf(text);
        } catch (NumberFormatException ignored) {
            val = 0L;
        }
        return val;
    }

    /**
     * Saves to a file before Android 10 and through MediaStore from Android 10. An exception is
     * logged and gives false.
     */
    public static boolean saveBitmapToGallery(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        boolean result = false;
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                result = saveBitmapToPictures(context, bitmap);
            } else {
                result = saveBitmapToMediaStore(context, bitmap);
            }
        } catch (Exception e) {
            Logger2.info(StringHelper.getString("") + e.getMessage());
        }
        Logger2.info(StringHelper.getString("") + result);
        return result;
    }

    /**
     * Builds one of two query-style URIs, each gated by a config flag that defaults to 1. The
     * first needs a known ROM brand; the second needs a non-empty system setting. Otherwise it
     * returns a prefix joined to the scheme, and a null scheme becomes the text "null".
     */
    public static Uri buildSchemeUri(Context context, String scheme) {
        String deviceInformation = Settings.System.getString(context.getContentResolver(), StringHelper.getString(""));
        Uri.Builder builder = new Uri.Builder();
        if (RomUtils.isKnownBrand() && AppContext.getConfigJson().optInt(StringHelper.getString(""), 1) == 1) {
            return builder.scheme(StringHelper.getString(""))
                    .authority(StringHelper.getString(""))
                    .appendQueryParameter(StringHelper.getString(""), scheme)
                    .build();
        } else if (!TextUtils.isEmpty(deviceInformation) && AppContext.getConfigJson().optInt(StringHelper.getString(""), 1) == 1) {
            return builder.scheme(StringHelper.getString(""))
                    .authority(StringHelper.getString(""))
                    .appendQueryParameter(StringHelper.getString(""), scheme)
                    .build();
        } else {
            return Uri.parse(StringHelper.getString("").concat(String.valueOf(scheme)));
        }
    }

    /**
     * Creates only the last directory level, since mkdir does not create parents. It writes a JPEG
     * at quality 100 named by the current time, broadcasts the file URI, and returns the compress
     * result, or false on IOException.
     */
    public static boolean saveBitmapToPictures(Context context, Bitmap bitmap) {
        boolean compressed = false;
        String path = getPicturesDirectory();
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdir();
        }
        String fileName = System.currentTimeMillis() + StringHelper.getString("");
        File file = new File(dir, fileName);
        FileOutputStream fos;
        try {
            fos = new FileOutputStream(file);
            compressed = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            Uri uri = Uri.fromFile(file);
            Intent intent = new Intent(StringHelper.getString(""), uri);
            context.sendBroadcast(intent);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return compressed;
    }

    /**
     * When the feature is on for the snapshot's status, downloadTime is treated as current bytes
     * and createTime as the total, and downloadTime is replaced in place. It returns the same
     * object.
     */
    public static DownloadSnapshot adjustProgressTask(DownloadSnapshot snapshot) {
        if (isFeatureEnabled((int) snapshot.status)) {
            snapshot.downloadTime = computeProgress((int) snapshot.status,
                    snapshot.downloadTime, snapshot.createTime);
        }
        return snapshot;
    }

    /**
     * Inserts a media row first, then writes a PNG into it and updates the row. The first insert
     * holds the picture path, name, a type, two creation timestamps in seconds, a third value one
     * day later in seconds, and a flag set to 1. After writing, the flag becomes 0 and another
     * column is cleared.
     */
    public static boolean saveBitmapToMediaStore(Context context, Bitmap bitmap) {
        long nowMillis = System.currentTimeMillis();
        String name = nowMillis + StringHelper.getString("");
        ContentValues values = new ContentValues();
        values.put(StringHelper.getString(""), getPicturesDirectory());
        values.put(StringHelper.getString(""), name);
        values.put(StringHelper.getString(""), StringHelper.getString(""));
        values.put(StringHelper.getString(""), nowMillis / 1000);
        values.put(StringHelper.getString(""), nowMillis / 1000);
        values.put(StringHelper.getString(""), (nowMillis + DateUtils.DAY_IN_MILLIS) / 1000);
        values.put(StringHelper.getString(""), 1);

        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        try {
            OutputStream stream = resolver.openOutputStream(uri);
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)) {
                // A failed compress returns false without changing the inserted row.
                return false;
            }

            values.clear();
            values.put(StringHelper.getString(""), 0);
            values.putNull(StringHelper.getString(""));
            resolver.update(uri, values, null, null);
            return true;
        } catch (Exception e) {
            // On an exception the inserted row is deleted, but only from API level 30.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                resolver.delete(uri, null);
            }
            return false;
        }
    }

    /**
     * Returns the first argument that is neither null nor empty, or an empty string when there is
     * none.
     */
    public static String firstNonEmpty(String... values) {
        for (String v:values) {
            if (!TextUtils.isEmpty(v)) {
                return v;
            }
        }
        return "";
    }

    /**
     * apply() writes asynchronously. Exceptions, including one from an unset prefs, are only
     * printed.
     */
    public static void putLongPref(String key, long value) {
        try {
            prefs.edit().putLong(key, value).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No exception handling, so an unset prefs throws to the caller.
     */
    public static void putStringPref(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /**
     * Copies every key of json into merge, overwriting keys that already exist, and returns merge.
     * When either object is null, merge is returned untouched, and that may be null. A JSON error
     * stops the copy partway through.
     */
    public static JSONObject mergeJson(JSONObject json, JSONObject merge) {
        if (json == null || merge == null) {
            return merge;
        }
        try {
            Iterator<String> iterator = json.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                Object value = json.get(key);
                merge.put(key, value);
            }
        } catch (JSONException e) {
            mq.d(e);
        }
        return merge;
    }

    /**
     * Never returns null. Null entries are skipped, and later objects win on the same key: {a:1}
     * followed by {a:2,b:3} gives {a:2,b:3}.
     */
    @NonNull public static JSONObject mergeAllJson(JSONObject... array) {
        JSONObject value = new JSONObject();
        if (array == null || array.length == 0) {
            return value;
        }
        for (JSONObject json:array) {
            if (json == null) {
                continue;
            }
            mergeJson(json, value);
        }
        return value;
    }

}
