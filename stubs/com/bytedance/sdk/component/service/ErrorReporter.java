// Stand-in for the ad SDK's error report service: takes an error with its name and details, as the host provides it.
package com.bytedance.sdk.component.service;

import org.json.JSONObject;

public interface ErrorReporter {
    void report(String name, JSONObject extra, Throwable error);
}
