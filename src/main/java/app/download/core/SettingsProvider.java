/*
 * Declares no members of its own. It only groups the ReflectCallable contract under this type.
 */
package app.download.core;

public interface SettingsProvider
        extends ReflectCallable {


}
