/*
 * Contract for checking whether a URL is supported and resolving its UrlConfig.
 */
package app.download.core;

public interface KeyResolver {
    boolean isValid(String url);

    UrlConfig getConfig(String url);
}
