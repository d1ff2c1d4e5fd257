/*
 * A KeyedTask whose tag is a fixed string and whose response decorator is a HeaderInjector,
 * created on first access and kept in requestDecorator. HeaderInjector edits an outgoing request:
 * it puts the given string into the request's ParamsBody under a fixed key and drops one fixed
 * header from both the request builder and the headers map.
 */
package app.download.core;

public class EmptyRequestHandler extends KeyedTask {
    @Override
    public String getTag() {
        return StringHelper.getString("");
    }

    /**
     * Passes null for both KeyedTask constructor arguments.
     */
    protected EmptyRequestHandler(){
        super(null,null);

    }

    @Override
    public void execute() {
        super.execute();
        throw  null ;
    }

    @Override
    public RequestBody2 createResult() {
        new ParamsBody();
        throw null;
    }

    @Override
    public RequestDecorator getResponseBody() {
        // Once requestDecorator is set, later calls return the same HeaderInjector.
        RequestDecorator decorator = this.requestDecorator;
        if (decorator == null) {
            this.requestDecorator = new HeaderInjector();
            throw null;
        }
        return decorator;
    }

    public static class HeaderInjector extends HeaderConfig {
        private HeaderInjector() {
        }

        @Override
        public <T> void onEvent(HttpRequestBase<T> httpRequestBase, Labeled2 requestListener, String str) {
            // The request body must be a ParamsBody, or this cast throws ClassCastException.
            ParamsBody body = (ParamsBody) httpRequestBase.body;
            if (body == null) {
                throw null;
            }
            // A null str leaves the params unchanged, but the header is still removed.
            if (str != null) {
                body.params.put(StringHelper.getString(""), str);
            }
            // The same header name is removed from both the builder and the map, so the two stay
            // in step.
            String header = StringHelper.getString("");
            httpRequestBase.requestBuilder.removeHeader(header);
            httpRequestBase.headers.remove(header);
        }
    }
}
