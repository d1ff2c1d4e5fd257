// Stand-in for the download library's HTTP connection (obfuscated name): the response of one request.
package com.ss.android.socialbase.downloader.tt;

import java.io.IOException;
import java.io.InputStream;

public interface tt {
    /** The response body. */
    InputStream d() throws IOException;

    /** The response code. */
    int hc() throws IOException;

    /** A response header. */
    String d(String name);

    /** Ends reading the response. */
    void b();

    /** Cancels the request. */
    void c();
}
