/*
 * Renders the headers one per line, then the body either as text or as Base64, chosen from a
 * header value. Snapshots compare equal by header map and body contents.
 */
package app.download.core;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Map;

/**
 * Stores response headers and body.
 */
public class HttpResponseSnapshot {
    public final Map<String, TypedValue2> headers;
    public final byte[] body;

    public HttpResponseSnapshot(Map<String, TypedValue2> headers, byte[] boody) {
        this.headers = headers;
        // The body is cloned so later changes to the caller's array do not alter the snapshot,
        // while the headers map is kept by reference. A null body throws here.
        this.body = boody.clone();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for(Map.Entry<String, TypedValue2> entry : headers.entrySet()) {
            sb.append(entry.getKey());
            sb.append(StringHelper.getString(""));
            sb.append(entry.getValue().toString());
            sb.append('\n');
        }
        sb.append('\n');
        // A header decides the body format. When that header is absent, a default StringValue is
        // used, so the check below always has a value.
        TypedValue2 contentValue = headers.get(StringHelper.getString(""));
        if (contentValue == null) {
            String defEncode = StringHelper.getString("");
            contentValue = new TypedValue2.StringValue(defEncode);
        }
        String content = contentValue.asString();
        // If the header text contains either marker, the body is decoded as text; otherwise it is
        // Base64-encoded so that binary bodies stay printable.
        if (content.contains(StringHelper.getString("")) || content.contains(StringHelper.getString(""))) {
            try {
                sb.append(new String(body, StringHelper.getString("")));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            sb.append(Base64Utils.encode(body));
        }
        sb.append('\n');
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || HttpResponseSnapshot.class != o.getClass()) return false;

        HttpResponseSnapshot that = (HttpResponseSnapshot) o;

        // The body is compared by content with Arrays.equals, since arrays otherwise compare by
        // identity.
        return headers.equals(that.headers) && Arrays.equals(body, that.body);

    }

    @Override
    public int hashCode() {
        int result = headers.hashCode();
        // Arrays.hashCode keeps hashCode consistent with the content-based body comparison in
        // equals.
        result = 31 * result + Arrays.hashCode(body);
        return result;
    }
}
