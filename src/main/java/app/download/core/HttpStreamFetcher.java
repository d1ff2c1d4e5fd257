/*
 * Fetches an InputStream for a URL model under a DataFetcher contract. loadData calls
 * loadDataWithRedirects at depth 0 with the model's headers and passes either the stream or the
 * IOException to the callback. Redirects are followed by hand up to a hop limit, and a redirect
 * back to the previous URL is rejected. A 2xx body without content encoding is wrapped in a
 * LimitedInputStream sized by the content length. cancel only sets a flag that is checked after
 * connecting, and cleanup closes the stream and disconnects.
 */
package app.download.core;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Map;

public class HttpStreamFetcher implements DataFetcher<InputStream> {

    public final int timeout;

    public final ConnectionFactory connectionFactory;
    /**
     * Volatile so that a cancel from another thread is seen by the loading thread.
     */
    public volatile boolean isCancelled;
    public final GlideUrlModel glideUrl;

    public InputStream stream;
    public HttpURLConnection urlConnection;
    public static final String TAG = StringHelper.getString("");
    @VisibleForTesting
    public static final ConnectionFactory DEFAULT_FACTORY = new DefaultConnectionFactory();

    public interface ConnectionFactory {
    }

    public HttpStreamFetcher(GlideUrlModel glideUrlModel, int timeout) {
        ConnectionFactory connectionFactory = DEFAULT_FACTORY;
        this.glideUrl = glideUrlModel;
        this.timeout = timeout;
        this.connectionFactory = connectionFactory;
    }

    /**
     * redirects counts hops from 0, so the original request and up to four redirects are fetched,
     * and the fifth redirect throws.
     */
    public final InputStream loadDataWithRedirects(URL url, int redirects, URL lastUrl, Map<String, String> headers) throws IOException {
        if (redirects >= 5) {
            throw new HttpStatusException(StringHelper.getString(""));
        }
        // lastUrl is the URL that redirected here; equal URIs mean a direct loop. A
        // URISyntaxException skips the check.
        if (lastUrl != null) {
            try {
                if (url.toURI().equals(lastUrl.toURI())) {
                    throw new HttpStatusException(StringHelper.getString(""));
                }
            } catch (URISyntaxException ignored) {
            }
        }
        if ((DefaultConnectionFactory) this.connectionFactory == null) {
            throw null;
        }
        this.urlConnection = (HttpURLConnection) url.openConnection();
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            this.urlConnection.addRequestProperty(entry.getKey(), entry.getValue());
        }
        this.urlConnection.setConnectTimeout(this.timeout);
        this.urlConnection.setReadTimeout(this.timeout);
        this.urlConnection.setUseCaches(false);
        this.urlConnection.setDoInput(true);
        // Automatic redirects are off so the 3xx branch below can count hops and detect loops.
        this.urlConnection.setInstanceFollowRedirects(false);
        this.urlConnection.connect();
        this.stream = this.urlConnection.getInputStream();
        // A cancelled load returns null, which loadData passes to onDataReady; the stream is
        // already in the field, so cleanup can close it.
        if (this.isCancelled) {
            return null;
        }
        int responseCode = this.urlConnection.getResponseCode();
        // Integer division maps 200–299 to 2 and 300–399 to 3.
        if (responseCode / 100 == 2) {
            HttpURLConnection httpURLConnection = this.urlConnection;
            // Only bodies without a content encoding are capped at the declared length; encoded
            // bodies are returned unwrapped.
            if (TextUtils.isEmpty(httpURLConnection.getContentEncoding())) {
                this.stream = new LimitedInputStream(httpURLConnection.getInputStream(), httpURLConnection.getContentLength());
            } else {
                if (Log.isLoggable(TAG, 3)) {
                    Log.d(TAG, StringHelper.getString("") + httpURLConnection.getContentEncoding());
                }
                this.stream = httpURLConnection.getInputStream();
            }
            return this.stream;
        }
        if (responseCode / 100 == 3) {
            String headerField = this.urlConnection.getHeaderField(StringHelper.getString(""));
            if (!TextUtils.isEmpty(headerField)) {
                // Resolved against the current url, so a relative header value works. cleanup
                // closes this hop before the fields are reused by the recursive call.
                URL redirectUrl = new URL(url, headerField);
                cleanup();
                return loadDataWithRedirects(redirectUrl, redirects + 1, url, headers);
            }
            throw new HttpStatusException(StringHelper.getString(""));
        }
        // HttpURLConnection returns -1 when the response is not valid HTTP.
        if (responseCode == -1) {
            throw new HttpStatusException(UiStringHelper.appendDecodedIntAndBuild("", new StringBuilder(), responseCode), responseCode);
        }
        throw new HttpStatusException(this.urlConnection.getResponseMessage(), responseCode);
    }

    @Override
    public void cancel() {
        this.isCancelled = true;
    }

    @Override
    public void cleanup() {
        // Close errors are ignored; urlConnection is nulled, but the stream field keeps its
        // reference.
        try {
            if (this.stream != null) {
                this.stream.close();
            }
        } catch (IOException ignored) {
        }
        if (this.urlConnection != null) {
            this.urlConnection.disconnect();
        }
        this.urlConnection = null;
    }

    @Override
    @NonNull
    public DataSource getDataSource() {
        return DataSource.REMOTE;
    }

    @Override
    @NonNull
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataFetcher.DataCallback<? super InputStream> dataCallback) {
        // The elapsed time is logged in the finally block at verbose level, on both success and
        // failure.
        long startTime = ElapsedTimer.nanoTime();
        try {
            try {
                dataCallback.onDataReady(loadDataWithRedirects(this.glideUrl.toUrl(), 0, null, this.glideUrl.headers.getHeaders()));
            } catch (IOException e) {
                if (Log.isLoggable(TAG, 3)) {
                    Log.d(TAG, StringHelper.getString(""), e);
                }
                dataCallback.onLoadFailed(e);
            }
        } finally {
            if (Log.isLoggable(TAG, 2)) {
                Log.v(TAG, StringHelper.getString("") + ElapsedTimer.elapsedMillis(startTime));
            }
        }
    }

    public static class DefaultConnectionFactory implements ConnectionFactory {
    }
}
