// Stand-in for the ad SDK's logger interface: a sink that Logger2 hands its messages to
package com.kwad.sdk.core.log.api;

public interface Logger {
    void d(String tag, String msg);

    void e(String tag, String msg);

    void i(String tag, String msg);

    void printStackTraceOnly(Throwable th);

    void v(String tag, String msg);

    void v(String tag, String msg, boolean flag);

    void w(String tag, String msg);

    void w(String tag, String msg, boolean flag);
}
