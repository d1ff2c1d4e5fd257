package app.download.core;

/**
 * 图片头解析器: 由文件头判断图片格式
 */
public interface DownloadItem {
    enum ImageType {
        GIF
    }
}
