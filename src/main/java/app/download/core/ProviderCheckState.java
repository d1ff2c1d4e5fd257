/*
 * Cached check result and version name, where a null result means nothing is cached.
 */
package app.download.core;

public class ProviderCheckState {
    public Boolean result;
    public String versionName;
}
