// Stand-in for the mediation SDK's express view part of a custom network ad.
package com.bytedance.msdk.api.c.d.hc.gb;

public interface an {
    android.view.View d();
}
