/*
 * Sends one blocking HTTP request per sendRequest call and returns the response headers and body,
 * or null on any failure. The proxy comes from getProxy, which checks the active network and then
 * the JVM proxy properties. One static CookieManager is shared by every call: cookies stored for a
 * URI are sent on later requests to it, and cookies from response headers are added back after the
 * body is read. A non-empty body decides the method and adds body headers. Caller headers are
 * applied after the defaults, so an entry with the same key replaces the default value.
 */
package app.download.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

/**
 * HTTP客户端 - 基于网络状态的智能代理选择
 */
public final class NetworkHttpClient {

    /**
     * Header value sent on every request; it is computed once, when the class loads.
     */
    public static final String defaultHeaderValue = StringHelper.getString("");
    public static final String bodyHeaderValue = StringHelper.getString("");
    /**
     * Process-wide cookie jar keyed by request URI; it persists across calls for as long as the
     * class stays loaded.
     */
    public static final CookieManager cookieManager = new CookieManager();

    /**
     * HTTP请求封装
     */
    public static final class HttpRequest {
        public final String url;
        public final byte[] body;
        /**
         * May be null; a null or empty body means no body is written.
         */
        public final Map<String, String> headers;

        public HttpRequest(String url, Map<String, String> headers, byte[] body) {
            this.url = url;
            this.body = body;
            this.headers = headers;
        }

        @Override
        public String toString() {
            // Used in the request log line; prints the url and headers map through the format
            // string.
            return String.format(StringHelper.getString(""), url, headers);
        }
    }

    /**
     * HTTP响应封装
     */
    public static final class HttpResponse {
        /**
         * Body bytes read to end of stream; headers come straight from getHeaderFields, which
         * keeps the status line under the null key.
         */
        public final byte[] body;
        public final Map<String, List<String>> headers;

        public HttpResponse(Map<String, List<String>> headers, String statusLine, byte[] body) {
            this.headers = headers;
            this.body = body;
        }
    }

