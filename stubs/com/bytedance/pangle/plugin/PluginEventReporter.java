// Stand-in for the plug-in framework's event reporter: writes each plug-in event to the framework's log.
package com.bytedance.pangle.plugin;

import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.report.ReportConstants;

public class PluginEventReporter {
    public static void report(String event, ReportConstants.Status status, String packageName, int version, long duration, String message) {
        ZeusLogger.i(event, status + " " + packageName + " " + version + " " + duration + " " + message);
    }
}
