package app.download.core;

@Deprecated
public interface LegacyDownloadListener extends DownloadCallbackBase, Initializer {
}
