// Stand-in for the ad SDK's DbResult: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.eventlog.core.db;

public class DbResult {
}
