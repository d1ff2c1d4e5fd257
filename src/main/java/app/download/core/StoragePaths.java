/*
 * Chooses the app's base directory once, at class load, and builds file paths inside a fixed
 * subdirectory of it. The static block needs AppInitializer's application to be set before the
 * class is first used. It checks both required permissions and uses the app-specific external
 * files directory only when all are granted and storage reports the expected state. Otherwise it
 * uses internal files.
 */
package app.download.core;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import java.io.File;

/**
 * 应用文件的存放路径
 */
public class StoragePaths {

    public static final String subDirName = StringHelper.getString("");

    // 所需的权限
    public static String[] requiredPermissions;

    /**
     * 当前应用程序文件目录
     */
    public static String baseDirectory;

    static {
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
        String[] array = new String[2];
        array[0] = StringHelper.getString("");
        array[1] = StringHelper.getString("");
        requiredPermissions = array;

        // 权限都已授予且外部存储可用时使用外部目录，否则使用内部目录
        Application application = AppInitializer.Holder.INSTANCE.application;
        boolean granted = true;
        for (String permission : requiredPermissions) {
            if (ContextCompat.checkSelfPermission(application, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        File dir = null;
        if (granted && Environment.getExternalStorageState().equals(StringHelper.getString(""))) {
            dir = AppInitializer.Holder.INSTANCE.application.getExternalFilesDir(null);
        }
        // getExternalFilesDir can return null even when the checks pass, so a null dir also falls
        // back to internal storage.
        baseDirectory = (dir == null ? AppInitializer.Holder.INSTANCE.application.getFilesDir() : dir).getAbsolutePath();
        FileUtils2.ensureDirectory(baseDirectory);
    }

    /**
     * 子目录下的第一个文件路径
     */
    public static String getPrimaryFilePath() {
        // The subdirectory goes through ensureDirectory on every call, not only at class load.
        String baseDirectory2 = baseDirectory + File.separator + subDirName;
        FileUtils2.ensureDirectory(baseDirectory2);
        return new File(baseDirectory2, StringHelper.getString("")).getAbsolutePath();
    }

    /**
     * 子目录下的第二个文件路径
     */
    public static String getSecondaryFilePath() {
        String baseDirectory2 = baseDirectory + File.separator + subDirName;
        FileUtils2.ensureDirectory(baseDirectory2);
        String name = StringHelper.getString("");
        return new File(baseDirectory2, name).getAbsolutePath();
    }
}
