// Stand-in for the mediation SDK's ad listener that the app may set instead of the load's callback (ad service, not rebuilt).
package com.bytedance.msdk.d.hc;

public interface an {
}
