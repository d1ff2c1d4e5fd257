// Stand-in for the Kuaishou mediation splash ad holder (ad service, not rebuilt): the ad host's event channel; no ad is ever loaded (no fill).
package app.download.core;

import android.util.SparseArray;

import java.util.function.Function;

public class AdHolder {
    public Function<SparseArray<Object>, Object> mGMAd;
}
