/*
 * Holds the download interceptors, created in a fixed order: progress prompt, large file handler,
 * then thumbnail decoder.
 */
package app.download.core;

import java.util.ArrayList;
import java.util.List;

public class PauseHandlerRegistry {

    public List<DownloadInterceptor> handlers;

    public static volatile PauseHandlerRegistry instance;

    public PauseHandlerRegistry() {
        handlers = new ArrayList<>();
        handlers.add(new DownloadProgressPrompt());
        handlers.add(new LargeFileDownloadHandler());
        handlers.add(new ThumbnailDecoder());
    }
}
