/*
 * A KeyedTask that carries a body string and sends it as a header value. execute runs the parent's
 * work first, then rejects a null body with ApiException2 MISSING_PARAMETER.
 */
package app.download.core;

import java.util.Map;

public final class ParamRequest extends KeyedTask {
    public String body;

    public ParamRequest(String tag,String endpoint, String body) {
        super(tag,endpoint);
        this.body = body;
    }

    @Override
    public void execute() {
        try {
            // The null check comes after the parent's execute, so the parent's work has already
            // run when a null body is rejected.
            super.execute();
            if (body == null)
                throw new ApiException2(ErrorCode.MISSING_PARAMETER.code, StringHelper.getString(""));
        } catch (Throwable t) {
            // Every throwable, checked or not, leaves the method unchanged and unwrapped.
            throw sneakyThrow(t);
        }
    }

    @Override
    public String getTag() {
        return StringHelper.getString("");
    }


    @Override
    public Map<String, String> getHeaders() {
        // Each call writes the body into the inherited headers map, replacing any earlier value
        // under that key.
        headers.put(StringHelper.getString(""), body);
        return headers;
    }

    @Override
    public RequestBody2 createResult() {
        // This request produces no result object.
        return null;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no ClassCastException occurs; the return type
        // only lets callers write throw.
        throw (T) thrown;
    }
 
}
