// Stand-in for the mediation SDK's express ad listener; no member is read here.
package com.bytedance.msdk.api.c.d.h;

public interface hc {
}
