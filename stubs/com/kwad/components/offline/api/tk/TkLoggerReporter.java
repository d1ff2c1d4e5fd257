// Stand-in for the ad SDK's script-card plug-in reporter: there is no ad server here, so each report is written to the log only
package com.kwad.components.offline.api.tk;

import com.kwad.sdk.core.log.Logger2;

import org.json.JSONObject;

public final class TkLoggerReporter {
    private static final TkLoggerReporter INSTANCE = new TkLoggerReporter();

    private TkLoggerReporter() {
    }

    public static TkLoggerReporter get() {
        return INSTANCE;
    }

    public void reportTKSOLoad(String event, JSONObject message) {
        Logger2.d("TkLoggerReporter", event + " " + message);
    }

    public void reportTKSODownload(String event, JSONObject message) {
        Logger2.d("TkLoggerReporter", event + " " + message);
    }
}
