// Stand-in for the ad SDK's recorder of one network request's timings and result
package com.kwad.sdk.core.network.report;

public interface NetworkStatRecorder {
    NetworkStatRecorder recordRequestStart();

    NetworkStatRecorder recordResponseStart();

    NetworkStatRecorder recordWaitingCost();

    NetworkStatRecorder recordConnected();

    NetworkStatRecorder recordRequestCreated();

    NetworkStatRecorder recordResponseReceived();

    NetworkStatRecorder recordResponseParsed();

    NetworkStatRecorder recordCostTime(long costTime);

    NetworkStatRecorder recordHttpCode(int httpCode);

    NetworkStatRecorder recordStatus(int status);

    NetworkStatRecorder recordResult(int result);

    NetworkStatRecorder recordDirectIpMode(int mode);

    NetworkStatRecorder recordUrl(String url);

    NetworkStatRecorder recordHost(String host);

    NetworkStatRecorder recordErrorMsg(String errorMsg);

    NetworkStatRecorder recordIpInfo(String ipInfo);

    NetworkStatRecorder recordCpInfo(String cpInfo);

    void report();
}
