// Stand-in for the ad SDK's cross-process download listener (AIDL) that the ad service process reports to.
package com.bytedance.sdk.openadsdk.core;

public interface ReportRecord {
}
