// Stand-in for the ad SDK's FileUtils: called members only, plain values (no ad, no fill).
package com.bytedance.report;

public class FileUtils {
}
