// Stand-in for the ad mediation SDK's FunctionBuilder: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.ads.report;

public class FunctionBuilder {
}
