package app.download.core;

import java.util.Map;

/**
 * Provides headers to include in a request.
 *
 */
public interface HeaderProvider {
    /**
     * A default instance.
     */
    HeaderProvider DEFAULT_INSTANCE = createDefaultInstance();

    /**
     * Returns mapping between header key and header value.
     */
    Map<String, String> getHeaders();

    static HeaderProvider createDefaultInstance() {
        DefaultHeaderProvider.HeaderProviderBuilder builder = new DefaultHeaderProvider.HeaderProviderBuilder();
        return new DefaultHeaderProvider(builder.headers);
    }
}
