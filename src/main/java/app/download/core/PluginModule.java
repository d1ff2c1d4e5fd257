/*
 * Empty marker interface with no methods.
 */
package app.download.core;

public interface PluginModule {
}
