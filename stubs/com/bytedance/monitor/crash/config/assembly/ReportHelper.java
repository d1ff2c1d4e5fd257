// Stand-in for the crash SDK's report assembly: marks an event with its report kind and the time it was assembled.
package com.bytedance.monitor.crash.config.assembly;

import android.content.Context;

import com.bytedance.core.ReportInfo;
import com.bytedance.core.event.EventBuilder;

public class ReportHelper {
    private static final ReportHelper INSTANCE = new ReportHelper();
    private static Context context;

    public static ReportHelper getInstance() {
        return INSTANCE;
    }

    public static void init(Context appContext) {
        context = appContext;
    }

    public EventBuilder assemble(ReportInfo type, EventBuilder builder) {
        if (builder == null || type == null) {
            return builder;
        }
        builder.put("report_type", type.getName());
        builder.put("assemble_time", System.currentTimeMillis());
        return builder;
    }
}
