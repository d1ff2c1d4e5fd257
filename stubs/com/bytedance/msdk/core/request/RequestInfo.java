// Stand-in for the ad mediation SDK's RequestInfo: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.request;

public class RequestInfo {
}
