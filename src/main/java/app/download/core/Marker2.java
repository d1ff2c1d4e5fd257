package app.download.core;

/**
 * 标记接口，没有方法。
 */
public interface Marker2 {
}
