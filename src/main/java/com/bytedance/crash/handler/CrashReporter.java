package com.bytedance.crash.handler;

import android.content.Context;

import com.bytedance.core.ReportInfo;
import com.bytedance.monitor.crash.config.assembly.ReportHelper;
import com.bytedance.core.event.EventBuilder;
import com.bytedance.report.EventReporter;
import com.bytedance.app.system.FileHelper;

public class CrashReporter implements CrashReportDelegate {
    public Context context;

    public CrashReporter(Context context) {
        this.context = context;
    }

    @Override
    public void reportCrash(long crashTime, Thread crashThread, Throwable crash) {
        EventBuilder buildCrashEvent = EventBuilder.buildCrashEvent(crashTime, context, crashThread, crash);
        String logLine;
        logLine = ReportInfo.CRASH.getName();
        FileHelper.appendLog(context, logLine, Thread.currentThread().getName());
        buildCrashEvent = ReportHelper.getInstance().assemble(ReportInfo.CRASH, buildCrashEvent);
        EventReporter.getInstance().buildReport(buildCrashEvent.getPayload());
    }

    @Override
    public boolean isCrashReportable(Throwable crash) {
        return true;
    }
}
