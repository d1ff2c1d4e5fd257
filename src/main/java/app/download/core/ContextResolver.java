/*
 * Obtains a Context by reflectively invoking a static no-argument method, then asks
 * AdInstallChecker whether its check passes for that Context.
 */
package app.download.core;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Method;

/**
 * 通过反射获取 Context 并检查状态的工具类。
 */
public class ContextResolver {

    /**
     * 缓存反射获取的方法，避免多次反射。
     */
    public static Method contextMethod;

    /**
     * 日志标签常量，用于调试输出。
     */
    public static final String TAG = (StringHelper.getString(""));

    /**
     * The Method is looked up once and kept in contextMethod, and invoke(null) works because the
     * method is static. Any Exception during lookup or invocation leaves context null, which makes
     * the result false.
     */
    public static final boolean isAvailable() {
        Context context = null;
        try {
            // 初始化反射方法（仅执行一次）
            if (contextMethod == null) {
                Class<?> clazz = Class.forName((StringHelper.getString("")));
                contextMethod = clazz.getMethod((StringHelper.getString("")));
                contextMethod.setAccessible(true);
            }
            // 反射调用获取 Context 实例
            context = (Context) contextMethod.invoke(null);
        } catch (Exception ex) {
            Log.e(TAG, (StringHelper.getString("")) + ex.toString());
        }

        if (context == null) {
            return false;
        }
        return AdInstallChecker.getInstance().isInstalled(context, false);
    }
}
