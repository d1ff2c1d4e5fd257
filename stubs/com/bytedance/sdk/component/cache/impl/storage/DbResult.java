// Stand-in for the ad SDK's event-table result: whether the rows were handled and the statement's outcome.
package com.bytedance.sdk.component.cache.impl.storage;

public class DbResult {
    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
