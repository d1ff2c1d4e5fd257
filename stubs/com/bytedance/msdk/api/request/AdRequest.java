// Stand-in for the ad mediation SDK's AdRequest: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.api.request;

public class AdRequest {
}
