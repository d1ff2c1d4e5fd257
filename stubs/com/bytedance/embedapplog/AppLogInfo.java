// Stand-in for the ad SDK's AppLogInfo: called members only, plain values (no ad, no fill).
package com.bytedance.embedapplog;

public class AppLogInfo {
}
