/*
 * Immutable request record passed from BridgeHost parsing to dispatch. Parsed requests come from
 * the builder and always get status 1. Error records come from error(eventName, status) and keep
 * only the event name and status, so a reply can still be addressed. isInvalid is the check
 * BridgeHost applies before dispatching.
 */
package com.bytedance.sdk.component.bridge;

import android.text.TextUtils;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

/**
 * JS - Native 的消息通讯格式
 */
public class BridgeMessage {
    public final String methodName;
    public final String requestId;
    public final String sessionId;
    public final String params;
    public final String eventName;
    public final String namespace;
    /**
     * 状态码
     */
    public final int status;
    public final String version;

    /**
     * Copies each builder field by reference into final fields, so builder changes after build do
     * not reach this message.
     */
    private BridgeMessage(BridgeMessageBuilder builder) {
        this.methodName = BridgeMessageBuilder.getMethodName(builder);
        this.requestId = BridgeMessageBuilder.getRequestId(builder);
        this.sessionId = BridgeMessageBuilder.getSessionId(builder);
        this.params = BridgeMessageBuilder.getParams(builder);
        this.eventName = BridgeMessageBuilder.getEventName(builder);
        this.namespace = BridgeMessageBuilder.getNamespace(builder);
        // Status 1 is the only value isInvalid accepts.
        this.status = 1;
        this.version = BridgeMessageBuilder.getVersion(builder);
    }


    /**
     * Every other field is null; with sessionId null, isInvalid rejects such a message whatever
     * the status.
     */
    public BridgeMessage(String eventName, int status) {
        this.methodName = null;
        this.requestId = null;
        this.sessionId = null;
        this.params = null;
        this.eventName = eventName;
        this.namespace = null;
        this.status = status;
        this.version = null;
    }

    public static BridgeMessageBuilder builder() {
        return new BridgeMessageBuilder();
    }

    /**
     * BridgeHost uses this with status -1 when a required key is missing.
     */
    public static BridgeMessage error(String eventName, int status) {
        return new BridgeMessage(eventName, status);
    }

    /**
     * TextUtils.isEmpty treats null and empty alike. Example: status 1 with sessionId set and
     * params empty gives true, and so does any status other than 1.
     */
    public static boolean isInvalid(BridgeMessage result) {
        return result == null || result.status != 1 || TextUtils.isEmpty(result.sessionId) || TextUtils.isEmpty(result.params);
    }

    @Override
    public String toString() {
        // Appends sessionId, params, eventName, requestId and methodName in that order; namespace,
        // version and status are left out.
        StringBuilder builder = new StringBuilder(StringHelper.getString(""));
        UiStringHelper.appendDecodedTwoStrings(builder, sessionId, "");
        UiStringHelper.appendDecodedTwoStrings(builder, params, "");
        UiStringHelper.appendDecodedTwoStrings(builder, eventName, "");
        UiStringHelper.appendDecodedTwoStrings(builder, requestId, "");
        return UiStringHelper.appendStringAndDecodedBuild(builder, methodName, "");
    }

    /**
     * Mutable and unchecked: fields not set stay null, and build may be called again to make a new
     * message from the current values.
     */
    public static final class BridgeMessageBuilder {
        public String namespace;
        public String sessionId;
        public String params;
        public String methodName;
        public String version;
        public String requestId;
        public String eventName;

        private BridgeMessageBuilder() {
        }

        /**
         * Static accessors read by the private BridgeMessage constructor.
         */
        public static String getNamespace(BridgeMessageBuilder builder) {
            return builder.namespace;
        }

        public static String getSessionId(BridgeMessageBuilder builder) {
            return builder.sessionId;
        }

        public static String getParams(BridgeMessageBuilder builder) {
            return builder.params;
        }

        public static String getMethodName(BridgeMessageBuilder builder) {
            return builder.methodName;
        }

        public static String getVersion(BridgeMessageBuilder builder) {
            return builder.version;
        }

        public static String getRequestId(BridgeMessageBuilder builder) {
            return builder.requestId;
        }

        public static String getEventName(BridgeMessageBuilder builder) {
            return builder.eventName;
        }

        public BridgeMessageBuilder setNamespace(String namespace) {
            this.namespace = namespace;
            return this;
        }

        public BridgeMessageBuilder setSessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        public BridgeMessageBuilder setParams(String params) {
            this.params = params;
            return this;
        }

        public BridgeMessageBuilder setMethodName(String methodName) {
            this.methodName = methodName;
            return this;
        }

        public BridgeMessage build() {
            return new BridgeMessage(this);
        }

        public BridgeMessageBuilder setVersion(String version) {
            this.version = version;
            return this;
        }

        public BridgeMessageBuilder setRequestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

        public BridgeMessageBuilder setEventName(String eventName) {
            this.eventName = eventName;
            return this;
        }
    }
}
