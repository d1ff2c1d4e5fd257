/*
 * Holds a scheme, host, port and path as final strings, with equality comparing all four by
 * content, where two nulls count as equal.
 */
package app.download.core;

import android.text.TextUtils;

public class Endpoint {
    public final String host;

    public Endpoint(String scheme, String host, String port, String path) {
        this.scheme = scheme;
        this.host = host;
        this.port = port;
        // Only one leading slash is removed, so "/a/b" becomes "a/b" and "//a" becomes "/a"; null,
        // empty or slash-free paths are kept as given.
        if (TextUtils.isEmpty(path) || path.charAt(0) != '/') {
            this.path = path;
        } else {
            this.path = path.substring(1);
        }
    }

    public final String path;
    public final String port;
    public final String scheme;

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Endpoint)) return false;
        Endpoint endpoint = (Endpoint) o;
        return TextUtils.equals(scheme, endpoint.scheme) && TextUtils.equals(host, endpoint.host)
                && TextUtils.equals(path, endpoint.path) && TextUtils.equals(port, endpoint.port);
    }
}
