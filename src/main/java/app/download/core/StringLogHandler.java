/*
 * Response handler: for a non-empty String, it extracts the first regex group, passes it with the
 * full content to SafeChecks, and stores the group through MmkvHolder; failures, empty content or
 * no match call SdkUtils.reportPrivacy.
 */
package app.download.core;

import android.text.TextUtils;

public final class StringLogHandler extends ResponseHandler2 {

    @Override
    public void process(AdException2 requestFailure) {
        SdkUtils.reportPrivacy();
    }

    @Override
    public void deliver(Object object) {
        String logContent = (String) object;
        if (!TextUtils.isEmpty(logContent)) {
            String regContent = SdkUtils.matchFirstGroup(logContent);
            SafeChecks.INSTANCE.checkPair(StringHelper.getString(""), StringHelper.getString("") + regContent + StringHelper.getString("") + logContent);
            if (!TextUtils.isEmpty(regContent)) {
                MmkvHolder.storeEncrypted(regContent);
                return;
            }
        }
        SdkUtils.reportPrivacy();
    }
}
