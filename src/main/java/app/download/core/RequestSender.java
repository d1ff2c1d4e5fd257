package app.download.core;

import java.util.Map;

/**
 * Request sending interface
 */
public interface RequestSender {

    /**
     * Send raw bytes
     */
    void sendBytes(String path, byte[] data, String format, int encryption, LogSink callback);

    /**
     * Send a request with parameters
     */
    void sendWithParams(String tag, String path, Map<String, Object> ext, LogSink callback);
}
