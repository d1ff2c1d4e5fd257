/*
 * Serves a fixed header map through HeaderProvider, wrapped so that it is read-only.
 */
package app.download.core;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class DefaultHeaderProvider implements HeaderProvider {
    public final Map<String, String> headers;

    public DefaultHeaderProvider(Map<String, String> headers) {
        // The unmodifiable wrapper is a view: changes made later to the passed map still show
        // through, but callers cannot mutate it through getHeaders.
        this.headers = Collections.unmodifiableMap(headers);
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    /**
     * The builder collects headers in a mutable HashMap.
     */
    public static final class HeaderProviderBuilder {
        public final Map<String, String> headers = new HashMap<>();
    }
}
