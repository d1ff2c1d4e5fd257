// Stand-in for the ad mediation SDK's PrimaryTaskHandle: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.base.impl;

public class PrimaryTaskHandle extends com.bytedance.msdk.config2.TaskHandle {
}
