// Stand-in for the ad SDK's ErrorReporter: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.report;

public class ErrorReporter {
}
