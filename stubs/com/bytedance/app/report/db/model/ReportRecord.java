// Stand-in for the crash SDK's record of a stored report: the report file's path and when it was stored.
package com.bytedance.app.report.db.model;

public class ReportRecord {
    public String path;
    public long timestamp;

    public ReportRecord(String path, long timestamp) {
        this.path = path;
        this.timestamp = timestamp;
    }
}
