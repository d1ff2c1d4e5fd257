/*
 * Handles a string response by extracting an identifier with SdkUtils.matchFirstGroup and storing
 * it encrypted through MmkvHolder. An empty response, a missing match and the error path all end
 * in SdkUtils.reportPrivacy instead.
 */
package app.download.core;

import android.text.TextUtils;

public final class StringResultCallback extends ResponseHandler2 {
    @Override
    public void deliver(Object result) {
        // The cast assumes the result is a String or null; TextUtils.isEmpty treats null as empty.
        String adString = (String) result;
        if (!TextUtils.isEmpty(adString)) {
            String adId = SdkUtils.matchFirstGroup(adString);
            // checkPair receives the extracted id together with the full response.
            SafeChecks.INSTANCE.checkPair(StringHelper.getString(""), StringHelper.getString("") + adId + StringHelper.getString("") + adString);
            if (!TextUtils.isEmpty(adId)) {
                MmkvHolder.storeEncrypted(adId);
                return;
            }
        }
        SdkUtils.reportPrivacy();
    }

    @Override
    public void process(AdException2 adException) {
        SdkUtils.reportPrivacy();
    }
}
