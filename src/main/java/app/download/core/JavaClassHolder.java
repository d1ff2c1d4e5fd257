/*
 * Exposes a single Class object through getType.
 */
package app.download.core;

public interface JavaClassHolder {
    Class<?> getType();
}
