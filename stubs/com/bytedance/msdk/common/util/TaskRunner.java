// Stand-in for the ad SDK's TaskRunner: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.common.util;

public class TaskRunner {
}
