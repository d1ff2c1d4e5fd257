/*
 * A request whose body is a PartCollection serialized to XML and whose headers carry a token.
 * execute runs the base request, then rejects a null token. createResult turns the body into bytes
 * through SdkHelper.toXml and wraps them in RequestBody2, turning IO and parser errors into
 * ApiException2 with the network error code.
 */
package app.download.core;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import org.xmlpull.v1.XmlPullParserException;

public final class XmlRequest extends TabItemsProvider {
    public String token;
    public PartCollection body;

    public XmlRequest(String serviceUrl, String serviceName, String token, Map<Integer, String> map) {
        super(serviceUrl, serviceName);
        this.token = token;
        // The body starts with an empty items list, so serialization works before any part is
        // added.
        this.body = new PartCollection();
        this.body.items = new ArrayList<>();
    }

    @Override
    public void execute() {
        try {
            super.execute();
            // The token is checked only after super.execute() has run, so base execution happens
            // even when the token is null.
            if (this.token == null) {
                throw new ApiException2(ErrorCode.NetworkErrorType.code, StringHelper.getString(""));
            }
        } catch (Throwable t) {
            // Any Throwable, including the checked ApiException2, leaves execute unchanged and
            // without being declared.
            throw sneakyThrow(t);
        }
    }

    @Override
    public String getTag() {
        return StringHelper.getString("");
    }

    @Override
    public RequestBody2 createResult() throws ApiException2 {
        try {
            String contentType = StringHelper.getString("");
            return RequestBody2.create(
                contentType, SdkHelper.toXml(this.body).getBytes(StringHelper.getString(""))
            );
        } catch (IOException e) {
            throw new ApiException2(ErrorCode.NetworkErrorType.code, e);
        } catch (XmlPullParserException e) {
            throw new ApiException2(ErrorCode.NetworkErrorType.code, e);
        }
    }

    public int getRequestType() {
        // Fixed request type 3 for this class.
        return 3;
    }

    @Override
    public Map<String, String> getHeaders() {
        // The token is written into the inherited headers map on every call, replacing any earlier
        // value under that key.
        headers.put(StringHelper.getString(""), this.token);
        return headers;
    }

    // 在未声明受检异常的方法中抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
