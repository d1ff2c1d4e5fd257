// Stand-in for the ad SDK's PrimaryTaskHandle: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.base.impl;

public class PrimaryTaskHandle {
}
