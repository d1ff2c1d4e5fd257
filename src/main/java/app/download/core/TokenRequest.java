/*
 * Request that carries an access token: it adds the token as a header in getHeaders, allows three
 * retries, and after the base execute rejects a null token with an ApiException2 carrying the
 * INVALID_REQUEST code.
 */
package app.download.core;

import java.util.Map;

public final class TokenRequest extends TabItemsProvider {

    public String accessToken;

    public TokenRequest(String method, String url, String accessToken) {
        super(method, url);
        this.accessToken = accessToken;
    }

    @Override
    public String getTag() {
        return StringHelper.getString("");
    }

    @Override
    public void execute() {
        try {
            super.execute();
            // The token check runs only after super.execute() returns, so the base work has
            // already happened when a null token is rejected.
            if (accessToken == null) {
                throw new ApiException2(ErrorCode.INVALID_REQUEST.code, StringHelper.getString(""));
            }
        } catch (Throwable throwable) {
            // Any Throwable, checked ones included, propagates unchanged through sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public int getMaxRetries() {
        return 3;
    }

    @Override
    public Map<String, String> getHeaders() {
        if (accessToken != null) {
            // Writes into the inherited headers map on every call, replacing any earlier value
            // under that name.
            headers.put(StringHelper.getString(""), accessToken);
        }
        return headers;
    }

    @Override
    public RequestBody2 createResult() {
        return null;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
