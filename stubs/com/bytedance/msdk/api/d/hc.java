// Stand-in for the ad mediation SDK's ad slot.
package com.bytedance.msdk.api.d;

public class hc {
}
