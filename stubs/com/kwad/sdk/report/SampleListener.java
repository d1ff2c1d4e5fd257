// Stand-in for the ad SDK's sampling logger transport, handed in by its host
package com.kwad.sdk.report;

import java.util.Map;

public interface SampleListener {
    void doPost(String url, Map<String, String> headers, String body);

    String doGet(String url);
}
