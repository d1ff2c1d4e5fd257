// Stand-in for the ad SDK's event-log write result: the host it was written for and whether the insert went through.
package com.bytedance.sdk.component.eventlog.core.db;

public class DbResult {
    public String host;
    public boolean insertOk;

    public String getHost() {
        return host;
    }

    public boolean isInsertOk() {
        return insertOk;
    }
}
