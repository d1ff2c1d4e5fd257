// Stand-in for the ad SDK's AdRequestInfo: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.mediation.request.model;

public class AdRequestInfo {
}
