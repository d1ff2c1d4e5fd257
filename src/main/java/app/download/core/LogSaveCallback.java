/*
 * Response handler for a string reply: a non-empty response has an id pulled out by
 * SdkUtils.matchFirstGroup, is passed with that id to SafeChecks.checkPair, and a non-empty id is
 * then saved through MmkvHolder.storeEncrypted. Failures are ignored.
 */
package app.download.core;

import android.text.TextUtils;

public final class LogSaveCallback extends ResponseHandler2<String> {

    @Override
    public void deliver(String response) {

        if (!TextUtils.isEmpty(response)) {
            String logId = SdkUtils.matchFirstGroup(response);
            SafeChecks.INSTANCE.checkPair(StringHelper.getString(""), StringHelper.getString("") + logId + StringHelper.getString("") + response);
            // checkPair runs even when no id matched, but only a non-empty id is stored.
            if (!TextUtils.isEmpty(logId)) {
                MmkvHolder.storeEncrypted(logId);
            }
        }
    }

    @Override
    public void process(AdException2 reason) {
    }
}
