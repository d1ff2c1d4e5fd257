// Stand-in for the mediation SDK's record processor: there is no report server here, so a record needs no processing.
package com.bytedance.msdk.common.config;

import com.bytedance.msdk.report.ReportRecord;

public class RecordProcessor {
    public static void process(ReportRecord record, boolean immediate) {
    }
}
