// Stand-in for the mediation SDK's ad loader: a load, optionally of a given load type.
package com.bytedance.sdk.gromore.data.ad.base;

public interface AdLoader {
    void load();

    void load(int loadType);
}
