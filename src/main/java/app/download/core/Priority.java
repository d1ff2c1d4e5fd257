package app.download.core;

/** 图片请求的加载优先级 */
public enum Priority {
    NORMAL
}
