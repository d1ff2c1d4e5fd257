// Stand-in for the commercial logger's event: an id and the fields its builder was given, written as JSON
package com.kwai.adclient.kscommerciallogger.model;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class LogEvent {
    private final String logId = UUID.randomUUID().toString();
    private final boolean sampled;
    private final BusinessType business;
    private final SubBusinessType subBusiness;
    private final String pageId;
    private final String actionKey;
    private final JSONObject params;

    private LogEvent(LogEventBuilder builder) {
        sampled = builder.sampled;
        business = builder.business;
        subBusiness = builder.subBusiness;
        pageId = builder.pageId;
        actionKey = builder.actionKey;
        params = builder.params;
    }

    public String getLogId() {
        return logId;
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put("logId", logId);
            json.put("sampled", sampled);
            json.put("business", business == null ? null : business.name());
            json.put("subBusiness", subBusiness == null ? null : subBusiness.name());
            json.put("pageId", pageId);
            json.put("actionKey", actionKey);
            json.put("params", params);
        } catch (JSONException ignored) {
        }
        return json.toString();
    }

    public static final class LogEventBuilder {
        private final boolean sampled;
        private BusinessType business;
        private SubBusinessType subBusiness;
        private String pageId;
        private String actionKey;
        private JSONObject params;

        private LogEventBuilder(boolean sampled) {
            this.sampled = sampled;
        }

        public static LogEventBuilder newBuilder() {
            return new LogEventBuilder(false);
        }

        public static LogEventBuilder newSampledBuilder() {
            return new LogEventBuilder(true);
        }

        public LogEventBuilder business(BusinessType business) {
            this.business = business;
            return this;
        }

        public LogEventBuilder subBusiness(SubBusinessType subBusiness) {
            this.subBusiness = subBusiness;
            return this;
        }

        public LogEventBuilder setPageId(String pageId) {
            this.pageId = pageId;
            return this;
        }

        public LogEventBuilder setActionKey(String actionKey) {
            this.actionKey = actionKey;
            return this;
        }

        public LogEventBuilder setParams(JSONObject params) {
            this.params = params;
            return this;
        }

        public LogEvent build() {
            return new LogEvent(this);
        }
    }
}
