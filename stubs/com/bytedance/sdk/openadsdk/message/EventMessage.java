// Stand-in for the ad SDK's bridge message: a SparseArray holding the message type, the result class and the parameters.
package com.bytedance.sdk.openadsdk.message;

import android.util.SparseArray;

public class EventMessage {
    public static final int KEY_TYPE = -99999987;
    public static final int KEY_RESULT_CLASS = -99999985;

    public final SparseArray<Object> values = new SparseArray<>();

    public static Builder obtain() {
        return new Builder();
    }

    public static Builder create() {
        return new Builder();
    }

    public static Builder builder() {
        return new Builder();
    }

    public static Builder from(SparseArray<Object> values) {
        Builder builder = new Builder();
        if (values != null) {
            for (int i = 0; i < values.size(); i++) {
                builder.values.put(values.keyAt(i), values.valueAt(i));
            }
        }
        return builder;
    }

    public EventMessage setType(int type) {
        values.put(KEY_TYPE, type);
        return this;
    }

    public EventMessage type(int type) {
        return setType(type);
    }

    public EventMessage setMessageType(int type) {
        return setType(type);
    }

    public EventMessage setCode(int type) {
        return setType(type);
    }

    public EventMessage withCode(int type) {
        return setType(type);
    }

    public EventMessage message(int type) {
        return setType(type);
    }

    public EventMessage eventId(int type) {
        return setType(type);
    }

    public EventMessage withId(int type) {
        return setType(type);
    }

    public EventMessage setWhat(int type) {
        return setType(type);
    }

    public EventMessage setKey(int type) {
        return setType(type);
    }

    public EventMessage setValueType(Class<?> resultClass) {
        return setResultClass(resultClass);
    }

    public EventMessage setResultClass(Class<?> resultClass) {
        values.put(KEY_RESULT_CLASS, resultClass);
        return this;
    }

    public EventMessage resultType(Class<?> resultClass) {
        return setResultClass(resultClass);
    }

    public EventMessage returnType(Class<?> resultClass) {
        return setResultClass(resultClass);
    }

    public EventMessage setReturnType(Class<?> resultClass) {
        return setResultClass(resultClass);
    }

    public EventMessage setResultType(Class<?> resultClass) {
        return setResultClass(resultClass);
    }

    public EventMessage withType(Class<?> resultClass) {
        return setResultClass(resultClass);
    }

    public EventMessage setDataClass(Class<?> resultClass) {
        return setResultClass(resultClass);
    }

    public EventMessage setTargetClass(Class<?> resultClass) {
        return setResultClass(resultClass);
    }

    public EventMessage put(int key, Object value) {
        values.put(key, value);
        return this;
    }

    public EventMessage setParam(int key, Object value) {
        return put(key, value);
    }

    public EventMessage param(int key, Object value) {
        return put(key, value);
    }

    public EventMessage setExtra(int key, Object value) {
        return put(key, value);
    }

    public SparseArray<Object> build() {
        return values;
    }

    public SparseArray<Object> toArray() {
        return values;
    }

    public static class Builder extends EventMessage {
    }
}
