/*
 * Marker interface joining RegistrationHook and Initializer; it adds no members.
 */
package app.download.core;

@Deprecated
public interface LegacyDownloadListener extends RegistrationHook, Initializer {
}
