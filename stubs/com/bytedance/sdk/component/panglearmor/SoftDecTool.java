// Stand-in for the ad SDK's SoftDecTool: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.panglearmor;

public class SoftDecTool {
}
