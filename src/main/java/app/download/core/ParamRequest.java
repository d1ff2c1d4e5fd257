package app.download.core;

import java.util.Map;

public final class ParamRequest extends BaseRequest {
    public String body;

    public ParamRequest(String tag,String endpoint, String body) {
        super(tag,endpoint);
        this.body = body;
    }

    @Override
    public void validate() {
        try {
            super.validate();
            if (body == null)
                throw new ClientException(ErrorCode.MISSING_PARAMETER.code, StringHelper.getString(""));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public String getPath() {
        return StringHelper.getString("");
    }


    @Override
    public Map<String, String> getHeaders() {
        headers.put(StringHelper.getString(""), body);
        return headers;
    }

    @Override
    public RequestBody2 createResult() {
        return null;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
 
}
