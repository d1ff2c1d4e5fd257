// Stand-in for the ad SDK's bridge message: a SparseArray holding the message type, the result class and the parameters.
package com.bytedance.sdk.openadsdk.message;

import android.util.SparseArray;

public class EventMessage {
    public static final int KEY_TYPE = -99999987;
    public static final int KEY_RESULT_CLASS = -99999985;

    public static Builder obtain() {
        return new Builder();
    }

    public static Builder create() {
        return new Builder();
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        public final SparseArray<Object> values = new SparseArray<>();

        public Builder setType(int type) {
            values.put(KEY_TYPE, type);
            return this;
        }

        public Builder type(int type) {
            return setType(type);
        }

        public Builder setMessageType(int type) {
            return setType(type);
        }

        public Builder setCode(int type) {
            return setType(type);
        }

        public Builder withCode(int type) {
            return setType(type);
        }

        public Builder setResultClass(Class<?> resultClass) {
            values.put(KEY_RESULT_CLASS, resultClass);
            return this;
        }

        public Builder resultType(Class<?> resultClass) {
            return setResultClass(resultClass);
        }

        public Builder returnType(Class<?> resultClass) {
            return setResultClass(resultClass);
        }

        public Builder setReturnType(Class<?> resultClass) {
            return setResultClass(resultClass);
        }

        public Builder setResultType(Class<?> resultClass) {
            return setResultClass(resultClass);
        }

        public Builder put(int key, Object value) {
            values.put(key, value);
            return this;
        }

        public Builder setParam(int key, Object value) {
            return put(key, value);
        }

        public SparseArray<Object> build() {
            return values;
        }
    }
}
