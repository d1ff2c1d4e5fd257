/*
 * KeyedTask subclass whose result is an empty RequestBody2. Its execute runs the inherited execute
 * and then always fails with an ApiException2 carrying the client-error code.
 */
package app.download.core;

public class ResourceLoader extends KeyedTask {

    public static class Options {

    }

    public Options options;

    @Override
    public String getTag() {
        return StringHelper.getString("");
    }

    protected ResourceLoader() {
        // Passes null for both of KeyedTask's constructor arguments.
        super(null, null);
    }

    @Override
    public RequestBody2 createResult() {
        // Zero-length body created with a null first argument.
        return RequestBody2.create(null, new byte[0]);
    }

    @Override
    public Endpoint[] buildRequests(DownloadRequest request) {

        StringHelper.getString("");
        request.appendDefaultSuffix(path);
        String fullPath = request.buildFullPath(path, value);
        if (fullPath != null && fullPath.charAt(0) == '/') {
            fullPath.substring(1);
        }
        StringHelper.getString("");
        throw null;
    }

    @Override
    public void execute() {
        // The superclass work runs first; the method then always throws, with
        // ErrorCode.CLIENT_ERROR.code as the exception's code.
        super.execute();
        throw sneakyThrow(new ApiException2(ErrorCode.CLIENT_ERROR.code,
                StringHelper.getString("")));
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The cast to E is erased at runtime, so the exception leaves execute even if it is a
        // checked type that execute does not declare.
        throw (E) thrown;
    }
}
