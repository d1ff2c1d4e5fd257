/*
 * Holds one process-wide settings object, with a string value and an enabled flag, that
 * getInstance creates lazily. Creation uses double-checked locking on the class object so that
 * threads racing on the first call all end up with the same instance.
 */
package app.download.core;

import org.jetbrains.annotations.Nullable;

/**
 * 应用设置
 *
 * @description 全局唯一的应用设置对象。
 */
public final class AppSettings extends AdEngineBase {

    public String value;
    public boolean enabled;

    /**
     * 应用设置单例实例。
     */
    @Nullable
    public static volatile AppSettings instance;

    /**
     * 获取 {@link AppSettings} 的单例实例。
     *
     * @return 全局唯一的 {@link AppSettings} 实例
     * @description 通过DCL双重检查锁定方式获取全局{@link AppSettings}实例。
     */
    @org.jetbrains.annotations.Nullable
    public static final AppSettings getInstance() {
        // The volatile field is read once into a local, so the common path after creation costs
        // only one volatile read.
        AppSettings sInstance = instance;

        if (sInstance == null) {
            synchronized (AppSettings.class) {
                sInstance = instance;
                // Checked again under the lock because another thread may have stored an instance
                // between the first check and entering the monitor.
                if (sInstance == null) {
                    AppSettings dc = new AppSettings();
                    sInstance = dc;
                    instance = dc;
                }
            }
        }
        return sInstance;
    }
}
