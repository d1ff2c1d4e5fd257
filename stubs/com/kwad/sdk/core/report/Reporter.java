// Stand-in for the ad SDK's event reporter: there is no ad server here, so each event is written to the log only
package com.kwad.sdk.core.report;

import com.kwad.sdk.core.log.Logger2;

public final class Reporter {
    private Reporter() {
    }

    public static void report(ReportEvent reportEvent) {
        Logger2.d("Reporter", "event " + reportEvent.actionType);
    }
}
