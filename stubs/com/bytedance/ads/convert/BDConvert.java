// Stand-in for the ad conversion (attribution) SDK entry: keeps its config, reports nothing.
package com.bytedance.ads.convert;

import android.app.Activity;
import android.content.Context;

import com.bytedance.ads.convert.config.BDConvertConfig;

public final class BDConvert {

    public static final BDConvert INSTANCE = new BDConvert();

    private BDConvertConfig config = new BDConvertConfig();
    private long initTime;

    public static void init(Context context, BDConvertConfig config, Activity activity) {
        INSTANCE.config = config;
        INSTANCE.initTime = System.currentTimeMillis();
    }

    public BDConvertConfig getConfig() {
        return config;
    }

    public long getInitTime() {
        return initTime;
    }
}
