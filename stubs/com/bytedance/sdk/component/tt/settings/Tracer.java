// Stand-in for the ad SDK's Tracer: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.tt.settings;

public class Tracer {
}
