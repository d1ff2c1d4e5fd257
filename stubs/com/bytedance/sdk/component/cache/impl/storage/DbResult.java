// Stand-in for the ad SDK's DbResult: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.cache.impl.storage;

public class DbResult {
    public void setMessage(java.lang.String p0) {}
    public void setSuccess(boolean p0) {}
}