    /**
     * 核心功能：发送HTTP请求并处理响应
     */
    public static HttpResponse sendRequest(Context context, HttpRequest request) {
        // A null context returns null before any connection is opened, the same result a failed
        // request gives.
        if (context == null) return null;

        HttpURLConnection connection = null;
        OutputStream outputStream = null;
        InputStream inputStream = null;
        try {
            LogUtils.formatPair(StringHelper.getString(""), StringHelper.getString("") + request);
            URL url = new URL(request.url);

            // A null proxy means url.openConnection() is used, which is a direct connection.
            Proxy proxy = getProxy(context);
            LogUtils.formatPair(StringHelper.getString(""), StringHelper.getString("") + proxy);
            connection = (HttpURLConnection) (null != proxy ? url.openConnection(proxy) : url.openConnection());

            // Sets a JVM-wide system property on every call, so it affects other connections in
            // the process too.
            System.setProperty(StringHelper.getString(""), StringHelper.getString(""));

            if (connection instanceof HttpsURLConnection) {
            }

            // set cookie
            if (cookieManager.getCookieStore().get(url.toURI()).size() > 0) {
                // Cookies stored for this URI are joined into one request header. url.toURI() can
                // throw URISyntaxException, which lands in the catch and yields null.
                connection.setRequestProperty(StringHelper.getString(""), TextUtils.join(StringHelper.getString(""), cookieManager.getCookieStore().get(url.toURI())));
            }
            // set custom connect timeout
            connection.setConnectTimeout(20000);
            // set custom read timeout
            connection.setReadTimeout(30000);
            // set instance follow redirects
            connection.setInstanceFollowRedirects(true);
            // set default header
            connection.setRequestProperty(StringHelper.getString(""), defaultHeaderValue);

            // 处理请求方法
            if (null != request.body && request.body.length > 0) {
                // A non-empty body selects this method and adds the body header plus three fixed
                // headers; otherwise the other method is set.
                connection.setRequestMethod(StringHelper.getString(""));
                connection.setRequestProperty(StringHelper.getString(""), bodyHeaderValue);
                connection.setRequestProperty(StringHelper.getString(""), StringHelper.getString(""));
                connection.setRequestProperty(StringHelper.getString(""), StringHelper.getString(""));
                connection.setRequestProperty(StringHelper.getString(""), StringHelper.getString(""));
            } else {
                connection.setRequestMethod(StringHelper.getString(""));
            }

            // set request headers
            if (request.headers != null) {
                for (Map.Entry<String, String> entry : request.headers.entrySet()) {
                    // Entries with a null key are skipped; the rest overwrite any header already
                    // set under the same key.
                    if (entry.getKey() == null) continue;
                    connection.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }

            // enable input
            connection.setDoInput(true);

            // getOutputStream throws ProtocolException unless doOutput is on, so this method check
            // and the one guarding the write must agree.
            if (StringHelper.getString("").equals(connection.getRequestMethod())) {
                connection.setDoOutput(true);
            }

            // write request body
            if (StringHelper.getString("").equals(connection.getRequestMethod())) {
                outputStream = new BufferedOutputStream(connection.getOutputStream());
                outputStream.write(request.body);
                outputStream.flush();
            }

            // read response stream
            inputStream = new BufferedInputStream(connection.getInputStream());

            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            byte[] buffer = new byte[1024];
            int count;
            while (true) {
                // Reads in chunks of up to 1024 bytes until -1; a 2500-byte body might arrive as
                // 1024, 1024 and 452 bytes.
                if (!((count = inputStream.read(buffer, 0, buffer.length)) != -1)) break;
                baos.write(buffer, 0, count);
            }

            baos.flush();

            byte[] bodyData = baos.toByteArray();
            Map<String, List<String>> headers = connection.getHeaderFields();
            String statusLine = null;

            if (headers != null && headers.get(null) != null) {
                // The status line values under the null key are joined into one string.
                statusLine = TextUtils.join(StringHelper.getString(""), headers.get(null));
            }

            List<String> cookies = headers.get(StringHelper.getString(""));
            if (cookies != null) {
                for (String cookie : cookies) {
                    // Only the first cookie parsed from each header value is stored under the
                    // request URI. A malformed value makes HttpCookie.parse throw, which turns the
                    // whole response into null.
                    List<HttpCookie> cookieList = HttpCookie.parse(cookie);
                    if (cookieList != null && !cookieList.isEmpty()) {
                        cookieManager.getCookieStore().add(url.toURI(), cookieList.get(0));
                    }
                }
            }

            return new HttpResponse(headers, statusLine,
                    bodyData);
        } catch (Throwable error) {
            // Any Throwable, Errors included, is logged and mapped to null, so callers cannot tell
            // a timeout from a bad URL.
            LogUtils.logThrowable(error);
            return null;
        } finally {
            // Cleanup runs on every path; failures from disconnect or close are ignored so each
            // remaining handle still gets closed.
            if (null != connection) {
                try {
                    connection.disconnect();
                } catch (Throwable allIgnored) {
                }
            }

            if (null != inputStream) {
                try {
                    inputStream.close();
                } catch (Throwable t) {
                }
            }

            if (null != outputStream) {
                try {
                    outputStream.close();
                } catch (Throwable t) {
                }
            }
        }
    }

    /**
     * 核心功能：获取网络代理
     */
    public static Proxy getProxy(Context context) {
        // Returns an HTTP proxy only when the network answer contains the marker text and a proxy
        // host is set in system properties; otherwise it returns null.
        ConnectivityManager connectivityManager = null;
        NetworkInfo networkInfo = null;
        String answer = null;
        /* get current connectivity */
        try {
            // If the service or network info cannot be read, networkInfo stays null and the
            // no-network branch below is taken.
            connectivityManager = (ConnectivityManager) context.getSystemService(StringHelper.getString(""));
            networkInfo = connectivityManager.getActiveNetworkInfo();
        } catch (Exception ignored) {
        }
        try {
            if (null != networkInfo && networkInfo.isAvailable()) {
                // Wi-Fi uses a fixed answer; other types use the lower-cased extra info. Any
                // exception while reading them falls back to the catch's fixed value.
                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    answer = StringHelper.getString("");
                } else {
                    answer = networkInfo.getExtraInfo().toLowerCase();
                }
            } else {
                answer = StringHelper.getString("");
            }
        } catch (Exception e) {
            answer = StringHelper.getString("");
        }
        /* check current connectivity */
        if (null != answer && !answer.contains(StringHelper.getString(""))) {
            return null;
        }

        /** check system http proxy */
        try {
            final String proxyHost = System.getProperty(StringHelper.getString(""));
            final String proxyPort = System.getProperty(StringHelper.getString(""));
            if (!TextUtils.isEmpty(proxyHost)) {
                // Example: host set and port "8080" gives an HTTP proxy at host:8080. An empty
                // host returns null, and a missing or non-numeric port makes parseInt throw, which
                // is swallowed so null is returned.
                return new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyHost, Integer.parseInt(proxyPort)));
            }
        } catch (Throwable ignore) {
        }

        return null;
    }
}
