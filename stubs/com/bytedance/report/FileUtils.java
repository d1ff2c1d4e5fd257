// Stand-in for the ad SDK's FileUtils: called members only, plain values (no ad, no fill).
package com.bytedance.report;

public class FileUtils {
    public static java.lang.Object getBaseUrl(java.util.Map<java.lang.String,java.lang.Object> p0) { return null; }
    public static java.lang.Object getCacheFlag() { return null; }
    public static java.lang.Object getReportFlag() { return null; }
    public static void write(java.lang.String p0, java.lang.String p1) {}
}
