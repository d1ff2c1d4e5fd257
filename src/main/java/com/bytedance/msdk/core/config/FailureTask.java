/*
 * Handles a failed network call for one config request: it clears the in-flight flag, sets status
 * 0 and result -2 in the shared cells, and hands the failure to reportFailure, which may schedule
 * a retry. The attempt is then reported to AdReporter with its elapsed time, a content length of
 * -1 and no timing object.
 */
package com.bytedance.msdk.core.config;

import com.bytedance.msdk.ads.AdReporter;
import com.bytedance.msdk.util.Logger2;

import java.io.IOException;

import app.download.core.StringHelper;

class FailureTask implements Runnable {
    private final ResponseCallback owner;
    private final IOException error;

    FailureTask(ResponseCallback owner, IOException error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public void run() {
        Logger2.logWarn(StringHelper.getString(""),
                StringHelper.getString("") + error.getMessage());
        owner.requester.requesting.set(false);
        owner.statusCode[0] = 0;
        owner.resultCode[0] = -2;
        owner.requester.reportFailure(owner.callback, owner.requestType, owner.resultCode[0],
                StringHelper.getString("") + error.getMessage(), owner.needsInit);
        AdReporter.report(owner.statusCode[0],
                owner.resultCode[0],
                System.currentTimeMillis() - owner.startTime,
                owner.networkAvailable,
                owner.requestType == 0,
                owner.cachedConfig,
                -1L,
                null);
    }
}
