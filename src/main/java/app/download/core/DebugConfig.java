package app.download.core;

/**
 * 动画库的调试开关: 打开时 Logger6.debug 输出调试日志
 */
public class DebugConfig {
    public static boolean enabled;
}
