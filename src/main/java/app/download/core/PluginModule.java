package app.download.core;

/**
 * 按类名反射加载的图片加载扩展模块 (见 PluginLoader)
 */
public interface PluginModule {
}
