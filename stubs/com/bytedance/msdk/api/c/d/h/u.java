// Stand-in for the mediation SDK's video listener of a native ad; no member is read here.
package com.bytedance.msdk.api.c.d.h;

public interface u {
}
