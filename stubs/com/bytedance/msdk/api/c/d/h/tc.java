// Stand-in for the mediation SDK's view binder of a native ad (ids of its views); no member is read here.
package com.bytedance.msdk.api.c.d.h;

public class tc {
}
