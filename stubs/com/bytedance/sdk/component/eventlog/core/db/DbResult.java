// Stand-in for the ad SDK's DbResult: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.eventlog.core.db;

public class DbResult {
    public java.lang.String getHost() { return null; }
    public boolean isInsertOk() { return false; }
}
