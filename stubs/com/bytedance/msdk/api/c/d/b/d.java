// Stand-in for the mediation SDK's dislike listener of an ad; no member is read here.
package com.bytedance.msdk.api.c.d.b;

public interface d {
}
