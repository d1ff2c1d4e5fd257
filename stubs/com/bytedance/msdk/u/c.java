// Stand-in for the ad mediation SDK's report target (an ad load's info).
package com.bytedance.msdk.u;

public class c {
}
