/*
 * Wraps an OkHttp Response with the request that produced it, giving the body as a stream, bytes
 * or string plus the status code and message. checkSuccessful converts a null wrapper or a non-2xx
 * response into a ServiceException.
 */
package app.download.core;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import lombok.SneakyThrows;
import okhttp3.Response;

public final class HttpResponseWrapper<T> {
    public final HttpRequestBase<T> call;
    public final Response rawResponse;

    public HttpResponseWrapper(HttpRequestBase<T> request, Response response) {
        this.call = request;
        this.rawResponse = response;
    }

    /**
     * An OkHttp body can be read only once, so callers should use just one of getStream, getBytes
     * and getBodyString per response.
     */
    public final InputStream getStream() {
        return this.rawResponse.body() == null ? null : this.rawResponse.body().byteStream();
    }

    public final byte[] getBytes() throws IOException {
        return this.rawResponse.body() == null ? null : this.rawResponse.body().bytes();
    }

    public int getCode() {
        return this.rawResponse.code();
    }
    
    public String getMessage(){
       return this.rawResponse.message();

    }

    @SneakyThrows
    public final String getBodyString(){
        return this.rawResponse.body() == null ? null : this.rawResponse.body().string();

    }

    @Override
    public String toString() {
        // Locale.ENGLISH keeps the status code in ASCII digits regardless of the device locale.
        return String.format(Locale.ENGLISH, StringHelper.getString(""), new Object[]{Integer.valueOf(getCode()), getMessage(), this.rawResponse.headers().toMultimap()});
    }

    @SneakyThrows
    public static void checkSuccessful(HttpResponseWrapper<?> wrapper) {
        if (wrapper != null) {
            boolean isSuccessful = wrapper.rawResponse == null ? false : wrapper.rawResponse.isSuccessful();
            if (isSuccessful) {
                return;
            }
            ServiceException sv = new ServiceException(wrapper.getMessage());
            sv.statusCode = wrapper.getCode();
            throw sv;
        }
        throw new ServiceException(StringHelper.getString(""));
    }
}
