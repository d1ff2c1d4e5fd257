// Stand-in for the mediation SDK's native ad listener; no member is read here.
package com.bytedance.msdk.api.c.d.h;

public interface gb {
}
