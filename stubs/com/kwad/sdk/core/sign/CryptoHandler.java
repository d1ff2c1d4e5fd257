// Stand-in for the ad SDK's request crypto hook: signs and encrypts requests and decrypts responses
package com.kwad.sdk.core.sign;

import java.util.Map;

public interface CryptoHandler {
    void addSignature(String url, Map<String, String> headers, String content);

    String encrypt(String content);

    void addHeaders(Map<String, String> headers);

    String getResponseData(String content);
}
