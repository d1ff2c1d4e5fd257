// Stand-in for the ad SDK's ErrorLogger: called members only, plain values (no ad, no fill).
package com.bytedance.monitor.crash.util;

public class ErrorLogger {
}
