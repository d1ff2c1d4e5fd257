// Stand-in for the ad SDK's AppLogParams: called members only, plain values (no ad, no fill).
package com.bytedance.core;

public class AppLogParams {
    public java.util.List getAbVids() { return null; }
    public java.lang.String getAppId() { return null; }
    public java.lang.String getChannel() { return null; }
    public java.util.Map getCustomParams() { return null; }
    public java.lang.String getDeviceId() { return null; }
    public java.util.Map getHeaderParams() { return null; }
    public java.util.Map getIntParams() { return null; }
    public java.lang.String getNetworkType() { return null; }
    public java.lang.Object getSdkFlavor() { return null; }
    public java.lang.String getSessionId() { return null; }
    public java.lang.String getStoredId() { return null; }
}
