/*
 * Adapts the HTTP client's Response2 to the video HttpResponse contract. It copies the headers
 * once into a list of name-value attributes that the inherited findHeader searches, and other
 * getters read straight from the wrapped response.
 */
package com.bykv.vk.openvk.component.video.http;

import com.bykv.vk.openvk.component.video.cache3.Playlist;
import com.bytedance.sdk.component.http.client.Headers2;
import com.bytedance.sdk.component.http.client.Response2;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import app.download.core.StringHelper;

public class DefaultHttpResponse extends HttpResponse {
    public Response2 response;

    public DefaultHttpResponse(Response2 response, HttpRequest httpRequest) {
        this.response = response;
        // With a null response or null headers the list stays empty; the code, body and status
        // getters still need a non-null response, and only getUrl checks for one.
        this.headers = new ArrayList<Playlist.Attribute>();
        if (response != null) {
            Headers2 headers = response.headers();
            if (headers != null) {
                for (int i = 0; i < headers.size(); i++) {
                    Playlist.Attribute attribute = new Playlist.Attribute(headers.name(i), headers.value(i));
                    this.headers.add(attribute);
                }
            }
        }
        this.request = httpRequest;
    }

    @Override
    public String getStatusMessage() {
        // The message comes from the inherited code table, so it depends only on the numeric
        // status.
        return this.lookupStatusMessage(this.response.code());
    }

    @Override
    public List<Playlist.Attribute> getHeaders() {
        return this.headers;
    }

    @Override
    public InputStream getBody() {
        return this.response.body().byteStream();
    }

    @Override
    public int getStatusCode() {
        return this.response.code();
    }

    @Override
    public boolean isSuccessful() {
        // Only 2xx counts: 204 gives true, while 304 and 199 give false.
        return this.response.code() >= 200 && this.response.code() < 300;
    }

    @Override
    public String getUrl() {
        if (this.response != null) {
            // Falls back to a string from StringHelper when the response or its URL is null.
            return this.response.url() != null ? this.response.url().toString() : StringHelper.getString("");
        } else {
            return StringHelper.getString("");
        }
    }

    @Override
    public String getHeader(String key, String defaultValue) {
        // Returns the value of the first header whose name matches exactly, or else defaultValue.
        return this.findHeader(key) != null ? this.findHeader(key).value : defaultValue;
    }
}
