// Stand-in for the ad mediation adapter's view binder reader: asks the app's function for each view id of a native ad layout.
package com.bytedance.msdk.adapter.ks.base.config;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class MApiIMediationViewBinderReversal {
    private final Function<SparseArray<Object>, Object> function;

    public MApiIMediationViewBinderReversal(Function<SparseArray<Object>, Object> function) {
        this.function = function;
    }

    private Object ask(int field) {
        SparseArray<Object> request = new SparseArray<>();
        request.put(0, field);
        return function == null ? null : function.apply(request);
    }

    private int id(int field) {
        Object value = ask(field);
        return value instanceof Integer ? (Integer) value : 0;
    }

    public int getLayoutId() {
        return id(1);
    }

    public int getTitleId() {
        return id(2);
    }

    public int getDecriptionTextId() {
        return id(3);
    }

    public int getCallToActionId() {
        return id(4);
    }

    public int getIconImageId() {
        return id(5);
    }

    public int getMainImageId() {
        return id(6);
    }

    public int getMediaViewId() {
        return id(7);
    }

    public int getSourceId() {
        return id(8);
    }

    public int getGroupImage1Id() {
        return id(9);
    }

    public int getGroupImage2Id() {
        return id(10);
    }

    public int getGroupImage3Id() {
        return id(11);
    }

    public int getLogoLayoutId() {
        return id(12);
    }

    public int getShakeViewContainerId() {
        return id(13);
    }

    @SuppressWarnings("unchecked")
    public Map<String, Integer> getExtras() {
        Object value = ask(14);
        return value instanceof Map ? (Map<String, Integer>) value : new HashMap<>();
    }
}
