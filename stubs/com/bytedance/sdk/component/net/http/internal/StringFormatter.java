// Stand-in for the ad SDK's StringFormatter: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.net.http.internal;

public class StringFormatter {
}
