// Stand-in for the monitor SDK's network kinds.
package com.bytedance.monitor.core.report.net;

public enum NetworkType {
    NONE,
    WIFI,
    ETHERNET,
    MOBILE_3G,
    MOBILE_4G,
    OTHER
}
