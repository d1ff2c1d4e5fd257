// Stand-in for the ad SDK's TTILog: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.api;

public class TTILog {
}
