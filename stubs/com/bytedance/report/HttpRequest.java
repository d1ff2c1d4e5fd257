// Stand-in for the crash SDK's upload request: the address, the body and whether the body is encrypted.
package com.bytedance.report;

public class HttpRequest {
    public final String url;
    public final boolean encrypted;
    public final byte[] body;

    public HttpRequest(String url, boolean encrypted, byte[] body) {
        this.url = url;
        this.encrypted = encrypted;
        this.body = body;
    }

    public static class RequestBuilder {
        private String url;
        private boolean encrypted;
        private byte[] body;

        public RequestBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public RequestBuilder setEncrypted(boolean encrypted) {
            this.encrypted = encrypted;
            return this;
        }

        public RequestBuilder setBody(byte[] body) {
            this.body = body;
            return this;
        }

        public HttpRequest build() {
            return new HttpRequest(url, encrypted, body);
        }
    }
}
