// Stand-in for the ad mediation SDK's SenderConfig: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.report;

public class SenderConfig {
}
