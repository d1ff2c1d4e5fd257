// Stand-in for the ad SDK's ErrorInfo: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.api.adapter.core;

public class ErrorInfo {
}
