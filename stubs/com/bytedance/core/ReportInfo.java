// Stand-in for the crash SDK's report kinds: a crash, an ANR or a reported error, each with its name.
package com.bytedance.core;

public enum ReportInfo {
    CRASH("crash"),
    ANR("anr"),
    ERROR("error");

    private final String name;

    ReportInfo(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return name;
    }
}
