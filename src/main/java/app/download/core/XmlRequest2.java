/*
 * Builds the body of an XML request. getHeaders() puts two fixed entries, one with a null value,
 * into the inherited headers map. createResult() serializes a small document into a string and
 * returns it as UTF-8 bytes inside a RequestBody2. XmlPullParserException and IOException become
 * ApiException2 with the XML or IO error code, and sneakyThrow passes every throwable on without a
 * checked-exception declaration.
 */
package app.download.core;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

/**
 * xml请求
 */
public class XmlRequest2 extends KeyedTask {

    static {
        StringHelper.getString("");
    }

    protected XmlRequest2() {
        super(null, null);
    }

    @Override
    public String getTag() {
        return StringHelper.getString("");
    }

    public boolean hasBody() {
        return true;
    }

    @Override
    public Map<String, String> getHeaders() {
        // Put replaces the value of an existing key, so repeated calls rewrite the same two keys
        // rather than adding entries.
        headers.put(StringHelper.getString(""), null);
        headers.put(StringHelper.getString(""), StringHelper.getString(""));
        return headers;
    }

    @Override
    public RequestBody2 createResult() {
        try {
            try {
                StringHelper.getString("");
                StringWriter writer = new StringWriter();
                final XmlSerializer serializer = XmlPullParserFactory.newInstance().newSerializer();
                serializer.setOutput(writer);
                serializer.setFeature(StringHelper.getString(""), true);
                serializer.startDocument(StringHelper.getString(""), null);
                // The root element stays open until the final endTag, so the two
                // SdkHelper.writeTag calls and the empty element after them all sit inside it.
                serializer.startTag("", StringHelper.getString(""));

                SdkHelper.writeTag(serializer, StringHelper.getString(""), null);

                SdkHelper.writeTag(serializer, StringHelper.getString(""), null);

                serializer.startTag("", StringHelper.getString(""));
                StringHelper.getString("");
                serializer.endTag("", StringHelper.getString(""));
                serializer.endTag("", StringHelper.getString(""));
                serializer.endDocument();
                return RequestBody2.create(StringHelper.getString(""), writer.toString().getBytes(StandardCharsets.UTF_8));
            } catch (XmlPullParserException e) {
                throw new ApiException2(ErrorCode.XML_ERROR.code, e);
            } catch (IOException e) {
                throw new ApiException2(ErrorCode.IO_ERROR.code, e);
            }
        } catch (Throwable thrown) {
            // Both ApiException2 values thrown above also pass through this catch and are rethrown
            // unchanged.
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so the original throwable is
        // rethrown as it is while the compiler asks for no throws clause.
        throw (T) thrown;
    }
}
