/*
 * Waits for the config's session id and, once it is non-empty and differs from one fixed string,
 * stores it through the reporter; until then it reschedules itself at its own interval.
 */
package com.bytedance.core.task;

import android.os.Handler;
import android.text.TextUtils;

import com.bytedance.core.CoreSdk;
import com.bytedance.app.system.LogUtils;

import app.download.core.StringHelper;

public class ReportTask extends PeriodicTask {
    public ReportTask(Handler handler, long j, long j2) {
        super(handler, j, j2);
    }

    @Override
    public void run() {
        String msg;
        String sessionId = CoreSdk.getConfig().getSessionId();
        // Store the session id once it is available, otherwise reschedule.
        if (TextUtils.isEmpty(sessionId) || StringHelper.getString("").equals(sessionId)) {
            schedule(getInterval());
            msg = StringHelper.getString("");
        } else {
            // No reschedule follows success, so the task stops after storing the first usable id.
            CoreSdk.getReporter().saveValue(sessionId);
            msg = StringHelper.getString("") + sessionId;
        }
        LogUtils.logMessage(msg);
    }
}
