// Stand-in for the ad SDK's component log writer: lines and errors by thread, written out when flushed.
package com.bytedance.sdk.component;

public interface ComponentLogger {
    void write(String tag, String message);

    void writeThrowable(String tag, Throwable throwable);

    Flusher getFlusher();

    interface Flusher {
        void flush();
    }
}
