// Stand-in for the mediation SDK's listener of an ad's app download that the app sets (ad service, not rebuilt): idle, active, paused, failed, finished and installed.
package com.bytedance.msdk.api.c.d;

public interface hc_2 {
    void d();

    void d(long totalBytes, long currentBytes, int progress, int status, String fileName, String appName);

    void hc(long totalBytes, long currentBytes, String fileName, String appName);

    void d(long totalBytes, long currentBytes, String fileName, String appName);

    void d(long totalBytes, String fileName, String appName);

    void d(String fileName, String appName);

    void hc();
}
