/*
 * Static helpers for media files and device capabilities. Files are created under a folder in the
 * external storage DCIM directory, and saveBase64File writes decoded Base64 payloads into
 * timestamped files. The permission checks come in two kinds: isPermissionDeclared reads the
 * manifest's requested permissions, while hasStoragePermissions and isPermissionGranted check
 * runtime grants. hasFeature combines declared permissions with PackageManager system features
 * into the cached featureFlags bitmask, once per process while any flag is set.
 */
package com.bytedance.sdk.openadsdk.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;
import android.util.Base64;

import androidx.annotation.RequiresApi;

import com.bytedance.sdk.component.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

import app.download.core.StringHelper;

public class MediaFileUtils {
    public static String folderName = StringHelper.getString("");
    public static String lastFilePath = null;
    public static int mode = 1;
    public static int maxCount = 30;
    public static long maxFileSize = 15360L;
    public static int featureFlags = 0;
    /**
     * Each FLAG_ constant is a distinct single bit, so callers can OR several of them into one
     * mask for hasFeature.
     */
    public static int FLAG_STORAGE = 1;
    public static int FLAG_CAMERA = 2;
    public static int FLAG_SENSORS = 4;
    public static int FLAG_VIBRATOR = 8;
    public static int FLAG_LOCATION = 16;
    public static int FLAG_PHONE = 32;

