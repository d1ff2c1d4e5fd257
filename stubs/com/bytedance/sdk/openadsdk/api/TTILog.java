// Stand-in for the ad SDK's host logger interface: the log calls a host app's logger takes.
package com.bytedance.sdk.openadsdk.api;

public interface TTILog {
    void v(String tag, String message);

    void d(String tag, String message);

    void i(String tag, String message);

    void w(String tag, String message);

    void w(String tag, String message, Throwable throwable);

    void e(String tag, String message);

    void e(String tag, Throwable throwable);

    void e(String tag, String message, Throwable throwable);

    void flush();
}
