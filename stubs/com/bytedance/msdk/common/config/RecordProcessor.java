// Stand-in for the ad SDK's RecordProcessor: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.common.config;

public class RecordProcessor {
}
