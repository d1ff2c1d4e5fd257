// Stand-in for the ad SDK's material load reporter: keeps each load result it is told of; nothing is sent.
package com.bytedance.sdk.openadsdk.core.stats;

import com.bytedance.sdk.openadsdk.core.settings2.AdModel;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MaterialEventReporter {
    private static final MaterialEventReporter INSTANCE = new MaterialEventReporter();
    private final List<Object> reports = new CopyOnWriteArrayList<>();

    public static MaterialEventReporter getInstance() {
        return INSTANCE;
    }

    public void reportLoadFailed(AdModel model, int errorCode, String errorMessage) {
        reports.add(Arrays.asList(model, errorCode, errorMessage));
    }

    public void reportLoadSuccess(AdModel model, Object value) {
        reports.add(Arrays.asList(model, value));
    }
}
