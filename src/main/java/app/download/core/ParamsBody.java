/*
 * OkHttp request body that writes its params map as one form-urlencoded string each time the
 * request is sent.
 */
package app.download.core;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

public class ParamsBody extends RequestBody {
    /**
     * LinkedHashMap keeps the parameters in insertion order on the wire.
     */
    public final Map<String, String> params = new LinkedHashMap<>();

    @Override
    public MediaType contentType() {
        return MediaType.parse("application/x-www-form-urlencoded");
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        StringBuilder sb = new StringBuilder();
        // For example, {a:"x y", b:null} writes a=x+y&b=, because URLEncoder turns spaces into +
        // and null values become empty.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
        }
        sink.writeUtf8(sb.toString());
    }
}
