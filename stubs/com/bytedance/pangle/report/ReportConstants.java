// Stand-in for the plug-in framework's report names: the install events and their outcomes.
package com.bytedance.pangle.report;

public class ReportConstants {
    public static final String EVENT_INSTALL_START = "install_start";
    public static final String EVENT_INSTALL_FINISH = "install_finish";

    public enum Status {
        START,
        SUCCESS,
        FAILED
    }
}
