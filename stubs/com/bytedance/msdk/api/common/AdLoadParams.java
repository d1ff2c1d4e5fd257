// Stand-in for the ad mediation SDK's load parameters: no ad is requested, so it carries nothing.
package com.bytedance.msdk.api.common;

public class AdLoadParams {
}
