// Stand-in for the ad SDK's listener of network reports, registered by its host
package com.kwad.sdk.core.network;

public interface NetworkReportListener {
    void onReportError(NetworkInfo2 info);

    void onReportRecord(NetworkRecord record);
}
