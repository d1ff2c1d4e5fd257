// Stand-in for the ad SDK's ParamsProvider: called members only, plain values (no ad, no fill).
package com.bytedance.monitor;

public class ParamsProvider {
    public ParamsProvider(android.content.Context p0, com.bytedance.core.AppLogParams p1) {}
    public ParamsProvider() {}
    public java.util.Map getCachedParams() { return null; }
    public java.util.Map getParams() { return null; }
    public java.lang.Object getRootPath() { return null; }
    public java.lang.String getSessionId() { return null; }
    public java.util.Map getValues() { return null; }
}
