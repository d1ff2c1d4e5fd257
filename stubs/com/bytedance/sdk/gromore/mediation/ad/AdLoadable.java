// Stand-in for the mediation SDK's ad load task: loads when started.
package com.bytedance.sdk.gromore.mediation.ad;

public interface AdLoadable {
    void load();
}
