// Stand-in for the ad SDK's bridge result message: a SparseArray holding whether a call worked, its code and extras.
package com.bytedance.sdk.openadsdk.bridge;

import android.util.SparseArray;

public class ResultMessage {
    public static final int KEY_SUCCESS = 1;
    public static final int KEY_CODE = 2;
    public static final int KEY_EXTRA = 3;

    public final SparseArray<Object> values = new SparseArray<>();

    public static ResultMessage create() {
        return new ResultMessage();
    }

    public ResultMessage setSuccess(boolean success) {
        values.put(KEY_SUCCESS, success);
        return this;
    }

    public ResultMessage setCode(int code) {
        values.put(KEY_CODE, code);
        return this;
    }

    public ResultMessage setExtra(SparseArray<Object> extra) {
        values.put(KEY_EXTRA, extra);
        return this;
    }

    public SparseArray<Object> build() {
        return values;
    }
}
