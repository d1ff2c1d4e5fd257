// Stand-in for the mediation SDK's sender of calls to the ad network plug-ins of its config: no plug-in is loaded, so each call answers nothing.
package com.bytedance.msdk.ads.report;

import android.util.SparseArray;

import com.bytedance.msdk.core.MsdkCore;

import java.util.function.Function;

public class FunctionBuilder {
    public final MsdkCore.Config config;

    public FunctionBuilder(MsdkCore.Config config) {
        this.config = config;
    }

    public static FunctionBuilder of(MsdkCore.Config config) {
        return new FunctionBuilder(config);
    }

    public Function<SparseArray<Object>, Object> build() {
        return values -> null;
    }
}
