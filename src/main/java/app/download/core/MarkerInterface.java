package app.download.core;

/**
 * 标签接口
 */
public interface MarkerInterface {
}
