// Stand-in for the ad SDK's RetryRecord: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.cache;

public class RetryRecord {
}
