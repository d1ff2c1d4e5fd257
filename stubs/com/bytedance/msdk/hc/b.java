// Stand-in for the ad mediation SDK's ad network adapter.
package com.bytedance.msdk.hc;

public class b {
}
