// Stand-in for the ad SDK's error report service, which the plug-in host registers: reports an error with its details.
package com.bytedance.sdk.component.report;

import org.json.JSONObject;

public interface ErrorReporter {
    void report(String type, JSONObject details, Throwable error);
}
