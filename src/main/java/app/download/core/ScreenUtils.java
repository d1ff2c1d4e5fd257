/*
 * Static helpers that convert between dp and pixels using the context's display density, read the
 * app's label, and check whether the calling process is the app's main process. Each method first
 * checks its context argument and then works only from that context. The only shared state is a
 * date format built once.
 */
package app.download.core;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Process;

import java.text.SimpleDateFormat;
import java.util.List;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public final class ScreenUtils {

    public static final ScreenUtils instance = null;

    @SuppressLint("SimpleDateFormat")
    @NotNull
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat(StringHelper.getString(StringHelper.getString("")));

    /**
     * Rounds half up for non-negative values: 10 dp at density 2.75 is 27.5, and adding 0.5
     * truncates to 28. For negative input the cast truncates toward zero, so rounding goes the
     * other way.
     */
    public static final int dpToPx(@NotNull Context context, float dpValue) {
        KotlinChecks.checkParameter(context, StringHelper.getString(StringHelper.getString("")));
        Resources r = context.getResources();
        KotlinChecks.checkExpressionValueIsNotNull(r, StringHelper.getString(StringHelper.getString("")));
        return (int) (dpValue * r.getDisplayMetrics().density + 0.5F);
    }

    /**
     * Inverse of dpToPx with the same rounding: 1080 px at density 2.75 is about 392.7, and adding
     * 0.5 truncates to 393.
     */
    public static final int pxToDp(@NotNull Context context, int pxValue) {
        KotlinChecks.checkParameter(context, StringHelper.getString(StringHelper.getString("")));
        Resources r = context.getResources();
        KotlinChecks.checkExpressionValueIsNotNull(r, StringHelper.getString(StringHelper.getString("")));
        return (int) (((float) pxValue) / r.getDisplayMetrics().density + 0.5F);
    }

    /**
     * Resolves the label resource id of this package, and is synchronized across callers. Any
     * failure, such as a label set as a literal string with no resource id, is printed and yields
     * an empty string.
     */
    @JvmStatic
    @NotNull
    public static final synchronized String getAppName(@NotNull Context context) {
        String result = "";
        KotlinChecks.checkParameter(context, StringHelper.getString(StringHelper.getString("")));
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            String applicationName = context.getResources().getString(labelRes);
            KotlinChecks.checkExpressionValueIsNotNull(applicationName, StringHelper.getString(StringHelper.getString("")));
            return applicationName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Finds the running process whose pid matches this one and compares its name with the package
     * name, which is the main process's name. If no pid matches, the name stays empty and the
     * result is false.
     */
    @JvmStatic
    public static final boolean isMainProcess(@NotNull Context context) {
        String processName = "";
        KotlinChecks.checkParameter(context, StringHelper.getString(StringHelper.getString("")));
        int pid = Process.myPid();
        Object systemService = context.getSystemService(StringHelper.getString(StringHelper.getString("")));
        if (systemService == null) {
            throw new TypeMismatchException(StringHelper.getString(StringHelper.getString("")));
        }
        List<ActivityManager.RunningAppProcessInfo> processes = ((ActivityManager) systemService).getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo running : processes) {
            if (running.pid != pid) continue;
            processName = running.processName;
            KotlinChecks.checkExpressionValueIsNotNull(processName, StringHelper.getString(StringHelper.getString("")));
            break;
        }
        return KotlinChecks.areEqual(processName, context.getPackageName());
    }

}
