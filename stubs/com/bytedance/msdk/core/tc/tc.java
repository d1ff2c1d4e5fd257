// Stand-in for the ad mediation SDK's ad unit settings.
package com.bytedance.msdk.core.tc;

public class tc {
}