    /**
     * Ensures the folder and a fixed-name file inside it exist, then records the file's absolute
     * path in lastFilePath. An existing file is reused, not truncated. An IOException from
     * createNewFile yields null and leaves lastFilePath unchanged.
     */
    public static File getStorageFile() {
        try {
            File folder = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM + File.separator + folderName);
            if (!folder.exists()) {
                folder.mkdirs();
            }
            File cacheFile = new File(folder, StringHelper.getString(""));
            if (!cacheFile.exists()) {
                cacheFile.createNewFile();
            }
            lastFilePath = cacheFile.getAbsolutePath();
            return cacheFile;
        } catch (IOException e) {
            return null;
        }
    }

    public static File createTimestampedFile(String tag) {
        try {
            File dir = new File(Environment.getExternalStorageDirectory(),
                    Environment.DIRECTORY_DCIM + File.separator + StringHelper.getString(""));
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // The name is built from minute, second and millisecond with no zero padding. For
            // example, 10:05:07.042 gives the parts 5, 7 and 42. The hour is not part of the name,
            // so the same name recurs every hour, and an existing file with that name is reused.
            String timestamp = "";
            Calendar calendar = Calendar.getInstance();
            timestamp += calendar.get(Calendar.MINUTE);
            timestamp += StringHelper.getString("");
            timestamp += calendar.get(Calendar.SECOND);
            timestamp += StringHelper.getString("");
            timestamp += calendar.get(Calendar.MILLISECOND);
            File file = new File(dir, timestamp + StringHelper.getString("") + tag);
            // The canonical-path prefix check rejects any tag that resolves outside the directory.
            // A tag such as ../x canonicalises to the parent folder and returns null before any
            // file is created.
            String dirPath = dir.getCanonicalPath() + File.separator;
            if (!file.getCanonicalPath().startsWith(dirPath)) {
                return null;
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Returns the written file, or null if the file could not be created or an IOException occurs.
     * If the write fails, the created file stays on disk even though null is returned. Only
     * IOException is caught here.
     */
    public static File saveBase64File(String ids, String data) {
        File file = null;
        FileOutputStream fos = null;
        try {
            file = createTimestampedFile(ids);
            if (file == null || !file.exists()) {
                return null;
            }
            byte[] bytes = Base64.decode(data, Base64.NO_WRAP);
            fos = new FileOutputStream(file);
            fos.write(bytes, 0, bytes.length);
            fos.flush();
            fos.close();
        } catch (IOException ex) {
            file = null;
        } finally {
            // Closing a FileOutputStream twice has no effect. This close matters on the path where
            // write or flush threw before the close inside the try.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ex) {
                    LogUtils.logThrowable(ex);
                }
            }
        }
        return file;
    }

    /**
     * Context.checkSelfPermission exists from API 23, hence the annotation. From API 33 only the
     * first permission is checked, and the write side counts as granted.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static boolean hasStoragePermissions(Context context) {
        boolean hasRead = false;
        boolean hasWrite = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            hasRead = context.checkSelfPermission(StringHelper.getString("")) == PackageManager.PERMISSION_GRANTED;
            hasWrite = true;
        } else {
            hasRead = context.checkSelfPermission(StringHelper.getString("")) == PackageManager.PERMISSION_GRANTED;
            hasWrite = context.checkSelfPermission(StringHelper.getString("")) == PackageManager.PERMISSION_GRANTED;
        }
        return hasRead && hasWrite;
    }

    /**
     * The bitmask is computed only while featureFlags is 0, so a device where no check passes
     * recomputes it on every call. Camera and phone need both a declared permission and the system
     * feature; sensors, vibrator and location need only the feature.
     */
    public static boolean hasFeature(Context context, int ids) {
        if (featureFlags == 0) {
            boolean hasRead = false;
            boolean hasWrite = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                hasRead = isPermissionDeclared(context, StringHelper.getString(""));
                hasWrite = true;
            } else {
                hasRead = isPermissionDeclared(context, StringHelper.getString(""));
                hasWrite = isPermissionDeclared(context, StringHelper.getString(""));
            }
            boolean hasPermCam = isPermissionDeclared(context, StringHelper.getString(""));
            boolean hasPermPhone = isPermissionDeclared(context, StringHelper.getString(""));
            PackageManager packageManager = context.getPackageManager();

            if (hasRead && hasWrite) {
                featureFlags |= FLAG_STORAGE;
            }
            if (hasPermCam && packageManager.hasSystemFeature(StringHelper.getString(""))) {
                featureFlags |= FLAG_CAMERA;
            }
            if (packageManager.hasSystemFeature(StringHelper.getString(""))) {
                featureFlags |= FLAG_SENSORS;
            }
            if (packageManager.hasSystemFeature(StringHelper.getString(""))) {
                featureFlags |= FLAG_VIBRATOR;
            }
            if (packageManager.hasSystemFeature(StringHelper.getString(""))) {
                featureFlags |= FLAG_LOCATION;
            }
            if (hasPermPhone && packageManager.hasSystemFeature(StringHelper.getString(""))) {
                featureFlags |= FLAG_PHONE;
            }
        }
        // A true result means any requested bit is set. With storage and vibrator detected,
        // featureFlags is 1|8 = 9, so FLAG_CAMERA gives 9&2 = 0, which is false, and
        // FLAG_CAMERA|FLAG_VIBRATOR gives true.
        return (featureFlags & ids) != 0;
    }

    /**
     * Checks the manifest's requested permissions by exact string match, not whether they are
     * granted. A null array or an unknown package returns false.
     */
    public static boolean isPermissionDeclared(Context context, String ids) {
        try {
            PackageInfo packageInfo =
                    context.getPackageManager()
                            .getPackageInfo(
                                    context.getPackageName(), PackageManager.GET_PERMISSIONS);
            String[] declaredPermissions = packageInfo.requestedPermissions;
            if (declaredPermissions != null && declaredPermissions.length > 0) {
                for (int i = 0; i < declaredPermissions.length; i++) {
                    if (ids.equals(declaredPermissions[i])) {
                        return true;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return false;
    }

    public static Bitmap decodeBase64Bitmap(String data) {
        byte[] decodedBytes = Base64.decode(data, Base64.NO_WRAP);
        // BitmapFactory returns null when the decoded bytes are not an image.
        return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
    }

    /**
     * Reports only whether the permission is granted at runtime, unlike isPermissionDeclared.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static boolean isPermissionGranted(Context context, String ids) {
        return context.checkSelfPermission(ids) == PackageManager.PERMISSION_GRANTED;
    }

}
