/*
 * Checks postRequest against an HTTPS connection served from memory. A Network subclass hands back
 * a connection whose input stream replays a fixed UTF-8 body, and the callback collects the
 * decoded reply.
 */
package com.bytedance.ads.convert.flat.crypto;

import static org.junit.Assert.assertEquals;

import android.net.Network;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// A reply whose multi-byte characters cross the 2048-byte read boundary comes back whole
@RunWith(RobolectricTestRunner.class)
public class SdkUtilsTest {

    @Test
    public void replyWithCharacterAcrossReadBoundaryIsKeptWhole() throws Exception {
        StringBuilder text = new StringBuilder();
        // 2047 one-byte 'a' characters fill bytes 0 to 2046.
        for (int i = 0; i < 2047; i++) {
            text.append('a');
        }
        // é takes bytes 2047 and 2048, so its second byte falls past the first 2048-byte read. 中
        // takes three more bytes, 2049 to 2051, for 2052 in all.
        text.append("\u00e9\u4e2d");
        final byte[] body = text.toString().getBytes(StandardCharsets.UTF_8);
        final URL url = new URL("https://example.com/");
        // Each abstract or network-facing method is overridden to do nothing or return a fixed
        // value. As a result, no socket is opened and the response code is 200.
        final HttpsURLConnection connection = new HttpsURLConnection(url) {
            @Override public void setRequestMethod(String method) {}
            @Override public int getResponseCode() { return HTTP_OK; }
            @Override public InputStream getInputStream() { return new ByteArrayInputStream(body); }
            @Override public void connect() {}
            @Override public void disconnect() {}
            @Override public boolean usingProxy() { return false; }
            @Override public String getCipherSuite() { return null; }
            @Override public Certificate[] getLocalCertificates() { return null; }
            @Override public Certificate[] getServerCertificates() { return null; }
        };
        // openConnection is overridden so postRequest receives the in-memory connection whatever
        // URL it asks for.
        Network network = new Network(1) {
            @Override
            public URLConnection openConnection(URL target) {
                return connection;
            }
        };
        final List<String> replies = new ArrayList<>();

        // onError records null, so an error also yields one entry and then fails the text
        // comparison.
        SdkUtils.postRequest(network, url.toString(), null, new SdkUtils.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                replies.add(result);
            }

            @Override
            public void onError() {
                replies.add(null);
            }
        });

        assertEquals(1, replies.size());
        // Comparing from index 2040 covers the split é and the 中 after it. Bytes decoded chunk by
        // chunk would show up as wrong characters there.
        assertEquals(text.substring(2040), replies.get(0).substring(2040));
    }
}
